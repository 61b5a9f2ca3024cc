/*
 * Builds, in code, a vertical screen with a toolbar, a tab strip and a pager, and lets a subclass
 * supply the page titles and page fragments. onCreateView reads getTitles() once. The adapter asks
 * getFragment(position) for each page and uses that titles array for both the page count and the
 * tab labels, so the two must agree in length and order. setCurrentIndex only changes the page
 * after the view has been created.
 */
package com.norvino.xcbstudent.mvp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Toolbar, tabs and a pager of child fragments: tab i is titled getTitles()[i] and shows
 * getFragment(i).
 */
public abstract class BaseNavPagerFragment extends BaseToolbarFragment
{
    private ViewPager mViewPager;

    protected abstract Fragment getFragment(int position);

    protected abstract String[] getTitles();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        // The toolbar starts hidden and is stored in the inherited mToolbar, so the title and
        // back-arrow helpers of BaseToolbarFragment have a view to act on and can make it visible.
        mToolbar = new Toolbar(getActivity());
        mToolbar.setVisibility(View.GONE);
        root.addView(mToolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TabLayout tabLayout = new TabLayout(getActivity());
        root.addView(tabLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mViewPager = new ViewPager(getActivity());
        // A ViewPager backed by a fragment adapter needs a view id to host its pages;
        // generateViewId supplies one that does not collide with other generated ids.
        mViewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 makes the pager fill whatever height the toolbar and tabs
        // leave.
        root.addView(mViewPager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        // The array is captured once, so for example three titles give three pages even if
        // getTitles later returns something else.
        final String[] titles = getTitles();
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager())
        {
            @Override
            public Fragment getItem(int position)
            {
                return getFragment(position);
            }

            @Override
            public int getCount()
            {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(mViewPager);
        return root;
    }

    /**
     * Shows the page (and tab) at this index.
     */
    protected void setCurrentIndex(int index)
    {
        // The field is null until onCreateView runs, so an earlier call does nothing.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(index);
        }
    }
}
