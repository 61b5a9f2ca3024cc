/*
 * Introduction pager for first-time users: three pages, each a PlaceholderFragment that gets its
 * index in the "EXTRA_POSITION" argument. Before Android 6.0 it first clears the files in the
 * SD-card save directory. A scroll-state listener keeps misScrolled up to date, and finish plays a
 * fade transition.
 */
package com.norvino.xcbstudent;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.common.DataClearManager;
import com.norvino.xcbstudent.ui.fragment.PlaceholderFragment;
import com.norvino.xcbstudent.util.DiskUtil;

/**
 * 引导界面
 */
public class IntroductionActivity extends BaseFragmentActivity {
    private ViewPager mIntroductionViewPager;
    /**
     * Reset when a drag starts; set again when the pager settles or goes idle.
     */
    private boolean misScrolled = false; // 是否已经开始滑动。

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduction);

        // Clears files only on versions below Android 6.0 (API 23).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            DataClearManager.cleanFilesByDirectory(DiskUtil.SaveDir.getSDCARD());
        }

        initViewPager();
    }

    private void initViewPager() {
        mIntroductionViewPager = (ViewPager) findViewById(R.id.introduction_ViewPager);
        IntroductionAdapter introductionAdapter = new IntroductionAdapter(getSupportFragmentManager());
        mIntroductionViewPager.setAdapter(introductionAdapter);
        mIntroductionViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            // The raw values are ViewPager's scroll states: 1 dragging, 2 settling, 0 idle.
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case 2:
                        misScrolled = true;
                        break;
                    case 1:
                        // 开始拖动
                        misScrolled = false;
                        break;
                    case 0:
                        // 如果滑动到最后一个

                        if (mIntroductionViewPager.getCurrentItem() == mIntroductionViewPager
                                .getAdapter().getCount() - 1 && !misScrolled) {
                        }
                        misScrolled = true;
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * viewpager适配器
     */
    private class IntroductionAdapter extends FragmentStatePagerAdapter {

        /**
         * FragmentStatePagerAdapter may destroy pages that are off screen and rebuild them through
         * getItem. The position travels in the fragment arguments, which survive that rebuild.
         */
        public IntroductionAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // 往fragment中传递position参数
            Bundle data = new Bundle();
            data.putInt("EXTRA_POSITION", position);
            PlaceholderFragment fragment = new PlaceholderFragment();
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public int getCount() {
            // Fixed at three pages, so getItem is called only with positions 0 to 2.
            return 3;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit animation.
        overridePendingTransition(R.anim.fading_in, R.anim.fading_out);
    }
}
