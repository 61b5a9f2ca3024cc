package com.norvino.xcbstudent.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;

/**
 * 屏幕中间带图标的提示：获得积分、获得勋章等
 */
public class ToastStyle {

    /**
     * 获得积分，积分取整显示，如 2.7 显示为 "积分 + 2"
     */
    public static void showBonus(Context context, double point) {
        show(context, createItem(context, R.drawable.bonus_icon, "积分 + " + (int) point));
    }

    /**
     * 获得勋章
     */
    public static void showMedal(Context context, String medalName) {
        show(context, createItem(context, R.drawable.medal_on, medalName));
    }

    /**
     * 只有文字
     */
    public static void showText(Context context, String text) {
        show(context, createItem(context, 0, text));
    }

    /**
     * 一行提示：图标（imgRes 为 0 时没有）和白色文字
     */
    static View createItem(Context context, int imgRes, String text) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.HORIZONTAL);
        item.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dpToPxInt(context, 6);
        item.setPadding(padding, padding, padding, padding);
        if (imgRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(imgRes);
            int size = ScreenUtils.dpToPxInt(context, 30);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.rightMargin = padding;
            item.addView(icon, lp);
        }
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        item.addView(textView);
        return item;
    }

    /**
     * 把内容放在半透明黑色圆角底板上，居中显示
     */
    static void show(final Context context, final View content) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 上传线程（UploadJobManager 发布动态）得到的积分也在主线程提示
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(context, content);
                }
            });
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(ScreenUtils.dpToPx(context, 8));
        int padding = ScreenUtils.dpToPxInt(context, 10);
        content.setPadding(padding, padding, padding, padding);
        content.setBackground(background);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(content);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
