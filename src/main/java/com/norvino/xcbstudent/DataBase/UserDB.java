/*
 * Lazily created singleton subclass of BaseDb that adds nothing beyond its synchronized
 * getInstance accessor.
 */
package com.norvino.xcbstudent.DataBase;

import com.norvino.xcbstudent.common.BaseDb;

public class UserDB extends BaseDb {

	private static UserDB mInstance;
	private static final String TAG = "areadb";

	private UserDB() {
	}

	public synchronized static UserDB getInstance() {
		if (mInstance == null) {
			mInstance = new UserDB();
		}
		return mInstance;
	}

}
