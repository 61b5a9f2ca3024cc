/*
 * Parses the company-information reply into one CompanyInfoBean. On code 0 it reads the data
 * object's text fields, the corporation code and the two coordinate strings, copies the
 * resourcelist array into a list of strings, and passes the bean to notifyDataChanged. Nonzero
 * codes, JSON errors, a null reply and Volley failures each go to notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest.myjxcompany;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.CompanyInfoBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取公司信息
 */
public class GetCompanyRequest extends NetworkHelper<CompanyInfoBean> {

	public GetCompanyRequest(Context context) {
		super(context);

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				int resultCode = response.getInt("code");
				// msg is optional in this reply: when it is absent, the error path receives an
				// empty string instead of failing.
				String resultMsg = "";
				if(response.has("msg")){
					resultMsg = response.getString("msg");
				}
				
				if(resultCode == 0){
					JSONObject dataObj = response.getJSONObject("data");
					CompanyInfoBean infoBean = new CompanyInfoBean();
					ArrayList<String> resourcelist = new ArrayList<String>();
					// An empty data object is accepted. The bean then carries only the empty
					// resource list set below, and every other field stays at its default.
					if(dataObj == null || dataObj.length() == 0){
						
					}
					else{
						
						//统一解析
						infoBean.setAddress(dataObj.getString("address"));
						infoBean.setCompanyname(dataObj.getString("companyname"));
						infoBean.setDescription(dataObj.getString("description"));
						infoBean.setLocation(dataObj.getString("location"));
						infoBean.setRestaurantmenu(dataObj.getString("restaurantmenu"));
						infoBean.setPhone(dataObj.getString("phone"));
						// Each key read in this block must be present with a convertible value.
						// One missing key throws JSONException, the whole reply is reported as a
						// format error, and no bean is delivered.
						infoBean.setCorpcode(dataObj.getInt("corpcode"));
						
						//baidulat、baidulng
						infoBean.setBaidulat(dataObj.getString("baidulat"));
						infoBean.setBaidulng(dataObj.getString("baidulng"));	
						
						// resourcelist is required whenever data is non-empty. Each element is
						// stored via toString, so a number 3 becomes "3" and a nested object
						// becomes its JSON text.
						JSONArray resourceArray = dataObj.getJSONArray("resourcelist");
						if(resourceArray != null&& resourceArray.length() != 0){
							int resourceSize = resourceArray.length();			
							for(int i=0; i<resourceSize; i++){
								resourcelist.add(resourceArray.get(i).toString());
							}
						}
					}
					
					// This runs on both branches, so a successful reply always gives the caller a
					// non-null list, possibly empty.
					infoBean.setResourcelist(resourcelist);				
					notifyDataChanged(infoBean);
				}
				else{
					notifyErrorHappened(resultCode, resultMsg);
				}
				
			}catch (JSONException e){
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}
		else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
		
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.internet_error_tips_msg));
	}

}
