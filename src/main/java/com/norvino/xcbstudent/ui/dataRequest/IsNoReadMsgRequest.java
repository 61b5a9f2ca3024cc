/*
 * Checks for unread messages by reading the isread flag from the reply's data and delivering it in
 * an ISNOReadMsgBean on code 0. The bean gets no code or msg. Non-zero codes, network failures,
 * malformed JSON and null responses all go to notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ISNOReadMsgBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 判断是否有未读消息
 */
public class IsNoReadMsgRequest  extends NetworkHelper<ISNOReadMsgBean> {


    public IsNoReadMsgRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));

    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response!= null) {
            try {
                ISNOReadMsgBean bean=new ISNOReadMsgBean();
                int code = response.getInt("code");
                String msg = response.getString("msg");
                if (code == 0) {
                    // data is read as text and parsed again as an object, so data without an
                    // isread key gives a format error.
                    String data = response.getString("data");
                    JSONObject dataObj = new JSONObject(data);
                    bean.setIsRead(dataObj.getInt("isread"));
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
