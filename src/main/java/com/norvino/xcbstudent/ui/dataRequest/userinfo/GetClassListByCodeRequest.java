/*
 * Parses the server's reply to a class lookup into a list of JxClassBean and hands it to listeners
 * through the NetworkHelper callbacks. disposeResponse handles a delivered JSON body and
 * disposeVolleyError handles a failed request. Each path ends in either notifyDataChanged or
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.JxClassBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 通过编码获取班级列表
 */
public class GetClassListByCodeRequest extends NetworkHelper<ArrayList<JxClassBean>>
{
    public GetClassListByCodeRequest(Context context)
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
                // "code" must be present and numeric, or JSONException sends the reply to the
                // format-error branch; "msg" is optional and stays "" when absent.
                int code = jsonObject.getInt("code");
                String msg = "";
                if (jsonObject.has("msg"))
                {
                    msg = jsonObject.getString("msg");
                }
                
                // Only code 0 is success; any other code is passed through with the server text,
                // e.g. {"code":3,"msg":"x"} gives notifyErrorHappened(3, "x").
                if (code == 0)
                {
                    ArrayList<JxClassBean> mClassList = new ArrayList<JxClassBean>();
                    // 数据部分
                    JSONArray jsonClassArray = jsonObject.getJSONArray("data");
                    // An empty "data" array still ends in notifyDataChanged with an empty list, so
                    // listeners see success with no classes.
                    if (jsonClassArray != null && jsonClassArray.length() != 0)
                    {
                        int count = jsonClassArray.length();
                        for (int i = 0; i < count; i++)
                        {
                            // 对象部分
                            JxClassBean classItem = new JxClassBean();
                            // Every element needs "id" and "classname"; a missing key in any one
                            // throws JSONException, so the whole reply becomes a format error and
                            // no partial list is delivered.
                            JSONObject jsonClassItem = (JSONObject) jsonClassArray.get(i);
                            classItem.setId(jsonClassItem.getInt("id"));
                            classItem.setClassname(jsonClassItem.getString("classname"));
                            mClassList.add(classItem);
                        }
                    }
                    
                    notifyDataChanged(mClassList);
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
        // The VolleyError detail is dropped; listeners get RESPONSE_ERROR with the localized
        // msg_response_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.msg_response_error));
    }
    
}
