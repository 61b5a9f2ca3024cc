/*
 * Adds one non-selectable footer row at construction, holding a centered spinner and gray text.
 * The outer footer row stays in the list, and only its inner content switches between VISIBLE and
 * GONE, so showing or hiding never adds or removes list footers. The two showFooterView overloads
 * differ in the text shown and in whether the spinner appears.
 */
package com.norvino.xcbstudent.common.view.pinnedheader;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * PinnedSectionListView with a paging footer, as HEListView has: "loading" with a spinner, or a
 * plain text. The footer is not clickable and takes no space while hidden.
 */
public class PinnedSectionListViewWithFooter extends PinnedSectionListView {

	private LinearLayout mFooterContent;
	private ProgressBar mFooterProgress;
	private TextView mFooterText;

	public PinnedSectionListViewWithFooter(Context context) {
		super(context);
		initFooter(context);
	}

	public PinnedSectionListViewWithFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initFooter(context);
	}

	public PinnedSectionListViewWithFooter(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initFooter(context);
	}

	private void initFooter(Context context) {
		// This outer wrapper is what the list holds; it stays attached while mFooterContent
		// collapses inside it.
		LinearLayout footer = new LinearLayout(context);
		mFooterContent = new LinearLayout(context);
		mFooterContent.setGravity(Gravity.CENTER);
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
		mFooterContent.setPadding(0, padding, 0, padding);
		mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mFooterContent.addView(mFooterProgress);
		mFooterText = new TextView(context);
		mFooterText.setTextColor(Color.GRAY);
		// Half of the 12dp padding is used as a left gap between the spinner and the text.
		mFooterText.setPadding(padding / 2, 0, 0, 0);
		mFooterContent.addView(mFooterText);
		footer.addView(mFooterContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mFooterContent.setVisibility(View.GONE);
		// Null data with isSelectable false means the footer row cannot be clicked or selected.
		addFooterView(footer, null, false);
	}

	public void showFooterView(boolean show) {
		// The loading state: a fixed text with the spinner shown.
		showFooter(show, "加载中...", true);
	}

	public void showFooterView(boolean show, String text) {
		// A plain message with the spinner hidden.
		showFooter(show, text, false);
	}

	private void showFooter(boolean show, String text, boolean progress) {
		mFooterText.setText(text);
		mFooterProgress.setVisibility(progress ? View.VISIBLE : View.GONE);
		mFooterContent.setVisibility(show ? View.VISIBLE : View.GONE);
	}
}
