/*
 * Flattens a list of lesson days, each holding time slots, into one `RecyclerView` row per slot,
 * all inflated from a single layout. Each row shows the slot's times and either a scan button or a
 * scan-success label. The first row of each date shows the date header and the start-of-date line
 * views, while the rows after it show only an end line. Each row view is tagged with one of three
 * sticky-type constants and carries the header text as its content description. Scan clicks go to
 * an optional `OnScanClickListener` with the row's position.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.PracticeTimeDetailBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingForCarUIBean;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.WaitingPracticeForItemBean;

import java.util.ArrayList;

public class WaitingForCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tag values 1, 2 and 3 set on each `itemView`: row 0, the first row of a later date, and a
     * continuation row.
     */
    public static final int FIRST_STICKY_VIEW = 1;
    public static final int HAS_STICKY_VIEW = FIRST_STICKY_VIEW + 1;
    public static final int NONE_STICKY_VIEW = HAS_STICKY_VIEW + 1;

    private Context mContext;
    private OnScanClickListener mScanClickListener;
    /**
     * `mItemBeans` holds the day beans as given. `mItemUIBeans` holds their flattened rows, and
     * every position in this adapter indexes `mItemUIBeans`.
     */
    private ArrayList<WaitingPracticeForItemBean> mItemBeans = new ArrayList<>();
    private ArrayList<WaitingForCarUIBean> mItemUIBeans = new ArrayList<>();

    public WaitingForCarAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(ArrayList<WaitingPracticeForItemBean> list) {
        // Both lists are cleared first, so each call replaces the rows instead of appending to
        // them.
        mItemUIBeans.clear();
        mItemBeans.clear();
        mItemBeans.addAll(list);
        generateListData(mItemBeans);
        notifyDataSetChanged();
    }

    public ArrayList<WaitingForCarUIBean> getList() {
        // Returns the adapter's own row list, so changes to it affect what is shown.
        return mItemUIBeans;
    }

    public void setOnScanListener(OnScanClickListener listener) {
        mScanClickListener = listener;
    }

    /**
     * Example: day A with slots 8–9 and 9–10 plus day B with slot 14–15 gives three rows, each
     * repeating its day's date and weekday. A day with no slots adds no row, so its header never
     * appears.
     */
    private void generateListData(ArrayList<WaitingPracticeForItemBean> list) {
        WaitingPracticeForItemBean bean = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            bean = list.get(i);
            ArrayList<PracticeTimeDetailBean> list_sub = bean.getTimeDetailList();
            int subSize = list_sub.size();
            for (int j = 0; j < subSize; j++) {
                WaitingForCarUIBean uiBean = new WaitingForCarUIBean();
                uiBean.lessionDate = bean.getLessionDate();
                uiBean.week = bean.getWeekDay();
                PracticeTimeDetailBean timeDetailBean = list_sub.get(j);
                uiBean.fmTime = timeDetailBean.getFmTime();
                uiBean.toTime = timeDetailBean.getToTime();
                uiBean.timeDetailId = timeDetailBean.getTimeDetailId();
                uiBean.lession_state = timeDetailBean.getLessionState();
                mItemUIBeans.add(uiBean);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout and `viewType` is unused.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.waiting_car_list_sub_item, parent, false);
        return new WaitingItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        WaitingForCarUIBean bean = mItemUIBeans.get(position);
        // Always true, since `onCreateViewHolder` only creates `WaitingItemHolder`.
        if (holder instanceof WaitingItemHolder) {
            WaitingItemHolder waitingItemHolder = (WaitingItemHolder) holder;
            waitingItemHolder.mStartTime.setText(bean.fmTime);
            waitingItemHolder.mEndTime.setText(bean.toTime);
            // State 0 means not yet scanned. Any other value shows the green success label
            // instead.
            if (bean.lession_state == 0) {
                waitingItemHolder.mScanButton.setTag(position);
                waitingItemHolder.mScanButton.setVisibility(View.VISIBLE);
                waitingItemHolder.mTxtScanResultStatus.setVisibility(View.GONE);
                // The listener is rebound on every bind with that bind's position. A `setList`
                // call triggers a full rebind, so positions stay current.
                waitingItemHolder.mScanButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mScanClickListener != null) {
                            mScanClickListener.onScanClick(v, position);
                        }
                    }
                });
            } else {
                waitingItemHolder.mScanButton.setVisibility(View.GONE);
                waitingItemHolder.mTxtScanResultStatus.setVisibility(View.VISIBLE);
                waitingItemHolder.mTxtScanResultStatus.setText("扫码成功");
                waitingItemHolder.mTxtScanResultStatus.setTextColor(mContext.getResources().getColor(R.color.hatgreen));
            }

            int stickyType = 0;
            // Date and weekday, joined by three spaces.
            String stickHeaderText = bean.lessionDate + "   " + bean.week;
            // Row 0 always shows the header and sets the line views like the first row of a date.
            if (position == 0) {
                stickyType = FIRST_STICKY_VIEW;
                waitingItemHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                waitingItemHolder.tvStickyHeader.setText(stickHeaderText);
                waitingItemHolder.mStartLine.setVisibility(View.VISIBLE);
                waitingItemHolder.mEndLine.setVisibility(View.GONE);
                waitingItemHolder.mStartDateLine.setVisibility(View.VISIBLE);
                waitingItemHolder.itemView.setTag(stickyType);
            } else {
                // A header appears only when the date differs from the row above. Example: dates
                // A, A, B give tags 1, 3, 2, with headers on rows 0 and 2.
                WaitingForCarUIBean preOrderUIBean = mItemUIBeans.get(position - 1);
                if (!TextUtils.equals(bean.lessionDate, preOrderUIBean.lessionDate)) {
                    waitingItemHolder.tvStickyHeader.setVisibility(View.VISIBLE);
                    waitingItemHolder.tvStickyHeader.setText(stickHeaderText);

                    waitingItemHolder.mStartLine.setVisibility(View.VISIBLE);
                    waitingItemHolder.mEndLine.setVisibility(View.GONE);
                    waitingItemHolder.mStartDateLine.setVisibility(View.VISIBLE);

                    stickyType = HAS_STICKY_VIEW;
                    waitingItemHolder.itemView.setTag(stickyType);
                } else {
                    waitingItemHolder.mStartLine.setVisibility(View.GONE);
                    waitingItemHolder.mStartDateLine.setVisibility(View.GONE);
                    waitingItemHolder.mEndLine.setVisibility(View.VISIBLE);

                    stickyType = NONE_STICKY_VIEW;
                    waitingItemHolder.tvStickyHeader.setVisibility(View.GONE);
                    waitingItemHolder.itemView.setTag(stickyType);
                }
            }
            // Every row carries its date text, including rows whose header is hidden.
            waitingItemHolder.itemView.setContentDescription(stickHeaderText);
        }
    }

    @Override
    public int getItemCount() {
        return mItemUIBeans.size();
    }

    public WaitingForCarUIBean getItem(int position) {
        return mItemUIBeans.get(position);
    }

    /**
     * Looks up the row's views once per inflated view, so binds reuse them.
     */
    class WaitingItemHolder extends RecyclerView.ViewHolder {
        private TextView tvStickyHeader;
        private TextView mStartTime;
        private TextView mEndTime;
        private ImageView mScanButton;
        private ImageView mStartLine;
        private ImageView mStartDateLine;
        private ImageView mEndLine;
        private TextView mTxtScanResultStatus;

        public WaitingItemHolder(View itemView) {
            super(itemView);
            tvStickyHeader = (TextView) itemView.findViewById(R.id.tv_sticky_header_view);
            mStartTime = (TextView) itemView.findViewById(R.id.book_record_item_startTime);
            mEndTime = (TextView) itemView.findViewById(R.id.book_record_item_endTime);
            mScanButton = (ImageView) itemView.findViewById(R.id.button_scan);
            mStartLine = (ImageView) itemView.findViewById(R.id.line_start);
            mStartDateLine = (ImageView) itemView.findViewById(R.id.line_start_date);
            mEndLine = (ImageView) itemView.findViewById(R.id.line_end);
            mTxtScanResultStatus = (TextView) itemView.findViewById(R.id.scan_result_status);
        }
    }

    public interface OnScanClickListener {
        /**
         * `position` is the adapter position captured when the row was last bound.
         */
        public void onScanClick(View v, int position);
    }
}
