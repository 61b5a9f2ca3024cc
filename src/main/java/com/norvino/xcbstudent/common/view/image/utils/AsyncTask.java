package com.norvino.xcbstudent.common.view.image.utils;

/**
 * The AsyncTask the cache tasks extend: the platform one, with onPreExecute/onPostExecute on the
 * main thread and doInBackground on a worker thread.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
