/*
 * Deletes cached files from three DiskUtil directories in the background while showing a
 * horizontal progress dialog, then shows a toast and notifies the listener. onPreExecute builds
 * the dialog, doInBackground gathers paths into mFilesList and deletes them, and onPostExecute
 * dismisses the dialog and empties the list. The dialog field is shared by these steps, so
 * onPreExecute must run before the others touch it. The image and simulation directories are read
 * one level deep, while the cache directory is walked recursively through getFiles.
 */
package com.norvino.xcbstudent.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.common.view.image.utils.AsyncTask;
import com.norvino.xcbstudent.util.DiskUtil;
import com.norvino.xcbstudent.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ClearCacheTask extends AsyncTask<String, Void, Void> {

	private static final String TAG = "ClearCacheTask";
	private List<String> mFilesList = new ArrayList<String>();
	private ProgressDialog progressDialog;
	private ClearCacheListener mListener;
	private Context ctx;

	public interface ClearCacheListener {
		public void onClearCache();
	}

	public ClearCacheTask(Context context, ClearCacheListener listener) {
		this.ctx = context;
		this.mListener = listener;
	}

	@Override
	public void onPreExecute() {
		progressDialog = new ProgressDialog(ctx);
		progressDialog.setMessage("正在清除缓存......");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setCancelable(true);
		progressDialog.show();
		// The message view is looked up after show(), once the dialog content exists; the null
		// check leaves the default size when the layout has no such view.
		TextView messageText = (TextView) progressDialog.findViewById(android.R.id.message);
		if (messageText != null) {
			messageText.setTextSize(16.0f);
		}
		super.onPreExecute();
	}

	@Override
	protected Void doInBackground(String... params) {
		// Starts each run from an empty list so paths from an earlier run are not deleted twice.
		mFilesList.clear();

		//清除图片缓存
		if (DiskUtil.SaveDir.getSDCARDVcloudImg() != null) {
			File fullPath = new File(DiskUtil.SaveDir.getSDCARDVcloudImg().getPath());
			File file = null;
			if (fullPath.isDirectory()) {
				String[] files = fullPath.list();
				// Only direct children are listed; a subdirectory goes into the list as a path,
				// and File.delete fails on a directory that still holds files.
				for (int i = 0; i < files.length; i++) {
					file = new File(fullPath, files[i]);
					String strEntry = file.getAbsolutePath();
					mFilesList.add(strEntry);
				}
			}
		}

		//递归收集缓存目录下的文件
		if (DiskUtil.SaveDir.getSDCARDVcloudCache() != null) {
			File fullPath = new File(DiskUtil.SaveDir.getSDCARDVcloudCache().getPath());
			try {
				// Only this directory is walked recursively, so nested files under it are
				// collected individually.
				getFiles(fullPath.getAbsolutePath());
			} catch (FileNotFoundException e) {
				LogUtil.d(TAG, "getFiles()   Exception:" + e.getMessage());
			} catch (IOException e) {
				LogUtil.d(TAG, "IOException is happened in getfiles when getfiles is called");
			}
		}

		//清除模拟缓存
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

		// Max is the number of collected paths; progress is set to the index before each delete,
		// so with 10 paths it steps from 0 to 9.
		progressDialog.setMax(mFilesList.size());
		for (int i = 0; i < mFilesList.size(); i++) {
			progressDialog.setProgress(i);
			File file = new File(mFilesList.get(i));
			// The boolean from delete is ignored, so a file that can't be removed stays on disk
			// without any report.
			file.delete();
		}
		return null;
	}

	@Override
	public void onPostExecute(Void result) {
		// Runs after doInBackground returns; the listener is called last, after the dialog is gone
		// and the list is emptied.
		Toast.makeText(ctx, "清除完成", Toast.LENGTH_SHORT).show();
		progressDialog.dismiss();
		mFilesList.clear();
		if (mListener != null) {
			mListener.onClearCache();
		}
	}

	/**
	 * A plain file adds its own path; for a directory, each non-directory child is added and each
	 * subdirectory is walked the same way. For example, a.txt and sub/b.txt give both file paths
	 * but not sub itself. The method returns true whenever it doesn't throw.
	 */
	public boolean getFiles(String strPath) throws IOException {
		try {

			File fullPath = new File(strPath);
			File file = null;
			if (!fullPath.isDirectory()) {
				String str = fullPath.getAbsolutePath();
				mFilesList.add(str);
			} else if (fullPath.isDirectory()) {
				String[] files = fullPath.list();
				for (int i = 0; i < files.length; i++) {
					file = new File(fullPath, files[i]);
					if (!file.isDirectory()) {
						String strEntry = file.getAbsolutePath();
						mFilesList.add(strEntry);
					} else if (file.isDirectory()) {
						getFiles(file.getAbsolutePath());
					}
				}
			}

		} catch (FileNotFoundException e) {
			LogUtil.d(TAG, "getFiles()   Exception:" + e.getMessage());
		}
		return true;
	}
}
