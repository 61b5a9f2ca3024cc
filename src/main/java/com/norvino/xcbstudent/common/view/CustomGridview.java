/*
 * Plain LinearLayout subclass: its three constructors only forward to LinearLayout, so children
 * are laid out with whatever orientation the attributes give.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CustomGridview extends LinearLayout{

	public CustomGridview(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	public CustomGridview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public CustomGridview(Context context) {
		super(context);
	}
	private void initView(Context context){
		setOrientation(LinearLayout.VERTICAL);
		MyGridView gridView = new MyGridView(context);
	}

}
