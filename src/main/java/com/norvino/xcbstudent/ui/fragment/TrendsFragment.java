/*
 * Builds and fills the user's personal home page: profile header, coach evaluation, mock exam and
 * picture-post summaries, ads, medals, balance and red-packet amount, plus a drop-down menu and
 * share setup. onCreateView calls bindViews, which looks up views, attaches click handlers,
 * registers a screen-off and connectivity receiver, and runs refreshUserData. refreshUserData
 * applies stored profile values, then sends five GET requests, each through a request object
 * created once and paired with a listener holding this fragment. Package-visible bind methods read
 * results back from those request objects or fields into views. activityResultPending, set in
 * onActivityResult and cleared in onResume, decides whether returning from another screen reloads
 * the data.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.MenuTypePicturePopupWindow;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.activity.HonorActivity;
import com.norvino.xcbstudent.ui.activity.MedalActivity;
import com.norvino.xcbstudent.ui.activity.MessageActivity;
import com.norvino.xcbstudent.ui.activity.MyBonusActivity;
import com.norvino.xcbstudent.ui.activity.PersonPerpertyActivity;
import com.norvino.xcbstudent.ui.activity.RedPacketMainActivity;
import com.norvino.xcbstudent.ui.activity.TrendsActivity;
import com.norvino.xcbstudent.ui.activity.TrendsDetailActivity;
import com.norvino.xcbstudent.ui.activity.UserCenterActivity;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.AdsBeanResource;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.PicBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.SystemMsgBean;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.SignUserPointRequest;
import com.norvino.xcbstudent.ui.dataRequest.happystream.GetLastTrendByUseridRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetCanAccountMoneyRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetRedPackageAmountRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetUserMedalRequest;
import com.norvino.xcbstudent.util.BitmapCache;
import com.norvino.xcbstudent.util.BitmapCache.ImageCallback;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.imageUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人主页
 */
public class TrendsFragment extends BaseFragment implements OnRefreshListener, OnClickListener {

    /**
     * Shows or hides menuPopup on each tap; the popup is built once in initMenuPopup.
     */
    private ImageView menuButton; // 下拉菜单按钮
    MenuTypePicturePopupWindow menuPopup; // 下拉菜单界面
    private OnItemClickListener menuItemClickListener; // 下拉菜单选项监听事件
    private RemoteImageView headImage; // 头像
    private TextView nameText; // 姓名
    private ImageView sexIcon; // 性别
    private TextView signatureText; // 签名

    TextView headerTitle;
    /**
     * Receives at most one picture from the latest post, rebuilt on each bindTrendData call.
     */
    private LinearLayout photoContainer; // 動態

    // ------------------------------- 幸福小车 区域-----------------------------
    private RelativeLayout coachEvalLayout; // 区域1：教练评价
    private RelativeLayout simulateExamLayout; // 区域2：模拟考试
    private RelativeLayout funImpressionLayout; // 区域3：车画
    private RelativeLayout redPacketLayout; // 红包
    private RelativeLayout avatarLayout; // 幸福指数
    LinearLayout honorLayout; // 个人荣誉

    private RelativeLayout bonusLayout; // 积分补领
    private RelativeLayout propertyLayout; // 个人财富
    RemoteImageView honorImage; // 荣誉图标

    private TextView signInHint;//签到

    private TextView evaluateContentText;// 区域1：教练评价内容
    private TextView evaluateTimeText; // 区域1：教练评价时间
    private TextView evaluateCountText; // 区域1：教练评价条数
    private TextView simulateContentText; // 区域2：模拟考试内容
    private TextView simulateTimeText; // 区域2：模拟考试时间
    private TextView simulateCountText; // 区域2：模拟考试条数
    TextView redPacketAmountText; // 随机红包金额
    TextView canAccountMoneyText; // 个人账户可用余额
    private TextView coachCommentText; // 区域3：教练点评
    private TextView trendCountText; // 区域3：画刊条数
    private TextView latestPublishTimeText;// 区域3：最近发布时间
    TextView propertyAmountText; // 个人财富总额
    private RemoteImageView bannerImage1; // 车画Banner1
    private RemoteImageView bannerImage2; // 车画Banner2
    private RemoteImageView bannerImage3; // 车画Banner3
    private RemoteImageView bannerImage4; // 车画Banner4
    private RemoteImageView bannerImage5; // 车画Banner5
    /**
     * Holds the five banner views in the fixed order banner01 to banner05, filled in bindViews.
     */
    RemoteImageView bannerImages[]; // 保存所有Banners的引用，方便判断，按照index

