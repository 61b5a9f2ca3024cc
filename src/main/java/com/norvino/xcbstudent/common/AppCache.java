/*
 * Holds, in a static field, the driving school picked from search for later screens.
 */
package com.norvino.xcbstudent.common;

import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;

/**
 * 进程内的临时数据：界面之间传递的选择结果
 */
public class AppCache {

	// 搜索列表中选中的驾校
	private static JXInfo selectedJXNameBean;

	/**
	 * Replaces any earlier choice; null clears it.
	 */
	public static void setSelectedJXNameBean(JXInfo bean) {
		selectedJXNameBean = bean;
	}
}
