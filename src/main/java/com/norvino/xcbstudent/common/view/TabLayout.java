/*
 * Horizontal bar of equal-width tabs built from a list of TabItem. initData creates one TabView
 * per item, tags it with its index and registers this layout as its click listener. onClick then
 * maps a tap back to the tab position and passes it to the caller's OnTabClickListener. Two
 * methods toggle the badge on the tabs at indices 2 and 3.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.TabItem;

import java.util.ArrayList;

public class TabLayout extends LinearLayout implements View.OnClickListener {

	private ArrayList<TabItem> tabs;
	private Context mContext;
	private OnTabClickListener listener;

	public interface OnTabClickListener {
		public void onTabClick(int position);
	}

	public TabLayout(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	public TabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		initView();
	}

	public TabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}

	private void initView() {
		setOrientation(LinearLayout.HORIZONTAL);
	}

	public void initData(ArrayList<TabItem> tabs, OnTabClickListener listener) {
		this.tabs = tabs;
		this.listener = listener;

		//初始化布局参数
		LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT);
		params.weight = 1;

		if (tabs == null || tabs.size() <= 0){
			throw new IllegalArgumentException("tabs can not be empty");
		}

		//初始化所有tab
		for (int i = 0; i < tabs.size(); i++) {
			TabView tab = new TabView(getContext());
			tab.setTag(i);
			tab.setTabIconTextColor(0, getResources().getColor(R.color.menu_tab_text));
			tab.initData(tabs.get(i));
			tab.setOnClickListener(this);
			addView(tab, params);
		}
	}

	public void toggleBadgeDiscoveryButton(boolean bool){
		// Index 3 exists only when there are at least 4 children; with fewer, nothing changes.
		if(3>=this.getChildCount()){
			return;
		}
		View view = this.getChildAt(3);
		if(view instanceof TabView){
			TabView tabView = (TabView) view;
			if(bool){
				tabView.setBadgeView(true);
			}else{
				tabView.setBadgeView(false);
			}
		}
	}

	public void toggleBadgeArticleButton(boolean bool){
		if(2>=this.getChildCount()){
			return;
		}
		View view = this.getChildAt(2);
		if(view instanceof TabView){
			TabView tabView = (TabView) view;
			if(bool){
				tabView.setBadgeView(true);
			}else{
				tabView.setBadgeView(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The tag set in initData is the tab index, so pos runs from 0 to the number of tabs minus
		// one.
		int pos = (Integer) v.getTag();
		listener.onTabClick(pos);
	}

}
