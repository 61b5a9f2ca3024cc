/*
 * Shows the details of a completed red-packet share from Intent extras: the company name inside a
 * heading, the received amount, and a list of entries drawn by MyShareDetailAdapter. The back
 * image finishes the activity.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.ui.adapter.MyShareDetailAdapter;

import java.util.ArrayList;

public class MyShareDetailActivity extends BaseActivity {
	private ListView listView;
	private ImageView imgBack;
	private TextView txtname;
	private TextView txtmoney;
	MyShareDetailAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_mysharedetail);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initView() {
		listView = (ListView) findViewById(R.id.listview_sharedetail);
		imgBack = (ImageView) findViewById(R.id.img_back_btn);
		txtmoney = (TextView) findViewById(R.id.txt_money);
		txtname = (TextView) findViewById(R.id.txt_name);
		imgBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MyShareDetailActivity.this.finish();
			}
		});
		String coachname = getIntent().getStringExtra("companyname");
		String allmoney = getIntent().getStringExtra("receivemoney");
		String sharetype = getIntent().getStringExtra("sharetype");
		// A missing len extra defaults to 0.
		int len = getIntent().getIntExtra("len",0);
		txtname.setText("您已成功分享了"+coachname + "的红包");
		txtmoney.setText(allmoney);
		ArrayList dataList = (ArrayList) getIntent().getSerializableExtra("list");
		// A missing sharetype becomes an empty string, so the equals check below never runs on
		// null.
		if(sharetype == null){
			sharetype = "";
		}
		String num = "";
		// The count reaches the adapter only for share type "km1". For example, km1 with len 3
		// gives "3", and any other type gives an empty string.
		if(sharetype.equals("km1")){
			num = len+"";
		}
		 adapter = new MyShareDetailAdapter(MyShareDetailActivity.this,dataList,num,sharetype);
		listView.setAdapter(adapter);
	}


}
