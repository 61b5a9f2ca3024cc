package com.norvino.xcbstudent.volley_framwork;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.norvino.xcbstudent.AppContext;

/**
 * The one Volley request queue of the app, created on first use from the application context.
 */
public class VolleyUtil {
	private static RequestQueue mRequestQueue;

	public static synchronized RequestQueue getQueue(Context context) {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		return mRequestQueue;
	}

	public static RequestQueue getRequestQueue() {
		return getQueue(AppContext.getContext());
	}

	/** Cancels the queued and running requests tagged with this tag (a screen's toString()). */
	public static void cancelAllRequest(String tag) {
		if (mRequestQueue != null && tag != null) {
			mRequestQueue.cancelAll(tag);
		}
	}
}
