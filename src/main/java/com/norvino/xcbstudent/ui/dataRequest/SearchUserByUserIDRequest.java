/*
 * Handles the reply to a user lookup. Transport failures, null replies, malformed JSON and
 * non-zero codes go to notifyErrorHappened. A code of 0 caches the raw reply under TAG, then
 * getDataRequest turns its "data" array into OwnerEntity objects for notifyDataChanged.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.cache.HttpCacheManager;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUserByUserIDRequest extends NetworkHelper<ArrayList<OwnerEntity>> {
    public SearchUserByUserIDRequest(Context iContext) {
        super(iContext);
    }

    /**
     * Cache key for the raw text of each successful reply.
     */
    public static final String TAG = "SearchUserByUserIDRequest";

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // Transport failures carry no server code, so the fixed RESPONSE_ERROR code and the
        // localized net_error text are reported instead.
        this.notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject node) {
        if (node != null) {
            try {
                int code = node.getInt("code");
                // msg is optional here, so a reply without it is judged on code alone and carries
                // an empty message.
                String msg = "";
                if (node.has("msg")) {
                    msg = node.getString("msg");
                }
                if (code == 0) {
                    // The cache is written before parsing, so a successful reply is stored even if
                    // getDataRequest then throws on a missing field.
                    HttpCacheManager.getInstance().addCache(TAG, node.toString(),
							String.valueOf(System.currentTimeMillis()), 0);
                    ArrayList<OwnerEntity> ownerEntities = getDataRequest(node);
                    this.notifyDataChanged(ownerEntities);
                } else {
                    this.notifyErrorHappened(code, msg);
                }
            } catch (JSONException exc) {
                // Missing or mistyped fields, here or inside getDataRequest, end up here, so a
                // partly built list is never delivered.
                this.notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            this.notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

    /**
     * Builds one OwnerEntity per element of "data", in array order. An empty array gives an empty
     * list. All nine fields are required, and sex is read as an int.
     */
    public ArrayList<OwnerEntity> getDataRequest(JSONObject requests) throws JSONException{
        ArrayList<OwnerEntity> ownerEntities = new ArrayList<OwnerEntity>();
        JSONArray dataList = requests.getJSONArray("data");
        if(dataList==null||dataList.length()==0){
            return ownerEntities;
        }
        for(int i=0;i<dataList.length();i++){
            OwnerEntity ownerEntity = new OwnerEntity();
            JSONObject ownerObject = (JSONObject) dataList.get(i);
            ownerEntity.setIdcard(ownerObject.getString("idcard"));
            ownerEntity.setBirthday(ownerObject.getString("birthday"));
            ownerEntity.setClassname(ownerObject.getString("classname"));
            ownerEntity.setSex(ownerObject.getInt("sex"));
            ownerEntity.setPhone(ownerObject.getString("phone"));
            ownerEntity.setLisencetype(ownerObject.getString("lisencetype"));
            ownerEntity.setStudystatus(ownerObject.getString("studystatus"));
            ownerEntity.setCompanyname(ownerObject.getString("companyname"));
            ownerEntity.setName(ownerObject.getString("name"));
            ownerEntities.add(ownerEntity);
        }

        return ownerEntities;
    }
}
