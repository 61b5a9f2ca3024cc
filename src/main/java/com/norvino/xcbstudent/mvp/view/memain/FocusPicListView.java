/*
 * Wraps a ConvenientBanner image carousel and a school-name label, inflated from one layout, into
 * a custom RelativeLayout. A caller passes a list of image strings to setFocusData. That method
 * sets up the banner pages with MySchoolFocusImagesHolderView holders, page indicators and this
 * view as page and item listener. It then shows or hides the widget depending on whether the list
 * has items. startTurning and stopTurning start and stop automatic page switching every three
 * seconds, so a host calls them as it becomes visible and hidden.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.model.memain.bean.MySchoolFocusImagesHolderView;

import java.util.ArrayList;

public class FocusPicListView extends RelativeLayout implements ViewPager.OnPageChangeListener, OnItemClickListener {

    private ConvenientBanner mBanner;
    private RelativeLayout mContainer;
    private TextView mSchoolName;

    public FocusPicListView(Context context) {
        super(context);
        init(context);
    }

    public FocusPicListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusPicListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true returns the root, so mContainer is this
        // FocusPicListView itself and hiding it hides the name label as well as the banner.
        mContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.focus_pic_list_bar, this, true);
        mBanner = (ConvenientBanner) mContainer.findViewById(R.id.school_focus_pic_list);
        mSchoolName = (TextView) mContainer.findViewById(R.id.school_detail_name);
    }

    public void setSchoolName(String schoolName) {
        // A null or empty name leaves whatever text the label already shows.
        if (!TextUtils.isEmpty(schoolName)) {
            mSchoolName.setText(schoolName);
        }
    }

    /**
     * 设置自动切换时间
     *
     * @param time 秒
     */
    private void setSwithTime(int time) {
        if (mBanner != null) {
            // Converts seconds to the milliseconds startTurning expects; for example 3 becomes
            // 3000.
            mBanner.startTurning(time * 1000);
        }
    }

    public void setFocusData(ArrayList<String> data) {
        initFocusPicView(data);
        // This runs even when data is null, because initFocusPicView returns early without
        // throwing.
        mBanner.setOnPageChangeListener(this);
    }


    public void startTurning() {
        setSwithTime(3);
    }

    public void stopTurning() {
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    private void initFocusPicView(ArrayList<String> data) {
        // A null list leaves the current pages and visibility untouched, while an empty list hides
        // the widget below.
        if (data == null) return;
        // Setting data also restarts the three-second rotation, separately from startTurning.
        setSwithTime(3);
        if (data.size() > 0) {
            mBanner.setPages(new CBViewHolderCreator<MySchoolFocusImagesHolderView>() {
                @Override
                public MySchoolFocusImagesHolderView createHolder() {
                    return new MySchoolFocusImagesHolderView();
                }
            }, data)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    .setOnItemClickListener(this);
            showFocusView();
        } else {
            // Because mContainer is this view, an empty list hides the school name together with
            // the banner.
            hideFocusView();
        }
    }

    private void hideFocusView() {
        mContainer.setVisibility(GONE);
        mBanner.setVisibility(GONE);
    }

    private boolean getVisible() {
        // Visibility is judged from the container, which is this whole view.
        return mContainer.getVisibility() == VISIBLE;
    }

    private void showFocusView() {
        mContainer.setVisibility(VISIBLE);
        mBanner.setVisibility(VISIBLE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int position) {

    }
}
