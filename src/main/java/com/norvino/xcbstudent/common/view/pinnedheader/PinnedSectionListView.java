/*
 * A ListView that draws a copy of the current section header over the top of the list. Every
 * constructor installs its own scroll listener, and setOnScrollListener only stores a delegate
 * that sees each event first; each onScroll then runs updatePinnedView. That method walks back
 * from the first visible row to the nearest pinned row, builds and measures a separate view for it
 * from the adapter, and works out how far the next header pushes it up. dispatchDraw then paints
 * that view after the children. layoutChildren forgets the pinned position, so the view is rebuilt
 * on the next scroll.
 */
package com.norvino.xcbstudent.common.view.pinnedheader;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows stay pinned at the top while their items scroll under them; the next
 * section row pushes the pinned one up. The adapter says which view types are sections.
 */
public class PinnedSectionListView extends ListView {

	/**
	 * Adapter of a PinnedSectionListView: rows of a pinned view type are section headers.
	 */
	public interface PinnedSectionListAdapter extends ListAdapter {
		/**
		 * This receives a type from getItemViewType; the list asks only about types of 0 or above.
		 */
		boolean isItemViewTypePinned(int viewType);
	}

	private View mPinnedView;
	private int mPinnedPosition = -1;
	private int mPinnedOffset;
	/**
	 * The caller's listener; it runs before the pinned view is updated.
	 */
	private OnScrollListener mDelegateScrollListener;

	private final OnScrollListener mScrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (mDelegateScrollListener != null) {
				mDelegateScrollListener.onScrollStateChanged(view, scrollState);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (mDelegateScrollListener != null) {
				mDelegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
			updatePinnedView(firstVisibleItem, visibleItemCount);
		}
	};

	public PinnedSectionListView(Context context) {
		super(context);
		// The call goes to super because the override below only stores a delegate, which keeps
		// the internal listener in place.
		super.setOnScrollListener(mScrollListener);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(mScrollListener);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(mScrollListener);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		mDelegateScrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The old adapter's header is dropped so it is never drawn over the new data.
		clearPinnedView();
		super.setAdapter(adapter);
	}

	@Override
	protected void layoutChildren() {
		// The data may have changed: the pinned row is rebuilt from the adapter.
		mPinnedPosition = -1;
		super.layoutChildren();
	}

	private void clearPinnedView() {
		mPinnedView = null;
		mPinnedPosition = -1;
	}

	private boolean isPinned(int position) {
		ListAdapter adapter = getAdapter();
		// When header views are present, the list wraps the adapter. The pinned test asks the
		// wrapped adapter, while the type is taken from getAdapter() below so that positions keep
		// counting the header rows.
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		if (!(adapter instanceof PinnedSectionListAdapter)) {
			return false;
		}
		int type = getAdapter().getItemViewType(position);
		// Header and footer rows of the wrapper report a negative type, which never counts as
		// pinned.
		return type >= 0 && ((PinnedSectionListAdapter) adapter).isItemViewTypePinned(type);
	}

	private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
		if (getAdapter() == null || visibleItemCount == 0) {
			clearPinnedView();
			return;
		}
		int section = firstVisibleItem;
		// This is a linear walk backwards. For example, with the first visible row at 7 and
		// section rows at 0 and 5, row 5 is pinned; above the first section row nothing is pinned.
		while (section >= 0 && !isPinned(section)) {
			section--;
		}
		if (section < 0) {
			clearPinnedView();
			invalidate();
			return;
		}
		// The view is rebuilt only for a new section or after it was cleared. Calling getView with
		// a null convertView yields a view apart from the list's own children.
		if (section != mPinnedPosition || mPinnedView == null) {
			mPinnedView = getAdapter().getView(section, null, this);
			mPinnedPosition = section;
			int width = getWidth() - getPaddingLeft() - getPaddingRight();
			android.view.ViewGroup.LayoutParams lp = mPinnedView.getLayoutParams();
			// A fixed layout height is honored; otherwise the row takes the height it asks for.
			// The width always matches the list's content width.
			int heightSpec = lp != null && lp.height > 0
					? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
					: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			mPinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
			mPinnedView.layout(0, 0, mPinnedView.getMeasuredWidth(), mPinnedView.getMeasuredHeight());
		}
		// The next section row, once it reaches the pinned one, pushes it up.
		mPinnedOffset = 0;
		// For example, with no top padding and a 40px header, pinnedBottom is 40. If the next
		// header row's top is at 25, the offset becomes -15 and the pinned view is drawn 15px
		// higher.
		int pinnedBottom = getPaddingTop() + mPinnedView.getHeight();
		// Only the first pinned row below the top one matters; the loop stops there whether or not
		// it overlaps.
		for (int i = firstVisibleItem + 1; i < firstVisibleItem + visibleItemCount; i++) {
			if (isPinned(i)) {
				View next = getChildAt(i - firstVisibleItem);
				if (next != null && next.getTop() < pinnedBottom) {
					mPinnedOffset = next.getTop() - pinnedBottom;
				}
				break;
			}
		}
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (mPinnedView != null) {
			int save = canvas.save();
			// The clip keeps the header's unshifted band, so a header that is pushed up gets cut
			// off at the top padding instead of drawing over it.
			canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
					getPaddingTop() + mPinnedView.getHeight());
			canvas.translate(getPaddingLeft(), getPaddingTop() + mPinnedOffset);
			// The header is drawn after the children, so it covers the rows beneath it.
			drawChild(canvas, mPinnedView, getDrawingTime());
			canvas.restoreToCount(save);
		}
	}
}
