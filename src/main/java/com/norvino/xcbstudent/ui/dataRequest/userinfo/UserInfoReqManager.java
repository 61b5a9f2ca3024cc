/*
 * Gives one entry point per server call of the personal-info area. Each method creates the
 * matching NetworkHelper subclass, attaches the caller's UIDataListener, builds the parameters and
 * sends the request as GET, or as POST for feedback and verification codes. Identity values are
 * read from Storage at call time, mostly the encrypted login user id or student id together with
 * the corp code, so each call sends whatever Storage holds at that moment. Results reach the
 * caller only through the listener: the methods return nothing and keep no state besides the
 * singleton itself.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.ui.bean.MeInfoBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.TopBonusBean;
import com.norvino.xcbstudent.ui.bean.UnReadCountBean;
import com.norvino.xcbstudent.ui.bean.userinfo.BonusBean;
import com.norvino.xcbstudent.ui.bean.userinfo.BuyTimeAllDataBean;
import com.norvino.xcbstudent.ui.bean.userinfo.BuyTimeConfirmBean;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderListItemBean;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderTimeBean;
import com.norvino.xcbstudent.ui.bean.userinfo.PayForOrderInTimeBean;
import com.norvino.xcbstudent.ui.bean.userinfo.RePayTimeBean;
import com.norvino.xcbstudent.ui.bean.userinfo.RemindBookCarBean;
import com.norvino.xcbstudent.ui.bean.userinfo.SignUserPointBean;
import com.norvino.xcbstudent.ui.bean.userinfo.TrendsListBean;
import com.norvino.xcbstudent.ui.dataRequest.SignUserPointRequest;
import com.norvino.xcbstudent.ui.dataRequest.happystream.GetLastTrendByUseridRequest;
import com.norvino.xcbstudent.ui.dataRequest.messagelist.GetUnReadCount;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人信息模块请求Manager
 */
public class UserInfoReqManager {

    /**
     * The single shared instance. The class has no other fields, so sharing it across screens
     * carries no per-caller state.
     */
    private static UserInfoReqManager mInstance = new UserInfoReqManager();

