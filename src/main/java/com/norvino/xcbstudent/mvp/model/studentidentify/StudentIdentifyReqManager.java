/*
 * Single shared entry point that starts three student-identification lookups: the driving-school
 * list, the branch list for a school code, and the class list for a school code. Each method
 * builds a fresh request object from the dataSource package and attaches the caller's
 * UIDataListener. It then assembles name-value query parameters and sends a GET to a SystemParams
 * URL. The manager returns nothing and keeps no state between calls; the request class parses the
 * reply and reports through notifyDataChanged or notifyErrorHappened.
 */
package com.norvino.xcbstudent.mvp.model.studentidentify;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;
import com.norvino.xcbstudent.ui.bean.JXNetBean;
import com.norvino.xcbstudent.ui.bean.JxClassBean;
import com.norvino.xcbstudent.mvp.model.studentidentify.dataSource.GetClassListByCodeRequest;
import com.norvino.xcbstudent.mvp.model.studentidentify.dataSource.GetNetListByCorpCodeRequest;
import com.norvino.xcbstudent.mvp.model.studentidentify.dataSource.JXNameRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StudentIdentifyReqManager {
    /**
     * Created eagerly when the class loads; getInstance hands out this same object.
     */
    private static StudentIdentifyReqManager mInstance = new StudentIdentifyReqManager();

    public static synchronized StudentIdentifyReqManager getInstance() {
        if (null == mInstance) {
            mInstance = new StudentIdentifyReqManager();
        }
        return mInstance;
    }

    /**
     * 获取驾校列表
     * @param uiDataListener
     */
    public void getJxNameList(Context context,UIDataListener<ArrayList<JXInfo>> uiDataListener){
        // Each call gets its own request object, so concurrent lookups do not share listeners.
        JXNameRequest jxNameRequest=new JXNameRequest(context);
        jxNameRequest.setUiDataListener(uiDataListener);
        List<NameValuePair> params=new LinkedList<NameValuePair>();
        // The logged-in user id goes out in the encrypted form read from Storage, followed by two
        // fixed tags.
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        // The page tag comes from SystemParams.REGISTERUSER here, while the branch lookup below
        // sends the literal register.
        params.add(new BasicNameValuePair("pagename", SystemParams.REGISTERUSER));
        // The sorted school list, or an error code with a message, reaches uiDataListener from
        // JXNameRequest's parsing.
        jxNameRequest.sendGETRequest(SystemParams.JXNAME, params);
    }
    /**
     * 获取驾校网点
     * @param corpCode
     * @param uiDataListener
     */
    public void getNetListByCorpcode(Context context,String corpCode,UIDataListener<ArrayList<JXNetBean>> uiDataListener){
        GetNetListByCorpCodeRequest getNetListByCorpCodeRequest=new GetNetListByCorpCodeRequest(context);
        getNetListByCorpCodeRequest.setUiDataListener(uiDataListener);
        List<NameValuePair> params=new LinkedList<NameValuePair>();
        // corpCode is sent exactly as given, with the same encrypted user id and app tag as the
        // school list.
        params.add(new BasicNameValuePair("corpcode",corpCode));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "register"));
        // JXNetBean results or errors come back through GetNetListByCorpCodeRequest to
        // uiDataListener.
        getNetListByCorpCodeRequest.sendGETRequest(SystemParams.GET_JXNET_NAME, params);
    }

    /**
     * 根据corpCode获取对应的班型列表
     * @param corpCode 驾校code
     * @param uiDataListener
     */
    public void getClassListByCorpcode(Context context,String corpCode,UIDataListener<ArrayList<JxClassBean>> uiDataListener){
        GetClassListByCodeRequest getClassListByCodeRequest=new GetClassListByCodeRequest(context);
        getClassListByCodeRequest.setUiDataListener(uiDataListener);
        // Concatenating with an empty string turns a null corpCode into the text null rather than
        // a null parameter value.
        String corpCodeTemp=""+corpCode;
        List<NameValuePair> nameValuePairList=new LinkedList<NameValuePair>();
        nameValuePairList.add(new BasicNameValuePair("corpcode",corpCodeTemp));
        // Only corpcode is sent here; no user id, app or page tags are attached, unlike the other
        // two lookups.
        getClassListByCodeRequest.sendGETRequest(SystemParams.GET_JXCLASS_BY_CODE,nameValuePairList);
    }

}
