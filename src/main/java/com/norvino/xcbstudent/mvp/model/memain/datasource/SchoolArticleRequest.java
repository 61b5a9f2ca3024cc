/*
 * Turns the article list response into a SchoolArticleListBean. On code 0, each element of the
 * data array becomes one SchoolArticleBean, kept in array order, and the list is delivered through
 * notifyDataChanged. A non-zero code, malformed JSON or a null response is sent to
 * notifyErrorHappened, with the server code or a SystemParams constant.
 */
package com.norvino.xcbstudent.mvp.model.memain.datasource;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleBean;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
    驾校圈
*/
public class SchoolArticleRequest extends NetworkHelper<SchoolArticleListBean> {

    public SchoolArticleRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            SchoolArticleListBean bean = null;
            try {
                int code = response.getInt("code");
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                if (code == 0) {
                    // Here data must be a JSON array, not an object as in the other requests.
                    JSONArray array = response.getJSONArray("data");
                    bean = new SchoolArticleListBean();
                    ArrayList<SchoolArticleBean> beanArrayList = new ArrayList<>();
                    int size = array.length();
                    SchoolArticleBean detailbean;
                    // The size check only skips the loop. An empty array still yields a bean with
                    // an empty list, which is delivered as data, not as an error.
                    if (size > 0) {
                        for (int i = 0; i < size; i++) {
                            detailbean = new SchoolArticleBean();
                            JSONObject j = array.getJSONObject(i);
                            // The headimage key is stored through setHeaderImage. One bad element
                            // fails the whole response: a 10-item array with one missing title
                            // delivers only a format error and no articles.
                            detailbean.setHeaderImage(j.getString("headimage"));
                            detailbean.setLibraryid(j.getInt("libraryid"));
                            detailbean.setModifyTime(j.getString("modifytime"));
                            detailbean.setSummary(j.getString("summary"));
                            detailbean.setTitle(j.getString("title"));
                            beanArrayList.add(detailbean);
                        }
                    }
                    bean.setBeans(beanArrayList);
                    notifyDataChanged(bean);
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
}
