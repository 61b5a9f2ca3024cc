/*
 * Builds and sends the booking GET requests. Each method creates a new request object, attaches
 * the caller's listener, fills the query parameters from Storage and its arguments, and sends to a
 * SystemParams endpoint; the matching request class then parses the reply. The two lesson methods
 * both target BOOK_CANCEL_LESSION and differ in which of booklession and cancellession is filled,
 * the teacherid sent and the pagename. bookTimelimited is a static helper over a calendar that has
 * already been parsed.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.ui.bean.bookcar.BookCarCanlenderBean;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class OrderCarRequestManager {
    // 已预约
    public static final int BOOK_CAR_OK = 0;
    // 已预约，需板卡老师确定
    public static final int BOOK_CAR_WAIT_CONFIRM_FOR_TEACHER = 1;
    // 未邦定，需板卡老师确定
    public static final int BOOK_CAR_UNBUNDING_FOR_TEACHER = 2;
    /**
     * Created when the class loads; the instance keeps no fields, so sharing it carries nothing
     * from one call to the next.
     */
    private static OrderCarRequestManager mInstance = new OrderCarRequestManager();

    /**
     * Returns the shared instance created above.
     */
    public synchronized static OrderCarRequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new OrderCarRequestManager();
        }
        return mInstance;
    }

    /**
     * 预约训练时间
     *
     * @param context
     */
    public void sendRequestForBookCancelLession(Context context,
                                                UIDataListener<BookCancelLessionBean> uiDataListener, String bookdate, String booklession) {
        // A fresh request for each call keeps each listener bound to its own request object.
        BookCancelLessionRequest request = new BookCancelLessionRequest(
                context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("studentid", ""
                + Storage.getLoginStudentId()));
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        params.add(new BasicNameValuePair("classid", "" + Storage.getClassid()));
        // This booking variant sends teacherid 0, the given booklession and an empty
        // cancellession; the cancel variant below does the reverse.
        params.add(new BasicNameValuePair("teacherid", "0"));
        params.add(new BasicNameValuePair("bookdate", bookdate));
        params.add(new BasicNameValuePair("booklession", booklession));
        params.add(new BasicNameValuePair("cancellession", ""));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("pagename", "lookcar"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        request.sendGETRequest(SystemParams.BOOK_CANCEL_LESSION, params);
    }

    /**
     * 我的预约页面取消预约时间段
     *
     * @param context
     * @param uiDataListener
     */
    public void sendRequestForCancelLession(Context context, String cancellession, String bookdate, int teacherid,
                                            UIDataListener<BookCancelLessionBean> uiDataListener) {

        BookCancelLessionRequest request = new BookCancelLessionRequest(
                context);
        request.setUiDataListener(uiDataListener);
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("studentid", ""
                + Storage.getLoginStudentId()));
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        params.add(new BasicNameValuePair("classid", "" + Storage.getClassid()));
        params.add(new BasicNameValuePair("teacherid", "" + teacherid));
        params.add(new BasicNameValuePair("bookdate", bookdate));
        // booklession is sent empty and cancellession is filled, the mirror image of
        // sendRequestForBookCancelLession, and pagename is "lookrecord" instead of "lookcar".
        params.add(new BasicNameValuePair("booklession", ""));
        params.add(new BasicNameValuePair("cancellession", "" + cancellession));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "lookrecord"));
        request.sendGETRequest(SystemParams.BOOK_CANCEL_LESSION, params);
    }

    /**
     * 获取当前时间段所有老师的情况
     *
     * @param context
     * @param beans
     */
    public void getBookCarCalendarRequest(Context context, UIDataListener<BookCarCanlenderBean> beans) {
        BookCalendarRequest request = new BookCalendarRequest(context);
        request.setUiDataListener(beans);
        List<BasicNameValuePair> params = new LinkedList<>();
        // deviceid comes from PhoneHelper.getIMEI(), and Version below carries
        // Storage.getLocalVersion().
        params.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
        // This call sends the encrypted student id, while the two lesson calls send the plain
        // value from getLoginStudentId.
        params.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        params.add(new BasicNameValuePair("classid", "" + Storage.getClassid()));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("fromappid", "student"));
        params.add(new BasicNameValuePair("pagename", "lookcar"));
        params.add(new BasicNameValuePair("Version", "" + Storage.getLocalVersion()));
        request.sendGETRequest(SystemParams.ORDER_CAR, params);
    }

    /**
     * Splits the raw canbookhors string on "-": for example, "8-20" gives {"8", "20"}, and a
     * string without "-" gives a one-element array. A null bean returns null, so callers must
     * check before indexing.
     */
    public static String[] bookTimelimited(BookCarCanlenderBean bookCarCanlenderBean) {
        String[] timelimitedary = null;
        if (bookCarCanlenderBean != null) {
            timelimitedary = bookCarCanlenderBean.getIsCanBookhors().split("-");
        }
        return timelimitedary;
    }
}
