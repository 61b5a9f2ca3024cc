/*
 * Shows the user's withdrawable balance and handles the withdraw and bank-card buttons.
 * onCreateView shows a progress dialog and requests the balance using the stored phone, and
 * swipe-to-refresh repeats the request on the same object. The result goes both to the label and
 * to AppContext's shared money field, which is set to "0" on failure. Withdraw first fetches the
 * user's bound cards, then opens the add-card screen when there are none or the withdraw screen
 * with the list otherwise.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.activity.meinfo.AddBankCardActivity;
import com.norvino.xcbstudent.ui.activity.BankCardActivity;
import com.norvino.xcbstudent.ui.activity.WithdrawActivity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserBankCard;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetBandBankCardRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetCanAccountMoneyRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * 描述： 个人资产
 */
public class PersonPropertyFragment extends BaseFragment implements
		View.OnClickListener {

	private Button btn_bankcard; // 银行卡跳转
	private Button btn_withDraw; // 提现
	private TextView txt_money;
	private ScrollSwipeRefreshLayout swipeRefreshLayout;

	/**
	 * Last balance text from the server, or "0" after a failed fetch.
	 */
	private String money = "";
	/**
	 * Both requests are created on first use and reused; each gets its listener only at creation.
	 */
	GetCanAccountMoneyRequest getCanAccountMoneyRequest = null;
	GetBandBankCardRequest getBandBankCardRequest = null;

	/**
	 * Stores the position in the arguments bundle; nothing in this class reads it back.
	 */
	public static PersonPropertyFragment instantiation(int position) {
		PersonPropertyFragment fragment = new PersonPropertyFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		fragment.setArguments(arguments);
		return fragment;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.person_property, container, false);
		initView(view);
		// 加载可提现金额数据
		progressDialogShowMessage("数据加载中");
		sendGetCanAccountMoneyRequest();
		return view;
	}

	/**
	 * 当Fragment 更改时 调用
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Hides the whole view while the fragment is not the visible page and shows it again when
		// it becomes visible.
		if (getView() != null) {
			getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
		}
	}

	private void initView(View view) {
		btn_bankcard = (Button) view.findViewById(R.id.btn_property_bankcard);
		btn_withDraw = (Button) view.findViewById(R.id.btn_property_withdraw);
		txt_money = (TextView) view.findViewById(R.id.txt_property_money);
		swipeRefreshLayout = (ScrollSwipeRefreshLayout) view
				.findViewById(R.id.swipe_person_propert);
		swipeRefreshLayout.setColorSchemeResources(R.color.dark_blue,
				R.color.dark_blue, R.color.dark_blue, R.color.dark_blue);

		swipeRefreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Marking the layout as refreshing lets the callbacks choose the refresh
						// toasts over the server message.
						swipeRefreshLayout.setRefreshing(true);
						sendGetCanAccountMoneyRequest();
					}
				});
		btn_bankcard.setOnClickListener(this);
		btn_withDraw.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_property_withdraw:
			UMengConstants.addUMengCount(
					"v440_personalHomepage_redEnvelope_plusMenu_personalProperty",
					"个人主页_红包_下拉菜单_个人财产_提现");
			sendGetBandBankCard();
			break;
		case R.id.btn_property_bankcard:
			UMengConstants.addUMengCount(
					"v440_personalHomepage_redEnvelope_plusMenu_personalProperty",
					"个人主页_红包_下拉菜单_个人财产_银行卡");
			Intent in = new Intent(getActivity(), BankCardActivity.class);
			startActivity(in);
			break;
		}
	}

	private void sendGetCanAccountMoneyRequest() {
		if (getCanAccountMoneyRequest == null) {
			// The listener is attached only here, so later sends reuse it unchanged.
			getCanAccountMoneyRequest = new GetCanAccountMoneyRequest(
					getActivity());
			getCanAccountMoneyRequest
					.setUiDataListener(new UIDataListener<ResultCodeBean>() {

						@Override
						public void onDataChanged(ResultCodeBean data) {
							progressDialogCancelMsg();
							if (swipeRefreshLayout.isRefreshing()) {
								ToastUtils.showMessage(getActivity(), "刷新成功",
										true);
								swipeRefreshLayout.setRefreshing(false);
							}
							money = data.getData();
							AppContext.getInstance().money = money;
							// The server string is shown after a currency sign, so "12.50" becomes
							// "￥12.50".
							txt_money.setText("￥" + money);
						}

						@Override
						public void onErrorHappened(int errorCode,
								String errorMessage) {
							progressDialogCancelMsg();
							// On error the shared money becomes "0", while the label keeps its
							// previous text.
							money = "0";
							AppContext.getInstance().money = money;
							if (swipeRefreshLayout.isRefreshing()) {
								ToastUtils.showMessage(getActivity(), "刷新失败",
										false);
								swipeRefreshLayout.setRefreshing(false);
							} else {
								ToastUtils.showMessage(getActivity(),
										errorMessage, false);
							}
						}
					});
		}
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("useridorphone", "" + Storage.getPhone()));
		// The fixed "student" value is sent with the phone on every balance request.
		params.add(new BasicNameValuePair("fromappid", "student"));
		getCanAccountMoneyRequest
				.sendGETRequest(SystemParams.CANACCOUNTMONEY, params);
	}

	private void sendGetBandBankCard() {
		// Shown on each tap; both callbacks below close it.
		progressDialogShowMessage("数据加载中");
		if (getBandBankCardRequest == null) {
			getBandBankCardRequest = new GetBandBankCardRequest(getActivity());
			getBandBankCardRequest
					.setUiDataListener(new UIDataListener<ArrayList<UserBankCard>>() {

						@Override
						public void onDataChanged(ArrayList<UserBankCard> data) {
							progressDialogCancelMsg();
							// With no bound cards, AppContext's typeactivity is set to
							// "usenewcard" before the add-card screen opens.
							if (data.size() == 0) {
								AppContext.getInstance().typeactivity = "usenewcard";
								Intent inbank = new Intent(getActivity(),
										AddBankCardActivity.class);
								startActivity(inbank);
							} else {
								Intent inpeoperty = new Intent(getActivity(),
										WithdrawActivity.class);
								// The whole card list goes to the withdraw screen as one extra.
								inpeoperty.putExtra("userbankcardlist", data);
								startActivity(inpeoperty);
							}
						}

						@Override
						public void onErrorHappened(int errorCode,
								String errorMessage) {
							progressDialogCancelMsg();
							ToastUtils
									.showMessage(getActivity(), errorMessage);
						}
					});
		}
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// Cards are looked up by the stored user id, with the fixed app id "student".
		params.add(new BasicNameValuePair("userid", "" + Storage.getLoginUserid()));
		params.add(new BasicNameValuePair("appid", "student"));
		getBandBankCardRequest.sendGETRequest(SystemParams.GETUSERBANKCATD,
				params);
	}
}
