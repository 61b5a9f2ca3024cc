/*
 * Backs the recommended-article list under an article. It holds a list of items that only grows,
 * inflates one row layout per item and binds each row's title, time and head image. The image is
 * loaded with Picasso and scaled to sizes taken from dimension resources. Row taps go to a
 * listener set by the owning screen, which receives the position and item.
 */
package com.norvino.xcbstudent.mvp.view.article;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ArticleDetailRecommandAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Never null, so getItemCount works before any data arrives.
     */
    private ArrayList<DrivingTabloidBean> mDatas = new ArrayList<>();
    private OnItemClickListener mListener;

    interface OnItemClickListener {
        void onItemClick(int position, DrivingTabloidBean data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Items are appended and never replaced, so a second call adds duplicates after the first
     * batch. ArrayList.addAll throws on a null list.
     */
    public void addDatas(ArrayList<DrivingTabloidBean> recommendList) {
        mDatas.addAll(recommendList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_article_list, parent, false);
        return new ArticleItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Captured as final so that the click handler reports the item bound at this moment.
        final DrivingTabloidBean data = mDatas.get(position);
        if (holder instanceof ArticleItemHolder) {
            // 按尺寸资源缩放图片
            Resources resources = holder.itemView.getResources();
            // The image is resized to the pixel sizes of these dimension resources, so rows keep a
            // fixed image size whatever the source size.
            int resizeX = resources.getDimensionPixelOffset(R.dimen.item_image_size_width_80);
            int resizeY = resources.getDimensionPixelOffset(R.dimen.item_image_size_height_60);

            String headimage = data.getHeadimage();
            Picasso.with(holder.itemView.getContext())
                    .load(TextUtils.isEmpty(headimage) ? null : headimage)
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic)
                    .resize(resizeX, resizeY)
                    .into(((ArticleItemHolder) holder).ivImage);
            ((ArticleItemHolder) holder).tvTime.setText(data.getModifytime());
            ((ArticleItemHolder) holder).tvTitle.setText(data.getTitle());
            holder.itemView.setTag(position);
            // Without a listener, rows are bound but get no click handler.
            if (null == mListener) {
                return;
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time.
                    mListener.onItemClick(position, data);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the layout again.
     */
    class ArticleItemHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvTime;

        public ArticleItemHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.txt_title);
            tvTime = (TextView) itemView.findViewById(R.id.txt_time);
            ivImage = (ImageView) itemView.findViewById(R.id.img_article_item);
        }
    }
}
