/*
 * Personal assets screen that loads the available and unsettled amounts from the balance service,
 * then switches between a bind-Alipay mode and a withdraw mode according to the reply code. The
 * isWithDraw flag decides what the main button and a successful password check do; it is seeded
 * from the stored Alipay account and then set by changeBindOrWithDraw. A password dialog guards
 * both binding and unbinding: once the server accepts the password, a bound account is unbound,
 * otherwise BindAlipayActivity opens. Each of the three requests is created with its listener on
 * first use and reused afterwards. The balance reload also runs on pull-to-refresh and on restart.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.HEPhotoUpDrawer;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.activity.meinfo.AccountDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BindAlipayActivity;
import com.norvino.xcbstudent.ui.adapter.PhotoOptionAdapter;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.CheckPasswordRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetBalanceRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.UnWrapAlipayRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.SysUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 个人资产
 */
public class PersonPerpertyActivity extends BaseActivity implements View.OnClickListener {

	public static final int OPTION_DETAIL = 0;
	public static final int OPTION_UN_BIND_ALIPAY = 1; // 解绑支付宝
	private LinearLayout layoutBindAfter; // 绑定支付宝后显示的布局
	private TextView txtTipBeforeBind; // 绑定支付宝前显示的布局
	private RelativeLayout layoutView;
	private HEPhotoUpDrawer mPhotoUpDrawer;
	private PhotoOptionAdapter mPhotoOptionAdapter;
	private LinkedList<String> mOptionList;
	private ImageView imgBack;
	private ImageView imgMore;
	private TextView txtDetail;
	private Button btnWithDraw;
	private ScrollSwipeRefreshLayout refreshLayout;
	private TextView txtTips;
	/**
	 * True while an Alipay account is bound: the main button then opens withdrawal and a passed
	 * password check unbinds; otherwise both lead to binding.
	 */
	private boolean isWithDraw;
	private TextView txtPropertyMoney;
	private TextView txtAlipayNum;
	private TextView txtUnCount;
	private CheckPasswordRequest checkPwd = null;
	private GetBalanceRequest getBanlanceRequest = null;
	private UnWrapAlipayRequest unWrapAlipayRequest = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_person_perperty);
	}
	
	/**
	 * refreshLayout is set in initView, so the reload runs only once views exist; coming back from
	 * the withdrawal, binding or detail screens therefore shows fresh amounts.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if(refreshLayout != null){
			getAccountData();
		}
	}

	@Override
	protected void initView() {
		imgBack = (ImageView) findViewById(R.id.img_back);
		imgMore = (ImageView) findViewById(R.id.img_more);
		txtDetail = (TextView) findViewById(R.id.txt_detail);
		txtPropertyMoney = (TextView) findViewById(R.id.txt_property_money);
		txtUnCount = (TextView) findViewById(R.id.txt_un_account);
		txtTipBeforeBind = (TextView) findViewById(R.id.txt_tip_before_bind);
		txtAlipayNum = (TextView) findViewById(R.id.txt_alipay_num);
		layoutBindAfter = (LinearLayout) findViewById(R.id.layout_after_bind);
		btnWithDraw = (Button) findViewById(R.id.btn_withdraw);
		layoutView = (RelativeLayout) findViewById(R.id.layout_view);
		mPhotoUpDrawer = (HEPhotoUpDrawer) findViewById(R.id.photo_option_drawer);
		refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.swipe_person_propert);
		txtTips = (TextView) findViewById(R.id.txt_tips);

		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getAccountData();
			}
		});
		imgBack.setOnClickListener(this);
		txtDetail.setOnClickListener(this);
		btnWithDraw.setOnClickListener(this);
		imgMore.setOnClickListener(this);
		// Seeded from the locally stored account so the button acts sensibly before the first
		// balance reply, which then sets the mode from the server's code.
		isWithDraw = !TextUtils.isEmpty(Storage.getAlipayaccount());
		getAccountData();
		initDrawer();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.img_back: // 返回按钮
			finish();
			break;
		case R.id.txt_detail: // 收益明细界面
			Intent detailIntent = new Intent(this, AccountDetailActivity.class);
			startActivity(detailIntent);
			break;
		case R.id.btn_withdraw: // 提现 和 绑定支付宝
			if(isWithDraw){
				Intent withDrawIntent = new Intent(this, WithdrawActivity.class);
				// Passes the available amount held by the balance request; that request already
				// exists because initView called getAccountData.
				withDrawIntent.putExtra("ablemoney", getBanlanceRequest.getAccount());
				startActivity(withDrawIntent);
			}
			else{
				createDialog();
			}
			break;
		case R.id.img_more:
			// Hides the soft keyboard before showing the option drawer.
			SysUtil.hideInput(layoutView);
			mPhotoUpDrawer.setVisibility(View.VISIBLE);
			mPhotoUpDrawer.openDrawer();
			break;
		default:
			break;
		}
	}

	/**
	 * Fills the drawer with two options whose list positions the click handler relies on: position
	 * 0 opens the income details and position 1 opens the password dialog.
	 */
	private void initDrawer() {
		mOptionList = new LinkedList<>();
		mOptionList.add("收益明细");
		mOptionList.add("解绑支付宝账号");

		mPhotoOptionAdapter = new PhotoOptionAdapter(this);
		mPhotoOptionAdapter.setList(mOptionList);
		mPhotoUpDrawer.setListAdapter(mPhotoOptionAdapter);
		mPhotoUpDrawer.setListOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position == 0) {
					// 收益详情界面
					Intent intent = new Intent(PersonPerpertyActivity.this, AccountDetailActivity.class);
					startActivity(intent);
				}
				if (position == 1) {
					// 显示密码验证对话框
					createDialog();
				}
				// Any choice closes and hides the drawer, including positions other than 0 and 1.
				mPhotoUpDrawer.closeDrawer();
				mPhotoUpDrawer.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 创建一个验证密码的对话框
	 */
	private void createDialog() {
		// The password field is built in code and placed in the dialog; it is final so the
		// positive button's listener can read its text.
		final EditText input = new EditText(this);
		input.setBackgroundResource(R.drawable.background_rect_gray_t);
		input.setHint("密码");
		input.setHighlightColor(getResources().getColor(R.color.text_gray));
		input.setTextColor(getResources().getColor(R.color.text_black));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.check_pwd_title));
		builder.setMessage(getResources().getString(R.string.check_pwd_message));
		builder.setView(input);
		// Not cancelable, so back or a tap outside cannot close it; only the two buttons do, and
		// the negative one just dismisses it.
		builder.setCancelable(false);
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
				// 点击【确认】按钮,调用密码确认接口
				String password = input.getText().toString();
				// Any text, including an empty one, is sent to the password check.
				checkPwd(password);
			}
		});
		builder.setNegativeButton("再看看", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// 点击【再看看】按钮，对话框消失
			}
		});
		builder.create().show();
	}

	/**
	 * 密码确认接口
	 * 
	 * @param password
	 *            输入的密码
	 */
	private void checkPwd(String password) {
		// The request and its listener are made on the first call only and reused for later
		// checks.
		if (checkPwd == null) {
			checkPwd = new CheckPasswordRequest(this);
			checkPwd.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(ResultCodeBean resultCodeBean) {
					// isWithDraw is read when the reply arrives, so the same check unbinds a bound
					// account or opens the bind screen for an unbound one.
					if(isWithDraw){
						unBindAliPay();
					}
					else{
						Intent withDrawIntent = new Intent(PersonPerpertyActivity.this, BindAlipayActivity.class);
						startActivity(withDrawIntent);
					}
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					ToastUtils.showMessage(PersonPerpertyActivity.this, errorMessage);
				}
			});
		}
		LinkedList<NameValuePair> list = new LinkedList<>();
		// The password goes out only in encrypted form, as a POST, next to the encrypted stored
		// user id.
		String pwd = EncryptUtils.encrpty(password);
		list.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		list.add(new BasicNameValuePair("password", pwd));
		list.add(new BasicNameValuePair("fromappid", "student"));
		checkPwd.sendPostRequest(SystemParams.CHECK_PWD, list);
	}

	/**
	 * 跳转到“绑定支付账号” 视图 或 “点击提现” 视图
	 * 
	 * @param isBind
	 *            true表示要显示“绑定支付账号” 视图
	 */
	private void changeBindOrWithDraw(boolean isBind) {
		// Bind mode hides the more button, so the drawer's unbind option can only be reached in
		// withdraw mode; the detail link shows only in bind mode, while withdraw mode reaches the
		// details through the drawer.
		if (isBind) {
			btnWithDraw.setText("绑定支付宝");
			txtTipBeforeBind.setVisibility(View.VISIBLE);
			layoutBindAfter.setVisibility(View.GONE);
			imgMore.setVisibility(View.GONE);
			txtDetail.setVisibility(View.VISIBLE);
			isWithDraw = false;
		} else {
			btnWithDraw.setText("提现");
			txtTipBeforeBind.setVisibility(View.GONE);
			layoutBindAfter.setVisibility(View.VISIBLE);
			imgMore.setVisibility(View.VISIBLE);
			txtDetail.setVisibility(View.GONE);
			isWithDraw = true;
		}
	}

	/**
	 * 获取可提现现金和未结金额
	 */
	private void getAccountData() {
		if (getBanlanceRequest == null) {
			getBanlanceRequest = new GetBalanceRequest(this);
			getBanlanceRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				@Override
				public void onDataChanged(ResultCodeBean resultCodeBean) {
					// The spinner is stopped on success and on error, so a pull-to-refresh never
					// stays spinning.
					refreshLayout.setRefreshing(false);
					// Code 0 means bound: the screen switches to withdraw mode, and the account is
					// saved to Storage and shown through formatPhoneOrEmail. Code 1 means unbound.
					// Any other code leaves the mode as it was, while the amounts below are still
					// refreshed.
					if(resultCodeBean.getCode() == 0){
						//已绑定，跳转到提现视图
						changeBindOrWithDraw(false);
						Storage.setAlipayaccount(getBanlanceRequest.getAlipayAccount());
						txtAlipayNum.setText(StringUtil.formatPhoneOrEmail(getBanlanceRequest.getAlipayAccount()));
					}
					else if(resultCodeBean.getCode() == 1){
						//未绑定，跳转到绑定支付账号视图
						changeBindOrWithDraw(true);
					}
					txtUnCount.setText(getBanlanceRequest.getUnaccount());
					txtPropertyMoney.setText(getBanlanceRequest.getAccount());
					txtTips.setText(getResources().getString(R.string.propertytwo, getBanlanceRequest.getSchoolName()));
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					refreshLayout.setRefreshing(false);
				}
			});
		}
		// Sent as a GET with the encrypted user id, the corp code as text and the fixed app id
		// student.
		List<NameValuePair> list = new LinkedList<>();
		list.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		list.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
		list.add(new BasicNameValuePair("fromappid", "student"));
		getBanlanceRequest.sendGETRequest(SystemParams.GET_BALANCE, list);
	}
	
	/**
	 * 解绑支付宝
	 */
	private void unBindAliPay(){
		// Created with its listener on the first unbind only and reused afterwards.
		if(unWrapAlipayRequest == null){
			unWrapAlipayRequest = new UnWrapAlipayRequest(this);
			unWrapAlipayRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
				
				@Override
				public void onDataChanged(ResultCodeBean bean) {
					//将UI恢复到“绑定支付宝”的UI
					changeBindOrWithDraw(true);
				}
				
				@Override
				public void onErrorHappened(int errorCode, String errorMessage) {
					
					ToastUtils.showMessage(PersonPerpertyActivity.this, errorMessage);
				}
			});
		}
		// Only the encrypted user id and the app id are sent; the password was already checked by
		// the earlier request.
		List<NameValuePair> list = new LinkedList<>();
		list.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		list.add(new BasicNameValuePair("fromappid", "student"));
		unWrapAlipayRequest.sendGETRequest(SystemParams.UN_WRAP_ALIPAY, list);
	}

}
