package com.norvino.xcbstudent.util;

import android.widget.HorizontalScrollView;

import java.lang.reflect.Field;

/**
 * 界面效果工具类
 */
public class UITools {

    /**
     * 让横向滚动控件在两端可以多拖出 padding 像素，松手后弹回（弹性效果）
     */
    public static void elasticPadding(HorizontalScrollView scrollView, int padding) {
        try {
            Field overscroll = HorizontalScrollView.class.getDeclaredField("mOverscrollDistance");
            overscroll.setAccessible(true);
            overscroll.setInt(scrollView, padding);
            Field overfling = HorizontalScrollView.class.getDeclaredField("mOverflingDistance");
            overfling.setAccessible(true);
            overfling.setInt(scrollView, padding);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            LogUtil.d("UITools", "elastic scroll not supported: " + e);
        }
    }
}
