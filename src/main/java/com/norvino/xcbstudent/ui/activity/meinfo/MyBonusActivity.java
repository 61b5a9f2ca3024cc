/*
 * Builds the points screen: a points total, a daily sign-in reward toast, an ad banner and, for
 * student accounts only, up to three leaders from a school ranking. initView binds the views, sets
 * the ranking area by role and, for students, sends the ranking request. initData sends the
 * sign-in, points and banner requests, each handled by its own listener that updates the fields
 * bound in initView. Only the points listener drives the error layout, and tapping that layout
 * calls initData again to resend all three requests. Taps elsewhere open the detail, rules, medal,
 * honor and full-ranking screens, or close the page.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.discovercomm.DiscoveryCommView;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.activity.BonusIntroduceActivity;
import com.norvino.xcbstudent.ui.activity.HonorActivity;
import com.norvino.xcbstudent.ui.activity.MedalActivity;
import com.norvino.xcbstudent.ui.adapter.ActivityImageAdapter;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.ui.bean.TopBonusBean;
import com.norvino.xcbstudent.ui.bean.userinfo.BonusBean;
import com.norvino.xcbstudent.ui.bean.userinfo.SignUserPointBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * The click handler for every tappable view bound in initView; onClick tells them apart by view
 * id.
 */
public class MyBonusActivity extends BaseActivity implements View.OnClickListener {

    private AHErrorLayout mErrorLayout;
    /**
     * The "One/Two/Three" suffixes match the first, second and third entries of the ranking list,
     * filled by showLayoutOne, showLayoutTwo and showLayoutThree.
     */
    private TextView txtJxTopTip, txtBonus, txtNoRoletip, txtBonusOne, txtBonusTwo, txtBonusThree, txtNameOne, txtNameTwo, txtNameThree, txtMore; // 驾校排行榜标题
    private ImageView imgTopMore, imgBonusHonor;
    private RemoteSelectableRoundedImageView imgHeaderOne, imgHeaderTwo, imgHeaderThree;
    private RelativeLayout layoutTop, layoutOne, layoutTwo, layoutThree, layoutMedal;
    private LinearLayout layoutNodata;

