/*
 * Fetches a share URL and keeps it on the request object rather than in the delivered bean. On
 * code 0 the "shareurl" string inside "data" is stored in shareurl, and a ResultCodeBean holding
 * code and msg is passed to notifyDataChanged; callers then read the URL through getShareurl.
 * Other codes, malformed JSON and a null reply go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：获取邀请好友分享激活URL
 * 
 */
public class GetShareActiveUrlRequest extends NetworkHelper<ResultCodeBean> {

    /**
     * Null until a code-0 reply is parsed; it is assigned before notifyDataChanged, so a listener
     * can read it inside the callback.
     */
    private String shareurl;

    public String getShareurl() {
        return shareurl;
    }

    public GetShareActiveUrlRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));

    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                ResultCodeBean bean = new ResultCodeBean();
                bean.setCode(code);
                bean.setMsg(msg);
                // The bean is built before the code check but is delivered only on success; on
                // failure only code and msg reach the listener.
                if (code == 0) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    shareurl = dataObject.getString("shareurl");
                    notifyDataChanged(bean);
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
