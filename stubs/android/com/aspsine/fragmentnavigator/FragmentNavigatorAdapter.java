/*
 * Stand-in for com.aspsine.fragmentnavigator.FragmentNavigatorAdapter of FragmentNavigator
 * (not served by any registry). Says how many tabs there are and makes each tab's fragment and tag.
 */
package com.aspsine.fragmentnavigator;

import androidx.fragment.app.Fragment;

public interface FragmentNavigatorAdapter {

    Fragment onCreateFragment(int position);

    String getTag(int position);

    int getCount();
}
