/*
 * Builds and sends the request for the logged-in user's favorited article list.
 * collectListForArticle creates a CollectListForArticleRequest, attaches the caller's listener,
 * fills the query parameters from stored login data and sends a GET to the favorites endpoint, so
 * the result arrives later through the listener and is never returned.
 */
package com.norvino.xcbstudent.mvp.model.collectArticle;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.mvp.model.collectArticle.dataSource.CollectListForArticleRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CollectListReqManager {
    /**
     * Created eagerly when the class loads, so getInstance normally returns this same object and
     * its null check is only a fallback.
     */
    private static CollectListReqManager mInstance = new CollectListReqManager();

    public static synchronized CollectListReqManager getInstance() {
        if (mInstance == null)
            mInstance = new CollectListReqManager();

        return mInstance;
    }

    /**
     * 我的收藏列表
     */
    public void collectListForArticle(Context context, UIDataListener<ArrayList<DrivingTabloidBean>> uiDataListener) {
        CollectListForArticleRequest request = new CollectListForArticleRequest(context);
        // The listener is attached before the GET is sent so the response callbacks have a target.
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> params = new LinkedList<>();
        // Sends the encrypted form of the stored user id, unlike the evaluation submit call, which
        // sends the plain id.
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));

        params.add(new BasicNameValuePair("pagename", "personalcollection"));

        // Appending an empty string turns whatever getLoginCorpcode returns into a String for the
        // pair.
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        request.sendGETRequest(SystemParams.GET_LIBRARY_FAVORITIES_LIST, params);
    }
}
