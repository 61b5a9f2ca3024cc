/*
 * Shows the logged-in user's personal page: a header with avatar, name, sex, signature and medal
 * title, a horizontal medal strip and a list of recent posts, all loaded by two UserInfoReqManager
 * requests. initData puts the error layout in its loading state and sends both requests, and their
 * listeners fill the views. Pull-to-refresh and a tap on the error layout send the requests again.
 * onResume reloads unless isRefreshonResume was set by a screen-off broadcast or by
 * onActivityResult, and it clears the flag on every resume. The posts response also sets startid,
 * which gates the share entry of the overflow popup and supplies the share URLs given to the
 * option drawer.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.FlexibleListView;
import com.norvino.xcbstudent.common.view.MenuTypePicturePopupWindow;
import com.norvino.xcbstudent.common.view.MyHorizontalScrollView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.activity.PublishImageTextActivity;
import com.norvino.xcbstudent.ui.adapter.tabme.MedalHorizontalScrollViewAdapter;
import com.norvino.xcbstudent.ui.adapter.tabme.TrendsItemAdapter;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.ui.bean.userinfo.TrendsListBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.UITools;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class UserPageActivity extends AppCompatActivity {


    /**
     * 错误页面
     */
    private AHErrorLayout mErrorLayout;
    /**
     * 个人主页通过下拉刷新进行数据更新
     */
    private ScrollSwipeRefreshLayout swipeRefreshLayout;
    /**
     * 请求加载中提示框
     */
    private ProgressDialog progressDialog;
    //自定义的弹出框类
    private MenuTypePicturePopupWindow mTrendsPopupWindow;

    /**
     * Hidden until the popup's share entry opens it; shareFriendInfo and shareCircleFriendInfo
     * give it its title, text and URL.
     */
    private AHOptionUpdrawer mOptionDrawer;//分享

    private AdapterView.OnItemClickListener mTrendsTypeOnItemClickListener;

    /**
     * Tag taken from toString() in onCreate and passed to VolleyUtil.cancelAllRequest when the
     * progress dialog is cancelled.
     */
    private String objToString = null;

    /**
     * When true, the next onResume skips initData; onResume clears it every time, so it only
     * affects one resume.
     */
    private boolean isRefreshonResume = false;
    private RemoteImageView imgHeader;
    private TextView txtname;
    private ImageView imgSex;
    private TextView txtsignature;
    private RelativeLayout layoutSignature;
    /**
     * Only screen-off changes state: turning the screen back on resumes the activity, and the flag
     * keeps that resume from refetching. Connectivity broadcasts also arrive here but are ignored.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                isRefreshonResume = true;
            }
        }
    };

    private MedalHorizontalScrollViewAdapter mDateAdapter;
    private MyHorizontalScrollView mHorizontalScrollView;
    private LinearLayout layoutmedalname;//勋章头衔
    private TextView txtMedal;
    private FlexibleListView mListView;
    /**
     * 我的动态列表返回参数
     */
    private TrendsListBean mTrendsListData;
    private TrendsItemAdapter mTrendsItemAdapter;
    /**
     * Server time from the last posts response. It is empty before any response and whenever a
     * successfully published local draft exists; while empty, the share menu entry only shows a
     * toast.
     */
    private String startid = "";



    // 勋章数据
    private ArrayList<MedalBean> mMedalDatas = new ArrayList<MedalBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_page_main);
        objToString = this.toString();
        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(Intent.ACTION_SCREEN_OFF);
        // Registered but not handled by the receiver, which checks only for screen-off.
        filter1.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        if (mBroadcastReceiver != null) {
            registerReceiver(mBroadcastReceiver, filter1);
        }
        // The popup step looks up mOptionDrawer, and the header step creates txtsignature and the
        // medal-title views that the listeners write to. initErrorLayout must come before
        // initData, because initData calls setVisibleErrorLayout.
        initTrendsTypePopupWindows();
        initGlobalParams();
        initMyMedalView();
        initScrollView();
        initErrorLayout();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch the flag is still false, so this calls initData again right after the
        // call made in onCreate.
        if (!isRefreshonResume) {
            initData();
        }
        isRefreshonResume = false;
    }

    void initGlobalParams() {

        mListView = (FlexibleListView) findViewById(R.id.flexible_list_view);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only positions 1 to 3 open a page, each with request code 300, which
                // onActivityResult checks. Any other position, including 0, does nothing.
                switch (position){
                    case 1:
                        ControlJumpPage.teacherCommentActivity(UserPageActivity.this,300);
                        break;

                    case 2:
                        ControlJumpPage.simulateTestActivity(UserPageActivity.this,300);
                        break;

                    case 3:
                        ControlJumpPage.topicActivity(UserPageActivity.this,300);
                        break;
                }
            }
        });
        View headerView = LayoutInflater.from(this).inflate(R.layout.user_page_flexible_header_layout,mListView,false);
        AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams)headerView.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        }
        // The header height always comes from header_height, whatever the inflated layout
        // declared; null params are replaced first so there is something to set.
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.header_height);
        headerView.setLayoutParams(layoutParams);
        View actionBar = findViewById(R.id.custom_action_bar);
        mListView.bindActionBar(actionBar);
        mListView.addHeaderView(headerView);
        TextView tv = ((TextView) findViewById(R.id.user_page_bar_title));
        tv.setText(Storage.getLoginRealname());
        imgHeader = (RemoteImageView)headerView.findViewById(R.id.img_header);
        txtname = (TextView)headerView.findViewById(R.id.txt_name);
        imgHeader.setImageUrl(Storage.getHeaderImageUrl());
        //头像下添加昵称
        if(!TextUtils.isEmpty(Storage.getLoginRealname())){
            txtname.setText(Storage.getLoginRealname());
        }else{
            txtname.setText(Storage.getNickname());
        }
        imgSex = (ImageView) headerView.findViewById(R.id.img_sex);
        layoutmedalname = (LinearLayout)headerView.findViewById(R.id.layout_medal_name);
        txtMedal = (TextView)headerView.findViewById(R.id.txt_medal_name);
        // Only the value 1 shows the male icon; every other value, including unset ones, shows the
        // female icon.
        if (Storage.getSex() == 1) {
            imgSex.setImageDrawable(getResources().getDrawable(R.drawable.sex_man));
        } else {
            imgSex.setImageDrawable(getResources().getDrawable(R.drawable.sex_women));
        }

        txtsignature = (TextView)headerView.findViewById(R.id.txt_signature);
        // Shows a placeholder prompt when no signature is stored; initData repeats this so an
        // edited signature appears after returning.
        if(!TextUtils.isEmpty(Storage.getSignature())){
            txtsignature.setText(""+Storage.getSignature());
        }else {
            txtsignature.setText("编辑签名");
        }

        layoutSignature = (RelativeLayout)headerView.findViewById(R.id.signature_layout);

        layoutSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the text as displayed, so with no stored signature the editor receives
                // the placeholder prompt.
                ControlJumpPage.modifySignature(UserPageActivity.this,txtsignature.getText().toString());

            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.img_more_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button shows and hides the popup, logging a different analytics event
                // for each.
                if (mTrendsPopupWindow != null) {
                    if (mTrendsPopupWindow.isShowing()) {
                        UMengConstants.addUMengCount("v440_personalHomepage","个人主页_隐藏下拉菜单");
                        mTrendsPopupWindow.dismiss();
                    } else {
                        UMengConstants.addUMengCount("v440_personalHomepage","个人主页_下拉菜单");
                        mTrendsPopupWindow.showAsDropDown(v);
                    }

                }
            }
        });

    }

    private void initErrorLayout() {
        mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status);
        mErrorLayout
                .setOnLayoutClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Retries both requests after a failure.
                        initData();
                    }
                });
    }

    public void setVisibleErrorLayout() {
        // The loading state covers the page until a success callback dismisses it or a failure
        // switches it to NETWORK_ERROR.
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mErrorLayout.setVisibility(View.VISIBLE);

    }


    private void initScrollView() {
        swipeRefreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.user_page_swipe_container);
        swipeRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Unlike initData, no loading layout is shown here; the listeners see
                // isRefreshing() as true and show refresh toasts instead.
                UserInfoReqManager.getInstance().sendGetUserMedalRequest(UserPageActivity.this, getMedalReqLisenter());
                UserInfoReqManager.getInstance().sendGetLastTrendByUseridRequest(UserPageActivity.this, getTrendsListListener());
            }
        });
    }

    /**
     * 初始化弹出框
     */
    private void initTrendsTypePopupWindows() {
        mOptionDrawer = (AHOptionUpdrawer) findViewById(R.id.option_drawer);
        mTrendsPopupWindow = new MenuTypePicturePopupWindow(UserPageActivity.this);
        mTrendsPopupWindow.setObjects(getResources().getStringArray(R.array.menu_trends_type));
        mTrendsPopupWindow.setImgs(new int[]{R.drawable.popup_send_picture, R.drawable.popup_share});
        mTrendsPopupWindow.initViews();
        // Position 0 matches the first menu string and image (publish a picture post), and
        // position 1 matches the second (share).
        mTrendsTypeOnItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        UMengConstants.addUMengCount(" ","个人主页_下拉菜单_发图片");
                        Intent intent = new Intent(UserPageActivity.this, PublishImageTextActivity.class);
                        startActivity(intent);
                        // 发图文
                        mTrendsPopupWindow.dismiss();
                        break;
                    case 1:
                        UMengConstants.addUMengCount(" ","个人主页_下拉菜单_分享");
                        // 分享
                        if(TextUtils.isEmpty(startid)){
                            ToastUtils.showMessage(UserPageActivity.this,"无法分享，请刷新界面~");
                        }else {
                            mOptionDrawer.setVisibility(View.VISIBLE);
                            mOptionDrawer.openDrawer();
                            mTrendsPopupWindow.dismiss();
                        }
                        break;
                }
            }
        };
        mTrendsPopupWindow.getListView().setOnItemClickListener(mTrendsTypeOnItemClickListener);
    }


    private void initMyMedalView(){

        RelativeLayout layoutMedalItemLayout = (RelativeLayout)findViewById(R.id.medal_item_layout);
        layoutMedalItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 勋章列表
                ControlJumpPage.medalActivity(UserPageActivity.this);
            }
        });
        mHorizontalScrollView = (MyHorizontalScrollView) findViewById(R.id.my_medal_scrollview);
        UITools.elasticPadding(mHorizontalScrollView,100);
        mHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {

                // 勋章列表
                ControlJumpPage.medalActivity(UserPageActivity.this);
            }
        });

    }

    private void initData() {
        // Shown with type LOADING while the requests run; either success callback dismisses it and
        // either failure switches it to type NETWORK_ERROR.
        setVisibleErrorLayout();
        // Also runs on every resume-triggered reload, so a signature changed in the editor shows
        // without rebuilding the header.
        if (txtsignature != null){
            if(!TextUtils.isEmpty(Storage.getSignature())){
                txtsignature.setText(""+ Storage.getSignature());
            }else {
                txtsignature.setText("编辑签名");
            }
        }
        // 获取我的勋章
        UserInfoReqManager.getInstance().sendGetUserMedalRequest(UserPageActivity.this, getMedalReqLisenter());
        // 获取我的动态列表
        UserInfoReqManager.getInstance().sendGetLastTrendByUseridRequest(UserPageActivity.this, getTrendsListListener());

    }

    private UIDataListener<TrendsListBean> getTrendsListListener() {
        return new UIDataListener<TrendsListBean>() {
            @Override
            public void onDataChanged(TrendsListBean data) {
                // The spinner is stopped only by this listener; the medal listener leaves it
                // running.
                if (swipeRefreshLayout.isRefreshing()) {
                    ToastUtils.showMessage(UserPageActivity.this, "刷新成功", true);
                    swipeRefreshLayout.setRefreshing(false);
                }
                String nowData = data.getServertime();
                mTrendsListData = data;
                // With a successfully published local draft, startid becomes empty and sharing is
                // off. Otherwise the previous startid is saved before being replaced: on the first
                // such response the saved value is "" and startid becomes this servertime, and on
                // the next one the saved value is that earlier servertime.
                if(getLocalData().size() != 0){
                    startid = "";
                }else {
                    Storage.setPublishTime(startid);//保存时间
                    startid = nowData;
                }

                // The title row is shown only when the server sends a non-empty title name.
                String medalName = mTrendsListData.getTitlename();
                if(!TextUtils.isEmpty(medalName)){
                    txtMedal.setText(medalName);
                    layoutmedalname.setVisibility(View.VISIBLE);
                }else {
                    layoutmedalname.setVisibility(View.GONE);
                }
                // Both share methods skip the drawer when startid is empty, so it keeps whatever
                // share info it had before.
                shareCircleFriendInfo(startid);
                shareFriendInfo(startid);
                // A new adapter is built from each response rather than updating
                // mTrendsItemAdapter.
                mListView.setAdapter(new TrendsItemAdapter(UserPageActivity.this,mTrendsListData));
                progressDialogCancelMsg();
                mErrorLayout.dismiss();
            }

            @Override
            public void onErrorHappened(int code, String errorMsg) {
                progressDialogCancelMsg();
                // Rebuilds the list from the last successful response, which is null if none has
                // arrived yet.
                mListView.setAdapter(new TrendsItemAdapter(UserPageActivity.this,mTrendsListData));
                if (swipeRefreshLayout.isRefreshing()) {
                    ToastUtils.showMessage(UserPageActivity.this, "刷新失败", false);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    ToastUtils.showMessage(UserPageActivity.this, errorMsg, false);
                }

                // Because each listener sets or dismisses the error layout on its own, whichever
                // of the two callbacks runs last decides whether the error layout stays.
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Collects the stored drafts that have at least one entity marked as successfully published
     * (flag 1). Each draft is added at most once: flags 0,1,1 add it once, and 0,0 skip it. An
     * empty database gives an empty list.
     */
    private ArrayList<TrendsBean> getLocalData(){
        ArrayList<TrendsBean> mHeadSelectList = new ArrayList<TrendsBean>();
        ArrayList<TrendsBean> mTrendsBeanList = RoughDraftDb.getInstance().getTreadsBeanFromDb();
        for(int i = 0;i < mTrendsBeanList.size();i++){
            TrendsBean bean = mTrendsBeanList.get(i);
            ArrayList<PublishEntity> publishEntities = bean.getPublishEntities();
            for(int j = 0 ;j < publishEntities.size();j++){
                if(publishEntities.get(j).getIsSucessPublish() == 1){
                    mHeadSelectList.add(bean);
                    break;
                }
            }
        }
        return mHeadSelectList;
    }

    private UIDataListener<ArrayList<MedalBean>> getMedalReqLisenter() {
        return new UIDataListener<ArrayList<MedalBean>>() {
            @Override
            public void onDataChanged(ArrayList<MedalBean> data) {
                // A null list changes nothing, so the error layout stays in its loading state
                // unless the posts listener changes it.
                if(data != null) {
                    mMedalDatas = data;
                    // An empty list hides the strip instead of showing an empty scroller.
                    if (mMedalDatas.size() > 0) {
                        mDateAdapter = new MedalHorizontalScrollViewAdapter(AppContext.getContext(), mMedalDatas);
                        mHorizontalScrollView.initDatas(mDateAdapter);
                        mHorizontalScrollView.setVisibility(View.VISIBLE);
                    }else{
                        mHorizontalScrollView.setVisibility(View.GONE);
                    }
                    if (mErrorLayout != null) {
                        mErrorLayout.dismiss();
                    }
                }
            }

            @Override
            public void onErrorHappened(int code, String errorMsg) {
                // No toast is shown here; the posts listener shows the message and stops the
                // refresh spinner.
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * 分享给好友
     */
    public void shareFriendInfo(String publishTime) {
        // The share URL always carries the user id and publish time as query pairs, even when the
        // time is empty.
        List params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
        params.add(new BasicNameValuePair("publishtime", publishTime));
        LogUtil.d("WX  startid",publishTime);
        String shareUrl = StringUtil.urlBuilder(SystemParams.SHARE_SOURCE_HAPPY_STREAM, params);
        LogUtil.d("WX","WX   "+shareUrl);
        String desc = "";
        desc = getResources().getString(R.string.share_content);
        String title = "";
        // The drawer is updated only when a publish time exists; the title uses the real name,
        // falling back to the nickname.
        if (!TextUtils.isEmpty(publishTime)) {
            if(!TextUtils.isEmpty(Storage.getLoginRealname())) {
                title = "分享" + Storage.getLoginRealname() + "的个人主页";

            }else {
                title = "分享" + Storage.getNickname() + "的个人主页";

            }
            mOptionDrawer.setFriendShareInfo(title,desc,  shareUrl,2,"");

        }
    }


    /**
     * 分享好友圈
     */
    public void shareCircleFriendInfo(String publishTime) {
        // Builds the same URL, text and title as shareFriendInfo; only the drawer setter differs.
        List params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
        params.add(new BasicNameValuePair("publishtime", publishTime));
        String shareUrl = StringUtil.urlBuilder(SystemParams.SHARE_SOURCE_HAPPY_STREAM, params);
        LogUtil.d("WX","WXFriends   "+shareUrl);
        String desc = "";
        desc = getResources().getString(R.string.share_content);
        String title = "";
        if (!TextUtils.isEmpty(publishTime)) {

            if(!TextUtils.isEmpty(Storage.getLoginRealname())) {
                title = "分享" + Storage.getLoginRealname() + "的个人主页";
            } else {
                title = "分享" + Storage.getNickname() + "的个人主页";

            }
            mOptionDrawer.setCircleFriendShareInfo(title,desc, shareUrl,2,"");
        }
    }

    public void progressDialogShowMessage(String message) {
        // The message is set only when the dialog is created, so calling again while it exists
        // keeps the old text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(true);
            // Back can cancel it but outside taps cannot; cancelling stops the pending requests
            // through onDialogCanced.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    onDialogCanced();
                }
            });
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }


    }

    public void progressDialogCancelMsg() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Nulling the dialog makes the next show call build a fresh dialog with the new
            // message.
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    protected void onDialogCanced() {
        VolleyUtil.cancelAllRequest(objToString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // onActivityResult runs before onResume on return, so the flag set below decides that
        // resume. Request code 300 with result 0 gives false, so onResume reloads; any other pair
        // gives true, so the reload is skipped.
        super.onActivityResult(requestCode, resultCode, data);
        // 从请求码为300的页面取消返回时，onResume 里仍重新加载数据
        isRefreshonResume = requestCode != 300 || resultCode != 0;
    }

}
