/*
 * Renders each JxInfoBean as a row with school name, address, student name, a masked ID card and a
 * bound/unbound badge. The adapter is its own click listener. Each row's view gets the adapter as
 * listener and carries its position as a tag, refreshed on every bind. onClick forwards that
 * position to the registered OnItemClickListener. setList swaps in the caller's list and redraws
 * everything, and getList returns that same list.
 */
package com.norvino.xcbstudent.mvp.view.setting;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoBean;

import java.util.ArrayList;

/**
 * 驾校绑定列表adapter
 */

public class RecyclerJxBindingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{
    /**
     * Null until setOnItemClickListener is called; clicks before then are ignored.
     */
    private RecyclerJxBindingAdapter.OnItemClickListener mOnItemClickListener = null;
    private ArrayList<JxInfoBean> mJxInfoList = new ArrayList<JxInfoBean>();

    public void setList(ArrayList<JxInfoBean> infoList) {
        mJxInfoList.clear();
        // The caller's list becomes the adapter's own, so later changes to it show up on the next
        // notify call.
        mJxInfoList = infoList;
        notifyDataSetChanged();
    }

    public ArrayList<JxInfoBean> getList(){
        // Returns the live list, not a copy; callers index it with the tag position.
        return mJxInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(parent, R.layout.item_lv_jxinfo_list);
        RecyclerJxBindingAdapter.JxInfoItem holder = new RecyclerJxBindingAdapter.JxInfoItem(view);
        // One listener, the adapter itself, is shared by all rows; the row identity comes from the
        // tag.
        view.setOnClickListener(this);
        return holder;
    }

    private View inflate(ViewGroup parent, int res) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still lets the row's layout params apply.
        return LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindJxInfoItemHolder((RecyclerJxBindingAdapter.JxInfoItem) holder, position);
    }

    /**
     * 设置每个itemView布局填充的内容
     * @param holder
     * @param position
     */
    private void onBindJxInfoItemHolder(JxInfoItem holder,int position){
        //获取当前position的item的数据源对象
        JxInfoBean data  = mJxInfoList.get(position);
        Resources res = holder.itemView.getResources();
        holder.tvName.setText(""+data.getCompanyName());
        holder.tvAddress.setText(""+data.getCompanyAddress());
        holder.tvStudentName.setText(""+data.getStudentName());
        String studentIdCard = data.getStudentIdcard();
        // Only strings longer than 14 characters lose their last 4 characters. An 18-character
        // number keeps its first 14 and gets **** appended, while a 10-character one is shown
        // whole followed by ****.
        if (studentIdCard != null && studentIdCard.length() > 14) {
            int last = studentIdCard.length() - 4;
            studentIdCard = studentIdCard.substring(0, last);
        }
        holder.tvStudentIdCard.setText(studentIdCard+"****");
        //判断该驾校绑定状态是否已经绑定
        if (data.getBindStatus() == 1){
            holder.tvJxBindingIcon.setText("已绑定");
            holder.tvJxBindingIcon.setTextColor(res.getColor(R.color.hatgreen));
            Drawable dra = res.getDrawable(R.mipmap.jx_binding_icon);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its minimum size first.
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());//给主图标设置drawableLeft左侧UI
            holder.tvJxBindingIcon.setCompoundDrawables(dra,null, null, null);
            holder.tvJxBindingBtn.setVisibility(View.GONE);//绑定按钮设置不可见
        } else {
            holder.tvJxBindingIcon.setText("未绑定");
            holder.tvJxBindingIcon.setTextColor(res.getColor(R.color.textcolor01));
            Drawable dra = res.getDrawable(R.mipmap.jx_unbinding_icon);
            dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());//给主图标设置drawableLeft左侧UI
            holder.tvJxBindingIcon.setCompoundDrawables(dra,null, null, null);
            holder.tvJxBindingBtn.setVisibility(View.VISIBLE);//绑定按钮设置可见
        }
        // The tag is rewritten on each bind, so a recycled view reports the position of the data
        // it currently shows.
        holder.itemView.setTag(position);//设置item布局点击事件tag值
    }

    @Override
    public int getItemCount() {
        return mJxInfoList.size();
    }

    /**
     * item布局内控件
     */
    public static class JxInfoItem extends RecyclerView.ViewHolder{
        TextView tvName;
        TextView tvAddress;
        TextView tvStudentName;
        TextView tvStudentIdCard;
        TextView tvJxBindingIcon;
        TextView tvJxBindingBtn;

        public JxInfoItem(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.jx_name_text);
            tvAddress = (TextView) itemView.findViewById(R.id.jx_address);
            tvStudentName = (TextView) itemView.findViewById(R.id.jx_student_name);
            tvStudentIdCard = (TextView) itemView.findViewById(R.id.jx_student_idcard);
            tvJxBindingIcon = (TextView) itemView.findViewById(R.id.jx_binding_icon);
            tvJxBindingBtn = (TextView) itemView.findViewById(R.id.jx_binding_btn);
        }
    }

    /**
     * item布局点击事件回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    public void setOnItemClickListener(RecyclerJxBindingAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View view) {
        // Without a registered listener the click is dropped; otherwise the tag set during binding
        // is unboxed as the position.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }
}
