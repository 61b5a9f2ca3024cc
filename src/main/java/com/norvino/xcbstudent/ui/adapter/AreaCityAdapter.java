/*
 * Backs a pinned-header city list grouped by first letter. The constructor flattens the sections
 * into listItem: one header Item per section, followed by one Item per city. getView picks a
 * layout by item type, then reads the data back from list through the item's section and city
 * indices. The SectionIndexer methods map letters to positions by scanning the first letter of
 * each header or city. ITEM (0) and SECTION (1) serve both as item types and as view types, which
 * is why getViewTypeCount returns 2.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.ui.bean.AreaEntity;

import java.util.ArrayList;

public class AreaCityAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter, SectionIndexer {

    /**
     * The flattened rows; an index here is the ListView position.
     */
    private ArrayList<Item> listItem;
    /**
     * The grouped source data, indexed by each Item's sectionPosition and itemPosition.
     */
    private ArrayList<SectionAreaEntity> list;
    private Context mContext;
    private static final int ITEM = 0;
    private static final int SECTION = 1;

    public AreaCityAdapter(Context mContext, ArrayList<SectionAreaEntity> list) {
        super();
        this.mContext = mContext;
        this.list = list;
        generateDataset(list);

    }

    // Flattens the sections into one list: a header row per section followed by its items
    private void generateDataset(ArrayList<SectionAreaEntity> list) {
        // For sections A (2 cities) and B (1 city), the flattened list is: A header (section 0,
        // list 0, item -1), city (0, 1, 0), city (0, 2, 1), B header (1, 3, -1), city (1, 4, 0).
        // listPosition always equals the item's index in listItem.
        this.listItem = new ArrayList<Item>();

        final int sectionsNumber = list.size();

        int sectionPosition = 0, listPosition = 0;
        for (int i = 0; i < sectionsNumber; i++) {
            Item section = new Item(SECTION);
            section.sectionPosition = sectionPosition;
            section.listPosition = listPosition++;
            // -1 marks a header row; getView never reads itemPosition for headers.
            section.itemPosition = -1;
            listItem.add(section);
            final int itemsNumber = list.get(i).getList().size();
            for (int j = 0; j < itemsNumber; j++) {
                Item item = new Item(ITEM);
                item.sectionPosition = sectionPosition;
                item.listPosition = listPosition++;
                item.itemPosition = j;
                listItem.add(item);
            }

            sectionPosition++;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 or 1, which must stay below getViewTypeCount.
        return ((Item) getItem(position)).type;
    }

    @Override
    public int getCount() {
        return listItem.size();
    }

    @Override
    public Object getItem(int position) {
        return listItem.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = (Item) getItem(position);
        int type = item.getType();
        ViewHolderP holderP =null;
        ViewHolderI holderI = null;
        if (convertView == null) {
            if (type == ITEM) {
                holderI = new ViewHolderI();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_city_item, parent, false);
                holderI.txtName = (TextView) convertView.findViewById(R.id.txt_name);
                holderI.line = convertView.findViewById(R.id.line);
                convertView.setTag(holderI);
            } else if (type == SECTION) {
                holderP = new ViewHolderP();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_city_parent, parent, false);
                holderP.txtLetter = (TextView) convertView.findViewById(R.id.txt_letter);
                convertView.setTag(holderP);
            }
        } else {
            // The tag's holder type matches the row type because ListView hands back only
            // convertViews created for the same getItemViewType.
            if (type == ITEM) {
                holderI = (ViewHolderI) convertView.getTag();
            } else if (type == SECTION) {
                holderP = (ViewHolderP) convertView.getTag();
            }
        }

        SectionAreaEntity sectionAreaEntity = list.get(item.getSectionPosition());
        ArrayList<AreaEntity> areaEntities = sectionAreaEntity.getList();

        switch (type) {
        case ITEM:
            holderI.txtName.setText(areaEntities.get(item.getItemPosition()).
                    getName());
            // The divider is hidden under the last city of a section. For example, in a section of
            // 3 cities, itemPosition 2 gives 3 == size, so the line is made invisible. Both
            // branches set visibility, because recycled rows carry over their old state.
            if (item.getItemPosition()+1 == areaEntities.size()) {
                holderI.line.setVisibility(View.INVISIBLE);
            } else {
                holderI.line.setVisibility(View.VISIBLE);
            }
            break;

        case SECTION:
            holderP.txtLetter.setText(sectionAreaEntity.getFirstLetter());
            break;
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan of the flattened list that returns the first index whose letter equals the
        // section value compared as a character code. Because a header comes before its cities, a
        // header with that letter is found first. The method returns -1 when nothing matches.
        for (int i = 0; i < getCount(); i++) {
            Item item = listItem.get(i);
            char startLetter = item.type == 1 ? list.get(item.getSectionPosition())
                    .getFirstLetter().charAt(0)
                    : list.get(item.getSectionPosition()).getList().get(item.getItemPosition()).getFirstLetter().charAt(0);
            if (startLetter == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        Item item = listItem.get(position);
        // Returns the row's first letter as its character code, for example 65 for 'A', taken from
        // the header or from the city itself.
        char startLetter = item.type == 1 ? list.get(item.getSectionPosition())
                .getFirstLetter().charAt(0) : list.get(item.getSectionPosition())
                .getList().get(item.getItemPosition()).getFirstLetter().charAt(0);
        return startLetter;
    }

    @Override
    public boolean isItemViewTypePinned(int position) {
        return position == SECTION;
    }

    class ViewHolderP {
        TextView txtLetter;
    }

    class ViewHolderI {
        TextView txtName;
        View line;
    }

    /**
     * One row of the flattened list. type chooses header or city, and the position fields locate
     * its data in the grouped list.
     */
    public class Item {

        int sectionPosition;
        int listPosition;
        int itemPosition;
        int type;

        public Item(int type) {

            this.type = type;
        }

        public int getType() {
            return type;
        }

        public int getSectionPosition() {
            return sectionPosition;
        }

        public int getListPosition() {
            return listPosition;
        }

        public int getItemPosition() {
            return itemPosition;
        }
    }
}
