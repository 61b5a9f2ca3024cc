/*
 * Turns the booking-calendar reply into one BookCarCanlenderBean. The bean holds the top-level
 * code and msg, the interval limits and per-weekday flags, and a three-level tree: days, each
 * day's teachers, and each teacher's time intervals. disposeResponse handles a server reply and
 * disposeVolleyError handles a transport failure, and each passes its result to notifyDataChanged
 * or notifyErrorHappened. A successful reply also writes studystatus into Storage as a side
 * effect.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.CalenderBean;
import com.norvino.xcbstudent.ui.bean.IntervalTimeBean;
import com.norvino.xcbstudent.ui.bean.TeacherBean;
import com.norvino.xcbstudent.ui.bean.bookcar.BookCarCanlenderBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约日历请求
 *
 */
public class BookCalendarRequest extends NetworkHelper<BookCarCanlenderBean> {


    public BookCalendarRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // Any transport failure is reported with RESPONSE_ERROR and the localized net_error text,
        // and the VolleyError itself is not inspected.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, this.getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject json) {
        if (json != null) {
            try {
                // Both code and msg are required: if either key is missing, the whole reply is
                // reported as RESPONSE_FORMAT_ERROR, whatever the code.
                int code = json.getInt("code");
                String msg = json.getString("msg");
                BookCarCanlenderBean bookCarCanlenderBean = new BookCarCanlenderBean();
                bookCarCanlenderBean.setCode(code);
                bookCarCanlenderBean.setMsg(msg);
                // There are three outcomes: code 0 parses the full calendar, code 5 is reported as
                // an error with the server's msg, and any other code is still delivered as data
                // carrying only code and msg, with every other field never set.
                if (code == 0) {
                    // data is read as text and parsed again below, and getString also returns the
                    // text of a nested array, so the server may send either a real array or a
                    // JSON-encoded string.
                    String data = json.getString("data");
                    // Storage is written before the remaining fields are read, so a reply that
                    // later fails with a format error has still updated the stored study status.
                    Storage.setKeyStudystatus(json.getString("studystatus"));
                    bookCarCanlenderBean.setKemu3maxinterval(json.getInt("kemu3maxinterval"));
                    bookCarCanlenderBean.setKemu3mininterval(json.getInt("kemu3mininterval"));
                    bookCarCanlenderBean.setMininterval(json.getInt("mininterval"));
                    bookCarCanlenderBean.setMaxinterval(json.getInt("maxinterval"));
                    bookCarCanlenderBean.setIsmonday(json.getInt("ismonday"));
                    bookCarCanlenderBean.setIsCanBookhors(json.getString("canbookhors"));
                    bookCarCanlenderBean.setIsthursday(json.getInt("isthursday"));
                    bookCarCanlenderBean.setIswednesday(json.getInt("iswednesday"));
                    bookCarCanlenderBean.setIstuesday(json.getInt("istuesday"));
                    bookCarCanlenderBean.setIsfriday(json.getInt("isfriday"));
                    bookCarCanlenderBean.setIssaturday(json.getInt("issaturday"));
                    bookCarCanlenderBean.setIssunday(json.getInt("issunday"));
                    JSONArray jsonArray = new JSONArray(data);
                    // The list is emptied before filling, so it holds only the days of this reply.
                    bookCarCanlenderBean.getBookcalenderlist().clear();
                    // 天
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element becomes one CalenderBean; for example, two dates with three
                        // teachers each give two CalenderBeans holding three TeacherBeans apiece.
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        CalenderBean cal = new CalenderBean();
                        cal.setDate(jsonObject.getString("date"));
                        cal.setIsbook(jsonObject.getInt("isbook"));
                        cal.setIsfull(jsonObject.getInt("isfull"));

                        // 老师
                        ArrayList<TeacherBean> teacherBeanList = new ArrayList<>();
                        // teacherlist goes through the same text-then-parse step as data, so an
                        // empty array gives a day whose teacher list is empty rather than null.
                        String teachers = jsonObject.getString("teacherlist");
                        JSONArray array = new JSONArray(teachers);
                        for (int j = 0; j < array.length(); j++) {
                            JSONObject object = (JSONObject) array.get(j);
                            TeacherBean teacher = new TeacherBean();
                            teacher.setIsfull(object.getInt("isfull"));
                            teacher.setIsbook(object.getInt("isbook"));
                            teacher.setIsfavoritues(object.getInt("isfavoritues"));
                            teacher.setIsleave(object.getInt("isleave"));
                            teacher.setLevel(object.getDouble("level"));
                            teacher.setTeacherid(object.getInt("teacherid"));
                            teacher.setTeachername(object.getString("teachername"));
                            teacher.setSex(object.getInt("sex"));
                            teacher.setHeadimageurl(object.getString("headimageurl"));
                            teacher.setPhone(object.getString("phone"));
                            // age is parsed only when its text is non-empty, because getInt on an
                            // empty string would throw and fail the whole calendar; in that case
                            // setAge is simply not called.
                            if (!TextUtils.isEmpty(object.getString("age"))) {
                                teacher.setAge(object.getInt("age"));
                            }
                            teacher.setPlatenumber(object.getString("platenumber"));

                            teacher.setTeachersturelation(object.getInt("teachersturelation"));
                            teacher.setExamcourse(object.getString("examcourse"));
                            teacher.setTeacheryear(object.getInt("teacheryear"));

                            // 可预约的时间
                            ArrayList<IntervalTimeBean> intervalTimeList = new ArrayList<>();
                            // intervallist is parsed the same way, and fmtime and tomtime are kept
                            // as plain strings.
                            String intervalTime = object.getString("intervallist");
                            JSONArray intervalArrary = new JSONArray(intervalTime);
                            for (int t = 0; t < intervalArrary.length(); t++) {
                                JSONObject jsonobj = (JSONObject) intervalArrary.get(t);
                                IntervalTimeBean intervalTimeBean = new IntervalTimeBean();
                                intervalTimeBean.setIsover(jsonobj.getInt("isover"));
                                intervalTimeBean.setIsbook(jsonobj.getInt("isbook"));
                                intervalTimeBean.setIsfull(jsonobj.getInt("isfull"));
                                intervalTimeBean.setFmtime(jsonobj.getString("fmtime"));
                                intervalTimeBean.setTomtime(jsonobj.getString("tomtime"));
                                intervalTimeBean.setIsleave(jsonobj.getInt("isleave"));
                                intervalTimeList.add(intervalTimeBean);
                            }
                            // Lists are attached only once fully built, so a JSONException partway
                            // through leads to the format error and no partial calendar is
                            // delivered.
                            teacher.setIntervallist(intervalTimeList);
                            teacherBeanList.add(teacher);
                        }
                        cal.setTeacherlist(teacherBeanList);
                        bookCarCanlenderBean.getBookcalenderlist().add(cal);
                    }

                    notifyDataChanged(bookCarCanlenderBean);

                } else if (code == 5) {
                    notifyErrorHappened(code, msg);
                } else {
                    notifyDataChanged(bookCarCanlenderBean);
                }
            } catch (JSONException e) {
                // A single missing key or wrongly typed value anywhere in the tree lands here, so
                // one bad interval fails the entire calendar.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
