package com.norvino.xcbstudent.ui.control;

/**
 * 已读状态事件监听接口
 * 
 */
public interface IndicatorListener {

	/**
	 * 已读状态改变回调
	 * 
	 * @param showBadge
	 *            是否显示红点
	 * @param position
	 *            位置
	 */
	void onReadedChange(boolean showBadge, int position);

}
