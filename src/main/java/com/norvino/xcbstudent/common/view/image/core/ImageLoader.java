package com.norvino.xcbstudent.common.view.image.core;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.HashSet;
import java.util.Set;

/**
 * Loads large pictures (the picture browser) with Picasso and remembers their URLs, so that
 * clearMemoryCache can drop them from the memory cache when the browser closes.
 */
public class ImageLoader {

	private static ImageLoader instance;

	private final Set<String> mLoadedUrls = new HashSet<String>();
	private Context mContext;

	private ImageLoader() {
	}

	public static synchronized ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	public void displayImage(String url, ImageView imageView) {
		mContext = imageView.getContext().getApplicationContext();
		mLoadedUrls.add(url);
		Picasso.with(mContext).load(url).into(imageView);
	}

	public void clearMemoryCache() {
		if (mContext != null) {
			for (String url : mLoadedUrls) {
				Picasso.with(mContext).invalidate(url);
			}
		}
		mLoadedUrls.clear();
	}
}
