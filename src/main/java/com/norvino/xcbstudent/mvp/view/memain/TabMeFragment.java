/*
 * Builds the personal-center tab: it inflates the layout, binds the views and click handlers, and
 * leaves data loading to a TabMeImpl presenter that calls back through the ITabMeView methods such
 * as showMeInfoSuccess, showAdView and the WeChat login callbacks. The login state read from
 * Storage picks which header is shown, and whether becoming visible triggers a full presenter load
 * or only a redraw from local data. onCreate must run before onCreateView, because it sets
 * adsType, which the presenter is built with. A receiver registered in onCreate asks for ad data
 * when connectivity returns for a logged-in user. Returning from screens launched with the listed
 * request codes reloads everything.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.third.ThirdAuthController;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.ad.AdImageView;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.mvp.model.memain.bean.MePageBean;
import com.norvino.xcbstudent.mvp.presenter.memain.ITabMePresenter;
import com.norvino.xcbstudent.mvp.presenter.memain.TabMeImpl;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StudentIdentifyInfoActivity;
import com.norvino.xcbstudent.ui.activity.HonorActivity;
import com.norvino.xcbstudent.ui.activity.PersonPerpertyActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MessageActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MyBonusActivity;
import com.norvino.xcbstudent.ui.activity.UserInfoDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.UserPageActivity;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.umeng.socialize.utils.SocializeUtils;

/**
 * 个人中心界面
 */
public class TabMeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, MainActivity.TabMeFragmentListener, ITabMeView {
    /**
     * Request codes passed to startActivityForResult; onActivityResult reloads data when any of
     * them comes back, so a new screen that should refresh this tab needs its code added to that
     * check.
     */
    private final static int LOGIN_REQCODE = 100;
    private final static int USER_DETAIL_REQCODE = 10;
    private final static int USER_CENTER_REQCODE = 20;
    private static final int MESSAGE_REQ_CODE = 200;
    private static final int CONFIRM_STUDENT_REQ_CODE = 300;

    private RelativeLayout mNoAdLayout;
    private LinearLayout mHaveAdLayout;

    private RemoteImageView mGrader;
    private AdImageView mAds01;
    private AdImageView mAds02;
    private AdImageView mAds03;
    /**
     * The three ad slots in fixed order, filled in initAdLayout; showGraderCarList and showAds
     * toggle them by index, so those methods need initView to have run first.
     */
    private AdImageView[] imgAds;
    /**
     * Receives the ad list in showAdView, together with adsType.
     */
    private AdsCommView carouselImagePager;

    /**
     * Progress dialog for WeChat authorization: onstartForWx opens it, and the complete, error and
     * cancel callbacks close it.
     */
    private ProgressDialog dialog;

    //用户属性
    private RelativeLayout mPropertyLayout;
    private TextView mProperty;
    private RelativeLayout mCommentLayout;
    private TextView mCommentCount;
    private RelativeLayout mBonusLayout;
    private TextView mBonus;
    private RelativeLayout mLayoutCollect;
    private RelativeLayout mLayoutMessage;
    private RelativeLayout mLayoutJxNm;
    private RelativeLayout mLayoutBuyTime;
    private RelativeLayout mLayoutOrderList;
    private RelativeLayout mLayoutSetting;


    private TextView txtClassName;
    private TextView txtStudyStatus;
    private TextView txtMsgCount;
    private TextView txtClassTime;
    private RemoteImageView imgHeader;
    private ImageView mImgRole;
    private TextView txtname;
    private RelativeLayout mRightUserCenter;

    private RelativeLayout headerLayout;
    private RelativeLayout unloginheaderLayout;
    private RelativeLayout titleLayout;
    private LinearLayout mGradeAndAdLayout;
    /**
     * Root of the inflated layout; every findViewById in the init methods searches it, so it must
     * be inflated before initView runs.
     */
    private View fragmentRootView;


    private RemoteImageView mNoAdGrader;

    private TextView mGraderCarlist;