    private ActivityImageAdapter ImageDataPager;
    /**
     * 活动链接路径.
     */
    private String adsUrl;
    // 动态model
    private DiscoverBean discoverBean;
    private ImageView imgClosed;
    private RemoteImageView imgBanner;
    /**
     * Receives the banner list from the banner listener; it is bound in initActivityView, which
     * initView calls before any request is sent.
     */
    private DiscoveryCommView adCommBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_my_bonus);
    }

    @Override
    protected void initView() {
        super.initView();
        txtBonus = (TextView) findViewById(R.id.txt_bonus);
        layoutNodata = (LinearLayout) findViewById(R.id.layout_nodata);
        mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status_layout);
        // Tapping the error layout resends all three requests from initData, not only the failed
        // points request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                initData();
            }
        });
        txtJxTopTip = (TextView) findViewById(R.id.txt_jx_tip_tip);
        txtNoRoletip = (TextView) findViewById(R.id.txt_tip_no_role);
        layoutTop = (RelativeLayout) findViewById(R.id.layout_top);
        imgTopMore = (ImageView) findViewById(R.id.img_top_more);
        txtBonusOne = (TextView) findViewById(R.id.txt_bonus_one);
        txtBonusTwo = (TextView) findViewById(R.id.txt_bonus_two);
        txtBonusThree = (TextView) findViewById(R.id.txt_bonus_three);
        txtNameOne = (TextView) findViewById(R.id.txt_name_one);
        txtNameTwo = (TextView) findViewById(R.id.txt_name_two);
        txtNameThree = (TextView) findViewById(R.id.txt_name_three);
        imgHeaderOne = (RemoteSelectableRoundedImageView) findViewById(R.id.img_header_one);
        imgHeaderTwo = (RemoteSelectableRoundedImageView) findViewById(R.id.img_header_two);
        imgHeaderThree = (RemoteSelectableRoundedImageView) findViewById(R.id.img_header_three);
        imgBonusHonor = (ImageView) findViewById(R.id.img_bonus_honor);
        layoutOne = (RelativeLayout) findViewById(R.id.layout_one);
        layoutTwo = (RelativeLayout) findViewById(R.id.layout_two);
        layoutThree = (RelativeLayout) findViewById(R.id.layout_three);
        layoutMedal = (RelativeLayout) findViewById(R.id.layout_modal);
        layoutMedal.setOnClickListener(this);
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.layout_bonus_introduce).setOnClickListener(this);
        findViewById(R.id.layout_bonus_detail).setOnClickListener(this);
        txtMore = (TextView) findViewById(R.id.txt_more);
        txtMore.setOnClickListener(this);
        imgBonusHonor.setOnClickListener(this);
        // 活动UI.
        initActivityView();

        // Only two role values are handled; any other role changes nothing here, so the ranking
        // views keep their layout defaults and no ranking request is sent.
        if (Storage.getRole() == SystemParams.ROLE_NOT_STUDENT) {
            // 无角色时不显示排行榜
            txtJxTopTip.setText("驾校排行榜");
            txtNoRoletip.setVisibility(View.VISIBLE);
            imgTopMore.setVisibility(View.GONE);
            txtMore.setVisibility(View.GONE);
            layoutTop.setVisibility(View.GONE);
        } else if (Storage.getRole() == SystemParams.ROLE_STUDENT) {
            txtJxTopTip.setText("驾校 Top 50");
            txtNoRoletip.setVisibility(View.GONE);
            imgTopMore.setVisibility(View.VISIBLE);
            txtMore.setVisibility(View.VISIBLE);
            layoutTop.setVisibility(View.VISIBLE);
            // Only students request the ranking, so the ranking listener never runs for other
            // roles.
            UserInfoReqManager.getInstance().sendGetTopList(this, createTopList());
        }
    }

    @Override
    protected void initData() {
        // Error type LOADING is set before the three requests go out. Only the bonus request changes it
        // again: it dismisses the layout on success and sets NETWORK_ERROR on failure. The banner and
        // sign-in results never touch it.
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        // The three requests are sent back to back and each has its own listener, so their
        // callbacks may come back in any order.
        UserInfoReqManager.getInstance().sendSignUserPointRequest(this, createSignUserListener());
        UserInfoReqManager.getInstance().sendBonusByUserId(this, createBonusListener());
        loadActivityData();
    }

    /**
     * 加载活动.
     */
    private void loadActivityData() {
        // 获取活动列表.
        UserInfoReqManager.getInstance().getBannerList(this, createBannerList());
    }

    /**
     * 初始活动化UI.
     */
    private void initActivityView() {
        // Must run before the banner request's result arrives, since the banner listener writes
        // straight into this view.
        adCommBarLayout = (DiscoveryCommView) findViewById(R.id.ads_carouse_layout);
    }

    private UIDataListener<SignUserPointBean> createSignUserListener() {
        return new UIDataListener<SignUserPointBean>() {

            @Override
            public void onDataChanged(SignUserPointBean object) {
                // A successful sign-in marks today as signed and stores today's date as a
                // year-month-day string, e.g. a ten-character value such as yyyy-MM-dd.
                Storage.setIsSignInToday(true);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                Storage.setTimeSignInLast(format.format(new Date()));

                if (object != null) {
                    // 签到用户积分奖励
                    double point = object.getPoint();
                    // A reward toast shows only for a positive point value; zero, a negative value
                    // or a null bean shows nothing, though the sign-in is still stored.
                    if (point > 0) {
                        ToastStyle.showBonus(
                                AppContext.getInstance().getApplicationContext(),
                                point);
                    }
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // Error code 1 is recorded the same way as a success (signed today, today's date
                // stored); every error code, 1 included, still shows the server message as a
                // toast.
                if (errorCode == 1) {
                    Storage.setIsSignInToday(true);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                    Storage.setTimeSignInLast(format.format(new Date()));
                }
                ToastUtils.showMessage(
                        AppContext.getInstance().getApplicationContext(),
                        errorMessage, false);
            }
        };
    }

    private UIDataListener<ArrayList<DiscoverBean>> createBannerList() {
        return new UIDataListener<ArrayList<DiscoverBean>>() {
            @Override
            public void onDataChanged(ArrayList<DiscoverBean> data) {
                // The whole list, null or empty included, is handed to the banner view unchecked;
                // a failed banner request leaves the view unchanged and shows nothing.
                adCommBarLayout.setAdsData(data);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {

            }
        };
    }

    private UIDataListener<BonusBean> createBonusListener() {
        return new UIDataListener<BonusBean>() {
            @Override
            public void onDataChanged(BonusBean data) {
                // Any reply, even a null bean, dismisses the loading layout; the total text
                // changes only when a bean is present.
                mErrorLayout.dismiss();
                if (data != null) {
                    String bonus = data.getBonus();
                    txtBonus.setText(bonus);
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // Switching to the network-error type lets the user tap the layout to retry
                // through initData.
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                ToastUtils.showMessage(MyBonusActivity.this, errorMessage, false);
            }
        };
    }

    private UIDataListener<ArrayList<TopBonusBean>> createTopList() {
        return new UIDataListener<ArrayList<TopBonusBean>>() {
            @Override
            public void onDataChanged(ArrayList<TopBonusBean> data) {
                // Chooses how many leader slots to show from the list size, e.g. five entries fill
                // slots one to three and ignore the rest, two entries hide slot three, one entry
                // hides slots two and three, and null or empty shows only the no-data layout.
                if (data != null && data.size() > 0) {
                    if (data.size() >= 3) {
                        showLayoutOne(data.get(0));
                        showLayoutTwo(data.get(1));
                        showLayoutThree(data.get(2));
                        layoutNodata.setVisibility(View.GONE);
                        layoutOne.setVisibility(View.VISIBLE);
                        layoutTwo.setVisibility(View.VISIBLE);
                        layoutThree.setVisibility(View.VISIBLE);
                    } else if (data.size() == 2) {
                        showLayoutOne(data.get(0));
                        showLayoutTwo(data.get(1));
                        layoutNodata.setVisibility(View.GONE);
                        layoutOne.setVisibility(View.VISIBLE);
                        layoutTwo.setVisibility(View.VISIBLE);
                        layoutThree.setVisibility(View.GONE);
                    } else {
                        showLayoutOne(data.get(0));
                        layoutNodata.setVisibility(View.GONE);
                        layoutOne.setVisibility(View.VISIBLE);
                        layoutTwo.setVisibility(View.GONE);
                        layoutThree.setVisibility(View.GONE);
                    }
                } else {
                    layoutNodata.setVisibility(View.VISIBLE);
                    layoutOne.setVisibility(View.GONE);
                    layoutTwo.setVisibility(View.GONE);
                    layoutThree.setVisibility(View.GONE);
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // On failure the slot and no-data visibility are left as they were; only a toast
                // is shown.
                ToastUtils.showMessage(MyBonusActivity.this, errorMessage);
            }
        };
    }

    private void showLayoutOne(TopBonusBean bean) {
        // Concatenating with an empty string turns whatever type getBonus returns into text for
        // the view.
        txtBonusOne.setText("" + bean.getBonus());
        //优先显示昵称,其余姓名
        if (!TextUtils.isEmpty(bean.getNickname())) {
            txtNameOne.setText(bean.getNickname());
        } else if (!TextUtils.isEmpty(bean.getName())) {
            txtNameOne.setText(bean.getName());
        } else {
            txtNameOne.setText("匿名");
        }
        // The default image is set before the URL, so the placeholder is already in place when the
        // URL is applied.
        imgHeaderOne.setDefaultImage(R.drawable.default_header);
        imgHeaderOne.setImageUrl(bean.getHeaderimgurl());
    }

    /**
     * Same filling rule as showLayoutOne (nickname, then name, then the fixed anonymous label),
     * applied to the second slot's views.
     */
    private void showLayoutTwo(TopBonusBean bean) {
        txtBonusTwo.setText("" + bean.getBonus());
        if (!TextUtils.isEmpty(bean.getNickname())) {
            txtNameTwo.setText(bean.getNickname());
        } else if (!TextUtils.isEmpty(bean.getName())) {
            txtNameTwo.setText(bean.getName());
        } else {
            txtNameTwo.setText("匿名");
        }
        imgHeaderTwo.setDefaultImage(R.drawable.default_header);
        imgHeaderTwo.setImageUrl(bean.getHeaderimgurl());
    }

    /**
     * Same filling rule as showLayoutOne, applied to the third slot's views.
     */
    private void showLayoutThree(TopBonusBean bean) {
        txtBonusThree.setText("" + bean.getBonus());
        if (!TextUtils.isEmpty(bean.getNickname())) {
            txtNameThree.setText(bean.getNickname());
        } else if (!TextUtils.isEmpty(bean.getName())) {
            txtNameThree.setText(bean.getName());
        } else {
            txtNameThree.setText("匿名");
        }
        imgHeaderThree.setDefaultImage(R.drawable.default_header);
        imgHeaderThree.setImageUrl(bean.getHeaderimgurl());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // Returns result code 400 with an intent naming MainActivity before closing;
                // whatever started this screen receives that code.
                this.setResult(400, new Intent(this, MainActivity.class));
                this.finish();
                break;
            case R.id.img_bonus_honor:
                this.startActivity(new Intent(this, HonorActivity.class));
                break;
            case R.id.layout_bonus_detail:
                this.startActivity(new Intent(this, MyBonusDetailActivity.class));
                break;
            case R.id.layout_bonus_introduce:
                this.startActivity(new Intent(this, BonusIntroduceActivity.class));
                break;
            case R.id.layout_modal:
                this.startActivity(new Intent(this, MedalActivity.class));
                break;
            // Opens the full ranking; this view is visible only for the student role set in
            // initView.
            case R.id.txt_more:
                this.startActivity(new Intent(this, MyJxBonusTopActivity.class));
                break;
        }
    }
}
