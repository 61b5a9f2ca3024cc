/*
 * Handles a reply that carries a single URL and stores it in yzhuurl. On code 0 the data object's
 * yzhurl value is copied into the field, and a ResultCodeBean with the code and message is
 * reported as success. Any other outcome goes to notifyErrorHappened and leaves yzhuurl unchanged.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetYunZhangHuRequest extends NetworkHelper<ResultCodeBean> {
    /**
     * getYzhuurl returns an empty string until a successful response sets this field, and each
     * later success overwrites it.
     */
    private String yzhuurl = "";

    public GetYunZhangHuRequest(Context context) {
        super(context);
    }

    public String getYzhuurl() {
        return yzhuurl;
    }

    public void setYzhuurl(String yzhuurl) {
        this.yzhuurl = yzhuurl;
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                // msg is required here: if it is absent, the response is reported as a format
                // error even when code is 0.
                String msg = response.getString("msg");

                ResultCodeBean resultListBean = new ResultCodeBean();
                resultListBean.setCode(code);
                resultListBean.setMsg(msg);

                if (code == 0) {
                    JSONObject jsonObject = response.getJSONObject("data");
                    setYzhuurl(jsonObject.getString("yzhurl"));
                    notifyDataChanged(resultListBean);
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

}
