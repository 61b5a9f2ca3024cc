/*
 * Builds the full discover list. On code 0 each object in the "data" array becomes a
 * RecommendItemBean, and the items are collected in order into a DiscoverAllListBean that is
 * handed to notifyDataChanged. Parsing is all-or-nothing: a missing field in any item throws, and
 * the whole reply is reported as RESPONSE_FORMAT_ERROR with no partial list. Non-zero codes, null
 * bodies and Volley failures go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverAllListBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendItemBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverAllListRequest extends NetworkHelper<DiscoverAllListBean> {
	public DiscoverAllListRequest(Context context) {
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
					DiscoverAllListBean bean = new DiscoverAllListBean();
					// An empty "data" array yields a bean with an empty list, not an error.
					ArrayList<RecommendItemBean> itemList = new ArrayList<RecommendItemBean>();
					JSONArray tempJsonArray = jsonObject.getJSONArray("data");
					if (tempJsonArray != null && tempJsonArray.length() != 0) {
						RecommendItemBean item;
						JSONObject tmpObject;
						for (int i = 0; i < tempJsonArray.length(); i++) {
							item = new RecommendItemBean();
							tmpObject = tempJsonArray.getJSONObject(i);

							// Every key read with getString is required. For example, one item
							// lacking "car_type" fails the entire list, not just that item.
							item.setType(tmpObject.getString("type"));
							item.setFavorite_id(tmpObject.getString("favorite_id"));
							item.setFavorite_time(tmpObject.getString("favorite_time"));
							item.setId(tmpObject.getString("id"));
							item.setBanner_img_url(tmpObject.getString("banner_img_url"));
							item.setName(tmpObject.getString("name"));
							item.setMoney(tmpObject.getString("money"));
							item.setPropaganda(tmpObject.getString("propaganda"));
							item.setBannerurl(tmpObject.getString("bannerurl"));
							item.setCar_brand(tmpObject.getString("car_brand"));

                            item.setCredits(tmpObject.getString("credits"));
                            item.setDate_up(tmpObject.getString("date_up"));
                            // The JSON key "abstract" is stored through setMabstract.
                            item.setMabstract(tmpObject.getString("abstract"));


                            item.setDays(tmpObject.getString("days"));
                            item.setIs_recommend(tmpObject.getString("is_recommend"));
							item.setShare_url(tmpObject.getString("share_url"));
                            item.setCar_type(tmpObject.getString("car_type"));

							// Items are appended in array order, so a list index matches the
							// item's position in the server's array.
							itemList.add(item);
						}
					}

					// The list is attached after the loop finishes, so listeners never receive a
					// partly filled list.
					bean.setItemList(itemList);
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
