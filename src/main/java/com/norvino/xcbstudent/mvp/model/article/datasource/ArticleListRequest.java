/*
 * Loads a list of articles and turns each element of the data array into an ArticleItemBean inside
 * an ArticleListBean. The bean records the server's code and msg as well as the list. It is
 * delivered through notifyDataChanged only for code 0, and every other outcome goes to
 * notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.article.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleItemBean;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListRequest extends NetworkHelper<ArticleListBean> {
    public ArticleListRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null != response) {
            try {
                int resultCode = response.getInt("code");
                String resultDesc = response.getString("msg");
                // code and msg are stored before the success check, but a non-zero code ends in
                // notifyErrorHappened and this bean is then dropped.
                ArticleListBean articleListBean = new ArticleListBean();
                articleListBean.setCode(resultCode);
                articleListBean.setMsg(resultDesc);
                if (0 == resultCode) {
                    // data must be an array here, and an empty array still succeeds with an empty
                    // list.
                    JSONArray data = response.getJSONArray("data");
                    ArrayList<ArticleItemBean> list = new ArrayList<ArticleItemBean>();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject temp = data.getJSONObject(i);
                        ArticleItemBean bean = new ArticleItemBean();
                        bean.setTitle(temp.getString("title"));
                        bean.setContentType(temp.getInt("content_type"));
                        // The server's libraryfavoritiesid is stored as the bean's favorite id,
                        // and content_type as its content type.
                        bean.setFaovoriteId(temp.getInt("libraryfavoritiesid"));
                        bean.setHeadimage(temp.getString("headimage"));
                        bean.setLibraryid(temp.getInt("libraryid"));
                        bean.setModifyTime(temp.getString("modifytime"));
                        list.add(bean);
                    }
                    articleListBean.setList(list);
                    notifyDataChanged(articleListBean);
                } else
                    notifyErrorHappened(resultCode, resultDesc);
            } catch (JSONException e) {
                // One malformed item fails the whole list, and no partial result is delivered.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
    }
}
