/*
 * Stand-in for com.uuch.adlibrary.AdManager of android-adDialog (JitPack only, not served).
 * showAdDialog opens a dialog with the ads' images (loaded with Picasso) in a ViewPager and a
 * close button; the content slides in from the side the animation type names (-11 from below,
 * -12 from above, -13 from the left, -14 from the right, anything else fades in), taking
 * 1000/speed ms. The images are screen width minus twice the padding wide and width/ratio high.
 * A click on an image calls the OnImageClickListener with that ad.
 */
package com.uuch.adlibrary;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo advInfo);
    }

    private final Activity mActivity;
    private final List<AdInfo> mAdInfos;
    private OnImageClickListener mListener;
    private int mPadding = 44;
    private float mSpeed = 1f;
    private float mWidthPerHeight = 0.75f;
    private Dialog mDialog;

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        mActivity = activity;
        mAdInfos = adInfos;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        mListener = listener;
        return this;
    }

    public AdManager setPadding(int padding) {
        mPadding = padding;
        return this;
    }

    public AdManager setSpeed(float speed) {
        mSpeed = speed;
        return this;
    }

    public AdManager setWidthPerHeight(float widthPerHeight) {
        mWidthPerHeight = widthPerHeight;
        return this;
    }

    public void showAdDialog(int animType) {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
        int width = dm.widthPixels - 2 * mPadding;
        int height = (int) (width / mWidthPerHeight);

        ViewPager pager = new ViewPager(mActivity);
        pager.setAdapter(new AdAdapter());
        TextView close = new TextView(mActivity);
        close.setText("\u2715");
        close.setTextSize(28);
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
            }
        });
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(pager, new LinearLayout.LayoutParams(width, height));
        content.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout root = new FrameLayout(mActivity);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.show();

        long duration = (long) (1000 / (mSpeed > 0 ? mSpeed : 1));
        ObjectAnimator anim;
        switch (animType) {
            case -11: anim = ObjectAnimator.ofFloat(content, "translationY", dm.heightPixels, 0); break;
            case -12: anim = ObjectAnimator.ofFloat(content, "translationY", -dm.heightPixels, 0); break;
            case -13: anim = ObjectAnimator.ofFloat(content, "translationX", -dm.widthPixels, 0); break;
            case -14: anim = ObjectAnimator.ofFloat(content, "translationX", dm.widthPixels, 0); break;
            default: anim = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f); break;
        }
        anim.setDuration(duration).start();
    }

    public void dismissAdDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private class AdAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mAdInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdInfo info = mAdInfos.get(position);
            ImageView image = new ImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            if (info.getActivityImg() != null && info.getActivityImg().length() > 0) {
                Picasso.with(mActivity).load(info.getActivityImg()).into(image);
            }
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(v, info);
                    }
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
