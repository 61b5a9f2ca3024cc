/*
 * A countdown button. start disables it and, once a second, shows the remaining whole seconds
 * followed by textAfter; when time runs out it re-enables the button with textBefore. The
 * countdown is tied to an absolute end time: onDestroy stores it in a static map keyed by view id,
 * and onCreate takes it back, so a rebuilt screen continues the same countdown when both calls are
 * made. Buttons that share an id share one entry.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取验证码按钮：onclickForTime 后禁用并倒计时 60 秒（显示“N”+textAfter），结束后恢复 textBefore。
 * onDestroy 记下结束时间，界面重建后 onCreate 接着倒计时
 */
public class TimeButton extends Button {

	private static final long LENGTH = 60 * 1000;

	// 各按钮（按 id）倒计时的结束时间，跨界面重建保留
	private static final Map<Integer, Long> sEndTimes = new HashMap<Integer, Long>();

	private String textAfter = "秒后重新获取";
	private String textBefore = "点击获取验证码";
	private CountDownTimer timer;
	private long endTime;

	public TimeButton(Context context) {
		super(context);
	}

	public TimeButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 接着上次未结束的倒计时（bundle 未使用）
	 */
	public void onCreate(Bundle bundle) {
		// The entry is removed rather than read, so it is used at most once, and an end time
		// already in the past is dropped.
		Long end = sEndTimes.remove(getId());
		if (end != null && end > System.currentTimeMillis()) {
			start(end);
		}
	}

	/**
	 * 记下倒计时的结束时间并停止计时
	 */
	public void onDestroy() {
		if (timer != null) {
			// An end time is stored only while a countdown runs, so a finished countdown leaves no
			// entry.
			sEndTimes.put(getId(), endTime);
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 开始 60 秒倒计时
	 */
	public void onclickForTime() {
		start(System.currentTimeMillis() + LENGTH);
	}

	private void start(long end) {
		// Any running countdown is cancelled first, so two timers never write the text at the same
		// time.
		if (timer != null) {
			timer.cancel();
		}
		endTime = end;
		setEnabled(false);
		// The timer runs for what is left until end, not a fresh 60 seconds, so a resumed
		// countdown still finishes on time.
		timer = new CountDownTimer(end - System.currentTimeMillis(), 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// The seconds round up: 59001 ms left shows 60, and 1 ms left shows 1, so 0 is
				// never shown before onFinish.
				setText((millisUntilFinished + 999) / 1000 + textAfter);
			}

			@Override
			public void onFinish() {
				timer = null;
				setEnabled(true);
				setText(textBefore);
			}
		};
		// The text is shown at once, before the timer's first tick is delivered.
		setText((end - System.currentTimeMillis() + 999) / 1000 + textAfter);
		timer.start();
	}

	/**
	 * 倒计时中数字后的文字
	 */
	public TimeButton setTextAfter(String text) {
		textAfter = text;
		return this;
	}

	/**
	 * 倒计时前（及结束后）的文字；不在倒计时中则立即显示
	 */
	public TimeButton setTextBefore(String text) {
		textBefore = text;
		if (timer == null) {
			setText(text);
		}
		return this;
	}
}
