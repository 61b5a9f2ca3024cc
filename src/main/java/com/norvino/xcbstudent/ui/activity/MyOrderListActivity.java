/*
 * Shows the order-list screen by setting its layout in initContentLayout. initView binds no views,
 * so the list view, list and adapter fields are not assigned in this class.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.ui.adapter.OrderListAdapter;
import com.norvino.xcbstudent.ui.bean.OrderListBean;

import java.util.ArrayList;

public class MyOrderListActivity extends BaseActivity {

	private ListView mListView;
	private ArrayList<OrderListBean> mList;
	private OrderListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_my_order_list);
	}

	@Override
	protected void initView() {

	}

}
