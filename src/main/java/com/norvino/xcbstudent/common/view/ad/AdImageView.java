/*
 * Wraps a single remote ad image. It inflates the ad_image_view layout into itself, and
 * setImageUrl loads a URL into the RemoteImageView from that layout, with default_pic set as its
 * default image.
 */
package com.norvino.xcbstudent.common.view.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;

public class AdImageView extends RelativeLayout {
    private Context mContext;
    private RemoteImageView mImage;
    private RelativeLayout mContainer;

    public AdImageView(Context context) {
        super(context);
        init(context);
    }

    public AdImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public AdImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.mContext = context;
        // With attachToRoot true, inflate returns the root it was given, so mContainer is this
        // view itself; the cast holds because this class extends RelativeLayout.
        mContainer = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.ad_image_view,this,true);
        mImage = mContainer.findViewById(R.id.ad_image);
    }

    public void setImageUrl(String url){
        // The default drawable is assigned before the URL so it is already in place when the image
        // view receives the URL.
        mImage.setDefaultImage(getResources().getDrawable(R.drawable.default_pic));
        mImage.setImageUrl(url);
        mImage.setVisibility(VISIBLE);
    }
}
