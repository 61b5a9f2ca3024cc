/*
 * Holds a lazily created, synchronized singleton that starts the push SDK with
 * PresidentPushService as its service class and registers GexinIntentService to receive its
 * callbacks, both through the application context.
 */
package com.norvino.xcbstudent.server;

import android.content.Context;

import com.igexin.sdk.PushManager;

public class GexinPushHelper {
	
	private static GexinPushHelper mInstance;
	
	private Class userPushService = PresidentPushService.class;
	
	public static synchronized GexinPushHelper getInstance() {
		if (mInstance == null) {
			mInstance = new GexinPushHelper();
		}
		return mInstance;
	}
	
	public void registerPushIntentService(Context context){
		PushManager.getInstance().registerPushIntentService(context.getApplicationContext(),GexinIntentService.class);
	}
	
	public void initPushService(Context context){
		PushManager.getInstance().initialize(context.getApplicationContext(),userPushService);
	}
	
}
