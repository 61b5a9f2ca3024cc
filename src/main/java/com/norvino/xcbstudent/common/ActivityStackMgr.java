/*
 * Keeps a process-wide stack of live activities in a lazily created singleton.
 */
package com.norvino.xcbstudent.common;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈：基类在创建时压入、销毁时移出当前界面
 */
public class ActivityStackMgr {

	private static ActivityStackMgr instance;

	private final Stack<Activity> activityStack = new Stack<Activity>();

	private ActivityStackMgr() {
	}

	/**
	 * Synchronized so two threads calling at once still get a single instance.
	 */
	public static synchronized ActivityStackMgr getActivityStackMgr() {
		if (instance == null) {
			instance = new ActivityStackMgr();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activityStack.push(activity);
	}

	/**
	 * 移出界面但不调用 finish（界面正在自行结束）
	 */
	public void popNofinishActivity(Activity activity) {
		// Removes the first equal entry wherever it sits in the stack, and does nothing if the
		// activity is absent.
		activityStack.remove(activity);
	}
}
