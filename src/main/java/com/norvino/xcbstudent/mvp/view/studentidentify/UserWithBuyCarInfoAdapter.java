/*
 * Adapts a list of SaleCarDurationBean to ListView rows, each showing the entry's label and a
 * checkbox. A row's checkbox is checked only when the entry's id equals the id given at
 * construction, so at most the entries sharing that id appear selected. Rows are recycled through
 * a ViewHolder stored in the view's tag.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.SaleCarDurationBean;

import java.util.ArrayList;

public class UserWithBuyCarInfoAdapter extends BaseAdapter {

    private ArrayList<SaleCarDurationBean> list;
    private Context context;
    private int mBuyCarTimeId;

    public UserWithBuyCarInfoAdapter(Context context, ArrayList<SaleCarDurationBean> list, int buycarTimeId) {
        this.context = context;
        // Keeps the caller's list object itself, so getList returns that same list.
        this.list = list;
        this.mBuyCarTimeId = buycarTimeId;
    }

    public ArrayList<SaleCarDurationBean> getList() {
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
        // The row position serves as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its views looked up once; recycled rows reuse the holder saved
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_buycar_duration, parent, false);
            holder.txtName = (TextView) convertView.findViewById(R.id.txt_buycar_info);
            holder.imgSelect = (CheckBox) convertView.findViewById(R.id.img_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SaleCarDurationBean saleCarDurationBean = list.get(position);
        holder.txtName.setText(saleCarDurationBean.getBuycarTimeDuration());
        int id = saleCarDurationBean.getId();
        // The checkbox is set in both branches because a recycled row keeps the state from the
        // entry it showed before.
        if (mBuyCarTimeId == id) {
            holder.imgSelect.setChecked(true);
        } else {
            holder.imgSelect.setChecked(false);
        }
        return convertView;
    }

    class ViewHolder {
        TextView txtName;
        CheckBox imgSelect;
    }


}
