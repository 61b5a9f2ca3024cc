/*
 * Runs the car-booking tab of MainActivity as the view half of an MVP pair. initView finds and
 * wires the widgets, then initData creates a BookcarPresenterImpl; user actions go to that
 * presenter, and it calls back through the IBookCarMainView methods to fill in the coach card,
 * date strip, time grid, ads and gate pages. A booking starts when the order button disables
 * itself and calls bookCar; the confirmation dialog then runs bookCarExecute with the current
 * mTeacherId. Activities started for a result, connectivity changes and in-app notice broadcasts
 * all lead back to loadMainInfo to reload the page.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.MyGridView;
import com.norvino.xcbstudent.common.view.MyHorizontalScrollView;
import com.norvino.xcbstudent.common.view.RatingBar;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.IntervalListItemForBook;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.TeacherInfoForBook;
import com.norvino.xcbstudent.mvp.presenter.bookcar.BookcarPresenterImpl;
import com.norvino.xcbstudent.mvp.presenter.bookcar.IBookcarPresenter;
import com.norvino.xcbstudent.mvp.view.recordcar.RecordEvaluteActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StudentIdentifyInfoActivity;
import com.norvino.xcbstudent.ui.activity.TeacherHistoryCommentActivity;
import com.norvino.xcbstudent.ui.bean.NoticePageBean;
import com.norvino.xcbstudent.ui.bean.OrderCarDateBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.UITools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class TabBookCarFragment extends BaseFragment implements IBookCarMainView{
    private MainActivity mActivity;
    /**
     * Request codes for the activities this fragment starts for a result. onActivityResult checks
     * only the request code, so the paired result codes are not consulted here.
     */
    public static final int CONFIRM_TEACHER_REQ_CODE = 100;
    public static final int CONFIRM_TEACHER_RESULT_CODE = 101;
    public static final int NO_AUTH_STUDENT_REQ_CODE = 200;
    public static final int NO_AUTH_STUDENT_RESULT_CODE = 201;
    public static final int RECORD_REQ_CODE = 300;
    public static final int RECORD_RESULT_CODE = 301;
    public static final int RECORD_EVALUATE_REQ_CODE = 400;
    public static final int RECORD_EVALUATE_RESULT_CODE = 401;
    public static final int TEACHER_DETAIL_REQ_CODE = 500;
    public static final int TEACHER_DETAIL_RESULT_CODE = 501;
    public static final int INIT_TEACHER_REQ_CODE = 600;
    public static final int INIT_TEACHER_RESULT_CODE = 601;

    /**
     * Root inflated in onCreateView. Every findViewById in the init helpers goes through it, so
     * they can only run after onCreateView, which onViewCreated ensures.
     */
    private View fragmentRootView;

    private LinearLayout mLayoutBookRecord;
    private ScrollSwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout mOrderInfoByTeacher;
    private RemoteSelectableRoundedImageView imgHeader;
    private LinearLayout layoutChangeTeacher;
    private TextView txtName;
    private TextView txtAge;
    private TextView txtCarCard;
    private RatingBar layoutStar;
    private LinearLayout layoutTeacherPhone;
    private TextView coachComment;
    private ImageView mNotificationBtn;
    /**
     * Notice dialog last built by createDialog; destoryDialog dismisses it in onDestroy.
     */
    private Dialog mDialog;
    /**
     * Set from the notiBean extra on every broadcast received, connectivity ones included, so it
     * can become null again; createDialog reads it.
     */
    private NoticePageBean noticePageBean = null;

    private RelativeLayout mBookLogicError;
    private TextView mBookErrorText;
    private Button mBookErrorAction;

    private AdsCommView adCommBarLayout;
    private AHErrorLayout mErrorLayout;

    //预约时间相关
    private MyHorizontalScrollView mHorizontalScrollView;
    private MyGridView gridViewOrderTime;
    private Button btnOrder;
    /**
     * Index of the date last tapped in the horizontal strip, 0 until a tap. initBookDateListView
     * reapplies it, so a rebuilt date adapter keeps the same day selected.
     */
    private int currentIndex = 0 ;

    private BookCarDateAdapter mDateAdapter;
    private BookIntervalTimeAdapter mBookCarIntervalTimeAdapter;
    private List<OrderCarDateBean> mDateDatas;
    private IBookcarPresenter mBookcarPresenter;
    /**
     * Ad category, set in onCreate before initData builds the presenter with it, and passed again
     * on each ad reload.
     */
    private String adsType;
    private String adsUrl;
    /**
     * Whether the current ad is closed; resetAdData puts it back to false each time the tab
     * becomes menu-visible.
     */
    private boolean isCloseCurrentAdFlag = false;

    private RelativeLayout mRangeTimeLayout;
    private AHErrorLayout mGridViewErrorLayout;
    private TextView mTxtRangeTime;
    /**
     * Stays false until the first menu-visible call made after the presenter exists. That first
     * call only flips it and does not call loadMainInfo; each later visible call does.
     */
    private boolean isFirstCreate = false;
    /**
     * Current coach id, 0 until showTeacherInfoData runs. It is read at click time by the
     * change-teacher, comment-history and booking-confirm actions.
     */
    private int mTeacherId  = 0 ;

    /**
     * Stores position in the argument bundle under "position". The fragment is built with the
     * no-argument constructor, so the arguments survive recreation by the framework.
     */
    public static TabBookCarFragment instantiation(int position) {
        TabBookCarFragment f = new TabBookCarFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity: attaching it to any other host throws
        // ClassCastException. mActivity then serves as the Context for dialogs, intents and
        // presenter calls, and provides selectPageTab.
        mActivity = (MainActivity) context ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction("com.norvino.xcbstudent.msg.plyload.action");
        // The receiver is registered on the activity here and unregistered in onDestroy. It
        // therefore listens for the whole fragment lifetime, not only while the view exists or the
        // tab is shown.
        ContextCompat.registerReceiver(mActivity, mBroadcastReceiver, filter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
        adsType = "lookcar";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        fragmentRootView = inflater.inflate(R.layout.tab_book_car_main, container, false);
        return fragmentRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first because presenter callbacks use the widgets it finds. Listeners
        // set in initView read mBookcarPresenter only when clicked, and initData has set it by
        // then.
        initView();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The ad carousel turns only while the tab is visible to the user. Both helpers do nothing
        // until initAdView has found the ad view.
        if(isVisibleToUser){
            startAdsTurning();
        } else{
            endAdsTurning();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Hides the whole root while this tab is not the menu-visible page. getView is null before
        // onCreateView, hence the check.
        if (getView() != null) {
            getView().setVisibility(menuVisible? View.VISIBLE : View.GONE);
        }
        if(!menuVisible){
            endAdsTurning();
        } else{
            // Becoming visible always resets the close flag and reloads ads. Main info is reloaded
            // only from the second visible call on, and never before initData has created the
            // presenter.
            resetAdData();
            if(mBookcarPresenter != null) {
                if(!isFirstCreate){
                    isFirstCreate = true ;
                } else{
                    mBookcarPresenter.loadMainInfo(mActivity);
                }
            }
        }
    }


    private void initView() {
        swipeRefreshLayout = (ScrollSwipeRefreshLayout) fragmentRootView.findViewById(R.id.order_swipe_container);
        swipeRefreshLayout
                .setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                UMengConstants.addUMengCount("v440_bookCar", "快速约车_下拉刷新");
                // The spinner is switched on here; setRefresh is the path through which the
                // presenter turns it off again.
                swipeRefreshLayout.setRefreshing(true);
                   mBookcarPresenter.loadMainInfo(mActivity);
            }
        });
        mNotificationBtn = (ImageView) fragmentRootView.findViewById(R.id.order_car_notication);
        mNotificationBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.bookcarNotificationActivity(getActivity());
            }

        });
        // Each helper finds and wires its own group of widgets. Ad turning has no effect until
        // initAdView has run.
        initErrorLayoutView();
        initTeacherInfoView();
        initAdView();
        initBookTimeView();
        initBookLogicError();
    }

    @Override
    public void showLogicErrorPage(boolean isVisible) {
        // Both branches dismiss the whole-page overlay, so the loading or network-error state
        // never stays on top of either the gate page or the main content.
        if(isVisible){
            mBookLogicError.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
            mErrorLayout.dismiss();
        } else{
            mBookLogicError.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            mErrorLayout.dismiss();
        }
    }

    private void initBookLogicError() {
        mBookLogicError = (RelativeLayout)fragmentRootView.findViewById(R.id.book_car_error);
        mBookErrorText = (TextView)fragmentRootView.findViewById(R.id.book_car_error_txt);
        mBookErrorAction = (Button)fragmentRootView.findViewById(R.id.book_car_error_button);
    }

    /**
     * Creates the presenter with this view and the ad category, then asks it to start with the
     * activity as context.
     */
    private void initData(){
        mBookcarPresenter = new BookcarPresenterImpl(this,adsType);
        mBookcarPresenter.initData(mActivity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel on resume; setUserVisibleHint and setMenuVisibility are what stop
        // it.
        startAdsTurning();
    }

    /**
     * Whole-page overlay states: LOADING here and NETWORK_ERROR below. hideLoading or
     * showLogicErrorPage dismiss them, and tapping the overlay retries the main load.
     */
    @Override
    public void showLoading() {
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
    }

    @Override
    public void showErrorLayout() {
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
    }

    @Override
    public void hideLoading() {
        mErrorLayout.dismiss();
    }

    @Override
    public void initAdsData(AdsVersionBean adsBean, String adsType) {
        adCommBarLayout.setAdsData(adsBean,adsType);
    }

    @Override
    public void errorAdsData() {
        // When loading ads fails, the ad view is asked for its cached data using adsUrl. The null
        // check covers failures reported before initAdView has run.
        if(adCommBarLayout != null) {
            adCommBarLayout.getCacheDataForAds(adsUrl);
        }
    }

    @Override
    public void startAdsTurning() {
        if(adCommBarLayout != null){
            adCommBarLayout.startTurning();
        }
    }

    @Override
    public void endAdsTurning() {
        if(adCommBarLayout != null){
            adCommBarLayout.stopTurning();
        }
    }

    private void initErrorLayoutView() {
        mErrorLayout = (AHErrorLayout)fragmentRootView.findViewById(R.id.error_status);
        mErrorLayout.setOnLayoutClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mBookcarPresenter.loadMainInfo(mActivity);
            }
        });
    }

    private void initTeacherInfoView(){
        mOrderInfoByTeacher = (RelativeLayout) fragmentRootView.findViewById(R.id.order_info_by_teacher);
        imgHeader = (RemoteSelectableRoundedImageView) fragmentRootView.findViewById(R.id.order_teacher_header);
        txtName = (TextView) fragmentRootView.findViewById(R.id.order_teacher_name);
        txtAge = (TextView) fragmentRootView.findViewById(R.id.order_coach_year);
        txtCarCard = (TextView) fragmentRootView.findViewById(R.id.order_teacher_carnum);
        layoutStar = (RatingBar) fragmentRootView.findViewById(R.id.order_teacher_layout_star);
        layoutTeacherPhone = (LinearLayout) fragmentRootView.findViewById(R.id.layout_call_phone);
        layoutChangeTeacher = (LinearLayout) fragmentRootView.findViewById(R.id.layout_change_teacher);
        // fromPageKey tells SelectTeacherActivity where it was opened from. It is 3 here, sent
        // with the current teacher id; it is 2 from choiceCoachForBookView and 1 from initNoCoach,
        // and neither of those sends a teacher id.
        layoutChangeTeacher.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_bookCar", "快速约车_更换教练");
                Intent intent = new Intent(mActivity,SelectTeacherActivity.class);
                intent.putExtra("teacherId",mTeacherId);
                intent.putExtra("fromPageKey",3);
                startActivityForResult(intent, CONFIRM_TEACHER_REQ_CODE);
            }
        });
        coachComment = (TextView) fragmentRootView.findViewById(R.id.coach_comment_record);
        coachComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TeacherHistoryCommentActivity.class);
                // The extra key here is "teacherid", all lowercase, unlike the "teacherId" sent to
                // SelectTeacherActivity.
                intent.putExtra("teacherid",mTeacherId);
                startActivityForResult(intent,TEACHER_DETAIL_REQ_CODE);
            }
        });
        mLayoutBookRecord = (LinearLayout) fragmentRootView.findViewById(R.id.layout_record_book);
        mLayoutBookRecord.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(mActivity, BookRecordListActivity.class);
                // Returning from the record list triggers a reload through RECORD_REQ_CODE.
                startActivityForResult(intent, RECORD_REQ_CODE);
            }
        });
    }

    private void initAdView(){
        adCommBarLayout = (AdsCommView) fragmentRootView.findViewById(R.id.ad_common_bar_layout);
        // The ad view starts with the close flag as held here, which is false on first creation.
        adCommBarLayout.setCloseCurrentAds(isCloseCurrentAdFlag);
    }

    private void initBookTimeView() {
        mRangeTimeLayout = (RelativeLayout)fragmentRootView.findViewById(R.id.book_time_range_layout);
        mGridViewErrorLayout = (AHErrorLayout)fragmentRootView.findViewById(R.id.gridview_error_status);
        // Retrying on the time-grid overlay reloads only the interval list, not the whole page.
        mGridViewErrorLayout.setOnLayoutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookcarPresenter.intervalTimeList(mActivity);
            }
        });
        mHorizontalScrollView = (MyHorizontalScrollView)fragmentRootView.findViewById(R.id.order_date_scrollview);
        UITools.elasticPadding(mHorizontalScrollView, 300);
        mHorizontalScrollView.setOnItemClickListener(new MyHorizontalScrollView.OnItemClickListener() {

            @Override
            public void onClick(View view, int index) {
                // The tapped index is stored before that date's intervals are requested, so a
                // later initBookDateListView restores the same selection.
                currentIndex  = index;
                mBookcarPresenter.intervalTimeForDate(mActivity,index);
            }
        });

        gridViewOrderTime = (MyGridView) fragmentRootView.findViewById(R.id.gridview_order_time);
        btnOrder = (Button) fragmentRootView.findViewById(R.id.btn_order);
        btnOrder.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                //点击预约按钮预约不可点击
                enableOrderBtn(false);
                // The button is disabled before the request so repeated taps cannot start a second
                // booking. The cancel buttons of the order-time, relogin and should-evaluate
                // dialogs enable it again.
                mBookcarPresenter.bookCar(mActivity);
            }
        });

        mTxtRangeTime = (TextView)fragmentRootView.findViewById(R.id.range_time_txt);
    }

    @Override
    public void setHintView(String timeRange) {
        String strEveryDay = mActivity.getResources().getString(R.string.book_time_range_everyday);
        String[] timeArray =  StringUtil.getArrayFromSplit(timeRange);
        // This needs at least two parts, both whole hours; with fewer parts the text is left as it
        // was. A non-numeric part makes Integer.parseInt throw NumberFormatException. Example:
        // parts "8" and "18" become "08:00" and "18:00", because the "00" pattern pads single
        // digits to two.
        if(timeArray != null && timeArray.length > 1){
            final DecimalFormat df =  new DecimalFormat();
            df.applyPattern("00");
            int startTime = Integer.parseInt(timeArray[0]);
            int endTime = Integer.parseInt(timeArray[1]);

            String startTimeStr = df.format(startTime) +":00";
            String endTimeStr = df.format(endTime) +":00";
            mTxtRangeTime.setText(String.format(strEveryDay,startTimeStr,endTimeStr));
        }
    }

    /**
     * Back and outside touches cannot dismiss this dialog; only its buttons close it, and cancel
     * does nothing further. The number goes unchanged into a tel: URI.
     */
    private void createPhoneDialog(final String phone) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("呼叫");
        builder.setMessage(phone);
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL places the call without a dialer step. It needs the CALL_PHONE
                // permission; without it the dialer opens with the number.
                Intent it = new Intent(EasyPermissions.hasPermissions(mActivity, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(it);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    @Override
    public void showTeacherInfoData(final TeacherInfoForBook teacherInfo) {
        txtName.setText(teacherInfo.getTeacherName());
        int age = teacherInfo.getTeachAge();
        // A teaching age of 0 is shown as unknown rather than as zero years.
        if (age == 0) {
            txtAge.setText("教龄: " + "未知");
        } else {
            txtAge.setText("教龄: " + age);
        }
        String headImage = teacherInfo.getHeadImage();
        // A null or empty image URL falls back to the bundled default header.
        if (!TextUtils.isEmpty(headImage)) {
            imgHeader.setImageUrl(headImage);
        } else {
            imgHeader.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.default_header));
        }
        String licensePlateNum = teacherInfo.getLicensePlate();
        // An empty or null plate shows the not-set placeholder inside the same formatted string.
        if(TextUtils.isEmpty(licensePlateNum)){
            txtCarCard.setText(getResources().getString(R.string.coach_car_card, "未设置"));
        }else{
            txtCarCard.setText(getResources().getString(R.string.coach_car_card, licensePlateNum));
        }
        layoutStar.setStar(teacherInfo.getStarLevel());
        final String phone = teacherInfo.getPhone();
        // The listener is replaced on every call and captures this call's phone, so a tap always
        // uses the latest coach's number. An empty number only shows a toast.
        layoutTeacherPhone.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                if (!TextUtils.isEmpty(phone)) {
                    createPhoneDialog(phone);
                } else {
                    ToastUtils.showMessage(getActivity(), "暂无联系方式", true);
                }
            }
        });
        // The id is updated last, and the actions that need it read it only when tapped.
        mTeacherId = teacherInfo.getTeacherId();
    }

    @Override
    public void setRefresh(boolean refresh) {
        swipeRefreshLayout.setRefreshing(refresh);
    }

    @Override
    public void showLoadingTimeDuration() {
        // While intervals load, the grid is hidden behind the loading overlay, but the range text
        // and order button stay visible.
        mGridViewErrorLayout.setErrorType(AHErrorLayout.LOADING);
        gridViewOrderTime.setVisibility(View.GONE);
        showRangeTimeAndOrderBtn(true);
    }

    @Override
    public void showErrorTimeDuration(String errorStr) {
        // On an interval error the message takes the grid's place, and the range text and order
        // button are hidden so nothing can be booked.
        mGridViewErrorLayout.setErrorType(AHErrorLayout.MESSAGE);
        mGridViewErrorLayout.setErrorMessage(errorStr);
        gridViewOrderTime.setVisibility(View.GONE);
        showRangeTimeAndOrderBtn(false);
    }

    private void showRangeTimeAndOrderBtn(boolean visible){
        if(visible){
            mRangeTimeLayout.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
        } else{
            mRangeTimeLayout.setVisibility(View.GONE);
            btnOrder.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideTimeDuration() {
        // Reverses both loading and error states: shows the grid, dismisses its overlay and shows
        // the range text and order button.
        gridViewOrderTime.setVisibility(View.VISIBLE);
        mGridViewErrorLayout.dismiss();
        showRangeTimeAndOrderBtn(true);
    }

    @Override
    public void identificationStudentView() {
        // Each gate view reuses the single error page. It sets the text and button label, installs
        // a new click listener in place of the previous gate's, then hides the main content
        // through showLogicErrorPage(true). Here the button opens student identification, and
        // returning from it reloads main info.
        mBookLogicError.setVisibility(View.VISIBLE);
        mBookErrorText.setText(getResources().getString(R.string.book_car_identification_student));
        mBookErrorAction.setVisibility(View.VISIBLE);
        mBookErrorAction.setText(getResources().getString(R.string.book_car_identification_student_button));
        mBookErrorAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,StudentIdentifyInfoActivity.class);
                startActivityForResult(intent,NO_AUTH_STUDENT_REQ_CODE);
            }
        });
        showLogicErrorPage(true);
    }

    @Override
    public void identificationingStudentView() {
        mBookLogicError.setVisibility(View.VISIBLE);
        // In the waiting-for-verification state the button only retries the main load.
        mBookErrorText.setText(getResources().getString(R.string.book_car_applyed_wait_verify));
        mBookErrorAction.setVisibility(View.VISIBLE);
        mBookErrorAction.setText(getResources().getString(R.string.book_car_applyed_wait_verify_button));
        mBookErrorAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookcarPresenter.loadMainInfo(mActivity);
            }
        });
        showLogicErrorPage(true);
    }

    @Override
    public  void changeCoachWaitVerifyView() {
        mBookLogicError.setVisibility(View.VISIBLE);
        // Coach-change-pending state; the button again only retries the main load.
        mBookErrorText.setText(getResources().getString(R.string.book_car_change_coach_wait_verify));
        mBookErrorAction.setVisibility(View.VISIBLE);
        mBookErrorAction.setText(getResources().getString(R.string.book_car_change_coach_wait_verify_button));
        mBookErrorAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookcarPresenter.loadMainInfo(mActivity);
            }
        });
        showLogicErrorPage(true);
    }

    @Override
    public void gradeOneLimitedView() {
        mBookLogicError.setVisibility(View.VISIBLE);
        // Grade-one-limited state; the button again only retries the main load.
        mBookErrorText.setText(getResources().getString(R.string.book_car_grade_one_limited_hint));
        mBookErrorAction.setVisibility(View.VISIBLE);
        mBookErrorAction.setText(getResources().getString(R.string.book_car_grade_one_limited_hint_button));
        mBookErrorAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mBookcarPresenter.loadMainInfo(mActivity);
            }
        });
        showLogicErrorPage(true);
    }

    @Override
    public void choiceCoachForBookView() {
        mBookLogicError.setVisibility(View.VISIBLE);
        // The button opens coach selection with fromPageKey 2 under CONFIRM_TEACHER_REQ_CODE, and
        // returning from it reloads main info.
        mBookErrorText.setText(getResources().getString(R.string.book_car_coach_rechoice));
        mBookErrorAction.setVisibility(View.VISIBLE);
        mBookErrorAction.setText(getResources().getString(R.string.book_car_coach_rechoice_button));
        mBookErrorAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,SelectTeacherActivity.class);
                intent.putExtra("fromPageKey",2);
                startActivityForResult(intent, CONFIRM_TEACHER_REQ_CODE);
            }
        });
        showLogicErrorPage(true);
    }

    @Override
    public void initNoCoach() {
        mBookLogicError.setVisibility(View.VISIBLE);
        mBookErrorText.setText(getResources().getString(R.string.book_car_coach_init_choice));
        mBookErrorAction.setVisibility(View.VISIBLE);
        mBookErrorAction.setText(getResources().getString(R.string.book_car_coach_rechoice_button));
        mBookErrorAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,SelectTeacherActivity.class);
                intent.putExtra("fromPageKey",1);
                startActivityForResult(intent, INIT_TEACHER_REQ_CODE);
            }
        });
        showLogicErrorPage(true);
        // Besides wiring the button, this opens coach selection straight away, leaving the gate
        // page behind it to fall back on.
        Intent intent = new Intent(mActivity,SelectTeacherActivity.class);
        intent.putExtra("fromPageKey",1);
        startActivityForResult(intent, INIT_TEACHER_REQ_CODE);
    }

    @Override
    public void hideErrorView() {
        // Hides only the gate page. Unlike showLogicErrorPage(false), it leaves
        // swipeRefreshLayout's visibility and the overlay as they are.
        mBookLogicError.setVisibility(View.GONE);
    }

    @Override
    public void showReloginInfoDailog(String message) {
        createBookErrorDialog(message);
    }


    @Override
    public void initBookDateListView(ArrayList<OrderCarDateBean> datas){
        //之前有多次初始化的时候,这里重新设置一下adapter
        mDateAdapter = new BookCarDateAdapter(mActivity,datas);
        // Each call replaces the old adapter with a new one. setIndexView then reselects
        // currentIndex, which is 0 until a date has been tapped.
        mHorizontalScrollView.initDatas(mDateAdapter);
        mHorizontalScrollView.setIndexView(currentIndex);
    }

    @Override
    public void initIntervalTimeGridView(int leaveState, ArrayList<IntervalListItemForBook> itemList,
                                         String examCourse,BookIntervalTimeAdapter.OnSelOnClickListener selOnClickListener) {
        //初始化adapter 和数据
        mBookCarIntervalTimeAdapter = new BookIntervalTimeAdapter(mActivity,leaveState,itemList,
                examCourse,selOnClickListener);
        // A new adapter is built on every call, carrying the leave state, exam course and selection listener
        // for this load.
        gridViewOrderTime.setAdapter(mBookCarIntervalTimeAdapter);
        // Leave state 1 replaces the grid with the coach-on-leave message and hides the range text and
        // order button. Any other leave state shows the grid.
        if(leaveState == 1){
            showErrorTimeDuration(getResources().getString(R.string.book_car_coach_leave));
        }else{
            gridViewOrderTime.setVisibility(View.VISIBLE);
        }
        // The order button is left disabled whatever the leave state. Only a later enableOrderBtn(true)
        // makes booking possible again.
        enableOrderBtn(false);
    }

    /**
     * Does nothing until initAdView has found the ad view. Otherwise it clears the close flag on
     * both the field and the view before the presenter reloads ads with it, so an ad closed
     * earlier shows again.
     */
    private void resetAdData(){
        if(adCommBarLayout != null){
            isCloseCurrentAdFlag = false;
            adCommBarLayout.setCloseCurrentAds(false);
            mBookcarPresenter.loadAdData(mActivity,isCloseCurrentAdFlag,adsType);
        }
    }

    @Override
    public void showLimitedErrorMsg() {
        ToastUtils.showMessage(mActivity, getResources().getString(R.string.book_car_permission_duration));
    }

    @Override
    public void showSuccessForResult(BookCancelLessionBean data) {

    }

    /**
     * The presenter's number is passed as the format argument of the string resource; the
     * max-duration toast below works the same way.
     */
    @Override
    public void showMinDurationMesg(int limitDate) {
        ToastUtils.showMessage(mActivity,getResources().getString(R.string.book_car_min_duration,limitDate));
    }

    @Override
    public void showMaxDurationMesg(int maxDuration) {
        ToastUtils.showMessage(mActivity,getResources().getString(R.string.book_car_max_duration,maxDuration));
    }

    @Override
    public void showHasEvaluateMsg() {
        // Routes to createShouldEvaluteDialog with the fixed evaluate-first text.
        createShouldEvaluteDialog(getResources().getString(R.string.book_car_should_evaluate_text));
    }

    @Override
    public void showSuccessMsg(String message) {
        ToastUtils.showMessage(mActivity,message,true);
    }

    @Override
    public void showErrorMsg(String message) {
        ToastUtils.showMessage(mActivity,message);
    }

    @Override
    public void enableOrderBtn(boolean isEnable) {
        // The enabled state and the colour change together: hatgreen when enabled,
        // menu_press_color when disabled. The look therefore always matches whether taps are
        // accepted.
        btnOrder.setEnabled(isEnable);
        if(isEnable){
            btnOrder.setBackgroundColor(mActivity.getResources().getColor(R.color.hatgreen));
        }else{
            btnOrder.setBackgroundColor(mActivity.getResources().getColor(R.color.menu_press_color));
        }
    }

    @Override
    public void createOrderTimeDialog() {
        // Not cancelable, so the user must pick a button. Confirm leaves the order button disabled
        // and runs bookCarExecute with the current mTeacherId; cancel re-enables the button, which
        // was disabled when the booking began.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(getResources().getString(R.string.confirm_order_time_dialog_message));
        builder.setTitle(getResources().getString(R.string.confirm_order_time_dialog_title));
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBookcarPresenter.bookCarExecute(mActivity,mTeacherId);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                enableOrderBtn(true);
            }
        });
        builder.create().show();
    }

    /**
     * Confirm logs the user out, then clears stored user data, then switches MainActivity to tab
     * index 3. Cancel only re-enables the order button, which was disabled at booking start.
     */
    public void createBookErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(message);
        builder.setTitle(getResources().getString(R.string.book_car_relogin_hint));
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserManager.getInstance().logout();
                Storage.clearUserData();
                mActivity.selectPageTab(3);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                enableOrderBtn(true);
            }
        });
        builder.create().show();
    }

    @Override
    public void createShouldEvaluteDialog(String messgage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(messgage);
        // Uses the relogin hint as its title. Confirm opens RecordEvaluteActivity under
        // RECORD_EVALUATE_REQ_CODE and leaves the order button disabled; cancel re-enables it.
        builder.setTitle(getResources().getString(R.string.book_car_relogin_hint));
        builder.setCancelable(false);
        builder.setPositiveButton("去评价", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mActivity,RecordEvaluteActivity.class);
                startActivityForResult(intent,RECORD_EVALUATE_REQ_CODE);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                enableOrderBtn(true);
            }
        });
        builder.create().show();
    }

    @Override
    public void hideLogicErrorPage() {
        // Same effect as hideErrorView: only the gate page is hidden.
        mBookLogicError.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of these five request codes reloads main info whatever the result code, so
        // cancelling the started activity also refreshes. INIT_TEACHER_REQ_CODE is not among them,
        // so returning from the initial coach selection reloads nothing here.
        if (requestCode == NO_AUTH_STUDENT_REQ_CODE || requestCode == CONFIRM_TEACHER_REQ_CODE
                || requestCode == RECORD_REQ_CODE || requestCode == RECORD_EVALUATE_REQ_CODE || requestCode == TEACHER_DETAIL_REQ_CODE) {
            mBookcarPresenter.loadMainInfo(mActivity);
        }
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity broadcasts reload ads only when NetUtil reports a connection. pageType
            // and notiBean are then read from every intent, connectivity ones included. Without a
            // pageType extra the value is 0 and falls to default, but noticePageBean has already
            // been overwritten.
            String action = intent.getAction();
            if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
                if (NetUtil.CheckNetState()) {
                    mBookcarPresenter.loadAdData(mActivity,isCloseCurrentAdFlag,adsType);
                }
            }
            int pageType = intent.getIntExtra("pageType", 0);
            noticePageBean = (NoticePageBean)intent.getSerializableExtra("notiBean");
            switch (pageType) {
                case 2:
                case 21:
                    mDialog = createDialog();
                    // createDialog returns null when the intent carried no notiBean, so the null
                    // check then skips showing a dialog.
                    if (null != mDialog && !mDialog.isShowing()) {
                        mDialog.show();
                    }
                    // Main info reloads only while isVisible is set; a notice that arrives while
                    // another tab is shown only brings up the dialog.
                    if(isVisible) {
                        mBookcarPresenter.loadMainInfo(mActivity);
                    }
                    break;
                case 4:
                    if (isVisible) {
                        mBookcarPresenter.loadMainInfo(mActivity);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the receiver is unregistered. Unregistering goes through
        // mActivity, the same activity the receiver was registered on in onCreate.
        destoryDialog();
        mActivity.unregisterReceiver(mBroadcastReceiver);
    }

    private Dialog createDialog() {
        // Builds a new dialog from the notice title and content, stores it in mDialog and returns
        // it. Its single button only closes it.
        if (null != noticePageBean) {
            androidx.appcompat.app.AlertDialog.Builder builder = null;
            builder = new androidx.appcompat.app.AlertDialog.Builder(mActivity);
            String title = noticePageBean.getTitle();
            String desc = noticePageBean.getContent();
            mDialog = builder.setTitle(title).setMessage(desc).
                    setPositiveButton("我知道了", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            return mDialog;
        }
        return null;
    }

    private void destoryDialog() {
        // Any exception from dismiss is caught and dropped, so onDestroy still goes on to
        // unregister the receiver.
        try {
            if (null != mDialog) {
                mDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

}
