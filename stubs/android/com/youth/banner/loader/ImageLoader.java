/*
 * Stand-in for com.youth.banner.loader.ImageLoader of banner 1.4.x (only the 2.x API is served).
 * An ImageLoaderInterface whose pages are plain ImageViews; subclasses load the image.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
