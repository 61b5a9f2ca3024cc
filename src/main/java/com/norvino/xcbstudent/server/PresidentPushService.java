package com.norvino.xcbstudent.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推的用户自定义推送服务：GexinPushHelper.initPushService 把它交给 PushManager.initialize，
 * 推送 SDK 在这个服务里运行；本身不做业务，消息由 GexinIntentService 处理。
 */
public class PresidentPushService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Kept alive by the system so that the push connection can come back.
		return START_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
