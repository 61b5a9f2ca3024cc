/*
 * Stand-in for com.bigkoo.convenientbanner.holder.Holder of Android-ConvenientBanner 2.0.x (not
 * served by any registry). Makes the view of one banner page and binds its data.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
