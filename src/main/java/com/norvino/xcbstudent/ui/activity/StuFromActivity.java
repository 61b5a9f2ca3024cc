/*
 * Lets the student choose between a local and a non-local option, stored through Storage as
 * isLocal 1 or 2. On open, the stored value marks the matching icon. Tapping a row saves the
 * choice and closes the screen at once.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;

public class StuFromActivity extends BaseActivity implements View.OnClickListener{
	private ImageView imgLocal;
	private ImageView imgUnLocal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stufrom);
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.layout_local).setOnClickListener(this);
		findViewById(R.id.layout_unlocal).setOnClickListener(this);
		imgLocal = (ImageView)findViewById(R.id.img_local);
		imgUnLocal = (ImageView)findViewById(R.id.img_unlocal);
		// Any stored value other than 1 or 2 leaves both icons as laid out, so neither appears
		// selected.
		if(Storage.getIsLocal() == 1){
			imgLocal.setImageResource(R.drawable.sex_select);
			imgUnLocal.setImageResource(R.drawable.sex_unselect);
		}else if(Storage.getIsLocal() == 2){
			imgUnLocal.setImageResource(R.drawable.sex_select);
			imgLocal.setImageResource(R.drawable.sex_unselect);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.layout_local:
			imgUnLocal.setImageResource(R.drawable.sex_unselect);
			imgLocal.setImageResource(R.drawable.sex_select);
			// The choice is stored before finish, so it is kept even though the icon change is
			// shown only briefly.
			Storage.setIsLocal(1);
			finish();
			break;
		case R.id.layout_unlocal:
			imgUnLocal.setImageResource(R.drawable.sex_select);
			imgLocal.setImageResource(R.drawable.sex_unselect);
			Storage.setIsLocal(2);
			finish();
			break;
		default:
			break;
		}
	}

}
