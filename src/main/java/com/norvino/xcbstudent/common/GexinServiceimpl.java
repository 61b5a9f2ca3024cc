/*
 * Handles push data in a service that is both started and bound: onStartCommand takes the payload
 * or client id forwarded by PushMessageReceiver, parses the payload JSON, broadcasts its type, and
 * may post a notification only while the app is not in the foreground. A new client id is kept in
 * Storage and, when the saved app version differs from the installed one, a logged-in user's
 * device is registered with the server. The listener classes write each registration and
 * unregistration result to Storage, and ConnectivityReceiver, registered for the service's
 * lifetime, resends whichever call last failed once the network returns. Success saves the version
 * and logout success clears it, which drives the next registration.
 */
package com.norvino.xcbstudent.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.HomeActivity;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.PushMessageReceiver;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.ui.bean.NoticePageBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.PushRegisterRequest;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.PushUnRegisterRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推消息的Service
 *
 */
public class GexinServiceimpl extends Service implements IGexinService {

    /**
     * Extra key carrying the payload's type, used both in the broadcast and in the bundle of the
     * activity a notification opens.
     */
    public static final String BUSINESS_TYPE = "pageType";

    /**
     * Set to the service itself in onCreate; initService and the notification code use it, so they
     * need onCreate to have run first.
     */
    private Context context;

    /**
     * Cached version name; stays empty when the package lookup fails, so the lookup is tried again
     * next time.
     */
    private String appVersion;

    /**
     * Latest start id from onStartCommand, handed to stopSelf in stopService(Intent).
     */
    private int startId;

    /**
     * Created lazily on the first send and reused; each send attaches a new listener.
     */
    PushRegisterRequest pushRegisterRequest = null;
    PushUnRegisterRequest pushUnRegisterRequest = null;

    /**
     * Returned from onBind so a client in the same process can call getService and reach this
     * instance.
     */
    private MyBind binder = new MyBind(this);
    private BroadcastReceiver connectivityReceiver;

