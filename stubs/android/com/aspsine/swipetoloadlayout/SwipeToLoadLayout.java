/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout of SwipeToLoadLayout (JitPack only,
 * not served). A FrameLayout around the content (child with id swipe_target, else the first other
 * child) and optional header (swipe_refresh_header) and footer (swipe_load_more_footer) children.
 * Pulling down when the content is at its top, or up when it is at its bottom, further than the
 * header/footer height (64 dp without one) starts a refresh or a load-more, as does
 * setRefreshing(true)/setLoadingMore(true): the header/footer shows, the content moves aside and the
 * listener is called. setRefreshing(false)/setLoadingMore(false) end it. Only one runs at a time.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeToLoadLayout extends FrameLayout {

    private static final int NONE = 0, REFRESH = 1, LOAD_MORE = 2;

    private View mHeader;
    private View mTarget;
    private View mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private final int mTouchSlop;
    private float mDownY;
    private int mDrag = NONE;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeader = findChild("swipe_refresh_header");
        mFooter = findChild("swipe_load_more_footer");
        mTarget = findChild("swipe_target");
        for (int i = 0; mTarget == null && i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader && getChildAt(i) != mFooter) {
                mTarget = getChildAt(i);
            }
        }
        if (mHeader != null) {
            ((LayoutParams) mHeader.getLayoutParams()).gravity = Gravity.TOP;
            mHeader.setVisibility(INVISIBLE);
        }
        if (mFooter != null) {
            ((LayoutParams) mFooter.getLayoutParams()).gravity = Gravity.BOTTOM;
            mFooter.setVisibility(INVISIBLE);
        }
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        for (int i = 0; id != 0 && i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public boolean isRefreshEnabled() {
        return mRefreshEnabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoadingMore() {
        return mLoadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshEnabled || mRefreshing || mLoadingMore) {
                return;
            }
            mRefreshing = true;
            show(mHeader, triggerDistance(mHeader));
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else if (mRefreshing) {
            mRefreshing = false;
            reset();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mRefreshing || mLoadingMore) {
                return;
            }
            mLoadingMore = true;
            show(mFooter, -triggerDistance(mFooter));
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else if (mLoadingMore) {
            mLoadingMore = false;
            reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDrag = NONE;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDrag == NONE) {
            mDrag = dragDirection(ev.getY() - mDownY);
        }
        return mDrag != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDrag = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mDrag == NONE) {
                    mDrag = dragDirection(dy);
                }
                if (mDrag == REFRESH) {
                    show(mHeader, Math.max(0, dy / 2));
                } else if (mDrag == LOAD_MORE) {
                    show(mFooter, Math.min(0, dy / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float offset = mTarget == null ? 0 : mTarget.getTranslationY();
                int drag = mDrag;
                mDrag = NONE;
                if (drag == REFRESH && offset >= triggerDistance(mHeader)) {
                    setRefreshing(true);
                } else if (drag == LOAD_MORE && -offset >= triggerDistance(mFooter)) {
                    setLoadingMore(true);
                } else if (drag != NONE) {
                    reset();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int dragDirection(float dy) {
        if (mRefreshing || mLoadingMore) {
            return NONE;
        }
        if (dy > mTouchSlop && mRefreshEnabled && !canScroll(mTarget, -1)) {
            return REFRESH;
        }
        if (dy < -mTouchSlop && mLoadMoreEnabled && !canScroll(mTarget, 1)) {
            return LOAD_MORE;
        }
        return NONE;
    }

    /** Whether the content, or a visible view inside it (e.g. a list in a wrapper), can still scroll. */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private float triggerDistance(View headerOrFooter) {
        int h = headerOrFooter == null ? 0 : headerOrFooter.getMeasuredHeight();
        return h > 0 ? h : 64 * getResources().getDisplayMetrics().density;
    }

    /**
     * Shows the header or footer and moves the content in one step. The library's
     * SwipeToLoadLayout scrolls with an animation and calls the SwipeTrigger callbacks of a header
     * or footer that implements them; this stub does neither.
     */
    private void show(View headerOrFooter, float targetOffset) {
        if (headerOrFooter != null) {
            headerOrFooter.setVisibility(VISIBLE);
        }
        if (mTarget != null) {
            mTarget.setTranslationY(targetOffset);
        }
    }

    private void reset() {
        if (mHeader != null) {
            mHeader.setVisibility(INVISIBLE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(INVISIBLE);
        }
        if (mTarget != null) {
            mTarget.setTranslationY(0);
        }
    }
}
