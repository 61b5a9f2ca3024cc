/*
 * Up-drawer holding a single list of choices. The constructors create the list and add it to the
 * drawer, and callers supply the rows and the item-click handler through the two setters.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 选择图片来源（拍照、相册等）的上拉抽屉：一列选项
 */
public class HEPhotoUpDrawer extends AHUpDrawer {

	private ListView mListView;

	public HEPhotoUpDrawer(Context context) {
		super(context);
		initView();
	}

	public HEPhotoUpDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		// context is a field inherited from the parent drawer, so the superclass constructor,
		// which runs first, must have set it before initView uses it.
		mListView = new ListView(context);
		addDrawerChildView(mListView);
	}

	public void setListAdapter(ListAdapter adapter) {
		mListView.setAdapter(adapter);
	}

	public void setListOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mListView.setOnItemClickListener(listener);
	}
}
