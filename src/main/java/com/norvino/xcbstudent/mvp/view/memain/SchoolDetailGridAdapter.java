/*
 * Supplies a fixed menu of eight icon-and-label entries to a list or grid widget. The entries are
 * built once in the constructor, and their order gives the positions used by every other method.
 * getView inflates a row or reuses a recycled one through a ViewHolder kept in the view's tag,
 * then fills it from the entry at that position. Clicks on a row's container are forwarded with
 * that position to an optional IItemLisenter, which is read at click time and so may be set or
 * changed after the adapter is in use.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolNameIconBean;

import java.util.ArrayList;

public class SchoolDetailGridAdapter extends BaseAdapter {
    private ArrayList<SchoolNameIconBean> nameIconList = null;
    private Context mContext;
    /**
     * May stay null; clicks are then ignored.
     */
    private IItemLisenter mLisenter;

    public SchoolDetailGridAdapter(Context c) {
        this.mContext = c;
        initData();
    }

    public void setLisenter(IItemLisenter mLisenter) {
        this.mLisenter = mLisenter;
    }

    /**
     * The add order fixes the positions reported to the listener, from 0 for the contact phone
     * entry to 7 for the red-packet entry; reordering these blocks changes what each position
     * means to callers.
     */
    private void initData() {
        nameIconList = new ArrayList<SchoolNameIconBean>();
        // The temp variable is reused, but each entry is a new bean, so the eight list items are
        // distinct objects.
        SchoolNameIconBean temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_call);
        temp.setName("联系电话");
        nameIconList.add(temp);

        temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_location);
        temp.setName("驾校位置");
        nameIconList.add(temp);
        temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_car);
        temp.setName("驾校班车");
        nameIconList.add(temp);
        temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_message);
        temp.setName("驾校资讯");
        nameIconList.add(temp);
        temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_food);
        temp.setName("食堂菜单");
        nameIconList.add(temp);
        temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_tousu);
        temp.setName("建议与投诉");
        nameIconList.add(temp);
        temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_yuekao);
        temp.setName("自主约考");
        nameIconList.add(temp);
        temp = new SchoolNameIconBean();
        temp.setDrawableId(R.drawable.school_redbag);
        temp.setName("红  包");
        nameIconList.add(temp);

    }

    @Override
    public int getCount() {
        return nameIconList.size();
    }

    @Override
    public Object getItem(int position) {
        return nameIconList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The list never changes after construction, so the position serves as a stable id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        SchoolNameIconBean tempBean = nameIconList.get(position);
        // With no recycled view, a row is inflated and its three views are looked up once and kept
        // in the tag; otherwise the holder is read back from the recycled view's tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.school_detail_info_item, null);
            holder.container = view.findViewById(R.id.item_container);
            holder.icon = view.findViewById(R.id.school_item_icon);
            holder.name = view.findViewById(R.id.school_item_text);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Icon, text and listener are set on every call, because a recycled row may still show
        // another entry.
        holder.icon.setImageDrawable(mContext.getResources().getDrawable(tempBean.getDrawableId()));
        holder.name.setText(tempBean.getName());
        // A new listener is attached on each bind, capturing this call's position, so a reused
        // container reports the entry it now shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLisenter != null){
                    mLisenter.onclick(v, position);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's views so findViewById runs only when a row is inflated, not on every bind.
     */
    class ViewHolder {
        private RelativeLayout container;
        private ImageView icon;
        private TextView name;
    }

    /**
     * Receives the clicked container view and its position in the fixed entry order.
     */
    public interface IItemLisenter {
        void onclick(View v, int position);
    }

}
