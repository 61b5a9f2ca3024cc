/*
 * Parses the details of a test drive activity. On code 0 the first object of "data" is copied
 * field by field into a DiscoverDetailTryDriveActivityBean. Its nested "resourcelist" becomes a
 * list of DiscoverDetailResourceBean image entries, and the result goes to notifyDataChanged. A
 * missing required key aborts the whole parse as RESPONSE_FORMAT_ERROR, and non-zero codes, null
 * bodies and Volley failures go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailResourceBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailTryDriveActivityBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscoverDetailTryDriveActivityRequest extends NetworkHelper<DiscoverDetailTryDriveActivityBean> {
	public DiscoverDetailTryDriveActivityRequest(Context context) {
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
					JSONArray jsonArray = jsonObject.getJSONArray("data");
					// Stays null when "data" is empty, so notifyDataChanged then receives null and
					// listeners must check for it.
					DiscoverDetailTryDriveActivityBean bean = null;
					if (jsonArray != null && jsonArray.length() > 0) {
						bean = new DiscoverDetailTryDriveActivityBean();

						DiscoverDetailResourceBean resourceBean;
						// Attached to the bean even when "resourcelist" is empty, so every
						// non-null bean gets a list, possibly an empty one.
						ArrayList<DiscoverDetailResourceBean> resourceList = new ArrayList<DiscoverDetailResourceBean>();

						// Only the first element is read, and later ones are ignored.
						JSONObject tmpObject = jsonArray.getJSONObject(0);
						bean.setType(tmpObject.getString("type"));
						bean.setCarBrand(tmpObject.getString("car_brand"));
						bean.setShareUrl(tmpObject.getString("share_url"));
						bean.setBannerImgUrl(tmpObject.getString("banner_img_url"));
						bean.setMoney(tmpObject.getString("money"));
						// The JSON key "abstract" is stored through setmAbstract, and "date_up"
						// and "date_down" go to setDataUp and setDataDown.
						bean.setmAbstract(tmpObject.getString("abstract"));
						bean.setDataUp(tmpObject.getString("date_up"));
						bean.setSex(tmpObject.getString("sex"));
						bean.setIsFull(tmpObject.getString("is_full"));
						bean.setId(tmpObject.getString("id"));
						bean.setCity(tmpObject.getString("city"));
						bean.setDataDown(tmpObject.getString("date_down"));
						bean.setDealer(tmpObject.getString("dealer"));
						bean.setProductCarType(tmpObject.getString("product_car_type"));
						bean.setFavoriteId(tmpObject.getString("favorite_id"));
						bean.setIsRecommend(tmpObject.getString("is_recommend"));
						bean.setBrand(tmpObject.getString("brand"));
						bean.setCredits(tmpObject.getString("credits"));
						bean.setAppointPhone(tmpObject.getString("appoint_phone"));
						bean.setFavoriteTime(tmpObject.getString("favorite_time"));
						bean.setCarType(tmpObject.getString("car_type"));

						bean.setName(tmpObject.getString("name"));
						bean.setUserName(tmpObject.getString("user_name"));
						bean.setIsAttend(tmpObject.getString("is_attend"));
						bean.setDays(tmpObject.getString("days"));
						bean.setCarClass(tmpObject.getString("car_class"));
						bean.setCarPriceRange(tmpObject.getString("car_price_range"));
						bean.setPropaganda(tmpObject.getString("propaganda"));
						// project_id is the only optional field. Without it setProjectId is not
						// called and the bean keeps its default value.
						if(tmpObject.has("project_id")){
							bean.setProjectId(tmpObject.getString("project_id"));
						}
						// resourcelist is required and must be an array; otherwise the
						// JSONException path discards the whole bean.
						JSONArray tmpArr = tmpObject.getJSONArray("resourcelist");

						if(tmpArr != null && tmpArr.length() > 0){
							for(int i = 0; i < tmpArr.length(); i++){
								resourceBean = new DiscoverDetailResourceBean();
								// Each entry needs both "imgid" and "imgurl". For a two-entry
								// list, the resources keep the same order as in the JSON.
								resourceBean.setImgId(tmpArr.getJSONObject(i).getString("imgid"));
								resourceBean.setImgUrl(tmpArr.getJSONObject(i).getString("imgurl"));
								resourceList.add(resourceBean);
							}
						}
						bean.setResourceList(resourceList);
					}
					// The bean is delivered only after every field and the resource list are
					// filled, because any exception above skips this call.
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
