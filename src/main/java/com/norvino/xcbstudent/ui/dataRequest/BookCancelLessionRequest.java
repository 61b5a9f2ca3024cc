/*
 * Parses the reply to a cancel-lesson request into a BookCancelLessionBean. Code 0 fills the bean
 * with the isbookbyday and isbookbyteacherid flags from the data object and delivers it. Code 1 is
 * reported as an error whose message is the whole response JSON rather than msg, and other codes
 * report msg. Network failures, malformed JSON and a null response become errors with fixed codes.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BookCancelLessionRequest extends
        NetworkHelper<BookCancelLessionBean> {

    public BookCancelLessionRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
                .getResources().getString(R.string.net_error));

    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = response.getString("msg");
                BookCancelLessionBean bean = new BookCancelLessionBean();
                bean.setCode(code);
                bean.setMsg(msg);
                if (code == 0) {
                    // Here data is read directly as an object, while some other requests parse it
                    // from text.
                    JSONObject dataObj = response.getJSONObject("data");
                    bean.setIsbookbyday(dataObj.getInt("isbookbyday"));
                    bean.setIsbookbyteacherid(dataObj.getInt("isbookbyteacherid"));
                    notifyDataChanged(bean);

                } else if (code == 1) {
                    // The listener gets the full reply text for code 1, so every field of that
                    // reply is available to it, not just msg.
                    notifyErrorHappened(code, response.toString());
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
                        "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
                    "Response is null!");
        }
    }

}
