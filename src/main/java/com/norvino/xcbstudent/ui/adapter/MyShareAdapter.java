/*
 * Builds one summary row per shared red packet and opens MyShareDetailActivity with that row's
 * recipient list. The type string fixed at construction decides which list each row reads:
 * "receiver", "enroll", or for "km1" the km1 list followed by the account list. getView shows the
 * first entry of that list as a preview, writes a count line, and puts the same list into the
 * intent. For "km1" it also sends the number of km1 entries as "len". The single holder field is
 * reassigned on every getView call before use, so no row state carries over between calls.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.activity.MyShareDetailActivity;
import com.norvino.xcbstudent.ui.bean.RedPacketProcessBean;
import com.norvino.xcbstudent.ui.bean.ShareRedPacketDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyShareAdapter extends BaseAdapter {
    private Context context;
    private List<RedPacketProcessBean> list;
    private ViewHolder mHolder;
    /**
     * Only "receiver", "enroll" and "km1" are handled in getView. Any other value leaves bean1 as
     * a freshly constructed bean and leaves the statistics text as the recycled row had it.
     */
    private String type;

    public MyShareAdapter(Context context, List<RedPacketProcessBean> list, String type) {
        super();
        this.list = list;
        this.context = context;
        this.type = type;
    }

    @Override
    public int getCount() {

        // A null list is reported as zero rows, so getView is never asked for a position.
        if (list != null) {
            return list.size();

        } else {
            return 0;
        }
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row inflates the layout once and caches every child view in the holder stored
            // as the view's tag. A recycled row reads that holder back instead of searching for
            // the views again.
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_listview_myshare, parent, false);
            mHolder.txtName = ((TextView) convertView.findViewById(R.id.txt_name));
            mHolder.txtstate = ((TextView) convertView.findViewById(R.id.txt_share_state));
            mHolder.txtshareTime = ((TextView) convertView.findViewById(R.id.txt_sharetime));
            mHolder.txtphone = ((TextView) convertView.findViewById(R.id.txt_share_phone));
            mHolder.txtmoney = ((TextView) convertView.findViewById(R.id.txt_share_money));
            mHolder.txtreceivetime = ((TextView) convertView.findViewById(R.id.txt_share_time));
            mHolder.txtstatistics = ((TextView) convertView.findViewById(R.id.txt_statistics));
            mHolder.layoutmore = ((RelativeLayout) convertView.findViewById(R.id.layout_share_more));
            mHolder.imgHeader = ((RemoteSelectableRoundedImageView) convertView
                    .findViewById(R.id.img_item_header));
            convertView.setTag(mHolder);
        } else {
            mHolder = ((ViewHolder) convertView.getTag());
        }
        final RedPacketProcessBean bean = list.get(position);
        mHolder.txtName.setText(bean.getRedpacketname());
        mHolder.txtshareTime.setText(bean.getSharedatetime());
        mHolder.txtstate.setText("您已成功分享了" + bean.getCompanyname() + "的红包");
        // len counts the km1 entries that lead list1. It stays 0 for the other types and is still
        // sent as the "len" extra.
        int len = 0;
        ShareRedPacketDetailBean bean1 = new ShareRedPacketDetailBean();
        List list1 = new ArrayList();
        List list2 = new ArrayList();
        switch (type) {
            case "receiver":
                // The preview is the first recipient, so the list must hold at least one entry or
                // get(0) throws.
                bean1 = (ShareRedPacketDetailBean) bean.getReceivephonelist().get(0);
                mHolder.txtstatistics.setText("已有" + bean.getReceivephonelist().size()
                        + "人领取");
                list1 = bean.getReceivephonelist();
                break;
            case "enroll":
                bean1 = (ShareRedPacketDetailBean) bean.getEnrollphonelist().get(0);
                mHolder.txtstatistics.setText("已有" + bean.getEnrollphonelist().size()
                        + "人报名");
                list1 = bean.getEnrollphonelist();
                break;
            case "km1":
                // The km1 entries are copied in first and the account entries are appended after
                // them, so indexes 0 to len-1 are km1 entries. For example, 2 km1 entries and 3
                // account entries give list1 five items, len 2, and the text "已有5人参加科目一".
                list2 = bean.getKm1phonelist();
                len = list2.size();
                for (int i = 0; i < list2.size(); i++) {
                    list1.add(list2.get(i));
                }
                list1.addAll(bean.getAccountphonelist());
                bean1 = (ShareRedPacketDetailBean) list1.get(0);
                mHolder.txtstatistics.setText("已有" + list1.size() + "人参加科目一");
                // The preview is list1's first item, which comes from the km1 list whenever len is
                // above 0, so it shows 未考试. With len 0 it is the first account entry and shows
                // 已考试. Only this case writes txtmoney.
                if (len != 0) {
                    mHolder.txtmoney.setText("未考试");
                } else {
                    mHolder.txtmoney.setText("已考试");
                }
                break;
        }
        mHolder.txtphone.setText(bean1.getPhone());
        mHolder.txtreceivetime.setText(bean1.getReceivetime());
        mHolder.imgHeader.setImageUrl((bean1.getHeadimageurl()));
        // The anonymous listener can only capture effectively final locals, so list1 and len are
        // copied into final variables here.
        final List finalList = list1;
        final int finalLen=len;
        mHolder.layoutmore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_myShareRedEnvelope",
                        "个人主页_红包_下拉菜单_我分享的_详情_更多");
                Intent intent = new Intent(context, MyShareDetailActivity.class);
                // In the km1 case list1 is a new ArrayList, which is Serializable. In the other
                // cases the bean's own list object is passed.
                intent.putExtra("list", (Serializable) finalList);
                intent.putExtra("companyname", bean.getCompanyname());
                // Appending "" turns the amount into a String extra.
                intent.putExtra("receivemoney", bean.getReceiveramount() + "");
                intent.putExtra("sharetype", type);
                intent.putExtra("len",finalLen);
                 context.startActivity(intent);
            }
        });



        return convertView;
    }

    class ViewHolder {
        RemoteSelectableRoundedImageView imgHeader;
        RelativeLayout layoutmore;
        TextView txtName;
        TextView txtphone;
        TextView txtreceivetime;

        TextView txtshareTime;
        TextView txtstate;
        TextView txtstatistics;
        TextView txtmoney;


    }
}
