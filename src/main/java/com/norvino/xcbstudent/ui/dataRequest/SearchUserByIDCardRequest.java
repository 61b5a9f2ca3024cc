/*
 * Maps a user lookup by ID card into a list of OwnerEntity objects passed straight to
 * notifyDataChanged. Unlike most replies here, msg is optional, and an empty data array is a
 * success that delivers an empty list rather than an error. Nonzero codes, transport failures,
 * malformed bodies and null bodies go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserByIDCardRequest extends NetworkHelper<ArrayList<OwnerEntity>> {

	public SearchUserByIDCardRequest(Context context) {
		super(context);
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
				// Defaults to an empty string so a missing msg never causes a format error; a
				// failure code without msg is reported with empty text.
				String msg="";
				if (response.has("msg")){
					msg= response.getString("msg");
				}

 				if (code == 0) {
					ArrayList<OwnerEntity> ownerEntities=new ArrayList<OwnerEntity>();
					// getJSONArray throws when data is absent or not an array, so such a body goes
					// to the format-error branch rather than the empty check below.
					JSONArray dataList=response.getJSONArray("data");
					if (dataList==null || dataList.length()==0){
						//不存在用户
					}else {
						for (int i = 0; i < dataList.length(); i++) {
							OwnerEntity ownerEntity =new OwnerEntity();
							JSONObject ownerObject = (JSONObject) dataList.get(i);
							// All twelve keys are required on each element; classid, companycode,
							// sex and id must be numeric.
							ownerEntity.setIdcard(ownerObject.getString("idcard"));
							ownerEntity.setBirthday(ownerObject.getString("birthday"));
							ownerEntity.setClassid(ownerObject.getInt("classid"));
							ownerEntity.setClassname(ownerObject.getString("classname"));
							ownerEntity.setCompanycode(ownerObject.getInt("companycode"));
							ownerEntity.setSex(ownerObject.getInt("sex"));
							ownerEntity.setPhone(ownerObject.getString("phone"));
							ownerEntity.setLisencetype(ownerObject.getString("lisencetype"));
							ownerEntity.setId(ownerObject.getInt("id"));
							ownerEntity.setStudystatus(ownerObject.getString("studystatus"));
							ownerEntity.setCompanyname(ownerObject.getString("companyname"));
							ownerEntity.setName(ownerObject.getString("name"));
							ownerEntities.add(ownerEntity);
						}
					}
					notifyDataChanged(ownerEntities);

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
