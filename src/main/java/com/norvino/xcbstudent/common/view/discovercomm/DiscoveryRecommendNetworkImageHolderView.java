/*
 * A banner page holder for the recommend carousel that shows either an ad image or a recommended
 * resource image for each entry. createView builds one stretched image view per holder. UpdateUI
 * needs createView to have run, and it picks the URL by the bean's type.
 */
package com.norvino.xcbstudent.common.view.discovercomm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.discover.RecommendAdAndResourceBean;

public class DiscoveryRecommendNetworkImageHolderView implements Holder<RecommendAdAndResourceBean> {
	
	private RemoteImageView imageView;
	@Override
	public View createView(Context context) {
		// 用代码创建图片视图
		imageView = new RemoteImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, RecommendAdAndResourceBean data) {
		// 绑定数据：类型0为广告，其余为推荐资源
		imageView.setDefaultImage(context.getResources().getDrawable(R.drawable.default_pic));
		// Type 0 reads the ad bean and any other type reads the resource bean, so the nested bean
		// that matches the type must be present.
		if (data.getType() == 0) {
			imageView.setImageUrl(data.getAdVersionItemBean().getSourceurl());
		}else {
			imageView.setImageUrl(data.getRecommendResourceBean().getImg());
		}
	}

}
