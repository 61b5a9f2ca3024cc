/*
 * Flattens a list of per-date practice records into one row list of date header rows and time-slot
 * rows for a pinned-section list view, where header rows stay pinned while scrolling. The
 * constructor and setList both rebuild the flat Item list through generateDataset, and getView
 * reads each Item's section and slot indexes back into the source beans. Each header and slot row
 * shows a status that getSectionStatus derives from all slots of that date, and that status
 * decides whether a slot's button and the header's tags appear. Tapping a slot button opens the
 * evaluation screen for a result on the hosting activity.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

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
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishTimeDetailForDateBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishTimeDetailItemBean;
import com.norvino.xcbstudent.mvp.view.evaluate.EvaluationActivity;
import com.norvino.xcbstudent.util.DateUtil;

import java.util.ArrayList;

/**
 * Implements the pinned-section contract so the list view can ask which view type sticks to the
 * top.
 */
public class PracticeFinishAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

    /**
     * View type codes. getViewTypeCount reports 2, so these must stay within 0 and 1.
     */
    private static final int SECTION =  1;
    private static final int ITEM = 0;

    /**
     * Labels for a whole date section. getSectionStatus returns them, and getView and the header
     * setters compare them with equals.
     */
    private static final String SECTION_STATUS_GOOD_COMMENTED = "已好评";
    private static final String SECTION_STATUS_COMMENTED = "已评价";
    private static final String SECTION_STATUS_ABSENT = "缺勤";

    /**
     * Typed as the booking-record activity because slot clicks call startActivityForResult on it.
     * The constructor cast throws ClassCastException for any other activity.
     */
    private BookRecordListActivity context;
    private ArrayList<FinishTimeDetailForDateBean> list;
    /**
     * Flat rows built from list. getCount and getItem index into it, so it must be rebuilt
     * whenever list changes.
     */
    private ArrayList<Item> listItem;

    public PracticeFinishAdapter(Activity context, ArrayList<FinishTimeDetailForDateBean> list) {
        this.list = list;
        this.context = (BookRecordListActivity) context;
        generateDataset(list);
    }

    /**
     * Replaces the source list and rebuilds the rows before telling the list view to redraw, so
     * the redraw never reads rows from the old list.
     */
    public void setList(ArrayList<FinishTimeDetailForDateBean> list){
        this.list = list;
        generateDataset(list);
        notifyDataSetChanged();
    }

    /**
     * Emits one SECTION row per date, followed by one ITEM row per time slot of that date. For two
     * dates holding 2 and 1 slots the rows are S(section 0), I(0,0), I(0,1), S(section 1), I(1,0),
     * with listPosition running from 0 to 4. Header rows carry itemPosition -1.
     */
    public void generateDataset(ArrayList< FinishTimeDetailForDateBean > list) {
        listItem = new ArrayList< Item >();
        int listSize = list.size();
        int section = 0;
        int sectionPosition = 0, listPosition = 0,itemPosition;
        while (sectionPosition < listSize) {
            Item obj = new Item(SECTION);
            obj.sectionPosition = section;
            obj.listPosition = listPosition++;
            obj.itemPosition = -1;
            listItem.add( obj );

            ArrayList<FinishTimeDetailItemBean> itemList = list.get(section).getArrayList();
            int itemListSize = itemList.size();

            itemPosition = 0;
            while (itemPosition < itemListSize) {
                obj = new Item(ITEM);
                obj.sectionPosition = section;
                obj.listPosition = listPosition++;
                obj.itemPosition = itemPosition;
                listItem.add( obj );
                itemPosition++;
            }
            section++;
            sectionPosition++;
        }
    }


    /**
     * The type stored in the row decides which layout and holder getView uses.
     */
    @Override
    public int getItemViewType(int position) {
        return ((Item) getItem(position)).type;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Only date header rows pin.
     */
    @Override
    public boolean isItemViewTypePinned(int itemViewType) {
        return itemViewType == SECTION;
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
        // The row position doubles as the id, so ids change whenever setList rebuilds the rows.
        return position;
    }

    /**
     * Inflates a layout for the row's type only when no recycled view is given, and otherwise
     * reuses the holder kept in the view's tag. The list view hands back only views of the same
     * type, so the tag cast matches. Both row kinds then look up their date bean by
     * sectionPosition and compute that date's status once for the branches below.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Item item = (Item) getItem(position);
        int type = item.type;
        View view = convertView;
        ViewHolderSection holderSection = null;
        ViewHolderItem holderItem = null;
        if ( view == null ) {
            switch (type) {
                case ITEM:
                    holderItem = new ViewHolderItem();
                    view = LayoutInflater.from( context ).inflate(R.layout.practice_finish_sub_item, parent, false);
                    holderItem.txtStartTime = (TextView)view.findViewById(R.id.txt_start_time);
                    holderItem.txtEndTime = (TextView)view.findViewById(R.id.txt_end_time);
                    holderItem.txtComment = (TextView)view.findViewById(R.id.txt_comment);
                    view.setTag(holderItem);
                    break;
                case SECTION:
                    holderSection = new ViewHolderSection();
                    view = LayoutInflater.from( context ).inflate(R.layout.practice_finish_item_header, parent, false);
                    holderSection.vTopLine = view.findViewById(R.id.top_line);
                    holderSection.txtName = (TextView)view.findViewById(R.id.txt_teacher_name);
                    holderSection.txtDate = (TextView)view.findViewById(R.id.txt_date);
                    holderSection.txtWeek = (TextView)view.findViewById(R.id.txt_week);
                    holderSection.imgHeader = (RemoteImageView)view.findViewById(R.id.img_teacher_header);
                    holderSection.txtEvaStatus = (TextView)view.findViewById(R.id.txt_eva_status);
                    holderSection.txtMustEvaluate = (TextView)view.findViewById(R.id.txt_teacher_must_evaluate);
                    holderSection.layoutGroup = (RelativeLayout) view.findViewById(R.id.layout_group);
                    view.setTag(holderSection);
                    break;
            }
        } else {
            switch (type) {
                case ITEM:
                    holderItem = (ViewHolderItem)view.getTag();
                    break;
                case SECTION:
                    holderSection = (ViewHolderSection)view.getTag();
                    break;
            }
        }
        final int section = item.sectionPosition;
        FinishTimeDetailForDateBean finishTimeBean = list.get(section);
        final ArrayList<FinishTimeDetailItemBean> timeDetailList = finishTimeBean.getArrayList();

        String sectionStatus = getSectionStatus(finishTimeBean);
        switch (type) {
            case ITEM:
                // itemPosition indexes the date's slot list. Header rows never reach this branch
                // with their -1.
                final FinishTimeDetailItemBean timeDetailBean = timeDetailList.get(item.itemPosition);
                holderItem.txtStartTime.setText(timeDetailBean.getFmTime());
                holderItem.txtEndTime.setText(timeDetailBean.getToTime());
                // Copied into final locals for the anonymous listener. Each bind installs a new
                // listener holding this row's indexes.
                final int itemIndex = item.itemPosition;
                holderItem.txtComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Counts the tap in analytics, then opens the evaluation screen with the
                        // date bean, the slot bean and both indexes. Request code 1 returns the
                        // result to the hosting activity.
                        UMengConstants.addUMengCount("v440_bookCar_bookRecord","快速约车_约车记录_评价");
                        Intent intent = new Intent(context, EvaluationActivity.class);
                        intent.putExtra("recordinfo", finishTimeBean);
                        intent.putExtra("timedetail", timeDetailBean);
                        intent.putExtra("recordIndex", section);
                        intent.putExtra("recordItemIndex", itemIndex);
                        intent.putExtra("frompage", 1);
                        context.startActivityForResult(intent,1);
                    }
                });

                // Slot status picks the button: 0 shows a clickable evaluate button, 1 marks
                // absence, and 3 marks an existing evaluation.
                int status = timeDetailBean.getStatus();
                switch (status) {
                    case 0:
                        holderItem.txtComment.setVisibility(View.VISIBLE);
                        holderItem.txtComment.setBackgroundResource(R.drawable.background_rect_hatgreen);
                        holderItem.txtComment.setTextColor(context.getResources().getColor(R.color.hatgreen));
                        holderItem.txtComment.setText("评 价");
                        holderItem.txtComment.setClickable(true);
                        break;
                    case 1: //缺勤
                        // When every slot of the date is absent, the header already says so and
                        // the per-slot absence label is hidden.
                        if (!sectionStatus.equals(SECTION_STATUS_ABSENT)) {
                            holderItem.txtComment.setVisibility(View.GONE);
                            holderItem.txtComment.setVisibility(View.VISIBLE);
                            holderItem.txtComment.setText("缺 勤");
                            holderItem.txtComment.setBackgroundResource(R.drawable.background_rect_red);
                            holderItem.txtComment.setTextColor(context.getResources().getColor(R.color.bgcolor08));
                        } else {
                            holderItem.txtComment.setVisibility(View.GONE);
                        }
                        break;
                    case 3:
                        holderItem.txtComment.setVisibility(View.VISIBLE);
                        // A hasModified of 0 offers a modify button. Otherwise the slot shows a
                        // done label, unless the header already reports the whole date as
                        // evaluated.
                        if (timeDetailBean.getHasModified() == 0) {
                            holderItem.txtComment.setBackgroundResource(R.drawable.background_rect_blue);
                            holderItem.txtComment.setTextColor(context.getResources().getColor(R.color.blue_light));
                            holderItem.txtComment.setText("修改");
                        } else {
                            if (!sectionStatus.equals(SECTION_STATUS_COMMENTED)) {
                                holderItem.txtComment.setBackgroundResource(R.drawable.background_rect_hatgreen);
                                holderItem.txtComment.setTextColor(context.getResources().getColor(R.color.hatgreen));
                                holderItem.txtComment.setText("已评");
                            } else {
                                holderItem.txtComment.setVisibility(View.GONE);
                            }
                        }
                        break;

                }
                break;
            case SECTION:
                // The separator above a header is hidden for the first date only.
                if(section == 0 ){
                    holderSection.vTopLine.setVisibility(View.GONE);
                }else{
                    holderSection.vTopLine.setVisibility(View.VISIBLE);
                }
                setSectionHeaderContent(holderSection, finishTimeBean, sectionStatus);
                break;
        }
        return view;
    }

    /**
     * The must-evaluate tag appears only when isValuate is 1 and the date is not wholly absent. An
     * empty head image URL falls back to the default drawable; a null URL would throw on equals.
     */
    private void setSectionHeaderContent(ViewHolderSection holder, FinishTimeDetailForDateBean timeDetailBean, String status) {
        if (timeDetailBean.getIsValuate() == 1) {
            if (getSectionStatus(timeDetailBean).equals(SECTION_STATUS_ABSENT)) {
                holder.txtMustEvaluate.setVisibility(View.GONE);
            } else {
                holder.txtMustEvaluate.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtMustEvaluate.setVisibility(View.GONE);
        }
        // The teacher name is joined with a fixed coach label.
        holder.txtName.setText(timeDetailBean.getTeacherName() + " | " +"教练");
        holder.txtDate.setText(timeDetailBean.getLessionDate());
        // DateUtil derives the weekday text from the lesson date string.
        holder.txtWeek.setText(DateUtil.getWeekofDateStr(timeDetailBean.getLessionDate()));
        if(timeDetailBean.getHeadImageUrl().equals("")){
            holder.imgHeader.setImageResource(R.drawable.default_header);
        }else {
            holder.imgHeader.setImageUrl(timeDetailBean.getHeadImageUrl());
        }

        setSectionStatus(holder, status);
    }

    /**
     * The absent status is shown in red. Every other value, including the empty string, is shown
     * in green.
     */
    private void setSectionStatus(ViewHolderSection holder, String status) {
        holder.txtEvaStatus.setText(status);
        if (!status.equals(SECTION_STATUS_ABSENT)){
            holder.txtEvaStatus.setTextColor(context.getResources().getColor(R.color.hatgreen));
        } else {
            holder.txtEvaStatus.setTextColor(context.getResources().getColor(R.color.red_light));
        }
    }

    /**
     * Classifies each slot in priority order: absence first, then a score of 12 or more as a good
     * review, then status 3 as evaluated. The loop stops at the first slot that fits none of
     * these. A label is returned only when one category covers every slot. For three slots with
     * status 3 and scores 15, 15 and 10, the counts are 2 good and 1 evaluated, so the result is
     * the empty string. An empty slot list makes the good-review count equal the size 0, so it
     * returns SECTION_STATUS_GOOD_COMMENTED.
     */
    private String getSectionStatus(FinishTimeDetailForDateBean recordinfo){
        ArrayList<FinishTimeDetailItemBean> recordItemList = recordinfo.getArrayList();
        int size = recordItemList.size();
        int goodCommentListItemCount = 0; //已好评
        int commentedListItemCount = 0; //已评价
        int absentCountListItemCount = 0; //已缺勤
        for (int i = 0; i < size; ++i) {
            if (recordItemList.get(i).getStatus() == 1) {
                ++absentCountListItemCount;
            } else if (recordItemList.get(i).getHasEvaluateScore() >= 12) {
                ++goodCommentListItemCount;
            } else if (recordItemList.get(i).getStatus() == 3) {
                ++commentedListItemCount;
            } else {
                break;
            }
        }
        if (goodCommentListItemCount == size)
            return SECTION_STATUS_GOOD_COMMENTED;
        else if (absentCountListItemCount == size)
            return SECTION_STATUS_ABSENT;
        else if (commentedListItemCount == size)
            return SECTION_STATUS_COMMENTED;

        return "";
    }

    /**
     * Holders are cached in each row view's tag so findViewById runs only when a row is inflated.
     */
    static class ViewHolderItem {
        public TextView txtStartTime;
        public TextView txtEndTime;
        public TextView txtComment;
    }


    static class ViewHolderSection {
        public View vTopLine;
        public TextView txtName;
        public TextView txtDate;
        public TextView txtWeek;
        public RemoteImageView imgHeader;
        public TextView txtEvaStatus;
        public TextView txtMustEvaluate;//必须评价
        public RelativeLayout layoutGroup;
    }

    /**
     * One flat row holds its type, the date index into list, its overall row index, and the slot
     * index within the date (-1 for a header).
     */
    static class Item {
        public int type;
        public int sectionPosition;
        public int listPosition;
        public int itemPosition;

        public Item(int type){
            this.type = type;
        }
    }
}
