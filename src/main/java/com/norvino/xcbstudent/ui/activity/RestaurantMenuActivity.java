/*
 * Displays menu text passed in the starting intent under the key "menu", with a back icon that
 * logs an analytics event and closes the screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.UMengConstants;

public class RestaurantMenuActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_restaurant_menu);
		// A missing extra gives null, which the TextView shows as empty text.
		String menu=getIntent().getStringExtra("menu");
		((TextView)findViewById(R.id.txt_messmenu)).setText(menu);
		findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				UMengConstants.addUMengCount("v440_myDriving","我的驾校_食堂菜单_返回");
				RestaurantMenuActivity.this.finish();
			}
		});
	}

}
