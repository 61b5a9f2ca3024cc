/*
 * Turns a server reply listing network points for a company code into JXNetBean objects and
 * delivers them through the NetworkHelper callbacks. A body with code 0 yields the list, any other
 * code or malformed JSON yields an error callback, and a transport failure yields the generic
 * response error.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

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
 * Function : 通过公司编码获取网点列表
 */
public class GetNetListByCorpCodeRequest extends NetworkHelper<ArrayList<JXNetBean>>
{
    
    public GetNetListByCorpCodeRequest(Context context)
    {
        super(context);
    }
    
    @Override
    protected void disposeResponse(JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            try
            {
                // A missing or non-integer "code" throws JSONException and is reported as
                // RESPONSE_FORMAT_ERROR; "msg" falls back to "" when the key is absent.
                int code = jsonObject.getInt("code");
                String msg = "";
                if (jsonObject.has("msg"))
                {
                    msg = jsonObject.getString("msg");
                }
                
                // Nonzero codes are forwarded unchanged with the server message, so callers must
                // tell server codes apart from the SystemParams error constants themselves.
                if (code == 0)
                {
                    ArrayList<JXNetBean> mNetList = new ArrayList<JXNetBean>();
                    // 数据部分
                    JSONArray jsonNetArray = jsonObject.getJSONArray("data");
                    // With zero elements the loop is skipped and an empty list is still delivered
                    // as success.
                    if (jsonNetArray != null && jsonNetArray.length() != 0)
                    {
                        int count = jsonNetArray.length();
                        for (int i = 0; i < count; i++)
                        {
                            // 对象部分
                            JXNetBean jxNetItem = new JXNetBean();
                            JSONObject jsonNetItem = (JSONObject) jsonNetArray.get(i);
                            // The bean's net id comes from "id" and its name from "companyname";
                            // either key missing in any element aborts the whole parse into the
                            // format-error branch.
                            jxNetItem.setNetId(jsonNetItem.getInt("id"));
                            jxNetItem.setNetName(jsonNetItem.getString("companyname"));
                            mNetList.add(jxNetItem);
                        }
                    }
                    
                    notifyDataChanged(mNetList);
                }
                else
                {
                    // 服务器返回的错误信息
                    notifyErrorHappened(code, msg);
                }
            }
            catch (JSONException e)
            {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }
        else
        {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
        
    }
    
    @Override
    protected void disposeVolleyError(VolleyError volleyError)
    {
        // Request-level failures all map to RESPONSE_ERROR and the localized msg_response_error
        // string, regardless of the VolleyError.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.msg_response_error));
        
    }
    
}
