/*
 * Binds a list of JXNetBean entries to single-text rows of item_jxnet_name, each showing the
 * entry's net name; rows are recycled through a one-field ViewHolder.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.JXNetBean;

import java.util.ArrayList;

public class MyJxNetNameAdapter extends BaseAdapter {
    private Context context;

    private ArrayList<JXNetBean> list;


    public MyJxNetNameAdapter(Context context, ArrayList<JXNetBean> arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    /**
     * Returns the adapter's own list, so callers can read the entry behind a clicked position. Any
     * edits to it show only after notifyDataSetChanged.
     */
    public ArrayList<JXNetBean> getList(){
        return list;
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
        // Ids are positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jxnet_name, parent, false);
            holder.txtView = (TextView) convertView.findViewById(R.id.txt_jxnet_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is set on every bind, so a recycled row never shows a stale name.
        holder.txtView.setText(list.get(position).getNetName());
        return convertView;
    }

    class ViewHolder {
        TextView txtView;
    }
}
