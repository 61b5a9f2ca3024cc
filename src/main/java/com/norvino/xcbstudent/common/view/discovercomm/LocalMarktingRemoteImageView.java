/*
 * An image view for remote images that always measures as a full-width, half-height banner,
 * whatever size its parent offers.
 */
package com.norvino.xcbstudent.common.view.discovercomm;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;

public class LocalMarktingRemoteImageView extends RemoteImageView {

	public LocalMarktingRemoteImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LocalMarktingRemoteImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocalMarktingRemoteImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 宽度为屏幕宽，高度为屏幕宽的一半
		int screenWidth = Storage.getScreenWidth();
		// Both specs are EXACTLY, so a 1080-pixel screen gives a 1080 by 540 view whatever the
		// layout asks for; odd widths round down, so 1081 also gives 540.
		super.onMeasure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(screenWidth / 2, View.MeasureSpec.EXACTLY));
	}

}
