/*
 * RecyclerView adapter that shows school articles as rows with a thumbnail, modified time and
 * title. setList swaps in a whole new list and append adds to the current one, each followed by a
 * full notifyDataSetChanged. Every row view uses the adapter itself as its click listener. Each
 * row stores its position as a tag at bind time, and a click hands that position to the listener
 * set through setOnItemClickListener.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerSchoolArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private RecyclerSchoolArticleListAdapter.OnItemClickListener mOnItemClickListener = null;
    /**
     * Starts empty so getItemCount works before any data arrives.
     */
    private ArrayList<SchoolArticleBean> mArticleItemList = new ArrayList<>();

    /**
     * 用于新建、刷新 设置列表的数据
     *
     * @param list 新的解析数据列表
     */
    public void setList(ArrayList<SchoolArticleBean> list) {
        mArticleItemList.clear();
        // The caller's list is kept by reference, so the caller's later changes to it show up
        // after the next notify.
        mArticleItemList = list;
        notifyDataSetChanged();
    }

    /**
     * 获取列表的数据
     *
     * @return 数据列表
     */
    public ArrayList<SchoolArticleBean> getList() {
        return mArticleItemList;
    }

    /**
     * 追加列表的数据
     *
     * @param list 新增的解析数据列表
     */
    public void append(ArrayList<SchoolArticleBean> list) {
        // Appends to whatever list is held, which after setList is the caller's own list object.
        mArticleItemList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //inflate新的视图
        View itemView = inflate(parent, R.layout.item_lv_article_list);
        RecyclerSchoolArticleListAdapter.ArticleItem mViewHolder = new RecyclerSchoolArticleListAdapter.ArticleItem(itemView);
        // One listener instance serves all rows; onClick tells them apart by the tag set in
        // onBindArticleItemHolder.
        itemView.setOnClickListener(this);
        return mViewHolder;
    }

    /**
     * inflate itemView
     */
    private View inflate(ViewGroup parent, int resId) {
        // attachToRoot false lets RecyclerView add the row itself while the parent's layout params
        // still apply.
        return LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only ArticleItem holders.
        onBindArticleItemHolder((RecyclerSchoolArticleListAdapter.ArticleItem) holder, position);

    }

    @Override
    public int getItemCount() {
        return mArticleItemList.size();
    }

    /**
     * 绑定文章条目
     *
     * @param holder
     * @param position
     */
    private void onBindArticleItemHolder(RecyclerSchoolArticleListAdapter.ArticleItem holder, int position) {

        SchoolArticleBean itemData = mArticleItemList.get(position);

        Resources res = holder.itemView.getResources();
        // Pixel sizes from dimension resources, passed to Picasso's resize so each thumbnail is
        // decoded at row size.
        int width = res.getDimensionPixelOffset(R.dimen.item_image_size_width_80);
        int height = res.getDimensionPixelOffset(R.dimen.item_image_size_height_60);
        String headerImage = itemData.getHeaderImage();
        // Picasso rejects an empty path string but accepts null and shows the placeholder, so
        // empty URLs are mapped to null.
        Picasso.with(holder.itemView.getContext()).load(TextUtils.isEmpty(headerImage) ? null : headerImage)
                .placeholder(R.drawable.default_pic).error(R.drawable.default_pic)
                .resize(width,height).into(holder.ivImage);
        holder.tvTime.setText(itemData.getModifyTime());
        holder.tvTitle.setText(itemData.getTitle());
        // The tag is the position at bind time; each notifyDataSetChanged rebinds rows, so the
        // tags follow the current list.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag set during binding; a click does nothing when no listener is
            // set.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    /**
     * 设置RecyclerItemClickListener
     *
     * @param mOnItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Receives the clicked row view and its bound position.
     */
    public static interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * 文章条目
     */
    public static class ArticleItem extends RecyclerView.ViewHolder {

        TextView tvTitle, tvTime;
        ImageView ivImage;

        public ArticleItem(View itemView) {
            super(itemView);

           // Views are looked up once per holder and reused on every rebind.
           tvTitle= (TextView) itemView.findViewById(R.id.txt_title);
            tvTime= (TextView) itemView.findViewById(R.id.txt_time);
            ivImage= (ImageView) itemView.findViewById(R.id.img_article_item);

        }
    }
}
