/*
 * Lets a student replace their current teacher with another from a chosen training site. Startup
 * runs in a fixed chain: `initContentLayout` reads the intent extras and builds the presenter,
 * `initData` asks for the site list, and a successful reply builds the site popup and starts
 * location. The first location result either goes through `calDistance`, which returns in
 * `calDistanceView`, or falls back to the login site. Either way the teacher list for `corpcode`
 * is loaded. The list, the popup and pull-to-refresh all share `corpcode` as the current site.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.baidu.mapapi.model.LatLng;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.PopupWindowSelectNetNear;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.mvp.presenter.bookcar.ISelectTeacherActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.bookcar.SelectTeacherActivityImpl;
import com.norvino.xcbstudent.ui.activity.TeacherActivity;
import com.norvino.xcbstudent.ui.adapter.SelectTeacherAdapter;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * Both the view that the presenter reports back to and the callback target of the teacher rows.
 */
public class SelectTeacherActivity extends BaseActivity implements SelectTeacherAdapter.Callback, ISelectTeacherView {
    private HEListView mListView;
    private AHErrorLayout mErrorLayout;
    private RefreshLayout mLayoutRefresh;
    private ImageView mBackBtn;
    private SelectTeacherAdapter adapter;
    private AdapterView.OnItemClickListener mTrendsTypeOnItemClickListener;
    private PopupWindowSelectNetNear popupWindowSelectNetNear;
    /**
     * Id of the student's current teacher, from the "teacherId" extra (0 when absent). It is
     * dropped from the list and sent as the old id in `changeTeacher`.
     */
    private int mCurrentTeacherId;
    private ArrayList<NetDetailBean> mNetDetailList;
    private ISelectTeacherActivityPresenter mSelectTeacherPresenter;
    /**
     * Id of the selected site. It is set by `calDistanceView`, by a popup pick or by the
     * location-failure fallback, and is read by every teacher-list request and by the popup
     * highlight.
     */
    private String corpcode = "";


    private RelativeLayout layoutTitle;
    private ProgressBar progressBar;
    private ImageView imgSelect;
    private ImageView imgRefresh;
    private TextView txtLocation;
    private TextView txtJxname;

    private int fromPageFlag = INIT_FLAG;
    /**
     * Only the first location result, success or failure, loads teachers. After that, results just
     * update the address text and stop location.
     */
    private boolean isLocationed = false;
    public static final int SELECT_TEACHER_FLAG = 3;
    /**
     * Intent extra key read into `fromPageFlag` in `initContentLayout`.
     */
    public static final String SELECT_TEACHER_KEY = "fromPageKey";

    public static final int INIT_FLAG = 0;
    public static final int INIT_TEACHER_BINDING_FLAG = 1;
    public static final int UNBINDING_TEACHER = 2;

