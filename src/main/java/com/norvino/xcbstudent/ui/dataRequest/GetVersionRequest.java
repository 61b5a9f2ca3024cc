/*
 * Parses the reply to a version query: a JSON object with code and msg and, when code is 0, a data
 * object holding content, version and downloadurl. On success those three strings go into fields,
 * and a ResultCodeBean carrying only code and msg is passed to notifyDataChanged. Callers
 * therefore read the version details from this same instance's getters, not from the bean. Any
 * other code, a missing key, a null reply or a Volley error goes to notifyErrorHappened instead.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVersionRequest extends NetworkHelper<ResultCodeBean> {

    private String content;
    private String version;
    private String downloadurl;

    public GetVersionRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                // msg is required here: a reply without it throws JSONException and is reported as
                // a format error even when code is 0.
                String msg = response.getString("msg");
                ResultCodeBean result = new ResultCodeBean();
                result.setCode(code);
                result.setMsg(msg);
                if (code == 0) {
                    // The three fields are assigned before notifyDataChanged, so they already hold
                    // the new values when it runs.
                    JSONObject datajson = response.getJSONObject("data");
                    setContent(datajson.getString("content"));
                    setVersion(datajson.getString("version"));
                    setDownloadurl(datajson.getString("downloadurl"));
                    notifyDataChanged(result);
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

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.networkerror));
    }

    public String getContent() {
        return content;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public String getVersion() {
        return version;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
