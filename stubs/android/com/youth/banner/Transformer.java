/*
 * Stand-in for com.youth.banner.Transformer of banner 1.4.x (only the 2.x API is served). Names
 * the page animations Banner.setBannerAnimation accepts.
 */
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
