/*
 * Builds and shows a title-less dialog in code. The dialog holds a remote poster image with a
 * close label overlaid in its top-end corner. Tapping the poster closes the dialog and starts the
 * activity-detail screen, passing the bean as the "adactive" extra; tapping the label only closes
 * it. Each showAdDialog call creates and shows a new dialog.
 */
package com.norvino.xcbstudent.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.activity.AdActiveActivity;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;

/**
 * 活动广告弹窗：显示活动海报，点海报打开活动详情页（AdActiveActivity），右上角关闭
 */
public class AdActivityDialog {

	private final Activity mActivity;
	private final AdActivityBean mBean;

	public AdActivityDialog(Activity activity, AdActivityBean bean) {
		mActivity = activity;
		mBean = bean;
	}

	public void showAdDialog() {
		final Dialog dialog = new Dialog(mActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		FrameLayout layout = new FrameLayout(mActivity);

		RemoteImageView poster = new RemoteImageView(mActivity);
		poster.setAdjustViewBounds(true);
		poster.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Prefers the poster URL and falls back to the resource URL when the poster URL is null or
		// empty.
		String url = !TextUtils.isEmpty(mBean.getAdvertisingposterurl()) ? mBean.getAdvertisingposterurl() : mBean.getResourceurl();
		poster.setImageUrl(url);
		poster.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intent = new Intent(mActivity, AdActiveActivity.class);
				// The bean travels in the intent, so its type must be one that putExtra accepts.
				// The key "adactive" is what the receiving screen has to read.
				intent.putExtra("adactive", mBean);
				mActivity.startActivity(intent);
			}
		});
		layout.addView(poster, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));

		TextView close = new TextView(mActivity);
		close.setText("✕");
		close.setTextColor(Color.WHITE);
		close.setTextSize(20);
		// Padding values are pixels, not dp, so the physical size of the touch area around the
		// symbol varies with screen density.
		close.setPadding(24, 12, 24, 12);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// Both children share one FrameLayout, so the label, added second, draws over the poster
		// at the top-end corner.
		layout.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

		dialog.setContentView(layout);
		// getWindow can return null, hence the check. The transparent background removes the
		// default dialog frame so only the poster and label show.
		if (dialog.getWindow() != null) {
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		dialog.show();
	}
}
