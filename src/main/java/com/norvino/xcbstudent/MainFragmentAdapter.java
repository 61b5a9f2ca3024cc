/*
 * Gives the fragment navigator one fragment and one tag per tab, with the tab count taken from
 * TAGS.
 */
package com.norvino.xcbstudent;

import androidx.fragment.app.Fragment;

import com.aspsine.fragmentnavigator.FragmentNavigatorAdapter;
import com.norvino.xcbstudent.mvp.view.article.TabArticleListFragment;
import com.norvino.xcbstudent.mvp.view.bookcar.TabBookCarFragment;
import com.norvino.xcbstudent.mvp.view.memain.TabMeFragment;
import com.norvino.xcbstudent.mvp.view.simulate.SimulateExamMainFragment;

/**
 * The four tabs of MainTabActivity, in MainActivity's order: exam, booking, articles, me.
 */
public class MainFragmentAdapter implements FragmentNavigatorAdapter {

    /**
     * Entry i tags the fragment at position i, and getCount is this array's length, so a new tab
     * needs both a tag here and a case below.
     */
    private static final String[] TAGS = {"exam", "order_car", "tabloid", "me"};

    @Override
    public Fragment onCreateFragment(int position) {
        switch (position) {
            case MainActivity.ORDER_CAR:
                return TabBookCarFragment.instantiation(position);
            case MainActivity.DRIVING_TABLOID:
                return TabArticleListFragment.instantiation(position);
            case MainActivity.USER_INFO:
                return TabMeFragment.instantiation(position);
            // Any position not matched above builds the exam fragment, which is passed
            // MainActivity.SIMULATION_TEST rather than the position.
            default:
                return SimulateExamMainFragment.instantiation(MainActivity.SIMULATION_TEST);
        }
    }

    @Override
    public String getTag(int position) {
        // A position past the array's end throws ArrayIndexOutOfBoundsException.
        return TAGS[position];
    }

    @Override
    public int getCount() {
        return TAGS.length;
    }
}
