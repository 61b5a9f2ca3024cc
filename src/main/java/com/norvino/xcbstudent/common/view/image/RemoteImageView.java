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
	 * Told once the image of setImageUrl has been loaded and shown.
	 */
	public interface LoadImageCompletedListener {
		void onLoadCompleted(Bitmap bitmap);
	}

	private Drawable mDefaultImage;
	private LoadImageCompletedListener mLoadImageCompletedListener;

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
	}

	/**
	 * Loads and shows the image at url; an empty url shows the default image.
	 */
	public void setImageUrl(String url) {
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
		if (TextUtils.isEmpty(url)) {
			setImageDrawable(mDefaultImage);
			return;
		}
		imageLoader.get(url, new ImageLoader.ImageListener() {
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
		if (mLoadImageCompletedListener != null && drawable instanceof BitmapDrawable) {
			mLoadImageCompletedListener.onLoadCompleted(((BitmapDrawable) drawable).getBitmap());
		}
	}
}
