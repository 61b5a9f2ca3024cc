/*
 * Parses the knowledge library reply into a list of DrivingTabloidBean articles and hands the list
 * to notifyDataChanged. Codes other than 0, null bodies and malformed JSON go to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.drivingtabloid;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetKnowledgeLibraryRequest extends NetworkHelper<ArrayList<DrivingTabloidBean>>{

	public GetKnowledgeLibraryRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject json) {
		if(json != null) {
			try {
				int code = json.getInt("code");
				String msg = "";
				if(json.has("msg")) {
					msg = json.getString("msg");
				}
				// Only code 0 yields data; msg is optional and defaults to empty for the error
				// callback.
				if(code == 0) {
					JSONArray array = json.getJSONArray("data");
					ArrayList<DrivingTabloidBean> arrrayData = new ArrayList<DrivingTabloidBean>();
					// An empty data array delivers an empty list rather than an error, so
					// listeners must handle zero articles.
					if(array != null && array.length() != 0) {
						for(int i = 0 ; i < array.length() ; i++) {
							DrivingTabloidBean bean = new DrivingTabloidBean();
							
							JSONObject data = array.getJSONObject(i);
							// Every article field is required; one entry missing any of these
							// keys, or holding a non-numeric id or count, aborts the whole list as
							// a format error.
							bean.setHeadimage(data.getString("headimage"));
							bean.setLibraryid(data.getInt("libraryid"));
							bean.setModifytime(data.getString("modifytime"));
							bean.setSummary(data.getString("summary"));
							bean.setTitle(data.getString("title"));
							bean.setLibraryfavoritiesid(data.getInt("libraryfavoritiesid"));
							bean.setReadamount(data.getInt("readamount"));
							bean.setPraiseamount(data.getInt("praiseamount"));
							
							arrrayData.add(bean);
						}
					}
					
					notifyDataChanged(arrrayData);
				}else {
					
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}else {
			
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}

}
