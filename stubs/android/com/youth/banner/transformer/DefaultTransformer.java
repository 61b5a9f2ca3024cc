/*
 * Stand-in for com.youth.banner.transformer.DefaultTransformer of banner 1.4.x (only the 2.x API
 * is served). Leaves pages untransformed: the plain ViewPager slide.
 */
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
    }
}
