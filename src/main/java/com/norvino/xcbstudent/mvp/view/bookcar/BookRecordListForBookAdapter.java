/*
 * Shows booked lesson slots as a flat RecyclerView list with date headers. setList flattens each
 * date bean's time-detail list into one BookRecordListUIBean per slot and copies the date and
 * weekday into every row. onBindViewHolder shows a header only where a row's date differs from the
 * row above. Each row is tagged with a sticky type and given its date text as content description,
 * which the fragment's scroll listener reads to move and relabel its floating header. Cancel taps
 * go to the listener set by setListener, with the slot's time-detail id in the button tag.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordForBookedBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookRecordListUIBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookTimeDetailForDateBean;

import java.util.ArrayList;

/**
 * 带粘性头部效果View
 *
 */

public class BookRecordListForBookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private OnItemClickListener mOnItemClickListener = null;
    private ArrayList<BookRecordListUIBean> mContentItemDataLists = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Refers to the last list passed to setList.
     */
    private ArrayList<BookRecordForBookedBean> mData = new ArrayList<>();

    /**
     * 第一个头部
     */
    public static final int FIRST_STICKY_VIEW = 1;
    /**
     * 含有粘性头部的
     */
    public static final int HAS_STICKY_VIEW = 2;

    /**
     * 一个普通的item，不含有粘性头部
     */
    public static final int NONE_STICKY_VIEW = 3;

    public BookRecordListForBookAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.mOnItemClickListener = itemClickListener;
    }

    /**
     * Rebuilds from scratch: the rows are cleared first, so a refresh replaces the old rows rather
     * than appending to them. Every visible row is then rebound.
     */
    public void setList(ArrayList<BookRecordForBookedBean> data) {
        mContentItemDataLists.clear();
        mData.clear();
        mData = data;
        generateListData(data);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns the live row list rather than a copy, so callers see later setList changes.
     */
    public ArrayList<BookRecordListUIBean> getList() {
        return mContentItemDataLists;
    }

    //转换数据类型
    private void generateListData(ArrayList<BookRecordForBookedBean> listDatas) {
        BookRecordForBookedBean dataBean;
        ArrayList<BookTimeDetailForDateBean> itemDatas;

        // Flattens in input order. Date A with slots 8-9 and 9-10 plus date B with 14-15 gives the
        // rows A 8-9, A 9-10, B 14-15. A date with an empty time list adds no rows, and each
        // date's time list must not be null.
        for (int i = 0, len = listDatas.size(); i < len; i++) {
            dataBean = listDatas.get(i);
            itemDatas = dataBean.getTimeDetailList();

            for (int j = 0, length = itemDatas.size(); j < length; j++) {
                BookRecordListUIBean data = new BookRecordListUIBean();
                data.setLessionDate(dataBean.getLessionDate());
                data.setWeek(dataBean.getWeek());

                BookTimeDetailForDateBean itemData = itemDatas.get(j);
                data.setFmTime(itemData.getFmTime());
                data.setToTime(itemData.getToTime());
                data.setTimeDetailId(itemData.getTimeDetailId());
                data.setIsCancel(itemData.getIsCancel());
                mContentItemDataLists.add(data);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType, since getItemViewType is not
        // overridden. Header visibility is toggled on each bind instead.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.book_record_list_sub_item, parent, false);
        return new BookedItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The position indexes the flattened row list, not the date list.
        final BookRecordListUIBean bean = mContentItemDataLists.get(position);
        if (holder instanceof BookedItemHolder) {
            final BookedItemHolder bookedItemHolder = (BookedItemHolder) holder;
            //这里显示添加的数据
            bookedItemHolder.mStartTime.setText(bean.getFmTime());
            bookedItemHolder.mEndTime.setText(bean.getToTime());
            // The button's text, colour, background and enabled state are reset on every bind, so
            // a recycled row never keeps another row's look.
            bookedItemHolder.mCancelButton.setText("取消");
            bookedItemHolder.mCancelButton.setTextColor(mContext.getResources().getColor(R.color.google_red));
            bookedItemHolder.mCancelButton.setBackgroundResource(R.drawable.bg_rectangle_red);
            bookedItemHolder.mCancelButton.setEnabled(true);
            // The fragment's onItemClick reads this tag back as a String and uses it as the id of
            // the slot to cancel.
            bookedItemHolder.mCancelButton.setTag(bean.getTimeDetailId());
            bookedItemHolder.mCancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mListener != null){
                        // The listener receives the button itself, so the id in its tag travels
                        // with the callback.
                        mListener.onItemClick(view, position);
                    }
                }
            });

            // The date and weekday are joined by three spaces. The same text fills the in-row
            // header and the content description.
            String dateContent = bean.getLessionDate() + "   " + bean.getWeek();

            // Row 0 always gets a header because nothing sits above it. Its FIRST_STICKY_VIEW tag
            // is neither of the two types the fragment's scroll listener acts on.
            if (position == 0) {
                //如果是第一个item,则设置可见，为其填充数据
                bookedItemHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                bookedItemHolder.tvStickyHeader.setText(dateContent);
                bookedItemHolder.mStartLine.setVisibility(View.VISIBLE);
                bookedItemHolder.mEndLine.setVisibility(View.GONE);
                bookedItemHolder.mStartDateLine.setVisibility(View.VISIBLE);
                //并设置Tag为FIRST_STICKY_VIEW，为其添加粘性效果
                bookedItemHolder.itemView.setTag(FIRST_STICKY_VIEW);

            } else {
                //如果不是第一个，则判断与上一条数据的日期是否相同
                if (!TextUtils.equals(bean.getLessionDate(), mContentItemDataLists.get(position - 1).getLessionDate())) {
                    // The date differs from the row above, so a new group starts here.
                    // TextUtils.equals treats two nulls as equal. For example, dates 05-01, 05-01,
                    // 05-02 give headers on rows 0 and 2 only.
                    bookedItemHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    bookedItemHolder.tvStickyHeader.setText(dateContent);
                    bookedItemHolder.mStartLine.setVisibility(View.VISIBLE);
                    bookedItemHolder.mEndLine.setVisibility(View.GONE);
                    bookedItemHolder.mStartDateLine.setVisibility(View.VISIBLE);
                    bookedItemHolder.itemView.setTag(HAS_STICKY_VIEW);

                } else {
                    //设置为普通布局
                    bookedItemHolder.mStartLine.setVisibility(View.GONE);
                    // The row shares its date with the row above: the header and start lines are
                    // hidden and the end line is shown. The NONE_STICKY_VIEW tag makes the
                    // floating header reset its offset.
                    bookedItemHolder.mStartDateLine.setVisibility(View.GONE);
                    bookedItemHolder.mEndLine.setVisibility(View.VISIBLE);
                    bookedItemHolder.tvStickyHeader.setVisibility(View.GONE);
                    bookedItemHolder.itemView.setTag(NONE_STICKY_VIEW);
                }

            }
            //为itemView设置contentDescription属性
            bookedItemHolder.itemView.setContentDescription(dateContent);

        }

    }
    @Override
    public int getItemCount() {
        return mContentItemDataLists.size();
    }

    public BookRecordListUIBean getItem(int position) {
        return mContentItemDataLists.get(position);
    }

    /**
     * Returns the position. RecyclerView consults item ids only when stable ids are enabled, which
     * this adapter does not do.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
    class BookedItemHolder extends RecyclerView.ViewHolder {

        private TextView tvStickyHeader;
        private TextView mStartTime;
        private TextView mEndTime;
        private Button mCancelButton;
        private ImageView mStartLine;
        private ImageView mStartDateLine;
        private ImageView mEndLine;

        /**
         * Looks up all seven child views once per inflated row. Each id must exist in
         * book_record_list_sub_item.
         */
        public BookedItemHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            mStartTime = (TextView) itemView.findViewById(R.id.book_record_item_startTime);
            mEndTime = (TextView) itemView.findViewById(R.id.book_record_item_endTime);
            mCancelButton = (Button) itemView.findViewById(R.id.button_cancel);
            mStartLine = (ImageView) itemView.findViewById(R.id.line_start);
            mStartDateLine = (ImageView) itemView.findViewById(R.id.line_start_date);
            mEndLine = (ImageView) itemView.findViewById(R.id.line_end);
        }
    }
    /**
     * Receives the tapped view and the row position captured when the row was bound.
     */
    public interface OnItemClickListener{
        public void onItemClick(View view,int position);
    }
}
