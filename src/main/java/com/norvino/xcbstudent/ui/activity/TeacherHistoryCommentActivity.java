/*
 * Hosts a single HistoryCommentFragment for the teacherid from the intent (0 if absent) in
 * R.id.layout_fragment. Every call to finish(), including the back icon's, first sets
 * TabBookCarFragment.TEACHER_DETAIL_RESULT_CODE as the result, so the caller receives that code
 * however this screen closes.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.TabBookCarFragment;
import com.norvino.xcbstudent.ui.fragment.HistoryCommentFragment;

public class TeacherHistoryCommentActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_teacher_history_comment);

		findViewById(R.id.img_back).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View view) {
						TeacherHistoryCommentActivity.this.finish();

					}
				});
		int teacherid = this.getIntent().getIntExtra("teacherid", 0);
		FragmentTransaction ft = this.getSupportFragmentManager()
				.beginTransaction();
		Fragment fragment;
		Bundle bundle = new Bundle();
		// The id is sent to the fragment as its arguments under the same "teacherid" key.
		bundle.putInt("teacherid", teacherid);
		fragment = new HistoryCommentFragment();
		fragment.setArguments(bundle);
		// after a recreation the restored fragment is shown again, so none is added
		if (savedInstanceState == null) {
			ft.add(R.id.layout_fragment, fragment);
		}
		ft.commit();
	}

	@Override
	public void finish() {
		this.setResult(TabBookCarFragment.TEACHER_DETAIL_RESULT_CODE);
		super.finish();
	}

}
