/*
 * Stand-in for com.baidu.location.BDLocation of the Baidu Location SDK (not served by any
 * registry). One location result as LocationClient reports it: the loc type says whether it is a
 * fix (61 GPS, 161 network) or a failure (62: no basis for a fix; coordinates then 4.9E-324).
 */
package com.baidu.location;

public class BDLocation {

    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int mLocType;
    private final double mLatitude;
    private final double mLongitude;
    private final String mCoorType;
    private final String mProvince;
    private final String mCity;
    private final String mDistrict;
    private final String mStreet;

    BDLocation(int locType, double latitude, double longitude, String coorType,
               String province, String city, String district, String street) {
        mLocType = locType;
        mLatitude = latitude;
        mLongitude = longitude;
        mCoorType = coorType;
        mProvince = province;
        mCity = city;
        mDistrict = district;
        mStreet = street;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public String getProvince() {
        return mProvince;
    }

    public String getCity() {
        return mCity;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public String getStreet() {
        return mStreet;
    }

    /** Full address, e.g. "中国北京市东城区东长安街"; null when no address was asked for or known. */
    public String getAddrStr() {
        if (mProvince == null && mCity == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder("中国");
        if (mProvince != null) sb.append(mProvince);
        if (mCity != null && !mCity.equals(mProvince)) sb.append(mCity);
        if (mDistrict != null) sb.append(mDistrict);
        if (mStreet != null) sb.append(mStreet);
        return sb.toString();
    }
}
