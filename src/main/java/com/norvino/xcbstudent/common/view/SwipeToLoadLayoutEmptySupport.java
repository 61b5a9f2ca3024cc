/*
 * SwipeToLoadLayout that wires together two views after its children are inflated. Inside the
 * swipe_target child it looks for a RecyclerViewEmptySupport with id recyclerView and an empty
 * view with id emptyView. The recycler then keeps a weak link to this layout and toggles load-more
 * by item count.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvino.xcbstudent.R;

public class SwipeToLoadLayoutEmptySupport extends SwipeToLoadLayout
{

	public SwipeToLoadLayoutEmptySupport(Context context)
	{
		super(context);
	}

	public SwipeToLoadLayoutEmptySupport(Context context, AttributeSet attrs)
	{
		super(context, attrs);

	}

	public SwipeToLoadLayoutEmptySupport(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		// Runs in onFinishInflate because the child views exist only after inflation. If an id is
		// missing, the recycler stays unlinked.
		View targetView = findViewById(R.id.swipe_target);
		View swiperLoadEmptyView = null;
		View swiperLoadRecycleView = null;
		if (targetView != null)
		{
			swiperLoadEmptyView = targetView.findViewById(R.id.emptyView);
			swiperLoadRecycleView = targetView.findViewById(R.id.recyclerView);
			if(swiperLoadRecycleView instanceof RecyclerViewEmptySupport) {
				RecyclerViewEmptySupport recyclerViewEmptySupport = (RecyclerViewEmptySupport) swiperLoadRecycleView;
				recyclerViewEmptySupport.setSwipeToLoadLayout(this);
				// Without an empty view the recycler's observer does nothing, so load-more
				// toggling also depends on this call.
				if (swiperLoadEmptyView != null && swiperLoadRecycleView != null) {
					recyclerViewEmptySupport.setEmptyView(swiperLoadEmptyView);
				}
			}
		}

	}
}