    private RemoteImageView adImage1; // 广告位1
    private RemoteImageView adImage2; // 广告位2
    private RemoteImageView adImage3; // 广告位3
    /**
     * Holds the three ad slots by position; bindAdResources writes resource i of the ad list into
     * slot i.
     */
    private RemoteImageView adImages[]; // 按照index广告位数组

    private SystemMsgBean simulateBean; // 模拟考试为数据bean
    private SystemMsgBean evaluateBean; // 教练评价为数据bean
    /**
     * Set by bindTrendData, either from the first publishing draft or from the server's latest
     * post.
     */
    private TrendsBean latestTrend; // 画刊

    String placeholder = "";
    /**
     * Page key sent as the "page" parameter of the ad request, set to "car" in bindViews.
     */
    private String adPage; // 广告资源所在页面

    AdsBean adsBean;
    BitmapCache bitmapCache;
    /**
     * Set in onActivityResult; when true, the next onResume skips refreshUserData and then clears
     * it, so the skip happens once.
     */
    boolean activityResultPending = false; // 为true时onResume不刷新界面
    RefreshLayout refreshLayout;
    /**
     * Chosen in bindTrendData: true when latestTrend has no draft id, so its picture comes from a
     * URL instead of the local bitmap cache.
     */
    private boolean useNetworkImage;// 是否使用网络图片

    // 屏幕关闭和网络状态广播监听
    private BroadcastReceiver networkReceiver = new NetworkStateReceiver(this);

    // 获取接口
    AdsLogsRequest adsLogsRequest = null;
    /**
     * Full ad list URL built from the same parameters that loadAdResources sends.
     */
    String resourceListUrl;
    GetLastTrendByUseridRequest lastTrendRequest = null;
    private GetRedPackageAmountRequest redPacketRequest;// 获取红包金额

    String logTag = "TrendsFragment";

    ImageCallback imageCallback = new ImageLoadCallback(this);
    Comparator<MedalBean> medalComparator;
    private GetUserMedalRequest userMedalRequest = null; // 获取用户勋章请求
    private LinearLayout medalLayout; // 勋章布局

    /**
     * 签到请求
     */
    SignUserPointRequest signPointRequest = null;

    GetCanAccountMoneyRequest canAccountMoneyRequest = null;

    AHOptionUpdrawer shareDrawer; // 分享信息处理类

    // 重新加载用户数据
    private void refreshUserData() {
        // The server avatar URL is assigned first; the block below can then set a locally stored
        // bitmap on the same view.
        headImage.setImageUrl(Storage.getHeaderImageUrl()); // 从服务器拉取头像

        // 头像本地缓存
        String headerLocalurl = AppContext.getInstance().getHeaderLocalurl();
        // The local file is used only when the upload flag reads 0 and a local path exists.
        if (Storage.getUploadFlag() == 0 && !TextUtils.isEmpty(headerLocalurl)) {
            headImage.setImageBitmap(imageUtil.getHeaderImageView(headerLocalurl));
        }
        // 有真实姓名显示真实姓名，没有则显示昵称
        if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
            nameText.setText(Storage.getLoginRealname());
        } else {
            nameText.setText(Storage.getNickname());
        }
        // Signature is shown as stored, with no empty check.
        String signature = Storage.getSignature();
        signatureText.setText(signature);
        // 性别显示
        if (Storage.getSex() == 1) {
            // A stored sex of 1 selects the female icon; any other value, including unset ones,
            // selects the male icon.
            sexIcon.setBackgroundResource(R.drawable.uc_famale_icon);
        } else {
            sexIcon.setBackgroundResource(R.drawable.uc_male_icon);
        }

