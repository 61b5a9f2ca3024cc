/*
 * Reads a loan page URL template from "loan_url". It replaces {0} with "student" and {1} with the
 * logged-in student id, then delivers the result in an AdMainUrlbean. A missing key is reported as
 * an error, and an empty value is delivered as a null URL.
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

/**
 * 学员贷款
 */
public class CarLoanRequest extends NetworkHelper<AdMainUrlbean> {
    public CarLoanRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Network failures become RESPONSE_ERROR with the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                AdMainUrlbean adUrlbean = new AdMainUrlbean();
                if (response.has("loan_url")) {
                    String url = response.getString("loan_url");
                    if (!TextUtils.isEmpty(url)) {
                        // The regex patterns escape the braces so that they match literally. For
                        // example, "p?t={0}&u={1}" with student id 7 becomes "p?t=student&u=7",
                        // and repeated tokens are all replaced.
                        url = url.replaceAll("\\{0\\}", "student").replaceAll("\\{1\\}",
                            Storage.getLoginStudentId() + "");

                    } else {
                        // An empty template is still a success, with a null URL, so a listener has
                        // to check for null before it opens anything.
                        url = null;
                    }
                    adUrlbean.setUrl(url);
                    notifyDataChanged(adUrlbean);
                } else {
                    // Reached only when the loan_url key is absent. It reuses the same fixed
                    // message text that AdUrlRequest uses.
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