    /**
     * Synchronized so that concurrent calls cannot each create an instance. Because the field is
     * initialized when the class loads, this normally just returns the existing object.
     */
    public static synchronized UserInfoReqManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserInfoReqManager();
        }
        return mInstance;
    }

    /**
     * 获取个人信息
     *
     * @param listener
     */
    public void getMeTabInfo(Context context, UIDataListener<MeInfoBean> listener) {
        // A new request object is built for every call, and the listener is attached before
        // sendGETRequest.
        MeTabRequest meTabRequest = new MeTabRequest(context);
        meTabRequest.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // Here the corp code is sent in plain text, turned into a string by prefixing an empty
        // string, while the user id goes out in its encrypted form.
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        meTabRequest.sendGETRequest(SystemParams.ME_USER_INFO, pairs);
    }

    /**
     * 获取未读消息条数
     *
     * @param context
     * @param listener
     */
    public void getUnReadCountStudent(Context context, UIDataListener<UnReadCountBean> listener) {
        // GetUnReadCount comes from the messagelist package but is driven the same way: build it,
        // attach the listener, send.
        GetUnReadCount getUnReadCount = new GetUnReadCount(context);
        getUnReadCount.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("sendertype", ""));
        // Unlike the other calls in this class, this one sends the plain numeric user id, not
        // getLoginUseridEncrypt.
        pairs.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        // fromappid is the fixed label student in every call that sends it, while pagename varies
        // by method; here it is personalcenter.
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("pagename", "personalcenter"));
        getUnReadCount.sendGETRequest(SystemParams.GET_UNREAD_COUNT, pairs);
    }

    /**
     * 获取用户勋章列表
     *
     * @param context
     * @param listener
     */
    public void sendGetUserMedalRequest(Context context,
                                        UIDataListener<ArrayList<MedalBean>> listener) {
        GetUserMedalRequest getUserMedalRequest = new GetUserMedalRequest(context);
        getUserMedalRequest.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // Sends the encrypted user id and the plain corp code, tagged with pagename aboutme like
        // the trend and sign-in calls.
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("pagename", "aboutme"));
        getUserMedalRequest.sendGETRequest(SystemParams.GET_USER_MEDAL_BY_USERID, pairs);
    }

    /**
     * 获取用户最新动态
     *
     * @param context
     * @param listener
     */
    public void sendGetLastTrendByUseridRequest(Context context,
                                                UIDataListener<TrendsListBean> listener) {
        // The request class comes from the happystream package and delivers a TrendsListBean to
        // the listener.
        GetLastTrendByUseridRequest request = new GetLastTrendByUseridRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The list keeps insertion order, so the keys reach sendGETRequest in the order they are
        // added here.
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("corpcode",
                "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("pagename", "aboutme"));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        request.sendGETRequest(SystemParams.GETLASTTRENDBYUSERID, pairs);
    }

    /**
     * 签到获取积分
     */
    public void sendSignUserPointRequest(Context context, UIDataListener<SignUserPointBean> listener) {

        SignUserPointRequest signRequest = new SignUserPointRequest(context);
        signRequest.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The same four parameters as the medal request, sent to SIGN_USER_POINT; the result
        // arrives as a SignUserPointBean.
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("pagename", "aboutme"));
        signRequest.sendGETRequest(SystemParams.SIGN_USER_POINT, pairs);
    }

    /**
     * 获取广告位列表
     * @param context
     * @param listener
     */
    public void getBannerList(Context context,
                              UIDataListener<ArrayList<DiscoverBean>> listener)
    {
        GetBannerListRequest request = new GetBannerListRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The banner list sends no pagename, only user id, corp code and fromappid.
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("fromappid", "student"));

        request.sendGETRequest(SystemParams.GET_BANNERS, pairs);
    }

    public void sendBonusByUserId(Context context, UIDataListener<BonusBean> listener) {

        GetBonusByUserIdRequest request = new GetBonusByUserIdRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The bonus call and the ranking call both use pagename pointrank, but this one keeps the
        // corp code in plain text.
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("pagename", "pointrank"));
        request.sendGETRequest(SystemParams.GET_BONUS_BY_USERID, pairs);
    }

    public void sendGetTopList(Context context, UIDataListener<ArrayList<TopBonusBean>> listener) {

        // GetRankPointRequest delivers the ranking as a list of TopBonusBean.
        GetRankPointRequest request = new GetRankPointRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // From here on the corp code is first converted to text and then passed through
        // EncryptUtils.encrpty. For example, corp code 12 is sent as the encrypted form of "12".
        String corpcodeStr = EncryptUtils.encrpty("" + Storage.getLoginCorpcode());
        pairs.add(new BasicNameValuePair("corpcode", corpcodeStr));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("pagename", "pointrank"));
        request.sendGETRequest(SystemParams.GET_RANK_PONIT, pairs);
    }

    /**
     * 获取提醒约车状态
     */
    public void getRemindBookCarStatus(Context context, UIDataListener<RemindBookCarBean> listener) {

        GetRemindBookCarRequest request = new GetRemindBookCarRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // Reading the reminder sends the same encrypted corp code and user id as setting it, both
        // under pagename appointremind.
        String corpcodeStr = EncryptUtils.encrpty("" + Storage.getLoginCorpcode());
        pairs.add(new BasicNameValuePair("corpcode", corpcodeStr));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("pagename", "appointremind"));
        request.sendGETRequest(SystemParams.REMIND_BOOK_CAR_STATUS, pairs);
    }

    /**
     * 设置提醒约车状态，达到修改提醒时间和开启/关闭提醒的效果
     */
    public void setRemindBookCarStatus(Context context, int status, boolean isOff, UIDataListener<RemindBookCarBean> listener)
    {
        SetRemindBookCarRequest request = new SetRemindBookCarRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        String corpcodeStr = EncryptUtils.encrpty("" + Storage.getLoginCorpcode());
        pairs.add(new BasicNameValuePair("corpcode", corpcodeStr));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        // The on/off flag goes out under the key status, while the int parameter named status is
        // sent as remindtime. For example, status 30 with isOff false sends status=1 and
        // remindtime=30.
        String is_open = !isOff ? "1" : "0";//isOff为true时传0，否则传1
        pairs.add(new BasicNameValuePair("status", is_open));
        pairs.add(new BasicNameValuePair("remindtime", "" + status));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("pagename", "appointremind"));

        request.sendGETRequest(SystemParams.SETTING_REMIND_BOOK_CAR, pairs);
    }

    public void sendFeedBack(Context context,
                             String content,
                             String contact,
                             UIDataListener<ResultCodeBean> listener) {

        FeedBackRequest request = new FeedBackRequest(context);
        request.setUiDataListener(listener);

        // Feedback is posted as a HashMap, so unlike the GET calls its parameters have no fixed
        // order.
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("content", content);
        params.put("fromappid", "student");
        // A login user id of 0 is sent as the literal "0" rather than encrypted; any other id is
        // sent in its encrypted form.
        String userid = Storage.getLoginUserid() == 0 ? "0" : Storage.getLoginUseridEncrypt();
        params.put("userid", userid);
        params.put("contact", contact);
        // clientid is taken from Storage.getKeyClientId and sent as stored.
        params.put("clientid", Storage.getKeyClientId());

        request.sendPostRequest(SystemParams.NEW_FEEDBACK_ACTION_URL, params);
    }

    public void buytimeInitData(Context context,
                                UIDataListener<BuyTimeAllDataBean> listener) {

        BuyTimeAllDataRequest request = new BuyTimeAllDataRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The buy-time calls identify the user by the encrypted student id rather than the user
        // id, and send no corp code.
        pairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        request.sendGETRequest(SystemParams.BUY_TIME_INIT_DATA_URL, pairs);

    }

    public void buytimeConfirm(Context context,
                               String km,
                               UIDataListener<BuyTimeConfirmBean> listener) {

        BuyTimeConfirmRequest request = new BuyTimeConfirmRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        // The caller passes km as plain text, and it is encrypted here before sending.
        pairs.add(new BasicNameValuePair("km", EncryptUtils.encrpty(km)));
        request.sendGETRequest(SystemParams.BUY_TIME_CONFIRM_DATA_URL, pairs);
    }


    public void commitTimeOrder(Context context,
                                String subject,
                                String desc,
                                String price,
                                int count,
                                int kemu,
                                UIDataListener<OrderTimeBean> listener) {

        CommitTimeOrderRequest request = new CommitTimeOrderRequest(context);
        request.setUiDataListener(listener);

        // Order submission goes through sendGETRequest, so every value, encrypted or not, is
        // passed as a name-value pair.
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        // subject and desc go out as given, while price, count and kemu are encrypted. The ints
        // are first turned into decimal text, so count 3 is encrypted as "3".
        pairs.add(new BasicNameValuePair("subject",subject));
        pairs.add(new BasicNameValuePair("desc", desc));
        pairs.add(new BasicNameValuePair("price", EncryptUtils.encrpty(price)));
        pairs.add(new BasicNameValuePair("count", EncryptUtils.encrpty(String.valueOf(count))));
        pairs.add(new BasicNameValuePair("kemu", EncryptUtils.encrpty(String.valueOf(kemu))));
        request.sendGETRequest(SystemParams.BUY_TIME_COMMIT_DATA_URL, pairs);
    }

    public void sendVertifyCode(Context context, String phone, UIDataListener<ResultCodeBean> listener) {
        SendVertifyCodeRequest request = new SendVertifyCodeRequest(context);
        request.setUiDataListener(listener);

        // A single timestamp is taken and placed in both maps, so the value that was signed is the
        // value that is sent.
        String timestamp = String.valueOf(System.currentTimeMillis());
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("phone", phone);
        param.put("timestamp", timestamp);

        // createSign sees only phone and timestamp. The sign is added to a second map so that it
        // is not part of its own input.
        String sign = EncryptUtils.createSign(context, param);
        HashMap<String, String> fnialParams = new HashMap<String, String>();
        fnialParams.put("phone", phone);
        fnialParams.put("timestamp", timestamp);
        fnialParams.put("sign", sign);
        request.sendPostRequest(SystemParams.MOBILE_VERIFYCODE_URL, fnialParams);
    }

    public void orderList(Context context,
                          UIDataListener<ArrayList<OrderListItemBean>> listener) {
        OrderListRequest request = new OrderListRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The order list needs only the encrypted student id.
        pairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        request.sendGETRequest(SystemParams.BUY_TIME_LIST_DATA_URL, pairs);
    }

    public void payForOrderInTime(Context context,
                                  String orderId,
                                  UIDataListener<PayForOrderInTimeBean> listener) {
        PayForOrderWithInTimeRequest request = new PayForOrderWithInTimeRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The order id is sent as given, unencrypted and without a student id.
        pairs.add(new BasicNameValuePair("id", orderId));
        request.sendGETRequest(SystemParams.BUY_TIME_TODAY_URL, pairs);
    }

    public void rePayTime(Context context,
                          String orderId,
                          UIDataListener<RePayTimeBean> listener) {
        RepayTimeRequest request = new RepayTimeRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // Repaying sends both the encrypted student id and the plain order id.
        pairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        pairs.add(new BasicNameValuePair("id", orderId));
        request.sendGETRequest(SystemParams.BUY_TIME_REPAY_URL, pairs);
    }

    public void cancelOrder(Context context,
                            String orderId,
                            UIDataListener<ResultCodeBean> listener) {
        CancelOrderRequest request = new CancelOrderRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // As in payForOrderInTime, only the plain order id is sent.
        pairs.add(new BasicNameValuePair("id", orderId));
        request.sendGETRequest(SystemParams.BUY_TIME_CANCEL_URL, pairs);
    }

    /**
     * 根据手机号获取用户信息
     * @param context
     * @param phone
     * @param listener
     */
    public void getInfoUserByPhone(Context context, String phone, UIDataListener<OwnerEntity> listener) {

        // On success, UserInfoByPhoneRequest also writes several profile fields into Storage, so
        // this call changes local state as well as notifying the listener.
        UserInfoByPhoneRequest request = new UserInfoByPhoneRequest(context);
        request.setUiDataListener(listener);

        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        // The phone number is the only parameter and is sent unencrypted.
        pairs.add(new BasicNameValuePair("phone", phone));
        request.sendGETRequest(SystemParams.USER_INFO_BY_PHONE_URL, pairs);
    }
}
