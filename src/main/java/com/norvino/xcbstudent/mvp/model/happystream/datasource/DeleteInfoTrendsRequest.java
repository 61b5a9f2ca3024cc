/*
 * Interprets the delete-trend response: only code and msg are read, wrapped in a ResultCodeBean
 * and delivered through notifyDataChanged when code is 0. A non-zero code passes the server's code
 * and msg to notifyErrorHappened. A null body, missing fields and Volley failures map to
 * RESPONSE_IS_NULL, RESPONSE_FORMAT_ERROR and RESPONSE_ERROR.
 */
package com.norvino.xcbstudent.mvp.model.happystream.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteInfoTrendsRequest extends NetworkHelper<ResultCodeBean>
{

    public DeleteInfoTrendsRequest(Context context)
    {
        super(context);
    }
    
    @Override
    protected void disposeVolleyError(VolleyError pError)
    {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }
    
    @Override
    protected void disposeResponse(JSONObject pResponse)
    {
        if (pResponse != null)
        {
            try
            {
                // For example, {"code":0,"msg":"ok"} is reported as success, while {"code":0}
                // without msg throws here and is reported as a format error even though the code
                // was 0.
                int code = pResponse.getInt("code");
                String msg = pResponse.getString("msg");
                ResultCodeBean resultCodeBean = new ResultCodeBean();
                resultCodeBean.setCode(code);
                resultCodeBean.setMsg(msg);
                if (code == 0)
                {
                    notifyDataChanged(resultCodeBean);
                }
                else
                {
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

}
