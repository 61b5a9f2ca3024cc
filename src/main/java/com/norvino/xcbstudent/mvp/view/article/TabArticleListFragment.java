/*
 * Pager container for the article tabs. Each page is an ArticleListFragment created from its page
 * position, which that fragment turns into a category by adding one. There are six titles. When
 * the pager changes menu visibility, the page's root view is shown or hidden, so only the current
 * page stays visible.
 */
package com.norvino.xcbstudent.mvp.view.article;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.mvp.base.BaseNavPagerFragment;

public class TabArticleListFragment extends BaseNavPagerFragment {

    /**
     * Stores the given position under the key "position" for the base pager fragment to read.
     */
    public static BaseNavPagerFragment instantiation(int position) {
        TabArticleListFragment pagerFragment = new TabArticleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Before the view exists there is nothing to show or hide; only the menu state is passed
        // on.
        if (this.getView() != null) {
            this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected Fragment getFragment(int position) {
        // Position 0 becomes article type 1, position 5 becomes type 6.
        return ArticleListFragment.newInstance(position);
    }

    /**
     * ViewPagerFragment被创建
     *
     * @param view               视图
     * @param savedInstanceState 保存Bundle
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    @Override
    protected String[] getTitles() {
        // The array holds six titles, one per page.
        return new String[]{"科一", "科二", "科三", "科四","政策","趣闻"};
    }

}