    /**
     * Null until onCreateView creates it, which is why initData, initUnloginData and the broadcast
     * receiver check it before use.
     */
    private ITabMePresenter mTabMePresenter;
    private RefreshLayout mRefreshLayout;

    /**
     * Context saved in onAttach; it is used for launching screens, for presenter calls and for
     * unregistering the receiver in onDestroy.
     */
    private Context mActivity;

    /**
     * Set to "car" in onCreate, then passed both to the presenter constructor and to
     * carouselImagePager.setAdsData.
     */
    private String adsType;

    /**
     * Turns true only after onCreateView has built the views and the presenter; until then
     * onVisible returns early and does no work.
     */
    private boolean isPrepared = false;

    /**
     * 创建实例
     *
     * @param position 位置
     * @return 新的实例
     */
    public static TabMeFragment instantiation(int position) {
        // The position goes into the arguments Bundle under "position", which the framework keeps
        // when it recreates the fragment.
        TabMeFragment fragment = new TabMeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listens for both screen-off and connectivity changes, though onReceive acts only on
        // connectivity. Registration here and unregistration in onDestroy span the fragment's
        // whole life, not just the life of its view.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mBroadcastReceiver, intentFilter);

        adsType = "car";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentRootView = inflater.inflate(R.layout.tab_me_page_fragment, container, false);
        // Order matters: views are bound first, then the presenter is created, then isPrepared is
        // set, then initData loads, since presenter callbacks write into the bound views.
        initView();
        mTabMePresenter = new TabMeImpl(this, adsType);
        isPrepared = true;
        initData();

        return fragmentRootView;
    }

    /***************************************************************************************************
     *
     *                        初始化布局
     *
     ****************************************************************************************************/

    private void initView() {
        dialog = new ProgressDialog(getActivity());
        initUserHeader();
        initAdLayout();
        initUserPropertyView();
        initItemsView();
        // Runs last because it sets listeners on views that the three earlier init methods look
        // up; calling it sooner would hit null fields.
        initUiData();
    }

