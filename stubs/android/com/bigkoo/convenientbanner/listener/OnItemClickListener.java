/*
 * Stand-in for com.bigkoo.convenientbanner.listener.OnItemClickListener of
 * Android-ConvenientBanner 2.0.x (not served by any registry). Told the position of a clicked page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
