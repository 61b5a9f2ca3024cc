/*
 * Stand-in for com.youth.banner.listener.OnBannerListener of banner 1.4.x (2.x, the served one,
 * has OnBannerClick(T, int)). Told the position of a clicked page.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
