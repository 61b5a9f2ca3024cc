/*
 * Single tab built from the tab_view layout, made of an icon, a label and a small badge that
 * starts hidden. TabLayout fills it through initData and setTabIconTextColor and handles its
 * clicks. setBadgeView shows or hides the badge as a fixed-size dot.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.TabItem;
import com.norvino.xcbstudent.util.ScreenUtils;

public class TabView extends FrameLayout implements View.OnClickListener {
	private ImageView mTabImage;
	private TextView mTabLable;
	private BadgeView mBadgeView;
	private Context mContext;

	/**
	 * 初始化
	 */
	public TabView(Context context) {
		super(context);
		mContext=context;
		initView(context);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext=context;
		initView(context);
	}

	public TabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext=context;
		initView(context);
	}

	/**
	 * 初始化View
	 */
	private void initView(Context context) {
		// Inflated into this view, so the findViewById calls below resolve inside the tab_view
		// layout; the badge is hidden before any data arrives.
		LayoutInflater.from(context).inflate(R.layout.tab_view, this, true);
		mTabImage = (ImageView) findViewById(R.id.tab_img);
		mTabLable = (TextView) findViewById(R.id.tab_lable);
		mBadgeView = (BadgeView) findViewById(R.id.badge_view_red);
		mBadgeView.setBackgroundResource(R.drawable.badge_view_bg);
		mBadgeView.hide();
	}

	/**
	 * 初始化数据
	 */
	public void initData(TabItem item) {
		mTabImage.setImageResource(item.imageResId);
		mTabLable.setText(item.lableResId);
		// Reusing a tab for new data also clears any badge left from earlier.
		mBadgeView.hide();
	}

	/**
	 * 设置Tab图标的层级和文字颜色
	 * 
	 * @param nomalColor 图标层级
	 * @param checkColor 文字颜色
	 */
	public void setTabIconTextColor(int nomalColor, int checkColor) {
		mTabImage.setImageLevel(nomalColor);
		mTabLable.setTextColor(checkColor);
	}

	@Override
	public void onClick(View v) {
	}

	public void setBadgeView(boolean bool) {
		if(bool){
			mBadgeView.setVisibility(View.VISIBLE);
			mBadgeView.setBackgroundResource(R.drawable.badge_view_bg);
			// Shows a dot rather than a count: a 6 dp square with empty text, offset by margins of
			// 15 dp and 5 dp, each passed through ScreenUtils.dpToPxInt.
			mBadgeView.setWidth(ScreenUtils.dpToPxInt(mContext,6f));
			mBadgeView.setHeight(ScreenUtils.dpToPxInt(mContext,6f));
			mBadgeView.setBadgeMargin(ScreenUtils.dpToPxInt(mContext,15f), ScreenUtils.dpToPxInt(mContext,5f));
			mBadgeView.setText("");
			mBadgeView.show();
		}else{
			mBadgeView.hide();
		}
	}

}
