/*
 * Drives the car-booking screen: it loads the booking home data, lists bookable dates, fetches the
 * time slots of a chosen date, tracks which slots the user taps and submits the booking. Every
 * server call goes through the BookCarReqManager or CommRequestManager singletons and answers
 * through anonymous UIDataListener callbacks that update the view. mChoicedDate, mIntervalTimeList
 * and mSelIntervalTimeList are shared across these steps. Each slot load replaces the slot list
 * and clears the selection, and grid taps fill the selection. bookCar then turns the selection
 * into a total length and a slot string, which bookCarExecute sends. The presenter also acts as
 * the grid's selection listener.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.norvino.xcbstudent.mvp.model.bookcar.BookCarReqManager;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCarBaseInfoBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookIntervalListForDateBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.ConditionForBook;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.IntervalListItemForBook;
import com.norvino.xcbstudent.mvp.view.bookcar.BookIntervalTimeAdapter;
import com.norvino.xcbstudent.mvp.view.bookcar.IBookCarMainView;
import com.norvino.xcbstudent.ui.bean.OrderCarDateBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.util.DateTimeUtil;
import com.norvino.xcbstudent.util.DateUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class BookcarPresenterImpl implements IBookcarPresenter, BookIntervalTimeAdapter.OnSelOnClickListener {

    private IBookCarMainView mViewDelegate;
    private String mAdsUrl = null;
    private String mAdsType;
    /**
     * Date whose slots are shown; sent with every main-info and slot request, then overwritten in
     * initGridView by the current date the response carries. It is null until the first response
     * arrives, so the first main-info request passes null.
     */
    private String mChoicedDate;
    private String mExamSource;
    /**
     * Raw date strings from the server; intervalTimeForDate indexes into this list by the picked
     * position, so the date strip built from it must keep the same order.
     */
    private ArrayList<String> mBookdateList;
    /**
     * Total booking length computed by initBookTimeAndBookLession, in the unit
     * DateTimeUtil.timeInternal returns; compared against the min and max limits.
     */
    private int booktime = 0;
    /**
     * Selected slots encoded as "from,to" pairs joined by "|"; rebuilt on every bookCar call and
     * sent by bookCarExecute.
     */
    private String booklession = "";
    private ConditionForBook mConditionForBook;

    private ArrayList<IntervalListItemForBook> mIntervalTimeList;//原始的所有list
    /**
     * Matched by contains/remove against items of mIntervalTimeList; cleared whenever a new slot
     * list arrives or a booking succeeds.
     */
    private ArrayList<IntervalListItemForBook> mSelIntervalTimeList = new ArrayList<IntervalListItemForBook>();//选中的时间段

    public BookcarPresenterImpl(IBookCarMainView viewDelegate, String adType) {
        mViewDelegate = viewDelegate;
        mAdsType = adType;
    }

    /**
     * Refresh variant: unlike initData it shows no loading state, passes the server message to
     * showSuccessMsg, and routes every error code through processBaseInfo.
     */
    @Override
    public void loadMainInfo(Context context) {
        BookCarReqManager.getInstance().bookcarMainInfo(context, mChoicedDate,
                new UIDataListener<BookCarBaseInfoBean>() {
                    @Override
                    public void onDataChanged(BookCarBaseInfoBean bookCarBaseInfoBean) {
                        mViewDelegate.showLogicErrorPage(false);
                        mViewDelegate.setRefresh(false);
                        bookcarMainDataForshow(bookCarBaseInfoBean);
                        mViewDelegate.showSuccessMsg(bookCarBaseInfoBean.getMsg());
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        mViewDelegate.setRefresh(false);
                        processBaseInfo(errorCode, errorMessage);
                    }
                });
    }

    @Override
    public void initData(Context context) {
        mViewDelegate.showLoading();
        BookCarReqManager.getInstance().bookcarMainInfo(context, mChoicedDate,
                new UIDataListener<BookCarBaseInfoBean>() {
                    @Override
                    public void onDataChanged(BookCarBaseInfoBean bookCarBaseInfoBean) {
                        mViewDelegate.showLogicErrorPage(false);
                        mViewDelegate.setRefresh(false);
                        bookcarMainDataForshow(bookCarBaseInfoBean);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        mViewDelegate.setRefresh(false);
                        // Codes 1 and 2 show a generic error layout; all other codes, such as 161
                        // or 3, get a dedicated page in processBaseInfo.
                        if (errorCode == 1 || errorCode == 2) {
                            mViewDelegate.showErrorLayout();
                        } else {
                            processBaseInfo(errorCode, errorMessage);
                        }
                    }
                });

    }

    /**
     * Fills the whole screen from one main-info response: teacher info, date strip, slot grid and
     * bookable-hours hint. mExamSource is set before initGridView because the grid receives it.
     */
    private void bookcarMainDataForshow(BookCarBaseInfoBean bookCarBaseInfoBean) {
        mViewDelegate.hideLogicErrorPage();
        mConditionForBook = bookCarBaseInfoBean.getConditionForBook();
        BookIntervalListForDateBean resultForInterval = bookCarBaseInfoBean.getIntervalListForDateBean();
        //更新教练信息
        mViewDelegate.showTeacherInfoData(bookCarBaseInfoBean.getTeacherInfoForBook());
        //加载时间
        mBookdateList = bookCarBaseInfoBean.getCanbookdate();
        ArrayList<OrderCarDateBean> list = generateDateList(mBookdateList);
        mViewDelegate.initBookDateListView(list);
        mExamSource = bookCarBaseInfoBean.getTeacherInfoForBook().getExamCourse();

        initGridView(resultForInterval);
        mViewDelegate.setHintView(mConditionForBook.getCanBookHours());
    }


    /**
     * Replaces the slot list and clears the selection so a previous date's taps never carry into
     * the new grid. mChoicedDate is taken from the response, so later requests use the date the
     * server returned.
     */
    private void initGridView(BookIntervalListForDateBean resultForInterval) {
        mSelIntervalTimeList.clear();
        mIntervalTimeList = resultForInterval.getList();
        int leaveState = resultForInterval.getIsLeave();
        mChoicedDate = resultForInterval.getCurrentDate();
        //初始化具体可约时间
        mViewDelegate.initIntervalTimeGridView(leaveState, mIntervalTimeList, mExamSource, BookcarPresenterImpl.this);
    }

    /**
     * Maps a main-info error code to a dedicated view: 161 and 199 to two identification views,
     * 162 to a relogin dialog, and any unlisted code hides the error view. The message goes to
     * showErrorMsg in every case.
     */
    private void processBaseInfo(int intCode, String errorMessage) {
        switch (intCode) {
            case 161:
                mViewDelegate.identificationingStudentView();
                break;
            case 199:
                mViewDelegate.identificationStudentView();
                break;
            case 4:
                mViewDelegate.changeCoachWaitVerifyView();
                break;
            case 5:
                mViewDelegate.gradeOneLimitedView();
                break;
            case 3:
                mViewDelegate.choiceCoachForBookView();
                break;
            case 6:
                mViewDelegate.initNoCoach();
                break;
            case 162:
                mViewDelegate.showReloginInfoDailog(errorMessage);
                break;
            default:
                mViewDelegate.hideErrorView();
                break;
        }
        mViewDelegate.showErrorMsg(errorMessage);
    }

    /**
     * 选择日期的回调，获得约车时间
     */
    @Override
    public void intervalTimeForDate(Context context, int pos) {
        // A null date list means main info has not loaded yet, so the tap is ignored; pos must be
        // a valid index into the list.
        if (mBookdateList != null) {
            mChoicedDate = mBookdateList.get(pos);
            loadIntervalTime(context);
        }
    }

    @Override
    public void intervalTimeList(Context context) {
        loadIntervalTime(context);
    }

    /**
     * Shows the loading state first; loadIntervalTimeNoLoading below is the silent variant, used
     * after a successful booking.
     */
    private void loadIntervalTime(Context context) {
        mViewDelegate.showLoadingTimeDuration();
        BookCarReqManager.getInstance().bookIntervalTimeList(context, mChoicedDate, getIntervalTimeListener());
    }

    private void loadIntervalTimeNoLoading(Context context) {
        BookCarReqManager.getInstance().bookIntervalTimeList(context, mChoicedDate, getIntervalTimeListener());
    }

    /**
     * Shared by both loaders: on success it hides the loading state and rebuilds the grid, and on
     * failure it shows the message in the slot area.
     */
    private UIDataListener<BookIntervalListForDateBean> getIntervalTimeListener() {
        return new UIDataListener<BookIntervalListForDateBean>() {

            @Override
            public void onDataChanged(BookIntervalListForDateBean resultForInterval) {
                mViewDelegate.hideTimeDuration();
                initGridView(resultForInterval);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.showErrorTimeDuration(errorMessage);
            }
        };
    }


    @Override
    public void bookCar(Context context) {
        // Recomputes booktime and booklession from the current selection before the checks, so
        // they reflect the latest taps.
        initBookTimeAndBookLession();
        // The confirmation dialog is created only when all checks pass; bookCarExecute is the step
        // that actually sends the booking.
        if (checkBookCar(mConditionForBook)) {
            //创建提示框
            mViewDelegate.createOrderTimeDialog();
        }
    }

    @Override
    public void bookCarExecute(final Context context, int pos) {
        // Sends the mChoicedDate and booklession left by the last bookCar call, so bookCar has to
        // run first.
        BookCarReqManager.getInstance().sendBookLession(context, pos,
                new UIDataListener<BookCancelLessionBean>() {
                    @Override
                    public void onDataChanged(BookCancelLessionBean bookCancelLessionBean) {
                        //清空已经选中的时间
                        mSelIntervalTimeList.clear();
                        //刷新时间段
                        loadIntervalTimeNoLoading(context);
                        mViewDelegate.showErrorMsg(bookCancelLessionBean.getMsg());
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        // Re-enables the order button so the user can retry after a failure.
                        mViewDelegate.enableOrderBtn(true);
                        processBookCarError(errorCode, errorMessage);
                    }
                }, mChoicedDate, booklession);
    }

    /**
     * 205 opens the should-evaluate dialog and 165 the relogin dialog; any other code only shows
     * the message.
     */
    private void processBookCarError(int errorCode, String errorMessage) {
        switch (errorCode) {
            case 205:
                mViewDelegate.createShouldEvaluteDialog(errorMessage);
                break;
            case 165:
                mViewDelegate.showReloginInfoDailog(errorMessage);
                break;
            default:
                mViewDelegate.showErrorMsg(errorMessage);
                break;
        }
    }

    /**
     * 检测约车状态
     */
    private boolean checkBookCar(ConditionForBook condition) {
        // All four checks run even after one fails, so the view can show every unmet condition at
        // once, not just the first.
        boolean isCanBook = true;
        // checkLimited returns true when the current time falls outside the bookable hours, so
        // true blocks the booking here.
        if (checkLimited(condition)) {
            mViewDelegate.showLimitedErrorMsg();
            isCanBook = false;
        }
        if (!checkMinInterval(condition)) {
            mViewDelegate.showMinDurationMesg(condition.getMinInterval());
            isCanBook = false;
        }
        if (!checkMaxInterval(condition)) {
            mViewDelegate.showMaxDurationMesg(condition.getMaxInterval());
            isCanBook = false;
        }
        if (checkHasEvaluate(condition)) {
            mViewDelegate.showHasEvaluateMsg();
            isCanBook = false;
        }
        return isCanBook;
    }

    /**
     * 当前时间是否超出可约车时段
     */
    private boolean checkLimited(ConditionForBook condition) {
        // canBookHours is split by StringUtil, and the resulting pieces are judged by
        // DateTimeUtil.bookCartimeLimited.
        String canBookHours = condition.getCanBookHours();
        String[] arr = StringUtil.getArrayFromSplit(canBookHours);
        return DateTimeUtil.bookCartimeLimited(arr);
    }


    private boolean checkHasEvaluate(ConditionForBook condition) {
        // Only a value of exactly 1 blocks the booking; any other value passes this check.
        int i = condition.getHasEvaluate();
        if (i == 1) {
            return true;
        }
        return false;
    }

    /**
     * 是否已经满足最少约车条件
     */
    private boolean checkMinInterval(ConditionForBook condition) {
        int minInterval = condition.getMinInterval();
        // The bound is inclusive: with minInterval 2, a booktime of 2 passes and 1 fails.
        if (booktime >= minInterval) {
            return true;
        }
        return false;
    }

    /**
     * 判断单次约车最大时长
     */
    private boolean checkMaxInterval(ConditionForBook condition) {
        int maxInterval = condition.getMaxInterval();

        // Also inclusive: with maxInterval 4, a booktime of 4 passes and 5 fails. booktime
        // includes slots already booked on this date as well as the new selection.
        if (booktime <= maxInterval) {
            return true;
        }
        return false;
    }


    /**
     * 计算约车时长和约车时间段参数
     */
    private void initBookTimeAndBookLession() {
        // Reset first so that repeated bookCar calls do not accumulate.
        booktime = 0;
        booklession = "";
        int size = mSelIntervalTimeList.size();
        for (int i = 0; i < size; i++) {
            IntervalListItemForBook time = mSelIntervalTimeList.get(i);
            String fmTime = time.getFmTime();
            String toTime = time.getToTime();
            booktime += DateTimeUtil.timeInternal(fmTime, toTime);
            // For two selected slots with times A to B and C to D, the string becomes "A,B|C,D|"
            // before the trailing bar is cut off below.
            booklession += time.getFmTime() + "," + time.getToTime() + "|";
        }
        // Adds every slot in the date's list already marked booked (isBook == 1), so the max check
        // limits the total for that date rather than only the new picks. mIntervalTimeList must
        // already be set by initGridView.
        int oldIntervalListLength = mIntervalTimeList.size();
        for (int i = 0; i < oldIntervalListLength; i++) {
            IntervalListItemForBook interval = mIntervalTimeList.get(i);
            if (interval.getIsBook() == 1) {
                String fmTime = interval.getFmTime();
                String toTime = interval.getToTime();
                booktime += DateTimeUtil.timeInternal(fmTime, toTime);
            }
        }
        // Cuts the trailing "|"; skipped when nothing is selected, because substring on an empty
        // string with end -1 would throw.
        if (!TextUtils.isEmpty(booklession)) {
            booklession = booklession.substring(0, booklession.length() - 1);
        }
    }

    @Override
    public void loadAdData(Context context, boolean noLoading, String adType) {
        // When noLoading is true nothing is requested at all. The adType argument goes into the
        // request, while the success callback passes the constructor's mAdsType to the view.
        if (!noLoading) {
            mAdsUrl = CommRequestManager.getInstance().sendGetOpenAdsRequest(context,
                    new UIDataListener<AdsVersionBean>() {
                        @Override
                        public void onDataChanged(AdsVersionBean adsVersionBean) {
                            mViewDelegate.initAdsData(adsVersionBean,mAdsType);
                        }

                        @Override
                        public void onErrorHappened(int errorCode, String errorMessage) {
                            mViewDelegate.errorAdsData();
                        }
                    }, adType);
        }
    }

    @Override
    public ArrayList<OrderCarDateBean> generateDateList(ArrayList<String> dateArr) {
        ArrayList<OrderCarDateBean> dateList = new ArrayList<OrderCarDateBean>();
        int len = dateArr.size();
        for (int i = 0; i < len; i++) {
            OrderCarDateBean juliedt = new OrderCarDateBean();
            String temp = dateArr.get(i);
            juliedt.setDate(DateUtil.getdayYYMMbydatestr(temp));
            if (i == 0) {
                juliedt.setWeekly("今天");
            } else if (i == 1) {
                juliedt.setWeekly("明天");
            } else {
                juliedt.setWeekly(DateUtil.getWeekofDateStr(temp));
            }
            dateList.add(juliedt);
        }
        return dateList;
    }

    private UIDataListener<AdsVersionBean> getAdsDataListener() {
        return new UIDataListener<AdsVersionBean>() {
            @Override
            public void onDataChanged(AdsVersionBean adsVersionBean) {
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
            }
        };
    }

    @Override
    public void onGridviewOnSel(View selView, int sel_position) {
        // sel_position indexes mIntervalTimeList, so the grid must show that list in the same
        // order. A tap toggles the slot in or out of the selection, and the order button stays
        // enabled only while at least one slot is selected.
        IntervalListItemForBook interval = mIntervalTimeList.get(sel_position);
        if (mSelIntervalTimeList.contains(interval)) {
            mSelIntervalTimeList.remove(interval);
        } else {
            mSelIntervalTimeList.add(interval);
        }
        mViewDelegate.enableOrderBtn(mSelIntervalTimeList.size() > 0 ? true : false);
    }
}
