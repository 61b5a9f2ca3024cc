/*
 * Start page for one simulated exam tab, built from a tab index given to newInstance. onCreateView
 * binds the views, and loadData fills in the name, question count and time for the tab. loadData
 * also wires three buttons that open the exam, the error list and the score history, each given
 * the same tab index. Starting the exam goes straight ahead on Wi-Fi and otherwise through a
 * confirmation dialog. The user's name and avatar are refreshed whenever the tab becomes visible.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.NetUtil;

public class ExamFragment extends BaseFragment {
    private static final String TAG = ExamFragment.class.getSimpleName();
    private static final String TAB_INDEX = "tabindex";
    private TextView txtname;
    private TextView txtnum;
    private TextView txttime;
    private Button btnstartexam;
    private RelativeLayout layoutstartError;
    private RelativeLayout layoutHistoryScore;
    private RemoteSelectableRoundedImageView imgexamheader;
    /**
     * Host activity, set in onAttach and cleared in onDetach; the dialog checks it before use.
     */
    private Activity mActivity;
    /**
     * Tab values read from arguments: 0 selects subject one, 1 subject four.
     */
    private static final int SUBJECT_ONE = 0;
    private static final int SUBJECT_FOUR = 1;
    private int tabindex;

    public ExamFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    public static ExamFragment newInstance(int tabIndex) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putInt(TAB_INDEX, tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_exam, container, false);
        // Any tab value other than 0 or 1 leaves the count and time texts as they are in the
        // layout.
        tabindex = getArguments().getInt(TAB_INDEX);
        intiView(view);
        loadData(tabindex);
        return view;
    }


    private void intiView(View view) {
        txtname = (TextView) view.findViewById(R.id.txt_exam_name);
        txtnum = (TextView) view.findViewById(R.id.txt_exam_num);
        txttime = (TextView) view.findViewById(R.id.txt_exam_time);
        btnstartexam = (Button) view.findViewById(R.id.btn_exam_start);
        layoutHistoryScore = (RelativeLayout) view.findViewById(R.id.layout_history_score);
        layoutstartError = (RelativeLayout) view.findViewById(R.id.layout_my_error);
        imgexamheader = (RemoteSelectableRoundedImageView) view.findViewById(R.id.img_exam_header);
    }



    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Called when the tab is shown or hidden; the header is refreshed only when shown.
        if(menuVisible){
            initHeaderInfoData();
        }
    }

    private void initHeaderInfoData() {
        setHeaderImage();
        // This can run before onCreateView, while the views are still null, so each one is
        // checked.
        if(txtname!=null) {
            // The real name is preferred; the nickname is shown when the stored real name is
            // empty.
            if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
                txtname.setText(Storage.getLoginRealname());
            }else {
                txtname.setText(Storage.getNickname());
            }
        }
    }

    public void setHeaderImage() {
        if(imgexamheader!=null) {
            Drawable drawable = getResources().getDrawable(R.drawable.default_header);
            // The default drawable stays shown until the image loaded from the stored URL replaces
            // it.
            imgexamheader.setImageDrawable(drawable);
            imgexamheader.setImageUrl(Storage.getHeaderImageUrl());
        }
    }

    private void loadData(int tabIndex) {
        // Runs right after the views are bound, so no null checks are needed here.
        if(!TextUtils.isEmpty(Storage.getLoginRealname()))
            txtname.setText(Storage.getLoginRealname());
        else
            txtname.setText(Storage.getNickname());
        switch (tabIndex) {
            case SUBJECT_ONE:
                // Subject one passes count 100 and time 45, subject four count 50 and time 30, as
                // format arguments of the two strings.
                txtnum.setText(mActivity.getString(R.string.simulate_test_count, 100));
                txttime.setText(
                        mActivity.getString(R.string.simulate_test_datetime, 45));
                break;
            case SUBJECT_FOUR:
                txtnum.setText(mActivity.getString(R.string.simulate_test_count, 50));
                txttime.setText(mActivity.getString(R.string.simulate_test_datetime, 30));
                break;
        }

        btnstartexam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only Wi-Fi starts the exam directly; any other connection asks first.
                if (NetUtil.isWifi()) {
                    ControlJumpPage.examDetailActivity(mActivity, tabindex);
                } else {
                    createDoneDialog();
                }
            }
        });
        layoutstartError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.myErrorTestActity(mActivity,tabindex);
            }
        });
        layoutHistoryScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.recommendTestActivity(mActivity,tabindex);
            }
        });
    }

    /**
     * 当不在wifi的环境下弹出框
     */
    private void createDoneDialog() {
        // Skipped when the fragment is detached or the activity is finishing, since a dialog then
        // has no live window to show in.
        if (mActivity != null && !mActivity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setTitle("温馨提示");
            builder.setMessage(mActivity.getString(R.string.simulate_test_wifi_hint));
            // Not cancelable, so the user must press one of the two buttons.
            builder.setCancelable(false);

            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming starts the same exam as the Wi-Fi path.
                    ControlJumpPage.examDetailActivity(mActivity, tabindex);
                }
            });
            // Cancel does nothing beyond the dialog's own dismissal.
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

}
