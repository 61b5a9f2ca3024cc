/*
 * Shows a student the teachers they may switch to and lets them change teacher after a
 * confirmation dialog. The list is fetched when the view is built (student role only), on
 * pull-to-refresh and each time the fragment becomes menu-visible, and the student's current
 * teacher is dropped before the adapter is bound. Row taps come back through the adapter callback:
 * the select button opens the confirm dialog, which sends the change request, and the comment
 * button opens the teacher screen. After a successful change the stored teacher id is updated and
 * the host activity is told through OnChangeOrderCarListener. Both request objects are built once
 * and reused for later sends.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.activity.TeacherActivity;
import com.norvino.xcbstudent.ui.adapter.SelectTeacherAdapter;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.ChangeTeacherRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.GetCanSelectTeacherListRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 选择老师
 */
public class SelectTeacherFramgnet extends BaseFragment implements SelectTeacherAdapter.Callback {

    private ListView mListView;
    private RefreshLayout mLayoutRefresh;
    private LinearLayout mLayoutNoAuth;
    /**
     * Created on the first fetch and reused afterwards, so its listener is registered only once.
     */
    private GetCanSelectTeacherListRequest getCanSelectTeacherListRequest = null;
    private ChangeTeacherRequest changeTeacherRequest = null;
    private SelectTeacherAdapter adapter;
    private TextView txtnodata;
    /**
     * Holds the teacher id of the latest change request so the success listener, which is built
     * once and shared by all later requests, stores the right id.
     */
    private int selectedTeacherId;
    /**
     * Set from the host activity in onAttach; called after a successful teacher change and when
     * the teacher screen returns result code 300.
     */
    public OnChangeOrderCarListener onChangeOrderCarListener;// 换老师之后刷新订单车


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement OnChangeOrderCarListener, otherwise this cast throws
        // ClassCastException during attach.
        onChangeOrderCarListener = (OnChangeOrderCarListener) activity;
    }

    /**
     * Stores the pager position under the "position" argument; nothing in this class reads it
     * back.
     */
    public static SelectTeacherFramgnet instantiation(int position) {
        SelectTeacherFramgnet fragment = new SelectTeacherFramgnet();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setMenuVisibility(boolean menuVisibility) {
        super.setMenuVisibility(menuVisibility);

        // Hides the root view while the fragment is not menu-visible; getView is null before
        // onCreateView has run.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisibility ? View.VISIBLE : View.GONE);
        }
        // A non-null mLayoutRefresh means initView has run, so the list is re-fetched each time
        // the fragment is shown, but never before its views exist.
        if (menuVisibility && mLayoutRefresh != null)
            sendGetCanSelectTeacherList();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_teacher, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView(View view) {
        mLayoutNoAuth = (LinearLayout) view.findViewById(R.id.layout_no_auth);
        mLayoutRefresh = (RefreshLayout) view.findViewById(R.id.layout_refresh);
        txtnodata = (TextView) view.findViewById(R.id.nodata);
        mListView = (ListView) view.findViewById(R.id.select_teacher_listview);
        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mLayoutRefresh.setRefreshing(true);
                sendGetCanSelectTeacherList();
            }
        });
        mLayoutRefresh.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.link_text_material_light);
        // Only the student role loads the list; any other role sees the no-permission layout and
        // the refresh layout is hidden.
        if (Storage.getRole() == SystemParams.ROLE_STUDENT) {
            progressDialogShowMessage("数据努力加载中~");
            sendGetCanSelectTeacherList();
        } else {
            mLayoutRefresh.setVisibility(View.GONE);
            mLayoutNoAuth.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取可以选择老师列表
     */
    private void sendGetCanSelectTeacherList() {
        // The request and its listener are built on the first call only; later calls reuse them
        // and just send fresh parameters.
        if (getCanSelectTeacherListRequest == null) {
            getCanSelectTeacherListRequest = new GetCanSelectTeacherListRequest(getActivity());
            getCanSelectTeacherListRequest.setUiDataListener(new UIDataListener<ArrayList<CanSelectTeacherBean>>() {
                @Override
                public void onDataChanged(ArrayList<CanSelectTeacherBean> data) {
                    progressDialogCancelMsg();
                    mLayoutRefresh.setRefreshing(false);
                    //筛选现有老师
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTeacherid() == Storage.getTeacherid()) {
                            data.remove(i);
                            break;
                        }
                    }
                    // A new adapter is created for every response rather than updating the old
                    // one.
                    adapter = new SelectTeacherAdapter(getActivity(), data, SelectTeacherFramgnet.this);
                    mListView.setAdapter(adapter);
                    // The empty-state text also shows when the only teacher returned was the
                    // current one and was filtered out.
                    if (data.size() == 0)
                        txtnodata.setVisibility(View.VISIBLE);
                    else
                        txtnodata.setVisibility(View.GONE);
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    mLayoutRefresh.setRefreshing(false);
                    progressDialogCancelMsg();
                    ToastUtils.showMessage(getActivity(), errorMessage);

                }
            });

        }
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
        getCanSelectTeacherListRequest.sendGETRequest(SystemParams.GETCANSELECTTEACHERLIST, params);
    }

    /**
     * 更换老师
     */
    private void sendChangeTeacher(final int teacherid) {
        // Kept in a field because the listener below is created once and would otherwise see only
        // the teacherid captured on the first call.
        selectedTeacherId = teacherid;
        if (changeTeacherRequest == null) {
            changeTeacherRequest = new ChangeTeacherRequest(getActivity());
            changeTeacherRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean data) {
                    ToastUtils.showMessage(getActivity(), data.getMsg());
                    // Read before the stored id is overwritten below: the refresh flag is cleared
                    // when the student had no teacher (stored id 0) and set otherwise.
                    if (Storage.getTeacherid() == 0)
                        MainActivity.isRefreshOrderCar = false;
                    else
                        MainActivity.isRefreshOrderCar = true;
                    Storage.setTeacherid(selectedTeacherId);
                    // The stored late status is reset to 0 together with the teacher change.
                    Storage.setTeastureLateStatus(0);
                    onChangeOrderCarListener.OnChangeOrderCar();
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(getActivity(), errorMessage);
                    // A failed change still sets the refresh flag to true.
                    MainActivity.isRefreshOrderCar = true;
                }
            });

        }
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
        params.add(new BasicNameValuePair("teacherid", teacherid + ""));
        changeTeacherRequest.sendGETRequest(SystemParams.CHANGETEACHER, params);

    }

    @Override
    public void callback(View view, final int teacherid) {
        // The select button is highlighted and then confirmed through a dialog; the
        // history-comment button opens the teacher screen with request code 400.
        switch (view.getId()) {
            case R.id.txt_teacher_select://选择老师
                // This highlight is undone only by the dialog's negative button; confirming leaves
                // it in place.
                view.setBackgroundResource(R.drawable.backgroundradius_hatgreen);
                ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                createChangeTeacherDialog(view, teacherid);
                break;
            case R.id.txt_teacher_history_comment:
                Intent intent = new Intent(getActivity(), TeacherActivity.class);
                intent.putExtra("teacherid", teacherid);
                startActivityForResult(intent, 400);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code, so any started activity finishing
        // with 300 triggers the order-car refresh.
        switch (resultCode) {
            case 300:
                onChangeOrderCarListener.OnChangeOrderCar();
                break;
        }
    }

    /**
     * 切换老师Dialog
     */
    private void createChangeTeacherDialog(final View view, final int teacherid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.select_teacher_dialog_title));
        builder.setMessage(getActivity().getResources().getString(R.string.select_teacher_dailog_message));
        // Not cancelable, so the dialog closes only through one of its two buttons and the select
        // button's highlight is always either kept or restored.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                sendChangeTeacher(teacherid);
            }
        });
        builder.setNegativeButton("再看看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Restores the unselected look of the select button.
                view.setBackgroundResource(R.drawable.background_rect_hatgreen);
                ((TextView) view).setTextColor(getResources().getColor(R.color.hatgreen));
            }
        });
        builder.create().show();
    }

    /**
     * 换老师之后刷新订单车
     */
    public interface OnChangeOrderCarListener {
        /**
         * Called on the host activity after a teacher change so it can refresh its order-car view.
         */
        void OnChangeOrderCar();
    }

}
