/*
 * Builds a lesson-booking screen for students. After the view is created, onViewCreated sizes the
 * calendar rows and initViews wires every view. Role 1 then gets a booking calendar, which
 * buildCalendar lays out from calendarDays as weekly rows of day cells, status dots and optional
 * month labels; other roles get an apply panel instead. Tapping a day highlights it and shows that
 * day's first teacher with an interval grid, and the grid's changes toggle the book button through
 * onChangerBtnOrder. Ad resources and a floating ad are requested for every role, and a static
 * refresh flag in MainActivity reloads the calendar when the page resumes or becomes visible.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.AdActiveScrollView;
import com.norvino.xcbstudent.common.view.CarouselImagePager;
import com.norvino.xcbstudent.common.view.MyGridView;
import com.norvino.xcbstudent.common.view.RatingBar;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.activity.RecordCarActivity;
import com.norvino.xcbstudent.ui.activity.SelectTeacherActivity;
import com.norvino.xcbstudent.ui.adapter.MyOrderTimeAdapter;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.CalenderBean;
import com.norvino.xcbstudent.ui.bean.IntervalTimeBean;
import com.norvino.xcbstudent.ui.bean.TeacherBean;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.GetAdActivityRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.BookCalendarRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.BookCancelLessionRequest;
import com.norvino.xcbstudent.util.DateUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ScreenUtils;
import com.norvino.xcbstudent.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as the click handler for the teacher picker and record views, and as the interval
 * adapter's change callback.
 */
public class OrderCarFragment extends BaseFragment implements View.OnClickListener, MyOrderTimeAdapter.OnChangeBtnOrderListener {

    // UI控件
    private ImageView recordCarView;
    TextView selectTeacherView;
    TextView headerText;
    LinearLayout emptyStateLayout;
    LinearLayout calendarLayout;
    ImageView carouselView;
    CarouselImagePager carouselPager;
    RemoteImageView adImage;
    ScrollSwipeRefreshLayout refreshLayout;
    AHErrorLayout errorLayout;
    /**
     * The day label currently drawn with the selection bubble; createDayCell sets it during a
     * build and highlightSelectedDay replaces it.
     */
    private View selectedDayView;
    private LinearLayout orderDisabledLayout;
    private TextView applyButton, appliedHintText;
    private TextView titleText;

    private RemoteSelectableRoundedImageView teacherHeadImage;
    private TextView teacherNameText;
    private TextView teacherAgeText;
    private RatingBar teacherRatingBar;
    private TextView teacherPhoneText;
    private LinearLayout phoneLayout;
    private TextView plateNumberText;
    private LinearLayout previousMonthLayout;
    private LinearLayout nextMonthLayout;
    private MyGridView intervalGrid;
    private Button bookButton;

    private LinearLayout noIntervalLayout;
    private LinearLayout intervalListLayout;
    private TextView intervalTitleText;

    /**
     * Rebuilt for each shown teacher in showTeacher; updateBookButton reads its change list, so it
     * must exist before that method runs.
     */
    MyOrderTimeAdapter timeAdapter;

    // 请求
    BookCalendarRequest calendarRequest;
    /**
     * Each request object is created on first use with its response listener attached, then reused
     * on later sends.
     */
    private GetAdActivityRequest adActivityRequest = null;
    AdsLogsRequest adsLogsRequest = null;
    BookCancelLessionRequest cancelLessonRequest = null;

    // 动画
    Animation slideUpAnimation;
    Animation slideDownAnimation;

    // Table
    private int rowHeight;
    private int cellSize;
    private int titleRowHeight;
    private int statusRowHeight;
    private int footerRowHeight;

    private AdActiveScrollView adScrollView;

    AdActivityBean adActivity;
    /**
     * Days that buildCalendar lays out; a day's position in this list is the index used for
     * selection, click handling and isCrossMonth.
     */
    ArrayList<CalenderBean> calendarDays;
    private ArrayList<TeacherBean> teacherList;
    AdsBean adsBean;
    /**
     * Full ad-resource GET address, built in loadAdResources from the same parameters as the
     * request.
     */
    String requestUrl;
    String pageName;
    ArrayList<IntervalTimeBean> cachedIntervals = new ArrayList<IntervalTimeBean>();
    /**
     * Last change list read from the adapter by updateBookButton.
     */
    ArrayList<IntervalTimeBean> changedIntervals = new ArrayList<IntervalTimeBean>();
    /**
     * Intervals of the shown teacher, replaced in showTeacher.
     */
    ArrayList<IntervalTimeBean> intervalList = new ArrayList<IntervalTimeBean>();
    /**
     * Starts as an empty bean and becomes the first teacher of the picked day in showTeacher.
     */
    TeacherBean selectedTeacher = new TeacherBean();
    /**
     * Date string of the picked day, set only when that day has teachers; getLessonAvailability
     * reads it, and the cancel request sends it as bookdate.
     */
    String selectedDate = "";
    /**
     * Sent as booklession in the cancel request.
     */
    String bookedLesson = "";


