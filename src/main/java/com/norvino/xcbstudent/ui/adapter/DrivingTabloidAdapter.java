/*
 * Adapts article entries to ListView rows showing the title, the modification time and a head
 * image loaded by Picasso. Rows are recycled through a ViewHolder stored in each view's tag. Every
 * bind sets all three fields, and the image falls back to default_pic.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Lists driving tabloids (articles) with title, time and head image per row. The list is the
 * caller's own: it adds to it and calls notifyDataSetChanged.
 */
public class DrivingTabloidAdapter extends BaseAdapter {
    private ArrayList<DrivingTabloidBean> list;
    private Context context;

    public DrivingTabloidAdapter(Context context, ArrayList<DrivingTabloidBean> list) {
        super();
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
        // Ids are positions, so they change when entries are inserted ahead of a row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflate only when no recycled row is offered; otherwise reuse the holder found through
        // the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_lv_article_list, parent, false);
            holder.txtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            holder.txtTime = (TextView) convertView.findViewById(R.id.txt_time);
            holder.imgHead = (ImageView) convertView.findViewById(R.id.img_article_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DrivingTabloidBean bean = list.get(position);
        holder.txtTitle.setText(bean.getTitle());
        // The time shown is the article's modification time, passed through as the bean gives it.
        holder.txtTime.setText(bean.getModifytime());
        String headImage = bean.getHeadimage();
        // Picasso rejects an empty path string but accepts null, showing the placeholder, so an
        // empty URL becomes null; loading into a recycled ImageView also replaces any request
        // still pending for its earlier row.
        Picasso.with(context).load(TextUtils.isEmpty(headImage) ? null : headImage).placeholder(R.drawable.default_pic)
                .error(R.drawable.default_pic).into(holder.imgHead);
        return convertView;
    }

    class ViewHolder {
        TextView txtTitle;
        TextView txtTime;
        ImageView imgHead;
    }
}
