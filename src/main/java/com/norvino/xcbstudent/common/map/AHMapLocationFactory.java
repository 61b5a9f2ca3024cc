/*
 * Wraps one location client in a lazily created singleton. Callers register their callbacks, then
 * call locationRequest, which creates the client if needed and either starts it or asks it for
 * another fix. The client reports to onReceiveLocation, which wraps the result in an AHLocation
 * and passes it to every registered callback; GPS and network fixes count as success, and any
 * other type goes to the failure methods. locForOnStop only pauses the client, while
 * locForOnDestory also drops all four callbacks, so they must be registered again after it.
 */
package com.norvino.xcbstudent.common.map;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norvino.xcbstudent.AppContext;

/**
 * 定位：持有唯一的百度定位客户端，把定位结果转成 AHLocation 分发给登记的回调（每种回调只保留最后登记的一个）
 */
public class AHMapLocationFactory implements BDLocationListener {

	private static AHMapLocationFactory instance;

	private LocationClient client;
	/**
	 * Defaults to true and is read by buildOption each time the options are rebuilt.
	 */
	private boolean highAccuracy = true;

	/**
	 * One slot per callback type; registering again replaces the previous callback.
	 */
	private ILocationOKListener locationOKListener;
	private InitLocationCallback initLocationCallback;
	private LocatedCallback locatedCallback;
	private AHMapLocationListener mapLocationListener;

	private AHMapLocationFactory() {
	}

	public static synchronized AHMapLocationFactory getLocationInstance() {
		if (instance == null) {
			instance = new AHMapLocationFactory();
		}
		return instance;
	}

	/**
	 * 用应用的 context 创建定位客户端（已创建则不变）
	 */
	public void registContext() {
		if (client == null) {
			client = new LocationClient(AppContext.getContext());
			client.registerLocationListener(this);
			client.setLocOption(buildOption());
		}
	}

	private LocationClientOption buildOption() {
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		// Asking for the address is what fills province, city, district, street and address in
		// AHLocation.
		option.setIsNeedAddress(true);
		option.setOpenGps(highAccuracy);
		option.setLocationMode(highAccuracy ? LocationClientOption.LocationMode.Hight_Accuracy
				: LocationClientOption.LocationMode.Battery_Saving);
		return option;
	}

	/**
	 * true：GPS 加网络的高精度模式；false：只用网络的低功耗模式。下次请求起生效
	 */
	public void setHightAccuracyMode(boolean highAccuracy) {
		this.highAccuracy = highAccuracy;
		if (client != null) {
			// Applies the new mode to an existing client; if there is none yet, registContext uses
			// it when it creates one.
			client.setLocOption(buildOption());
		}
	}

	public void setLocationModeToHeightAccuracy() {
		setHightAccuracyMode(true);
	}

	public void initLocationListener(ILocationOKListener listener) {
		locationOKListener = listener;
	}

	public void initLocation(InitLocationCallback callback) {
		initLocationCallback = callback;
	}

	public void initLocation(LocatedCallback callback) {
		locatedCallback = callback;
	}

	public void initLocation(AHMapLocationListener listener) {
		mapLocationListener = listener;
	}

	/**
	 * 开始定位并请求一次结果
	 */
	public void locationRequest() {
		registContext();
		// A client not yet started is started; one already running is asked for one more fix.
		if (!client.isStarted()) {
			client.start();
		} else {
			client.requestLocation();
		}
	}

	/**
	 * 停止定位（客户端保留，可再次请求）
	 */
	public void locForOnStop() {
		if (client != null) {
			client.stop();
		}
	}

	/**
	 * 停止定位并释放客户端和回调
	 */
	public void locForOnDestory() {
		if (client != null) {
			client.stop();
			client.unRegisterLocationListener(this);
			// Clearing the field makes the next registContext build a fresh client.
			client = null;
		}
		locationOKListener = null;
		initLocationCallback = null;
		locatedCallback = null;
		mapLocationListener = null;
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		if (bdLocation == null) {
			return;
		}
		AHLocation location = new AHLocation(bdLocation);
		// Only GPS and network fix types count as located; every other type takes the failure
		// branch.
		boolean located = bdLocation.getLocType() == BDLocation.TypeGpsLocation
				|| bdLocation.getLocType() == BDLocation.TypeNetWorkLocation;
		if (located) {
			if (locationOKListener != null) {
				locationOKListener.onComplete(location);
			}
			if (initLocationCallback != null) {
				initLocationCallback.locationCallBack(location);
			}
			if (locatedCallback != null) {
				locatedCallback.locationSucceess(location.getCity(), location.getLatitude(), location.getLongitude());
			}
			if (mapLocationListener != null) {
				mapLocationListener.onReceiveLocationSucceed(location.getLatitude(), location.getLongitude());
			}
		} else {
			// initLocationCallback gets no failure call.
			if (locationOKListener != null) {
				locationOKListener.onError(location);
			}
			if (locatedCallback != null) {
				locatedCallback.locationFailed();
			}
			if (mapLocationListener != null) {
				mapLocationListener.onReceiveLocationFailed("定位失败");
			}
		}
	}
}
