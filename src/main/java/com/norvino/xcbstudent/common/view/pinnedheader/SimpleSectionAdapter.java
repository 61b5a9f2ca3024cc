package com.norvino.xcbstudent.common.view.pinnedheader;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of titled sections for a PinnedSectionListView: each section is a title row (pinned
 * while its items scroll) followed by its items. Subclasses build the item rows.
 */
public abstract class SimpleSectionAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	private static final int TYPE_ITEM = 0;
	private static final int TYPE_SECTION = 1;

	protected Context context;

	private final List<String> mTitles = new ArrayList<String>();
	private final List<List<?>> mSections = new ArrayList<List<?>>();

	public SimpleSectionAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Appends a section: its title row and its items.
	 */
	public void addSection(String title, List<?> items) {
		mTitles.add(title);
		mSections.add(items);
		notifyDataSetChanged();
	}

	public Object getItem(int section, int position) {
		return mSections.get(section).get(position);
	}

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	/**
	 * The title row of a section: its title as text.
	 */
	protected View getSectionView(int section, View convertView, ViewGroup parent) {
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
		view.setPadding(padding * 2, padding, padding * 2, padding);
		view.setBackgroundColor(Color.rgb(0xee, 0xee, 0xee));
		view.setText(mTitles.get(section));
		return view;
	}

	/** {section, index in section or -1 for the title row} of a list position. */
	private int[] locate(int position) {
		for (int section = 0; section < mSections.size(); section++) {
			if (position == 0) {
				return new int[] {section, -1};
			}
			position--;
			int size = mSections.get(section).size();
			if (position < size) {
				return new int[] {section, position};
			}
			position -= size;
		}
		throw new IndexOutOfBoundsException();
	}

	@Override
	public int getCount() {
		int count = 0;
		for (List<?> items : mSections) {
			count += 1 + items.size();
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] at = locate(position);
		return at[1] < 0 ? mTitles.get(at[0]) : getItem(at[0], at[1]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return locate(position)[1] < 0 ? TYPE_SECTION : TYPE_ITEM;
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == TYPE_SECTION;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] at = locate(position);
		if (at[1] < 0) {
			return getSectionView(at[0], convertView, parent);
		}
		return getItemView(at[0], at[1], convertView, parent);
	}
}
