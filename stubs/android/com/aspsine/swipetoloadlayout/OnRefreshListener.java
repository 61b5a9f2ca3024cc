/*
 * Stand-in for com.aspsine.swipetoloadlayout.OnRefreshListener of SwipeToLoadLayout (JitPack only,
 * not served). Called when a refresh starts.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {

    void onRefresh();
}
