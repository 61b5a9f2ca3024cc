/*
 * Extends RecyclerView so an external empty view and an optional SwipeToLoadLayout follow the
 * adapter's item count. setAdapter moves one data observer from the old adapter to the new one and
 * runs it at once. When the count is zero, the observer shows the empty view and turns load-more
 * off; otherwise it hides the empty view and turns load-more on.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import java.lang.ref.WeakReference;

public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;
	/**
	 * Held weakly so this view does not keep the surrounding layout alive, and get() may return
	 * null later.
	 */
	private WeakReference<SwipeToLoadLayout> weakSwipeToLoadLayout;
	private Adapter<?> observedAdapter;

	private AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            final Adapter<?> adapter = getAdapter();
            // Runs on setAdapter and on whole-data change notifications, but does nothing until an
            // empty view is set, which also blocks the load-more toggle.
            if (adapter != null && emptyView != null) {
                if (adapter.getItemCount() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                }
				if(weakSwipeToLoadLayout != null && weakSwipeToLoadLayout.get() != null){
					weakSwipeToLoadLayout.get().setLoadMoreEnabled(adapter.getItemCount() > 0);
				}

            }
        }
    };

    public RecyclerViewEmptySupport(Context context)
    {
        super(context);

    }
    public RecyclerViewEmptySupport(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
    public RecyclerViewEmptySupport(Context context, AttributeSet attrs,
            int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter)
    {

        if (observedAdapter != null) {
            // Unregistering first stops a replaced adapter from still toggling these views.
            observedAdapter.unregisterAdapterDataObserver(emptyObserver);
            observedAdapter = null;
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
            observedAdapter = adapter;
        }

        // Syncs visibility for the new adapter right away; with a null adapter the observer
        // returns without changes.
        emptyObserver.onChanged();
    }

    public void setEmptyView(View emptyView)
    {

        this.emptyView = emptyView;

    }

    public void setSwipeToLoadLayout(SwipeToLoadLayout swipeToLoadLayout){
        this.weakSwipeToLoadLayout = new WeakReference<>(swipeToLoadLayout);
	}

}
