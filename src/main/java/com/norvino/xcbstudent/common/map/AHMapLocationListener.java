/*
 * Callback for factory results: coordinates on a GPS or network fix, and the factory's message
 * otherwise.
 */
package com.norvino.xcbstudent.common.map;

/**
 * 定位回调：成功时给出经纬度，失败时给出提示文字
 */
public interface AHMapLocationListener {

	void onReceiveLocationSucceed(double latitude, double longitude);

	void onReceiveLocationFailed(String msg);
}
