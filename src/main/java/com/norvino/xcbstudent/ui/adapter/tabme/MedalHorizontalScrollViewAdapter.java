/*
 * Adapts a list of MedalBean objects to rows that each hold one RemoteImageView showing the
 * medal's icon URL. The row layout is inflated only when there is no view to recycle, and its
 * image view is cached in a ViewHolder tag. Every bind sets the default medal drawable before the
 * URL.
 */
package com.norvino.xcbstudent.ui.adapter.tabme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.MedalBean;

import java.util.ArrayList;

/**
 * 勋章的适配器
 */
public class MedalHorizontalScrollViewAdapter extends BaseAdapter {

    private ArrayList<MedalBean> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Keeps a reference to the caller's list; getCount and getView read it on every call.
     */
    public MedalHorizontalScrollViewAdapter(Context context,ArrayList<MedalBean> mDatas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
        MedalBean beanTemp = mDatas.get(position);
        if (convertView == null){
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.my_medal_item, parent,false);
            holder.mItemView = (RemoteImageView)convertView.findViewById(R.id.image_medal);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.mItemView.setDefaultImage(mContext.getResources().getDrawable(R.drawable.default_medal));
        holder.mItemView.setImageUrl(beanTemp.getIconurl());
        return convertView;
    }

    /**
     * Caches the single image view found in my_medal_item, so a recycled row skips findViewById.
     */
    private class ViewHolder {
        RemoteImageView mItemView;
    }
}
