/*
 * Declares the calls a presenter makes on the car-booking main screen, with no logic of its own.
 * They cover loading and error pages, the advertising banner and its turning, the order button and
 * refresh state, the student identification and coach assignment states, the date list and
 * time-slot grid, the coach details and evaluation prompt, the duration line, and messages for
 * limits, evaluation and cancellation results.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.IntervalListItemForBook;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.TeacherInfoForBook;
import com.norvino.xcbstudent.ui.bean.OrderCarDateBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

import java.util.ArrayList;

public interface IBookCarMainView {

    void showLoading();

    void hideLoading();

    void showLogicErrorPage(boolean dismiss);

    void hideLogicErrorPage();

    void errorAdsData();

    void initAdsData(AdsVersionBean bean, String shareUrl);

    /**
     * Paired with endAdsTurning. One call starts the banner's turning and the other stops it.
     */
    void startAdsTurning();

    void endAdsTurning();

    void showReloginInfoDailog(String msg);

    void enableOrderBtn(boolean enabled);

    void hideErrorView();

    void showErrorLayout();

    void setRefresh(boolean refresh);

    void changeCoachWaitVerifyView();

    void identificationStudentView();

    void identificationingStudentView();

    void setHintView(String msg);

    void initNoCoach();

    void showSuccessMsg(String msg);

    void choiceCoachForBookView();

    void showErrorMsg(String msg);

    void gradeOneLimitedView();

    void createOrderTimeDialog();

    /**
     * Receives the list of bookable dates as a whole list, separate from the slot grid set up by
     * initIntervalTimeGridView.
     */
    void initBookDateListView(ArrayList<OrderCarDateBean> orderCarDateBeanArrayList);

    /**
     * examCourse is passed as given. The listener type comes from BookIntervalTimeAdapter, so
     * implementations hook the slot grid to that adapter's selection callback.
     */
    void initIntervalTimeGridView(int leaveState, ArrayList<IntervalListItemForBook> intervalList,
                                  String examCourse, BookIntervalTimeAdapter.OnSelOnClickListener onSelonClickListener);

    void showTeacherInfoData(TeacherInfoForBook teacherInfoForBook);

    void createShouldEvaluteDialog(String tname);

    void hideTimeDuration();

    void showLoadingTimeDuration();

    void showErrorTimeDuration(String hour_show);

    void showSuccessForResult(BookCancelLessionBean cancelBean);

    void showLimitedErrorMsg();

    void showMaxDurationMesg(int nums);

    void showMinDurationMesg(int nums);

    void showHasEvaluateMsg();
}
