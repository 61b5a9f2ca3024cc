/*
 * Reads a single randomNumber string from the reply's data object and delivers it inside a
 * QRCodeBean that also records the reply's code and msg. A nonzero code forwards that code and
 * message to notifyErrorHappened. A null reply, or a missing msg, data object or randomNumber,
 * ends in the SystemParams null or format error.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.QRCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class QRCodeDataRequest extends NetworkHelper<QRCodeBean> {

    public QRCodeDataRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int retcode = jsonObject.getInt("code");
                String errorMessage = jsonObject.getString("msg");
                QRCodeBean bean = new QRCodeBean();
                bean.setCode(retcode);
                bean.setMsg(errorMessage);

                if (retcode == 0) {
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    String randomNumber = dataObject.getString("randomNumber");
                    // randomNumber is assigned directly as a field, unlike code and msg, which go
                    // through setters.
                    bean.randomNumber = randomNumber;
                    notifyDataChanged(bean);
                } else {
                    notifyErrorHappened(retcode, errorMessage);
                }

            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }

        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
