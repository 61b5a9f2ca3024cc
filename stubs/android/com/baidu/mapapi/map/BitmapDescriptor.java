/*
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu Map SDK (not served by any
 * registry). Names the drawable resource a marker is drawn with.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {

    private final int mResId;

    BitmapDescriptor(int resId) {
        mResId = resId;
    }

    /** The drawable resource id (stand-in accessor; the SDK keeps a decoded bitmap). */
    public int getResId() {
        return mResId;
    }
}
