/*
 * An immutable snapshot of one location fix, copied field by field from the location library's
 * result when AHMapLocationFactory builds it.
 */
package com.norvino.xcbstudent.common.map;

import com.baidu.location.BDLocation;

/**
 * 一次定位结果：坐标为百度 BD-09 经纬度（与驾校网点的 baidulat/baidulng 同一坐标系），地址到街道
 */
public class AHLocation {

	private final double latitude;
	private final double longitude;
	private final String province;
	private final String city;
	private final String district;
	private final String street;
	private final String addrStr;

	/**
	 * Package-private, so only code in this package, such as the factory, creates instances.
	 */
	AHLocation(BDLocation location) {
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		province = location.getProvince();
		city = location.getCity();
		district = location.getDistrict();
		street = location.getStreet();
		addrStr = location.getAddrStr();
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** 定位客户端按 bd09ll 输出，故与 getLatitude 相同 */
	public double getBd09Latitude() {
		return latitude;
	}

	/**
	 * Returns the same stored value as getLongitude, for the same reason as getBd09Latitude.
	 */
	public double getBd09Longtitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getCity() {
		return city;
	}

	public String getDistrict() {
		return district;
	}

	public String getStreet() {
		return street;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
