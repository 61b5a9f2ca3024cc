/*
 * Parses the server's reply to adding a favorite into a FavorityWithArticleDetailBean. The
 * framework hands transport failures to disposeVolleyError and JSON bodies to disposeResponse.
 * Each path ends in either notifyDataChanged or notifyErrorHappened. A code of 0 counts as
 * success, and any other code is passed on together with the server's msg.
 */
package com.norvino.xcbstudent.mvp.model.article.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.article.FavorityWithArticleDetailBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddCollectDrivingTabloidRequest extends NetworkHelper<FavorityWithArticleDetailBean> {
    public AddCollectDrivingTabloidRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // Every kind of network failure becomes the single RESPONSE_ERROR code with the localized
        // net_error text, and the VolleyError detail is not passed on.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        LogUtil.d("response", "libraryaddfavorities" + "    " + response);
        if (null != response) {
            try {
                // code and msg are read before anything else. A reply missing either one goes
                // straight to the format-error branch through JSONException, even when the request
                // itself failed.
                int resultCode = response.getInt("code");
                String resultDesc = response.getString("msg");
                FavorityWithArticleDetailBean favorityBean = new FavorityWithArticleDetailBean();
                favorityBean.setCode(resultCode);
                favorityBean.setMsg(resultDesc);
                if (0 == resultCode) {
                    JSONObject data = response.getJSONObject("data");
                    // The favorite id comes from the nested data object, while point and medallist
                    // below are read from the top level of the response.
                    favorityBean.setFavorityid(data.getInt("favoritiyid"));

                    // point and medallist are optional, and an absent key means its setter is not
                    // called. Example: code 0, data.favoritiyid 12, point 5 and medallist [] give
                    // favorityid 12, point 5.0 and an empty medal list.
                    if (response.has("point")) {
                        favorityBean.setPoint(response.getDouble("point"));
                    }
                    if (response.has("medallist")) {
                        ArrayList<MedalBean> medalBeanArrayList = new ArrayList<>();
                        JSONArray jsonArray = response.getJSONArray("medallist");
                        if (null != jsonArray && jsonArray.length() != 0) {
                            int allCount = jsonArray.length();
                            for (int i = 0; i < allCount; i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                MedalBean bean = new MedalBean();
                                bean.setMedalname(object.getString("medalname"));
                                bean.setMedalkey(object.getString("medalkey"));
                                medalBeanArrayList.add(bean);
                            }
                        }
                        // The list is set whenever the medallist key exists, so an empty array
                        // gives the bean an empty list rather than leaving it unset.
                        favorityBean.setMedalBeanArrayList(medalBeanArrayList);
                    }
                    notifyDataChanged(favorityBean);
                } else
                    notifyErrorHappened(resultCode, resultDesc);
            } catch (JSONException e) {
                // A missing key or wrong type anywhere, including a single bad medal entry,
                // discards the whole reply, so nothing partial reaches notifyDataChanged.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
    }
}
