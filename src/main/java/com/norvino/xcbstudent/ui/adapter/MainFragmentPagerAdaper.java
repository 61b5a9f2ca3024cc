/*
 * Keeps a reference to the fragment the pager reports as its primary item, so callers can reach
 * the page now shown.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class MainFragmentPagerAdaper extends FragmentStatePagerAdapter {

	private Fragment mCurrentFragment;

	public MainFragmentPagerAdaper(FragmentManager fm) {
		super(fm);

	}

	@Override
	public int getCount() {

		return 0;
	}

	@Override
	public Fragment getItem(int position) {

		return null;
	}

	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		// Recorded before delegating, so getCurrentFragment reflects the latest primary item.
		mCurrentFragment = (Fragment) object;
		super.setPrimaryItem(container, position, object);
	}

	/**
	 * Get the current fragment
	 */
	public Fragment getCurrentFragment() {
		// Null until setPrimaryItem has run.
		return mCurrentFragment;
	}

}
