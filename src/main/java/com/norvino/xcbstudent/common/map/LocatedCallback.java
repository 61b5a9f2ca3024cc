/*
 * Gets city, latitude and longitude on success; the failure call carries nothing.
 */
package com.norvino.xcbstudent.common.map;

/**
 * 定位回调：成功时给出城市和经纬度
 */
public interface LocatedCallback {

	void locationSucceess(String city, double lat, double lon);

	void locationFailed();
}
