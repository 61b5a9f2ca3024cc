/*
 * Stand-in for com.baidu.mapapi.SDKInitializer of the Baidu Map SDK (not served by any registry).
 * It records the application context the map classes use; there is no key check and no native
 * engine to start.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context sContext;

    public static void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to initialize, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
