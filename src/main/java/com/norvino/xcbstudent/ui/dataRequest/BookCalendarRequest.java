/*
 * Parses the booking calendar reply into a three-level tree: dates, each with teachers, each
 * teacher with time intervals, and booked, full and leave flags at every level. On code 0 the
 * finished list is stored and listeners get a ResultCodeBean with the code and message; callers
 * then fetch the list through getCalenderList. A non-zero code, a JSON error, a network failure or
 * a null response is reported through notifyErrorHappened, and the stored list stays as it was.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.CalenderBean;
import com.norvino.xcbstudent.ui.bean.IntervalTimeBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TeacherBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BookCalendarRequest extends NetworkHelper<ResultCodeBean> {

    /**
     * The last calendar that parsed successfully; null until the first code-0 reply.
     */
    private ArrayList<CalenderBean> bookcalenderlist;

    /**
     * Returns the stored reference, not a copy, so callers see and share any changes made to its
     * beans.
     */
    public ArrayList<CalenderBean> getCalenderList() {
        return this.bookcalenderlist;
    }

    public BookCalendarRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Network failures are reported with the generic RESPONSE_ERROR code and a localized
        // network-error text, not the Volley error's details.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = response.getString("msg");
                ResultCodeBean vertifyCodeBean = new ResultCodeBean();
                vertifyCodeBean.setCode(code);
                vertifyCodeBean.setMsg(msg);
                if (code == 0) {
                    // data, teacherlist and intervallist are each read as text and then parsed
                    // again into arrays.
                    String data = response.getString("data");
                    // Built in a local list and assigned to the field only after every entry
                    // parses, so a JSON error partway through keeps the calendar stored earlier.
                    ArrayList<CalenderBean> bookcalenderlist = new ArrayList<CalenderBean>();
                    JSONArray calendarjsonArray = new JSONArray(data);
                    for(int n=0; n<calendarjsonArray.length(); n++){
                        JSONObject calendarinfojson=(JSONObject) (calendarjsonArray.get(n));
                        CalenderBean bookcalenderinfo=new CalenderBean();
                        bookcalenderinfo.setDate(calendarinfojson.getString("date"));
                        bookcalenderinfo.setIsbook(calendarinfojson.getInt("isbook"));
                        bookcalenderinfo.setIsfull(calendarinfojson.getInt("isfull"));

                        ArrayList<TeacherBean> teacherlist=new ArrayList<TeacherBean>();
                        String teacherjsonstr=calendarinfojson.getString("teacherlist");
                        JSONArray teacherjsonArray = new JSONArray(teacherjsonstr);
                        for(int j=0; j<teacherjsonArray.length(); j++){
                            JSONObject teacherjson=(JSONObject) (teacherjsonArray.get(j));
                            TeacherBean teacherinfo=new TeacherBean();
                            teacherinfo.setIsfull(teacherjson.getInt("isfull"));
                            teacherinfo.setIsbook(teacherjson.getInt("isbook"));
                            teacherinfo.setIsfavoritues(teacherjson.getInt("isfavoritues"));
                            teacherinfo.setIsleave(teacherjson.getInt("isleave"));
                            // Level is read as a double; OrderCarTeacherAdapter rounds it to two
                            // decimals for the stars.
                            teacherinfo.setLevel(teacherjson.getDouble("level"));
                            teacherinfo.setTeacherid(teacherjson.getInt("teacherid"));
                            teacherinfo.setTeachername(teacherjson.getString("teachername"));

                            ArrayList<IntervalTimeBean> intervalbeanlist=new ArrayList<IntervalTimeBean>();
                            String intervaltimejsonstr=teacherjson.getString("intervallist");
                            JSONArray intervaltimejsonArray = new JSONArray(intervaltimejsonstr);
                            for(int x=0; x<intervaltimejsonArray.length(); x++){
                                JSONObject intervaljson=(JSONObject) (intervaltimejsonArray.get(x));
                                IntervalTimeBean intervalInfo=new IntervalTimeBean();
                                intervalInfo.setIsbook(intervaljson.getInt("isbook"));
                                intervalInfo.setIsfull(intervaljson.getInt("isfull"));
                                intervalInfo.setFmtime(intervaljson.getString("fmtime"));
                                intervalInfo.setTomtime(intervaljson.getString("tomtime"));
                                intervalInfo.setIsleave(intervaljson.getInt("isleave"));
                                intervalbeanlist.add(intervalInfo);
                            }
                            teacherinfo.setIntervallist(intervalbeanlist);

                            teacherlist.add(teacherinfo);
                        }
                        bookcalenderinfo.setTeacherlist(teacherlist);
                        bookcalenderlist.add(bookcalenderinfo);
                    }
                    // The field is set before listeners are notified, so getCalenderList already
                    // returns the new list inside onDataChanged.
                    this.bookcalenderlist = bookcalenderlist;
                    notifyDataChanged(vertifyCodeBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // A missing key or a wrong type at any level rejects the whole reply as a format
                // error.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
