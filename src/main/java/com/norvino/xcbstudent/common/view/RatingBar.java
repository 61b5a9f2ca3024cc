/*
 * Row of star ImageViews for showing and choosing a rating. The constructor reads size, count,
 * drawables and clickability from the RatingBar styleable and adds starCount empty stars. Each
 * star gets a click handler that, when clickable, fills up to the tapped star and reports its
 * 1-based position. setStar draws full, half and empty stars for a fractional value. The drawable
 * setters only store values, so existing stars pick them up when setStar next runs, and star size
 * stays as built.
 */
package com.norvino.xcbstudent.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvino.xcbstudent.R;

import java.math.BigDecimal;

public class RatingBar extends LinearLayout {

	/**
	 * 空白的星星图片
	 */
	private Drawable starEmptyDrawable;

	/**
	 * 填充的星星图片
	 */
	private Drawable starFillDrawable;

	/**
	 * 半星图片
	 */
	private Drawable starHalfDrawable;

	/**
	 * 星星图标个数
	 */
	private int starCount;

	/**
	 * 星星大小
	 */
	private float starImageSize;

	/**
	 * 是否可点击
	 */
	private boolean mClickable;

	/**
	 * 评分监听
	 */
	private OnRatingChangeListener onRatingChangeListener;

	/**
	 * 回调监听
	 */
	public interface OnRatingChangeListener {
		public void onRatingChange(int RatingCount);
	}

	/**
	 * 设置半星图片
	 */
	public void setStarHalfDrawable(Drawable starHalfDrawable) {
		this.starHalfDrawable = starHalfDrawable;
	}

	public void setOnRatingChangeListener(
			OnRatingChangeListener onRatingChangeListener) {
		this.onRatingChangeListener = onRatingChangeListener;
	}

	public void setmClickable(boolean mClickable) {
		this.mClickable = mClickable;
	}

	public void setStarFillDrawable(Drawable starFillDrawable) {
		this.starFillDrawable = starFillDrawable;
	}

	public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
		this.starEmptyDrawable = starEmptyDrawable;
	}

	public void setStarImageSize(float starImageSize) {
		this.starImageSize = starImageSize;
	}

	@SuppressLint("Recycle")
	public RatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Stars are laid out side by side in one row.
		this.setOrientation(HORIZONTAL);

		// 获取资源解析器
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.RatingBar);

		// 获取星星的大小
		starImageSize = ta.getDimension(R.styleable.RatingBar_contentsize,
				20.0f);

		// 获取评分的总的星星个数
		starCount = ta.getInteger(R.styleable.RatingBar_starCount, 5);

		// 获取空星星的图片
		starEmptyDrawable = ta.getDrawable(R.styleable.RatingBar_starEmpty);

		// 获取实心星星的图片
		starFillDrawable = ta.getDrawable(R.styleable.RatingBar_starFill);

		// 获取半星星的图片
		starHalfDrawable = ta.getDrawable(R.styleable.RatingBar_starHalf);

		// 获取是否有触摸事件
		mClickable = ta.getBoolean(R.styleable.RatingBar_clickable, true);
		// Defaults when an attribute is absent are a size of 20, 5 stars and clickable.
		ta.recycle();

		// 循环添加评分的星星
		for (int i = 0; i < starCount; i++) {
			// starImageSize is already read by this point, and getStarImageView uses it for each
			// star's width and height.
			ImageView imageView = getStarImageView(context, attrs);
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (mClickable) {
						// Position is 1-based, e.g. tapping the third star fills three stars and
						// reports 3.
						setStar(indexOfChild(v) + 1);
						if (null != onRatingChangeListener) {
							onRatingChangeListener
									.onRatingChange(indexOfChild(v) + 1);
						}
					}
				}
			});
			addView(imageView);
		}
	}

	/**
	 * 得到imageview
	 */
	private ImageView getStarImageView(Context context, AttributeSet attrs) {
		ImageView imageView = new ImageView(context);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				Math.round(starImageSize),
				Math.round(starImageSize));
		imageView.setLayoutParams(params);
		// Right padding of 5 pixels inside each star's box separates it from the next star.
		imageView.setPadding(0, 0, 5, 0);

		imageView.setImageDrawable(starEmptyDrawable);
		imageView.setMaxWidth(10);
		imageView.setMaxHeight(10);
		return imageView;
	}

	/**
	 * 设置几颗星星点亮（满颗）
	 */
	public void setStar(double star) {
		int starInt = (int) star;
		// Going through Double.toString keeps the fraction decimal-exact, e.g. 3.3 gives 0.3
		// rather than a value just below it.
		double starFloat = new BigDecimal(Double.toString(star))
				.subtract(new BigDecimal(Integer.toString(starInt)))
				.doubleValue();
		int max;
		// max limits the full stars to the range 0 to starCount, e.g. 7 with 5 stars gives 5 and
		// -2 gives 0.
		if (starInt > starCount) {
			max = starCount;
		} else {
			max = starInt;
		}
		if (max < 0) {
			max = 0;
		}
		for (int i = 0; i < max; i++) {
			((ImageView) getChildAt(i)).setImageDrawable(starFillDrawable);
		}
		// With 5 stars and 3.5, children 0 to 2 are filled, child 3 is half and the loop below
		// empties only child 4; with 2.0 the else branch empties children 2 to 4.
		if (starFloat > 0) {
			// 判断有没有超过星星总数
			if (starInt >= starCount) {
				((ImageView) getChildAt(starCount - 1)).setImageDrawable(starHalfDrawable);
			} else {
				((ImageView) getChildAt(starInt)).setImageDrawable(starHalfDrawable);
			}
			//减去一颗半星
			for (int j = starCount - 1; j >= max + 1; j--) {
				((ImageView) getChildAt(j)).setImageDrawable(starEmptyDrawable);
			}
		} else {
			//减去没有半星
			for (int j = starCount - 1; j >= max; j--) {
				((ImageView) getChildAt(j)).setImageDrawable(starEmptyDrawable);
			}
		}
	}
}
