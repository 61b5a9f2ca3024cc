/*
 * Inflates a row of five StarImageView children and sets each star's fill to show a fractional
 * rating. setCounts walks the row from left to right: whole stars get progress 1, the next star
 * gets the fractional part, and the rest get 0. setColorAndDrawable gives each star in the row a
 * fresh star foreground drawable.
 */
package com.norvino.xcbstudent.common.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.norvino.xcbstudent.R;

public class StarsLayout extends LinearLayout  {

	private LinearLayout mLayout;
	private Context mContext;

	public StarsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public StarsLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		this.mContext=context;
		// Inflating with this as the root attaches the layout and returns this same view, so
		// mLayout is this layout and its child 0 is the inflated row.
		mLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.five_stars, this);
	}

	/**
	 * The first child of five_stars must be a row of five StarImageViews. Counts above 5 are
	 * ignored, and 0 or less empties all five. With 3.5, stars 0 to 2 are full and star 3 is half.
	 * Stars after the next one are emptied.
	 */
	public void setCounts(float acounts) {
		LinearLayout starsRow = (LinearLayout) mLayout.getChildAt(0);
		if (acounts > 5) {
			return;
		}
		int fullStars = (int) acounts;// 整星数
		float last = acounts - fullStars;// 小数部分
		// Index of the last full star, or -1 when there is none; the star after the full ones is
		// at firstStars + 1.
		int firstStars = -1;
		if (acounts > 0) {

			for (int i = 0; i < fullStars; i++) {
				StarImageView starView = ((StarImageView)starsRow.getChildAt(i));
				starView.setProgress(1);
				starView.invalidate();
				firstStars = i;
			}

			if (last > 0) {
				StarImageView starView = ((StarImageView)starsRow.getChildAt(firstStars + 1));
				starView.setProgress(last);
				starView.invalidate();
			} else {
				// With 5 whole stars firstStars is 4 and there is no next star, so this step is
				// skipped. For example, 3.0 clears star 3 here and star 4 in the loop below.
				if (firstStars != 4) {
					StarImageView starView = ((StarImageView)starsRow.getChildAt(firstStars + 1));
					starView.setProgress(0);
					starView.invalidate();
				}
			}
			for (int i = firstStars + 2; i < 5; i++) {
				StarImageView starView = ((StarImageView) starsRow.getChildAt(i));
				starView.setProgress(0);
				starView.invalidate();
			}
		} else {
			for (int i = 0; i < 5; i++) {
				StarImageView starView = ((StarImageView) starsRow.getChildAt(i));
				starView.setProgress(0);
				starView.invalidate();
			}
		}
	}

	public void setColorAndDrawable(Activity ac){

		//第一个LinearLayout
		LinearLayout starsLayout = (LinearLayout) getChildAt(0);
		if (starsLayout == null) {
			return;
		}

		int count = starsLayout.getChildCount();
		for (int i = 0; i < count; i++) {
			View child = starsLayout.getChildAt(i);
			if (child != null && child instanceof StarImageView) {
				StarImageView starImageView= (StarImageView) child;
				// Each call returns a new drawable instance, so the stars do not share bounds when
				// each one draws at its own size.
				Drawable d = getResources().getDrawable(R.drawable.star);
				starImageView.setForegoundDrawable(d);
			}
		}

	}
}
