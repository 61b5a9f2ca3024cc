/*
 * Parses a reply carrying a user's profile records, caches the raw reply, and hands the parsed
 * list to the NetworkHelper listener. On code 0, disposeResponse stores the whole response text
 * through HttpCacheManager under TAG with the current time, then delegates to the public
 * getDataRequest. Parsing also writes shared state: AreaDB receives each non-empty area code, and
 * Storage receives each record's signature.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.cache.HttpCacheManager;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserByUserIDRequest extends NetworkHelper<ArrayList<OwnerEntity>> {

	/**
	 * Serves as the key under which the raw reply is cached.
	 */
	public static final String TAG = "SearchUserByUserIDRequest";

    public SearchUserByUserIDRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if (response != null) {
			try {
				int code = response.getInt("code");
				String msg = "";
				if (response.has("msg")) {
					msg = response.getString("msg");
				}
				if (code == 0) {

                    // The cache is written before parsing. A reply that then fails to parse stays
                    // cached while the listener gets RESPONSE_FORMAT_ERROR.
                    HttpCacheManager.getInstance().addCache(
                            TAG,
                            response.toString(),
                            String.valueOf(System.currentTimeMillis()), 0);

                    notifyDataChanged(getDataRequest(response));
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

    /**
     * Returns one OwnerEntity per element of data, in array order, and returns an empty list for
     * an empty array. A missing data key or any missing required field throws JSONException to the
     * caller.
     */
    public ArrayList<OwnerEntity> getDataRequest(JSONObject response) throws JSONException {
        ArrayList<OwnerEntity> lstOwner = new ArrayList<OwnerEntity>();
        JSONArray jaData = response.getJSONArray("data");
        if (jaData != null && jaData.length() != 0) {
            for (int i = 0; i < jaData.length(); i++) {
                OwnerEntity bean = new OwnerEntity();
                JSONObject jsOwner = (JSONObject) jaData.get(i);
                bean.setLisencetype(jsOwner.getString("lisencetype"));
                bean.setName(jsOwner.getString("name"));
                bean.setStudystatus(jsOwner.getString("studystatus"));
                bean.setCompanyname(jsOwner.getString("companyname"));
                // areacode must be present but may be empty. Only a non-empty value is stored and
                // passed to AreaDB.setAddressbyPostCode.
                if (!jsOwner.getString("areacode").equals("")) {
                    bean.setAreacode(jsOwner.getString("areacode"));
                    AreaDB.getInstance().setAddressbyPostCode("" + bean.getAreacode()); // 获取省市编码
                }

                bean.setIdcard(jsOwner.getString("idcard"));
                // sex is checked as text first, so an empty value leaves the entity's sex unset
                // instead of making getInt fail. A numeric value such as 1 is then read as an int.
                if (!jsOwner.getString("sex").equals("")) {
                    bean.setSex(jsOwner.getInt("sex"));
                }
                // emailisauth is optional. It is set only when the key exists and is not empty.
                if (jsOwner.has("emailisauth") && !jsOwner.getString("emailisauth").equals("")) {
                    bean.setEmailisauth(jsOwner.getInt("emailisauth"));
                }
                bean.setClassname(jsOwner.getString("classname"));
                bean.setPhone(jsOwner.getString("phone"));
                bean.setJob(jsOwner.getString("job"));
                bean.setBirthday(jsOwner.getString("birthday"));
                bean.setSignature(jsOwner.getString("signature"));
                // The signature is also written to Storage. With several records, the last
                // record's signature is the one left there.
                Storage.setSignature(jsOwner.getString("signature"));
                bean.setNickname(jsOwner.getString("nickname"));
                bean.setHeadimageurl(jsOwner.getString("headimageurl"));
                bean.setCustomjob(jsOwner.getString("customjob"));

                lstOwner.add(bean);
            }
        }
        return lstOwner;
    }

}