    View rootView;

    /**
     * Index into calendarDays of the highlighted day; it defaults to 0, so a fresh build
     * highlights the first listed day, and a rebuild restores the last picked one.
     */
    int selectedIndex = 0;
    int unusedCounterA =0;
    int unusedCounterB =0;

    int unusedCounterC =0;
    int unusedCounterD =0;
    int unusedCounterE =0;

    /**
     * Per-weekday value taken from the calendar request; it stays 1 unless getLessonAvailability
     * returns another value, and is passed into the interval adapter.
     */
    int lessonMode = 1;

    boolean initialized = false;
    /**
     * Registered for connectivity broadcasts in initViews and unregistered in onDestroyView, so
     * each view creation must be matched by a destroy.
     */
    private BroadcastReceiver connectivityReceiver = new ConnectivityChangeReceiver(this);

    /**
     * Builds one equal-weight cell of a status row; when the day is booked or full, the cell holds
     * a square dot of statusRowHeight, otherwise it stays empty.
     */
    private LinearLayout createStatusCell(int bookStatus, int fullStatus) {
        LinearLayout cell = new LinearLayout(getActivity());
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        cell.setOrientation(LinearLayout.HORIZONTAL);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(cellParams);
        if (bookStatus == 1 || fullStatus == 1) {
            TextView disk = new TextView(getActivity());
            LinearLayout.LayoutParams diskParams = new LinearLayout.LayoutParams(
                    statusRowHeight, statusRowHeight);
            // Booked takes priority: a day with both flags at 1 shows the booked bubble.
            if (bookStatus == 1) {
                disk.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.cell_bubble_booked));
            } else {
                disk.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.cell_bubble_full));
            }
            disk.setLayoutParams(diskParams);
            disk.setGravity(Gravity.CENTER);
            cell.addView(disk);
        }
        return cell;
    }

    /**
     * Builds one day cell with a cellSize-square label. A dayIndex of -1 marks a filler cell
     * before the first day or after the last; fillers get no click listener, while a non-negative
     * index is a position in calendarDays.
     */
    private LinearLayout createDayCell(String dayStr, int dayIndex) {
        LinearLayout cell = new LinearLayout(getActivity());
        LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        cell.setOrientation(LinearLayout.HORIZONTAL);
        cell.setGravity(Gravity.CENTER);
        cell.setLayoutParams(cellParams);

        TextView text = new TextView(getActivity());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(cellSize, cellSize);
        text.setLayoutParams(textParams);
        text.setGravity(Gravity.CENTER);
        text.setText(dayStr);
        text.setTextColor(getResources().getColor(R.color.text_black));
        // The cell whose index equals selectedIndex is drawn selected and remembered; filler cells
        // with -1 never match.
        if (dayIndex == selectedIndex) {
            Drawable bg = getResources().getDrawable(R.drawable.cell_bubble_selected);
            // setBackground exists only from API 16 on, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                text.setBackground(bg);
            } else {
                text.setBackgroundDrawable(bg);
            }
            selectedDayView = text;
        }
        cell.addView(text);
        if (dayIndex >= 0) {
            cell.setOnClickListener(new DayCellClickListener(this, text, dayIndex));
        }
        return cell;
    }

    /**
     * Month-label cell for the optional row above a week: white text at equal weight, so seven
     * cells share the row width.
     */
    private TextView createTextCell(String s) {
        TextView text = new TextView(getActivity());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        text.setLayoutParams(textParams);
        text.setGravity(Gravity.CENTER);
        text.setText(s);
        text.setTextColor(Color.WHITE);
        return text;
    }

    /**
     * Looks up and wires the views under rootView, so onCreateView must have run first. It also
     * registers the connectivity receiver, which onDestroyView unregisters.
     */
    private void initViews() {

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(connectivityReceiver, filter);

        refreshLayout = (ScrollSwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.theme_blue, R.color.theme_blue, R.color.theme_blue, R.color.theme_blue);
        refreshLayout.setOnRefreshListener(new CalendarRefreshListener(this));

        errorLayout = (AHErrorLayout) rootView.findViewById(R.id.error_layout);
        errorLayout.setOnLayoutClickListener(new ErrorLayoutRetryListener(this));

        headerText = (TextView) rootView.findViewById(R.id.tv_topbar_title);
        emptyStateLayout = (LinearLayout) rootView.findViewById(R.id.search_car_empty_linear_layout);

        selectTeacherView = (TextView) rootView.findViewById(R.id.select_teacher_text_view);
        recordCarView = (ImageView) rootView.findViewById(R.id.ivorderclass);
        titleText = (TextView) rootView.findViewById(R.id.order_car_title_text_view);

        appliedHintText = (TextView) rootView.findViewById(R.id.applied_hint_text_view);
        calendarLayout = (LinearLayout) rootView.findViewById(R.id.calendar_content_layout);

        carouselPager = (CarouselImagePager) rootView.findViewById(R.id.carousel_image_pager);
        // pageName is sent as the page parameter for ad resources and passed to the carousel
        // pager.
        pageName = "lookcar";
        carouselView = (ImageView) rootView.findViewById(R.id.carousel_image_view);

        carouselView.setOnClickListener(new CarouselClickListener(this));
        adImage = (RemoteImageView) rootView.findViewById(R.id.ad_image_view);
        adScrollView = (AdActiveScrollView) rootView.findViewById(R.id.ad_scroll_view);
        // The title shows the current year and month; for roles other than 1, onViewCreated
        // replaces it with a fixed label.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        titleText.setText(format.format(new Date()));

        teacherHeadImage = (RemoteSelectableRoundedImageView) rootView.findViewById(R.id.teacher_image_view);
        teacherNameText = (TextView) rootView.findViewById(R.id.teacher_text_view);
        teacherAgeText = (TextView) rootView.findViewById(R.id.age_text_view);
        teacherPhoneText = (TextView) rootView.findViewById(R.id.teacher_phone_text_view);
        intervalTitleText = (TextView) rootView.findViewById(R.id.interval_list_title);
        plateNumberText = (TextView) rootView.findViewById(R.id.plate_number_text_view);
        phoneLayout = (LinearLayout) rootView.findViewById(R.id.phone_linear_layout);
        previousMonthLayout = (LinearLayout) rootView.findViewById(R.id.previous_month_view);
        nextMonthLayout = (LinearLayout) rootView.findViewById(R.id.next_month_view);
        teacherRatingBar = (RatingBar) rootView.findViewById(R.id.teacher_rating_bar);
        intervalGrid = (MyGridView) rootView.findViewById(R.id.interval_grid_view);
        bookButton = (Button) rootView.findViewById(R.id.book_interval_button);


        noIntervalLayout = (LinearLayout) rootView.findViewById(R.id.no_interval_layout);
        intervalListLayout = (LinearLayout) rootView.findViewById(R.id.intervalList);

        recordCarView.setOnClickListener(this);
        selectTeacherView.setOnClickListener(this);

        // setFillAfter makes both animations keep their end state.
        slideDownAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_down);
        slideDownAnimation.setFillAfter(true);
        slideUpAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);
        slideUpAnimation.setFillAfter(true);

        previousMonthLayout.setOnClickListener(new PreviousMonthClickListener(this));
        adImage.setOnClickListener(new AdImageClickListener(this));
        adScrollView.setScrollListener(new AdScrollListener(this));
        nextMonthLayout.setOnClickListener(new NextMonthClickListener(this));
        bookButton.setOnClickListener(new BookButtonClickListener(this));
        orderDisabledLayout = (LinearLayout) rootView.findViewById(R.id.order_car_disabled_layout);
        applyButton = (TextView) rootView.findViewById(R.id.apply_button);
        applyButton.setOnClickListener(new RoleButtonClickListener(this));

    }

    /**
     * Moves the selection bubble to the tapped day. If a day is recorded as selected, its
     * background is cleared and the tapped view becomes the recorded one. The tapped view then
     * gets the bubble, and its index is stored in selectedIndex for later rebuilds.
     */
    private void highlightSelectedDay(TextView tvSender, int index) {
        if (selectedDayView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                selectedDayView.setBackground(null);
            } else {
                selectedDayView.setBackgroundDrawable(null);
            }
            selectedDayView = tvSender;
        }
        Drawable bg = getResources().getDrawable(R.drawable.cell_bubble_selected);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            tvSender.setBackground(bg);
        } else {
            tvSender.setBackgroundDrawable(bg);
        }
        selectedIndex = index;
    }

    /**
     * Shows the teacher for the day at index. teacherList is overwritten with that day's list
     * whenever the index is in range, but selectedDate and lessonMode change only when the list is
     * non-empty.
     */
    private void onDaySelected(ArrayList<CalenderBean> calenderdays, int index) {

        if (calenderdays!=null && index < calenderdays.size()) {
            teacherList = calenderdays.get(index).getTeacherlist();
            if (teacherList != null && teacherList.size() > 0) {
                selectedDate = calenderdays.get(index).getDate();
                lessonMode = getLessonAvailability();
            }
        }
        // This check reads the field, so for an out-of-range index the last stored list, if any,
        // is shown again; a day without teachers leaves the panel unchanged.
        if (teacherList != null && teacherList.size() > 0) {
            showTeacher(teacherList, lessonMode);
        }

    }


    /**
     * Shows the error layout in its type-2 state, then sends the calendar request.
     */
    final void reloadCalendar() {
        setVisibleErrorLayout();
        sendBookCalendarRequest();
    }

    /**
     * Confirms before calling the given number; setCancelable(false) means the dialog closes only
     * through its two buttons.
     */
    final void showCallConfirmDialog(final String phone) {
        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(
                getActivity());
        confirmDialog.setTitle("呼叫");
        confirmDialog.setMessage(phone);
        confirmDialog.setCancelable(false);
        confirmDialog.setPositiveButton("确认",
                new CallConfirmListener(this, phone));
        confirmDialog.setNegativeButton("取消", new CallCancelListener(this));
        confirmDialog.create().show();

    }

    /**
     * Fills the teacher panel from the first teacher only and stores that teacher's id in Storage,
     * which sendCancelLessonRequest later sends as teacherid. Each missing field gets a
     * placeholder text.
     */
    private void showTeacher(ArrayList<TeacherBean> teacherlist, int lessonMode) {

        selectedTeacher = teacherlist.get(0);
        Storage.setTeacherid(selectedTeacher.getTeacherid());

        teacherNameText.setText(selectedTeacher.getTeachername());
        // The zero test reads getAge, while the displayed value comes from getTeacheryear.
        if (selectedTeacher.getAge() == 0) {
            teacherAgeText.setText("教龄: 未知");
        } else {
            teacherAgeText.setText("教龄: " + selectedTeacher.getTeacheryear());
        }
        if (!TextUtils.isEmpty(selectedTeacher.getHeadimageurl())) {
            teacherHeadImage.setImageUrl(selectedTeacher.getHeadimageurl());
        } else {
            teacherHeadImage.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_teacher_default));
        }
        if (TextUtils.isEmpty(selectedTeacher.getPlatenumber())) {
            plateNumberText.setText("暂无车牌号");
        } else {
            plateNumberText.setText(selectedTeacher.getPlatenumber());
        }
        // Without a phone the row stays unclickable; the listener set below still receives the
        // label text, which is then the placeholder.
        if (TextUtils.isEmpty(selectedTeacher.getPhone())) {
            teacherPhoneText.setText("暂无联系方式");
            phoneLayout.setClickable(false);
        } else {
            teacherPhoneText.setText(selectedTeacher.getPhone());
            phoneLayout.setClickable(true);
        }
        teacherRatingBar.setStar(selectedTeacher.getLevel());

        String phone = teacherPhoneText.getText().toString();
        phoneLayout.setOnClickListener(new PhoneClickListener(this, phone));

        // A fresh adapter is built for this teacher's intervals and lessonMode, so
        // updateBookButton, called at the end, reads this adapter's change list.
        intervalList = selectedTeacher.getIntervallist();
        timeAdapter = new MyOrderTimeAdapter(AppContext.getContext(), intervalList, this, lessonMode);
        intervalGrid.setAdapter(timeAdapter);

        // An empty interval list swaps the grid section for the no-interval message.
        if (intervalList.size() == 0) {
            intervalListLayout.setVisibility(View.GONE);
            noIntervalLayout.setVisibility(View.VISIBLE);
        } else {
            intervalListLayout.setVisibility(View.VISIBLE);
            intervalTitleText.setText("可约时段");
            intervalGrid.setVisibility(View.VISIBLE);
            noIntervalLayout.setVisibility(View.GONE);
        }
        updateBookButton();

    }

    /**
     * Appends weekly rows to calendarLayout: for each week a day row and a status row, preceded by
     * a month-label row only when the check says the week spans two months, with one footer row at
     * the end. The first week is padded on the left so each date sits under its weekday, with
     * Sunday in column 0; later days fill seven-column rows, padded on the right. Nothing is built
     * for a null or empty list, and existing children of calendarLayout are not removed here.
     */
    final void buildCalendar() {
        if (calendarDays != null && calendarDays.size() > 0) {
            int weekdayOfFirstDay = getweekdaybydatestr(calendarDays.get(0).getDate());  // Sunday is 0.
            // With w as the first day's weekday, the first row holds indices 0 to 6 - w.
            // isCrossMonth compares index 0 with index 7 - w, the first day of the second row,
            // clamped to the last day.
            boolean twoMonthsFirstWeek = isCrossMonth(0, 7 - weekdayOfFirstDay);
            LinearLayout row1 = createDayRow();
            LinearLayout row2 = createStatusRow();
            LinearLayout detailRow1 = null;
            if (twoMonthsFirstWeek) {
                detailRow1 = createMonthRow();
                calendarLayout.addView(detailRow1);
            }
            calendarLayout.addView(row1);
            calendarLayout.addView(row2);
            for (int i = 0; i < 7; i++) {
                LinearLayout day = null;
                LinearLayout status = null;
                TextView month = null;
                // Example: with the first day on a Wednesday, w is 3, so columns 0 to 2 become
                // fillers and indices 0 to 3 fill columns 3 to 6.
                if (i >= weekdayOfFirstDay) {
                    int index = i - weekdayOfFirstDay;
                    if (index <= calendarDays.size() - 1) {
                        CalenderBean dateInfo = calendarDays.get(index);
                        String dateStr = dateInfo.getDate();
                        day = createDayCell(getdaybydatestr(dateStr) + "", index);
                        // A month label appears only where the month differs from the previous
                        // day's, as the month number followed by 月; index 0 has no previous day
                        // and gets a blank label.
                        if (detailRow1 != null) {
                            if (index - 1 >= 0) {
                                int preMonth = getMonthbydatestr(calendarDays.get(index - 1).getDate());
                                int curMonth = getMonthbydatestr( dateStr);
                                String extra = preMonth != curMonth ? curMonth + "月" : "";
                                month = createTextCell(extra);
                            } else {
                                month = createTextCell("");
                            }
                        }
                        status = createStatusCell(dateInfo.getIsbook(), dateInfo.getIsfull());

                    } else {
                        day = createDayCell("", -1);
                        status = createStatusCell(0, 0);
                        month = createTextCell("");
                    }
                } else {
                    day = createDayCell("", -1);
                    status = createStatusCell(0, 0);
                    month = createTextCell("");
                }
                if (detailRow1 != null) {
                    detailRow1.addView(month);
                }
                if (row1 != null && day != null) {
                    row1.addView(day);
                }
                if (row2 != null && status != null) {
                    row2.addView(status);
                }
            }

            LinearLayout detailRow2 = null;
            // For the second row, compares the last day of the first row (6 - w) with the last day
            // of the second (13 - w); indices past the end are clamped.
            boolean twoMonthsSecondWeek = isCrossMonth(7 - weekdayOfFirstDay - 1, 7 - weekdayOfFirstDay + 6);
            if (twoMonthsSecondWeek) {
                detailRow2 = createMonthRow();
                calendarLayout.addView(detailRow2);
            }
            LinearLayout row3 = createDayRow();
            LinearLayout row4 = createStatusRow();
            calendarLayout.addView(row3);
            calendarLayout.addView(row4);
            // columnCounter is the 1-based column of the day about to be placed in the current
            // row.
            int columnCounter = 1;
            // Example: with w = 3 and 14 days, this loop places indices 4 to 13; indices 4 to 10
            // fill one row, then 11 to 13 start the next.
            for (int i = 7 - weekdayOfFirstDay; i < calendarDays.size(); i++) {
                CalenderBean dateInfo = calendarDays.get(i);
                String dateStr = dateInfo.getDate();
                LinearLayout day = createDayCell(getdaybydatestr(dateStr) + "", i);
                LinearLayout status = createStatusCell(dateInfo.getIsbook(), dateInfo.getIsfull());

                row3.addView(day);
                row4.addView(status);
                if (detailRow2 != null) {
                    // i starts at 7 - w, which is at least 1 when w is a weekday from 0 to 6, so i
                    // - 1 stays inside the list.
                    int preMonth = getMonthbydatestr(calendarDays.get(i - 1).getDate());
                    int curMonth = getMonthbydatestr( dateStr);
                    TextView month = createTextCell(preMonth != curMonth ? curMonth + "月" : "");
                    detailRow2.addView(month);
                }
                // After the seventh column a new pair of rows starts, unless this was the last
                // day. The new week's month row is chosen by comparing this day with i + 7, the
                // last day of the new row.
                if (columnCounter == 7 && i != calendarDays.size() - 1) {
                    row3 = createDayRow();
                    row4 = createStatusRow();
                    twoMonthsSecondWeek = isCrossMonth(i, i + 7);
                    if (twoMonthsSecondWeek) {
                        detailRow2 = createMonthRow();
                        calendarLayout.addView(detailRow2);
                    } else {
                        detailRow2 = null;
                    }
                    calendarLayout.addView(row3);
                    calendarLayout.addView(row4);
                    // Reset to 0 so that the increment below makes the next day column 1.
                    columnCounter = 0;
                }
                columnCounter++;
            }
            // Pads the last row to seven columns: in the example, columnCounter ends at 4, so
            // columns 4 to 7 get four fillers. A full last row leaves the counter at 8 and adds
            // nothing. A counter of 1 means the loop placed no day, and the empty rows already
            // added stay as they are.
            if (columnCounter != 1) {
                for (int i = columnCounter; i < 8; i++) {
                    LinearLayout day = createDayCell("", -1);
                    LinearLayout status = createStatusCell(0, 0);
                    row3.addView(day);
                    row4.addView(status);
                    if (detailRow2 != null) {
                        TextView month = createTextCell("");
                        detailRow2.addView(month);
                    }
                }
            }
            LinearLayout row5 = createFooterRow();
            calendarLayout.addView(row5);
        }
    }

    /**
     * The four row builders differ only in height: rowHeight for days, statusRowHeight for dots,
     * titleRowHeight for month labels and footerRowHeight for the bottom spacer.
     */
    private LinearLayout createDayRow() {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, rowHeight);
        row.setLayoutParams(rowParams);
        return row;
    }

    private LinearLayout createStatusRow() {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusRowHeight);
        row.setLayoutParams(rowParams);
        return row;
    }

    private LinearLayout createMonthRow() {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, titleRowHeight);
        row.setLayoutParams(rowParams);
        return row;
    }

    private LinearLayout createFooterRow() {
        LinearLayout row = new LinearLayout(getActivity());
        row.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, footerRowHeight);
        row.setLayoutParams(rowParams);
        return row;
    }

    /**
     * Maps the weekday of selectedDate, read by the cases as 0 for Sunday through 6 for Saturday,
     * to the matching weekday getter on calendarRequest; any other value keeps the default 1.
     * calendarRequest must already exist, which holds once sendBookCalendarRequest has run.
     */
    private int getLessonAvailability() {
        int lessonMode = 1;
        int weekday = DateUtil.getweekdaybydatestr(selectedDate);
        switch (weekday) {
            case 0:
                lessonMode = calendarRequest.getIssunday();
                break;
            case 1:
                lessonMode = calendarRequest.getIsmonday();
                break;
            case 2:
                lessonMode = calendarRequest.getIstuesday();
                break;
            case 3:
                lessonMode = calendarRequest.getIswednesday();
                break;
            case 4:
                lessonMode = calendarRequest.getIsthursday();
                break;
            case 5:
                lessonMode = calendarRequest.getIsfriday();
                break;
            case 6:
                lessonMode = calendarRequest.getIssaturday();
                break;
        }
        return lessonMode;
    }

    /**
     * Requests the floating-page ad with fixed app and page parameters.
     */
    final void loadActiveAd() {
        if (adActivityRequest == null) {
            adActivityRequest = new GetAdActivityRequest(getActivity());
            adActivityRequest.setUiDataListener(new ActiveAdResponseListener(this));
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "float"));
        adActivityRequest.sendGETRequest(SystemParams.GEE_ACTIVE_AD, params);
    }

    /**
     * Factory that stores the page number under position in the arguments bundle.
     */
    public static OrderCarFragment instantiation(int pageNumber) {
        OrderCarFragment pageFragment = new OrderCarFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("position", pageNumber);
        pageFragment.setArguments(arguments);
        return pageFragment;
    }

    /**
     * 加载图片资源
     */
    final void loadAdResources() {
        // The screen size is sent as fixed values, not the device's real size.
        if (adsLogsRequest == null) {
            adsLogsRequest = new AdsLogsRequest(getActivity());
            adsLogsRequest.setUiDataListener(new AdsLogsResponseListener(this));
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("page", pageName));
        params.add(new BasicNameValuePair("appid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("screenheight", "500"));
        params.add(new BasicNameValuePair("screenwidth", "720"));
        requestUrl = StringUtil.urlBuilder(SystemParams.GETRESOURCELISTBYPAGE, params);
        adsLogsRequest.sendGETRequest(SystemParams.GETRESOURCELISTBYPAGE, params);
    }

    /**
     * Hides both carousel views when there is no response, no resource list or an empty list;
     * otherwise hands the resources to the pager and shows both views.
     */
    final void updateCarousel() {
        if (adsBean == null || adsBean.getAdsBeanResources() == null) {
            carouselPager.setVisibility(View.GONE);
            carouselView.setVisibility(View.GONE);
            return;
        }
        if (adsBean.getAdsBeanResources().size() == 0) {
            carouselPager.setVisibility(View.GONE);
            carouselView.setVisibility(View.GONE);
        } else {
            carouselPager.setResourceList(adsBean, pageName, true);
            carouselPager.setVisibility(View.VISIBLE);
            carouselView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables the book button in theme blue when any entry in the adapter's change list has isbook
     * 1; otherwise it is disabled and gray. The scan stops at the first match, and timeAdapter
     * must already be set.
     */
    private void updateBookButton() {
        changedIntervals = timeAdapter.getListChange();
        boolean booked = false;
        for (int i = 0; i < changedIntervals.size(); i++) {
            if (changedIntervals.get(i).getIsbook() == 1) {
                booked = true;
                break;
            }
        }
        if (booked) {
            bookButton.setEnabled(true);
            bookButton.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_blue));
        } else {
            bookButton.setEnabled(false);
            bookButton.setBackgroundColor(getActivity().getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * Non-cancelable confirmation for cancelling a lesson; both button listeners receive this
     * fragment.
     */
    final void showCancelConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getResources().getString(R.string.cancel_confirm_message));
        builder.setTitle(getResources().getString(R.string.cancel_confiem_title));
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new CancelConfirmListener(this));
        builder.setNegativeButton("取消", new CancelDismissListener(this));
        builder.create().show();
    }

    /**
     * Sends the cancel request for selectedDate and bookedLesson. teacherid comes from Storage,
     * where showTeacher stored the shown teacher's id, so it matches the panel only after a
     * teacher has been shown.
     */
    final void sendCancelLessonRequest() {
        if (cancelLessonRequest == null) {
            cancelLessonRequest = new BookCancelLessionRequest(getActivity());
            cancelLessonRequest.setUiDataListener(new CancelLessonResponseListener(this));
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("classid", Storage.getClassid() + ""));
        params.add(new BasicNameValuePair("teacherid", Storage.getTeacherid() + ""));
        params.add(new BasicNameValuePair("bookdate", selectedDate));
        params.add(new BasicNameValuePair("booklession", bookedLesson));
        params.add(new BasicNameValuePair("cancellession", ""));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("pagename", "lookcar"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        cancelLessonRequest.sendGETRequest(SystemParams.BOOK_CANCEL_LESSION, params);
    }


    /**
     * Parses a yyyy-MM-dd string and returns the month from 1 to 12, adding 1 because Calendar
     * months start at 0; on a parse failure the message is logged and -1 is returned.
     */
    public int getMonthbydatestr(String datestr){
        int result=-1;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datestr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            result = calendar.get(Calendar.MONTH)+1;

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return result;
    }
    /**
     * Same parsing; returns the day of the month, or -1 when the string does not parse.
     */
    public int getdaybydatestr(String datestr){
        int result=-1;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datestr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            result = calendar.get(Calendar.DAY_OF_MONTH);

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return result;
    }
    /**
     * Returns Sunday as 0 through Saturday as 6 by subtracting 1 from Calendar's DAY_OF_WEEK,
     * which runs 1 to 7 from Sunday; returns -1 when the string does not parse.
     */
    public int getweekdaybydatestr(String datestr){
        int result=-1;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(datestr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            result = calendar.get(Calendar.DAY_OF_WEEK)-1;

        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return result;
    }

    /**
     * Tells whether two days of calendarDays fall in different months. Indices past the end are
     * clamped to the last day: with 10 days, isCrossMonth(6, 13) compares days 6 and 9. The list
     * must be non-empty, which buildCalendar checks before calling.
     */
    public boolean isCrossMonth(int index1,int index2){
        int len=calendarDays.size();
        if(index1>len-1){
            index1=len-1;
        }
        if(index2>len-1){
            index2=len-1;
        }

        String date1= calendarDays.get(index1).getDate();
        String date2= calendarDays.get(index2).getDate();
        if(getMonthbydatestr(date1)!=getMonthbydatestr(date2)){
            return true;
        }else{
            return false;
        }

    }
    /**
     * Request 200 with result 300 gives the apply button its joined look, disables it and shows
     * the applied hint; onViewCreated sets the same state when Storage.getIsRoled is true.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if(resultCode==300){
                    applyButton.setBackgroundResource(R.drawable.join);
                    applyButton.setClickable(false);
                    applyButton.setEnabled(false);
                    appliedHintText.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Called by the interval adapter when picks change, so the book button is re-evaluated.
     */
    @Override
    public void onChangerBtnOrder() {
        updateBookButton();
    }

    /**
     * Handles only the teacher picker and record views registered in initViews; other ids are
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_teacher_text_view:
                Intent intent = new Intent(getActivity(), SelectTeacherActivity.class);
                startActivity(intent);
                break;
            case R.id.ivorderclass:
                intent = new Intent(getActivity(), RecordCarActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Only inflates and keeps the root; view lookups happen later in onViewCreated through
     * initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_car, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the receiver registration in initViews.
        getActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Empties the carousel while paused; setMenuVisibility restores it through updateCarousel
        // when the page becomes visible.
        carouselPager.setResourceList(null, pageName, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a calendar was requested before and MainActivity's refresh flag is
        // set; clearing the flag first keeps setMenuVisibility from reloading again.
        if (calendarRequest != null && MainActivity.isRefreshOrderCar) {
            MainActivity.isRefreshOrderCar = false;
            sendBookCalendarRequest();

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Pixel sizes are computed before initViews and any calendar build, because the cell builders
     * read them. Role 1 sees the calendar and loads it only when the network check passes; other
     * roles see the disabled layout with an apply button whose state follows Storage.getIsRoled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rowHeight = ScreenUtils.dpToPxInt(getActivity(), 40.0f);
        cellSize =  ScreenUtils.dpToPxInt(getActivity(), 40.0f);
        titleRowHeight = ScreenUtils.dpToPxInt(getActivity(), 25.0f);
        statusRowHeight = ScreenUtils.dpToPxInt(getActivity(), 10.0f);
        footerRowHeight = ScreenUtils.dpToPxInt(getActivity(), 10.0f);

        initViews();
        if (Storage.getRole() == 1) {
            if(NetUtil.CheckNetState()) {
                reloadCalendar();
            }
            refreshLayout.setVisibility(View.VISIBLE);
            orderDisabledLayout.setVisibility(View.GONE);
        } else {
            refreshLayout.setVisibility(View.GONE);
            orderDisabledLayout.setVisibility(View.VISIBLE);
            titleText.setText("约车");
            recordCarView.setVisibility(View.GONE);

            if(Storage.getIsRoled()){
                applyButton.setBackgroundResource(R.drawable.join);
                applyButton.setEnabled(false);
                applyButton.setClickable(false);
                appliedHintText.setVisibility(View.VISIBLE);

            }else{
                applyButton.setBackgroundResource(R.drawable.shenqing);
                applyButton.setEnabled(true);
                applyButton.setClickable(true);
                appliedHintText.setVisibility(View.GONE);
            }

        }
        // Ads are requested for every role.
        loadAdResources();
        loadActiveAd();
    }

    /**
     * Creates the calendar request and its listener once, then sends the device, student, class
     * and user parameters to the order-car address.
     */
    public void sendBookCalendarRequest() {
        if (calendarRequest == null) {
            calendarRequest = new BookCalendarRequest(getActivity());
            calendarRequest.setUiDataListener(new CalendarResponseListener(this));
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
        params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("classid", Storage.getClassid() + ""));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "lookcar"));
        calendarRequest.sendGETRequest(SystemParams.ORDER_CAR, params);
    }

    /**
     * Called when the page is shown or hidden, and also hides or shows the root view. When the
     * page becomes visible, the calendar reloads once if MainActivity's refresh flag is set and
     * the carousel is refreshed; when hidden, the carousel is emptied. The null checks cover calls
     * made before the views exist.
     */
    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);

        if (this.getView() != null)
            this.getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (MainActivity.isRefreshOrderCar) {
                MainActivity.isRefreshOrderCar = false;
                sendBookCalendarRequest();
            }
            if (carouselPager != null) {
                updateCarousel();
            }
        } else {
            if (carouselPager != null) {
                carouselPager.setResourceList(null, pageName, false);
            }
        }
    }

    /**
     * Called by reloadCalendar before the calendar request; the direct sends in onResume and
     * setMenuVisibility skip it.
     */
    public void setVisibleErrorLayout() {
        errorLayout.setErrorType(2);
        errorLayout.setVisibility(View.VISIBLE);
    }
}
