/*
 * Shows a swipeable gallery with one full-screen picture per page. setList copies the given
 * entities into a private list and installs a fresh PagerAdapter. That adapter builds a
 * black-backed ImageView for each page, loads the entity's big picture into it through the image
 * loader, and forwards any tap to the single-tap listener. Because the list is copied, later
 * changes to the caller's list do not reach the pager; call setList again to apply them.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.common.view.image.core.ImageLoader;
import com.norvino.xcbstudent.ui.bean.ImageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 看大图：每页一张图片（ImageEntity.getBigPic），点一下图片回调 onSingleTapListener
 */
public class AHImagePager extends ViewPager {

	public interface onSingleTapListener {
		void onSingleTap();
	}

	/**
	 * Owned copy of the entities. Only setList changes it, and a null argument leaves it empty,
	 * which gives a pager with zero pages.
	 */
	private final List<ImageEntity> mList = new ArrayList<ImageEntity>();
	private onSingleTapListener mSingleTapListener;

	public AHImagePager(Context context) {
		super(context);
	}

	public AHImagePager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSingleTapListener(onSingleTapListener listener) {
		mSingleTapListener = listener;
	}

	/**
	 * 设置图片列表并重建页面
	 */
	public void setList(List<ImageEntity> list) {
		mList.clear();
		if (list != null) {
			mList.addAll(list);
		}
		// A new adapter on each call makes the pager rebuild every page from the current copy of
		// the list.
		setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return mList.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView imageView = new ImageView(getContext());
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				imageView.setBackgroundColor(Color.BLACK);
				// The listener is read at click time, so setting it after setList still takes
				// effect.
				imageView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mSingleTapListener != null) {
							mSingleTapListener.onSingleTap();
						}
					}
				});
				ImageLoader.getInstance().displayImage(mList.get(position).getBigPic(), imageView);
				// The same ImageView is added to the container and returned as the page key.
				// isViewFromObject relies on the two being one object, and destroyItem removes the
				// view by that key.
				container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}
}
