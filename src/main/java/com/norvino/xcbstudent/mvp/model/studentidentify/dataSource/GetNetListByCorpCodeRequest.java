/*
 * Turns the branch-list reply for one driving school into a list of JXNetBean for the
 * NetworkHelper listener. The reply's integer code decides the path: 0 builds the list from data,
 * and any other value is forwarded with the optional msg. Network failures become RESPONSE_ERROR
 * with the localized net_error string.
 */
package com.norvino.xcbstudent.mvp.model.studentidentify.dataSource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.JXNetBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驾校网点列表请求类
 */
public class GetNetListByCorpCodeRequest extends NetworkHelper<ArrayList<JXNetBean>> {

    public GetNetListByCorpCodeRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // Only the fixed code and string reach the listener; the VolleyError itself is not passed
        // on.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response!=null){
            int code = 0;
            String msg = "";
            try {
                // A reply without an integer code throws here and is reported as a format error.
                code = response.getInt("code");
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                if (code == 0) { // code 0成功 else error类型
                    // 获取信息成功
                    ArrayList<JXNetBean> beanList=new ArrayList<JXNetBean>();
                    JSONArray jsonArray=response.getJSONArray("data");
                    // An empty or zero-length data array gives an empty list that is still
                    // delivered as success.
                    if(jsonArray!=null&&jsonArray.length()!=0){
                        for(int i=0;i<jsonArray.length();i++){
                            JXNetBean bean=new JXNetBean();
                            JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                            // The server's id and companyname keys are mapped to netId and
                            // netName; one item missing either key discards the whole list.
                            bean.setNetId(jsonObject.getInt("id"));
                            bean.setNetName(jsonObject.getString("companyname"));
                            beanList.add(bean);
                        }
                    }
                    notifyDataChanged(beanList);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // The format-error path uses a fixed English message, not the server's msg.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
                return;
            }
        }else{
            // A null reply gets RESPONSE_IS_NULL rather than a format error.
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
