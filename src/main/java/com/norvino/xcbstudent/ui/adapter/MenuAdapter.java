/*
 * Fills a menu list with rows made of an icon and a name, taken from menu item beans supplied
 * through setList.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.MenuItemBean;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
	private ArrayList<MenuItemBean> menuItems;
	private FragmentActivity mContext;
	
	public MenuAdapter(FragmentActivity context) {
		this.mContext = context;
	}

	/**
	 * Must be called before the list is shown, because menuItems starts null and getCount reads
	 * its size. The reference is stored as is, so later changes to that list show after a refresh.
	 */
	public void setList(ArrayList<MenuItemBean> menuItems) {
		this.menuItems = menuItems;

	}

	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public MenuItemBean getItem(int position) {
		return menuItems.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on each call instead of reusing convertView, so no view holder is
		// kept.
		View view = View.inflate(mContext, R.layout.menu_item_content, null);
		ImageView img = (ImageView) view.findViewById(R.id.menu_item__image);
		TextView txt = (TextView) view.findViewById(R.id.menu_item_txt);
		MenuItemBean menuItem = menuItems.get(position);
		img.setImageResource(menuItem.getImageResource());
		txt.setText(menuItem.getName());
		return view;
	}

}
