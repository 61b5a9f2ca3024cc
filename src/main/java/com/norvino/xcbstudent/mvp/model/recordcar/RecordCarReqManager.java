/*
 * Builds and sends the GET requests behind the booking-record screens: cancelling booked lessons,
 * loading the student's lesson header, the record list for a date, the lessons that should be
 * evaluated, and the lessons still waiting for evaluation. Each method follows the same path:
 * create a fresh request object for the given Context, attach the caller's UIDataListener typed to
 * the response bean, collect query pairs in order, and pass them with a SystemParams URL to
 * sendGETRequest. The manager keeps no per-call state, so one shared instance serves all callers,
 * and results reach the caller only through the listener because every method returns void.
 */
package com.norvino.xcbstudent.mvp.model.recordcar;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordCarListBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluteListBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoListBean;
import com.norvino.xcbstudent.mvp.model.recordcar.datasource.GetStudentLessionRequest;
import com.norvino.xcbstudent.mvp.model.recordcar.datasource.RecordCarRequest;
import com.norvino.xcbstudent.mvp.model.recordcar.datasource.RecordShouldEvaluteListRequest;
import com.norvino.xcbstudent.mvp.model.recordcar.datasource.WaitEvaluteListRequest;
import com.norvino.xcbstudent.ui.bean.bookcar.RecordHeaderBean;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.BookCancelLessionRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RecordCarReqManager {
    /**
     * Created when the class is initialised, so the shared instance exists before the first
     * getInstance call.
     */
    private static RecordCarReqManager mInstance = new RecordCarReqManager();

    /**
     * Returns the shared manager; the lock makes the null check and the assignment atomic across
     * threads.
     */
    public static synchronized RecordCarReqManager getInstance() {
        if (mInstance == null) {
            mInstance = new RecordCarReqManager();
        }
        return mInstance;
    }

    /**
     * 发送取消预约课程的请求
     */
    public void sendCancelLession(Context context, int teacherid, UIDataListener<BookCancelLessionBean> uiDataListener, String bookdate, String strcancellession) {

        // A new request object per call, so the listener set below belongs only to this
        // cancellation.
        BookCancelLessionRequest request = new BookCancelLessionRequest(context);
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> params = new LinkedList<NameValuePair>();

        // Token and user id are read from Storage at call time, so they reflect whoever is logged
        // in when the cancel is sent.
        params.add(new BasicNameValuePair("token", Storage.getUserToken()));
        // Appending to an empty string renders the int in decimal, for example teacherid 42
        // becomes the text 42.
        params.add(new BasicNameValuePair("teacherid", teacherid + ""));
        params.add(new BasicNameValuePair("bookdate", bookdate));
        params.add(new BasicNameValuePair("booklession", ""));
        // The lessons to cancel travel as one string built by the caller; this method passes it
        // through unchanged.
        params.add(new BasicNameValuePair("cancellession", strcancellession));
        params.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));

        request.sendGETRequest(SystemParams.BOOK_CANCEL_LESSION, params);
    }

    /**
     * Loads the header data for the record screen; unlike the other calls it sends only the
     * encrypted student id, with no token or user id.
     */
    public void getStudentLessionInfoForRecord(Context context, UIDataListener<RecordHeaderBean> uiDataListener) {

        GetStudentLessionRequest request = new GetStudentLessionRequest(context);
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> pairList = new LinkedList<NameValuePair>();
        pairList.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        request.sendGETRequest(SystemParams.GETSTUDENTLESSIONBYID, pairList);

    }

    /**
     * 预约记录列表
     */
    public void getRecordList(Context context, String lessiondate, UIDataListener<RecordCarListBean> uiDataListener) {

        RecordCarRequest request = new RecordCarRequest(context);
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> params = new LinkedList<NameValuePair>();

        params.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        params.add(new BasicNameValuePair("token", Storage.getUserToken()));
        // The key is spelled lessiondate here but lession_date in getWaitEvaluteList, so copying
        // parameters between the two methods changes the query.
        params.add(new BasicNameValuePair("lessiondate", lessiondate));
        request.sendGETRequest(SystemParams.RECORD_ORDER_CAR, params);
    }

    //获取应该评价列表
    public void getRecordShouldEvaluateList(Context context, UIDataListener<RecordShouldEvaluteListBean> uiDataListener) {

        // No date is sent; the query carries only the logged-in user id and the token.
        RecordShouldEvaluteListRequest request = new RecordShouldEvaluteListRequest(context);
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        params.add(new BasicNameValuePair("token", Storage.getUserToken()));
        request.sendGETRequest(SystemParams.BOOK_MUST_EVALUATE_URL, params);

    }

    //取出未评价的课程
    public void getWaitEvaluteList(Context context, String lessiondate, UIDataListener<WaitEvaluteInfoListBean> uiDataListener) {

        WaitEvaluteListRequest request = new WaitEvaluteListRequest(context);
        request.setUiDataListener(uiDataListener);

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // Concatenating with an empty string turns a null lessiondate into the text null instead
        // of leaving the value out.
        params.add(new BasicNameValuePair("lession_date", lessiondate + ""));
        // This query carries no user id, only the token.
        params.add(new BasicNameValuePair("token", Storage.getUserToken()));
        request.sendGETRequest(SystemParams.WAIT_EVALUATE_LIST, params);

    }

}
