/*
 * Binds discover items to rows showing a remote image. Items that carry a profit flag also get a
 * bonus panel with a price, a credit cost and an exchange status badge. Rows are recycled through
 * a tagged ViewHolder. The image URL is set on every bind, while the bean's flag shows or hides
 * the bonus panel and the badge.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.util.StringUtil;

import java.util.ArrayList;

public class DiscoverAdapter extends BaseAdapter {
    private ArrayList<DiscoverBean> mList;
    private Context mContext;

    public DiscoverAdapter(Context context, ArrayList<DiscoverBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return mList != null ? mList.size() : 0;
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
    public View getView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        if (v == null) {
            holder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(
                    R.layout.item_lv_discover, parent, false);
            holder.txtBonus = (TextView) v.findViewById(R.id.txt_bonus);
            holder.imgMaterial = (RemoteImageView) v
                    .findViewById(R.id.img_material_photo);
            holder.imgStatus = (ImageView) v.findViewById(R.id.img_status);
            holder.txtMoney = (TextView) v.findViewById(R.id.txt_money);
            holder.mBonusLayout = (RelativeLayout) v.findViewById(R.id.bonus_bottom_layout);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }
        DiscoverBean bean = mList.get(position);
        // INVISIBLE rather than GONE keeps the panel's space, so rows with and without a bonus
        // keep the same layout.
        if (bean.getProfitFlag() == 0) {
            holder.mBonusLayout.setVisibility(View.INVISIBLE);
            holder.imgStatus.setVisibility(View.INVISIBLE);
        } else {
            holder.mBonusLayout.setVisibility(View.VISIBLE);
            holder.imgStatus.setVisibility(View.VISIBLE);
            // Price and credit text are set only for flagged items, because hidden panels need no
            // text.
            holder.txtMoney.setText("￥".concat(StringUtil.formateDoubleToStr(bean.getValue())));
            // The credit count is followed by 积分兑换, so 200 credits reads "200积分兑换".
            holder.txtBonus.setText(String.valueOf(bean.getCredits()).concat("积分兑换"));
            // An exchange flag of 0 shows the go-to-exchange badge; any other value shows the
            // exchanged badge.
            if (bean.getIsexchange() == 0) {
                holder.imgStatus.setImageResource(R.drawable.go_to_exchange);
            } else {
                holder.imgStatus.setImageResource(R.drawable.exchanged);
            }
        }
        // Set on every bind, so a recycled row is pointed at this item's URL.
        holder.imgMaterial.setImageUrl(bean.getImgurl());
        return v;
    }

    class ViewHolder {
        TextView txtBonus;
        RemoteImageView imgMaterial;
        ImageView imgStatus;
        TextView txtMoney;
        RelativeLayout mBonusLayout;
    }

}
