/*
 * A Switch with an extra listener type whose callback receives the SwitchButton itself instead of
 * a CompoundButton. The overload here wraps the listener into the platform one, so it replaces any
 * listener set through the inherited method, and the inherited method replaces it in turn.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/**
 * 开关按钮；除 CompoundButton 的监听外，也可用本类的 OnCheckedChangeListener（回调中带本控件）
 */
public class SwitchButton extends Switch {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(SwitchButton view, boolean isChecked);
	}

	public SwitchButton(Context context) {
		super(context);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
		// Passing null clears the platform listener as well.
		if (listener == null) {
			super.setOnCheckedChangeListener(null);
			return;
		}
		super.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				listener.onCheckedChanged(SwitchButton.this, isChecked);
			}
		});
	}
}
