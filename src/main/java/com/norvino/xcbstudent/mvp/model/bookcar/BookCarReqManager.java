/*
 * Gives the car-booking screens their server calls. Each public method builds one request object,
 * attaches the caller's UIDataListener, builds the parameters and sends them to a fixed
 * SystemParams URL. Identity values such as user id, token, student id and corp code are read from
 * Storage at the moment of the call, so they reflect whatever Storage holds then. Ten methods send
 * GET with an ordered LinkedList of NameValuePair. cancelBookRequest and qrCodeDataRequest send
 * POST with an unordered HashMap. No method returns anything: results arrive later through the
 * listener, typed as the bean classes of the bean package.
 */
package com.norvino.xcbstudent.mvp.model.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCarBaseInfoBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookIntervalListForDateBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordListBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishRecordListBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticingDataListBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.QRCodeBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingPracticeListBean;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.BookCarMainBaseInfoRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.BookIntervelListForDateRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.BookRecordListRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.CancelBookRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.FinishRecordListRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.GetAllNetByCorpCodeRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.GetCanSelectTeacherListRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.PracticingListRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.QRCodeDataRequest;
import com.norvino.xcbstudent.mvp.model.bookcar.datasource.WaitingPracticeListRequest;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.BookCancelLessionRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.ChangeTeacherRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Apart from the singleton field there is no state, so every call builds its own request and
 * parameter list and nothing carries over between calls.
 */
public class BookCarReqManager {
    /**
     * Created eagerly when the class is initialised, so getInstance normally finds it already set.
     */
    private static BookCarReqManager mInstance = new BookCarReqManager();

    /**
     * Synchronized, so that if the field is ever null only one thread creates the replacement;
     * otherwise every caller gets the same object.
     */
    public static synchronized BookCarReqManager getInstance() {
        if (mInstance == null) {
            mInstance = new BookCarReqManager();
        }
        return mInstance;
    }

    /**
     * Fetches the main booking data for one date as a BookCarBaseInfoBean, which can also carry
     * that date's slot list. currentDate is sent unchanged, so the caller must supply it in the
     * form the server expects.
     */
    public void bookcarMainInfo(Context context, String currentDate, UIDataListener<BookCarBaseInfoBean> uiDataListener) {
        BookCarMainBaseInfoRequest request = new BookCarMainBaseInfoRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // String.valueOf turns the stored user id into text, while the token on the next line is
        // added exactly as Storage returns it.
        params.add(new BasicNameValuePair("userid", String.valueOf(Storage.getLoginUserid())));
        params.add(new BasicNameValuePair("token", Storage.getUserToken()));
        params.add(new BasicNameValuePair("current_date", currentDate));
        request.sendGETRequest(SystemParams.BOOK_UI_INFO_URL, params);
    }

