/*
 * Lists the red packets the user has received, each row showing name, receive time, status,
 * issuing company, validity window and a share button. The button is disabled and greyed when the
 * status text is "已过期", and otherwise gets its original background back. Clicking share records an
 * analytics event through UMengConstants. It then opens RedPacketDetailActivity, passing the row's
 * GetRedPacket and a "from" marker of "myget".
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.ui.activity.RedPacketDetailActivity;
import com.norvino.xcbstudent.ui.bean.GetRedPacket;

import java.util.List;

public class MyGetAdapter extends BaseAdapter {
    private Context context;

    private List<GetRedPacket> list;

    public MyGetAdapter(Context context, List<GetRedPacket> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Returns 0 when no list was supplied, so the view shows no rows instead of failing.
        return list != null ? list.size() : 0;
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
        // Declared final so the click listener created below can capture this row's packet.
        final GetRedPacket redPacket = list.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_listview_myget, parent, false);
            holder.txtname = (TextView) convertView.findViewById(R.id.txt_name);
            holder.txtgettime = (TextView) convertView.findViewById(R.id.txt_gettime);
            holder.txtstate = (TextView) convertView.findViewById(R.id.txt_state);
            holder.txtgetstate = (TextView) convertView.findViewById(R.id.txt_get_state);
            holder.btnShare = (Button) convertView.findViewById(R.id.btn_share);
            // Saves the button's background from the layout once, at inflation. A row that was
            // greyed out for an expired packet can then restore it when the view is recycled for a
            // packet that has not expired.
            holder.shareBackground = holder.btnShare.getBackground();
            holder.txtvalidity = (TextView) convertView.findViewById(R.id.txt_validity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
            String retstatus = redPacket.getRetstatus();
        holder.txtstate.setText(retstatus);
        // Only the exact status "已过期" disables sharing; any other status enables it. Both branches
        // set the enabled state and the background because a recycled row may carry the other
        // state.
        if (retstatus.equals("已过期") ) {
            holder.btnShare.setEnabled(false);
            // Replaces the background with a plain grey ColorDrawable and leaves the saved
            // shareBackground untouched, so it can be restored later.
            holder.btnShare.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.gray)));
        } else {
            holder.btnShare.setEnabled(true);
            holder.btnShare.setBackgroundDrawable(holder.shareBackground);
        }
        holder.txtgettime.setText(redPacket.getReceivetime());
        holder.txtname.setText(redPacket.getRedpacketsname());
        holder.txtgetstate.setText("您已成功领取了" + redPacket.getCompanyname() + "的红包");
        holder.txtvalidity.setText("有效期:" + redPacket.getUsedstarttime() + "至" + redPacket.getUsedendtime());
        // A new listener is set on every bind, so a recycled button always opens the packet at its
        // current position, not the one the row was first built for.
        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //友盟自定义事件
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_myGetRedEnvelope","个人主页_红包_下拉菜单_我领取的_分享");
                Intent intentDelive = new Intent(context, RedPacketDetailActivity.class);
                // putExtra accepts the packet only because GetRedPacket is Serializable or
                // Parcelable; the detail screen reads it under the key "getredpacket".
                intentDelive.putExtra("getredpacket", redPacket);
                intentDelive.putExtra("from", "myget");
                context.startActivity(intentDelive);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView txtname;
        TextView txtgettime;
        TextView txtstate;
        TextView txtgetstate;
        TextView txtvalidity;
        Button   btnShare;
        /**
         * Original button background captured at inflation; getView restores it for rows that have
         * not expired.
         */
        Drawable shareBackground;
    }
}
