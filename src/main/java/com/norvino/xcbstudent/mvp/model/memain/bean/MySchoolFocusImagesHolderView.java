/*
 * One page of an image banner. createView builds a RemoteImageView per page, and UpdateUI then
 * sets a default picture and points the view at the page's image address. createView must run
 * before UpdateUI, because imageView is null until then.
 */
package com.norvino.xcbstudent.mvp.model.memain.bean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;

/**
 * 驾校详情页顶部轮播的一页，数据为图片地址
 */
public class MySchoolFocusImagesHolderView implements Holder<String> {

    /**
     * The view made by the most recent createView call, which UpdateUI reuses.
     */
    private RemoteImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new RemoteImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        imageView.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
        imageView.setImageUrl(data);
    }
}