    /**
     * Sends the same three parameters as bookcarMainInfo to a different URL, and the listener
     * receives only the BookIntervalListForDateBean.
     */
    public void bookIntervalTimeList(Context context, String currentDate, UIDataListener<BookIntervalListForDateBean> uiDataListener) {
        BookIntervelListForDateRequest request = new BookIntervelListForDateRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("userid", String.valueOf(Storage.getLoginUserid())));
        params.add(new BasicNameValuePair("token", Storage.getUserToken()));
        params.add(new BasicNameValuePair("current_date", currentDate));
        request.sendGETRequest(SystemParams.BOOK_TIME_LIST_URL, params);
    }

    /**
     * The listener is the third argument, between teacherid and the two date and lesson strings,
     * so callers must keep that order. The response type BookCancelLessionBean carries the dialog
     * codes and an optional medal list.
     */
    public void sendBookLession(Context context, int teacherid, UIDataListener<BookCancelLessionBean> uiDataListener,
                                String bookdate, String booklession) {
        BookCancelLessionRequest request = new BookCancelLessionRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("token", Storage.getUserToken()));
        // Concatenating with an empty string turns the int into its decimal text, e.g. 37 becomes
        // "37".
        params.add(new BasicNameValuePair("teacherid", teacherid + ""));
        params.add(new BasicNameValuePair("bookdate", bookdate));
        params.add(new BasicNameValuePair("booklession", booklession));
        params.add(new BasicNameValuePair("cancellession", ""));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        request.sendGETRequest(SystemParams.BOOK_CANCEL_LESSION, params);
    }

    /**
     * The corp code here comes from the caller, whereas getAllNetByCorpCode reads it from Storage.
     */
    public void getTeacherList(Context context, UIDataListener<ArrayList<CanSelectTeacherBean>> uiDataListener,
                               String corpCode) {
        GetCanSelectTeacherListRequest request = new GetCanSelectTeacherListRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<>();
        params.add(new BasicNameValuePair("corpcode", corpCode));
        params.add(new BasicNameValuePair("studentid", "" + Storage.getLoginStudentId()));
        // This call uses Storage's Encrypt variant of the user id, while the booking calls above
        // send the plain id together with a token.
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        // pagename and fromappid are fixed literals, identical to the ones sendChangeTeacher
        // sends.
        params.add(new BasicNameValuePair("pagename", "changeteacher"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        request.sendGETRequest(SystemParams.GETCANSELECTTEACHERLIST, params);

    }

    /**
     * 获得所有的适合训练场信息
     *
     * @param context
     * @param uiDataListener
     */
    public void getAllNetByCorpCode(Context context,
                                    UIDataListener<ArrayList<NetDetailBean>> uiDataListener) {
        // Only the stored corp code is sent; no token or user id goes with this request.
        GetAllNetByCorpCodeRequest request = new GetAllNetByCorpCodeRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // Concatenation renders the stored corp code as text whatever its type, and a null would
        // become the text "null".
        params.add(new BasicNameValuePair("corpcode", (Storage.getLoginCorpcode() + "")));
        request.sendGETRequest(SystemParams.GET_ALL_NET_BY_CORPCODE, params);
    }

    /**
     * 发送更换教练请求
     *
     * @param context
     * @param currentTeacherId
     * @param teacherid
     * @param uiDataListener
     */
    public void sendChangeTeacher(Context context, String currentTeacherId, String teacherid,
                                  UIDataListener<ResultCodeBean> uiDataListener) {
        // The caller supplies only the two teacher ids. currentTeacherId is sent as passed, the
        // new teacherid is first run through EncryptUtils.encrpty, and the student and user ids
        // come from Storage's Encrypt getters.
        ChangeTeacherRequest request = new ChangeTeacherRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        // teacherid is already a String, so the concatenation matters only when it is null: then
        // the text "null" is what encrpty receives.
        String teaid = EncryptUtils.encrpty(teacherid + "");
        params.add(new BasicNameValuePair("teacherid", teaid));
        params.add(new BasicNameValuePair("currentTeacherId", currentTeacherId + ""));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("pagename", "changeteacher"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        request.sendGETRequest(SystemParams.CHANGETEACHER, params);

    }

    /**
     * 获取已预约记录列表
     *
     * @param context
     * @param uiDataListener
     */
    public void getBookRecordListData(Context context,
                                      UIDataListener<BookRecordListBean> uiDataListener) {
        // Only the token is sent, so which records come back depends entirely on the stored token.
        BookRecordListRequest request = new BookRecordListRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // If Storage returns null, the concatenation sends the text "null" instead of leaving the
        // field out; the same holds in the token-only and POST methods below.
        params.add(new BasicNameValuePair("token", "" + Storage.getUserToken()));
        request.sendGETRequest(SystemParams.BOOK_RECORD_BOOK_DATA_URL, params);
    }

    /**
     * 获取待出场信息列表
     *
     * @param context
     * @param uiDataListener
     */
    public void getWaitingPracticeData(Context context,
                                       UIDataListener<WaitingPracticeListBean> uiDataListener) {
        // Same token-only shape as getBookRecordListData; only the URL and the
        // WaitingPracticeListBean result differ.
        WaitingPracticeListRequest request = new WaitingPracticeListRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("token", "" + Storage.getUserToken()));
        request.sendGETRequest(SystemParams.WAITING_PRACTICE_DATA_URL, params);
    }

    public void getPracticeData(Context context,
                                UIDataListener<PracticingDataListBean> uiDataListener) {
        // Same token-only shape again; only the URL and the PracticingDataListBean result differ.
        PracticingListRequest request = new PracticingListRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("token", "" + Storage.getUserToken()));
        request.sendGETRequest(SystemParams.PRACTICING_DATA_URL, params);
    }

    /**
     * 获取已完成列表
     *
     * @param context
     * @param lession_date
     * @param uiDataListener
     */
    public void getFinishRecordListData(Context context, String lession_date,
                                        UIDataListener<FinishRecordListBean> uiDataListener) {
        // Adds lession_date beside the token, passed unchanged; the FinishRecordListBean response
        // also carries a pending-evaluation count.
        FinishRecordListRequest request = new FinishRecordListRequest(context);
        request.setUiDataListener(uiDataListener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("token", "" + Storage.getUserToken()));
        params.add(new BasicNameValuePair("lession_date", lession_date));
        request.sendGETRequest(SystemParams.FINISH_RECORD_BOOK_DATA_URL, params);
    }

    /**
     * 发送取消预约请求
     *
     * @param context
     * @param time_detail_id
     * @param uiDataListener
     */
    public void cancelBookRequest(Context context, String time_detail_id,
                                  UIDataListener<ResultCodeBean> uiDataListener) {
        // POST with a HashMap, so parameter order is not kept, unlike the LinkedList of the GET
        // calls. time_detail_id goes out unchanged, and a ResultCodeBean reports the outcome.
        CancelBookRequest request = new CancelBookRequest(context);
        request.setUiDataListener(uiDataListener);
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", "" + Storage.getUserToken());
        params.put("time_detail_id", time_detail_id);
        request.sendPostRequest(SystemParams.BOOK_RECORD_CANCEL_BOOK_DATA_URL, params);
    }

    /**
     * 发送二维码随机数请求
     *
     * @param context
     * @param lessiontime_id
     * @param uiDataListener
     */
    public void qrCodeDataRequest(Context context, String lessiontime_id,
                                  UIDataListener<QRCodeBean> uiDataListener) {
        // Also POST: sends the token and lessiontime_id and delivers a QRCodeBean to the listener.
        QRCodeDataRequest request = new QRCodeDataRequest(context);
        request.setUiDataListener(uiDataListener);
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", "" + Storage.getUserToken());
        params.put("lessiontime_id", lessiontime_id);
        request.sendPostRequest(SystemParams.QRCODE_RANDOM_NUMBER, params);
    }
}
