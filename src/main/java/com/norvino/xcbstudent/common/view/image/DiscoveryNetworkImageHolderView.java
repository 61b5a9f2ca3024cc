/*
 * A banner page holder: createView builds one RemoteImageView stretched to fill the page, and
 * UpdateUI points that same view at the bean's image URL, with a default picture.
 */
package com.norvino.xcbstudent.common.view.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;

/**
 * Page holder for the discovery banner: one network image per activity.
 */
public class DiscoveryNetworkImageHolderView implements Holder<DiscoverBean> {

	private RemoteImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new RemoteImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(Context context, int position, DiscoverBean data) {
		// This relies on createView having been called on this holder first, because the field is
		// the only link between the two methods.
		imageView.setDefaultImage(R.drawable.default_pic);
		imageView.setImageUrl(data.getImgurl());
	}
}
