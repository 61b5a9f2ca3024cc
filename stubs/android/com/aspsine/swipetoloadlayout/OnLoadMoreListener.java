/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnLoadMoreListener of SwipeToLoadLayout (JitPack
 * only, not served). Called when loading more starts.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {

    void onLoadMore();
}
