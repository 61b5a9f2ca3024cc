/*
 * Runs a subclass's database work on an AsyncTask: the value from doInBackground reaches
 * doPostExecute, which does nothing unless overridden.
 */
package com.norvino.xcbstudent.DataBase;

import android.os.AsyncTask;

/**
 * 数据操作命令的基类：doInBackground 在后台线程读写数据库，结果交给 doPostExecute 在主线程处理
 */
public abstract class DbCommand<T> {

	/**
	 * 执行命令
	 */
	public void execute() {
		// Each execute call builds a new task, so the same command can run more than once.
		new AsyncTask<Void, Void, T>() {
			@Override
			protected T doInBackground(Void... params) {
				return DbCommand.this.doInBackground();
			}

			@Override
			protected void onPostExecute(T result) {
				doPostExecute(result);
			}
		}.execute();
	}

	/**
	 * 后台线程中执行的数据库操作
	 */
	protected abstract T doInBackground();

	/**
	 * 主线程中处理结果
	 */
	protected void doPostExecute(T result) {
	}
}
