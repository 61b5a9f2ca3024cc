/*
 * Tab host: FragmentNavigator puts the fragments from MainFragmentAdapter into the
 * content_activity container. The navigator's onCreate restores the saved position before the
 * layout is set, and showFragment comes only after setContentView so the container exists.
 * onSaveInstanceState stores the position for that restore.
 */
package com.norvino.xcbstudent;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.aspsine.fragmentnavigator.FragmentNavigator;

public class MainTabActivity extends AppCompatActivity {
    private static final int DEFAULT_POSITION = 0;

    private FragmentNavigator mFragmentNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mFragmentNavigator = new FragmentNavigator(getSupportFragmentManager(), new MainFragmentAdapter(), R.id.content_activity);
        mFragmentNavigator.setDefaultPosition(DEFAULT_POSITION); // 设置默认页面，默认是0
        mFragmentNavigator.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        mFragmentNavigator.showFragment(mFragmentNavigator.getCurrentPosition());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the navigator's current position so onCreate can show the same tab after
        // recreation.
        mFragmentNavigator.onSaveInstanceState(outState); // just call， but not overide
    }
}
