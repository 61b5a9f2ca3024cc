/*
 * Parses the point title rules reply into HonorBean objects and reports the list, or an error,
 * through the inherited notify methods. Only code 0 is parsed, giving one bean per data element in
 * server order, and other codes forward the server's code and msg. A null body, a network failure
 * and malformed JSON each map to their own SystemParams error code.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.HonorBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获得积分规则
 *
 */
public class GetPointTitleRuleRequest extends NetworkHelper<ArrayList<HonorBean>> {

    public GetPointTitleRuleRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every network failure yields RESPONSE_ERROR with the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = "";
                if (response.has("msg"))
                    msg = response.getString("msg");
                if (code == 0) {
                    ArrayList<HonorBean> array = new ArrayList<HonorBean>();
                    // A missing data key throws JSONException and is reported as a format error,
                    // while an empty array reports an empty list.
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray != null && jsonArray.length() != 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            HonorBean honorBean = new HonorBean();
                            JSONObject c = (JSONObject) jsonArray.get(i);
                            honorBean.setId(c.getInt("id"));
                            // Apart from id, all fields, titleprice included, are kept as strings.
                            // Every key is required, so one missing key in any element fails the
                            // whole reply.
                            honorBean.setPointrule(c.getString("pointrule"));
                            honorBean.setTitledesc(c.getString("titledesc"));
                            honorBean.setTitleicon(c.getString("titleicon"));
                            honorBean.setTitlename(c.getString("titlename"));
                            honorBean.setTitleprice(c.getString("titleprice"));
                            array.add(honorBean);
                        }
                    }
                    notifyDataChanged(array);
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
