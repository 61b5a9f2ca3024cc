/*
 * Builds a horizontal strip of equal-width tabs, one per adapter page, and keeps it in step with a
 * ViewPager. setViewPager must come first: notifyDataSetChanged reads mViewPager's adapter, and
 * setViewPager registers this view as the pager's page-change listener. The pager's callbacks then
 * arrive here, move the selected tab and are forwarded to mListener. Each tab is a FrameLayout
 * whose child 0 is the title and child 1 the badge, and toggleBadgeButton relies on that order.
 */
package com.norvino.viewindicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One tab per page of the ViewPager, titled with the adapter's page titles. A tab click selects
 * its page; the tab of the selected page is marked selected. Each tab has a red dot badge that
 * toggleBadgeButton shows or hides. Page changes are passed on to the listener set with
 * setOnPageChangeListener.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Holds one FrameLayout tab per page in page order, so child index i is page i.
     */
    private final LinearLayout mTabLayout;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches mTabLayout to at least this view's width, which the zero-width, weight-1 tabs
        // then split evenly.
        setFillViewport(true);
        mTabLayout = new LinearLayout(context);
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager view) {
        // Attaching the same pager again does nothing, so the tabs are not rebuilt.
        if (mViewPager == view) {
            return;
        }
        // Unhooks the previous pager so its page changes no longer reach this view.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        // The adapter is required because notifyDataSetChanged reads its count and titles.
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the adapter's page titles. */
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // Density is truncated to an int, so 1.5 gives 1 and 2.75 gives 2; the 12 * dp padding is
        // then 12 or 24 pixels.
        int dp = (int) getResources().getDisplayMetrics().density;
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView text = new TextView(getContext());
            // A null title gives a tab with empty text.
            text.setText(title == null ? "" : title);
            text.setGravity(Gravity.CENTER);
            text.setPadding(12 * dp, 0, 12 * dp, 0);
            // The first state set that matches wins: selected tabs get the darker colour, and the
            // empty set matches everything else. setSelected on the FrameLayout tab is passed down
            // to this TextView.
            text.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{0xFF333333, 0xFF999999}));
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            View badge = new View(getContext());
            badge.setBackground(dot);
            // The badge starts hidden; an oval in an 8dp square draws a circle, inset 8dp from the
            // tab's top-right corner.
            badge.setVisibility(GONE);
            FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(8 * dp, 8 * dp,
                    Gravity.TOP | Gravity.RIGHT);
            badgeParams.setMargins(0, 8 * dp, 8 * dp, 0);

            FrameLayout tab = new FrameLayout(getContext());
            tab.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // Added after the text so it is child 1 and draws on top of it.
            tab.addView(badge, badgeParams);
            // The click only asks the pager to switch; the selected mark comes back through
            // onPageSelected.
            final int index = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index);
                }
            });
            mTabLayout.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // The new tabs start unselected, so the pager's current page is marked after each rebuild.
        setCurrentTab(mViewPager.getCurrentItem());
    }

    /** Shows (true) or hides the red dot on the tab at position. */
    public void toggleBadgeButton(boolean show, int position) {
        // Positions out of range are ignored, including any call made before tabs exist.
        if (position >= 0 && position < mTabLayout.getChildCount()) {
            ((ViewGroup) mTabLayout.getChildAt(position)).getChildAt(1).setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one listener is kept: a second call replaces the first, and null stops forwarding.
        mListener = listener;
    }

    private void setCurrentTab(int item) {
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            View tab = mTabLayout.getChildAt(i);
            tab.setSelected(i == item);
            if (i == item) {
                // Centres the tab: a tab at left 300 and width 100 in a 400-wide view gives 300 -
                // (400 - 100) / 2 = 150. The scroll view clamps values outside its scroll range.
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The selected tab changes only through this callback, whether the change came from a tab
        // click or a swipe.
        setCurrentTab(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }
}
