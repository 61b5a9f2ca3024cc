/*
 * Builds a simple alert dialog in code: a white vertical panel holding a grey message and a button
 * at the end edge. The button stays hidden until setPositiveButton gives it text and a listener.
 * The constructor shows the dialog at once, so the setters update a dialog that is already
 * visible. The button runs only the caller's listener; closing the dialog is left to dismiss.
 */
package com.norvino.xcbstudent.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 提示框：创建即显示，一段文字和一个按钮
 */
public class CustomDialog {

	private final AlertDialog mDialog;
	private final TextView mMessageView;
	private final Button mPositiveButton;

	public CustomDialog(Context context) {
		// 16 dp converted to pixels. The bottom padding and the button's top margin use half of
		// it.
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		layout.setPadding(padding, padding, padding, padding / 2);
		mMessageView = new TextView(context);
		mMessageView.setTextColor(Color.DKGRAY);
		mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		layout.addView(mMessageView);
		mPositiveButton = new Button(context);
		// GONE keeps the button from taking space until a button is set.
		mPositiveButton.setVisibility(View.GONE);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// END gravity places the wrap-content button at the end edge of the vertical layout.
		lp.gravity = Gravity.END;
		lp.topMargin = padding / 2;
		layout.addView(mPositiveButton, lp);

		mDialog = new AlertDialog.Builder(context).setView(layout).create();
		mDialog.show();
	}

	public void setMessage(String message) {
		mMessageView.setText(message);
	}

	public void setPositiveButton(String text, View.OnClickListener listener) {
		mPositiveButton.setText(text);
		mPositiveButton.setOnClickListener(listener);
		mPositiveButton.setVisibility(View.VISIBLE);
	}

	public void dismiss() {
		mDialog.dismiss();
	}
}
