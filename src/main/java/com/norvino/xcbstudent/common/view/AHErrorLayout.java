/*
 * A white overlay with a spinner and a message, whose text and click behaviour depend on
 * mErrorType. setErrorType picks the text and shows the spinner only while loading, and
 * HIDE_LAYOUT hides the whole view. setErrorMessage supplies custom text for the no-data and
 * message states. Clicks have effect only in NETWORK_ERROR and NODATA_ENABLE_CLICK, where both
 * retry listeners are called if set.
 */
package com.norvino.xcbstudent.common.view;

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
 * 页面状态层：加载中、网络错误（点击重试）、无数据，盖在内容上；dismiss 后隐藏
 */
public class AHErrorLayout extends LinearLayout {

	/** 网络错误，点击重试 */
	public static final int NETWORK_ERROR = 1;
	/** 加载中 */
	public static final int LOADING = 2;
	/** 无数据 */
	public static final int NODATA = 3;
	/** 隐藏 */
	public static final int HIDE_LAYOUT = 4;
	/** 无数据，点击重新加载 */
	public static final int NODATA_ENABLE_CLICK = 5;
	/** 只显示 setErrorMessage 的文字 */
	public static final int MESSAGE = 6;

	/**
	 * 点击重试的回调（无参数）
	 */
	public interface OnLayoutClickListener {
		void onClick();
	}

	private final ProgressBar mProgressBar;
	private final TextView mMessageView;
	/**
	 * Starts as LOADING to match the constructor's visible spinner and loading text.
	 */
	private int mErrorType = LOADING;
	private String mErrorMessage;
	private OnClickListener mClickListener;
	private OnLayoutClickListener mLayoutClickListener;

	public AHErrorLayout(Context context) {
		this(context, null);
	}

	public AHErrorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.WHITE);
		mProgressBar = new ProgressBar(context);
		addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		mMessageView = new TextView(context);
		mMessageView.setTextColor(Color.GRAY);
		mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mMessageView.setGravity(Gravity.CENTER);
		mMessageView.setText("加载中…");
		addView(mMessageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Installs the internal click dispatcher; calling setOnClickListener on this view would
		// replace it, so retry listeners go through setOnLayoutClickListener.
		super.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// In any other state a click is consumed and nothing is called.
				if (mErrorType == NETWORK_ERROR || mErrorType == NODATA_ENABLE_CLICK) {
					if (mClickListener != null) {
						mClickListener.onClick(v);
					}
					if (mLayoutClickListener != null) {
						mLayoutClickListener.onClick();
					}
				}
			}
		});
	}

	public void setErrorType(int type) {
		mErrorType = type;
		if (type == HIDE_LAYOUT) {
			setVisibility(View.GONE);
			return;
		}
		setVisibility(View.VISIBLE);
		mProgressBar.setVisibility(type == LOADING ? View.VISIBLE : View.GONE);
		switch (type) {
			case NETWORK_ERROR:
				mMessageView.setText("网络不给力，点击重新加载");
				break;
			case LOADING:
				mMessageView.setText("加载中…");
				break;
			case NODATA:
				// NODATA with no message shows the default text; after setErrorMessage("x") it
				// shows "x".
				mMessageView.setText(mErrorMessage != null ? mErrorMessage : "暂无数据");
				break;
			case NODATA_ENABLE_CLICK:
				mMessageView.setText(mErrorMessage != null ? mErrorMessage : "暂无数据，点击重新加载");
				break;
			// MESSAGE and any unknown type show mErrorMessage, which stays null, and so shows
			// empty text, until set.
			default:
				mMessageView.setText(mErrorMessage);
				break;
		}
	}

	/**
	 * 无数据时显示的文字；当前已是无数据或文字状态时立即显示
	 */
	public void setErrorMessage(String message) {
		mErrorMessage = message;
		// In other states the message is only stored and used by the next matching setErrorType.
		if (mErrorType == NODATA || mErrorType == NODATA_ENABLE_CLICK || mErrorType == MESSAGE) {
			mMessageView.setText(message);
		}
	}

	public void dismiss() {
		setErrorType(HIDE_LAYOUT);
	}

	/**
	 * The two overloads fill separate slots, so both listeners can be set and both are called.
	 */
	public void setOnLayoutClickListener(OnClickListener listener) {
		mClickListener = listener;
	}

	public void setOnLayoutClickListener(OnLayoutClickListener listener) {
		mLayoutClickListener = listener;
	}
}
