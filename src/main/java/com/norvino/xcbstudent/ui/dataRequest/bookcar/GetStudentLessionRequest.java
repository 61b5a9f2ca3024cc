/*
 * Reads a JSON reply whose data object carries four integers, km2study, km2total, km3study and
 * km3total, and stores them in fields of this request. What goes to notifyDataChanged is a
 * ResultCodeBean holding code and msg, so callers read the four counts from this instance's
 * getters afterwards. A code other than 0, a missing key, a null reply or a Volley error goes to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetStudentLessionRequest extends NetworkHelper<ResultCodeBean> {

    /**
     * These start at 0 and keep the last parsed values between replies, because error paths never
     * reset them.
     */
    private int km2study;
    private int km2total;
    private int km3study;
    private int km3total;



    public GetStudentLessionRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                // msg is mandatory even on success; if it is absent, the reply is reported as a
                // format error.
                String msg = response.getString("msg");
                ResultCodeBean result = new ResultCodeBean();
                result.setCode(code);
                result.setMsg(msg);
                if (code == 0) {

                    JSONObject datajson = response.getJSONObject("data");

                    // The four setters run one by one. If a later key is missing, the earlier
                    // fields keep their new values while the reply is reported as a format error.
                    setKm2study(datajson.getInt("km2study"));
                    setKm2total(datajson.getInt("km2total"));
                    setKm3study(datajson.getInt("km3study"));
                    setKm3total(datajson.getInt("km3total"));
                    notifyDataChanged(result);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.networkerror));
    }

    public int getKm2study() {
        return km2study;
    }

    public int getKm2total() {
        return km2total;
    }

    public int getKm3study() {
        return km3study;
    }

    public int getKm3total() {
        return km3total;
    }

    public void setKm2study(int km2study) {
        this.km2study = km2study;
    }

    public void setKm2total(int km2total) {
        this.km2total = km2total;
    }

    public void setKm3study(int km3study) {
        this.km3study = km3study;
    }

    public void setKm3total(int km3total) {
        this.km3total = km3total;
    }
}
