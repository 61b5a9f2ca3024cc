/*
 * Loads the user's shared red-packet progress records from the server and sorts them into four tab
 * lists: received, enrolled, subject one and account arrival. The selected tab's list is shown in
 * one ListView. onCreateView builds the views, shows a progress dialog and sends the GET request,
 * and pull-to-refresh sends the same request again. The selected tab is known only through
 * clickability: changimgstate makes the chosen ImageView unclickable, and the response callback
 * finds that image to decide which adapter to rebuild. The callback fills the four lists, and
 * onClick only reads them, so switching tabs never fetches data.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.adapter.MyShareAccountAdapter;
import com.norvino.xcbstudent.ui.adapter.MyShareAdapter;
import com.norvino.xcbstudent.ui.bean.RedPacketProcessBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.MyShareRedPacketProcessRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyShareFragment extends BaseFragment implements View.OnClickListener {
	private ListView listview;
	private ImageView imgaccount, imgapply, imgget,imgsubone;
	private MyShareAdapter adapter;
	
	/**
	 * Each list is cleared and refilled on every successful response, and one record can be placed
	 * in several of these lists at once.
	 */
	private ArrayList<RedPacketProcessBean> accountlist;
	private MyShareAccountAdapter adapteraccount;
	private ArrayList<RedPacketProcessBean> receivelist;
	private ArrayList<RedPacketProcessBean> km1list;
	private ArrayList<RedPacketProcessBean> enrolllist;
	/**
	 * Built lazily on the first request and reused afterwards, so its listener is attached only
	 * once.
	 */
	MyShareRedPacketProcessRequest myShareRedPacketProcessRequest = null;
	private ScrollSwipeRefreshLayout swipeRefreshLayout;
	private TextView txtnodata;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.myshare, container, false);
		initView(view);
		// Both callbacks close this dialog, so it is always dismissed whether the request succeeds
		// or fails.
		progressDialogShowMessage("数据加载中。。。");
		sendMyShareRedPacketProcess();
		return view;
	}

	private void initView(View view) {

		listview = (ListView) view.findViewById(R.id.listview_myshare);
		imgaccount = (ImageView) view.findViewById(R.id.img_account);
		imgapply = (ImageView) view.findViewById(R.id.img_apply);
		imgget = (ImageView) view.findViewById(R.id.img_get);
		imgsubone = (ImageView) view.findViewById(R.id.img_subject_one);
		txtnodata = (TextView) view.findViewById(R.id.txt_nodata);

		accountlist = new ArrayList<RedPacketProcessBean>();
		receivelist = new ArrayList<RedPacketProcessBean>();
		km1list = new ArrayList<RedPacketProcessBean>();
		enrolllist = new ArrayList<RedPacketProcessBean>();

		swipeRefreshLayout = (ScrollSwipeRefreshLayout) view.findViewById(R.id.swipe_myshare);
		// 设置SwipeRefreshLayout的颜色主题
		swipeRefreshLayout.setColorSchemeResources(R.color.dark_blue, R.color.dark_blue, R.color.dark_blue, R.color.dark_blue);
		// 设置SwipeRefreshLayout下拉刷新的监听
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// Setting refreshing before the request makes isRefreshing() true in the
				// callbacks, which then show the refresh-result toasts instead of the plain error
				// message.
				swipeRefreshLayout.setRefreshing(true);
				sendMyShareRedPacketProcess();
			}
		});
		swipeRefreshLayout.setListView(listview);
		imgsubone.setOnClickListener(this);
		imgget.setOnClickListener(this);
		imgapply.setOnClickListener(this);
		imgaccount.setOnClickListener(this);
		// Making the received tab unclickable marks it as the selected tab before any click, so
		// the first response fills the list from receivelist.
		imgget.setClickable(false);

	}

	@Override
	public void onClick(View v) {

		// Each case logs an analytics event, marks its image as selected, then either shows that
		// tab's empty text or attaches a new adapter over the list that is already loaded.
		switch (v.getId()) {
		case R.id.img_subject_one:
			UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_myShareRedEnvelope", "个人主页_红包_下拉菜单_我分享的_科一");
			changimgstate(imgsubone);
			if (km1list.size() == 0) {
				txtnodata.setText("还没有人通过科目一考试");
				txtnodata.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
			} else {
				txtnodata.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				// The third argument tells the shared MyShareAdapter which list it is showing,
				// here "km1", while the account tab uses its own adapter class.
				adapter = new MyShareAdapter(getActivity(), km1list, "km1");
				listview.setAdapter(adapter);
			}
			break;
		case R.id.img_account:
			UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_myShareRedEnvelope", "个人主页_红包_下拉菜单_我分享的_到账");
			changimgstate(imgaccount);
			if (accountlist.size() == 0) {
				txtnodata.setText("还没有副券到账");
				txtnodata.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
			} else {
				txtnodata.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				adapteraccount = new MyShareAccountAdapter(getActivity(), accountlist);
				listview.setAdapter(adapteraccount);
			}
			break;
		case R.id.img_apply:
			UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_myShareRedEnvelope", "个人主页_红包_下拉菜单_我分享的_报名");
			changimgstate(imgapply);
			if (enrolllist.size() == 0) {
				txtnodata.setText("还没有人报名");
				txtnodata.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
			} else {
				txtnodata.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				adapter = new MyShareAdapter(getActivity(), enrolllist, "enroll");
				listview.setAdapter(adapter);
			}
			break;
		case R.id.img_get:
			UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_myShareRedEnvelope", "个人主页_红包_下拉菜单_我分享的_领取");
			changimgstate(imgget);
			if (receivelist.size() == 0) {
				txtnodata.setText("您的红包还没有人领取哦~");
				txtnodata.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
			} else {
				txtnodata.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
				adapter = new MyShareAdapter(getActivity(), receivelist, "receiver");
				listview.setAdapter(adapter);
			}
			break;

		}
	}

	/**
	 * Every image is reset before the chosen one is marked, so only one tab is ever selected. The
	 * selected image is made unclickable, so clicking it again does nothing, and onDataChanged
	 * uses this to find the current tab.
	 */
	private void changimgstate(ImageView img) {
		imgget.setImageResource(R.drawable.share_unselect);
		imgapply.setImageResource(R.drawable.share_unselect);
		imgaccount.setImageResource(R.drawable.share_unselect);
		imgsubone.setImageResource(R.drawable.share_unselect);
		img.setImageResource(R.drawable.share_select);
		imgaccount.setClickable(true);
		imgapply.setClickable(true);
		imgget.setClickable(true);
		imgsubone.setClickable(true);
		img.setClickable(false);
	}

	/**
	 * Shows the given message in place of the list when the current tab's list is empty.
	 */
	private void showNoData(boolean empty, String text) {
		txtnodata.setText(text);
		txtnodata.setVisibility(empty ? View.VISIBLE : View.GONE);
		listview.setVisibility(empty ? View.GONE : View.VISIBLE);
	}

	// 获取数据的网络请求
	private void sendMyShareRedPacketProcess() {
		// Only the first call builds the request object and its listener, and every later call
		// reuses them.
		if (null == myShareRedPacketProcessRequest) {
			// 新建请求对象
			myShareRedPacketProcessRequest = new MyShareRedPacketProcessRequest(getActivity());
			// 为请求对象设置监听
			myShareRedPacketProcessRequest.setUiDataListener(new UIDataListener<ArrayList<RedPacketProcessBean>>() {
				@Override
				public void onDataChanged(ArrayList<RedPacketProcessBean> obj) {
					progressDialogCancelMsg();
					// The lists are cleared before sorting so that a refresh does not add the same
					// records twice.
					accountlist.clear();
					enrolllist.clear();
					receivelist.clear();
					km1list.clear();
					// Refreshing is true only for pull-to-refresh, so the initial load does not
					// show the success toast.
					if (swipeRefreshLayout.isRefreshing()) {
						ToastUtils.showMessage(getActivity(), "刷新成功", true);
						swipeRefreshLayout.setRefreshing(false);
					}
					// With an empty response the tab branch below still runs and shows the message
					// for the selected tab, because all four lists are now empty.
					if (obj.size() == 0) {
						txtnodata.setVisibility(View.VISIBLE);
					} else {

						for (int i = 0; i < obj.size(); i++) {
							
							RedPacketProcessBean bean = obj.get(i);
							bean.toString();
							
							if (bean.getAccountphonelist().size() != 0) {
								accountlist.add(obj.get(i));
							}
							if (bean.getEnrollphonelist().size() != 0) {
								enrolllist.add(obj.get(i));
							}
							// A record goes into km1list if it has subject-one phones or account
							// phones, so every record in accountlist is also in km1list. For
							// example, a record with one account phone and no subject-one phones
							// lands in both lists.
							if (bean.getKm1phonelist().size() != 0||bean.getAccountphonelist().size() != 0) {
								km1list.add(obj.get(i));
							}
							if (bean.getReceivephonelist().size() != 0) {
								receivelist.add(obj.get(i));
							}
						}
					}
					// The checks go in the order received, enroll, subject one, account, and the
					// first unclickable image decides the tab. changimgstate leaves exactly one
					// image unclickable, and at start that image is imgget.
					if (!imgget.isClickable()) {
						showNoData(receivelist.size() == 0, "您的红包还没有人领取哦~");
						adapter = new MyShareAdapter(getActivity(), receivelist, "receiver");
						listview.setAdapter(adapter);
					} else if(!imgapply.isClickable()) {
						showNoData(enrolllist.size() == 0, "还没有人报名");
						adapter = new MyShareAdapter(getActivity(), enrolllist, "enroll");
						listview.setAdapter(adapter);
					}else if(!imgsubone.isClickable()){
						showNoData(km1list.size() == 0, "还没有人通过科目一考试");
						adapter = new MyShareAdapter(getActivity(), km1list, "km1");
						listview.setAdapter(adapter);
					}else if(!imgaccount.isClickable()){
						showNoData(accountlist.size() == 0, "还没有副券到账");
						adapteraccount = new MyShareAccountAdapter(getActivity(), accountlist);
						listview.setAdapter(adapteraccount);
					}
					
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					progressDialogCancelMsg();
					// 将swipeRefreshLayout的正在刷新置为false
					if (swipeRefreshLayout.isRefreshing()) {
						ToastUtils.showMessage(getActivity(), "刷新失败", false);
						swipeRefreshLayout.setRefreshing(false);
					} else {
						ToastUtils.showMessage(getActivity(), errorMessage, false);
					}
				}
			});
		}
		// The parameters are rebuilt on every call, so a phone number changed in Storage is used
		// on the next refresh.
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("useridorphone", Storage.getPhone()));
		params.add(new BasicNameValuePair("fromappid", "student"));
		myShareRedPacketProcessRequest.sendGETRequest(SystemParams.MYSHAREREDPACKETPROCESS, params);
	}

}
