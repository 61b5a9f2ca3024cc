/*
 * Draws one filled bar, one page wide, at the position the attached ViewPager reports. After
 * setViewPager registers it, the pager's three callbacks update mCurrentPage, mPositionOffset and
 * mScrollState and trigger a redraw, and onDraw turns that state into the bar's left edge. With
 * fading on, reaching the idle state starts a delayed fade to transparent, and a scroll with a
 * positive offset sets alpha back to 1.
 */
package com.norvino.viewindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A bar one page wide under the tabs that follows the ViewPager as it scrolls. With fades on
 * (the default) the bar fades out once the pager settles and comes back when it moves.
 */
public class UnderlinePageIndicatorEx extends View implements ViewPager.OnPageChangeListener {

    /**
     * In milliseconds: the wait before a fade starts, then the fade's length.
     */
    private static final int FADE_DELAY = 300;
    private static final int FADE_LENGTH = 400;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private boolean mFades = true;
    private int mCurrentPage;
    private float mPositionOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public UnderlinePageIndicatorEx(Context context) {
        this(context, null);
    }

    public UnderlinePageIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF33B5E5);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager == viewPager) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        // Starts the bar at the pager's current page without waiting for a scroll callback.
        mCurrentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setFades(boolean fades) {
        if (fades != mFades) {
            mFades = fades;
            // Any running fade is dropped and the bar is fully shown; if fading was just turned on
            // and the pager is at rest, a new fade starts.
            animate().cancel();
            setAlpha(1f);
            if (fades && mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                fadeOut();
            }
        }
    }

    private void fadeOut() {
        animate().alpha(0f).setStartDelay(FADE_DELAY).setDuration(FADE_LENGTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return;
        }
        int count = mViewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        // With a width of 400, no padding and 4 pages, each page is 100 wide; page 1 at offset 0.5
        // gives left 150 and a bar from 150 to 250.
        float pageWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float left = getPaddingLeft() + pageWidth * (mCurrentPage + mPositionOffset);
        canvas.drawRect(left, getPaddingTop(), left + pageWidth, getHeight() - getPaddingBottom(), mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPage = position;
        mPositionOffset = positionOffset;
        // The offset is 0 once the pager settles, so only movement between pages brings the bar
        // back.
        if (mFades && positionOffset > 0) {
            animate().cancel();
            setAlpha(1f);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // During a scroll onPageScrolled already moves the bar, so only a selection made at rest
        // jumps it here.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            mCurrentPage = position;
            mPositionOffset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
        // Each return to idle schedules a new fade, which replaces the previous animation on this
        // view.
        if (mFades && state == ViewPager.SCROLL_STATE_IDLE) {
            fadeOut();
        }
    }
}
