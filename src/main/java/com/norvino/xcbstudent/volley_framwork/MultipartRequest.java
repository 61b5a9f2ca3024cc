/*
 * Sends a POST whose body and content type, boundary included, come from its own MultipartEntity,
 * with extra headers taken from a map. The reply body is decoded to text and passed to the
 * listener. Callers add parts through getMultiPartEntity and headers through addHeader before
 * queuing the request, because Volley reads them only when it calls getBody, getBodyContentType
 * and getHeaders.
 */
package com.norvino.xcbstudent.volley_framwork;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * A POST of a MultipartEntity; the reply reaches the listener as text.
 */
public class MultipartRequest extends Request<String> {
	private final MultipartEntity mMultiPartEntity = new MultipartEntity();
	private final Map<String, String> mHeaders = new HashMap<String, String>();
	private final Response.Listener<String> mListener;

	public MultipartRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
		super(Method.POST, url, errorListener);
		mListener = listener;
	}

	public MultipartEntity getMultiPartEntity() {
		return mMultiPartEntity;
	}

	public void addHeader(String key, String value) {
		// A later put with the same key replaces the earlier value; the map is returned as it is
		// by getHeaders.
		mHeaders.put(key, value);
	}

	@Override
	public Map<String, String> getHeaders() {
		return mHeaders;
	}

	@Override
	public String getBodyContentType() {
		return mMultiPartEntity.getContentType();
	}

	@Override
	public byte[] getBody() {
		// If a file part could not be read, MultipartEntity throws a RuntimeException here instead
		// of sending a partial body.
		return mMultiPartEntity.toByteArray();
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String text;
		try {
			// The charset comes from the reply's Content-Type header and falls back to UTF-8 when
			// none is given; an unsupported charset name drops to the platform default below.
			text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			text = new String(response.data);
		}
		return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
	}

	@Override
	protected void deliverResponse(String response) {
		// The listener may be null, in which case the reply is parsed but not delivered.
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}
}
