/*
 * Stand-in for com.youth.banner.loader.ImageLoaderInterface of banner 1.4.x (only the 2.x API is
 * served). Makes the view of one banner page and loads an image (one element of the list given
 * to Banner.setImages) into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
