/*
 * Receives callbacks from the push SDK's intent service base class and turns each transmitted JSON
 * payload into a NoticePageBean. Each parsed bean is broadcast in-app under a fixed action. When
 * the app is not in the foreground, the bean is also posted as a system notification whose tap
 * target depends on AppConstants.appStatus. Client id callbacks store the id and may register the
 * device through CommRequestManager. A connectivity receiver, registered in onCreate and removed
 * in onDestroy, sends the register or logout request when the network is connected and the stored
 * status for either equals 2.
 */
package com.norvino.xcbstudent.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.norvino.xcbstudent.HomeActivity;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.AppConstants;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.bean.NoticePageBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.util.AppInfoUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration and logout are reached both from the client id callback and from the network
 * receiver further down.
 */
public class GexinIntentService extends GTIntentService implements IGexinService {   
	
	
	/**
	 * Set to this service in onCreate; every broadcast, notification and receiver callback goes
	 * through it, so they all rely on onCreate having run first.
	 */
	private Context mContext;

	private static final String TAG = "GetuiSdkDemo";

	/**
	 * These extra keys are shared by the in-app broadcast and the notification's activity intent,
	 * so whoever reads those intents must use the same names.
	 */
	public static final String NOTI_BEAN = "notiBean";
	
	public static final String BUSINESS_TYPE = "pageType";
	
	public static final String DATA_KEY = "datakey";
	
	public GexinIntentService() {

	}

	public void onCreate() {
		super.onCreate();
		// Assigned before registerNetFilter because the receiver and the later callbacks read
		// mContext.
		mContext = this;
		
		registerNetFilter();
	}

	@Override
	public void onReceiveServicePid(Context context, int pid) {
		Log.d(TAG, "onReceiveServicePid -> " + pid);
	}

