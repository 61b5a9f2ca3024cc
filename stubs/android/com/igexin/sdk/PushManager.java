/*
 * Stand-in for com.igexin.sdk.PushManager of the Getui push SDK (not served by any registry).
 * There is no push server: initialize gives the app a client id (32 hex digits, made once and
 * kept in the SharedPreferences "igexin_stub"), handed to the registered GTIntentService's
 * onReceiveClientId once both initialize and registerPushIntentService have been called.
 * Messages enter through deliverPayload (for tests or a debug tool), which routes them to
 * onReceiveMessageData of the registered service.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final String TAG = "PushManager";
    private static final PushManager INSTANCE = new PushManager();

    private Context mContext;
    private Class<? extends GTIntentService> mServiceClass;
    private boolean mInitialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        mContext = context.getApplicationContext();
        mInitialized = true;
        deliverClientId();
    }

    /** The user service only hosts the SDK process in the real SDK; the stand-in needs none. */
    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
        initialize(context);
    }

    public synchronized <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> serviceClass) {
        mContext = context.getApplicationContext();
        mServiceClass = serviceClass;
        deliverClientId();
    }

    /** The client id, or null before initialize. */
    public synchronized String getClientid(Context context) {
        return mInitialized ? clientId(context.getApplicationContext()) : null;
    }

    /**
     * Hands a pass-through message with this payload to the registered GTIntentService's
     * onReceiveMessageData. Returns false (and drops it) when push is not initialized or no
     * service is registered.
     */
    public static boolean deliverPayload(Context context, byte[] payload) {
        PushManager pm = getInstance();
        synchronized (pm) {
            if (!pm.mInitialized || pm.mServiceClass == null) {
                Log.w(TAG, "payload dropped: push not initialized or no intent service registered");
                return false;
            }
            Context app = context.getApplicationContext();
            GTTransmitMessage msg = new GTTransmitMessage(appId(app), UUID.randomUUID().toString(),
                    UUID.randomUUID().toString(), payload, app.getPackageName(), clientId(app));
            pm.dispatch(new Intent(app, pm.mServiceClass).putExtra(GTIntentService.EXTRA_MESSAGE, msg));
            return true;
        }
    }

    private void deliverClientId() {
        if (mInitialized && mServiceClass != null) {
            dispatch(new Intent(mContext, mServiceClass).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId(mContext)));
        }
    }

    private void dispatch(Intent intent) {
        GTIntentService running = GTIntentService.running(mServiceClass);
        if (running != null) {
            running.handle(intent);
        } else {
            mContext.startService(intent);
        }
    }

    private static String clientId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("igexin_stub", Context.MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).apply();
        }
        return cid;
    }

    /** The app id the manifest declares as meta-data PUSH_APPID, as the SDK reads it. */
    private static String appId(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
