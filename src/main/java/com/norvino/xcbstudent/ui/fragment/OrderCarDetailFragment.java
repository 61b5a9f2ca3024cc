/*
 * Shows one teacher's bookable days as a week-by-week calendar, with the chosen day's time slots
 * below it, and lets the student switch to that teacher. The teacher id comes from the fragment
 * arguments. initView requests the appointment list, and each response clears calendarlayout,
 * redraws it with drawCalendar and fills the grid through generateTeacherListByDate.
 * currentselectindex is shared by two paths: the drawing code highlights the matching cell, and
 * the click handlers move the highlight and reload the grid. The select button opens a
 * confirmation dialog; confirming sends the change-teacher request, and success ends the activity
 * with result code 300.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.MyGridView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.adapter.MyOrderDetailAdapter;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TeaAppointInterval;
import com.norvino.xcbstudent.ui.bean.TeacherAppointmentBean;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.ChangeTeacherRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.GetTeacherAppointment;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ScreenUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class OrderCarDetailFragment extends BaseFragment {


    private LinearLayout calendarlayout;
    private MyGridView gridview;
    private Button btnSelect;
    private ScrollSwipeRefreshLayout swipeRefreshLayout;
    /**
     * Appointment days in server order. A list index is the cell index passed to createDayTextView
     * and stored in currentselectindex. drawCalendar lays entries out seven to a row in list
     * order, reading only the first entry's weekday to place them.
     */
    private ArrayList<TeacherAppointmentBean> calenderlist;
    /**
     * Index into calenderlist of the highlighted day. It is kept across refreshes and reset to 0
     * when a new list is too short for it.
     */
    private int currentselectindex = 0;
    /**
     * Created on first use and then reused, so its response listener is registered only once.
     */
    private GetTeacherAppointment getTeacherAppointment = null;
    private ChangeTeacherRequest changeTeacherRequest = null;
    private TextView txtDate;
    private TextView txtNoData;
    private ImageView imgNoData;
    /**
     * Pixel heights converted once from dp in onCreateView and read by the row builders:
     * day-number row and square cell, month-label row, dot row and dot size, and the bottom
     * spacer.
     */
    private int headerheight;
    private int dayitemheight;
    private int monthitemheight;
    private int dotheight;
    private int buttomheight;
    /**
     * Day-number TextView that currently shows the selection background, so the next tap can clear
     * it.
     */
    private View lastselectView;
    /**
     * Time slots of the selected day. The value is kept from the last load when the selected index
     * is out of range.
     */
    private ArrayList<TeaAppointInterval> intervals;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_car_detail, container, false);
        // The heights must be set before any drawing, and the request started in initView leads to
        // drawing when it answers.
        headerheight = ScreenUtils.dpToPxInt(getActivity(), 40);
        dayitemheight = ScreenUtils.dpToPxInt(getActivity(), 40);
        monthitemheight = ScreenUtils.dpToPxInt(getActivity(), 25);
        dotheight = ScreenUtils.dpToPxInt(getActivity(), 10);
        buttomheight = ScreenUtils.dpToPxInt(getActivity(), 10);
        initView(view);
        return view;
    }

    private void initView(View view) {
        swipeRefreshLayout = (ScrollSwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen,
                R.color.hatgreen, R.color.hatgreen);
        // A missing or zero teacherid still loads the calendar, but the select button then does
        // nothing.
        final int teacherid = getArguments().getInt("teacherid", 0);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                sendGetTeacherAppointment(teacherid);
            }
        });
        calendarlayout = (LinearLayout) view.findViewById(R.id.calendarlayout);
        gridview = (MyGridView) view.findViewById(R.id.gridview_stutime);
        btnSelect = (Button) view.findViewById(R.id.btn_select);
        txtDate = (TextView) view.findViewById(R.id.txt_date);
        imgNoData = (ImageView) view.findViewById(R.id.img_nodata);
        txtNoData = (TextView) view.findViewById(R.id.txt_nodata);
        // The title shows the current year and month from the device clock, not the months of the
        // loaded list.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月");
        txtDate.setText(format.format(new Date()));
        sendGetTeacherAppointment(teacherid);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teacherid != 0) {
                    createChangeTeacherDialog(teacherid);
                }
            }
        });
    }


    /**
     * Sends the appointment request for the teacher; the listener set here redraws the calendar on
     * success and only stops the refresh spinner and shows the message on error.
     */
    private void sendGetTeacherAppointment(int teacherid) {
        if (getTeacherAppointment == null) {
            getTeacherAppointment = new GetTeacherAppointment(getActivity());
            getTeacherAppointment.setUiDataListener(new UIDataListener<ArrayList<TeacherAppointmentBean>>() {

                @Override
                public void onDataChanged(ArrayList<TeacherAppointmentBean> data) {
                    // The pull-to-refresh spinner is stopped on both outcomes.
                    swipeRefreshLayout.setRefreshing(false);
                    calenderlist = data;
                    // drawCalendar only appends rows, so the old weeks must be removed first.
                    calendarlayout.removeAllViews();
                    // A refreshed list may be shorter than before. An out-of-range selection falls
                    // back to the first day: index 9 with 7 entries becomes 0.
                    if (calenderlist.size() <= currentselectindex) {
                        currentselectindex = 0;
                    }
                    drawCalendar();
                    generateTeacherListByDate(calenderlist, currentselectindex);
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showMessage(getActivity(), errorMessage);
                }

            });
        }
        List<BasicNameValuePair> httpParams = new LinkedList<BasicNameValuePair>();
        // The teacher id is sent in the form EncryptUtils produces, while classid and corpcode are
        // sent as plain strings.
        String mTeacherId = EncryptUtils.encrpty(teacherid + "");
        httpParams.add(new BasicNameValuePair("teacherid", mTeacherId));
        httpParams.add(new BasicNameValuePair("classid", Storage.getClassid()
                + ""));
        httpParams.add(new BasicNameValuePair("corpcode", Storage
                .getLoginCorpcode() + ""));
        httpParams.add(new BasicNameValuePair("userid", Storage
                .getLoginUseridEncrypt()));
        httpParams.add(new BasicNameValuePair("fromappid", "student"));
        httpParams.add(new BasicNameValuePair("pagename", ""));
        getTeacherAppointment.sendGETRequest(SystemParams.GET_TEACHER_APPOINTEMNT, httpParams);
    }

    /**
     * 请求更换教练接口
     *
     * @param teacherId 教练id
     */
    private void sendChangeTeacher(int teacherId) {
        // Created lazily like getTeacherAppointment, so repeated confirmations reuse one request
        // object and listener.
        if (changeTeacherRequest == null) {
            changeTeacherRequest = new ChangeTeacherRequest(getActivity());
            changeTeacherRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean data) {
                    ToastUtils.showMessage(getActivity(), data.getMsg());

                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // The activity ends with result code 300 and an Intent naming MainActivity,
                    // which a caller that started it for a result receives.
                    getActivity().setResult(300, intent);
                    getActivity().finish();
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(getActivity(), errorMessage);
                }

            });
        }
        List<BasicNameValuePair> httpParams = new LinkedList<BasicNameValuePair>();
        httpParams.add(new BasicNameValuePair("corpcode", Storage
                .getLoginCorpcode() + ""));
        httpParams.add(new BasicNameValuePair("studentid", Storage
                .getLoginStudentIdEncrypt()));
        String mTeacherId = EncryptUtils.encrpty(teacherId + "");
        httpParams.add(new BasicNameValuePair("teacherid", mTeacherId));
        changeTeacherRequest.sendGETRequest(SystemParams.CHANGETEACHER, httpParams);

    }

    /**
     * Asks for confirmation before changing teacher; only the positive button sends the request.
     */
    private void createChangeTeacherDialog(final int teacherid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getActivity().getResources().getString(R.string.select_teacher_dialog_title));
        builder.setMessage(getActivity().getResources().getString(R.string.select_teacher_dailog_message));
        // Back and outside touches do not close the dialog, so the user must pick a button; the
        // negative one just dismisses it.
        builder.setCancelable(false);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendChangeTeacher(teacherid);
            }
        });
        builder.setNegativeButton("再看看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * 绘制日历
     */
    private void drawCalendar() {
        // Nothing is drawn for a null or empty list, which also keeps isCrossMonth from reading
        // index -1.
        if (calenderlist != null && calenderlist.size() > 0) {
            // firstweekno runs from 0 for Sunday to 6 for Saturday and is the number of blank
            // cells before entry 0; firstmaxcount is how many entries fit in the first row. A list
            // starting on a Wednesday gives 3 and 4, so row one holds three blanks plus entries
            // 0–3, and row two starts at entry 4.
            int firstweekno = getweekdaybydatestr(calenderlist.get(0).getDate());
            int firstmaxcount = 7 - firstweekno;
            // A month-label row goes above the first week only when entry 0 and entry
            // firstmaxcount (clamped to the last entry) fall in different months.
            boolean isrowwork = isCrossMonth(0, firstmaxcount);
            LinearLayout headerlayout = createHeaderLayout();
            LinearLayout footerlayout = createFooterDotLayout();
            LinearLayout monthrowlayout = null;
            if (isrowwork) {
                monthrowlayout = createMonthLayout();
                calendarlayout.addView(monthrowlayout);
            }
            // Each week is a vertical stack of up to three horizontal rows: optional month labels,
            // day numbers, then booking dots.
            calendarlayout.addView(headerlayout);
            calendarlayout.addView(footerlayout);
            for (int i = 0; i < 7; i++) {
                LinearLayout txtview = null;
                LinearLayout txtfoot = null;
                TextView monthdayview = null;
                // Columns before the first weekday, and columns past the end of a list shorter
                // than the first row, get blank cells. Their index of -1 leaves them without a
                // click handler.
                if (i >= firstweekno) {
                    int index = i - firstweekno;
                    if (index <= calenderlist.size() - 1) {
                        TeacherAppointmentBean daybean = calenderlist.get(index);
                        String date = daybean.getDate();
                        txtview = createDayTextView(getdaybydatestr(date) + "", index);

                        // A label appears only on a cell whose month differs from the previous
                        // entry. index is decremented to point at that predecessor, and entry 0,
                        // which has none, gets an empty label.
                        if (monthrowlayout != null) {
                            index--;
                            String monthstr = "";
                            if (index >= 0) {
                                int lastmonth = getMonthbydatestr(calenderlist.get(index).getDate());
                                int curmonth = getMonthbydatestr(date);
                                if (lastmonth != curmonth) {
                                    monthstr = curmonth + "月";
                                }
                                monthdayview = createMonthTextView(monthstr);
                            } else {
                                monthdayview = createMonthTextView("");
                            }
                        }
                        txtfoot = createDaydotTextView(daybean.getIsbook(), daybean.getIsfull());
                    } else {
                        txtview = createDayTextView("", -1);
                        txtfoot = createDaydotTextView(0, 0);
                        monthdayview = createMonthTextView("");
                    }
                } else {
                    txtview = createDayTextView("", -1);
                    txtfoot = createDaydotTextView(0, 0);
                    monthdayview = createMonthTextView("");
                }
                // Every column adds one view to each row, so the weight-1 cells keep seven equal
                // columns.
                if (monthrowlayout != null) {
                    monthrowlayout.addView(monthdayview);

                }
                if (txtview != null && headerlayout != null) {
                    headerlayout.addView(txtview);
                }
                if (txtfoot != null && footerlayout != null) {
                    footerlayout.addView(txtfoot);
                }
            }
            // The second week covers entries firstmaxcount to firstmaxcount + 6; its last entry is
            // compared with the entry just before the week.
            int count = firstmaxcount;
            if (isCrossMonth(count - 1, count + 6)) {
                monthrowlayout = createMonthLayout();
                calendarlayout.addView(monthrowlayout);
            } else {
                monthrowlayout = null;
            }
            headerlayout = createHeaderLayout();
            footerlayout = createFooterDotLayout();
            calendarlayout.addView(headerlayout);
            calendarlayout.addView(footerlayout);
            // From here count is the 1-based position of the current entry within its week.
            count = 1;
            for (int i = firstmaxcount; i < calenderlist.size(); i++) {
                TeacherAppointmentBean tamodel = calenderlist.get(i);
                String date = tamodel.getDate();
                LinearLayout txtview = createDayTextView(getdaybydatestr(date) + "", i);
                LinearLayout txtfoot = createDaydotTextView(tamodel.getIsbook(), tamodel.getIsfull());
                headerlayout.addView(txtview);
                footerlayout.addView(txtfoot);
                if (monthrowlayout != null) {
                    // i - 1 is never negative here because firstmaxcount is at least 1 when the
                    // first date parses.
                    int preidx = getMonthbydatestr(calenderlist.get(i - 1).getDate());
                    int curidx = getMonthbydatestr(date);
                    TextView txtmonth = null;
                    if (preidx == curidx) {
                        txtmonth = createMonthTextView("");
                    } else {
                        txtmonth = createMonthTextView(getMonthbydatestr(date) + "月");
                    }
                    monthrowlayout.addView(txtmonth);
                }
                // After a week's seventh entry, a new week's rows are started unless the list ends
                // there, so no empty week trails. count is set to 0 so that the increment below
                // makes it 1 for the next entry.
                if (count == 7 && i != calenderlist.size() - 1) {
                    headerlayout = createHeaderLayout();
                    footerlayout = createFooterDotLayout();
                    // Compares the last entry of the finished week with the last entry of the next
                    // week, clamped to the list's end, to decide whether that week needs a month
                    // row.
                    if (isCrossMonth(i, i + 7)) {
                        monthrowlayout = createMonthLayout();
                        calendarlayout.addView(monthrowlayout);
                    } else {
                        monthrowlayout = null;
                    }
                    calendarlayout.addView(headerlayout);
                    calendarlayout.addView(footerlayout);
                    count = 0;
                }
                count++;

            }
            // count is one more than the number of entries in the last week, and blanks fill
            // columns count through 7. Three entries leave count at 4, so four blanks are added. A
            // full last week leaves count at 8 and adds none. count stays 1 only when every entry
            // fit in the first week.
            if (count != 1) {
                for (int i = count; i < 8; i++) {
                    LinearLayout txtview = createDayTextView("", -1);
                    LinearLayout txtfoot = createDaydotTextView(0, 0);
                    headerlayout.addView(txtview);
                    footerlayout.addView(txtfoot);
                    if (monthrowlayout != null) {
                        TextView txtmonth = createMonthTextView("");
                        monthrowlayout.addView(txtmonth);
                    }
                }
            }

            // A short empty row closes the calendar below the last dot row.
            LinearLayout bottompadding = createButtomLastLayout();
            calendarlayout.addView(bottompadding);
        }

    }

    /**
     * The four row builders differ only in height: day numbers use headerheight, dots dotheight,
     * month labels monthitemheight and the closing spacer buttomheight.
     */
    private LinearLayout createHeaderLayout() {
        LinearLayout headerlayout = new LinearLayout(getActivity());
        headerlayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams headerparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, headerheight);
        headerlayout.setLayoutParams(headerparam);
        return headerlayout;
    }

    private LinearLayout createFooterDotLayout() {
        LinearLayout headerlayout = new LinearLayout(getActivity());
        headerlayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams headerparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, dotheight);
        headerlayout.setLayoutParams(headerparam);
        return headerlayout;
    }

    private LinearLayout createMonthLayout() {
        LinearLayout headerlayout = new LinearLayout(getActivity());
        headerlayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams headerparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, monthitemheight);
        headerlayout.setLayoutParams(headerparam);
        return headerlayout;
    }

    private LinearLayout createButtomLastLayout() {
        LinearLayout headerlayout = new LinearLayout(getActivity());
        headerlayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams headerparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, buttomheight);
        headerlayout.setLayoutParams(headerparam);
        return headerlayout;
    }


    @SuppressWarnings("deprecation")
    private TextView createMonthTextView(String atext) {
        TextView tview = new TextView(getActivity());
        LinearLayout.LayoutParams headerparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        tview.setLayoutParams(headerparam);
        tview.setGravity(Gravity.CENTER);
        tview.setText(atext);
        tview.setTextColor(Color.WHITE);
        return tview;
    }

    /**
     * Builds one weight-1 column holding a square day-number TextView. inputindex is the entry's
     * position in calenderlist, or -1 for a blank cell. A match with currentselectindex draws the
     * selection background and records the view in lastselectView. Only cells with an index of 0
     * or more respond to taps.
     */
    private LinearLayout createDayTextView(String txt, final int inputindex) {
        LinearLayout alayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams fparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        alayout.setOrientation(LinearLayout.HORIZONTAL);
        alayout.setGravity(Gravity.CENTER);
        alayout.setLayoutParams(fparam);
        final TextView txtfirstrow = new TextView(getActivity());
        LinearLayout.LayoutParams headerparam = new LinearLayout.LayoutParams(
                dayitemheight, dayitemheight);
        txtfirstrow.setLayoutParams(headerparam);
        txtfirstrow.setGravity(Gravity.CENTER);
        txtfirstrow.setText(txt);
        txtfirstrow.setTextColor(getResources().getColor(R.color.textcolor03));
        if (inputindex == currentselectindex) {
            Drawable background = getResources().getDrawable(R.drawable.calendar_select);
            // setBackground exists from API 16; older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= 16) {
                txtfirstrow.setBackground(background);
            } else {
                txtfirstrow.setBackgroundDrawable(background);
            }
            lastselectView = txtfirstrow;
        }
        alayout.addView(txtfirstrow);
        if (inputindex >= 0) {
            alayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UMengConstants.addUMengCount("v440_bookCar", "快速约车_约车日期");
                    // The selection is updated first, so generateTeacherListByDate reads the new
                    // currentselectindex.
                    selectDateContent(txtfirstrow, inputindex);
                    generateTeacherListByDate(calenderlist, currentselectindex);
                }
            });
        }
        return alayout;
    }

    @SuppressWarnings("deprecation")
    private void selectDateContent(TextView txtfirstrow, int inputindex) {
        if (lastselectView != null) {
            if (Build.VERSION.SDK_INT >= 16) {
                lastselectView.setBackground(null);
            } else {
                lastselectView.setBackgroundDrawable(null);
            }
            lastselectView = txtfirstrow;
        }
        Drawable background = getResources().getDrawable(R.drawable.calendar_select);
        if (Build.VERSION.SDK_INT >= 16) {
            txtfirstrow.setBackground(background);
        } else {
            txtfirstrow.setBackgroundDrawable(background);
        }
        currentselectindex = inputindex;
    }

    @SuppressWarnings("deprecation")
    private LinearLayout createDaydotTextView(int hasbook, int isfull) {
        LinearLayout alayout = new LinearLayout(getActivity());
        LinearLayout.LayoutParams fparam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        alayout.setOrientation(LinearLayout.HORIZONTAL);
        alayout.setGravity(Gravity.CENTER);
        alayout.setLayoutParams(fparam);
        if (hasbook == 1 || isfull == 1) {
            TextView txtview = new TextView(getActivity());
            LinearLayout.LayoutParams headerparam = new LinearLayout.LayoutParams(
                    dotheight, dotheight);
            if (hasbook == 1) {
                txtview.setBackgroundDrawable(getResources().getDrawable(R.drawable.calendar_hasbook));
            } else {
                txtview.setBackgroundDrawable(getResources().getDrawable(R.drawable.calendar_hasfull));
            }
            txtview.setLayoutParams(headerparam);
            txtview.setGravity(Gravity.CENTER);
            alayout.addView(txtview);
        }
        return alayout;
    }

    /**
     * Parses a yyyy-MM-dd string and returns 0 for Sunday through 6 for Saturday, since
     * Calendar.DAY_OF_WEEK runs 1–7. Returns -1 when parsing fails.
     */
    public int getweekdaybydatestr(String aninput) {
        int rstvalue = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(aninput);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            rstvalue = ca.get(Calendar.DAY_OF_WEEK) - 1;
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return rstvalue;
    }

    /**
     * Returns the day of the month, 1–31, or -1 when parsing fails.
     */
    public int getdaybydatestr(String aninput) {
        int rstvalue = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(aninput);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            rstvalue = ca.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return rstvalue;
    }

    /**
     * Calendar.MONTH counts from 0, so the increment yields 1 for January through 12 for December;
     * the result is -1 when parsing fails.
     */
    public int getMonthbydatestr(String aninput) {
        int rstvalue = -1;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = sdf.parse(aninput);
            Calendar ca = Calendar.getInstance();
            ca.setTime(date);
            rstvalue = ca.get(Calendar.MONTH);
            rstvalue++;
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
        return rstvalue;
    }

    /**
     * Returns true when the entries at the two indices fall in different months. Both indices are
     * clamped to the last entry, so callers may pass positions past the list, which must be
     * non-empty. With 10 entries, isCrossMonth(6, 13) compares entries 6 and 9.
     */
    public boolean isCrossMonth(int startindex, int endindex) {
        boolean rstvalue = false;
        int bigno = calenderlist.size() - 1;
        if (startindex > bigno) {
            startindex = bigno;
        }
        if (endindex > bigno) {
            endindex = bigno;
        }
        String startdata = calenderlist.get(startindex).getDate();
        String enddata = calenderlist.get(endindex).getDate();
        int startmonth = getMonthbydatestr(startdata);
        int endmonth = getMonthbydatestr(enddata);
        if (startmonth != endmonth) {
            rstvalue = true;
        }
        return rstvalue;
    }

    /**
     * Loads the slots of the day at index into intervals and shows them, or shows the no-data
     * image and text when there are none.
     */
    private void generateTeacherListByDate(ArrayList<TeacherAppointmentBean> calendarlist, int index) {
        if (calendarlist != null && index < calendarlist.size()) {
            TeacherAppointmentBean daymodel = calendarlist.get(index);
            intervals = daymodel.getIntervallist();
        }
        if (intervals != null && intervals.size() > 0) {
            showIntervalDetail(intervals);
        } else {
            gridview.setVisibility(View.GONE);
            imgNoData.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.VISIBLE);
        }
    }

    private void showIntervalDetail(ArrayList<TeaAppointInterval> intervals) {
        // A new adapter is built on every selection rather than updating the existing one.
        MyOrderDetailAdapter adapter = new MyOrderDetailAdapter(getActivity(), intervals);
        gridview.setAdapter(adapter);
        imgNoData.setVisibility(View.GONE);
        txtNoData.setVisibility(View.GONE);
        gridview.setVisibility(View.VISIBLE);
    }

}
