/*
 * Reads a URL template from "ad_buttom_url" and fills in its placeholders: {0} becomes "student"
 * and {1} becomes the logged-in student id from Storage. The result goes into an AdMainUrlbean. A
 * missing key is an error, and an empty value is delivered as a null URL.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.AdMainUrlbean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmainUrlRequest extends NetworkHelper<AdMainUrlbean> {
    public AdmainUrlRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Network failures are reported as RESPONSE_ERROR with the localized net_error string.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                AdMainUrlbean adUrlbean = new AdMainUrlbean();
                if (response.has("ad_buttom_url")) {
                    String url = response.getString("ad_buttom_url");
                    if (!TextUtils.isEmpty(url)) {
                        // replaceAll takes a regex, so the braces are escaped in order to match
                        // the literal tokens. For example, "a/{0}?id={1}" with student id 42
                        // becomes "a/student?id=42". Every occurrence of each token is replaced.
                        url = url.replaceAll("\\{0\\}", "student").replaceAll("\\{1\\}",
                            Storage.getLoginStudentId() + "");
                    } else {
                        // An empty string or a null value is normalized to null and still reported
                        // through notifyDataChanged, so a listener must treat a null URL as
                        // "nothing to show" and not as a failure.
                        url = null;
                    }
                    adUrlbean.setUrl(url);
                    notifyDataChanged(adUrlbean);
                } else {
                    // Only a reply without the key at all reaches this error branch.
                    notifyErrorHappened(SystemParams.RESPONSE_ERROR, "学员贷款信息地址");
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
