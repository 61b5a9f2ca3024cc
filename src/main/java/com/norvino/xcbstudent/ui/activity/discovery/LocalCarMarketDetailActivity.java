/*
 * Shows the detail page of one local car market activity and lets the user join and share it.
 * onCreate reads the "id" extra, builds the views, then requests the detail. The detail listener
 * fills in the title, image, HTML description and join-button state, and passes share data to the
 * option drawer. The action button sends a join request; on success its listener shows a bonus
 * toast and disables the button. App bar scrolling sets isShowToolbarTitle and calls
 * invalidateOptionsMenu, so onPrepareOptionsMenu shows the share item only while the bar is
 * collapsed.
 */
package com.norvino.xcbstudent.ui.activity.discovery;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.discovercomm.LocalMarktingRemoteImageView;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailDealerBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoveryTryDriveBean;
import com.norvino.xcbstudent.ui.dataRequest.discover.DiscoveryReqManager;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

/**
 * Description: 本地车市详情页
 *
 */
public class LocalCarMarketDetailActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener{

    private LocalMarktingRemoteImageView mImgBarlayout; /*ImageBar区域的IV*/
    private TextView                     mCarTypeNm;    /*车型*/
    private AHErrorLayout                mErrorLayout;   /*错误提示*/
    private AppBarLayout                 mAppBarLayout; /*顶部ImgDetail区域*/
    private CollapsingToolbarLayout      mCollapsingToolbarLayout;
    /**
     * Scroll distance at which the bar counts as collapsed. It is computed on the first offset
     * callback as the collapsing layout height minus the toolbar height. A value of 0 means not
     * yet measured, so it is recomputed on the next callback.
     */
    private int                          collapsingOffsite=0;         /*可以滚动的区域*/
    private RelativeLayout               mSubTitleLayout;              /*集车型和报名人数于一体的布局*/
    private TextView                     mContentView;               /*详细描述*/
    /**
     * Written by onOffsetChanged and read by onPrepareOptionsMenu; true means the app bar is fully
     * collapsed.
     */
    private boolean                      isShowToolbarTitle = false;
    private AHOptionUpdrawer             mOptionDrawer;         /*分享*/
    private ImageView                    mTryDriveBuyCarImg;
    private ImageView                    mLocalMarketShare;             /*传入详情页面主动分享*/
    private TextView                     mActionBtn;             /*当前页面的主要操作按钮 参加活动*/
    /**
     * This is null when the launching intent carries no "id" extra. Both the detail request and
     * the join request send this value unchanged.
     */
    private String                       mActivityId;                /*上一个页面传入的活动Id*/




