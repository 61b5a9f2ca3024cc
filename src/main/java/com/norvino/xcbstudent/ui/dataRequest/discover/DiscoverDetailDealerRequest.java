/*
 * Loads the details of a dealer item. Only the first object of the "data" array is read, its
 * fields are copied into a DiscoverDetailDealerBean, and the bean goes to notifyDataChanged.
 * Transport errors, a null body, bad JSON or a non-zero code each take a notifyErrorHappened path.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailDealerBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverDetailDealerRequest extends NetworkHelper<DiscoverDetailDealerBean> {
	public DiscoverDetailDealerRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject jsonObject) {
		if (jsonObject != null) {
			try {
				int code = jsonObject.getInt("code");
				String msg = jsonObject.getString("msg");
				if (code == 0) {
					JSONArray tempJsonArray = jsonObject.getJSONArray("data");

					// Created before the size check, so an empty "data" array still delivers a
					// bean, just one with none of its setters called.
					DiscoverDetailDealerBean bean = new DiscoverDetailDealerBean();

					if (tempJsonArray != null && tempJsonArray.length() > 0) {
						JSONObject tmpObject;

						// Any further elements of the array are ignored.
						tmpObject = tempJsonArray.getJSONObject(0);
						// Each key is required, so a single missing key discards the whole bean as
						// a format error.
						bean.setBannerImgUrl(tmpObject.getString("banner_img_url"));
						bean.setCarType(tmpObject.getString("car_type"));
						bean.setContent(tmpObject.getString("content"));
						// The keys "date_down" and "date_up" are stored through setDataDown and
						// setDataUp.
						bean.setDataDown(tmpObject.getString("date_down"));
						bean.setName(tmpObject.getString("name"));
						bean.setDays(tmpObject.getString("days"));
						bean.setFavoriteTime(tmpObject.getString("favorite_time"));
						// The item's "id" key fills setFororiteId; no "favorite_id" key is read
						// here.
						bean.setFororiteId(tmpObject.getString("id"));
						bean.setImgUrl(tmpObject.getString("img_url"));
						bean.setIsAttend(tmpObject.getString("is_attend"));
						bean.setShareUrl(tmpObject.getString("share_url"));
						bean.setDataUp(tmpObject.getString("date_up"));
						bean.setType(tmpObject.getString("type"));
					}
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
