/*
 * Stand-in for com.baidu.location.LocationClient of the Baidu Location SDK (not served by any
 * registry). There is no positioning engine: each request reads the system property
 * "stub.location" at that moment, "lat,lng" optionally followed by ",province,city,district,street",
 * and reports it as a fix (type 61 with GPS on and not in battery-saving mode, else 161). With no
 * property it reports type 62 (no fix), as the SDK does without a position source. Results are
 * posted to the listeners on the main thread; a scan span of 1000 ms or more repeats the request
 * while the client is started.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    public static final String PROPERTY = "stub.location";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            BDLocation location = currentLocation();
            for (BDLocationListener l : new ArrayList<>(mListeners)) {
                l.onReceiveLocation(location);
            }
            if (mStarted && mOption.getScanSpan() >= 1000) {
                mHandler.postDelayed(this, mOption.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public LocationClientOption getLocOption() {
        return mOption;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void start() {
        if (!mStarted) {
            mStarted = true;
            mHandler.post(mLocate);
        }
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacks(mLocate);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /** Asks for one more fix; returns 0 when sent, 1 when the client is not started. */
    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        mHandler.removeCallbacks(mLocate);
        mHandler.post(mLocate);
        return 0;
    }

    private BDLocation currentLocation() {
        String value = System.getProperty(PROPERTY);
        String[] f = value == null ? new String[0] : value.split(",", -1);
        if (f.length < 2) {
            return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE,
                    mOption.getCoorType(), null, null, null, null);
        }
        int type = mOption.isOpenGps() && mOption.getLocationMode() != LocationClientOption.LocationMode.Battery_Saving
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        boolean address = mOption.isNeedAddress();
        return new BDLocation(type, Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim()),
                mOption.getCoorType(),
                address ? field(f, 2) : null, address ? field(f, 3) : null,
                address ? field(f, 4) : null, address ? field(f, 5) : null);
    }

    private static String field(String[] f, int i) {
        return i < f.length && f[i].trim().length() > 0 ? f[i].trim() : null;
    }
}
