/*
 * Adapter that shows class options as rows of class name plus checkbox, with the box ticked only
 * on rows whose id equals the id given at construction. Rows reuse inflated views, keeping their
 * child views in a ViewHolder stored as the view's tag.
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
import com.norvino.xcbstudent.ui.bean.JxClassBean;

import java.util.ArrayList;

public class MyJxClassAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<JxClassBean> list;
    /**
     * Fixed at construction; no method changes it, so the ticked row follows only this id.
     */
    private int mClassId;

    public MyJxClassAdapter(Context context, ArrayList<JxClassBean> list, int classId) {
        this.context = context;
        this.list = list;
        this.mClassId = classId;
    }

    /**
     * Returns the same list that getCount and getView read, so changes made through it show after
     * notifyDataSetChanged.
     */
    public ArrayList<JxClassBean> getList() {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when there is no recycled row to reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jx_class, parent, false);
            holder.txtName = convertView.findViewById(R.id.txt_classname);
            holder.imgSelect = convertView.findViewById(R.id.img_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        JxClassBean bean = list.get(position);

        holder.txtName.setText(bean.getClassname());

        // Both states are set because a recycled row may still carry the previous row's tick; e.g.
        // with id 5, only rows whose id is 5 are ticked, and if none match, none are.
        if (bean.getId() == mClassId) {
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
