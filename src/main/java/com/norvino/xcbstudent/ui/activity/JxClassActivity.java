/*
 * Lists the classes offered for the school id in Storage.getNetId(). Tapping a class returns its
 * type and name to the caller through setResult, and the back button closes the screen without a
 * result.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.MyJxClassAdapter;
import com.norvino.xcbstudent.ui.bean.JxClassBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.GetClassListByCodeRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class JxClassActivity extends BaseActivity {
	ListView classListView;
	/**
	 * Starts empty so the list has no items before the response arrives; the listener later
	 * replaces it with the server data.
	 */
	ArrayList<JxClassBean> classList;
	MyJxClassAdapter classAdapter;
	/** 获取班型列表请求类 */
	private GetClassListByCodeRequest classListRequest = null;

	/**
	 * 获取班型
	 */
	private void requestClassList() {
		// 获取班型列表
		if (null == classListRequest) {
			classListRequest = new GetClassListByCodeRequest(this);
			classListRequest.setUiDataListener(new UIDataListener<ArrayList<JxClassBean>>() {
				@Override
				public void onDataChanged(ArrayList<JxClassBean> data) {
					// A null response leaves the list empty and sets no new adapter.
					classList = new ArrayList<JxClassBean>();
					if (data != null) {
						classList.addAll(data);
						classAdapter = new MyJxClassAdapter(JxClassActivity.this, classList);
						classListView.setAdapter(classAdapter);
					}
				}
			});
		}
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		// "" + makes the id a string whatever type getNetId returns.
		params.add(new BasicNameValuePair("corpcode", "" + Storage.getNetId()));
		classListRequest.sendGETRequest(SystemParams.GET_JXCLASS_BY_CODE, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jx_class);
		findViewById(R.id.i_like_btn).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		classListView = (ListView) findViewById(R.id.jx_class_list);
		classList = new ArrayList<JxClassBean>();
		requestClassList();
		classListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent data = new Intent();
				// The class type loses every "P" and is lowercased, e.g. "PC1" → "c1".
				data.putExtra("classtype",
						classList.get(position).getClasstype().toString()
								.replace("P","").toLowerCase());
				data.putExtra("classname", classList.get(position).getClassname());
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
