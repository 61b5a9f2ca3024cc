/*
 * Builds and sends the four simulated-exam calls: history list, question list, question details
 * and score upload. Each method creates a new request object from the datasource package and
 * attaches the caller's UIDataListener to it. It then fills an ordered list of name/value
 * parameters and passes them, with a SystemParams endpoint, to sendGETRequest. The parsed result
 * or error goes to that listener, not back to the caller. Every call carries userid from
 * Storage.getLoginUseridEncrypt and corpcode from Storage.getLoginCorpcode, so those login values
 * must be in Storage before any call.
 */
package com.norvino.xcbstudent.mvp.model.simulate;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.simulate.datasource.GetSimulateExamListRequest;
import com.norvino.xcbstudent.mvp.model.simulate.datasource.QuestionDetailRequest;
import com.norvino.xcbstudent.mvp.model.simulate.datasource.QuestionRequest;
import com.norvino.xcbstudent.mvp.model.simulate.datasource.SaveSimulateScoreRequest;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionBeanList;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBeanList;
import com.norvino.xcbstudent.mvp.model.simulate.model.SimulateScoreBean;
import com.norvino.xcbstudent.ui.bean.SimulateExamList;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SimulateRequestManger {
    /**
     * Created eagerly when the class loads, so getInstance finds it non-null and hands back this
     * same object on every call.
     */
    private static SimulateRequestManger mInstance = new SimulateRequestManger();

    /**
     * Synchronized on the class so that creating the instance in the null branch cannot race
     * between threads.
     */
    public static synchronized SimulateRequestManger getInstance(){
        if(mInstance == null){
            mInstance = new SimulateRequestManger();
        }
        return mInstance;
    }

    /**
     * 模拟考试历史数据
     * @param activityContext
     * @param type 0: 科目一   1：科目四
     * @param listener
     */
    public void getSimulateHistoryDataList(Context activityContext,int type,String ordertime,UIDataListener<SimulateExamList> listener) {
        // A new request object is made per call, so the listener attached here only receives the
        // outcome of this one request.
        GetSimulateExamListRequest mRequest = new GetSimulateExamListRequest(activityContext);
        mRequest.setUiDataListener(listener);
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        // Maps the int type to the server code: 0 sends examtype km1 and 1 sends km4, while any
        // other value adds no examtype parameter at all.
        if (type == 0) {
            params.add(new BasicNameValuePair("examtype", "km1"));
        } else if (type == 1) {
            params.add(new BasicNameValuePair("examtype", "km4"));
        }
        params.add(new BasicNameValuePair("examtime", ordertime));
        mRequest.sendGETRequest(SystemParams.GETSIMULATEEXAMLISTBYUSERID, params);
    }

    /**
     * 获取模拟考试题目
     * @param activityContext
     * @param type
     * @param listener
     */
    public void sendQuestionData(Context activityContext, String type,UIDataListener<QuestionBeanList> listener) {
        QuestionRequest mRequest = new QuestionRequest(activityContext);
        mRequest.setUiDataListener(listener);
        List<NameValuePair> params = new LinkedList<>();
        // Here type is sent exactly as given, whereas saveScoreData passes examtype through
        // EncryptUtils.encrpty first.
        params.add(new BasicNameValuePair("examtype", type));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        params.add(new BasicNameValuePair("pagename", "examsubject"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        mRequest.sendGETRequest(SystemParams.SIMULATIONTEST_QUESTION, params);
    }

    /**
     * 获取模拟考试详情数据
     * @param activityContext
     * @param questionids
     * @param listener
     */
    public void sendQuestionDetailData(Context activityContext, String questionids,UIDataListener<QuestionDetailBeanList> listener) {
        QuestionDetailRequest mDetailRequest = new QuestionDetailRequest(activityContext);
        mDetailRequest.setUiDataListener(listener);
        List<NameValuePair> mDetailParams = new LinkedList<>();
        // questionids is sent as a single parameter value, so the caller must build the whole
        // string before calling.
        mDetailParams.add(new BasicNameValuePair("questionids", questionids));
        mDetailParams.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        mDetailParams.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        mDetailParams.add(new BasicNameValuePair("pagename", "examsubject"));
        mDetailParams.add(new BasicNameValuePair("fromappid", "student"));
        mDetailRequest.sendGETRequest(SystemParams.SIMULATIONTEST_QUESTION_DETAIL, mDetailParams);
    }

    /**
     * 上传模拟考试成绩
     * @param  activityContext
     * @param  type 科目类型
     * @param score 成绩
     * @param spendtime 历时
     * @param listener
     */
    public void saveScoreData(Context activityContext,String type,String score,String spendtime,UIDataListener<SimulateScoreBean> listener) {
        SaveSimulateScoreRequest mRequest = new SaveSimulateScoreRequest(activityContext);
        mRequest.setUiDataListener(listener);
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        // score, spendtime and examtype each pass through EncryptUtils.encrpty before sending,
        // whereas userid comes from Storage already and corpcode and the page identifiers go as
        // plain text.
        params.add(new BasicNameValuePair("score", EncryptUtils.encrpty("" + score)));
        params.add(new BasicNameValuePair("spendtime", EncryptUtils.encrpty("" + spendtime)));
        params.add(new BasicNameValuePair("examtype", EncryptUtils.encrpty(type)));
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        // pagename examscore marks this upload apart from the two question calls, which send
        // examsubject, and the history call sends neither pagename nor fromappid.
        params.add(new BasicNameValuePair("pagename", "examscore"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        mRequest.sendGETRequest(SystemParams.SAVESIMULATESCORE, params);
    }
}
