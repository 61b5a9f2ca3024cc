/*
 * Gets the whole AHLocation: onComplete for a GPS or network fix, onError for any other result.
 */
package com.norvino.xcbstudent.common.map;

/**
 * 定位结果回调：成功或失败都带回这次的定位结果
 */
public interface ILocationOKListener {

	void onComplete(AHLocation location);

	void onError(AHLocation location);
}
