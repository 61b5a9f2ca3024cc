/*
 * Shows the school description passed in the "jxbrief" extra in a scrollable TextView, and the
 * back button closes the screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

public class JxBriefActivity extends BaseActivity {

	private ImageView backButton;
	private TextView briefText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jx_brief);
		backButton = (ImageView) findViewById(R.id.i_like_btn);
		briefText = (TextView) findViewById(R.id.text_brief);
		// The movement method lets the TextView scroll its own text without a ScrollView; a
		// missing extra just shows empty text.
		briefText.setMovementMethod(ScrollingMovementMethod.getInstance());// 添加滚动条
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		String jxBrief = getIntent().getStringExtra("jxbrief");
		briefText.setText(jxBrief);

	}
}
