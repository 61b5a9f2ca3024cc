/*
 * Pager of banner images built from at most the first five DiscoverBeans. The constructor creates
 * every image view once in fillViewList. Clicking one opens DiscoverDetailActivity with that
 * view's bean. instantiateItem hands out these prebuilt views, detaching each one from any earlier
 * parent. destroyItem does nothing, so the views stay held in viewlist for the adapter's lifetime.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.activity.discovery.DiscoverDetailActivity;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;

import java.util.ArrayList;

public class ActivityImageAdapter extends PagerAdapter {

    private ArrayList<DiscoverBean> mDiscoverBeans;
    private Context mContext;
    /**
     * The page count: 0 for a null list, otherwise the list size capped at 5. For example, 8 beans
     * give 5 pages showing beans 0 to 4.
     */
    private int mCount = 0;
    private ArrayList<RemoteImageView> viewlist;

    public ActivityImageAdapter(Context mContext,ArrayList<DiscoverBean> mDiscoverBeans) {
        this.mContext = mContext;
        viewlist = new ArrayList<RemoteImageView>();
        this.mDiscoverBeans = mDiscoverBeans;
        if (mDiscoverBeans != null){
            mCount = mDiscoverBeans.size();
            if(mCount>5){
                mCount=5;
            }
        }
        fillViewList();
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object){}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The modulo maps a position onto viewlist. Because getCount equals viewlist's size,
        // positions 0 to mCount-1 map to themselves. The next lines fold a negative remainder back
        // into range.
        int realPosition = position % viewlist.size();
        if (realPosition < 0) {
            realPosition += viewlist.size();
        }
        ImageView iv = viewlist.get(realPosition);
        ViewParent vp = iv.getParent();
        // A view can have only one parent. If the view is still attached elsewhere, it must be
        // removed first, or container.addView throws an IllegalStateException.
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(iv);
        }
        container.addView(iv);
        return iv;
    }

    private void fillViewList() {
        viewlist.clear();
        for (int i = 0; i < mCount; i++) {
            RemoteImageView iv = new RemoteImageView(mContext);
            // Declared final so that each click listener captures its own bean.
            final DiscoverBean discoverBean = mDiscoverBeans.get(i);
            iv.setDefaultImage(R.drawable.default_pic);
            iv.setImageUrl(discoverBean.getImgurl());
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    jumpAdUrl(discoverBean);
                }
            });
            viewlist.add(iv);
        }
    }

    /**
     * 活动详情页面
     */
    private void jumpAdUrl(DiscoverBean discoverBean) {
        Intent intent = new Intent(mContext, DiscoverDetailActivity.class);
        // The bean is passed under the key "discoverBean", which the detail screen has to read
        // with the same key.
        intent.putExtra("discoverBean",discoverBean);
        mContext.startActivity(intent);
    }
}
