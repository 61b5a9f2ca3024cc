package com.norvino.xcbstudent.ui.control;

/**
 * 红点提示状态监听接口
 * 
 */
public interface DiscoveryRedHintListener {

	/**
	 * 状态改变回调
	 * 
	 * @param status
	 *            新的状态
	 */
	void onchangeStatus(boolean status);

}
