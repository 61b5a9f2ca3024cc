/*
 * Turns the favourites list reply into DrivingTabloidBean objects, saves each one through
 * CollectTabloidDb as it is parsed, and hands the whole list to notifyDataChanged once the loop
 * ends. Any JSON error stops parsing and reports a format error, so beans inserted before the
 * failing entry stay in the database while no list is delivered.
 */
package com.norvino.xcbstudent.ui.dataRequest.drivingtabloid;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.DataBase.CollectTabloidDb;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLibraryFavoritiesListRequest extends NetworkHelper<ArrayList<DrivingTabloidBean>>{

	public GetLibraryFavoritiesListRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");

				// Unlike the other replies here, msg is optional and falls back to an empty
				// string.
				String msg = "";
				if(response.has("msg")){
					msg = response.getString("msg");
				}
				
				if (code == 0) {
					JSONArray mArray = response.getJSONArray("data");
					// On success an empty data array still yields an empty list, not null.
					ArrayList<DrivingTabloidBean> mlistData = new ArrayList<DrivingTabloidBean>();
					if (mArray != null && mArray.length() != 0) {
						for (int i = 0; i < mArray.length(); i++) {
							DrivingTabloidBean mBean = new DrivingTabloidBean();
							
							JSONObject mObj = mArray.getJSONObject(i);
							mBean.setHeadimage(mObj.getString("headimage"));//头像
							mBean.setLibraryid(mObj.getInt("libraryid"));
							mBean.setModifytime(mObj.getString("modifytime"));
							mBean.setSummary(mObj.getString("summary"));
							mBean.setTitle(mObj.getString("title"));
							mBean.setLibraryfavoritiesid(mObj.getInt("libraryfavoritiesid"));
							mBean.setReadamount(mObj.getInt("readamount"));
							mBean.setPraiseamount(mObj.getInt("praiseamount"));

							// The insert happens before the bean joins the list, so every
							// delivered bean has already been passed to the database.
							CollectTabloidDb.getInstance().insertCollectTabloid(mBean);
							mlistData.add(mBean);
						}
					}
					notifyDataChanged(mlistData);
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

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// Same mapping as the other requests: the Volley error is replaced by a resource string.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.network_request_error));
	}

	

}
