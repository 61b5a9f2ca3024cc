/*
 * Adapter for the waiting-to-rate list. It flattens each record into a header row plus one row per
 * lesson, and ListView reads those rows. It works on the activity's own list object, so whenever
 * that list changes, setList must rebuild the flattened rows before the next draw. Header rows set
 * a divider, a must-rate badge, the teacher's name, the date, a weekday computed from the date,
 * and an avatar. Tapping the rate button on a lesson row reports the record, the lesson and their
 * indexes to the registered ICommentListener.
 */
package com.norvino.xcbstudent.mvp.view.recordcar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteLessionInfo;
import com.norvino.xcbstudent.util.DateUtil;

import java.util.ArrayList;

/**
 * 待评价列表界面的适配器类
 */
public class WaitEvaluteAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    private static final int ITEM = 0;
    private static final int SECTION = 1; 

    /**
     * The constructor casts the Activity it is given to WaitEvaluteActivity, so any other activity
     * fails with ClassCastException.
     */
    private WaitEvaluteActivity context;
    private ArrayList<WaitEvaluteInfoBean> list; 
    private ArrayList<Item> listItem; 
    private ICommentListener mListener; 
    
    /**
     * Receives rate-button taps: the clicked view, the flat row position, the record, the lesson,
     * the section index and the index within the section.
     */
    public interface ICommentListener {
    	
    	void onComment(View view, int position, WaitEvaluteInfoBean bean, WaitEvaluteLessionInfo teacherBean, int section, int itemindex);
    }
    
    public WaitEvaluteAdapter(Activity context,  ArrayList<WaitEvaluteInfoBean> list) {
        this.context = (WaitEvaluteActivity) context;
        this.list = list; 
        // Rows are built here already, so getCount is valid before the first setList.
        generateDataset(list);
    }
    
    public void setListener(ICommentListener listener) {
    	mListener = listener;
    }
  
    public void setList(ArrayList<WaitEvaluteInfoBean> list) {
        // Keeps the list passed in, rather than a copy, then rebuilds the rows and notifies the
        // list view.
        this.list = list;
        generateDataset(list);
        notifyDataSetChanged();
    } 

    /**
     * Each section adds one header row with itemPosition -1 and then one row per lesson. Example:
     * records with 1 and 3 lessons give 6 rows, with listPosition 0 to 5.
     */
    public void generateDataset(final ArrayList<WaitEvaluteInfoBean> list) {
        listItem = new ArrayList<WaitEvaluteAdapter.Item>();
        for (int i = 0, index = 0, size = list.size(); i < size; i++) {
            // 添加分组数据
            Item sectionItem = new Item(SECTION);
            sectionItem.sectionPosition = i;   
            sectionItem.listPosition = index++;
            sectionItem.itemPosition = -1;

            listItem.add(sectionItem);

            for (int j = 0, itemSize = list.get(i).getList().size(); j < itemSize; j++) {
                // 根据每个字段下的item数据添加子Item数据
                Item listItemEntity = new Item(ITEM);
                listItemEntity.sectionPosition = i; 
                listItemEntity.listPosition = index++;
                listItemEntity.itemPosition = j; 

                listItem.add(listItemEntity);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header and lesson rows have separate view types, so a recycled view always matches the
        // holder class cast in getView.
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
        return position;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows pin to the top.
        return viewType == SECTION;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 获得当前项的数据
        Item data = (Item) getItem(position);
        // 获取悬浮项数据
        final WaitEvaluteInfoBean waitEvaluteInfoBean = list.get(data.sectionPosition);
        final ArrayList<WaitEvaluteLessionInfo> sublist = waitEvaluteInfoBean.getList(); 

        final int dataType = data.type;
        ViewHolderItem holderItem = null;
        ViewHolderSection holderSection = null;
        // 处理并复用 convertView
        if (convertView == null) {
            if (dataType == ITEM) {
                holderItem = new ViewHolderItem();
                convertView = LayoutInflater.from(context).inflate(R.layout.wait_evalute_sub_item, parent, false);
                
                holderItem.txtStartTime = (TextView) convertView.findViewById(R.id.txt_start_time);
                holderItem.txtEndTime = (TextView) convertView.findViewById(R.id.txt_end_time);
                holderItem.txtComment = (TextView) convertView.findViewById(R.id.txt_comment);
                convertView.setTag(holderItem);
            } else if (dataType == SECTION) {
                holderSection = new ViewHolderSection();
                convertView = LayoutInflater.from(context).inflate(R.layout.wait_evalute_item_header, parent, false);
                
                holderSection.vTopLine = convertView.findViewById(R.id.top_line);
                holderSection.txtName = (TextView) convertView.findViewById(R.id.txt_teacher_name);
                holderSection.txtDate = (TextView) convertView.findViewById(R.id.txt_date);
                holderSection.txtWeek = (TextView) convertView.findViewById(R.id.txt_week); 
                holderSection.imgHeader = (RemoteImageView) convertView.findViewById(R.id.img_teacher_header);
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
            // Only ITEM rows reach here, and they never carry itemPosition -1.
            final WaitEvaluteLessionInfo timeDetailBean = sublist.get(data.itemPosition);
            
            holderItem.txtStartTime.setText(timeDetailBean.getFmTime());
            holderItem.txtEndTime.setText(timeDetailBean.getToTime());
            
            final int section = data.sectionPosition;
            final int itemindex = data.itemPosition;
            holderItem.txtComment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) { 
                	// Taps are dropped if no listener has been set; the activity sets one right
                	// after creating the adapter.
                	if (null != mListener) {
                		mListener.onComment(v, position, waitEvaluteInfoBean, timeDetailBean, section, itemindex);
                    } 
                }
            }); 
        } else if (dataType == SECTION) {
        	// The divider above a header is hidden only for the first section. Both branches must
        	// be set, because a recycled header view may still carry the other state.
        	if (data.sectionPosition == 0){
        		holderSection.vTopLine.setVisibility(View.GONE);
        	}else {
        		holderSection.vTopLine.setVisibility(View.VISIBLE);
        	}
        	setSectionHeaderContent(holderSection, waitEvaluteInfoBean);
        }
        return convertView;
    }

    /** 
     * Function: 根据该组的待评价数据，设置组头显示的是否必须评价、教练姓名、日期、星期和头像。
     */
    private void setSectionHeaderContent(ViewHolderSection holderSection, WaitEvaluteInfoBean waitEvaluteInfoBean) {
    	if (waitEvaluteInfoBean.getIsMustEvalute() == 1) {
    		holderSection.txtMustEvaluate.setVisibility(View.VISIBLE);
    	} else {
    		holderSection.txtMustEvaluate.setVisibility(View.GONE);
    	}

    	holderSection.txtName.setText(waitEvaluteInfoBean.getTeacherName() + " | 教练");
    	holderSection.txtDate.setText(waitEvaluteInfoBean.getLessionDate());
    	holderSection.txtWeek.setText(DateUtil.getWeekofDateStr(waitEvaluteInfoBean.getLessionDate()));
    	if(waitEvaluteInfoBean.getHeaderImageUrl().equals("")) { 
    		holderSection.imgHeader.setImageResource(R.drawable.default_header);
    	} else {
    		holderSection.imgHeader.setImageUrl(waitEvaluteInfoBean.getHeaderImageUrl());
    	}
    }

    /**
     * One flattened row; sectionPosition and itemPosition locate the backing record and lesson,
     * and itemPosition is -1 for headers.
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
     * Header views, including the top divider whose visibility depends on whether the section is
     * the first one.
     */
    static class ViewHolderSection {
    	View vTopLine;
        TextView txtName;
        TextView txtDate;
        TextView txtWeek; 
        RemoteImageView imgHeader;  
        TextView txtMustEvaluate;
        RelativeLayout layoutGroup;
    }

    static class ViewHolderItem {
        TextView txtStartTime;
        TextView txtEndTime;
        TextView txtComment;
    } 
}
