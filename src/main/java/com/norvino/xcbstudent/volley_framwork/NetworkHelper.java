package com.norvino.xcbstudent.volley_framwork;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Base of every request: sends a GET (parameters in the query) or a POST (form body), hands the JSON reply
 * to disposeResponse and a Volley failure (no answer, HTTP error, a body that is no JSON) to
 * disposeVolleyError; the subclass turns them into notifyDataChanged / notifyErrorHappened for the UI.
 * Requests are tagged with the context's toString(), so a screen cancels its own when it stops.
 */
public abstract class NetworkHelper<T> implements ResponseListener<JSONObject> {
	private Context context;
	private UIDataListener<T> uiDataListener;
	private String url;

	public NetworkHelper(Context context) {
		this.context = context;
	}

	protected Context getContext() {
		return context;
	}

	/** The full URL of the last request, query included. */
	public String getUrl() {
		return url;
	}

	public void setUiDataListener(UIDataListener<T> uiDataListener) {
		this.uiDataListener = uiDataListener;
	}

	public void sendGETRequest(String url, List<? extends NameValuePair> params) {
		this.url = params == null || params.isEmpty() ? url
				: url + (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(params, "UTF-8");
		send(new JsonObjectRequest(Request.Method.GET, this.url, null, this, this));
	}

	public void sendPostRequest(String url, final Map<String, String> params) {
		this.url = url;
		send(new JsonObjectRequest(Request.Method.POST, url, null, this, this) {
			@Override
			public String getBodyContentType() {
				return "application/x-www-form-urlencoded; charset=UTF-8";
			}

			@Override
			public byte[] getBody() {
				try {
					return encodeParameters(params);
				} catch (AuthFailureError e) {
					return null;
				}
			}
		});
	}

	/** Sends the pairs as a POST form, so values such as a password stay out of the address. */
	public void sendPostRequest(String url, List<? extends NameValuePair> params) {
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (NameValuePair pair : params) {
			form.put(pair.getName(), pair.getValue());
		}
		sendPostRequest(url, form);
	}

	private byte[] encodeParameters(Map<String, String> params) throws AuthFailureError {
		StringBuilder body = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (body.length() > 0) body.append('&');
				body.append(java.net.URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(java.net.URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
			return body.toString().getBytes("UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new AuthFailureError(e.getMessage());
		}
	}

	private void send(Request<JSONObject> request) {
		request.setTag(context.toString());
		VolleyUtil.getQueue(context).add(request);
	}

	@Override
	public void onResponse(JSONObject response) {
		disposeResponse(response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		disposeVolleyError(error);
	}

	protected abstract void disposeResponse(JSONObject response);

	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.VOLLEY_ERROR_CODE, getContext().getResources().getString(R.string.net_error));
	}

	protected void notifyDataChanged(T data) {
		if (null != uiDataListener) {
			uiDataListener.onDataChanged(data);
		}
	}

	protected void notifyErrorHappened(int errorCode, String errorMsg) {
		if (null != uiDataListener) {
			uiDataListener.onErrorHappened(errorCode, errorMsg);
		}
	}
}
