/*
 * Lists text options for choosing a photo source, one TextView row each. The option list starts
 * empty, so the adapter can be attached before any options are set. setList replaces the whole
 * list and refreshes the rows at once.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;

import java.util.LinkedList;

/**
 * 选择图片来源的抽屉（HEPhotoUpDrawer）中的选项，如“拍照”、“从相册选择”
 */
public class PhotoOptionAdapter extends BaseAdapter {

    private Context mContext;
    private LinkedList<String> mList = new LinkedList<String>();

    public PhotoOptionAdapter(Context context) {
        mContext = context;
    }

    /**
     * The given list is kept by reference and must not be null, since getCount reads its size
     * directly.
     */
    public void setList(LinkedList<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when no row is offered for reuse; the text view is looked up on each bind,
        // as there is no holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_photo_option, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_photo_option)).setText(mList.get(position));
        return convertView;
    }
}
