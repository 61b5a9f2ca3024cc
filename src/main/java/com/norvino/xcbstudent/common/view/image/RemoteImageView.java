package com.norvino.xcbstudent.common.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * ImageView that shows a network image (loaded with Picasso), with a default image shown while
 * loading, on error and when there is no URL.
 */
public class RemoteImageView extends ImageView {

	/**
	 * Told once the image of setImageUrl has been loaded and shown, also when it was shown before
	 * the listener was set (a cached image).
	 */
	public interface LoadImageCompletedListener {
		void onLoadCompleted(Bitmap bitmap);
	}

	private Drawable mDefaultImage;
	private LoadImageCompletedListener mLoadImageCompletedListener;
	private Bitmap mLoadedBitmap;
	private ImageLoader.ImageContainer mImageContainer;

	public RemoteImageView(Context context) {
		super(context);
	}

	public RemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Shown while a URL loads, when it fails, and at once if nothing is shown yet.
	 */
	public void setDefaultImage(Drawable drawable) {
		mDefaultImage = drawable;
		if (getDrawable() == null) {
			setImageDrawable(drawable);
		}
	}

	public void setDefaultImage(int resId) {
		setDefaultImage(ContextCompat.getDrawable(getContext(), resId));
	}

	public void setDefaultImageResId(int resId) {
		setDefaultImage(resId);
	}

	public void setLoadImageCompleted(LoadImageCompletedListener listener) {
		mLoadImageCompletedListener = listener;
		if (listener != null && mLoadedBitmap != null) {
			listener.onLoadCompleted(mLoadedBitmap);
		}
	}

	/**
	 * Loads and shows the image at url; an empty url shows the default image.
	 */
	public void setImageUrl(String url) {
		mLoadedBitmap = null;
		if (TextUtils.isEmpty(url)) {
			Picasso.with(getContext()).cancelRequest(this);
			setImageDrawable(mDefaultImage);
			return;
		}
		com.squareup.picasso.RequestCreator request = Picasso.with(getContext()).load(url);
		if (mDefaultImage != null) {
			request.placeholder(mDefaultImage).error(mDefaultImage);
		}
		request.into(this, new Callback() {
			@Override
			public void onSuccess() {
				notifyLoaded(getDrawable());
			}

			@Override
			public void onError() {
			}
		});
	}

	/**
	 * Loads the image through the given Volley image loader instead.
	 */
	public void setImageUrl(String url, ImageLoader imageLoader) {
		mLoadedBitmap = null;
		if (mImageContainer != null) {
			mImageContainer.cancelRequest();
			mImageContainer = null;
		}
		Picasso.with(getContext()).cancelRequest(this);
		if (TextUtils.isEmpty(url)) {
			setImageDrawable(mDefaultImage);
			return;
		}
		setImageDrawable(mDefaultImage);
		mImageContainer = imageLoader.get(url, new ImageLoader.ImageListener() {
			@Override
			public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
				if (response.getBitmap() != null) {
					setImageBitmap(response.getBitmap());
					notifyLoaded(getDrawable());
				}
			}

			@Override
			public void onErrorResponse(VolleyError error) {
				setImageDrawable(mDefaultImage);
			}
		});
	}

	private void notifyLoaded(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			mLoadedBitmap = ((BitmapDrawable) drawable).getBitmap();
			if (mLoadImageCompletedListener != null) {
				mLoadImageCompletedListener.onLoadCompleted(mLoadedBitmap);
			}
		}
	}
}
