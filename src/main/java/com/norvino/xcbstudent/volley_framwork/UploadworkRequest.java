/*
 * A Volley JSON-object request that adds a user-agent header from Storage and reports a priority
 * the caller can set, defaulting to HIGH. The shorter constructor issues a GET with no body.
 */
package com.norvino.xcbstudent.volley_framwork;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonRequest;
import com.norvino.xcbstudent.common.Storage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UploadworkRequest extends JsonRequest<JSONObject> {
	private Priority mPriority = Request.Priority.HIGH;

	public UploadworkRequest(int method, String url, Map<String, String> map,
							 Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(method, url, null, listener, errorListener);
		// A 20-second timeout and zero retries, so each request gets a single attempt.
		setRetryPolicy(new DefaultRetryPolicy(20000,
				0,
				1.0F));
	}
	public UploadworkRequest(String url, Response.Listener<JSONObject> listener,
							 Response.ErrorListener errorListener) {
		this(Method.GET , url, null,
				listener, errorListener);
	}




	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		return Response.error((new ParseError()));
	}
	@Override
	public Priority getPriority() {
		return mPriority;
	}
	public void setPriority(Priority priority){
		mPriority=priority;
	}
	@Override
	public  Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> header = super.getHeaders();
		// Volley's default header map is an immutable empty map, so it is replaced with a HashMap
		// before the put below.
		if (header == null || header.equals(Collections.emptyMap())) {
			header = new HashMap<String, String>();
		}
		header.put("user-agent",Storage.getUa());
		return header;
	}

}
