/*
 * Stand-in for com.baidu.location.LocationClientOption of the Baidu Location SDK (not served by
 * any registry). The options LocationClient honours: coordinate type label, address wanted,
 * GPS/mode (which decide the reported loc type) and scan span (repeat interval, >= 1000 ms).
 */
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    private String mCoorType = "gcj02";
    private boolean mIsNeedAddress;
    private boolean mOpenGps;
    private LocationMode mMode = LocationMode.Hight_Accuracy;
    private int mScanSpan;

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public boolean isNeedAddress() {
        return mIsNeedAddress;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public boolean isOpenGps() {
        return mOpenGps;
    }

    public void setLocationMode(LocationMode mode) {
        mMode = mode;
    }

    public LocationMode getLocationMode() {
        return mMode;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }
}
