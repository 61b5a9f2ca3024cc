/*
 * A banner page holder that shows one detail resource image, stretched to fill the page.
 * createView makes the image view once per holder and UpdateUI later binds a bean to it, so
 * UpdateUI needs createView to have run first.
 */
package com.norvino.xcbstudent.common.view.discovercomm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailResourceBean;

public class DiscoveryDetailFocusImageView implements Holder<DiscoverDetailResourceBean> {
	
	private RemoteImageView imageView;
	@Override
	public View createView(Context context) {
		// 用代码创建图片视图
		imageView = new RemoteImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, DiscoverDetailResourceBean data) {
		// 绑定数据
		imageView.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
		imageView.setImageUrl(data.getImgUrl());
	}

}
