/*
 * Consent dialog. It shows the terms text, in which the two bracketed titles are clickable links
 * that open XyDetailActivity with a page url. The agree and refuse buttons call yesClick and
 * noClick, which do nothing here, so callers subclass them as LaunchActivity does. showDialog
 * builds the view, attaches the spans and buttons, sizes the window to four fifths of the screen
 * width, and shows it.
 */
package com.norvino.xcbstudent;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvino.xcbstudent.ui.activity.XyDetailActivity;

public class XyDialog extends Dialog {
    public XyDialog(@NonNull Context context) {
        super(context);
        // Called in the constructor because the window feature must be requested before showDialog
        // sets the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void showDialog(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_xy,null,false);
        TextView content = view.findViewById(R.id.content);
        View noView = view.findViewById(R.id.noView);
        View yesView = view.findViewById(R.id.yesView);

        SpannableString ss = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供约车、资讯等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");

        // Both links share the same styling: link color and no underline.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#129aee"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), XyDetailActivity.class);
                intent.putExtra("url","http://system.example/static/app/XCBStudent/protect.html");
                getContext().startActivity(intent);
            }
        };
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#129aee"));
            }

            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), XyDetailActivity.class);
                intent.putExtra("url","http://system.example/static/app/XCBStudent/potocol.html");
                getContext().startActivity(intent);
            }
        };


        // Each span covers the text from the title's indexOf to indexOf plus its length, 6
        // characters for "《服务协议》". The earlier mentions use “” quotes, so indexOf finds the
        // bracketed title.
        ss.setSpan(clickableSpan1, ss.toString().indexOf("《服务协议》"), ss.toString().indexOf("《服务协议》") + "《服务协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(clickableSpan3, ss.toString().indexOf("《隐私政策》"), ss.toString().indexOf("《隐私政策》") + "《隐私政策》".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


        content.setText(ss);
        // LinkMovementMethod is needed for ClickableSpan.onClick to fire, and the transparent
        // highlight hides the press background.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(Color.TRANSPARENT);


        noView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noClick();
            }
        });

        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yesClick();
            }
        });

        getWindow().setContentView(view);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        display.getMetrics(dm);
        int width = dm.widthPixels;


        // Multiplying before dividing keeps integer precision: a width of 1080 px gives 864 px.
        getWindow().setLayout(width*4/5, WindowManager.LayoutParams.WRAP_CONTENT);



        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));

        show();
    }

    /**
     * Hooks for subclasses. They do not dismiss the dialog, so overrides call cancel themselves.
     */
    public void yesClick(){}
    public void noClick(){}
}
