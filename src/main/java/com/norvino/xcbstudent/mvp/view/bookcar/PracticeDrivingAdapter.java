/*
 * Flattens each day's practice record into one row per time slot and shows the rows in a
 * RecyclerView. setList replaces the raw beans, rebuilds the flat rows with generateListData, then
 * notifies. onBindViewHolder compares each row's date with the previous row's date. It uses the
 * result to show or hide the inline date header and the timeline lines. It also tags the row view
 * with a sticky constant and sets its content description to the date text.
 * PracticeDrivingFragment's scroll listener reads that tag and description to move its floating
 * header.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeDrivingForItemBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeDrivingUIBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeTimeDetailBean;

import java.util.ArrayList;

public class PracticeDrivingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    /**
     * Tag values stored on each row view. 1 marks the first row, 2 a later row that starts a new
     * date, and 3 a row that continues the previous row's date.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = 2;
    public static final int NONE_STICKY_VIEW = 3;

    /**
     * mItemBeans holds a copy of the list given to setList. mItemUIBeans holds the flat rows, and
     * adapter positions index into it.
     */
    private ArrayList<PracticeDrivingForItemBean> mItemBeans = new ArrayList<>();
    private ArrayList<PracticeDrivingUIBean> mItemUIBeans = new ArrayList<>();

    private Context mContext;

    public PracticeDrivingAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * beanArrayList must not be null, since addAll would throw. Both lists are cleared first, so
     * each call replaces the rows. For example, two days with 3 and 2 slots give 5 rows.
     */
    public void setList(ArrayList<PracticeDrivingForItemBean> beanArrayList) {
        mItemUIBeans.clear();
        mItemBeans.clear();
        mItemBeans.addAll(beanArrayList);
        generateListData(mItemBeans);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy. Changing it without a notify call leaves the
     * view out of step.
     */
    public ArrayList<PracticeDrivingUIBean> getList() {
        return mItemUIBeans;
    }

    /**
     * Output order is the days in input order, then the slots within each day, and each row copies
     * its day's date and weekday. For example, day A with slots 8–9 and 9–10, then day B with a
     * null slot list, gives two rows dated A. A day with a null slot list adds no rows.
     */
    private void generateListData(ArrayList<PracticeDrivingForItemBean> list) {
        int listSize = list.size();
        for (int i = 0; i < listSize; i++) {
            PracticeDrivingForItemBean bean = list.get(i);
            ArrayList<PracticeTimeDetailBean> detailList = bean.getTimeDetailList();
            if (detailList != null) {
                int detailSize = detailList.size();
                for (int j = 0; j < detailSize; j++) {
                    PracticeDrivingUIBean uiBean = new PracticeDrivingUIBean();
                    uiBean.lessionDate = bean.getLessionDate();
                    uiBean.week = bean.getWeekDay();
                    PracticeTimeDetailBean timeDetail = detailList.get(j);
                    uiBean.fmTime = timeDetail.getFmTime();
                    uiBean.toTime = timeDetail.getToTime();
                    uiBean.timeDetailId = timeDetail.getTimeDetailId();
                    uiBean.lession_state = timeDetail.getLessionState();
                    mItemUIBeans.add(uiBean);
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.practice_driving_list_sub_item, parent, false);
        return new PracticeItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PracticeDrivingUIBean bean = mItemUIBeans.get(position);
        // Holders are reused, so each branch below must set all four visibilities and the tag, or
        // a reused row keeps stale state.
        if (holder instanceof PracticeItemHolder) {
            PracticeItemHolder detailHolder = (PracticeItemHolder) holder;
            detailHolder.mStartTime.setText(bean.fmTime);
            detailHolder.mEndTime.setText(bean.toTime);
            String tvTime = bean.lessionDate + "   " + bean.week;

            // The first row always shows the header and the lines of a new date.
            if (position == 0) {
                detailHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                detailHolder.tvStickyHeader.setText(tvTime);
                detailHolder.mStartLine.setVisibility(View.VISIBLE);
                detailHolder.mEndLine.setVisibility(View.GONE);
                detailHolder.mStartDateLine.setVisibility(View.VISIBLE);
                detailHolder.itemView.setTag(FIRST_STICKY_VIEW);
            } else {
                // TextUtils.equals treats two null dates as equal. For example, rows dated A, A, B
                // get tags 1, 3, 2.
                String lastDate = mItemUIBeans.get(position - 1).lessionDate;
                String currDate = bean.lessionDate;

                if (!TextUtils.equals(currDate, lastDate)) {
                    detailHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    detailHolder.tvStickyHeader.setText(tvTime);
                    detailHolder.mStartLine.setVisibility(View.VISIBLE);
                    detailHolder.mEndLine.setVisibility(View.GONE);
                    detailHolder.mStartDateLine.setVisibility(View.VISIBLE);
                    detailHolder.itemView.setTag(HAS_STICKY_VIEW);
                } else {
                    // Same date as the row above: the inline header and start lines are hidden and
                    // only the end line shows.
                    detailHolder.mStartLine.setVisibility(View.GONE);
                    detailHolder.mStartDateLine.setVisibility(View.GONE);
                    detailHolder.mEndLine.setVisibility(View.VISIBLE);
                    detailHolder.tvStickyHeader.setVisibility(View.GONE);
                    detailHolder.itemView.setTag(NONE_STICKY_VIEW);
                }
            }
            // The fragment's scroll listener copies this date text into the floating header.
            detailHolder.itemView.setContentDescription(tvTime);
        }
    }

    @Override
    public int getItemCount() {
        return mItemUIBeans.size();
    }

    /**
     * An out-of-range position throws, as ArrayList.get does.
     */
    public PracticeDrivingUIBean getItem(int position) {
        return mItemUIBeans.get(position);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the row's views once when the row is inflated, so binding does no lookups.
     */
    class PracticeItemHolder extends RecyclerView.ViewHolder {
        private TextView tvStickyHeader;
        private TextView mStartTime, mEndTime;
        private ImageView mStartLine, mStartDateLine, mEndLine;

        public PracticeItemHolder(@NonNull View itemView) {
            super(itemView);
            tvStickyHeader = itemView.findViewById(R.id.tv_sticky_header_view);
            mStartTime = itemView.findViewById(R.id.book_record_item_startTime);
            mEndTime = itemView.findViewById(R.id.book_record_item_endTime);

            mStartLine = itemView.findViewById(R.id.line_start);
            mStartDateLine = itemView.findViewById(R.id.line_start_date);
            mEndLine = itemView.findViewById(R.id.line_end);

        }
    }

}
