/*
 * Builds and sends the GET requests for the "me" tab. Each method creates a fresh request object,
 * attaches the caller's listener, fills a parameter list and sends it to an endpoint constant from
 * SystemParams. Login corpcode, encrypted user id and token are read from Storage at call time, so
 * the stored login data must exist before calling. Parsed results and errors come back through the
 * listener, not as return values. The class keeps no state beyond its shared instance.
 */
package com.norvino.xcbstudent.mvp.model.memain;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.memain.bean.MePageBean;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleListBean;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolDetailInfoBean;
import com.norvino.xcbstudent.mvp.model.memain.datasource.MePageRequest;
import com.norvino.xcbstudent.mvp.model.memain.datasource.SchoolArticleRequest;
import com.norvino.xcbstudent.mvp.model.memain.datasource.SchoolDetailInfoRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class TabMeRequestManager {
    /**
     * The shared instance is created when the class loads, and getInstance hands out this same
     * object on every call.
     */
    private static TabMeRequestManager mInstance = new TabMeRequestManager();

    /**
     * 获取请求管理类
     * @return 管理类
     */
    public synchronized static TabMeRequestManager getInstance(){
        if(mInstance == null){
            mInstance = new TabMeRequestManager();
        }
        return mInstance;
    }

    /**
     * 驾校资料
     * @param context
     * @param dataListener
     */
    public void schoolDetailInfo(Context context, UIDataListener<SchoolDetailInfoBean> dataListener){
        // A new request object is made on every call, so overlapping calls each report to their
        // own listener.
        SchoolDetailInfoRequest request = new SchoolDetailInfoRequest(context);
        request.setUiDataListener(dataListener);
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        // The ""+ concatenation turns the stored corpcode into text before it becomes a query
        // parameter.
        list.add(new BasicNameValuePair("corpcode",""+ Storage.getLoginCorpcode()));
        list.add(new BasicNameValuePair("userid",Storage.getLoginUseridEncrypt()));
        list.add(new BasicNameValuePair("pagename","companyinfo"));
        list.add(new BasicNameValuePair("fromappid","student"));
        // The response is parsed by SchoolDetailInfoRequest.disposeResponse, which passes either a
        // bean or an error to dataListener.
        request.sendGETRequest(SystemParams.GETCOMPANYDETAILINFO,list);
    }

    /**
     * 驾校圈
     * @param context
     * @param uiDataListener
     */
    public void schoolArticleInfo(Context context, int startId, UIDataListener<SchoolArticleListBean> uiDataListener){
        SchoolArticleRequest request = new SchoolArticleRequest(context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("corpcode",""+ Storage.getLoginCorpcode()));
        list.add(new BasicNameValuePair("userid",Storage.getLoginUseridEncrypt()));
        list.add(new BasicNameValuePair("pagename","schoolarticlelist"));
        list.add(new BasicNameValuePair("fromappid","student"));
        // Only this request adds startid, sent as the decimal text of startId; for example, 20
        // becomes "20".
        list.add(new BasicNameValuePair("startid",""+startId));
        request.sendGETRequest(SystemParams.MY_SCHOOL_ARTICLE_LIST,list);
    }

    /**
     * 获取我的Page的信息
     * @param context
     * @param uiDataListener
     */
    public void getMePageInfo(Context context, UIDataListener<MePageBean> uiDataListener){
        MePageRequest request = new MePageRequest(context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> list = new LinkedList<BasicNameValuePair>();
        // This request sends only the token, without corpcode or userid. If getUserToken returns
        // null, the ""+ concatenation sends the text "null".
        list.add(new BasicNameValuePair("token",""+Storage.getUserToken()));
        request.sendGETRequest(SystemParams.ME_SHOW_DATA,list);
    }

}
