/*
 * Popup menu whose rows each show a text with an icon on its start side. Callers set the texts and
 * the matching icon resource ids, then call initViews, which builds the list. The adapter receives
 * the text array once, but it reads the icons from the field each time a row is bound. getListView
 * returns null until initViews has run.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 下拉菜单：每行一个图标和一段文字。先 setObjects、setImgs（按下标对应），再 initViews
 */
public class MenuTypePicturePopupWindow extends PopupWindow {

	private final Context mContext;
	/**
	 * Both arrays default to empty, so calling initViews without the setters gives an empty menu.
	 */
	private String[] mObjects = new String[0];
	private int[] mImgs = new int[0];
	private ListView mListView;

	public MenuTypePicturePopupWindow(Context context) {
		super(context);
		mContext = context;
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// Being focusable and outside-touchable, with a background set, lets a tap outside the
		// popup or the back key close it.
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	public void setObjects(String[] objects) {
		mObjects = objects;
	}

	public void setImgs(int[] imgs) {
		mImgs = imgs;
	}

	/**
	 * 按已设的文字和图标建菜单列表
	 */
	public void initViews() {
		final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
		mListView = new ListView(mContext);
		// Layout resource 0 is never inflated, because getView is overridden and builds its own
		// rows.
		mListView.setAdapter(new ArrayAdapter<String>(mContext, 0, mObjects) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled row only when it is a TextView.
				TextView item = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
				item.setText(getItem(position));
				item.setTextColor(Color.DKGRAY);
				item.setGravity(Gravity.CENTER_VERTICAL);
				item.setPadding(padding, padding, padding * 2, padding);
				item.setCompoundDrawablePadding(padding);
				// Rows past the end of the icon array get id 0, which means no icon. For example,
				// 3 texts and 2 icons leave the third row plain.
				item.setCompoundDrawablesWithIntrinsicBounds(position < mImgs.length ? mImgs[position] : 0, 0, 0, 0);
				return item;
			}
		});
		setContentView(mListView);
	}

	public ListView getListView() {
		return mListView;
	}
}