    public GexinServiceimpl() {
        // Built in the constructor so the same receiver object is registered in onCreate and
        // unregistered in onDestroy.
        connectivityReceiver = new ConnectivityReceiver(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        //connectivity broadcastreceiver  注册
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        this.startId = startId;
        if (intent != null) {
            // 接收透传数据
            String data = intent.getStringExtra(PushMessageReceiver.GEXIN_TRASMISSIONMSG);
            if (data != null) {
                LogUtil.d("GexinServiceimpl", "data:" + data);
                NoticePageBean noticePageBean = null;
                try {
                    // Requires "content", "title" and "type". If the text is not JSON the bean
                    // stays null and no notification follows; if a field is missing, the throw
                    // comes after the bean is created, so the partly filled bean still reaches the
                    // notification step.
                    JSONObject jsonObject = new JSONObject(data);
                    noticePageBean = new NoticePageBean();
                    noticePageBean.setContent(jsonObject.getString("content"));
                    noticePageBean.setTitle(jsonObject.getString("title"));
                    noticePageBean.setType(jsonObject.getInt("type"));

                    int businessType = noticePageBean.getType();

                    // Sent before the foreground check, so receivers get the type whether or not a
                    // notification follows; a parse failure skips it.
                    Intent dataReadyIntent = new Intent("com.norvino.xcbstudent.msg.plyload.action");
                    dataReadyIntent.putExtra(BUSINESS_TYPE, businessType);
                    context.sendBroadcast(dataReadyIntent);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // appStatus is updated even when parsing failed, and later decides in
                // showNoticeNotification which activity the notification opens.
                if (AppContext.getInstance().isRunningForeground()) {
                    //前台显示
                    AppConstants.appStatus = 0;
                } else {
                    // 后台：状态2保持不变，其余记为1
                    if (AppConstants.appStatus != 2) {
                        AppConstants.appStatus = 1;
                    }

                    if (noticePageBean != null) {
                        showNoticeNotification(noticePageBean);
                    }
                }

            }

            // 接收ClientID数据
            String clientid = intent.getStringExtra(PushMessageReceiver.GEXIN_CLIENTID);
            // An empty or missing client id skips all registration work, so a payload-only start
            // never touches it.
            if (!TextUtils.isEmpty(clientid)) {
                // The id is written when nothing is stored yet or when it differs from the stored
                // one; an identical id leaves Storage unchanged.
                boolean isFirst = TextUtils.isEmpty(Storage.getKeyClientId());
                if (isFirst) {  //本地还没有保存ClientID
                    Storage.setKeyClientId(clientid);
                } else {
                    if (!isFirst && !Storage.getKeyClientId().equals(clientid)) { //不是第一次且唯一更新
                        Storage.setKeyClientId(clientid);
                    }
                }

                //判断当前版本是否有更新
                boolean hasChanged = hasVersionChanged();
                if (hasChanged) {
                    //已登录的用户重新登记设备
                    long userid = Storage.getLoginUserid();
                    if (userid > 0) {
                        regitstDeviceByUser();
                    }
                }
            }
        }
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    /**
     * 获取版本号
     *
     * @return
     */
    private String getVersionName(Context context) {
        // Looks up a fixed package name; a NameNotFoundException yields an empty string, which the
        // isEmpty check does not treat as cached.
        if (!TextUtils.isEmpty(appVersion)) {
            return appVersion;
        }

        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo("com.norvino.xcbstudent",
                    PackageManager.GET_CONFIGURATIONS);
            appVersion = pinfo.versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            appVersion = "";
        }
        return appVersion;
    }

    /**
     * 判断版本号是否有更新
     *
     * @return true 已更新； false 未更新
     */
    private boolean hasVersionChanged() {
        String savedVersion = Storage.getAppVersion();
        LogUtil.d("GexinServiceimpl", "version:" + savedVersion);
        // After a successful registration, saveAppVersion makes both sides equal, so later client
        // ids skip registration.
        return !savedVersion.equals(getVersionName(this));
    }

    /**
     * 保存APP版本号
     */
    final void saveAppVersion() {
        // Called by PushRegisterListener after a successful registration; the second
        // getVersionName call is served from the cache.
        LogUtil.d("GexinServiceimpl", "setUserApp:" + getVersionName(this));
        Storage.writeAppVersion(getVersionName(this));
    }

    /**
     * 个推登记设备
     */
    @Override
    public void registDevice() {
    }

    /**
     * 接收到消息的通知处理
     *
     * @param type
     * @param notification
     */
    private void showNotification(int type, Notification notification) {
        // A second message of one type replaces the first on screen while other types stay; a type
        // matching no case is built but never posted.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 每种业务类型使用各自的通知id
        switch (type) {
            case AppConstants.SYSTEM_MSG_ORDER_CAR:
                notificationManager.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ORDER_CAR, notification);
                break;
            case AppConstants.SYSTEM_MSG_CHANGE_TEACHET_PASS:
                notificationManager.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_CHANGE_TEACHET_PASS, notification);
                break;
            case AppConstants.SYSTEM_MSG_ROLE_PASS:
                notificationManager.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ROLE_PASS, notification);
                break;
            case AppConstants.SYSTEM_MSG_ROLE_NOT_PASS:
                notificationManager.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ROLE_NOT_PASS, notification);
                break;
            case AppConstants.SYSTEM_MSG_CHANGE_TEACHET_NOT_PASS:
                notificationManager.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_CHANGE_TEACHET_NOT_PASS, notification);
                break;
            case AppConstants.SYSTEM_MSG_HANDLE_MSG:
                notificationManager.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_HANDLE_MSG, notification);
                break;
            case AppConstants.SYSTEM_MSG_JX_NOTICE:
                notificationManager.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_JX_NOTICE, notification);
                break;
        }
    }

    /**
     * 处理收到的透传消息逻辑
     *
     * @param noticePageBean
     */
    private void showNoticeNotification(NoticePageBean noticePageBean) {
        int type = noticePageBean.getType();
        String content = noticePageBean.getContent();
        String title = noticePageBean.getTitle();

        Notification notification;
        long when = System.currentTimeMillis();
        Intent intent = null;
        PendingIntent pendIntent = null;
        // Status 2 opens HomeActivity; any value other than 0, 1 or 2 leaves intent null, so no
        // notification is built.
        switch (AppConstants.appStatus) {
            case 0:
            case 1:
                // 已登录打开MainActivity，未登录打开LoginActivity
                long loginUserid = Storage.getLoginUserid();
                if (loginUserid > 0) {  //登录
                    intent = new Intent(context, MainActivity.class);
                } else {              //未登录
                    intent = new Intent(context, LoginActivity.class);
                }
                break;
            case 2:
                intent = new Intent(context, HomeActivity.class);
                break;
            default:
                break;
        }

        if (intent != null) {
            // Finishes the activities above an existing instance of the target instead of stacking
            // a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle bundle = new Bundle();
            bundle.putInt(BUSINESS_TYPE, type);
            intent.putExtras(bundle);
            // PendingIntent matching ignores extras, and the request code is always 0, so every
            // notification aimed at the same activity shares one PendingIntent;
            // FLAG_UPDATE_CURRENT replaces its extras, so tapping an older notification opens with
            // the newest pageType.
            pendIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification = buildNotification(context, title, content, pendIntent, when, true);
            showNotification(type, notification);
        }
    }


    /**
     * The autoCancel argument only decides whether the alert fields below are added; dismissal on
     * tap comes from setAutoCancel(true) in every case, and the alert fields are written onto the
     * already built Notification.
     */
    private Notification buildNotification(Context context, String title, String content,
                                           PendingIntent intent, long when, boolean autoCancel) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setTicker(content);
        builder.setSmallIcon(R.mipmap.icon);
        builder.setAutoCancel(true);
        builder.setWhen(when);
        builder.setContentIntent(intent);
        Notification notify = builder.build();
        if (autoCancel) {
            // 震动、指示灯和声音提醒
            notify.vibrate = new long[]{200, 500, 200, 500};
            notify.flags |= Notification.FLAG_SHOW_LIGHTS;
            notify.ledARGB = Color.GREEN;
            notify.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        }
        return notify;
    }

    /**
     * 发送个推用户登记接口
     */
    private void sendPushRegister() {
        // A fresh PushRegisterListener each time makes sure the result lands in Storage, where
        // ConnectivityReceiver reads it.
        if (pushRegisterRequest == null) {
            pushRegisterRequest = new PushRegisterRequest(this);
        }
        pushRegisterRequest.setUiDataListener(new PushRegisterListener(this));
        String deviceid = PhoneHelper.getIMEI();
        // The encrypted form of the user id is sent, while the login check in onStartCommand uses
        // the numeric id.
        String userid = Storage.getLoginUseridEncrypt();
        String clientid = Storage.getKeyClientId();
        String channel = "igetui";
        String corpcode = Storage.getLoginCorpcode() + "";

        List<BasicNameValuePair> params = new LinkedList<>();
        BasicNameValuePair deviceidParam = new BasicNameValuePair("deviceid", deviceid);
        params.add(deviceidParam);
        BasicNameValuePair useridParam = new BasicNameValuePair("userid", userid);
        params.add(useridParam);
        BasicNameValuePair clientidParam = new BasicNameValuePair("clientid", clientid);
        params.add(clientidParam);
        BasicNameValuePair channelParam = new BasicNameValuePair("channel", channel);
        params.add(channelParam);
        BasicNameValuePair corpcodeParam = new BasicNameValuePair("corpcode", corpcode);
        params.add(corpcodeParam);
        // Five parameters go out as a GET; the outcome reaches Storage only through
        // PushRegisterListener, and nothing is returned here.
        pushRegisterRequest.sendGETRequest(SystemParams.PUSH_REGISTER, params);
    }

    /**
     * 登记设备与当前用户的绑定
     */
    @Override
    public void regitstDeviceByUser() {
        // Reached from onStartCommand on a version change, from ConnectivityReceiver after a
        // failed attempt, and through IGexinService by bound clients.
        sendPushRegister();
    }

    /**
     * 发送个推注销登录请求
     */
    private void sendPushUnRegister() {
        if (pushUnRegisterRequest == null) {
            pushUnRegisterRequest = new PushUnRegisterRequest(this);
        }
        // Same reuse pattern as registration, but the client id goes under "devicetoken" and no
        // corp code is sent.
        pushUnRegisterRequest.setUiDataListener(new PushUnRegisterListener(this));
        String deviceid = PhoneHelper.getIMEI();
        String userid = Storage.getLoginUseridEncrypt();
        String clientid = Storage.getKeyClientId();
        String channel = "igetui";

        List<BasicNameValuePair> params = new LinkedList<>();
        BasicNameValuePair deviceidParam = new BasicNameValuePair("deviceid", deviceid);
        params.add(deviceidParam);
        BasicNameValuePair useridParam = new BasicNameValuePair("userid", userid);
        params.add(useridParam);
        BasicNameValuePair clientidParam = new BasicNameValuePair("devicetoken", clientid);
        params.add(clientidParam);
        BasicNameValuePair channelParam = new BasicNameValuePair("channel", channel);
        params.add(channelParam);
        pushUnRegisterRequest.sendGETRequest(SystemParams.PUSH_UNREGISTER, params);
    }

    /**
     * 退出登录之后调用
     */
    @Override
    public void logout() {
        sendPushUnRegister();
    }

    /**
     * 初始化个推的SDK
     */
    @Override
    public void initService() {
        // Uses the context field, which is null until onCreate has run, so this must be called
        // through the binder after the service is created.
        PushManager.getInstance().initialize(context);
    }


    /**
     * 停止个推的SDK
     */
    @Override
    public void stopService() {
    }

    /**
     * 外部绑定时通过getService获取GexinServiceimpl实例
     */
    public static class MyBind extends Binder {
        final GexinServiceimpl service;

        public MyBind(GexinServiceimpl service) {
            this.service = service;
        }

        public GexinServiceimpl getService() {
            LogUtil.d("GexinServiceimpl", "getService()");
            return service;
        }
    }

    /**
     * 网络连通后，补发上次失败的设备登记和注销
     */
    static class ConnectivityReceiver extends BroadcastReceiver {
        private final GexinServiceimpl service;

        ConnectivityReceiver(GexinServiceimpl service) {
            this.service = service;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on a connectivity change that leaves the device connected; both retries
            // can fire on the same event, and a new failure written by a listener keeps that call
            // pending for the next change.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && NetUtil.isConnected(context)) {
                if (Storage.getRegistUserStatus() == Storage.FAILURE) {
                    service.regitstDeviceByUser();
                }
                if (Storage.getUnregistStatus() == Storage.FAILURE) {
                    service.logout();
                }
            }
        }
    }

    /**
     * 登记结果：成功时记下当前版本号，失败留待网络恢复后重发
     */
    static class PushRegisterListener implements UIDataListener<ResultCodeBean> {
        private final GexinServiceimpl service;

        PushRegisterListener(GexinServiceimpl service) {
            this.service = service;
        }

        @Override
        public void onDataChanged(ResultCodeBean data) {
            // Success marks registration done and saves the installed version, so later client ids
            // skip registration until the version changes or a logout clears it.
            Storage.writeRegistUserStatus(Storage.SUCCESS);
            service.saveAppVersion();
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            // FAILURE makes ConnectivityReceiver retry the registration on the next connectivity
            // change.
            Storage.writeRegistUserStatus(Storage.FAILURE);
        }
    }

    /**
     * 注销结果：成功时清除版本号，下次登录重新登记
     */
    static class PushUnRegisterListener implements UIDataListener<ResultCodeBean> {

        PushUnRegisterListener(GexinServiceimpl service) {
        }

        @Override
        public void onDataChanged(ResultCodeBean data) {
            Storage.writeUnregistStatus(Storage.SUCCESS);
            // Clearing the saved version makes hasVersionChanged true on the next client id, which
            // re-registers once a user is logged in again.
            Storage.writeAppVersion("");
        }

        @Override
        public void onErrorHappened(int errorCode, String errorMsg) {
            Storage.writeUnregistStatus(Storage.FAILURE);
        }
    }

    @Override
    public boolean stopService(Intent name) {
        // stopSelf(startId) stops the service only if no later start has arrived since this id was
        // recorded; the super call then asks the system to stop the service named by the intent.
        stopSelf(startId);
        return super.stopService(name);
    }
}
