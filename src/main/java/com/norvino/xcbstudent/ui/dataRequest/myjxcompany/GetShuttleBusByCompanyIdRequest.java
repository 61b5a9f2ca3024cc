/*
 * On code 0 the parsed data is kept in three list fields, which callers read through the getters
 * once notifyDataChanged fires. The ResultCodeBean passed there carries only code and msg.
 * disposeResponse builds each list in a local first and assigns the fields only after all three
 * arrays parsed. A JSON error partway through therefore leaves the previous lists in place instead
 * of a mix of old and new. Any code other than 0 reports the server's msg through
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.myjxcompany;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.ShuttleBusInfoBean;
import com.norvino.xcbstudent.ui.bean.ShuttleNoticeInfoBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 获取驾校班车信息（GETSHUTTLEBUSBYCOMPANYID）：班车线路、班车通知（联系电话）和图片地址三个列表，
 * 成功后从本请求读取。
 */
public class GetShuttleBusByCompanyIdRequest extends NetworkHelper<ResultCodeBean> {

	/**
	 * The lists start empty, so the getters return an empty list rather than null before any
	 * successful reply.
	 */
	private ArrayList<ShuttleBusInfoBean> shuttleBusInfoBeanlistist = new ArrayList<ShuttleBusInfoBean>();
	private ArrayList<ShuttleNoticeInfoBean> shuttleNoticeInfolist = new ArrayList<ShuttleNoticeInfoBean>();
	private ArrayList<String> shutleresourcelist = new ArrayList<String>();

	public GetShuttleBusByCompanyIdRequest(Context context) {
		super(context);
	}

	public ArrayList<ShuttleBusInfoBean> getShuttleBusInfoBeanlistist() {
		return shuttleBusInfoBeanlistist;
	}

	public ArrayList<ShuttleNoticeInfoBean> getShuttleNoticeInfolist() {
		return shuttleNoticeInfolist;
	}

	public ArrayList<String> getShutleresourcelist() {
		return shutleresourcelist;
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
				// msg is optional here and defaults to an empty string; only code is required.
				String msg = response.has("msg") ? response.getString("msg") : "";
				if (code == 0) {
					JSONObject data = response.getJSONObject("data");
					ArrayList<ShuttleBusInfoBean> buses = new ArrayList<ShuttleBusInfoBean>();
					// All three arrays are required. A missing shuttlebuslist, noticelist or
					// resourcelist throws, and the reply becomes a format error.
					JSONArray array = data.getJSONArray("shuttlebuslist");
					for (int i = 0; i < array.length(); i++) {
						JSONObject item = array.getJSONObject(i);
						ShuttleBusInfoBean bean = new ShuttleBusInfoBean();
						// busname, route and time must all be present on every bus entry.
						bean.setBusname(item.getString("busname"));
						bean.setRoute(item.getString("route"));
						bean.setTime(item.getString("time"));
						buses.add(bean);
					}
					ArrayList<ShuttleNoticeInfoBean> notices = new ArrayList<ShuttleNoticeInfoBean>();
					array = data.getJSONArray("noticelist");
					for (int i = 0; i < array.length(); i++) {
						ShuttleNoticeInfoBean bean = new ShuttleNoticeInfoBean();
						// Only the phone field of each notice entry is read.
						bean.setPhone(array.getJSONObject(i).getString("phone"));
						notices.add(bean);
					}
					ArrayList<String> resources = new ArrayList<String>();
					array = data.getJSONArray("resourcelist");
					for (int i = 0; i < array.length(); i++) {
						resources.add(array.getString(i));
					}
					// The fields are replaced before notifyDataChanged, so a listener calling the
					// getters inside its callback already sees this reply's lists.
					shuttleBusInfoBeanlistist = buses;
					shuttleNoticeInfolist = notices;
					shutleresourcelist = resources;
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
