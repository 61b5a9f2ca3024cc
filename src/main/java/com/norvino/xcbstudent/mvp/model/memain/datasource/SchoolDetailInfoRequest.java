/*
 * Parses the driving school profile response into a SchoolDetailInfoBean and overrides
 * disposeVolleyError. Volley failures are reported as RESPONSE_ERROR with the localized net_error
 * string. On code 0, the text fields, corpcode and resourcelist strings are copied into the bean
 * and delivered. Other codes, bad JSON and a null response are reported as errors.
 */
package com.norvino.xcbstudent.mvp.model.memain.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolDetailInfoBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
    驾校资料对应的
 */
public class SchoolDetailInfoRequest extends NetworkHelper<SchoolDetailInfoBean>{
    public SchoolDetailInfoRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // The message is looked up from the Context's resources when the error arrives, so the
        // Context passed to the constructor must still be usable then.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR,getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response != null){
            SchoolDetailInfoBean bean;
            try {
                int code = response.getInt("code");
                String msg = "";
                if(response.has("msg")){
                    msg = response.getString("msg");
                }

                if( code == 0 ){
                    JSONObject j = response.getJSONObject("data");
                    bean = new SchoolDetailInfoBean();
                    // The list is created before the data check, so the delivered bean always gets
                    // a non-null resourcelist.
                    ArrayList<String> imageArrayList = new ArrayList<>();
                    JSONArray array_image;
                    // An empty data object skips every field read. The bean is then delivered with
                    // default fields and an empty list rather than as an error.
                    if(j != null && j.length() != 0){
                        bean.setAddress(j.getString("address"));
                        bean.setCompanyname(j.getString("companyname"));
                        bean.setDescription(j.getString("description"));
                        bean.setLocation(j.getString("location"));
                        bean.setRestaurantmenu(j.getString("restaurantmenu"));
                        bean.setPhone(j.getString("phone"));
                        // corpcode is read as an int, while baidulat and baidulng are kept as
                        // strings.
                        bean.setCorpcode(j.getInt("corpcode"));
                        bean.setBaidulat(j.getString("baidulat"));
                        bean.setBaidulng(j.getString("baidulng"));

                        array_image = j.getJSONArray("resourcelist");
                        if(array_image != null && array_image.length()!=0){
                            for(int i=0;i<array_image.length();i++){
                                // Each element is stored through toString, so a number or nested
                                // object becomes its JSON text; for example, 5 becomes "5".
                                imageArrayList.add(array_image.get(i).toString());
                            }
                        }

                    }
                    bean.setResourcelist(imageArrayList);
                    notifyDataChanged(bean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            }catch (JSONException e){
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,"Response format error");
            }
        }else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,"Response is null!");
        }
    }
}
