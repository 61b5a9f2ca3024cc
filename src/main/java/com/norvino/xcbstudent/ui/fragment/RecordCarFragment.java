/*
 * Shows the logged-in student's car booking records in a pull-to-refresh list. On view creation it
 * makes a RecordCarRequest, registers itself as its listener, shows the error layout as type 2 and
 * sends a GET request with the student id. The request answers through onDataChanged or
 * onErrorHappened. On success these rebuild a RecordCarAdapter from the request's record and
 * lesson-date lists, and on failure they show the error layout as type 1 with a toast. A swipe
 * resends on the existing request object, while a tap on the error layout creates a new one.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.bean.RecordCarBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.RecordCarRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RecordCarFragment extends BaseFragment implements UIDataListener<ResultCodeBean> {
	private AHErrorLayout mErrorLayout;
	private ScrollSwipeRefreshLayout swipeRefreshLayout;
	private ListView recordlistview;
	private RecordCarRequest recordCarRequest;
	private View fragmentRootView;
	/**
	 * Stays null until a successful load returns a non-null list, and is replaced as a whole on
	 * each later load.
	 */
	private ArrayList<RecordCarBean> recordcarlist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// + 1:获取当前的View对象
		fragmentRootView = inflater.inflate(R.layout.record_order_car, container, false);
		// + 5:相关数据的初始化
		initView();
		// Must run after initView, because loadData touches mErrorLayout and the refresh callbacks
		// touch the views found there.
		loadData();
		return fragmentRootView;
	}

	/**
	 * 初始化
	 */
	private void initView() {
		// 订单记录结果
		swipeRefreshLayout = (ScrollSwipeRefreshLayout) fragmentRootView
				.findViewById(R.id.record_swipe_container);

		swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light, android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 刷新事件
				swipeRefreshLayout.setRefreshing(true);
				sendRecordCarRequest();
			}
		});
		
		recordlistview = (ListView)fragmentRootView.findViewById(R.id.recordlistview);
		swipeRefreshLayout.setListView(recordlistview);
		mErrorLayout = (AHErrorLayout) fragmentRootView.findViewById(R.id.error_status);
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap runs the full load again, with a new request object and the error layout
				// shown as type 2.
				loadData();
			}
		});
	}

	/**
	 * 隐藏输入法
	 */
	private void hideInputMode() {
		InputMethodManager inputManager = (InputMethodManager) fragmentRootView.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inputManager.isActive()) {
			inputManager.hideSoftInputFromWindow(fragmentRootView.getApplicationWindowToken(), 0);
		}
	}

	private void loadData() {
		// Each call replaces the request object, so later swipes send through the newest one.
		recordCarRequest = new RecordCarRequest(getActivity());
		recordCarRequest.setUiDataListener(this);
		setVisibleErrorLayout();
		sendRecordCarRequest();
	}

	public void setVisibleErrorLayout() {
		mErrorLayout.setErrorType(2);
		mErrorLayout.setVisibility(View.VISIBLE);

	}

	public void sendRecordCarRequest() {
		List<NameValuePair> pairs = new LinkedList<NameValuePair>();
		// The id is appended to an empty string to make it a String, so an id of 42 is sent as
		// "42".
		pairs.add(new BasicNameValuePair("studentid", Storage.getLoginUserid() + ""));
		recordCarRequest.sendGETRequest(SystemParams.RECORD_ORDER_CAR, pairs);
	}

	@Override
	public void onDataChanged(ResultCodeBean data) {
		swipeRefreshLayout.setRefreshing(false);
		// The records are read from the request object, not from the data argument.
		ArrayList<RecordCarBean> loadedlist = recordCarRequest.getRecordCarList();
		// On a null list the old adapter stays, but the error layout is still dismissed.
		if (loadedlist != null) {
			recordcarlist = loadedlist;
			RecordCarAdapter recordadapter = new RecordCarAdapter(this,recordCarRequest.getLessiondatelist(),recordcarlist);
			recordlistview.setAdapter(recordadapter);
			
		} 
		mErrorLayout.dismiss();
	}

	@Override
	public void onErrorHappened(int errorCode, String errorMessage) {
		swipeRefreshLayout.setRefreshing(false);
		mErrorLayout.setErrorType(1);
		mErrorLayout.setVisibility(View.VISIBLE);
		ToastUtils.showMessage(getActivity(), errorMessage, false);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result counts as a finished evaluation only when it is RESULT_CANCELED and comes with
		// an intent; the row position is read from "currentindexback", which defaults to -1.
		if(resultCode == Activity.RESULT_CANCELED && data !=null){
			int indexupdate = data.getIntExtra("currentindexback", -1);
			recordcarlist.get(indexupdate).setHasevaluation(1);
			// A new adapter is built instead of updating the old one, reusing the lesson dates
			// from the last response.
			RecordCarAdapter recordadapter = new RecordCarAdapter(this,recordCarRequest.getLessiondatelist(),recordcarlist);
			recordlistview.setAdapter(recordadapter);
		}
		
	}
}
