/*
 * Parses the reply to a praise action into a PaiseAmountBean. Besides code and msg, a successful
 * reply may carry a point value and a medallist array at its top level, and each is copied only
 * when its key is present. Network errors, a null body, a non-zero code and bad JSON are reported
 * through notifyErrorHappened with separate codes.
 */
package com.norvino.xcbstudent.mvp.model.article.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.article.PaiseAmountBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibraryPraiseAmountRequest extends NetworkHelper<PaiseAmountBean> {
    public LibraryPraiseAmountRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        // Logs the raw reply, including a null one, before any check.
        LogUtil.d("response", "librarypraiseamount" + "   " + response);
        if (null != response) {
            try {
                int resultCode = response.getInt("code");
                String resultDesc = response.getString("msg");
                PaiseAmountBean paiseAmountBean = new PaiseAmountBean();
                paiseAmountBean.setCode(resultCode);
                paiseAmountBean.setMsg(resultDesc);
                if (0 == resultCode) {
                    if (response.has("point")) {
                        // getDouble accepts integral JSON numbers, so point 3 is stored as 3.0.
                        paiseAmountBean.setPoint(response.getDouble("point"));
                    }
                    if (response.has("medallist")) {
                        // Example: a medallist with two objects yields two MedalBeans with their
                        // medalname and medalkey in array order. An empty array still sets an
                        // empty list.
                        ArrayList<MedalBean> medalList = new ArrayList<>();
                        JSONArray jsonArray = response.getJSONArray("medallist");
                        if (null != jsonArray && jsonArray.length() != 0) {
                            int allCount = jsonArray.length();
                            for (int i = 0; i < allCount; i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                MedalBean bean = new MedalBean();
                                bean.setMedalname(object.getString("medalname"));
                                bean.setMedalkey(object.getString("medalkey"));
                                medalList.add(bean);
                            }
                        }
                        paiseAmountBean.setMedalList(medalList);
                    }
                    notifyDataChanged(paiseAmountBean);
                } else
                    notifyErrorHappened(resultCode, resultDesc);

            } catch (JSONException e) {
                // A medal entry without medalname or medalkey throws, and the whole reply, point
                // included, is discarded.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
    }
}
