/*
 * Stand-in for com.umeng.socialize.media.UMImage of the UMeng social SDK (not served by any
 * registry). An image to share, given by URL or by drawable resource id.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }

    public UMImage(Context context, int resId) {
        mUrl = "android.resource://" + context.getPackageName() + "/" + resId;
    }

    /** The image URL (an android.resource:// URL for a resource image). */
    public String toUrl() {
        return mUrl;
    }
}
