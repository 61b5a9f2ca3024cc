/*
 * Fetches one article's detail and builds an ArticleDetailBean that holds the article itself plus
 * its recommended articles. disposeResponse reads the same nine fields into a DrivingTabloidBean
 * for the main article and again for each recommendation. Transport failures, a null body, a
 * non-zero code and malformed JSON each end in notifyErrorHappened with their own code. Only a
 * fully parsed reply reaches notifyDataChanged.
 */
package com.norvino.xcbstudent.mvp.model.article.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleDetailBean;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleByIdRequest extends NetworkHelper<ArticleDetailBean> {
    public ArticleByIdRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // All transport failures map to RESPONSE_ERROR with the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null != response) {
            try {
                int resultCode = response.getInt("code");
                String resultDesc = response.getString("msg");
                // Unlike the other requests here, code and msg are not copied into this bean,
                // which carries only the parsed article data.
                ArticleDetailBean detailBean = new ArticleDetailBean();
                if (0 == resultCode) {
                    JSONObject data = response.getJSONObject("data");
                    if (null != data) {
                        // The main article is built here. Every field is read with a get call, so
                        // a missing key such as praiseamount throws and the whole reply is
                        // reported as a format error.
                        DrivingTabloidBean bean = new DrivingTabloidBean();
                        bean.setIsTop(data.getInt("istop"));
                        bean.setLibraryfavoritiesid(data.getInt("libraryfavoritiesid"));
                        bean.setHeadimage(data.getString("headimage"));
                        bean.setLibraryid(data.getInt("libraryid"));
                        bean.setModifytime(data.getString("modifytime"));
                        bean.setReadamount(data.getInt("readamount"));
                        bean.setSummary(data.getString("summary"));
                        bean.setTitle(data.getString("title"));
                        bean.setPraiseamount(data.getInt("praiseamount"));
                        detailBean.setDetaileBean(bean);
                        // recommends is required: an empty array gives an empty recommendation
                        // list, while a missing key fails the parse.
                        JSONArray recommendArray = data.getJSONArray("recommends");
                        int arraySize = recommendArray.length();
                        ArrayList<DrivingTabloidBean> recommendBeanList = new ArrayList<>();
                        // Each recommendation uses the same field mapping as the main article and
                        // keeps the server's order. Example: two entries with libraryid 7 and 9
                        // produce a list of two beans in that order.
                        for (int i = 0; i < arraySize; i++) {
                            DrivingTabloidBean recommendBean = new DrivingTabloidBean();
                            JSONObject temp = recommendArray.getJSONObject(i);
                            recommendBean.setIsTop(temp.getInt("istop"));
                            recommendBean.setLibraryfavoritiesid(temp.getInt("libraryfavoritiesid"));
                            recommendBean.setHeadimage(temp.getString("headimage"));
                            recommendBean.setLibraryid(temp.getInt("libraryid"));
                            recommendBean.setModifytime(temp.getString("modifytime"));
                            recommendBean.setReadamount(temp.getInt("readamount"));
                            recommendBean.setSummary(temp.getString("summary"));
                            recommendBean.setTitle(temp.getString("title"));
                            recommendBean.setPraiseamount(temp.getInt("praiseamount"));
                            recommendBeanList.add(recommendBean);
                        }
                        detailBean.setRecommendList(recommendBeanList);
                    }
                    // Reached only when code is 0, at which point the bean holds the main article
                    // and its recommendations.
                    notifyDataChanged(detailBean);
                } else
                    notifyErrorHappened(resultCode, resultDesc);
            } catch (JSONException e) {
                // Any JSONException, whether from the top level, the data object or one
                // recommendation, discards everything parsed so far.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
    }
}
