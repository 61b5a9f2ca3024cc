/*
 * Parses the reply sent after an article's read count is recorded into a ReadCountForPaiseBean. It
 * follows the same optional point and medallist handling as the favorite and praise requests,
 * except for the empty-list case noted below. Success needs code 0, and every other outcome,
 * including a transport failure or bad JSON, reaches notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.article.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.article.ReadCountForPaiseBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetLibraryReadAmountRequest extends NetworkHelper<ReadCountForPaiseBean> {
    public SetLibraryReadAmountRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        // Logs the raw reply, including a null one, before it is checked.
        LogUtil.d("response", "libraryreadamount" + "   " + response);
        if (null != response) {
            try {
                int resultCode = response.getInt("code");
                String resultDesc = response.getString("msg");
                ReadCountForPaiseBean bean = new ReadCountForPaiseBean();
                bean.setCode(resultCode);
                bean.setMsg(resultDesc);
                if (0 == resultCode) {
                    // When point is absent, setPoint is never called, so the bean keeps whatever
                    // value it was constructed with.
                    if (response.has("point")) {
                        bean.setPoint(response.getDouble("point"));
                    }
                    if (response.has("medallist")) {
                        JSONArray jsonArray = response.getJSONArray("medallist");
                        ArrayList<MedalBean> medalBeanArrayList = new ArrayList<>();
                        // Example: medallist [] passes the has check but skips this block, so
                        // setMedalBeanArrayList is never called and the bean's medal list stays as
                        // constructed. Only a non-empty array sets it.
                        if (null != jsonArray && jsonArray.length() != 0) {
                            int allCount = jsonArray.length();
                            for (int i = 0; i < allCount; i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                MedalBean medalBean = new MedalBean();
                                medalBean.setMedalname(object.getString("medalname"));
                                medalBean.setMedalkey(object.getString("medalkey"));
                                medalBeanArrayList.add(medalBean);
                            }
                            bean.setMedalBeanArrayList(medalBeanArrayList);
                        }
                    }
                    // Delivered for code 0 even when both point and medallist are absent.
                    notifyDataChanged(bean);
                } else
                    notifyErrorHappened(resultCode, resultDesc);
            } catch (JSONException e) {
                // A bad medal entry or a wrongly typed point discards the whole reply rather than
                // delivering a partial bean.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
    }
}
