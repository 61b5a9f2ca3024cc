/*
 * Handles the reply to a score upload by building a SimulateScoreBean with the server code and msg
 * and, on code 0, the optional point value and any earned medals. The bean goes to
 * notifyDataChanged only on success. Other codes go to notifyErrorHappened with the server
 * message, and parse failures become a format error.
 */
package com.norvino.xcbstudent.mvp.model.simulate.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.simulate.model.SimulateScoreBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SaveSimulateScoreRequest extends NetworkHelper<SimulateScoreBean> {
    public SaveSimulateScoreRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Transport failures are reported as RESPONSE_ERROR with the net_error text, without the
        // VolleyError's details.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        // This logging runs before the null check, so a null response is logged as the text null.
        LogUtil.d("response","savesimulatescore   "+response);
        if(response != null) {
            try {
                int code = response.getInt("code");
                String msg = response.getString("msg");
                SimulateScoreBean bean1 = new SimulateScoreBean();
                bean1.setCode(code);
                bean1.setMsg(msg);
                if(code == 0){
                    // point and medallist are both optional, and when point is absent the bean's
                    // point is never set.
                    if(response.has("point")){
                        bean1.setPoint(response.getDouble("point"));
                    }
                    if(response.has("medallist")){
                        JSONArray array = response.getJSONArray("medallist");
                        // Medal beans are set only when the array has entries, so an empty
                        // medallist leaves the bean's medal list untouched, the same as an absent
                        // one.
                        if (array != null && array.length() != 0){
                            int length = array.length();
                            ArrayList<MedalBean> list = new ArrayList<MedalBean>();
                            for(int i = 0;i < length;i++){
                                JSONObject obj = array.getJSONObject(i);
                                MedalBean bean = new MedalBean();
                                bean.setMedalname(obj.getString("medalname"));
                                bean.setMedalkey(obj.getString("medalkey"));
                                list.add(bean);
                            }
                            bean1.setMedalBeans(list);
                        }
                    }
                    notifyDataChanged(bean1);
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