    @Override
    protected void initData() {
        super.initData();
        // Uses the presenter created in `initContentLayout`, so that method must have run first.
        // The reply arrives in `getAllnetBycorpcodeSuccess` or `getAllnetByCorpCodeFailure`.
        mSelectTeacherPresenter.getAllNetBycorpCode(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates started by `startLocation`, so no fix is delivered after the
        // activity is gone.
        mSelectTeacherPresenter.stopLocation();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        this.setContentView(R.layout.activity_select_teacher);

        mCurrentTeacherId = getIntent().getIntExtra("teacherId", 0);
        fromPageFlag = getIntent().getIntExtra(SELECT_TEACHER_KEY, INIT_FLAG);

        // The presenter keeps this activity as its view. The listener is registered here, before
        // `initData` triggers any `startLocation` call.
        mSelectTeacherPresenter = new SelectTeacherActivityImpl(this);
        mSelectTeacherPresenter.registerListener();
    }

    @Override
    protected void initView() {
        mLayoutRefresh = (RefreshLayout) findViewById(R.id.layout_refresh);
        mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status_layout);
        mListView = (HEListView) findViewById(R.id.select_teacher_listview);
        mListView.showFooterView(false);

        layoutTitle = (RelativeLayout) findViewById(R.id.layout_title);
        progressBar = (ProgressBar) findViewById(R.id.img_progress);
        imgSelect = (ImageView) findViewById(R.id.img_select);
        imgRefresh = (ImageView) findViewById(R.id.img_refresh);
        txtLocation = (TextView) findViewById(R.id.txt_location);
        txtJxname = (TextView) findViewById(R.id.txt_jx_name);

        mNetDetailList = new ArrayList<>();

        // Swaps the refresh icon for the spinner while relocating. `locationSuccess`,
        // `locationFailure` and the teacher-list callbacks swap them back. Because `isLocationed`
        // is already true by then, a new fix only updates the address text and does not reload
        // teachers.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgRefresh.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                mSelectTeacherPresenter.startLocation();
            }
        });
        imgSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the popup only exists once a non-empty net list has arrived
                if (popupWindowSelectNetNear == null) {
                    return;
                }
                // Re-marks the current site on every opening, because `corpcode` may have changed
                // since the popup was built.
                popupWindowSelectNetNear.getPopupWindowAdapter().setNetId(corpcode);
                popupWindowSelectNetNear.getPopupWindowAdapter().notifyDataSetChanged();
                popupWindowSelectNetNear.showAsDropDown(layoutTitle);
                // Dims the window behind the popup. The dismiss listener set in `initPopupWindow`
                // restores alpha 1.
                backgroundAlpha(0.6f);

            }
        });

        mBackBtn = (ImageView) findViewById(R.id.img_back);
        if (fromPageFlag == INIT_TEACHER_BINDING_FLAG) {
            mBackBtn.setVisibility(View.VISIBLE);
        } else {
            mBackBtn.setVisibility(View.VISIBLE);
        }
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 601 tells the caller the user left without changing teacher.
                SelectTeacherActivity.this.setResult(601);
                SelectTeacherActivity.this.finish();
            }
        });

        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads teachers for the current `corpcode`. The spinner is cleared in both
                // `teacherListSuccessView` and `teacherListFailureView`.
                mLayoutRefresh.setRefreshing(true);
                mSelectTeacherPresenter.getTeacherList(SelectTeacherActivity.this, corpcode);
            }
        });
        mLayoutRefresh.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
    }


    @Override
    public void callback(View v, int teacherId) {

        switch (v.getId()) {
            case R.id.txt_teacher_select:
                v.setBackgroundResource(R.drawable.backgroundradius_hatgreen);
                ((TextView) v).setTextColor(getResources().getColor(R.color.white));

                createChangeTeacherDialog(v, teacherId);
                break;
            case R.id.txt_teacher_history_comment:
                Intent intent = new Intent(SelectTeacherActivity.this, TeacherActivity.class);
                intent.putExtra("teacherid", teacherId);
                startActivityForResult(intent, 400);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `resultCode` is checked, so a 300 from any started activity closes this screen too.
        if (resultCode == 300) {
            SelectTeacherActivity.this.finish();
        }
    }

    private void createChangeTeacherDialog(final View v, final int teacherid) {

        AlertDialog.Builder builder = new AlertDialog.Builder(SelectTeacherActivity.this);
        builder.setTitle(getResources().getString(R.string.select_teacher_dialog_title));
        builder.setMessage(getResources().getString(R.string.select_teacher_dailog_message));
        // Not cancelable, so one of the two buttons must be pressed. The negative button reverts
        // the pressed styling. Confirming leaves the styling as is and sends the old and new ids
        // as strings.
        builder.setCancelable(false);

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mSelectTeacherPresenter.changeTeacher(SelectTeacherActivity.this, String.valueOf(mCurrentTeacherId), String.valueOf(teacherid));
            }
        });

        builder.setNegativeButton("再看看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                v.setBackgroundResource(R.drawable.background_rect_hatgreen);
                ((TextView) v).setTextColor(getResources().getColor(R.color.hatgreen));
            }
        });

        builder.create().show();

    }

    private void initPopupWindow() {
        // Called on each non-empty site list, and each call replaces the previous popup.
        popupWindowSelectNetNear = new PopupWindowSelectNetNear(this);
        popupWindowSelectNetNear.setList(mNetDetailList);
        popupWindowSelectNetNear.setNetId(corpcode);
        popupWindowSelectNetNear.initViews();

        mTrendsTypeOnItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The clicked position indexes `mNetDetailList`, so the popup rows must be in that
                // list's order. Picking a site sets `corpcode` and the title, then reloads
                // teachers for it.
                NetDetailBean bean = mNetDetailList.get(position);
                corpcode = bean.getId();
                txtJxname.setText(bean.getCompanyname());
                mSelectTeacherPresenter.getTeacherList(SelectTeacherActivity.this, corpcode);
                popupWindowSelectNetNear.dismiss();

            }
        };
        popupWindowSelectNetNear.getListView().setOnItemClickListener(mTrendsTypeOnItemClickListener);

        popupWindowSelectNetNear.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });
    }

    /**
     * 设置屏幕背景透明度
     *
     * @param bgAlpha
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 0.6 dims the activity behind the popup and 1 restores full opacity.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void teacherListSuccessView(ArrayList<CanSelectTeacherBean> teacherList) {
        hideLoading();
        imgRefresh.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);

        mLayoutRefresh.setRefreshing(false);
        // The adapter is bound first, then the current teacher is removed and the adapter
        // notified. Example: ids [5, 7, 9] with current 7 gives [5, 9], which is shown. A list of
        // just [7] becomes empty and shows the no-data layout.
        adapter = new SelectTeacherAdapter(this, teacherList, this);
        mListView.setAdapter(adapter);
        int listSize = teacherList.size();
        // `listSize` is read before the removal, but the loop breaks right after it, so only the
        // first match is removed and no index goes past the end.
        for (int i = 0; i < listSize; i++) {
            if (teacherList.get(i).getTeacherid() == mCurrentTeacherId) {
                teacherList.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
        if (teacherList.size() == 0) {
            showNoData();
        } else {
            hideLoading();
        }
    }

    @Override
    public void teacherListFailureView() {
        // Shows the network-error state and returns the refresh controls to idle.
        showErrorLayout();

        mLayoutRefresh.setRefreshing(false);
        imgRefresh.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void getAllnetBycorpcodeSuccess(ArrayList<NetDetailBean> netDetailList) {
        // The list is cleared first so repeated replies don't pile up. A null or empty reply
        // leaves no popup, which makes the select icon do nothing, yet location still starts.
        mNetDetailList.clear();

        if (netDetailList != null && netDetailList.size() > 0) {
            mNetDetailList.addAll(netDetailList);
            initPopupWindow();
        }
        mSelectTeacherPresenter.startLocation();
    }

    @Override
    public void getAllnetByCorpCodeFailure() {
        // Location is never started on this path, so teachers load only through pull-to-refresh.
        imgSelect.setClickable(false);
        imgRefresh.setClickable(false);
    }

    @Override
    public void changeTeacherSuccessView() {
        // Result code 101 tells the caller the teacher was changed.
        SelectTeacherActivity.this.setResult(101);
        SelectTeacherActivity.this.finish();
    }

    @Override
    public void changeTeacherFailureView() {

    }

    @Override
    public void calDistanceView(String corpcode, String companyname) {
        this.corpcode = corpcode;
        txtJxname.setText(companyname);
        mSelectTeacherPresenter.getTeacherList(SelectTeacherActivity.this, corpcode);

    }

    @Override
    public void locationSuccess(AHLocation location) {
        LogUtil.d("location", location.getProvince() + location.getCity() + location.getStreet());
        txtLocation.setText("当前:" + location.getAddrStr());
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // Built from the fix and used only on the first result, as input to `calDistance` together
        // with the site list.
        LatLng lng = new LatLng(latitude, longitude);

        imgRefresh.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (!isLocationed) {
            isLocationed = true;
            mSelectTeacherPresenter.calDistance(mNetDetailList, lng);
        } else {
            mSelectTeacherPresenter.stopLocation();
        }
    }

    @Override
    public void locationFailure(AHLocation location) {
        txtLocation.setText("定位失败");
        // Falls back to the site and name stored at login. This runs on every failure, even when
        // no reload follows, so a later failed relocation changes the title but not the list.
        corpcode = "" + Storage.getLoginCorpcode();
        txtJxname.setText(Storage.getKeyLoginCompanyName());
        imgRefresh.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (!isLocationed) {
            isLocationed = true;
            mSelectTeacherPresenter.getTeacherList(SelectTeacherActivity.this, corpcode);
        } else {
            mSelectTeacherPresenter.stopLocation();
        }
    }

    /**
     * These view hooks map the presenter's states onto `AHErrorLayout` states and toasts.
     */
    @Override
    public void showLoading() {
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
    }

    @Override
    public void hideLoading() {
        mErrorLayout.dismiss();
    }

    @Override
    public void showNoData() {
        mErrorLayout.setErrorMessage(getResources().getString(R.string.select_teacher_page_no_data));
        mErrorLayout.setErrorType(AHErrorLayout.NODATA);
    }

    @Override
    public void showErrorLayout() {
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showMessage(SelectTeacherActivity.this, message);
    }

    @Override
    public void showSuccessMsg(String message) {
        ToastUtils.showMessage(SelectTeacherActivity.this, message, true);
    }
}
