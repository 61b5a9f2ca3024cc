/*
 * Lists the study progress stages from resources and returns the tapped stage to the caller. Stage
 * ids and labels come from two parallel arrays paired by index, and the adapter also receives the
 * status id held in Storage. A tap returns statusid and statustxt with result
 * SYSTEM_REQUEST_MODIFY_STUDY_PROGRESS and closes the screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.view.studentidentify.MyJxClassAdapter;
import com.norvino.xcbstudent.ui.bean.JxClassBean;

import java.util.ArrayList;

public class StuProgressActivity extends BaseActivity {

	private ListView progressListView;
	private MyJxClassAdapter classAdapter;
	ArrayList<JxClassBean> classList;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_study_progress);
		// 头部返回
		findViewById(R.id.title_back_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		progressListView = (ListView) findViewById(R.id.progress_list_view);

		int[] studystates = getResources().getIntArray(R.array.studystates_array);// 返回id数组
		String[] studystatestxts = getResources().getStringArray(R.array.study_progress_array);// 返回对应的每个进度状态描述
		classList = new ArrayList<>();
		// Ids and labels are paired by index, so the label array needs at least as many entries as
		// the id array, or this loop throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < studystates.length; i++) {// 初始化每一个学习进度的对象
			JxClassBean bean = new JxClassBean();
			bean.setId(studystates[i]);
			bean.setClassname(studystatestxts[i]);
			classList.add(bean);
		}

		classAdapter = new MyJxClassAdapter(StuProgressActivity.this, classList, Storage.getKeyStudystatusId());
		progressListView.setAdapter(classAdapter);
		progressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				// position indexes classList directly, and classList follows resource order; for
				// example, tapping the third row returns studystates[2] and its label.
				intent.putExtra("statusid", classList.get(position).getId());
				intent.putExtra("statustxt", classList.get(position).getClassname());
				StuProgressActivity.this.setResult(SystemParams.SYSTEM_REQUEST_MODIFY_STUDY_PROGRESS, intent);
				finish();
			}
		});
	}

}
