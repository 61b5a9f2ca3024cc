/*
 * Parses the trial project list reply into a TryDriveListBean: a list of projects, each holding
 * its own list of TryDriveEntity items read from a nested project_data array. Parsing is all or
 * nothing, since any missing or mistyped field throws JSONException and the whole reply is
 * reported as a format error rather than as a partial list.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveEntity;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveListBean;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveProjectBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TryDriveListRequest extends NetworkHelper<TryDriveListBean> {

	public TryDriveListRequest(Context context) {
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
				// Unlike some other requests here, msg is required; a reply without it fails as a
				// format error even when code is 0.
				String msg = json.getString("msg");
				
				TryDriveListBean tryDriveListBean = new TryDriveListBean();
				tryDriveListBean.setCode(code);
				tryDriveListBean.setMsg(msg);
				// These two locals are reused across iterations, but each pass assigns a fresh
				// object before filling it, so no entry is shared between list positions.
				TryDriveProjectBean tryDriveProjectBean = null;
				TryDriveEntity tryDriveEntity = null;
				// Only code 0 is parsed further; any other code is reported with the server's msg,
				// and the bean built above is not delivered.
				if(code == 0) {
					JSONArray array = json.getJSONArray("data");
					int len = array.length();
					
					ArrayList<TryDriveProjectBean> projectBeans = new ArrayList<TryDriveProjectBean>();
					// An empty data array still delivers a bean with an empty, non-null project
					// list.
					if(len > 0 ) {
						for(int i = 0 ; i < len ; i++) {
							tryDriveProjectBean = new TryDriveProjectBean();
							
							JSONObject json0 = array.getJSONObject(i);
							tryDriveProjectBean.setProjectId(json0.getInt("project_id"));
							tryDriveProjectBean.setRemainDays(json0.getInt("remain_days"));
							tryDriveProjectBean.setDateDuration(json0.getString("date"));
							tryDriveProjectBean.setProjectNum(json0.getInt("project_num"));
							tryDriveProjectBean.setLogoUrl(json0.getString("logo"));
							tryDriveProjectBean.setProjectDigest(json0.getString("project_digest"));
							
							// Each project must carry project_data; a project whose array is empty
							// gets an empty entity list rather than null.
							JSONArray childArray = json0.getJSONArray("project_data");
							int count = childArray.length();
							ArrayList<TryDriveEntity> tryDriveEntities = new ArrayList<TryDriveEntity>();
							if(count > 0) {
								for(int j = 0 ; j < childArray.length() ; j++) {
									tryDriveEntity = new TryDriveEntity();
									JSONObject json1 = childArray.getJSONObject(j);
									
									tryDriveEntity.setId(json1.getInt("id"));
									tryDriveEntity.setBannerImgUrl(json1.getString("banner_img_url"));
									tryDriveEntity.setCarType(json1.getString("car_type"));
									// is_recommend is stored as a string through getString and is
									// not converted to a boolean.
									tryDriveEntity.setIsRecommend(json1.getString("is_recommend"));
									tryDriveEntity.setName(json1.getString("name"));
									tryDriveEntity.setPropaganda(json1.getString("propaganda"));
									
									tryDriveEntities.add(tryDriveEntity);
								}
							}
							tryDriveProjectBean.setEntities(tryDriveEntities);
							
							projectBeans.add(tryDriveProjectBean);
						}
					}
					tryDriveListBean.setProjectBeans(projectBeans);
					notifyDataChanged(tryDriveListBean);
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
