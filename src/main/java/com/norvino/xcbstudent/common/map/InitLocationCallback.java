/*
 * Gets the whole AHLocation, and only for a GPS or network fix.
 */
package com.norvino.xcbstudent.common.map;

/**
 * 定位成功时回调（失败不回调）
 */
public interface InitLocationCallback {

	void locationCallBack(AHLocation location);
}
