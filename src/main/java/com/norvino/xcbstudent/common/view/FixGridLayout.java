/*
 * Lays out visible children in a grid of equal cells, filling each row left to right before
 * wrapping. setmCellWidth and setmCellHeight set the cell size and each requests a new layout.
 * columns is the shared rule for both measuring and layout, so the rows counted in onMeasure match
 * the positions used in onLayout. GONE children are neither measured nor given a cell.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 等大格子布局：子控件按 mCellWidth × mCellHeight 的格子从左到右排，排满一行换行
 */
public class FixGridLayout extends ViewGroup {

	private int mCellWidth;
	private int mCellHeight;

	public FixGridLayout(Context context) {
		super(context);
	}

	public FixGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setmCellWidth(int cellWidth) {
		mCellWidth = cellWidth;
		requestLayout();
	}

	public void setmCellHeight(int cellHeight) {
		mCellHeight = cellHeight;
		requestLayout();
	}

	private int columns(int width) {
		// Fits as many whole cells as the padded width allows, but never fewer than one column.
		// With no cell width set, there is one column. For example, width 330 with 15 px padding
		// on each side and 100 px cells gives 3 columns.
		return mCellWidth > 0 ? Math.max(1, (width - getPaddingLeft() - getPaddingRight()) / mCellWidth) : 1;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// A child may be at most one cell in size; smaller children are centred in their cell
		// during layout.
		int cellWidthSpec = MeasureSpec.makeMeasureSpec(mCellWidth, MeasureSpec.AT_MOST);
		int cellHeightSpec = MeasureSpec.makeMeasureSpec(mCellHeight, MeasureSpec.AT_MOST);
		int visible = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() != GONE) {
				child.measure(cellWidthSpec, cellHeightSpec);
				visible++;
			}
		}
		// Ceiling division: 7 visible children in 3 columns need (7+2)/3 = 3 rows, and 0 children
		// give 0 rows.
		int rows = (visible + columns(width) - 1) / columns(width);
		int height = getPaddingTop() + getPaddingBottom() + rows * mCellHeight;
		// The spec's size is used whatever its mode, so the grid claims the full width it is
		// offered.
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int columns = columns(r - l);
		int index = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// index counts only visible children, so GONE ones leave no gap. The column is index
			// mod columns and the row is index div columns, and each position is offset to centre
			// the child in its cell.
			int left = getPaddingLeft() + (index % columns) * mCellWidth + (mCellWidth - child.getMeasuredWidth()) / 2;
			int top = getPaddingTop() + (index / columns) * mCellHeight + (mCellHeight - child.getMeasuredHeight()) / 2;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			index++;
		}
	}
}
