/*
 * Reads the asset summary into four string fields, which callers fetch through the getters after
 * notifyDataChanged. Codes 0 and 1 both expect a "data" object with all four keys. A missing key
 * throws, and the reply is reported as RESPONSE_FORMAT_ERROR. Volley failures and null replies get
 * their own SystemParams codes.
 */
package com.norvino.xcbstudent.ui.dataRequest.redpacket;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人资产（GET_BALANCE）：可提现金额、未结算金额、绑定的支付宝账号和驾校名称。
 * Code 0 (支付宝已绑定) and code 1 (未绑定) both reach onDataChanged with the code; the amounts are read
 * from this request afterwards. Any other code is an error.
 */
public class GetBalanceRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * Each field is empty until a reply with code 0 or 1 succeeds. Amounts keep the server's text
	 * and are not parsed as numbers.
	 */
	private String account = "";
	private String unaccount = "";
	private String alipayAccount = "";
	private String schoolName = "";

	public GetBalanceRequest(Context context) {
		super(context);
	}

	/** 可提现金额 */
	public String getAccount() {
		return account;
	}

	/** 未结算金额 */
	public String getUnaccount() {
		return unaccount;
	}

	public String getAlipayAccount() {
		return alipayAccount;
	}

	public String getSchoolName() {
		return schoolName;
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
				String msg = response.has("msg") ? response.getString("msg") : "";
				// Code 1 takes the same path as 0, so listeners tell the two apart only by
				// getCode() on the delivered bean. A code of 2, for example, goes to
				// notifyErrorHappened instead.
				if (code == 0 || code == 1) {
					JSONObject data = response.getJSONObject("data");
					// The fields are assigned before notifyDataChanged, so the getters already
					// return this reply's values inside the callback.
					account = data.getString("account");
					unaccount = data.getString("unaccount");
					alipayAccount = data.getString("alipayaccount");
					schoolName = data.getString("schoolname");
					ResultCodeBean bean = new ResultCodeBean();
					bean.setCode(code);
					bean.setMsg(msg);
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
