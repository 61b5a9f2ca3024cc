/*
 * Shows one driving-tabloid article from the serialized bean passed in the intent. It loads the
 * article's share URL into a WebView, gives the share drawer that same URL, and sets the favourite
 * icon from the bean and the local favourites table. When the WebView reports a finished page, it
 * sends a read-count request and an ads request; the ads result, or cached ads on failure, feeds
 * the carousel, which each scroll callback refreshes again. Favourite and praise taps update the
 * UI at once and send GET requests whose listeners show earned points and medals and keep the
 * local table in step. Each request object is created lazily, reused, and read back by a static
 * listener class through its activity reference.
 */
package com.norvino.xcbstudent.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.DataBase.CollectTabloidDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.cache.HttpCacheManager;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.AdScrollview;
import com.norvino.xcbstudent.common.view.CarouselImagePager;
import com.norvino.xcbstudent.common.view.ProgressWebView;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.ToastBean;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.AddCollectDrivingTabloidRequest;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.DeleteCollectDrivingTabloidRequest;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.LibraryPraiseAmountRequest;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.SetLibraryReadAmountRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastPopup;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 练车小报详情页
 */
public class DrivingTabloidDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton, shareButton, collectButton;
    private ProgressWebView webView;

    TextView titleText;
    /**
     * Copied from the bean in initViews; every request and every local-table call keys on it.
     */
    int libraryId;
    /**
     * Built once from the share base and the libraryid, then both loaded into the WebView and
     * handed to the share drawer, so the page shown and the page shared are the same URL.
     */
    private String shareUrl;
    /**
     * Read from the "drivingtabloid" extra in initViews. Its favourite id is overwritten by
     * AddCollectListener and read by the collect and delete paths.
     */
    DrivingTabloidBean tabloid;
    ImageView praiseIcon;
    LinearLayout praiseLayout;
    private AHOptionUpdrawer shareDrawer;

    RelativeLayout carouselLayout;
    CarouselImagePager carousel;
    private AdScrollview adScrollView;
    /**
     * Mirrors the favourite icon. onClick flips it before any server reply, so it tracks the
     * user's last tap rather than a confirmed server state.
     */
    private boolean collected = false;
    /**
     * Each request field starts null, is created on first use and then reused; the listeners read
     * points, medals and ids back from these same instances.
     */
    SetLibraryReadAmountRequest readAmountRequest = null;
    LibraryPraiseAmountRequest praiseRequest = null;
    AdsLogsRequest adsLogsRequest = null;
    AddCollectDrivingTabloidRequest addCollectRequest = null;
    private DeleteCollectDrivingTabloidRequest deleteCollectRequest = null;
    /**
     * Latest ads from the server or the cache; while it is null, refreshAds hides the carousel.
     */
    AdsBean adsBean;
    /**
     * First child of the ad scroll view, whose measured height is compared with the scroll
     * position in refreshAds.
     */
    View scrollChild;
    /**
     * Pixels of slack in that comparison, set to 20 in initViews, so the carousel counts as
     * reached slightly before the very bottom.
     */
    private int scrollThreshold;
    /**
     * Page key sent with the ads request and passed to the carousel; initViews sets it to
     * "article".
     */
    String page;
    /**
     * URL of the last ads request, kept as the cache key that AdsLogsListener reads when the
     * request fails.
     */
    String resourceUrl;

    /**
     * Finds the views, reads the tabloid, configures and loads the WebView, sets the favourite
     * icon, fills the share drawer and attaches the scroll listener. It must run after
     * setContentView, and shareUrl must be assigned before the two share calls because both pass
     * the field on.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        shareButton = (ImageView) findViewById(R.id.share_btn);
        collectButton = (ImageView) this.findViewById(R.id.drivingtabloid_detail_collect);
        webView = (ProgressWebView) findViewById(R.id.drivingtabloid_webview);
        titleText = (TextView) this.findViewById(R.id.drivingtabloid_detail_title);
        praiseIcon = (ImageView) this.findViewById(R.id.drivingtabloid_detail_praise_icon);
        praiseLayout = (LinearLayout) this.findViewById(R.id.drivingtabloid_detail_praise_layout);
        shareDrawer = (AHOptionUpdrawer) this.findViewById(R.id.mynotify_drawer);
        carouselLayout = (RelativeLayout) this.findViewById(R.id.drivingtabloid_carousel_layout);
        adScrollView = (AdScrollview) this.findViewById(R.id.drivingtabloid_scrollview);
        carousel = (CarouselImagePager) this.findViewById(R.id.drivingtabloid_carousel);

        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);

        page = "article";
        // The extra must hold the bean, since its getters are called below with no fallback.
        tabloid = (DrivingTabloidBean) getIntent().getSerializableExtra("drivingtabloid");
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条在WebView内侧
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // The client keeps link navigation inside this WebView and starts the read-count and ads
        // requests once a page finishes.
        webView.setWebViewClient(new TabloidWebViewClient(this));

        libraryId = tabloid.getLibraryid();
        String title = tabloid.getTitle();
        String image = tabloid.getHeadimage();
        String content = tabloid.getSummary();

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("libraryid", libraryId + ""));
        LogUtil.d("WX  libraryid", libraryId + "");

        // Only the plain libraryid goes into this URL, unlike the server requests below, which
        // send it encrypted.
        shareUrl = StringUtil.urlBuilder(SystemParams.SHARE_SOURCE_DRIVING_TABLOID, params); //分享
        webView.loadUrl(shareUrl);

        // The icon shows collected only when the bean's favourite id is not -1 and the local table
        // has a row for this libraryId; if either check fails, the empty icon is shown. A bean
        // holding -2 after a failed add passes the first check.
        if(tabloid.getLibraryfavoritiesid() != -1 && CollectTabloidDb.getInstance().selectTabloidById(libraryId)){
            collected = true;
            collectButton.setBackgroundResource(R.drawable.drivingtabloid_detail_collected);
        }else{
            collected = false;
            collectButton.setBackgroundResource(R.drawable.drivingtabloid_detail_noncollect);
        }

        shareFriendInfo(libraryId + "", title, content, image);
        shareCircleFriendInfo(libraryId+ "", title, content, image);

        // Captured once here; if the scroll view has no child, it is null and refreshAds treats
        // the carousel as out of view.
        scrollChild = adScrollView.getChildAt(0);
        scrollThreshold = 20;
        adScrollView.setListener(new AdScrollListener(this));
    }

    /**
     * Picks a toast from the earned points and medals. With points above zero and medals, it shows
     * a list popup with the points entry first and then one entry per medal, so 5 points and 2
     * medals give 3 entries. With points but no medals, it shows the bonus toast. With no points,
     * it shows a single-medal toast for one medal, a list popup for several, and nothing for none
     * or null.
     */
    final void showRewardToast(double bonus, ArrayList<MedalBean> medalArray){
        if(bonus > 0){ //有奖励积分
            ArrayList<ToastBean> toastArray = new ArrayList<>();
            ToastBean toastBean;
            toastBean = new ToastBean();
            // The cast drops the fraction, so a bonus of 2.7 shows as "积分 + 2".
            toastBean.setText("积分 + " + (int)bonus);
            toastBean.setImgRes(R.drawable.bonus_icon);

            if(medalArray != null && medalArray.size() > 0){
                toastArray.add(toastBean);
                for(int i = 0; i < medalArray.size(); i ++){
                    MedalBean medal = medalArray.get(i);
                    toastBean = new ToastBean();
                    toastBean.setText(medal.getMedalname());
                    toastBean.setImgRes(R.drawable.medal_on);
                    toastArray.add(toastBean);
                }
                ToastPopup.showToast(this, toastArray);
            }else{
                ToastStyle.showBonus(this, bonus);
            }
        }else{ //无积分, 检查是否有勋章
            if(medalArray != null && medalArray.size() > 0){
                if(medalArray.size() == 1){
                    MedalBean medal = medalArray.get(0);
                    ToastStyle.showMedal(this, medal.getMedalname());
                }else{
                    ArrayList<ToastBean> toastArray = new ArrayList<>();
                    for(int i = 0; i < medalArray.size(); i ++){
                        MedalBean medal = medalArray.get(i);
                        ToastBean toastBean = new ToastBean();
                        toastBean.setText(medal.getMedalname());
                        toastBean.setImgRes(R.drawable.medal_on);
                        toastArray.add(toastBean);
                    }
                    ToastPopup.showToast(this, toastArray);
                }
            }
        }
    }

    /**
     * Reports one read of this article and shows any reward through ReadAmountListener. It runs on
     * every finished page load, so following a link inside the WebView reports again.
     */
    final void requestReadAmount(){
        if(readAmountRequest == null){
            readAmountRequest = new SetLibraryReadAmountRequest(this);
            readAmountRequest.setUiDataListener(new ReadAmountListener(this));
        }
        List<NameValuePair> params = new LinkedList<>();
        //加密
        String encrypLibraryid = EncryptUtils.encrpty(libraryId + "");
        params.add(new BasicNameValuePair("libraryid", encrypLibraryid));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "articledetail"));
        readAmountRequest.sendGETRequest(SystemParams.SET_LIBRARY_READ_AMOUNT, params);
    }

    /**
     * Sends the same parameters as the read count, to the praise endpoint. Points and medals are
     * shown on success, and the server's message on error.
     */
    private void requestPraise(){
        if(praiseRequest == null){
            praiseRequest = new LibraryPraiseAmountRequest(this);
            praiseRequest.setUiDataListener(new PraiseAmountListener(this));
        }
        List<NameValuePair> params = new LinkedList<>();
        //加密
        String encrypLibraryid = EncryptUtils.encrpty(libraryId + "");
        params.add(new BasicNameValuePair("libraryid", encrypLibraryid));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "articledetail"));
        praiseRequest.sendGETRequest(SystemParams.SET_LIBRARY_PRAISEAMOUNT, params);
    }

    /**
     * Requests the ad list for this page. Unlike the other requests, it sends the corp code
     * unencrypted, along with fixed screen sizes.
     */
    final void requestAdsLogs(){
        if(adsLogsRequest == null){
            adsLogsRequest = new AdsLogsRequest(this);
            adsLogsRequest.setUiDataListener(new AdsLogsListener(this));
        }

        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("appid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("screenheight", "500"));
        params.add(new BasicNameValuePair("screenwidth", "720"));
        // Built before sending so the error handler can look up cached ads under exactly this URL.
        resourceUrl = StringUtil.urlBuilder(SystemParams.GETRESOURCELISTBYPAGE, params);
        adsLogsRequest.sendGETRequest(SystemParams.GETRESOURCELISTBYPAGE, params);
    }

    /**
     * Hides both carousel views when there is no bean, no resource list, or an empty list.
     * Otherwise it shows them and hands the list to the carousel only while the content bottom is
     * within scrollThreshold of the visible area.
     */
    final void refreshAds(){
        if(adsBean!=null && adsBean.getAdsBeanResources()!=null){
            if(adsBean.getAdsBeanResources().size()==0 ){
                carousel.setVisibility(View.GONE);
                carouselLayout.setVisibility(View.GONE);
            }else{
                carousel.setVisibility(View.VISIBLE);
                carouselLayout.setVisibility(View.VISIBLE);
                carousel.setResourceList(adsBean, page, true);
                // 轮播区域已滚动到可见范围时才保留资源列表
                if(scrollChild != null && scrollChild.getMeasuredHeight() - scrollThreshold <= adScrollView.getScrollY() + adScrollView.getHeight()){
                    carousel.setResourceList(adsBean, page, true);
                }else{
                    carousel.setResourceList(null, page, false);
                }
            }
        }else{
            carousel.setVisibility(View.GONE);
            carouselLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Asks the server to add this article to the favourites. The local row is written only by
     * AddCollectListener, with the server's id or with -2 on failure.
     */
    private void addCollect(){
        if(addCollectRequest==null){
            addCollectRequest = new AddCollectDrivingTabloidRequest(this);
            addCollectRequest.setUiDataListener(new AddCollectListener(this));
        }
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        //加密
        String encrypLectureId = EncryptUtils.encrpty(libraryId + "");
        params.add(new BasicNameValuePair("libraryid", encrypLectureId));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "articledetail"));
        addCollectRequest.sendGETRequest(SystemParams.LIBRARY_ADD_FAVORITE, params);
    }

    /**
     * Removes the favourite on the server using the bean's favourite id, not libraryId. The local
     * row is deleted only when DeleteCollectListener gets a success.
     */
    private void deleteCollect(){
        if(this.deleteCollectRequest==null){
            deleteCollectRequest = new DeleteCollectDrivingTabloidRequest(this);
            deleteCollectRequest.setUiDataListener(new DeleteCollectListener(this));
        }
        List<NameValuePair> params = new LinkedList<>();
        //加密
        String encrypLectureFavoritesId = EncryptUtils.encrpty(tabloid.getLibraryfavoritiesid()+"");
        params.add(new BasicNameValuePair("libraryfavoritiesid", encrypLectureFavoritesId));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "articledetail"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        deleteCollectRequest.sendGETRequest(SystemParams.LIBRARY_DELETE_FAVORITE, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_返回");
                finish();
                break;
            case R.id.share_btn:
                UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_分享");
                shareDrawer.setVisibility(View.VISIBLE);
                shareDrawer.openDrawer();
                break;
            case R.id.drivingtabloid_detail_collect:
                if(collected){ //已收藏，取消收藏
                    // -2 marks a favourite saved only locally after a failed add, so only the
                    // local row is removed and no server call is made.
                    if (tabloid.getLibraryfavoritiesid() == -2){
                        CollectTabloidDb.getInstance().deleteCollectTabloid(libraryId);
                    }else{
                        this.deleteCollect();
                    }
                    collectButton.setBackgroundResource(R.drawable.drivingtabloid_detail_noncollect);
                    collected = false;
                    ToastStyle.showText(this, "取消收藏");
                    UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_取消收藏");
                }else{
                    // The icon, flag and toast change before the server answers, whatever the
                    // outcome of the request.
                    this.addCollect(); //收藏
                    collectButton.setBackgroundResource(R.drawable.drivingtabloid_detail_collected);
                    collected = true;
                    ToastStyle.showText(this, "收藏成功");
                    UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_收藏");
                }
                break;
            case R.id.drivingtabloid_detail_praise_layout:
                UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_点赞");
                requestPraise();
                Animation zoomInOutAnimation = AnimationUtils.loadAnimation(this, R.anim.zoom_in_out); //点赞
                zoomInOutAnimation.setAnimationListener(new PraiseAnimationListener(this));
                praiseIcon.startAnimation(zoomInOutAnimation);
                // The layout stops taking clicks, so repeated taps on this screen send no further
                // praise requests.
                praiseLayout.setClickable(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_drivingtabloid_detail);
        this.initViews();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView and passes the carousel a null list, so it releases its ads along
        // with the activity.
        super.onDestroy();
        webView.destroy();
        carousel.setResourceList(null, page, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the web view's content while the activity is paused; onResume resumes it.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the web content that onPause suspended.
        webView.onResume();
    }

    /**
     * 微信朋友圈分享
     */
    public void shareCircleFriendInfo(String leactureid, String title, String content, String image) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("libraryid", leactureid));
        LogUtil.d("WX", "WXFriends   " + shareUrl);
        if (!TextUtils.isEmpty(leactureid)) {
            shareDrawer.setCircleFriendShareInfoTabloid(title, content, shareUrl, 3, image);
        }
    }

    /**
     * 微信好友分享
     */
    public void shareFriendInfo(String leactureid, String title, String content, String image) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("libraryid", leactureid));
        LogUtil.d("WX  libraryid", leactureid);
        LogUtil.d("WX", "WX   " + shareUrl);
        if (!TextUtils.isEmpty(leactureid)) {
            shareDrawer.setFriendShareInfoTabloid(title, content, shareUrl, 3, image);
        }
    }

    /** 页面加载完后记阅读量、取广告 */
    static class TabloidWebViewClient extends android.webkit.WebViewClient {
        private final DrivingTabloidDetailActivity activity;

        TabloidWebViewClient(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            super.onPageFinished(view, url);
            activity.requestReadAmount();
            activity.requestAdsLogs();
        }
    }

    /** 滚动时刷新广告轮播 */
    static class AdScrollListener implements AdScrollview.AdListener {
        private final DrivingTabloidDetailActivity activity;

        AdScrollListener(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onScrollAd() {
            activity.refreshAds();
        }
    }

    /** 阅读量记下后显示得到的积分和勋章 */
    static class ReadAmountListener implements UIDataListener<ResultCodeBean> {
        private final DrivingTabloidDetailActivity activity;

        ReadAmountListener(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChanged(ResultCodeBean data) {
            // Points and medals are read from the request object, not from the data argument.
            activity.showRewardToast(activity.readAmountRequest.getPoint(), activity.readAmountRequest.getMedalList());
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
        }
    }

    /** 点赞后显示得到的积分和勋章 */
    static class PraiseAmountListener implements UIDataListener<ResultCodeBean> {
        private final DrivingTabloidDetailActivity activity;

        PraiseAmountListener(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChanged(ResultCodeBean data) {
            activity.showRewardToast(activity.praiseRequest.getPoint(), activity.praiseRequest.getMedalList());
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            ToastUtils.showMessage(activity, errorMsg);
        }
    }

    /** 广告：取到的或缓存的（请求失败时） */
    static class AdsLogsListener implements UIDataListener<AdsBean> {
        private final DrivingTabloidDetailActivity activity;

        AdsLogsListener(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChanged(AdsBean data) {
            activity.adsBean = data;
            activity.refreshAds();
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            // On failure, it falls back to the response cached under resourceUrl. If that yields
            // null, refreshAds hides the carousel.
            activity.adsBean = activity.adsLogsRequest.getCacheAdsBean(
                    HttpCacheManager.getInstance().readCache(activity.resourceUrl));
            activity.refreshAds();
        }
    }

    /**
     * Keeps the favourite in the local table: with the server's favourite id when the add
     * succeeded, else with -2 (not yet sent).
     */
    static class AddCollectListener implements UIDataListener<ResultCodeBean> {
        private final DrivingTabloidDetailActivity activity;

        AddCollectListener(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChanged(ResultCodeBean data) {
            // The server's id replaces the bean's, so a later unfavourite on this screen sends
            // that id to the delete endpoint.
            activity.tabloid.setLibraryfavoritiesid(activity.addCollectRequest.getFavorityid());
            CollectTabloidDb.getInstance().insertCollectTabloid(activity.tabloid);
            activity.showRewardToast(activity.addCollectRequest.getPoint(), activity.addCollectRequest.getMedalList());
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            // onClick checks for -2 to drop the row locally without a server call.
            activity.tabloid.setLibraryfavoritiesid(-2);
            CollectTabloidDb.getInstance().insertCollectTabloid(activity.tabloid);
        }
    }

    /** 服务器取消收藏后删掉本地的收藏 */
    static class DeleteCollectListener implements UIDataListener<ResultCodeBean> {
        private final DrivingTabloidDetailActivity activity;

        DeleteCollectListener(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataChanged(ResultCodeBean data) {
            // The row is removed by libraryId, not by favourite id.
            CollectTabloidDb.getInstance().deleteCollectTabloid(activity.libraryId);
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            ToastUtils.showMessage(activity, errorMsg);
        }
    }

    /** 点赞动画结束后点赞图标显示为已赞 */
    static class PraiseAnimationListener implements Animation.AnimationListener {
        private final DrivingTabloidDetailActivity activity;

        PraiseAnimationListener(DrivingTabloidDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The selected state is set only after the zoom animation ends, not when the tap
            // happens.
            activity.praiseIcon.setSelected(true);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