        // 加载广告：广告位1，广告位2，广告位3（动态加载）
        loadAdResources();
        // 获取用户勋章数据
        loadUserMedals();
        // 主页车画
        loadLastTrend();
        // 可用余额
        loadCanAccountMoney();
        // 加载红包金额
        loadRedPacketAmount();
    }

    // -----------------------加载UI----------------------------------------------
    private void bindViews(View view) {

        // Views are looked up before any handler or data call below, since refreshUserData and the
        // click handlers write to them.
        headImage = (RemoteImageView) view.findViewById(R.id.userIcon);// 头像
        nameText = (TextView) view.findViewById(R.id.userName); // 姓名
        sexIcon = (ImageView) view.findViewById(R.id.sex_icon);// 性别图标


        signatureText = (TextView) view.findViewById(R.id.user_signature);// 签名
        menuButton = (ImageView) view.findViewById(R.id.header_right_image); //下拉菜单

        photoContainer = (LinearLayout) view.findViewById(R.id.dynamic_img_container); //動態


        // ====================================车画区域点击========================================
        evaluateContentText = (TextView) view.findViewById(R.id.coach_eval_content);//教练评价内容
        evaluateCountText = (TextView) view.findViewById(R.id.coach_eval_count);// 教练评价条数
        evaluateTimeText = (TextView) view.findViewById(R.id.coach_eval_time); // 教练评价时间
        simulateContentText = (TextView) view.findViewById(R.id.exam_content);// 模拟考试内容
        simulateCountText = (TextView) view.findViewById(R.id.exam_count);// 模拟考试条数
        simulateTimeText = (TextView) view.findViewById(R.id.exam_time);// 模拟考试时间
        coachCommentText = (TextView) view.findViewById(R.id.coach_comment_content);// 教练点评
        trendCountText = (TextView) view.findViewById(R.id.coach_comment_count);// 画刊条数
        latestPublishTimeText = (TextView) view.findViewById(R.id.latest_publish_time);// 最近发布时间
        // 车画banner
        bannerImage1 = (RemoteImageView) view.findViewById(R.id.home_banner01);
        bannerImage2 = (RemoteImageView) view.findViewById(R.id.home_banner02);
        bannerImage3 = (RemoteImageView) view.findViewById(R.id.home_banner03);
        bannerImage4 = (RemoteImageView) view.findViewById(R.id.home_banner04);
        bannerImage5 = (RemoteImageView) view.findViewById(R.id.home_banner05);
        // Array slots mirror the five banner fields in order.
        bannerImages = new RemoteImageView[5];
        bannerImages[0] = bannerImage1;
        bannerImages[1] = bannerImage2;
        bannerImages[2] = bannerImage3;
        bannerImages[3] = bannerImage4;
        bannerImages[4] = bannerImage5;
        // 广告区域
        adImage1 = (RemoteImageView) view.findViewById(R.id.ad_image_01);
        adImage2 = (RemoteImageView) view.findViewById(R.id.ad_image_02);
        adImage3 = (RemoteImageView) view.findViewById(R.id.ad_image_03);
        // Exactly three ad slots exist; bindAdResources indexes into this array by list position.
        adImages = new RemoteImageView[3];
        adImages[0] = adImage1;
        adImages[1] = adImage2;
        adImages[2] = adImage3;
        // 区域
        coachEvalLayout = (RelativeLayout) view.findViewById(R.id.coach_eval_layout); // 教练评价
        simulateExamLayout = (RelativeLayout) view.findViewById(R.id.exam_layout);// 模拟考试
        funImpressionLayout = (RelativeLayout) view.findViewById(R.id.car_drawing_layout);// 有趣车画
        medalLayout = (LinearLayout) view.findViewById(R.id.medal_layout); // 我的勋章
        avatarLayout = (RelativeLayout) view.findViewById(R.id.avatar_layout);// 幸福指数
        redPacketLayout = (RelativeLayout) view.findViewById(R.id.red_packet_layout);
        honorLayout = (LinearLayout) view.findViewById(R.id.honor_layout);// 个人荣誉
        bonusLayout = (RelativeLayout) view.findViewById(R.id.bonus_layout);// 积分补领
        propertyLayout = (RelativeLayout) view.findViewById(R.id.property_layout);// 个人财富
        honorImage = (RemoteImageView) view.findViewById(R.id.honor_image);
        shareDrawer = (AHOptionUpdrawer) view.findViewById(R.id.share_drawer); // 分享信息处理类
        headerTitle = (TextView) view.findViewById(R.id.header_title_text);

        signInHint = (TextView) view.findViewById(R.id.sign_in_red_hint_text);//签到


        // 添加点击事件
        coachEvalLayout.setOnClickListener(this);
        funImpressionLayout.setOnClickListener(this);
        simulateExamLayout.setOnClickListener(this);
        redPacketLayout.setOnClickListener(this);
        avatarLayout.setOnClickListener(this);
        medalLayout.setOnClickListener(this);
        honorLayout.setOnClickListener(this);
        propertyLayout.setOnClickListener(this);
        bonusLayout.setOnClickListener(this);
        honorImage.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        headImage.setOnClickListener(this);


        // Must be set before refreshUserData runs below, because loadAdResources sends it as the
        // page parameter.
        adPage = "car";
        redPacketAmountText = (TextView) view.findViewById(R.id.red_packet_amount);
        canAccountMoneyText = (TextView) view.findViewById(R.id.red_packet_hint_text);
        propertyAmountText = (TextView) view.findViewById(R.id.property_amount_text); // 个人财富金额

        // The red dot reflects today's sign-in state at view creation; onStart and
        // setMenuVisibility repeat this check.
        if (Storage.getIsSignInToday()) {//今日已签到，隐藏红色小圆点
            signInHint.setVisibility(View.GONE);
        } else {//没签到，显示红色小圆点
            signInHint.setVisibility(View.VISIBLE);
        }
        bitmapCache = new BitmapCache();

        // The swipe panel reports pulls to onRefresh through this fragment.
        refreshLayout = (RefreshLayout) view.findViewById(R.id.swipe_panel);
        refreshLayout.setColorScheme(R.color.orange_color, R.color.orange_color, R.color.orange_color, R.color.red_btn_bg_color);
        refreshLayout.setOnRefreshListener(this);

        // A loading dialog is shown before the requests in refreshUserData are sent.
        progressDialogShowMessage("加载中。。。");

        // 注册屏幕关闭和网络变化广播监听
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, filter);

        // 加载数据
        refreshUserData();

        initMenuPopup();

        // Comparator for medal ordering, created after the first medal request has been sent.
        medalComparator = new MedalSortComparator(this);
    }

    /**
     * Builds the drop-down menu once per view: labels come from a string array and icons from the
     * array below, paired by position.
     */
    private void initMenuPopup() {
        menuPopup = new MenuTypePicturePopupWindow(getActivity());
        String menus[] = getResources().getStringArray(R.array.user_center_menu);
        menuPopup.setObjects(menus);
        // Two icons, matched by index to the first two menu labels.
        int imgs[] = {R.drawable.nav_share, R.drawable.nav_history};
        menuPopup.setImgs(imgs);
        menuPopup.initViews();

        // The item listener is set on the popup's list after initViews has run.
        menuItemClickListener = new MenuItemClickListener(this);
        menuPopup.getListView().setOnItemClickListener(menuItemClickListener);
    }

    // 加载广告资源数据
    final void loadAdResources() {
        if (adsLogsRequest == null) {
            adsLogsRequest = new AdsLogsRequest(getActivity());
            adsLogsRequest.setUiDataListener(new AdsLogsListener(this));
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("page", adPage));
        params.add(new BasicNameValuePair("appid", "student"));
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        // 屏幕宽高为固定值
        params.add(new BasicNameValuePair("screenheight", "500"));
        params.add(new BasicNameValuePair("screenwidth", "720"));
        // 生成资源URL
        resourceListUrl = StringUtil.urlBuilder(SystemParams.GETRESOURCELISTBYPAGE, params);
        // 发送请求
        adsLogsRequest.sendGETRequest(SystemParams.GETRESOURCELISTBYPAGE, params);
    }

    // 加载广告资源到UI
    final void bindAdResources() {
        // 广告图片最多有3个:JavaBean：adsBean；
        if (adsBean != null) {
            if (adsBean.getAdsBeanResources() != null) {
                ArrayList<AdsBeanResource> adsBeanResources = adsBean.getAdsBeanResources();
                int size = adsBeanResources.size();

                // The numeric ad type becomes a string by concatenation, e.g. 2 gives "2", and
                // each click listener receives the same value.
                String adType = "" + adsBean.getAdtype();
                for (int i = 0; i < size; i++) {
                    AdsBeanResource adsBeanResource = adsBeanResources.get(i);
                    adImages[i].setImageUrl(adsBeanResource.getSourceurl());
                    adImages[i].setVisibility(View.VISIBLE);
                    adImages[i].setScaleType(ScaleType.CENTER);
                    adImages[i].setDefaultImage(getResources().getDrawable(R.drawable.reservation_bg)); // 设置默认图片
                    adImages[i].setOnClickListener(new AdResourceClickListener(this, adsBeanResource, adType));
                }
            }
        }
    }

    /**
     * Requests the user's latest post summary for the "aboutme" page, sending the encrypted user
     * id and corp code; the request object is created and given its listener only on first call.
     */
    private void loadLastTrend() {
        if (lastTrendRequest == null) {
            lastTrendRequest = new GetLastTrendByUseridRequest(getActivity());
            lastTrendRequest.setUiDataListener(new LastTrendListener(this));
        }

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // 加密传值
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "aboutme"));
        params.add(new BasicNameValuePair("fromappid", "student"));

        lastTrendRequest.sendGETRequest(SystemParams.GETLASTTRENDBYUSERID, params);
    }

    // 主页面车画数据显示
    final void bindTrendData() {
        simulateBean = lastTrendRequest.getSimulate();
        evaluateBean = lastTrendRequest.getEvaluate();
        // Kept apart from latestTrend so the server count is used even when a draft is the post
        // being shown.
        TrendsBean checkTrendBean = lastTrendRequest.getTrendsBean();

        ArrayList<TrendsBean> drarftTrendsBeans = getDraftTrends();

        // 草稿箱中有发布中的画刊时取第一条
        if (drarftTrendsBeans.size() != 0) {
            // 获取list中的第一条数据
            latestTrend = drarftTrendsBeans.get(0);
        } else {
            latestTrend = lastTrendRequest.getTrendsBean();
        }

        // 模拟考试数据
        simulateTimeText.setText(simulateBean.getLasttime());
        simulateCountText.setText("" + simulateBean.getCount());
        simulateContentText.setText(simulateBean.getContent());
        // 教练评价数据
        evaluateTimeText.setText(evaluateBean.getLasttime());
        evaluateCountText.setText("" + evaluateBean.getCount());
        String recordText = evaluateBean.getContent();
        // Turns literal backslash-n pairs in the evaluation text into real line breaks, e.g.
        // "good\\nkeep going" shows on two lines.
        recordText = recordText.replace("\\n", "\n");
        evaluateContentText.setText(recordText);
        // 画刊数据
        int trendCount = 0;

        // Example: a server count of 4 and one draft still publishing shows 5.
        trendCount = checkTrendBean.getCount() + drarftTrendsBeans.size();
        trendCountText.setText("" + trendCount);

        latestPublishTimeText.setText(latestTrend.getPublishtime());

        ArrayList<PublishEntity> publishEntities = latestTrend.getPublishEntities();

        ArrayList<PicBean> pics = new ArrayList<PicBean>();
        // Type 0 entities are text and type 1 entities are images; with several text entities the
        // last one decides the comment, and an empty string hides the comment line.
        for (int i = 0; i < publishEntities.size(); i++) {// 1.循环取出文本和图片信息
            PublishEntity entity = publishEntities.get(i);
            if (entity.getType() == 0) {
                if (entity.getContent().equals("")) {
                    coachCommentText.setVisibility(View.GONE);
                } else {
                    String content = entity.getContent();
                    coachCommentText.setText(content);
                    coachCommentText.setVisibility(View.VISIBLE);
                }
            } else if (entity.getType() == 1) {
                pics.add(entity.getImage());
            }
        }
        // 没有草稿ID时使用网络图片，否则从本地缓存加载
        if (latestTrend.getDraftId().equals("")) {
            useNetworkImage = true;
        } else {
            useNetworkImage = false;
        }

        // Cleared on every bind, so repeated refreshes never stack pictures.
        photoContainer.removeAllViews();
        if (pics != null && pics.size() > 0) {
            // 1.【方法一】使用 WindowManager的getDefaultDisplay()声明
            WindowManager wm = getActivity().getWindowManager();
            // 获取的是设备能用区域的尺寸(排除顶部的状态栏)
            DisplayMetrics displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;

            RemoteImageView dynamicimage = null;
            PicBean imageBean = pics.get(0);
            String imageUrl = imageBean.getUrl();
            int width = imageBean.getPicwidth();
            int height = imageBean.getPicheight();
            // Height over width of the picture; it is used only when width is positive, so a zero
            // width never reaches the multiplication.
            double scale = (double) height / width;
            int picheight;
            // Example: a 800 by 600 picture on a 1080-pixel screen gives scale 0.75 and height
            // 810. With width 0 or less the fallback uses integer division: 1080 / 4 * 3 gives
            // 810, and 722 / 4 * 3 gives 540.
            if (width > 0) {
                picheight = (int) (screenWidth * scale);
            } else {
                picheight = (int) (double) screenWidth / 4 * 3;
            }
            dynamicimage = new RemoteImageView(getActivity());
            // Full width and the computed height, with FIT_XY stretching the bitmap to fill
            // exactly that box.
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, picheight);
            dynamicimage.setLayoutParams(params);
            dynamicimage.setScaleType(ScaleType.FIT_XY);
            dynamicimage.setDefaultImage(getResources().getDrawable(2130837656)); // 设置默认图片
            if (useNetworkImage) {
                dynamicimage.setImageUrl(imageUrl);
            } else {
                bitmapCache.displayBmp(dynamicimage, "", imageUrl, imageCallback);
            }
            photoContainer.addView(dynamicimage);
        }
    }

    /**
     * 草稿箱的状态为发布中的文车画数据
     */
    final ArrayList<TrendsBean> getDraftTrends() {// 获取草稿箱为发布中的集合
        // Walks every stored draft and keeps those with at least one entity whose publish state is
        // 1; the break adds each draft once even when several entities match. Drafts stay in
        // database order, so index 0 is the first matching draft. An empty database gives an empty
        // list.
        ArrayList<TrendsBean> trendsBeans = new ArrayList<TrendsBean>();
        // 首先获取草稿箱的数据
        ArrayList<TrendsBean> beans = RoughDraftDb.getInstance().getTreadsBeanFromDb();
        for (int i = 0; i < beans.size(); i++) {
            TrendsBean trendsBean = beans.get(i);
            ArrayList<PublishEntity> publishEntities = trendsBean.getPublishEntities();
            for (int j = 0; j < publishEntities.size(); j++) {
                PublishEntity publishEntity = publishEntities.get(j);
                // 当其状态为发布中时，即可添加到当前集合
                if (publishEntity.getIsSucessPublish() == 1) {
                    trendsBeans.add(trendsBean);
                    break;
                }
            }
        }
        return trendsBeans;
    }

    /**
     * 发送请求获取用户勋章数据
     */
    private void loadUserMedals() {
        if (userMedalRequest == null) {
            userMedalRequest = new GetUserMedalRequest(getActivity());
            userMedalRequest.setUiDataListener(new UserMedalListener(this));
        }

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "aboutme"));

        userMedalRequest.sendGETRequest(SystemParams.GET_USER_MEDAL_BY_USERID, params);
    }

    /**
     * 签到
     */
    private void signUserPoint() {
        if (signPointRequest == null) {
            signPointRequest = new SignUserPointRequest(getActivity());
            signPointRequest.setUiDataListener(new SignUserPointListener(this));
        }

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "aboutme"));

        signPointRequest.sendGETRequest(SystemParams.SIGN_USER_POINT, params);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar_layout:// 幸福指数
            case R.id.userIcon:// 头像图标
                Intent userCenterIntent = new Intent(getActivity(), UserCenterActivity.class); // 个人中心
                startActivity(userCenterIntent);
                break;
            case R.id.header_right_image:// 下拉菜单
                // Guards the case where the popup has not been built; otherwise each tap toggles
                // it and records a count event for the action taken.
                if (menuPopup != null) {
                    if (menuPopup.isShowing()) {
                        UMengConstants.addUMengCount("v440_personalHomepage", "个人主页_隐藏下拉菜单");
                        menuPopup.dismiss();
                    } else {
                        UMengConstants.addUMengCount("v440_personalHomepage", "个人主页_下拉菜单");
                        menuPopup.showAsDropDown(view);
                    }
                }
                break;
            case R.id.coach_eval_layout: // 教练评价
                UMengConstants.addUMengCount("v440_personalHomepage", "个人主页_教练评价");
                Intent evaluationIntent = new Intent(getActivity(), TrendsDetailActivity.class);
                // trendtype 0 opens the coach evaluation list; the exam branch below passes 2 to
                // the same screen.
                evaluationIntent.putExtra("trendtype", 0);
                startActivityForResult(evaluationIntent, 3);
                break;
            case R.id.exam_layout: // 模拟考试
                UMengConstants.addUMengCount("v440_personalHomepage", "个人主页_模拟考试");
                Intent intentExam = new Intent(getActivity(), TrendsDetailActivity.class);
                intentExam.putExtra("trendtype", 2);
                startActivityForResult(intentExam, 3);
                break;
            case R.id.car_drawing_layout:
                UMengConstants.addUMengCount("v440_personalHomepage", "个人主页_欢乐印象");
                Intent intentEval = new Intent(getActivity(), TrendsActivity.class);
                startActivityForResult(intentEval, 3);
                break;
            case R.id.message_layout:// 消息跳转
                Intent messageIntent = new Intent(getActivity(), MessageActivity.class);
                startActivity(messageIntent);
                break;
            case R.id.medal_layout:// 我的勋章
                Intent medalIntent = new Intent(getActivity(), MedalActivity.class);
                startActivity(medalIntent);
                break;
            case R.id.honor_image: // 荣誉跳转
            case R.id.honor_layout: // 个人荣誉
                Intent cardIntent = new Intent(getActivity(), HonorActivity.class);
                startActivity(cardIntent);
                break;
            case R.id.bonus_layout: // 积分补领
                signUserPoint();
                Intent intent = new Intent(getActivity(), MyBonusActivity.class);
                startActivity(intent);
                break;
            case R.id.property_layout: // 个人财富
                Intent propertyIntent = new Intent(getActivity(), PersonPerpertyActivity.class);
                startActivity(propertyIntent);
                break;
            case R.id.red_packet_layout:// 跳转到红包主页
                UMengConstants.addUMengCount("v440_personalHomepage", "个人主页_红包");
                Intent packetIntent = new Intent(getActivity(), RedPacketMainActivity.class);
                startActivity(packetIntent);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; bindViews then wires and loads everything
        // before the view is returned.
        View view = inflater.inflate(R.layout.fragment_trends, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the registerReceiver call in bindViews; the activity must still be available
        // here.
        getActivity().unregisterReceiver(networkReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped at once and the reload runs after; the indicator does not wait
        // for any response.
        refreshLayout.setRefreshing(false);
        refreshUserData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 从其它Activity返回且带有结果时不刷新界面
        if (!activityResultPending) {
            refreshUserData();
        }
        // Cleared on every resume so only the first resume after a result is skipped.
        activityResultPending = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // signInHint is null until bindViews runs, so the check protects onStart calls that come
        // before the view exists.
        if (signInHint != null) {
            if (Storage.getIsSignInToday()) {//今日已签到，隐藏红色小圆点
                signInHint.setVisibility(View.GONE);
            } else {//没签到，显示红色小圆点
                signInHint.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fragment显示或隐藏时切换根视图可见性，并在显示时更新签到提示
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // The root view is shown or hidden with menu visibility; the null check covers calls made
        // before the view is created or after it is destroyed.
        if (this.getView() != null)
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);

        if (menuVisible) {
            if (signInHint != null) {
                if (Storage.getIsSignInToday()) {//今日已签到，隐藏红色小圆点
                    signInHint.setVisibility(View.GONE);
                } else {//没签到，显示红色小圆点
                    signInHint.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Requests the random red-packet amount with encrypted user id and corp code, reusing one
     * request object and listener.
     */
    private void loadRedPacketAmount() {
        if (redPacketRequest == null) {
            redPacketRequest = new GetRedPackageAmountRequest(getActivity());
            redPacketRequest.setUiDataListener(new RedPacketAmountListener(this));
        }

        // 加密传值
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        params.add(new BasicNameValuePair("pagename", "aboutme"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        redPacketRequest.sendGETRequest(SystemParams.RED_PACKAGE_AMOUNT, params);
    }

    private void loadCanAccountMoney() {
        if (canAccountMoneyRequest == null) {
            canAccountMoneyRequest = new GetCanAccountMoneyRequest(getActivity());
            canAccountMoneyRequest.setUiDataListener(new CanAccountMoneyListener(this));
        }
        // 加密传值
        List<NameValuePair> params = new LinkedList<NameValuePair>();

        // The stored phone number is encrypted before sending; the request also carries the
        // encrypted user id and corp code.
        String encryptedPhone = EncryptUtils.encrpty(Storage.getPhone());

        params.add(new BasicNameValuePair("useridorphone", encryptedPhone));
        params.add(new BasicNameValuePair("fromappid", "student"));

        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));

        params.add(new BasicNameValuePair("pagename", "aboutme"));
        canAccountMoneyRequest.sendGETRequest(SystemParams.CANACCOUNTMONEY, params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request code 3 lets the next onResume reload. Any other
        // pairing sets the flag, so the next onResume skips the reload, e.g. an OK result from a
        // detail screen, or any result with a different request code.
        if (requestCode == 3 && resultCode == Activity.RESULT_CANCELED) {
            // 请求码3且取消返回时，onResume刷新界面
            activityResultPending = false;
        } else {
            activityResultPending = true;
        }
    }

    /**
     * Builds a share URL from the plain user id and the given time, logs it, and hands title and
     * URL to shareDrawer for the circle share target. When startid is empty the URL is still built
     * and logged but no share info is set. The title uses the real name when present, otherwise
     * the nickname.
     */
    public void shareCircleFriendInfo(String startid) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
        params.add(new BasicNameValuePair("publishtime", startid));

        String url = StringUtil.urlBuilder(SystemParams.SHARE_SOURCE_HAPPY_STREAM, params);
        LogUtil.d("WX", "WXFriends   " + url);

        if (!TextUtils.isEmpty(startid)) {
            if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
                String title = "分享" + Storage.getLoginRealname() + "的个人主页";
                shareDrawer.setCircleFriendShareInfo(title, title, url, 2, "");
            } else {
                String title = "分享" + Storage.getNickname() + "的个人主页";
                shareDrawer.setCircleFriendShareInfo(title, title, url, 2, "");
            }
        }
    }

    /**
     * Same flow as shareCircleFriendInfo but for the single-friend share target; nothing is set on
     * shareDrawer when publishtime is empty.
     */
    public void shareFriendInfo(String publishtime) {

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
        params.add(new BasicNameValuePair("publishtime", publishtime));
        LogUtil.d("WX  startid", publishtime);

        String url = StringUtil.urlBuilder(SystemParams.SHARE_SOURCE_HAPPY_STREAM, params);
        LogUtil.d("WX", "WX   " + url);

        if (!TextUtils.isEmpty(publishtime)) {
            if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
                String title = "分享" + Storage.getLoginRealname() + "的个人主页";
                shareDrawer.setFriendShareInfo(title, title, url, 2, "");
            } else {
                String title = "分享" + Storage.getNickname() + "的个人主页";
                shareDrawer.setFriendShareInfo(title, title, url, 2, "");
            }
        }
    }

    /**
     * 返回带位置参数的实例
     */
    public static TrendsFragment instantiation(int index) {
        // The index is stored in the arguments bundle under "position", so it is restored with the
        // fragment's arguments.
        TrendsFragment trendsFragment = new TrendsFragment();
        Bundle args = new Bundle();
        args.putInt("position", index);
        trendsFragment.setArguments(args);
        return trendsFragment;
    }
}
