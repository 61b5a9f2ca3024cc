/*
 * Integer codes for drawer modes: 1 for single, 2 for multiple.
 */
package com.norvino.xcbstudent.common.view;

public class DrawerConst {
	// 单一抽屉模式
	public final static int SINGLE_MODE = 1;
	// 多抽屉模式
	public final static int MULTI_MODE = 2;


}
