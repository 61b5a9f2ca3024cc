/*
 * Parses the favorites-list response into DrivingTabloidBean objects and reports the outcome to
 * the listener attached by CollectListReqManager. A network failure becomes RESPONSE_ERROR with
 * the localized net_error text. A null body, a nonzero code or malformed JSON each become an error
 * notification. Code 0 yields the list, which may be empty.
 */
package com.norvino.xcbstudent.mvp.model.collectArticle.dataSource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CollectListForArticleRequest extends NetworkHelper<ArrayList<DrivingTabloidBean>> {
    public CollectListForArticleRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // The VolleyError details are dropped, so callers see only the generic localized network
        // message.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                int code = response.getInt("code");
                String msg = "";
                // msg is optional here and defaults to empty, so a response without it still
                // parses.
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }

                if (code == 0) {
                    // getJSONArray throws JSONException if data is missing or is not an array, and
                    // that sends control to the format-error branch.
                    JSONArray jsonArray = response.getJSONArray("data");
                    ArrayList<DrivingTabloidBean> tabloidBeen = new ArrayList<>();
                    if (jsonArray != null && jsonArray.length() != 0) {
                        int length = jsonArray.length();
                        // Each element must carry all nine keys with the expected types. One
                        // missing or mistyped key throws and abandons the whole list, so no
                        // partial result is ever delivered.
                        for (int i = 0; i < length; i++) {
                            DrivingTabloidBean bean = new DrivingTabloidBean();
                            JSONObject tabloid = jsonArray.getJSONObject(i);
                            bean.setHeadimage(tabloid.getString("headimage"));
                            bean.setLibraryid(tabloid.getInt("libraryid"));
                            bean.setModifytime(tabloid.getString("modifytime"));
                            bean.setSummary(tabloid.getString("summary"));
                            bean.setTitle(tabloid.getString("title"));
                            bean.setLibraryfavoritiesid(tabloid.getInt("libraryfavoritiesid"));// 收藏id
                            bean.setReadamount(tabloid.getInt("readamount"));
                            bean.setPraiseamount(tabloid.getInt("praiseamount"));
                            bean.setFaoriteTime(tabloid.getString("favoritetime"));
                            tabloidBeen.add(bean);
                        }
                    }
                    // An empty data array still counts as success and delivers an empty list
                    // rather than an error.
                    notifyDataChanged(tabloidBeen);
                } else {
                    // A server-reported failure passes the server's own code and msg through
                    // unchanged.
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
