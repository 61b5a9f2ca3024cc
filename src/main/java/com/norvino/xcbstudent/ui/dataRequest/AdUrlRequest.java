/*
 * Pulls the ad package path out of the reply's "package" key into an AdUrlbean. There is no code
 * field check here: the presence of the key alone decides between success and error.
 */
package com.norvino.xcbstudent.ui.dataRequest;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.AdUrlbean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app广告包
 */

public class AdUrlRequest extends NetworkHelper<AdUrlbean> {

    public AdUrlRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Transport errors are reported as RESPONSE_ERROR with the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                AdUrlbean adUrlbean = new AdUrlbean();
                // A reply that has no package key is reported as RESPONSE_ERROR with a fixed
                // message. A key holding an empty string still counts as success, and the empty
                // path is delivered.
                if (response.has("package")) {
                    adUrlbean.setPackagePath(response.getString("package"));
                    notifyDataChanged(adUrlbean);
                } else {
                    notifyErrorHappened(SystemParams.RESPONSE_ERROR, "没有广告包信息");
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
