/*
 * Backs a list of account entries. Each row shows a signed amount, the creation time, a label for
 * the commission type and a coloured status label. getView reuses rows through a ViewHolder stored
 * in the view's tag, then fills them from the bean at that position. setContent and setStatus map
 * integer codes to fixed text. The list passed to the constructor is held by reference, so changes
 * to it appear after the list view refreshes.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.AccountDetailBean;
import com.norvino.xcbstudent.util.StringUtil;

import java.util.ArrayList;

public class AccountDetailAdapter extends BaseAdapter {
    private ArrayList<AccountDetailBean> mlist;
    private Context mContext;

    public AccountDetailAdapter(Context mContext,
            ArrayList<AccountDetailBean> mlist) {
        super();
        this.mlist = mlist;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with attachToRoot false gives the row its layout params without
            // attaching it; the ListView attaches it itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_account_detail, parent, false);
            holder.txtContent = (TextView) convertView.findViewById(R.id.txt_content);
            holder.txtDate = (TextView) convertView.findViewById(R.id.txt_date);
            holder.txtMoney = (TextView) convertView.findViewById(R.id.txt_money);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.txt_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AccountDetailBean accountDetailBean = mlist.get(position);
        int comm_status = accountDetailBean.getCommStatus();
        // Status 3, which setStatus labels as a withdrawal, gets a "-" prefix; every other status
        // gets "+". The number itself is formatted by StringUtil.
        if(comm_status==3){
            holder.txtMoney.setText("-"+StringUtil.formatDoubleToStr(accountDetailBean.getCommission()));
        }else{
            holder.txtMoney.setText("+"+StringUtil.formatDoubleToStr(accountDetailBean.getCommission()));
        }
        holder.txtDate.setText(accountDetailBean.getCreateTime());
        setContent(accountDetailBean.getCommType(), holder.txtContent);
        setStatus(comm_status, holder.txtStatus);
        return convertView;
    }

    /**
     * Codes 1 to 3 each set a label. Any other value sets nothing, so a recycled row keeps the
     * text it had before.
     */
    private void setContent(int commType,TextView mContent){
        switch (commType) {
        case 1:
            mContent.setText("招生佣金");
            break;
        case 2:
            mContent.setText("购车返现");
            break;
        case 3:
            mContent.setText("收入提现");
            break;
        }
    }
    
    /**
     * Status 1 is shown in red and statuses 2 to 4 in gray. Any other value leaves both the text
     * and the colour unchanged.
     */
    private void setStatus(int comm_status,TextView mStatus){
        switch (comm_status) {
        case 1:
            mStatus.setText("未到账");
            mStatus.setTextColor(mContext.getResources().getColor(R.color.red));
            break;
        case 2:
            mStatus.setText("已到账");
            mStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            break;
        case 3:
            mStatus.setText("已提现");
            mStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            break;
        case 4:
            mStatus.setText("已过期");
            mStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            break;
        }
    }

    /**
     * Caches the row's four TextViews so that findViewById runs only when a row is first inflated.
     */
    class ViewHolder {
        TextView txtMoney;
        TextView txtContent;
        TextView txtDate;
        TextView txtStatus;
    }
}
