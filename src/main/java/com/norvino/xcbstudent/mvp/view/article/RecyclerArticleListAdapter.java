/*
 * Backs the article list with a single list of ArticleItemBean rows, where type 0 is an article
 * and any other type is an ad slot. The fragment replaces the list with setList on refresh,
 * extends it with append on load-more and reads rows through getList to resolve clicks. Article
 * rows store their position as the view tag, so one shared click handler can report it. An ad slot
 * without an ad fetches one on its first bind, reports impressions and caches the first ad on the
 * bean so later binds reuse it. Its close button removes the slot.
 */
package com.norvino.xcbstudent.mvp.view.article;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleItemBean;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 1.setList;
 * 2.append;
 * 3.getList;
 */
public class RecyclerArticleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener{
    /**
     * Rows in display order. Binding, clicks and ad-slot removal all index into this list.
     */
    private ArrayList<ArticleItemBean> mArticleItemList;
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Used for Picasso loads, ad requests and the ad jump page.
     */
    Context context;

    public RecyclerArticleListAdapter(Context context) {
        this.context=context;
        mArticleItemList = new ArrayList<>();
    }

    /**
     * The adapter keeps the caller's list object itself, so later changes the caller makes to that
     * list show up here.
     */
    public void setList(ArrayList<ArticleItemBean> articleList) {
        mArticleItemList.clear();
        mArticleItemList = articleList;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. The fragment uses it to map a clicked position to its
     * bean.
     */
    public ArrayList<ArticleItemBean> getList() {
        return mArticleItemList;
    }

    /**
     * Grows the current list in place and redraws every row.
     */
    public void append(ArrayList<ArticleItemBean> articleList) {
        mArticleItemList.addAll(articleList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // A position beyond the list falls back to the default type 0, which is the article
        // layout.
        if (mArticleItemList != null && mArticleItemList.size() > position) {
            return mArticleItemList.get(position).getType();
        }
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the article layout and the shared click listener. Every other value
        // gets the ad layout, whose clicks are wired per bind.
        if (viewType==0){
            View view = inflate(parent, R.layout.item_lv_article_list);
            ArticleItem mHolder = new ArticleItem(view);
                  view.setOnClickListener(this);
            return mHolder;
        }else{
            View view = inflate(parent, R.layout.item_lv_driving_ad);
            return new ArticleAdItem(view);

        }
    }

    private View inflate(ViewGroup parent,int id){
        return LayoutInflater.from(parent.getContext())
                .inflate(id, parent, false);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindArticleItemHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mArticleItemList.size();
    }

    private void onBindArticleItemHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's type is checked instead of the bean's type; both come from getItemViewType,
        // so the cast below matches the layout that was inflated.
        if (holder.getItemViewType()==0){
            ArticleItem mHolder = (ArticleItem) holder;
            final ArticleItemBean mArticleItemBean = mArticleItemList.get(position);
            Resources res = mHolder.itemView.getResources();
            int width = res.getDimensionPixelOffset(R.dimen.item_image_size_width_80);
            int height = res.getDimensionPixelOffset(R.dimen.item_image_size_height_60);
            String headimage = mArticleItemBean.getHeadimage();
            // An empty URL is passed as null so Picasso shows the placeholder instead of rejecting
            // an empty path. The image is resized to the 80×60 item dimensions.
            Picasso.with(context)
                    .load(TextUtils.isEmpty(headimage) ? null : headimage)
                    .placeholder(R.drawable.default_pic)
                    .error(R.drawable.default_pic)
                    .resize(width, height)
                    .into(mHolder.ivImage);
            mHolder.tvTime.setText(mArticleItemBean.getModifyTime());
            mHolder.tvTitle.setText(mArticleItemBean.getTitle());
            // The click handler reads this tag as the row's position, so it must be reset on every
            // bind.
            mHolder.itemView.setTag(position);
        }else{
            final ArticleAdItem mHolder = (ArticleAdItem) holder;
            final ArticleItemBean bean = mArticleItemList.get(position);
            // No ad has been cached on this slot yet: the row stays hidden until the "newsflow" ad
            // request answers. If the request fails, the row stays hidden.
            if(bean.getBean() == null){
                mHolder.root.setVisibility(View.GONE);
                CommRequestManager.getInstance().sendGetOpenAdsRequest(context,new UIDataListener<AdsVersionBean>() {
                    @Override
                    public void onDataChanged(AdsVersionBean adsVersionBean) {
                        if(adsVersionBean != null){
                            final ArrayList<AdVersionItemBean> adlist = adsVersionBean.getAdlist();
                            if(adlist != null && adlist.size() > 0){
                                // Impression trackers of every returned ad are fired, not only the
                                // one shown. Each URL has its click-id marker replaced with that
                                // ad's id.
                                for (AdVersionItemBean adItem:adlist){
                                    if(adItem.getImptrackers()!=null&&adItem.getImptrackers().size()>0){
                                        for (String url:adItem.getImptrackers()){
                                            String m_Url=url.replace("__CLICK_ID__", ""+adItem.getAdid());
                                            CommRequestManager.getInstance().uploadGet(context, m_Url);
                                        }
                                    }
                                }
                                mHolder.root.setVisibility(View.VISIBLE);
                                // Caching the first ad on the bean sends later binds of this row
                                // to the else branch, so no second request is made.
                                bean.setBean(adlist.get(0));
                                mHolder.img_close_layout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        int index = mArticleItemList.indexOf(bean);
                                        mArticleItemList.remove(bean);
                                        notifyItemRemoved(index);
                                        // Rows below are bound again, so their position tags match the list.
                                        notifyItemRangeChanged(index, mArticleItemList.size() - index);
                                    }
                                });
                                // A tap first fires the ad's click trackers, with the same id
                                // replacement, and then opens the ad page.
                                mHolder.root.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if(bean.getBean().getClicktrackers()!=null&&bean.getBean().getClicktrackers().size()>0){
                                            for (String url:bean.getBean().getClicktrackers()){
                                                String m_Url=url.replace("__CLICK_ID__", ""+bean.getBean().getAdid());
                                                CommRequestManager.getInstance().uploadGet(context, m_Url);
                                            }
                                        }
                                        ControlJumpPage.jumpAdsPage(context,bean.getBean());
                                    }
                                });
                                mHolder.tv_news_title.setText(bean.getBean().getAdname());
                                Picasso.with(context).load(bean.getBean().getSourceurl()).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(mHolder.iv_desc);
                            }
                        }
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {

                    }
                },"newsflow");
            }else{
                // Same wiring as after a fresh ad request, but using the ad already cached on the
                // bean.
                mHolder.root.setVisibility(View.VISIBLE);
                mHolder.img_close_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int index = mArticleItemList.indexOf(bean);
                        mArticleItemList.remove(bean);
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index, mArticleItemList.size() - index);
                    }
                });
                mHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(bean.getBean().getClicktrackers()!=null&&bean.getBean().getClicktrackers().size()>0){
                            for (String url:bean.getBean().getClicktrackers()){
                                String m_Url=url.replace("__CLICK_ID__", ""+bean.getBean().getAdid());
                                CommRequestManager.getInstance().uploadGet(context, m_Url);
                            }
                        }
                        ControlJumpPage.jumpAdsPage(context,bean.getBean());
                    }
                });
                mHolder.tv_news_title.setText(bean.getBean().getAdname());
                Picasso.with(context).load(bean.getBean().getSourceurl()).placeholder(R.drawable.default_pic).error(R.drawable.default_pic).into(mHolder.iv_desc);
            }
        }
    }

    /**
     * Holds the title, time and thumbnail views of an article row.
     */
    public static class ArticleItem extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        ImageView ivImage;

        public ArticleItem(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.txt_title);
            tvTime = (TextView) itemView.findViewById(R.id.txt_time);
            ivImage = (ImageView) itemView.findViewById(R.id.img_article_item);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped while no listener is set.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view,(int)view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    /**
     * Receives the clicked row view and its position in the adapter's list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds an ad row's views. root is hidden while the ad is loading, and img_close_layout
     * removes the slot.
     */
    public static class ArticleAdItem extends RecyclerView.ViewHolder {
        TextView tv_news_title;
        View root;
        ImageView iv_desc;
        View img_close_layout;
        public ArticleAdItem(View itemView) {
            super(itemView);
            tv_news_title = (TextView) itemView.findViewById(R.id.tv_news_title);
            root = itemView.findViewById(R.id.root);
            img_close_layout = itemView.findViewById(R.id.img_close_layout);
            iv_desc = (ImageView) itemView.findViewById(R.id.iv_desc);
        }
    }
}
