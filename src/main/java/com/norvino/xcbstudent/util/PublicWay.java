package com.norvino.xcbstudent.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图发布流程中打开的界面，流程结束时一起关闭
 */
public class PublicWay {

    public static List<Activity> activityList = new ArrayList<Activity>();
}
