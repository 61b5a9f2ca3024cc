/*
 * Fills a grid of medal cells from a list of MedalBean entries, each cell showing an icon and the
 * medal name. Medals whose isobtain is 1 load their icon from its URL through RemoteImageView. All
 * other medals show the default_medal drawable.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.MedalBean;

import java.util.ArrayList;

public class MyMedalAdapter extends BaseAdapter {
    private ArrayList<MedalBean> list;
    private Context context;

    public MyMedalAdapter(Context context,ArrayList<MedalBean> list){
        this.list = list;
        this.context = context;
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
        ViewHolder holder = null;
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_medal,parent,false);
            holder.imageView = (RemoteImageView) convertView.findViewById(R.id.img_medal);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_medal);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        MedalBean medalBean = list.get(position);
        // Sets the fallback image on every bind, before any URL is loaded.
        holder.imageView.setDefaultImage(context.getResources().getDrawable(R.drawable.default_medal));
        // Only the value 1 counts as obtained; 0 or any other value shows the default image.
        if (medalBean.getIsobtain() == 1){
            holder.imageView.setImageUrl(medalBean.getIconurl());
        }else {
            // Setting the resource directly replaces any remote icon that a recycled cell still
            // shows from an earlier, obtained medal.
            holder.imageView.setImageResource(R.drawable.default_medal);
        }
        holder.txtName.setText(medalBean.getMedalname());
        return convertView;
    }

    /**
     * Caches the icon and name views so recycled cells skip findViewById.
     */
    class ViewHolder{
        RemoteImageView imageView;
        TextView txtName;
    }
}
