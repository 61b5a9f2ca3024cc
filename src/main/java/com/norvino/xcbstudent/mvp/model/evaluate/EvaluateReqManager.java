/*
 * Sends the two evaluation calls for a lesson slot identified by timedetailid. studentToEvaluate
 * submits the student's text and three ratings, and studentEvaluateInfoById fetches the existing
 * evaluations. Each call builds its own request object, attaches the caller's listener, fills
 * parameters from the stored login and sends a GET, so results come back only through the
 * listener. The submit call sends the plain user id plus the student id, while the lookup sends
 * the encrypted user id.
 */
package com.norvino.xcbstudent.mvp.model.evaluate;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.evaluate.bean.StudentEvaluateBean;
import com.norvino.xcbstudent.mvp.model.evaluate.datasource.StudentEvaluateByIdRequest;
import com.norvino.xcbstudent.mvp.model.evaluate.datasource.StudentToEvaluateRequest;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EvaluateReqManager {
    /**
     * Created eagerly when the class loads, so getInstance normally hands back this instance and
     * its null check is only a fallback.
     */
    private static EvaluateReqManager mInstance = new EvaluateReqManager();

    public static synchronized EvaluateReqManager getInstance() {
        if (mInstance == null)
            mInstance = new EvaluateReqManager();

        return mInstance;
    }

    /**
     * 学生评价教练
     *
     * @param content   评价内容
     */
    public void studentToEvaluate(Context context, String content, String level1, String level2, String level3,String timedetailid,
                                        UIDataListener<StudentEvaluateBean> uiDataListener) {
        // The request object owns parsing and reporting; this method only assembles parameters and
        // starts the call.
        StudentToEvaluateRequest request = new StudentToEvaluateRequest(context);
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
        params.add(new BasicNameValuePair("content", content));
        // Rating arguments shift down by one when mapped to parameter names: level1 is sent as
        // level0, level2 as level1, and level3 as level2. For example, arguments 5, 4, 3 go out as
        // level0=5, level1=4, level2=3.
        params.add(new BasicNameValuePair("level0", level1));
        params.add(new BasicNameValuePair("level1", level2));
        params.add(new BasicNameValuePair("level2", level3));
        params.add(new BasicNameValuePair("timedetailid", timedetailid));
        // Sends the plain stored user id converted to text, not the encrypted form that the lookup
        // call uses.
        params.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "evaluate"));


        request.sendGETRequest(SystemParams.STUDENT_TO_EVALUATION, params);
    }

    /**
     * 查看评价
     */
    public void studentEvaluateInfoById(Context context, String timedetailid, UIDataListener<ArrayList<EvaluatedBean>> uiDataListener) {
        // The lookup needs only timedetailid plus the login context, and its response is parsed
        // into a list of EvaluatedBean.
        StudentEvaluateByIdRequest request = new StudentEvaluateByIdRequest(context);
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("timedetailid", timedetailid));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("pagename", "evaluate"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        request.sendGETRequest(SystemParams.STUDENT_EVALUATED_INFO, params);
    }

}