    /**
     * 初始化头部
     */
    private void initUserHeader() {
        // Three header areas: title, logged-in header and logged-out login prompt; initUiData
        // switches between them by login state.
        titleLayout = fragmentRootView.findViewById(R.id.user_info_layout_title);
        headerLayout = fragmentRootView.findViewById(R.id.user_info_header_layout);
        unloginheaderLayout = fragmentRootView.findViewById(R.id.user_info_unlogin_layout);
        TextView loginRegist = fragmentRootView.findViewById(R.id.login_and_register);
        loginRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                // The "from" extra tags the login screen with "meui"; LOGIN_REQCODE makes
                // onActivityResult reload when the user returns.
                intent.putExtra("from", "meui");
                startActivityForResult(intent, LOGIN_REQCODE);
            }
        });

        LinearLayout wxlinearlayout = fragmentRootView.findViewById(R.id.wx_login_register);
        wxlinearlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat login is handed to the presenter; progress and outcome come back through
                // onstartForWx, onCompleteForWx, onErrorForWx and onCancelForWx.
                mTabMePresenter.wxloginCommit(getActivity());
            }
        });

        mRefreshLayout = fragmentRootView.findViewById(R.id.layout_refresh);
        // The same color is given four times, so every stage of the refresh spinner is hatgreen.
        mRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this);

        mImgRole = fragmentRootView.findViewById(R.id.txt_role);
        imgHeader = fragmentRootView.findViewById(R.id.img_header);
        // Both header click targets launch for a result, so coming back from the user page or the
        // detail page reloads the tab.
        imgHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, UserPageActivity.class);
                startActivityForResult(intent, USER_CENTER_REQCODE);
            }
        });
        txtname = fragmentRootView.findViewById(R.id.txt_real_name);
        txtClassName = fragmentRootView.findViewById(R.id.txt_classname);
        txtStudyStatus = fragmentRootView.findViewById(R.id.txt_study_status);
        txtClassTime = fragmentRootView.findViewById(R.id.txt_study_time);

        mRightUserCenter = fragmentRootView.findViewById(R.id.layout_right);
        mRightUserCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, UserInfoDetailActivity.class);
                startActivityForResult(intent, USER_DETAIL_REQCODE);
            }
        });
    }

    /**
     * 初始化车型图片布局
     */
    private void initAdLayout() {
        mGradeAndAdLayout = fragmentRootView.findViewById(R.id.user_info_ad_layout);

        mHaveAdLayout = fragmentRootView.findViewById(R.id.have_ad_layout);

        mGrader = fragmentRootView.findViewById(R.id.img_medal);

        // The badge image and the grader text below both open HonorActivity with plain
        // startActivity, so returning from it does not reload anything.
        mGrader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HonorActivity.class);
                startActivity(intent);
            }
        });

        mAds01 = fragmentRootView.findViewById(R.id.img_ads01);
        mAds02 = fragmentRootView.findViewById(R.id.img_ads02);
        mAds03 = fragmentRootView.findViewById(R.id.img_ads03);
        // Fixed length of three, one entry per ad view in the layout.
        imgAds = new AdImageView[3];
        imgAds[0] = mAds01;
        imgAds[1] = mAds02;
        imgAds[2] = mAds03;

        mGraderCarlist = fragmentRootView.findViewById(R.id.grader_car_txt);

        carouselImagePager = fragmentRootView.findViewById(R.id.ads_carouse_layout);


        mGraderCarlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HonorActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 初始化用户信息
     */
    private void initUserPropertyView() {
        mPropertyLayout = fragmentRootView.findViewById(R.id.layout_property);
        mProperty = fragmentRootView.findViewById(R.id.txt_property);

        mCommentLayout = fragmentRootView.findViewById(R.id.layout_comment);
        mCommentCount = fragmentRootView.findViewById(R.id.txt_comment_count);

        mBonusLayout = fragmentRootView.findViewById(R.id.layout_bonus);
        mBonus = fragmentRootView.findViewById(R.id.txt_bouns);
    }

    /**
     * 初始化各功能菜单
     */
    private void initItemsView() {
        mLayoutMessage = fragmentRootView.findViewById(R.id.owner_message_layout);
        txtMsgCount = fragmentRootView.findViewById(R.id.txt_msg_count);

        mLayoutCollect = fragmentRootView.findViewById(R.id.owner_collect_layout);
        mLayoutCollect.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The analytics event is counted before navigating, under the category and label
                // passed here.
                UMengConstants.addUMengCount("v440_userCenter", "个人中心_收藏");
                ControlJumpPage.collectionActivity(getActivity());
            }
        });

        mLayoutJxNm = fragmentRootView.findViewById(R.id.owner_jx_name_layout);
        mLayoutBuyTime = fragmentRootView.findViewById(R.id.owner_buy_time_layout);
        mLayoutOrderList = fragmentRootView.findViewById(R.id.order_list_layout);
        mLayoutSetting = fragmentRootView.findViewById(R.id.owner_setting_layout);
        mLayoutSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_userCenter", "个人中心_设置");
                // Passes the fragment as well as the activity, unlike the other ControlJumpPage
                // calls in this class.
                ControlJumpPage.SettingMainActivity(TabMeFragment.this, getActivity());
            }
        });
    }

    /***************************************************************************************************
     *
     *                   生命周期
     *
     ****************************************************************************************************/

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // getView is null before onCreateView and after onDestroyView. Otherwise the root becomes
        // GONE when the menu is not visible, so a hidden tab takes no layout space.
        if (getView() == null) {
            return;
        }
        getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Logged-in users get a full presenter load, whose success callback showMeInfoSuccess
        // itself ends in initUiData. Logged-out users get only a local redraw from Storage.
        if (!isPrepared) {
            return;
        }

        if (Storage.isLoginedUser()) {
            initData();
        } else {
            initUiData();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }


    /**
     * 初始化UI界面
     */
    private void initUiData() {
        // A null titleLayout means initUserHeader has not run yet, so the method returns before
        // touching any view.
        if (titleLayout == null) {
            return;
        }
        // Logged in: title and header are shown in hatgreen and the login prompt is hidden. Logged
        // out: title and header are hidden, the prompt is shown, and the grader text replaces the
        // ad slots.
        if (Storage.isLoginedUser()) {
            titleLayout.setVisibility(View.VISIBLE);
            titleLayout.setBackgroundColor(getResources().getColor(R.color.hatgreen));

            headerLayout.setVisibility(View.VISIBLE);
            headerLayout.setBackgroundColor(getResources().getColor(R.color.hatgreen));
            unloginheaderLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.GONE);

            unloginheaderLayout.setVisibility(View.VISIBLE);
            unloginheaderLayout.setBackgroundColor(getResources().getColor(R.color.hatgreen));
            headerLayout.setVisibility(View.GONE);
            showGraderCarList();

        }

        // Listeners are set again on every call, and each one replaces the earlier listener on the
        // same view. All of them except the comment entry first pass ControlJumpPage.isLogined
        // with "meui"; the comment entry opens the pending-comment page directly.
        mPropertyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlJumpPage.isLogined(getActivity(), "meui")) {
                    Intent intent = new Intent(getActivity(), PersonPerpertyActivity.class);
                    startActivity(intent);
                }
            }
        });
        mBonusLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ControlJumpPage.isLogined(getActivity(), "meui")) {
                    Intent intent = new Intent(getActivity(), MyBonusActivity.class);
                    startActivity(intent);
                }
            }
        });
        mLayoutJxNm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (ControlJumpPage.isLogined(getActivity(), "meui")) {
                    UMengConstants.addUMengCount("v440_userCenter", "个人中心_驾校");
                    ControlJumpPage.myJxCompanyActivity(getActivity());
                }
            }
        });

        mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlJumpPage.waitCommentPage(mActivity);
            }
        });

        mLayoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ControlJumpPage.isLogined(getActivity(), "meui")) {
                    UMengConstants.addUMengCount("v440_userCenter", "个人中心_我的消息");
                    Intent intent = new Intent(getActivity(), MessageActivity.class);
                    startActivityForResult(intent, MESSAGE_REQ_CODE);
                }

            }
        });

        // The name uses the real name when present; TextUtils.isEmpty is also true for null, so a
        // missing real name falls back to the nickname.
        imgHeader.setImageUrl(Storage.getHeaderImageUrl());
        if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
            txtname.setText(Storage.getLoginRealname());
        } else {
            txtname.setText(Storage.getNickname());
        }

        // Rebinds the role-dependent listeners with the role currently stored, so they follow the
        // role at the last redraw.
        showRoleView(Storage.getRole());
    }

    /**
     * Asks the presenter for all page data; before onCreateView the presenter is null and the call
     * does nothing.
     */
    private void initData() {
        if (mTabMePresenter != null) {
            mTabMePresenter.loadAllData(mActivity);
        }
    }

    private void initUnloginData() {
        if (mTabMePresenter != null) {
            mTabMePresenter.loadUnLoginData(mActivity);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters through the context saved in onAttach, pairing with the registration on the
        // host activity in onCreate.
        mActivity.unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Clears the spinner at once; while the presenter loads, isRefreshView can turn it on and
        // off again.
        mRefreshLayout.setRefreshing(false);
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so returning with any listed request code reloads, even after
        // a cancelled screen.
        if (requestCode == LOGIN_REQCODE
                || requestCode == USER_DETAIL_REQCODE
                || requestCode == 210
                || requestCode == MESSAGE_REQ_CODE
                || requestCode == CONFIRM_STUDENT_REQ_CODE
                || requestCode == USER_CENTER_REQCODE) {
            initData();
        }
    }


    @Override
    public void isRefreshView(boolean isRefrseh) {
        // Guards calls that arrive before the refresh layout has been bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(isRefrseh);
        }
    }

    @Override
    public void showPersonInfo() {
        // Redraws the header and menu from Storage only, with no network request.
        initUiData();
    }

    /**
     * role is captured by the listeners below. Buy-time and order-list first check login, then
     * allow only ROLE_STUDENT; any other role gets the not-student toast. The order list opens
     * with argument 0.
     */
    private void showRoleView(final int role) {

        mLayoutBuyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ControlJumpPage.isLogined(getActivity(), "meui")) {
                    if (role == SystemParams.ROLE_STUDENT) {
                        ControlJumpPage.buyTimeActivity(getActivity());
                    } else {
                        ToastUtils.showMessage(getActivity(), getResources().getString(R.string.not_student_hint), true);
                    }
                }


            }
        });

        mLayoutOrderList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ControlJumpPage.isLogined(getActivity(), "meui")) {
                    if (role == SystemParams.ROLE_STUDENT) {
                        ControlJumpPage.orderlistActivity(getActivity(), 0);
                    } else {
                        ToastUtils.showMessage(getActivity(), getResources().getString(R.string.not_student_hint), true);
                    }
                }

            }
        });

        mImgRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Student shows one toast and confirming shows another. Any other role value opens
                // identity verification for a result, and CONFIRM_STUDENT_REQ_CODE then reloads on
                // return.
                if (role == SystemParams.ROLE_STUDENT) {
                    ToastUtils.showMessage(getActivity(), getResources().getString(R.string.student_role_text));
                } else if (role == SystemParams.ROLE_STUDENT_CONFIRM) {
                    ToastUtils.showMessage(getActivity(), getResources().getString(R.string.student_role_confirming_text));
                } else {
                    Intent intent = new Intent(getActivity(), StudentIdentifyInfoActivity.class);
                    startActivityForResult(intent, CONFIRM_STUDENT_REQ_CODE);
                }
            }
        });
    }

    @Override
    public void showAdView(AdsVersionBean data) {
        // Null data, or a non-null ad list of size 0, falls back to the grader text. Data whose
        // list is null skips that branch and goes to the carousel.
        if (data == null || (data != null && data.getAdlist() != null && data.getAdlist().size() == 0)) {
            showGraderCarList();
            return;
        }
        if (carouselImagePager != null) {
            carouselImagePager.setAdsData(data, adsType);
        }
    }

    /**
     * 广播监听网络变化
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only connectivity changes act here. Ads load only when NetUtil reports a network,
            // the user is logged in and the presenter exists; reconnecting while logged out does
            // nothing.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                if (NetUtil.CheckNetState() && Storage.isLoginedUser() && mTabMePresenter != null) {
                    mTabMePresenter.getAdData(mActivity);

                }
            }
        }
    };

    @Override
    public void errorLayoutHide() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Hands outState and the host activity to the third-party auth controller singleton after
        // the normal state save.
        ThirdAuthController.getInstance().onSaveInstanceState(getActivity(), outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The auth controller is told to clean up along with the view, not with the fragment.
        ThirdAuthController.getInstance().onDestory(getActivity());
    }

    @Override
    public void finishActivity() {

    }


    @Override
    public void onstartForWx() {
        // The dialog stays up from the start of WeChat authorization until one of the three
        // closing callbacks runs.
        SocializeUtils.safeShowDialog(dialog);
    }

    @Override
    public void onCompleteForWx() {
        SocializeUtils.safeCloseDialog(dialog);
        // After authorization, the presenter logs in with the union id read from Storage at this
        // moment, so it uses whatever value is stored then.
        mTabMePresenter.thirdLogin(getActivity(), Storage.getWxUnionId());
    }

    @Override
    public void onErrorForWx(Throwable throwable) {
        SocializeUtils.safeCloseDialog(dialog);
        // The error toast puts the throwable's message after the failure prefix; cancel shows a
        // short fixed toast.
        ToastUtils.showMessage(getActivity(), "失败：" + throwable.getMessage());
    }

    @Override
    public void onCancelForWx() {
        SocializeUtils.safeCloseDialog(dialog);
        ToastUtils.showMessage(getActivity(), "取消了");
    }

    @Override
    public void register() {
        // Opens the WeChat binding registration page through ControlJumpPage.
        ControlJumpPage.wxBindingRegister(getActivity());
    }

    @Override
    public void showMeInfoSuccess(MePageBean data) {
        imgHeader.setImageUrl(data.getHeadimageurl());
        txtname.setText(data.getName());

        // The remaining hours value is wrapped in a label and a minutes unit, so 90 displays as
        // "剩余学时：90分钟".
        txtClassTime.setText("剩余学时：" + data.getRemainHours() + "分钟");
        txtClassName.setText(data.getClassName());
        txtStudyStatus.setText(data.getStudystatus());
        mGrader.setImageUrl(data.getCarLevel());
        // When the stored login user id is 0, the badge gets the local default drawable and the ad
        // slots give way to the grader text.
        if (Storage.getLoginUserid() == 0) {
            mGrader.setDefaultImage(getResources().getDrawable(R.drawable.shuanxing));
            showGraderCarList();
        }

        int newCount = data.getNewsCount();

        // The unread badge is capped: 150 shows "99", 5 shows "5", and 0 or a negative count hides
        // it.
        if (newCount > 0) {
            txtMsgCount.setVisibility(View.VISIBLE);
            if (newCount > 99) {
                txtMsgCount.setText("99");
            } else {
                txtMsgCount.setText(newCount + "");
            }
        } else {
            txtMsgCount.setVisibility(View.GONE);
        }
        int role = data.getRole();
        // Picks the verification icon for each of the three known roles; any other value keeps the
        // icon already shown.
        if (role == SystemParams.ROLE_NOT_STUDENT) {
            mImgRole.setImageResource(R.mipmap.unauthenticate);
        } else if (role == SystemParams.ROLE_STUDENT_CONFIRM) {
            mImgRole.setImageResource(R.mipmap.authenticating);
        } else if (role == SystemParams.ROLE_STUDENT) {
            mImgRole.setImageResource(R.mipmap.authenticated);
        }

        // Numbers are turned into text by concatenating with an empty string.
        mBonus.setText(data.getPoints() + "");
        //我的广告收益
        mProperty.setText(data.getProfit() + "");
        //待评论
        mCommentCount.setText(data.getPendEvaluateCount() + "");
        // Ends with initUiData, which resets visibility and listeners and sets the avatar and name
        // from Storage, replacing the values taken from data above.
        initUiData();
    }

    @Override
    public void showMeInfoFailure(String msg) {
        ToastUtils.showMessage(mActivity, msg);
    }




    /**
     * 不显示广告
     */
    private void showGraderCarList() {
        // Shows the grader text; the first two slots become INVISIBLE and keep their space, while
        // the third becomes GONE.
        mGraderCarlist.setVisibility(View.VISIBLE);
        imgAds[0].setVisibility(View.INVISIBLE);
        imgAds[1].setVisibility(View.INVISIBLE);
        imgAds[2].setVisibility(View.GONE);

    }

    /**
     * 按广告数量显示广告位
     *
     * @param size 广告数量
     */
    private void showAds(int size) {
        // Hides the grader text and shows as many slots as size for 1 to 3. Any other size, such
        // as 0 or 4, only hides the text and leaves the slots as they were.
        mGraderCarlist.setVisibility(View.GONE);
        switch (size) {
            case 1:
                imgAds[0].setVisibility(View.VISIBLE);
                imgAds[1].setVisibility(View.GONE);
                imgAds[2].setVisibility(View.GONE);
                break;
            case 2:
                imgAds[0].setVisibility(View.VISIBLE);
                imgAds[1].setVisibility(View.VISIBLE);
                imgAds[2].setVisibility(View.GONE);
                break;
            case 3:
                imgAds[0].setVisibility(View.VISIBLE);
                imgAds[1].setVisibility(View.VISIBLE);
                imgAds[2].setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Error and success messages both go through ToastUtils; the success call passes an extra
        // true flag.
        ToastUtils.showMessage(mActivity, msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        ToastUtils.showMessage(mActivity, msg, true);
    }

    @Override
    public void refreshUIAndData() {
        // Reloads all data through the same path as pull-to-refresh, without touching the spinner.
        initData();
    }


}
