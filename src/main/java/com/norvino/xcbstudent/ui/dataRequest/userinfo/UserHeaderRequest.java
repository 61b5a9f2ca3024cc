/*
 * Turns the JSON reply of a head-image request into a UserHeaderBean and reports the outcome
 * through the NetworkHelper callbacks: the bean when code is 0, the server's code and msg
 * otherwise, and fixed SystemParams codes for a network failure, a null body or JSON that cannot
 * be parsed.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.UserHeaderBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserHeaderRequest extends NetworkHelper<UserHeaderBean> {

    public UserHeaderRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // A network failure carries no server message, so the text shown comes from the localized
        // net_error string resource.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR,getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response!=null)
        {
            int code;
            String msg;
            try {
                code = response.getInt("code");
                msg=response.getString("msg");
                JSONObject data;
                UserHeaderBean headerBean=new UserHeaderBean();
                headerBean.setCode(code);
                headerBean.setMsg(msg);
                // data and headimageurl are read before code is checked, so a reply without them
                // ends in the format error below, even when code is non-zero and msg was present.
                data=response.getJSONObject("data");
                String headerUrl=data.getString("headimageurl");
                headerBean.setHeadImageUrl(headerUrl);
                if (code==0)
                {
                    notifyDataChanged(headerBean);
                }
                else
                {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
                        "Response format error");
            }
        }else
        {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,"Response is null!");
        }
    }
}
