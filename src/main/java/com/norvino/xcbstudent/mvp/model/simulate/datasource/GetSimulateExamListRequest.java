/*
 * Parses the simulated-exam history response into a SimulateExamList and reports it, or an error,
 * through the NetworkHelper notify methods. A code of 0 means success and fills in the pass count,
 * needed count, needed score, total and the list of past attempts. Any other code is forwarded
 * with the server's message. A missing or mistyped field ends as a format error with no partial
 * result.
 */
package com.norvino.xcbstudent.mvp.model.simulate.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.ui.bean.SimulateExamList;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSimulateExamListRequest extends NetworkHelper<SimulateExamList> {

    public GetSimulateExamListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every transport failure is reported the same way, with RESPONSE_ERROR and the net_error
        // string, whatever the VolleyError holds.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response != null) {
            try {
                int code = response.getInt("code");
                String msg = "";
                // msg is optional here, unlike the other requests in this package, so an absent
                // msg leaves an empty message rather than causing a format error.
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                if(code == 0){
                    SimulateExamList data = new SimulateExamList();
                    JSONObject subData = response.getJSONObject("data");
                    // The JSON key is haspasscount while the setter is setHadpasscount, so a
                    // rename on either side must keep this pairing.
                    data.setHadpasscount(subData.getInt("haspasscount"));
                    data.setNeedcount(subData.getInt("needcount"));
                    data.setNeedscore(subData.getInt("needscore"));
                    data.setTotal(subData.getInt("total"));
                    ArrayList<HistoryScoreBean> sublist = new ArrayList();
                    JSONArray array = subData.getJSONArray("simulatexamlist");
                    // An empty simulatexamlist still yields an empty, non-null list on the result.
                    if(array != null && array.length() != 0){
                        for(int i = 0;i < array.length();i++){
                            HistoryScoreBean bean = new HistoryScoreBean();
                            JSONObject temp = array.getJSONObject(i);
                            bean.setDuration(temp.getString("spendtime"));
                            bean.setScore(temp.getInt("score"));
                            String time = temp.getString("examtime");
                            // examtime must hold a date and a time separated by a space: for "A B"
                            // the date becomes "A" and the time "B", and any further pieces are
                            // ignored.
                            String[] dateArray = time.split(" ");
                            bean.setDate(dateArray[0]);
                            bean.setTime(dateArray[1]);
                            sublist.add(bean);
                        }
                    }
                    data.setSimulatexamlist(sublist);
                    notifyDataChanged(data);
                }else{
                    notifyErrorHappened(code, msg);
                }
            }catch (JSONException e){
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }else{
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
