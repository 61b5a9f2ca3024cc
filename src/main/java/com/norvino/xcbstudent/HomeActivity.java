/*
 * Startup splash screen. It drops a login that has no token, looks up user info, and on first use
 * sets first-run flags, imports area data and clears old cached data. It then requests the
 * start-page ad and leaves for the introduction pager on first use, or the main screen otherwise.
 * Navigation always goes through one `runnable` posted on `handler`: a 3 second timer starts when
 * the ad request answers, and a countdown replaces it once the ad image has loaded. `runnable`
 * must be assigned before `loadAdData` because both request callbacks post it.
 */
package com.norvino.xcbstudent;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.DataBase.QuestionDetailDbManager;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.ClearSimulateCacheTask;
import com.norvino.xcbstudent.common.ImportAreaDBService;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ScreenUtils;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {
    public static final boolean isShowIntroduction = true;

    /**
     * Built during construction on the main thread, so every timer and countdown posted here runs
     * on the UI thread; the skip button and onDestroy clear it with
     * removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    /**
     * Navigation chosen in initView (introduction or main screen), posted by the timer or the
     * countdown; it does nothing once isClick is set.
     */
    private Runnable runnable;
    private TextView txtPass;
    private RemoteImageView imgAds;
    private LinearLayout layoutPass;
    private TextView txtAdsTip;

    /**
     * Set when the ad image is tapped: it silences `runnable` and makes onResume go to the main
     * screen when the user comes back from the ad page.
     */
    boolean isClick = false;
    /**
     * Seconds left on the skip countdown, seeded from the ad's show time and decremented once per
     * second.
     */
    private int count = 0;
    private boolean isFirstUse;

    private AdsVersionBean adsBean;
    private ArrayList<AdVersionItemBean> adsBeanResources = null;
    /**
     * Request URL returned by the ad request, kept as the key for reading the cached response when
     * the request fails.
     */
    private String adsUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user marked as logged in but with an empty token has their stored user data wiped.
        checkHasToken();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.splash);
    }

    private void initConfig() {
        ScreenUtils.setScreenValue(this);
    }

    @Override
    protected void initView() {
        txtPass = (TextView) findViewById(R.id.tv_pass);
        imgAds = (RemoteImageView) findViewById(R.id.reimg_ads);
        layoutPass = (LinearLayout) findViewById(R.id.layout_pass);
        txtAdsTip = (TextView) findViewById(R.id.txt_ads_tip);
        // Read once here and used both for the first-run setup and for choosing where `runnable`
        // and the skip button lead.
        isFirstUse = SysUtil.isFirstUseApp(HomeActivity.this);

        /**
         * 初始化一些常规配置
         */
        initConfig();
        /** --------------------------查询用户信息  ------------------*/
        initUserInfo();
        if (isFirstUse) {
            Storage.setKeyFirstUseTest(true);
            Storage.setKeyFirstOpenRedPacket(true);
            //启动时 检查是否需要导入地区数据库
            importDb();

            if (Storage.getLocalVersion().compareTo("5.0.0") < 0) {
                Storage.clearUserData();
                QuestionDetailDbManager.getInstance().delete();
            } else if (Storage.getLocalVersion().compareTo("5.6.0.6") < 0) {
                QuestionDetailDbManager.getInstance().delete();
                new ClearSimulateCacheTask(this, null).execute();
            }

            // First use: after the timer, go to the introduction pager unless an ad click has
            // already taken over.
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isClick){
                        Intent intent = new Intent(HomeActivity.this, IntroductionActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            };
        } else {
            // Returning user: after the timer, go straight to the main screen with the incoming
            // extras.
            runnable = new Runnable() {
                @Override
                public void run() {
                    if (!isClick){
                        go2NextPage();
                    }
                }
            };
        }
        loadAdData();
        layoutPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel the pending timer and countdown so neither can start a second navigation after the skip.
                handler.removeCallbacksAndMessages(null);
                // Unlike the timed path, skipping as a returning user also stores the current
                // version name as the local version before leaving.
                if (isFirstUse) {
                    startActivity(new Intent(HomeActivity.this, IntroductionActivity.class));
                    finish();
                } else {
                    Storage.setLocalVersion(AppContext.getInstance().getVersionName());
                    go2NextPage();
                }
            }
        });
    }

    private void loadAdData() {
        // The request is tagged "startpage". Both callbacks post `runnable` 3 s later, whether or
        // not an ad came back, so the splash always moves on unless an image load swaps in the
        // countdown.
        adsUrl = CommRequestManager.getInstance().sendGetOpenAdsRequest(this, new UIDataListener<AdsVersionBean>() {
            @Override
            public void onDataChanged(AdsVersionBean adsVersionBean) {
                if (adsVersionBean != null) {
                    adsBean = adsVersionBean;
                    adsBeanResources = adsBean.getAdlist();
                    if (adsBeanResources != null && adsBeanResources.size() > 0) {
                        for (AdVersionItemBean adVersionItemBean : adsBeanResources) {
                            if (adVersionItemBean.getImptrackers() != null && adVersionItemBean.getImptrackers().size() > 0) {
                                for (String t : adVersionItemBean.getImptrackers()) {
                                    // Each impression tracker has __CLICK_ID__ replaced by the ad
                                    // id before the GET is sent; for ad id 42, every __CLICK_ID__
                                    // becomes 42.
                                    String url = t.replace("__CLICK_ID__", adVersionItemBean.getAdid() + "");
                                    CommRequestManager.getInstance().uploadGet(HomeActivity.this, url);
                                }
                            }
                        }
                    }
                    showAds();
                }
                handler.postDelayed(runnable, 3000);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // On failure, it falls back to the cached response for the same request URL. No
                // impression trackers are sent on this path.
                if (!TextUtils.isEmpty(adsUrl)) {
                    adsBean = CommRequestManager.getInstance().getCachedAdVersionBean(HomeActivity.this,adsUrl);
                    if (adsBean != null){
                        adsBeanResources = adsBean.getAdlist();
                        showAds();
                    }
                }
                handler.postDelayed(runnable, 3000);
            }
        },"startpage");

    }


    /**
     * The splash's own launch extras are passed to the main screen, and finish removes the splash
     * from the back stack.
     */
    private void go2NextPage() {
        // 带bundle（intent）跳转
        ControlJumpPage.startMainWithBundle(HomeActivity.this, getIntent().getExtras());
        finish();
    }

    /**
     * 按本地版本判断是否需要导入地区数据库
     */
    private void importDb() {
        // An empty local version means import. A purely numeric version below 4202 also means
        // import ("4100" imports, "4202" does not). A non-numeric version such as "5.0.0" skips
        // the import.
        boolean isNeedUpdate = false;
        if (!TextUtils.isEmpty(Storage.getLocalVersion())) {
            if (StringUtil.isNumeric(Storage.getLocalVersion())) {
                if (Integer.parseInt(Storage.getLocalVersion()) < 4202) {
                    isNeedUpdate = true;
                }
            }

        } else {
            isNeedUpdate = true;
        }
        if (isNeedUpdate) {
            importData();
        }
    }

    /**
     * 导入新的数据库(后台进行)
     */
    private void importData() {
        // Runs in a service started with the application context, so the import is not tied to
        // this activity.
        Intent intent = new Intent(AppContext.getContext(), ImportAreaDBService.class);
        startService(intent);
    }

    /**
     * 显示图片广告
     */
    private void showAds() {
        // Without any ad, the skip button, image and tip are all hidden and the plain 3 s timer
        // stays in charge.
        if (adsBean == null || adsBean.getAdlist() == null || adsBean.getAdlist().size() <= 0){
            layoutPass.setVisibility(View.GONE);
            imgAds.setVisibility(View.GONE);
            txtAdsTip.setVisibility(View.GONE);
            return;
        }
        imgAds.setVisibility(View.VISIBLE);
        // Only the first ad in the list is shown and logged, even though impression trackers were
        // sent for every ad.
        AdVersionItemBean adVersionItemBean = adsBean.getAdlist().get(0);
        final String sourceurl = adVersionItemBean.getSourceurl();
        final String adid = adVersionItemBean.getAdid();
        final String resourceid = adVersionItemBean.getSourceid();
        final  String showTime = adsBean.getShowtime();

        hideImageAdsBottom(adVersionItemBean.getType());

        imgAds.setImageUrl(sourceurl);
        imgAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the ad target, sends each click tracker with __CLICK_ID__ replaced by the
                // ad id, then sets isClick so pending navigation is suppressed.
                ControlJumpPage.jumpAdsPage(HomeActivity.this, adVersionItemBean);
                if (adVersionItemBean.getClicktrackers() != null && adVersionItemBean.getClicktrackers().size() > 0) {
                    for (String t : adVersionItemBean.getClicktrackers()) {
                        String url = t.replace("__CLICK_ID__", adVersionItemBean.getAdid() + "");
                        CommRequestManager.getInstance().uploadGet(HomeActivity.this, url);
                    }
                }
                isClick = true;
            }
        });
        imgAds.setLoadImageCompleted(new RemoteImageView.LoadImageCompletedListener() {
            @Override
            public void onLoadCompleted(Bitmap bitmap) {
                // An empty show time falls back to 3 seconds.
                count = !TextUtils.isEmpty(showTime)?Integer.valueOf(showTime):3;
                // The 3 s timer is cancelled so the countdown alone decides when to leave.
                handler.removeCallbacks(runnable);
                Runnable countdown = new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("homeadstime",count+"");
                        if (count > 0) {
                            txtPass.setText(""+count+"S");
                            count--;
                            handler.postDelayed(this, 1000);
                        } else {
                            handler.post(runnable);
                        }
                    }
                };
                // The skip button and ad tip appear only after the image has loaded, together with
                // the analytics count and the ad log request.
                layoutPass.setVisibility(View.VISIBLE);
                handler.postDelayed(countdown, 1000);

                txtAdsTip.setVisibility(View.VISIBLE);

                //友盟广告_默认展示
                UMengConstants.addUMengCount("v440_others_ads","广告_默认展示");

                CommRequestManager.getInstance().sendAdLogRequest(HomeActivity.this,adid,resourceid,"startpage");
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an ad page always leads to the main screen, even on first use.
        if (isClick) {
            go2NextPage();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending timer or countdown so neither starts an activity after the splash is
        // gone.
        handler.removeCallbacksAndMessages(null);
        LogUtil.d("haiping", "destory bmp!");
        if (adsBeanResources != null) {
            adsBeanResources.clear();
            adsBeanResources = null;
        }
        adsBean = null;
    }


    /****
     * 初始化用户信息
     ****************************/
    private void initUserInfo() {
        // The lookup runs only when no city is stored and a phone number is, and no listener is
        // passed for its result.
        if (TextUtils.isEmpty(Storage.getLocalCity())){
            String localPhone = Storage.getPhone();
            if (!TextUtils.isEmpty(localPhone)) {
                UserInfoReqManager.getInstance().getInfoUserByPhone(this, localPhone, null);
            }
        }
    }

    /**
     * 检查是否存在非法token
     */
    private void checkHasToken() {
        // A login flag with an empty token counts as invalid, and all stored user data is cleared.
        if (Storage.isLoginedUser()) {
            if (TextUtils.isEmpty(Storage.getUserToken())){
                Storage.clearUserData();
            }
        }
    }

    private void hideImageAdsBottom(int type){
        // Type 1 ads drop the image's bottom margin so the image reaches the bottom edge; other
        // types keep the layout's margin. The cast requires the image's parent to be a
        // RelativeLayout.
        if (type == 1){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgAds.getLayoutParams();
            layoutParams.bottomMargin = 0;
            imgAds.setLayoutParams(layoutParams);

        }
    }
}
