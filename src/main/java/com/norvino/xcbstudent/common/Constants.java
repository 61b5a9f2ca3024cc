/*
 * Shared strings: the action constants name broadcasts and the key constants name cache entries,
 * so sender and receiver must use the same constant.
 */
package com.norvino.xcbstudent.common;

/**
 * 旧界面共用的常量：请求结果、广播 action 和缓存键
 */
public class Constants {

	// 请求成功时回传的结果（成功码 0 的文本形式）
	public static final String SUCESSS_RESPONSE = "0";

	// 个人信息修改后，通知“我的”页面和个人资料页刷新
	public static final String ACTION_UPDATE_MYFRAGMENT = "com.norvino.xcbstudent.action.update.myfragment";
	public static final String ACTION_UPDATE_PERSONDATAACTIVITY = "com.norvino.xcbstudent.action.update.persondataactivity";

	// 缓存中学员的姓名、昵称
	public static final String KEY_BASIC_STUDENT_NAME = "key_basic_student_name";
	public static final String KEY_BASIC_STUDENT_NICKNAME = "key_basic_student_nickname";
}
