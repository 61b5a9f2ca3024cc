/*
 * Hosts a four-page pager of booking records, built on BaseNavPagerFragment, and opens it on a
 * chosen page. newInstance stores the starting page under LIST_ITEM_INDEX. onCreateView reads that
 * value before the base class builds the view. onViewCreated hands the value to setCurrentIndex
 * after the base setup, then sets the toolbar. getFragment and getTitles must list the pages in
 * the same order.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.mvp.base.BaseNavPagerFragment;

public class BookRecordListFragment extends BaseNavPagerFragment {
    /**
     * Argument key for the starting page index. newInstance writes it and onCreateView reads it.
     */
    public static final String LIST_ITEM_INDEX = "index";
    /**
     * Argument key under which each child page stores its own position, as PracticeDrivingFragment
     * does.
     */
    public static final String BOOK_TYPE = "record_list_for_book_type";

    private int mCurrentIndex;

    /**
     * The type value is stored as the starting page index. For example, 2 opens the third page.
     */
    public static BookRecordListFragment newInstance(int type) {
        BookRecordListFragment fragment = new BookRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(LIST_ITEM_INDEX, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires arguments set by newInstance, or getArguments() returns null here. The value is
        // read before super so it is ready when onViewCreated runs.
        mCurrentIndex = getArguments().getInt(LIST_ITEM_INDEX);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCurrentIndex(mCurrentIndex);

        setToolbarTitle("约车记录");
        setToolBarNavigation();
    }

    @Override
    protected Fragment getFragment(int position) {
        // Each child gets its own position as an argument. Any position outside 0–3 falls back to
        // the booked list.
        switch (position) {
            case 0:
                return BookRecordListForBookFragment.newInstance(position);
            case 1:
                return WaitingForCarFragment.newInstance(position);
            case 2:
                return PracticeDrivingFragment.newInstance(position);
            case 3:
                return PracticeFinishFragment.newInstance(position);
            default:
                return BookRecordListForBookFragment.newInstance(position);
        }
    }

    @Override
    protected String[] getTitles() {
        // Four titles, one for each case in getFragment, in the same order.
        return new String[]{
                "已预约", "待练车", "练车中", "已完成"
        };
    }
}
