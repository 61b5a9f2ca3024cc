/*
 * Gives every subclass one shared MyDbOpenHelper, created on first call from the application
 * context under a class lock.
 */
package com.norvino.xcbstudent.common;

import com.norvino.xcbstudent.AppContext;

public class BaseDb {

	private static MyDbOpenHelper sSingleton = null;

	protected synchronized static MyDbOpenHelper getMyDbOpenHelperInstance() {
		if (sSingleton == null) {
			sSingleton = new MyDbOpenHelper(AppContext.getContext());
		}
		return sSingleton;
	}

}
