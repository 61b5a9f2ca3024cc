/*
 * Turns alphabetical sections of driving schools into one flat row list for a
 * PinnedSectionListView. buildItems walks the sections and records, for each row, its type and the
 * indices that locate its section and school. Position-based calls then read the flat items list
 * and follow those indices back into the sections. The flat list is rebuilt by the constructor,
 * setList and notifyDataSetChanged, so it always matches the sections after any of them.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.ui.bean.JxInfoSection;

import java.util.ArrayList;

/**
 * 驾校名称列表：每个首字母分组先是一行字母（type 1，固定在顶部），再是该组的驾校（type 0）。
 * 行由 getList() 的分组展开而来，setList 或 notifyDataSetChanged 后重建。
 */
public class JXNameAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * 列表的一行：type 0 驾校、1 字母；sectionPosition 是分组在 getList() 中的下标，
     * itemPosition 是驾校在该分组内的下标（字母行为 -1）。
     */
    public static class Item {
        private final int type;
        private final int sectionPosition;
        private final int itemPosition;

        Item(int type, int sectionPosition, int itemPosition) {
            this.type = type;
            this.sectionPosition = sectionPosition;
            this.itemPosition = itemPosition;
        }

        public int getType() {
            return type;
        }

        public int getSectionPosition() {
            return sectionPosition;
        }

        public int getItemPosition() {
            return itemPosition;
        }
    }

    private Context context;
    private ArrayList<JxInfoSection> list;
    /**
     * Derived from list; if list changes without a rebuild, positions point at the wrong or
     * missing sections.
     */
    private ArrayList<Item> items = new ArrayList<Item>();

    public JXNameAdapter(Context context, ArrayList<JxInfoSection> list) {
        this.context = context;
        this.list = list;
        buildItems();
    }

    public ArrayList<JxInfoSection> getList() {
        return list;
    }

    public void setList(ArrayList<JxInfoSection> list) {
        this.list = list;
        buildItems();
    }

    private void buildItems() {
        // Cleared first so a rebuild never appends to old rows; a null list leaves the adapter
        // with no rows. For section A with 2 schools and section B with 1, items become A(1,0,-1),
        // (0,0,0), (0,0,1), B(1,1,-1), (0,1,0), which gives 5 rows.
        items.clear();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            items.add(new Item(1, i, -1));
            for (int j = 0; j < list.get(i).getJxInfoList().size(); j++) {
                items.add(new Item(0, i, j));
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        buildItems();
        super.notifyDataSetChanged();
    }

    /**
     * 首字母为 letter 的分组的字母行位置；没有该分组时为 -1。
     */
    public int getPositionForSection(char letter) {
        // Linear scan that compares only the first character of each section's firstletter and
        // returns the first match, so it needs every firstletter to be non-empty; with the example
        // above, 'B' gives 3.
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            if (item.type == 1 && list.get(item.sectionPosition).getFirstletter().charAt(0) == letter) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The two row types keep ListView from handing a letter row to a school position or the
        // reverse, which getView relies on when it reuses convertView without checking its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only letter rows, type 1, stick to the top while their section scrolls.
        return viewType == 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = items.get(position);
        // Both kinds of row need their section: letter rows for the letter text and school rows
        // for the school list.
        JxInfoSection section = list.get(item.sectionPosition);
        TextView txt;
        if (item.type == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_jxname_letter, parent, false);
            }
            txt = (TextView) convertView.findViewById(R.id.txt_jxname_letter);
            txt.setText(section.getFirstletter());
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_jxname, parent, false);
            }
            txt = (TextView) convertView.findViewById(R.id.txt_jxname);
            txt.setText(section.getJxInfoList().get(item.itemPosition).getName());
        }
        return convertView;
    }
}
