package com.norvino.xcbstudent;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.norvino.xcbstudent.common.Storage;

import java.util.List;

/**
 * The application: a singleton reachable from everywhere, holding the backend's base address.
 */
public class AppContext extends Application {

	private static AppContext instance;

	/**
	 * scheme://host of the backend, no port, path or trailing "/"; read from R.string.base_url before
	 * anything touches SystemParams, which builds its URLs from it once.
	 */
	public String baseUrl;
	// 旧界面之间传递的状态
	public String typeactivity;
	public String money;

	public static AppContext getInstance() {
		return instance;
	}

	public static Context getContext() {
		return instance.getApplicationContext();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		baseUrl = getString(R.string.base_url);
	}

	/** The version name of this package, "" when it cannot be read. */
	public String getVersionName() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** Local path of the user's head image, as cached after an upload. */
	public String getHeaderLocalurl() {
		return Storage.getLocalHeaderImageUrl();
	}

	/** Whether this app's process is the one in the foreground. */
	public boolean isRunningForeground() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes == null) {
			return false;
		}
		for (ActivityManager.RunningAppProcessInfo info : processes) {
			if (info.processName.equals(getPackageName())) {
				return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return false;
	}
}
