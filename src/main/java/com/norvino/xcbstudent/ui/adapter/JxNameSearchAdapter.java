/*
 * Shows driving-school search results as one name per row, reusing the item_jxname layout of the
 * alphabetical school list. It holds the caller's list by reference, so the list must stay
 * non-null and is read again on every count and bind.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;

import java.util.ArrayList;

/**
 * 驾校搜索结果：每行一个驾校名称，列表由调用者就地填充后 notifyDataSetChanged。
 */
public class JxNameSearchAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<JXInfo> list;

    public JxNameSearchAdapter(Context context, ArrayList<JXInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No holder here: the single TextView is looked up on every bind, including on recycled
        // rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jxname, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_jxname)).setText(list.get(position).getName());
        return convertView;
    }
}