    /**
     * 初始化Activity
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_detail_local_carmarket);
        // The id must be read before initview and loadData, because the join click listener and
        // the detail request both use mActivityId.
        mActivityId = getIntent().getStringExtra("id");
        initview();
        loadData();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_discovery_page, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The favorite item is hidden in both branches, so only the share item depends on the
        // collapse state.
        if(isShowToolbarTitle){
            menu.findItem(R.id.action_share).setVisible(true);
            menu.findItem(R.id.action_favorite).setVisible(false);//隐藏收藏功能
        }else{
            menu.findItem(R.id.action_share).setVisible(false);
            menu.findItem(R.id.action_favorite).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // This opens the same drawer as the share icon in the header, then falls through to the
        // superclass for the other items.
        if (id == R.id.action_share) {
            mOptionDrawer.setVisibility(View.VISIBLE);
            mOptionDrawer.openDrawer();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Must run before loadData, because loadData immediately uses mErrorLayout.
     */
    private void initview(){
        mErrorLayout = (AHErrorLayout)findViewById(R.id.error_status);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout retries the whole detail request.
                loadData();
            }
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });    //返回按钮的逻辑
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_grey));

        mCollapsingToolbarLayout = (CollapsingToolbarLayout)findViewById(R.id.collapsing_toolbar_layout);
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        mAppBarLayout = (AppBarLayout)findViewById(R.id.appbar_layout);
        mAppBarLayout.addOnOffsetChangedListener(this);


        mImgBarlayout = (LocalMarktingRemoteImageView)findViewById(R.id.discover_detail_img_bar_layout);
        mCarTypeNm =   (TextView)findViewById(R.id.discovery_detail_title);
        mSubTitleLayout = (RelativeLayout)findViewById(R.id.discovery_layout_sub_title);
        mContentView = (TextView)findViewById(R.id.explain_content);
        mOptionDrawer = (AHOptionUpdrawer)findViewById(R.id.option_drawer);
        mLocalMarketShare = (ImageView)findViewById(R.id.discovery_detail_share);
        mLocalMarketShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOptionDrawer.setVisibility(View.VISIBLE);
                mOptionDrawer.openDrawer();
            }
        });

        mActionBtn = (TextView)findViewById(R.id.discovery_button_change);
        // The starting colour matches enableOrder(true); the real state is set only after the
        // detail response reaches updateUiData.
        mActionBtn.setBackgroundColor(Color.rgb(253, 99, 32));
        mActionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join request uses the same activity id as the detail request. The only thing
                // that stops repeat joins is enableOrder(false) after a successful response.
                DiscoveryReqManager.getInstance().getLocalMarketing(LocalCarMarketDetailActivity.this, mActivityId,getLocalMarketingListener());
            }
        });
    }


    private UIDataListener<DiscoveryTryDriveBean> getLocalMarketingListener(){
        return new UIDataListener<DiscoveryTryDriveBean>() {
            @Override
            public void onDataChanged(DiscoveryTryDriveBean bean) {
                // A null response changes nothing, so the button stays enabled and no toast
                // appears.
                if(null != bean){
                    String lotteryAmount = bean.getCredites();
                    // The credits string is parsed as a double for the bonus toast; for example,
                    // "5" is shown as 5.0.
                    ToastStyle.showBonus(LocalCarMarketDetailActivity.this, Double.parseDouble(lotteryAmount));
                    enableOrder(false);
                    ToastUtils.showDown45Message(LocalCarMarketDetailActivity.this, bean.getMsg(),true);
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                ToastUtils.showDown45Message(LocalCarMarketDetailActivity.this, errorMessage,false);
            }
        };
    }
    /**
     * Colour, label and the enabled flag always change together, so the button's look cannot drift
     * from its clickability.
     */
    private void enableOrder(boolean enabled) {
        if (enabled) {
            mActionBtn.setBackgroundColor(Color.rgb(253, 99, 32));
            mActionBtn.setText("参加活动");
            mActionBtn.setEnabled(true);
        } else {
            mActionBtn.setBackgroundColor(Color.rgb(254, 169, 133));
            mActionBtn.setText("已参加");
            mActionBtn.setEnabled(false);
        }
    }


    private void loadData(){
        // Error type LOADING is set before each detail request; failure switches it to NETWORK_ERROR and success
        // dismisses it.
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        DiscoveryReqManager.getInstance().getDiscoveryDetailDealer(this,mActivityId,getDealerListener());
    }

    private UIDataListener<DiscoverDetailDealerBean> getDealerListener(){
        return new UIDataListener<DiscoverDetailDealerBean>() {
            @Override
            public void onDataChanged(DiscoverDetailDealerBean bean) {
                // The loading view is dismissed before the null check, so it clears even when the
                // bean is null and nothing is filled in.
                mErrorLayout.dismiss();
                if(null != bean){
                    updateUiData(bean);
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMsg) {
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
            }
        };
    }
    private void updateUiData(DiscoverDetailDealerBean bean){
        String name = bean.getName();
        String carType = bean.getCarType();
        mCollapsingToolbarLayout.setTitle(name);
        mCarTypeNm.setText(carType);
        mImgBarlayout.setDefaultImage(getResources().getDrawable(R.drawable.default_pic));
        mImgBarlayout.setImageUrl(bean.getImgUrl());
        mContentView.setText(Html.fromHtml(bean.getContent()));

        // Only the exact string "0" counts as not yet joined; any other value, including null,
        // disables the button.
        if("0".equals(bean.getIsAttend())){  //0为未参加
            enableOrder(true);
        }else{
            enableOrder(false);
        }

        // The drawer gets share data only once a detail response arrives.
        initShareData(bean);  //初始化分享的数据
    }
    /******************************************************[重写AppbarLayout监听事件]**********************************************///
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if(collapsingOffsite==0){
            collapsingOffsite = mCollapsingToolbarLayout.getHeight() - findViewById(R.id.toolbar).getHeight();
        }
        // verticalOffset is 0 when the bar is expanded and grows more negative as it collapses.
        // For example, with a layout height of 600 and a toolbar height of 150, the threshold is
        // 450, and the title appears once verticalOffset reaches -450.
        if(collapsingOffsite + verticalOffset <= 0){
            isShowToolbarTitle = true;
            mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.textcolor04));
        }else{
            isShowToolbarTitle = false;
            // Alpha 0 makes the collapsed title invisible while the bar is partly expanded.
            mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.argb(0,0, 0, 0));
        }
        // Runs on every offset callback, so the share item follows the collapse state live.
        invalidateOptionsMenu();
        // The expanded title is always transparent, so the name is only ever seen in the collapsed
        // toolbar.
        mCollapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);

    }
/******************************************************[分享数据初始化方法]**********************************************///

    /**
     * 初始化分享数据
     */
    private void initShareData(DiscoverDetailDealerBean bean){

        if(null == bean){
            return;
        }
        String shareTitle = bean.getName();
        String shareCarType = bean.getCarType();

        // The share subtitle is the string resource formatted with the activity name and the car
        // type.
        String shareContent = this.getResources().getString(R.string.discovery_local_share_sub_title,shareTitle,shareCarType);
        String shareImgUrl = bean.getBannerImgUrl();
        String shareJumpUrl = bean.getShareUrl();

        // Both targets get the same title, link, text and image.
        shareFriendInfo(shareTitle,shareJumpUrl,shareContent,shareImgUrl); //分享到微信好友
        shareCircleFriendInfo(shareTitle,shareJumpUrl,shareContent,shareImgUrl);
    }

    /**
     * 分享到好友
     */
    public void shareFriendInfo(String title,String targetUrl,String shareContent,String imageURL) {
        mOptionDrawer.setFriendShareInfoTabloid(title, shareContent, targetUrl, 6, imageURL);
    }

    /**
     * 分享到朋友圈
     */
    public void shareCircleFriendInfo(String title,String targetUrl,String shareContent,String imageURL) {
        // This drawer setter takes the link before the content text, while the friend setter takes
        // the content text before the link.
        mOptionDrawer.setCircleFriendShareInfoTabloid(title,targetUrl, shareContent, 6, imageURL);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The drawer's share resources are released after the superclass teardown.
        mOptionDrawer.onDestroyForUMShareAPI();
    }
}
