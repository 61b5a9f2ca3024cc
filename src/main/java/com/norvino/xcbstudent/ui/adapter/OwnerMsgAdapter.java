/*
 * Shows owner messages as rows with the message text, an icon chosen by sender type and a
 * shortened send time. The list can be replaced through setList. getCount, getItem and getView all
 * read the current field, so a replacement takes effect on the next refresh. getView recycles rows
 * through a ViewHolder tag and sets the text and time again on each call.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;

import java.util.ArrayList;

public class OwnerMsgAdapter extends BaseAdapter {

    private ArrayList<OwnerMessageBean> list;

    private Context context;

    private SharedPreferences sharedPreferences = null;

    private SharedPreferences.Editor editor = null;

    public OwnerMsgAdapter(Context context, ArrayList<OwnerMessageBean> list) {
        super();
        this.list = list;
        this.context = context;
    }

    /**
     * Starts with an empty list, so getCount returns 0 until setList supplies data.
     */
    public OwnerMsgAdapter(Context context) {
        this(context, new ArrayList<OwnerMessageBean>());
    }

    public ArrayList<OwnerMessageBean> getList() {
        return list;
    }

    /**
     * Replaces the reference only and does not notify the list view, so the caller needs
     * notifyDataSetChanged for the rows to redraw.
     */
    public void setList(ArrayList<OwnerMessageBean> list) {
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
        ViewHolder holder;
        View view = null;
        // Recycled rows reuse their tagged holder. Only newly inflated rows pay for the
        // findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(
                    R.layout.owner_message_item, parent, false);
            holder.content = (TextView) view
                    .findViewById(R.id.owner_message_txt);
            holder.time = (TextView) view.findViewById(R.id.owner_message_time);
            holder.imgIcon = (ImageView) view.findViewById(R.id.img_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        OwnerMessageBean owner = list.get(position);
        holder.content.setText(owner.getContent());
        // The sender type is compared directly with equals, so it must be non-null here. The
        // values school and system each select their own drawable.
        if (owner.getSendertype().equals("school")) {
            holder.imgIcon.setImageResource(R.drawable.message_jxcompany);
        } else if (owner.getSendertype().equals("system")) {
            holder.imgIcon.setImageResource(R.drawable.message_system);
        }
        // Keeps the 11 characters from index 5 up to index 16 of the send time. The string must be
        // at least 16 characters long, or substring throws StringIndexOutOfBoundsException.
        String time = owner.getSendtime().substring(5, 16);
        holder.time.setText(time);
        return view;
    }

    /**
     * Holds the three child views of one message row, stored as the row's tag.
     */
    class ViewHolder {
        TextView content;
        TextView time;
        ImageView imgIcon;
    }

    /**
     * Summary:已读消息id保存到本地
     * parameter:String id
     * return:
     */
    private void saveReadMsgIdToLocal(String id) {
        sharedPreferences = context.getSharedPreferences("localmsgread",
                Context.MODE_PRIVATE);
        String localMsg = sharedPreferences.getString("localmsgread",
                "");
        if (TextUtils.isEmpty(localMsg)) {
            localMsg = localMsg.concat(id);
        } else {
            if (!localMsg.contains(id)) {
                localMsg = localMsg.concat("," + id);
            }
        }
        editor = sharedPreferences.edit();
        editor.putString("localmsgread", localMsg);
        editor.commit();
    }

}
