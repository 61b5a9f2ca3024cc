/*
 * Builds a pinned-section list of booking records still to be rated, where each record becomes one
 * header row followed by one row per lesson time slot. setList copies the records and flattens
 * them through generateDataset into Item rows, which ListView then reads through getCount, getItem
 * and getView. Each Item row keeps only indexes back into the record list, so getView looks up the
 * live record and time slot by those indexes. Tapping an enabled rate button opens
 * EvaluationActivity for a result, passing the record, the slot and both indexes.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluateTimeBean;
import com.norvino.xcbstudent.mvp.view.evaluate.EvaluationActivity;

import java.util.ArrayList;

/**
 * 约车记录待评价列表适配器。
 */
public class RecordEvaluteAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    /**
     * View type ids; ListView requires them to lie in the range 0 to getViewTypeCount() - 1, so
     * adding a type means raising that count too.
     */
    private static final int ITEM = 0;
    private static final int SECTION = 1;

    private Activity context;
    /**
     * Record list that the Item rows index into by sectionPosition; it must stay in step with
     * listItem, or getView reads the wrong record or goes out of range.
     */
    private ArrayList<RecordShouldEvaluateBean> mListData;
    /**
     * Flattened rows that ListView sees; it is rebuilt as a new list on each setList call.
     */
    private ArrayList<Item> listItem;

    public RecordEvaluteAdapter(Activity context) {
        this.context = context;
        mListData = new ArrayList<RecordShouldEvaluateBean>();
        listItem = new ArrayList<RecordEvaluteAdapter.Item>();
    }

    /**
     * Replaces the contents in one pass: copy, regenerate the flattened rows, then notify, so
     * ListView never sees a count that disagrees with listItem.
     */
    public void setList(ArrayList<RecordShouldEvaluateBean> list) {
        mListData.clear();
        mListData.addAll(list);
        // generateDataset also points mListData at the list passed in, so after this call the
        // adapter indexes the caller's list rather than the copy made just above.
        generateDataset(list);
        notifyDataSetChanged();
    }

    public ArrayList<Item> getListItem() {
        return listItem;
    }

    // 组织列表数据
    private ArrayList<Item> generateDataset(ArrayList<RecordShouldEvaluateBean> list) {
        // Rows are built fresh each time, and listPosition restarts at 0 in the same order the
        // rows are added, so it always equals the row's index in listItem.
        mListData = list;
        listItem = new ArrayList<RecordEvaluteAdapter.Item>();
        // Example: two records with 2 and 1 time slots give the rows S0, I(0,0), I(0,1), S1,
        // I(1,0), with listPosition 0 to 4 and getCount 5. A record with an empty slot list still
        // adds its header.
        for (int i = 0, index = 0, size = list.size(); i < size; i++) {
            // 添加分组数据
            Item sectionItem = new Item(SECTION);
            sectionItem.sectionPosition = i; // 为正常的下标值
            sectionItem.listPosition = index++;
            sectionItem.itemPosition = -1; // 非子Item下标值，为-1

            listItem.add(sectionItem);

            for (int j = 0, itemSize = list.get(i).getEvaluateTimeList().size(); j < itemSize; j++) {
                // 根据每个字section中的item数据添加子Item数据
                Item listItemEntity = new Item(ITEM);
                listItemEntity.sectionPosition = i; // 这个是组数据的下标，用来获取实际数据
                listItemEntity.listPosition = index++;
                listItemEntity.itemPosition = j; // 这个是子Item数据的下标，用来获取实际数据

                listItem.add(listItemEntity);

            }
        }
        return listItem;
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type stored on the flattened row, so a header and its slots may never share a
        // recycled view.
        return ((Item) getItem(position)).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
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
        // The position doubles as the id, so ids shift whenever the list is rebuilt.
        return position;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows stick to the top while scrolling.
        return viewType == SECTION;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 获得当前项的数据
        Item data = listItem.get(position);
        // 获取悬浮项数据
        final RecordShouldEvaluateBean recordShouldEvaluateBean = mListData.get(data.sectionPosition);
        // The record is looked up for every row type; header rows use it directly and slot rows
        // index into its time list.
        final ArrayList<RecordShouldEvaluateTimeBean> evaluateTimeList = recordShouldEvaluateBean.getEvaluateTimeList();
       
        final int dataType = data.type;
        ViewHolderItem holderItem = null;
        ViewHolderSection holderSection = null;
        // 处理并复用 convertView
        if (convertView == null) {
            if (dataType == ITEM) {
                holderItem = new ViewHolderItem();
                convertView = LayoutInflater.from(context).inflate(R.layout.practice_finish_sub_item, parent, false);

                holderItem.txtStartTime = (TextView) convertView.findViewById(R.id.txt_start_time);
                holderItem.txtEndTime = (TextView) convertView.findViewById(R.id.txt_end_time);
                holderItem.txtComment = (TextView) convertView.findViewById(R.id.txt_comment);
                convertView.setTag(holderItem);
            } else if (dataType == SECTION) {
                holderSection = new ViewHolderSection();
                convertView = LayoutInflater.from(context).inflate(R.layout.record_car_group, parent, false);

                holderSection.txtName = (TextView) convertView.findViewById(R.id.txt_teacher_name);
                holderSection.txtDate = (TextView) convertView.findViewById(R.id.txt_date);
                holderSection.txtWeek = (TextView) convertView.findViewById(R.id.txt_week);

                holderSection.imgHeader = (RemoteImageView) convertView.findViewById(R.id.img_teacher_header);

                holderSection.txtEvaStatus = (TextView) convertView.findViewById(R.id.txt_eva_status);

                holderSection.txtMustEvaluate = (TextView) convertView.findViewById(R.id.txt_teacher_must_evaluate);

                holderSection.layoutGroup = (RelativeLayout) convertView.findViewById(R.id.layout_group);

                convertView.setTag(holderSection);
            }
        } else {
            if (dataType == ITEM) {
                holderItem = (ViewHolderItem) convertView.getTag();
            } else if (dataType == SECTION) {
                holderSection = (ViewHolderSection) convertView.getTag();
            }
        }

       
        // 设置数据
        if (dataType == ITEM) {
            // itemPosition is never -1 here, because only SECTION rows carry -1.
            final RecordShouldEvaluateTimeBean timeDetailBean = evaluateTimeList.get(data.itemPosition); 
         
            holderItem.txtStartTime.setText(timeDetailBean.getFmTime());
            holderItem.txtEndTime.setText(timeDetailBean.getToTime());

            final int section = data.sectionPosition;
            final int itemindex = data.itemPosition;
            // The listener captures this row's record, slot and indexes; because it is set anew on
            // each bind, a recycled view never keeps the old row's target.
            holderItem.txtComment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UMengConstants.addUMengCount("v440_bookCar_bookRecord", "快速约车_约车记录_评价");
                    Intent intent = new Intent(context, EvaluationActivity.class);
                    // 评价页面传递 应评价数据数据对象、当前点击项时间对象、当前的section、当前item的下标
                    intent.putExtra("recordevaluate", recordShouldEvaluateBean);
                    intent.putExtra("recordevaluteItem", timeDetailBean);
                    intent.putExtra("recordIndex", section);
                    intent.putExtra("recordItemIndex", itemindex);
                    intent.putExtra("frompage", 2);
                    // Request code 1 is what the host activity receives back in onActivityResult
                    // after the rating screen closes.
                    context.startActivityForResult(intent, 1);
                }
            });
            // A slot flagged 1 shows a green, tappable button, and any other value shows a gray,
            // inert one. setClickable must come after setOnClickListener, because setting a
            // listener turns clickability back on.
            if (timeDetailBean.getIsCommented() == 1) {
                holderItem.txtComment.setVisibility(View.VISIBLE);
                holderItem.txtComment.setBackgroundResource(R.drawable.background_rect_hatgreen);
                holderItem.txtComment.setTextColor(context.getResources().getColor(R.color.hatgreen));
                holderItem.txtComment.setText("评 价"); 
                holderItem.txtComment.setClickable(true);
            } else { 
                    holderItem.txtComment.setVisibility(View.VISIBLE);
                    holderItem.txtComment.setBackgroundResource(R.drawable.background_rect_gray);
                    holderItem.txtComment.setTextColor(context.getResources().getColor(R.color.text_gray));
                    holderItem.txtComment.setText("评 价");
                    holderItem.txtComment.setClickable(false);
               
                
            }

        } else if (dataType == SECTION) {
            // Header text is built from the record: the teacher name with a role suffix, the
            // lesson date and the weekday string.
            holderSection.txtMustEvaluate.setVisibility(View.VISIBLE);
            holderSection.txtName.setText(recordShouldEvaluateBean.getTeacherName() + " | 教练");
            holderSection.txtDate.setText(recordShouldEvaluateBean.getLessionDate());
            holderSection.txtWeek.setText(recordShouldEvaluateBean.getWeekday());
            // The default header image is set first, so a recycled header does not keep the
            // previous teacher's picture before the URL is applied.
            holderSection.imgHeader.setImageResource(R.drawable.default_header);
            holderSection.imgHeader.setImageUrl(recordShouldEvaluateBean.getTeacherHeaderImageUrl());
        }
        return convertView;
    }


    /**
     * One flattened row. For headers, itemPosition is -1, and sectionPosition plus itemPosition
     * locate the backing record and time slot.
     */
    static class Item {
        /**
         * The type.
         */
        int type;

        /**
         * The section's position in the data source.
         */
        int sectionPosition;

        /**
         * The item's position in the flattened list.
         */
        int listPosition;

        /**
         * The item's position in it's section.
         */
        int itemPosition;

        public Item(int type) {
            this.type = type;
        }

    }

    /**
     * Views of a header row, looked up once at inflation and then reused through the view tag.
     */
    static class ViewHolderSection {
        TextView txtName;
        TextView txtDate;
        TextView txtWeek;
        RemoteImageView imgHeader;
        TextView txtEvaStatus;
        TextView txtMustEvaluate;
        RelativeLayout layoutGroup;
    }

    /**
     * Views of a time slot row: start time, end time and the rate button.
     */
    static class ViewHolderItem {
        TextView txtStartTime;
        TextView txtEndTime;
        TextView txtComment;
    }

}
