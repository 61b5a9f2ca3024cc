/*
 * Uploads one image as a multipart POST through the shared Volley queue and relays the outcome to
 * an optional UI listener. The request uses this object as both success and error listener, so
 * Volley later calls onResponse or onErrorResponse. These forward to notifyDataChanged or
 * notifyErrorHappened, which do nothing while no listener is set, so the listener must be set
 * before the reply arrives.
 */
package com.norvino.xcbstudent.volley_framwork;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;

import java.io.File;


public class NetWorkMultiUploader implements Response.Listener<String>, Response.ErrorListener {
	private Context context;
	private UIDataListener<String> uiDataListener;

	public NetWorkMultiUploader(Context context) {
		this.context = context;
	}

	protected Context getContext() {
		return context;
	}

	public void onResponse(String response) {
		disposeResponse(response);
	}

	public void setUiDataListener(UIDataListener<String> uiDataListener) {
		this.uiDataListener = uiDataListener;
	}

	public void onErrorResponse(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext()
				.getResources().getString(R.string.net_error));
	}


	protected MultipartRequest getRequestForHeaderMultiPost(String url, String picPath) {
		MultipartRequest uploadWorkRequest = new MultipartRequest(url, this, this);
		// A 5-second timeout with one retry; a multiplier of 1.0 adds the current timeout to
		// itself, so the retry waits 10 seconds.
		uploadWorkRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000,
				1,
				1.0F));
		uploadWorkRequest.addHeader("header-name", "value");
		MultipartEntity entity = uploadWorkRequest.getMultiPartEntity();
		entity.addStringPart("userid", Storage.getLoginUseridEncrypt());
		entity.addFilePart("headimage", new File(picPath));
		// Tagging with the context's string lets callers cancel every request from that context
		// through the queue's cancelAll.
		uploadWorkRequest.setTag(context.toString());
		return uploadWorkRequest;
	}

	public void sendPostRequest(String url, String picPath) {
		VolleyUtil.getQueue(getContext()).add(getRequestForHeaderMultiPost(url, picPath));
	}

	protected void disposeResponse(String response) {
		notifyDataChanged(response);
	}

	protected void notifyDataChanged(String t) {
		if (null != uiDataListener) {
			uiDataListener.onDataChanged(t);
		}
	}

	protected void notifyErrorHappened(int errorCode, String errorMsg) {
		if (null != uiDataListener) {
			uiDataListener.onErrorHappened(errorCode, errorMsg);
		}
	}
}
