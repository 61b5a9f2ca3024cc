/*
 * Stand-in for com.igexin.sdk.GTIntentService of the Getui push SDK (not served by any registry),
 * the base of the app's push service. PushManager hands events to the registered subclass: to the
 * running instance if there is one, else by starting the service with the event in the intent;
 * either way they arrive on the callbacks below.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.HashMap;
import java.util.Map;

public abstract class GTIntentService extends Service {

    static final String EXTRA_CLIENT_ID = "gt_client_id";
    static final String EXTRA_MESSAGE = "gt_message";

    private static final Map<Class<?>, GTIntentService> RUNNING = new HashMap<>();

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (RUNNING) {
            RUNNING.put(getClass(), this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handle(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        synchronized (RUNNING) {
            if (RUNNING.get(getClass()) == this) {
                RUNNING.remove(getClass());
            }
        }
        super.onDestroy();
    }

    static GTIntentService running(Class<?> serviceClass) {
        synchronized (RUNNING) {
            return RUNNING.get(serviceClass);
        }
    }

    void handle(Intent intent) {
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (clientId != null) {
            onReceiveClientId(this, clientId);
        }
        GTTransmitMessage message = (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        if (message != null) {
            onReceiveMessageData(this, message);
        }
    }
}
