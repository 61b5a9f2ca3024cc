package com.norvino.xcbstudent.common;

import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.util.LruImageCache;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

/**
 * Loads a network image into an ImageView through Volley, using a request queue fetched once from
 * VolleyUtil. Each call builds a new ImageLoader with a new LruImageCache, shows default_header
 * while loading and on error, and requests the bitmap scaled to at most 250 by 250 pixels.
 */
public class ShowNetImageView {

	private static RequestQueue requestQueue = VolleyUtil.getRequestQueue();

	public static void volleyImageLoader(ImageView mImageView, String url) {
		ImageLoader mImageLoader = new ImageLoader(requestQueue,
				new LruImageCache());
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(mImageView,
				R.drawable.default_header, R.drawable.default_header);
		mImageLoader.get(url, listener, 250, 250);

	}
}
