package com.norvino.xcbstudent.mvp.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;

/**
 * Fragment with its own toolbar (mToolbar, set by the subclass that builds the view). The toolbar
 * stays hidden until a title is set.
 */
public class BaseToolbarFragment extends BaseFragment
{
    protected Toolbar mToolbar;

    protected void setToolbarTitle(String title)
    {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
            mToolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the back arrow; it closes the hosting activity.
     */
    protected void setToolBarNavigation()
    {
        if (mToolbar != null) {
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
    }
}
