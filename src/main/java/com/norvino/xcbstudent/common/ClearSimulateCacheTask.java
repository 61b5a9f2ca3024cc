/*
 * Deletes the direct entries of DiskUtil's simulation cache directory in the background, with no
 * dialog, then empties its path list and calls the listener if one was given. It repeats the
 * simulation-cache step of ClearCacheTask, but its ClearCacheListener is a separate nested type,
 * so a listener written for one task doesn't fit the other.
 */
package com.norvino.xcbstudent.common;

import android.content.Context;

import com.norvino.xcbstudent.common.view.image.utils.AsyncTask;
import com.norvino.xcbstudent.util.DiskUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ClearSimulateCacheTask extends AsyncTask<String, Void, Void> {

	private static final String TAG = "ClearCacheTask";
	private List<String> mFilesList = new ArrayList<String>();
	private ClearCacheListener mListener;
	private Context ctx;

	public interface ClearCacheListener {
		void onClearCache();
	}

	public ClearSimulateCacheTask(Context context, ClearCacheListener listener) {
		this.ctx = context;
		this.mListener = listener;
	}

	@Override
	protected Void doInBackground(String... params) {
		// Starts each run from an empty list so no stale paths are deleted.
		mFilesList.clear();
		//清除缓存
		if (DiskUtil.SaveDir.getSDCARDVcloudSimulationCache() != null) {
			File fullPath = new File(DiskUtil.SaveDir.getSDCARDVcloudSimulationCache().getPath());
			File file = null;
			if (fullPath.isDirectory()) {
				String[] files = fullPath.list();
				for (int i = 0; i < files.length; i++) {
					file = new File(fullPath, files[i]);
					String strEntry = file.getAbsolutePath();
					mFilesList.add(strEntry);
				}
			}
		}

		// Each delete result is ignored; a subdirectory that still holds files is left in place.
		for (int i = 0; i < mFilesList.size(); i++) {
			File file = new File(mFilesList.get(i));
			file.delete();
		}
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		// The listener runs only after the background deletes have finished.
		mFilesList.clear();
		if (mListener != null) {
			mListener.onClearCache();
		}
	}
}
