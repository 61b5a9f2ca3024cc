package com.norvino.xcbstudent.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.norvino.xcbstudent.ui.bean.ToastBean;

import java.util.ArrayList;

/**
 * 同时获得多项奖励（积分和勋章）时，一个提示里逐行列出
 */
public class ToastPopup {

    public static void showToast(Context context, ArrayList<ToastBean> toastBeans) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (ToastBean bean : toastBeans) {
            list.addView(ToastStyle.createItem(context, bean.getImgRes(), bean.getText()));
        }
        ToastStyle.show(context, list);
    }
}
