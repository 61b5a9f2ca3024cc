package com.norvino.xcbstudent.util;

import android.content.Context;

/**
 * 按名字查资源id
 */
public class Res {

    private static Context mContext;

    public static void init(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * 控件id，如 getWidgetID("txt_count") 得 R.id.txt_count；没有时为 0
     */
    public static int getWidgetID(String name) {
        return mContext.getResources().getIdentifier(name, "id", mContext.getPackageName());
    }
}
