/*
 * Stands in for a real page by showing a single centred line of fixed text.
 */
package com.norvino.xcbstudent.mvp.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 暂时是空白页面
 */
public class BaseNavigationFragment extends BaseToolbarFragment
{

    public static final String NAVIGATION_FRAGMENT_TITLE = "navigation_fragment_title";

    /**
     * Does not call the base class version; it builds a TextView from the host activity in code
     * and returns it as the whole view, so no layout resource is inflated.
     */
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        TextView textView = new TextView(getActivity());
        textView.setText("Not developed yet. Support latter...");
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

}
