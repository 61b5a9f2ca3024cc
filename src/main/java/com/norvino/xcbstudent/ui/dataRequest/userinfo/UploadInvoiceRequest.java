/*
 * Reads the reply to an invoice request into a ResultCodeBean carrying code and msg.
 * disposeResponse delivers it through notifyDataChanged for code 0 and otherwise reports that code
 * and msg through notifyErrorHappened.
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

/**
 * 开具发票
 * 
 */
public class UploadInvoiceRequest extends NetworkHelper<ResultCodeBean> {

	public UploadInvoiceRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				// Both code and msg are required. If either is missing, RESPONSE_FORMAT_ERROR is
				// reported instead of the server's code.
				String msg = response.getString("msg");
				ResultCodeBean bean = new ResultCodeBean();
				bean.setCode(code);
				bean.setMsg(msg);
				if (code == 0) {
					notifyDataChanged(bean);
				} else {
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		} else {
			// A null body gets its own RESPONSE_IS_NULL code, separate from the format error.
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}

}