	@Override
	public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
		String appid = msg.getAppid();
		String taskid = msg.getTaskId();
		String messageid = msg.getMessageId();
		byte[] payload = msg.getPayload();
		String pkg = msg.getPkgName();
		String cid = msg.getClientId();
		Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid
				+ "\ntaskid = " + taskid + "\nmessageid = " + messageid
				+ "\npkg = " + pkg + "\ncid = " + cid);

		if (payload == null) {
			Log.e(TAG, "receiver payload = null");
		} else {
			// The payload bytes are decoded with the platform default charset.
			String data = new String(payload);
			Log.d(TAG, "receiver payload = " + data);

			// A malformed payload or a missing key throws JSONException, which is only printed
			// here, so no broadcast and no notification are sent for that message.
			try {
				processMsgData(data);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		Log.d(TAG,
				"----------------------------------------------------------------------------------------------");
	}

	private void processMsgData(String msgData) throws JSONException {
		NoticePageBean noticeBean = getProcessData(msgData);
		// The broadcast is sent first, whether or not the app is in the foreground; the
		// notification below is added only when the app is in the background.
		Intent intent = new Intent("com.norvino.xcbstudent.msg.plyload.action");
		intent.putExtra(BUSINESS_TYPE, noticeBean.getType());
		intent.putExtra(NOTI_BEAN, noticeBean);
		mContext.sendBroadcast(intent);

		if (!AppInfoUtil.isRunningForeground() &&  noticeBean != null) {
			sendNotificationForBusinessPage(noticeBean);
		}

	}

	private NoticePageBean getProcessData(String msgData)
			throws JSONException {
		// All four keys are required: getString and getInt throw JSONException when one is absent,
		// and type must be an int or a numeric string. For example,
		// {"title":"t","content":"c","type":3,"datakey":"k"} yields a bean of type 3 with datakey
		// k.
		JSONObject msgJson = new JSONObject(msgData);

		NoticePageBean noticePageBean = new NoticePageBean();
		noticePageBean.setContent(msgJson.getString("content"));
		noticePageBean.setTitle(msgJson.getString("title"));
		noticePageBean.setType(msgJson.getInt("type"));
		
		noticePageBean.setDatakey(msgJson.getString(DATA_KEY));
		return noticePageBean;
	}

	/**
	 * An empty client id is ignored. A new id is stored when none is stored yet or it differs. Device
	 * registration runs only on first use of the app.
	 */
	private void setClientid(String clientId) {
		if (!TextUtils.isEmpty(clientId)) {
			boolean isFirst = TextUtils.isEmpty((Storage.getKeyClientId()));
			if (isFirst) {
				Storage.setKeyClientId(clientId);
			} else if (!isFirst) {
				if (!Storage.getKeyClientId().equals(clientId)) {
					Storage.setKeyClientId(clientId);
				}
			}
			// This check runs on every non-empty client id callback, even when the stored id did
			// not change, so registration can repeat for as long as isFirstUseApp stays true.
			boolean isFirstUseApp = AppInfoUtil.isFirstUseApp();
			if (isFirstUseApp) {
				regitstDeviceByUser();
			}
		}
	}

	private void sendNotificationForBusinessPage(NoticePageBean noticeBean) {
		int businessType = noticeBean.getType();
		String content = noticeBean.getContent();
		String title = noticeBean.getTitle();
		
		String datakey = noticeBean.getDatakey();
		
		// Captured once and used as the notification's displayed time.
		long when = System.currentTimeMillis();

		Intent notificationIntent = null;

		int appStatus = AppConstants.appStatus;
		
		// Values 0 and 1 open MainActivity and 2 opens HomeActivity; any other value leaves
		// notificationIntent null, so no notification is posted.
		switch (appStatus) {
		case 0:
		case 1:
			notificationIntent = new Intent(mContext, MainActivity.class);
			break;
		case 2:
			notificationIntent = new Intent(mContext, HomeActivity.class);
			break;
		}
		if (notificationIntent != null) {
			notificationIntent
					.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Bundle bundle = new Bundle();
			bundle.putInt(BUSINESS_TYPE, businessType);
			bundle.putString(DATA_KEY, datakey);
			notificationIntent.putExtras(bundle);
			// Request code 0 with FLAG_UPDATE_CURRENT means that all notifications targeting the
			// same activity share one PendingIntent, whose extras are replaced by the latest
			// message. Tapping an older notification therefore opens the newest pageType and
			// datakey.
			PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			sendNoticeByBussinessType(businessType, getNotication(mContext, title, content, contentIntent, when, true));
		}
	}

    @SuppressWarnings("deprecation")
	private void sendNoticeByBussinessType(int type, Notification notification) {
        // A newer message of one type replaces the previous notification of that type, while
        // notifications of other types stay visible; a type not listed in the switch is never
        // shown.
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // each business page type has its own notification id
        switch (type) {
	        case AppConstants.SYSTEM_MSG_ORDER_CAR:
	        	 nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ORDER_CAR, notification);
	            break;
	        case AppConstants.SYSTEM_MSG_CHANGE_TEACHET_PASS:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_CHANGE_TEACHET_PASS, notification);
	            break;
	        case AppConstants.SYSTEM_MSG_ROLE_PASS:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ROLE_PASS, notification);
	            break;
	        case AppConstants.SYSTEM_MSG_STUDENT_UNBING:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_STUDENT_UNBING, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_ROLE_NOT_PASS:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ROLE_NOT_PASS, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_CHANGE_TEACHET_NOT_PASS:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_CHANGE_TEACHET_NOT_PASS, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_HANDLE_MSG:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_HANDLE_MSG, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_JX_NOTICE:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_JX_NOTICE, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_ARTICLE_FROM_SCHOOL:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ARTICLE_FROM_SCHOOL, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_ARTICLE_FROM_PLATFORM:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_ARTICLE_FROM_PLATFORM, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_STUDY_CAR_HINT:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_STUDY_CAR_HINT, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_STUDY_STATUS:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_STUDY_STAUTS, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_SCAN_SUCCESS:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_SCAN_SUCCESS, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_QUICK_COMMENT:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_QUICK_COMMENT, notification);
	        	break;
	        case AppConstants.SYSTEM_MSG_SCAN_REMIND:
	        	nm.notify(AppConstants.NOTICE_ID_SYSTEM_MSG_SCAN_REMIND, notification);
	        	break;
        }
    }

    private Notification getNotication(Context context, String title, String content, PendingIntent contentIntent, long when, boolean alert) {
    	NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
        // The shown title is always the app name resource, and the message text serves as both the
        // content and the ticker.
        notificationBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        notificationBuilder.setContentText(content);
        notificationBuilder.setTicker(content);
        notificationBuilder.setSmallIcon(R.mipmap.app_icon);
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setWhen(when);
        notificationBuilder.setContentIntent(contentIntent);
        Notification notification = notificationBuilder.build();
        
        if (alert) {
        	// The pattern is in milliseconds and alternates wait and vibrate: wait 200, vibrate
        	// 500, wait 200, vibrate 500.
        	long[] vibrate = new long[] { 200, 500, 200, 500 };
            notification.vibrate = vibrate;
            notification.flags = notification.flags | Notification.FLAG_SHOW_LIGHTS;
            notification.ledARGB = Color.GREEN;
            // Assigning defaults replaces the builder's defaults with vibration only, so the sound
            // comes from the custom URI set below rather than the system default.
            notification.defaults = Notification.DEFAULT_VIBRATE;
            
            // Builds an android.resource URI from the package name and the raw resource id, so the
            // bundled push_info sound plays.
            Uri uri = Uri.parse("android.resource://" + getPackageName()
					+ "/" + R.raw.push_info);
            notification.sound = uri;
        }
		return notification;
    }
	@Override
	public void onReceiveClientId(Context context, String clientid) {
		Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
		// The SDK reports the client id here; storing it and the optional registration happen in
		// setClientid.
		setClientid(clientid);
	}

	@Override
	public void onReceiveOnlineState(Context context, boolean online) {
		Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
	}

	@Override
	public void onReceiveCommandResult(Context context,
			GTCmdMessage gtCmdMessage) {
		Log.d(TAG, "onReceiveCommandResult -> " + gtCmdMessage);

		gtCmdMessage.getAction();
	}

	/**
	 * 根据用户注册设备信息
	 * @see com.norvino.xcbstudent.server.IGexinService#regitstDeviceByUser()
	 */
	@Override
	public void regitstDeviceByUser() {
		// Passes this service as the context for the registration request.
		CommRequestManager.getInstance().registerPushRequest(this);
		
	}

	/**
	 * 注销个推服务
	 * @see com.norvino.xcbstudent.server.IGexinService#logout()
	 */
	@Override
	public void logout() {
		CommRequestManager.getInstance().unRegisterPushRequest(this, 0);
	}

	@Override
	public void registDevice() {
		
	}

	@Override
	public void stopService() {
		
	}

	@Override
	public void initService() {
		
	}

	 private void registerNetFilter() {
		 IntentFilter mFilter = new IntentFilter();
	     mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	     // Registered against the service context; onDestroy must unregister this same receiver,
	     // or the service leaks it.
	     registerReceiver(mReceiver, mFilter); 
	    }

	    /**
	     * Created as a field initializer, so it already exists when onCreate registers it.
	     */
	    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
	        public void onReceive(Context context, Intent intent) {
	            String action = intent.getAction();
	            LogUtil.d(TAG, "action:" +action);
	            // Acts only on connectivity broadcasts while NetUtil reports a connection. The
	            // register and logout statuses are checked independently, so both requests can be
	            // sent for one event.
	            if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action) && NetUtil.isConnected(mContext)) {
	            	int registUserStatus = Storage.getRegistUserStatus();
	            	// The register request is sent only when the stored register status equals 2;
	            	// the same rule applies to the unregister status below.
	            	if (registUserStatus == 2) {
	            		regitstDeviceByUser();
	            	}
	            	int unregistStatus = Storage.getUnregistStatus();
	            	if (unregistStatus == 2) {
	            		logout();
	            	}
	            }
	        }
	    };

		@Override
		public void onDestroy() {
			unregisterReceiver(mReceiver);
			super.onDestroy();
		}
}
