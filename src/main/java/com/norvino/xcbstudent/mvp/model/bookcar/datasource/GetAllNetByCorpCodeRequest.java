/*
 * Turns a JSON reply into a list of NetDetailBean records, each holding an id, a company name and
 * a baidulat/baidulng coordinate pair, and hands the list to notifyDataChanged. Every failure path
 * ends in one notifyErrorHappened call instead: a Volley error uses the localized net_error
 * string, a nonzero code forwards the server's own code and message, and a null reply or any
 * JSONException maps to the SystemParams null or format codes.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.datasource;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllNetByCorpCodeRequest extends NetworkHelper<ArrayList<NetDetailBean>> {

    public GetAllNetByCorpCodeRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // The VolleyError details are dropped, so callers only see RESPONSE_ERROR with the
        // localized net_error text.
        Resources resources = getContext().getResources();
        notifyErrorHappened(SystemParams.RESPONSE_ERROR,
                resources.getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int retcode = jsonObject.getInt("code");
                // "msg" is optional here; without it, an error code is reported with an empty
                // message.
                String errorMessage = "";

                if (jsonObject.has("msg")) {
                    errorMessage = jsonObject.getString("msg");
                }

                // Any code other than 0, for example 3, skips parsing and becomes
                // notifyErrorHappened(3, msg).
                if (retcode == 0) {
                    ArrayList<NetDetailBean> beanList = new ArrayList<NetDetailBean>();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    // An empty data array still reaches notifyDataChanged as an empty list, not as
                    // an error.
                    if (jsonArray == null ||jsonArray.length() == 0){

                    }else {
                        for(int i = 0;i<jsonArray.length();i++){
                            NetDetailBean bean = new NetDetailBean();
                            JSONObject dataObject = (JSONObject)jsonArray.get(i);
                            String baidulat = dataObject.getString("baidulat");
                            String baidulng = dataObject.getString("baidulng");
                            // Coordinates are first read as text. An empty string is stored as 0,
                            // while text such as "31.2" is re-read with getDouble as 31.2. Text
                            // that is not numeric throws, and the whole reply fails as a format
                            // error.
                            if (!TextUtils.isEmpty(baidulat)) {
                                bean.setBaidulat(dataObject.getDouble("baidulat"));
                            }else{
                                bean.setBaidulat(0);
                            }
                            if (!TextUtils.isEmpty(baidulng)) {
                                bean.setBaidulng(dataObject.getDouble("baidulng"));
                            }else{
                                bean.setBaidulng(0);
                            }
                            // A missing id or companyname in any one entry throws JSONException,
                            // so no partial list is ever delivered.
                            bean.setId(dataObject.getString("id"));
                            bean.setCompanyname(dataObject.getString("companyname"));
                            beanList.add(bean);
                        }
                    }

                    notifyDataChanged(beanList);
                } else {
                    notifyErrorHappened(retcode, errorMessage);
                }

            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }

        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

}
