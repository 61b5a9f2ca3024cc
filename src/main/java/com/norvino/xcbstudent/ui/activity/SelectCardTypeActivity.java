/*
 * Lets the user pick a bank from a list loaded from the server and a card type (credit or
 * deposit), then returns both to the caller as an activity result. initView wires the views and
 * starts the bank-list request. It also reads any earlier bankname and cardtype from the launching
 * intent, and when the list arrives the matching bank is preselected through the adapter's current
 * index. The list, the two check views and the bankname/cardtype fields are shared state changed
 * by item and row clicks, and the save button returns them only after checkBank passes.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.CardTypeAdapter;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetBankNameRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SelectCardTypeActivity extends BaseActivity implements View.OnClickListener{
	private RelativeLayout layoutCredit;
	private RelativeLayout layoutDeposit;
	private CheckedTextView txtCredit;
	private CheckedTextView txtDeposit;
	private ListView mListView;
	private CardTypeAdapter adapter;
	private ArrayList<String> mList;
	/**
	 * Row to highlight when the list first loads; it stays -1 (nothing highlighted) if no bankname
	 * was passed in or it is not in the list.
	 */
	private int currentIndex = -1;
	/**
	 * Current selection, first taken from the intent extras, then replaced by list and row clicks;
	 * these two values are what the save button returns.
	 */
	private String bankname;
	private String cardtype;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_select_card_type);
	}
	@Override
	protected void initView() {
		mList = new ArrayList<>();
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.txt_save).setOnClickListener(this);
		mListView = (ListView)findViewById(R.id.lv_bank_list);
		layoutCredit = (RelativeLayout)findViewById(R.id.layout_credit);
		layoutDeposit = (RelativeLayout)findViewById(R.id.layout_deposit);
		txtCredit = (CheckedTextView)findViewById(R.id.txt_credit);
		txtDeposit = (CheckedTextView)findViewById(R.id.txt_deposit);
		layoutDeposit.setOnClickListener(this);
		layoutCredit.setOnClickListener(this);
		sendGetBankNameRequest();
		bankname = getIntent().getStringExtra("bankname");
		cardtype = getIntent().getStringExtra("cardtype");
		// Only the exact text that onClick assigns for the deposit row checks the deposit view;
		// any other non-empty value checks credit, and an empty or missing extra leaves both views
		// as laid out.
		if(!TextUtils.isEmpty(cardtype)){
			if(cardtype.equals("储蓄卡")){
				txtDeposit.setChecked(true);
				txtCredit.setChecked(false);
			}else{
				txtCredit.setChecked(true);
				txtDeposit.setChecked(false);
			}
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// mList is the same list the adapter shows, so the clicked position maps straight
				// to a bank name; notifyDataSetChanged redraws the rows so the old highlight moves
				// to the new one.
				bankname = mList.get(position);
				adapter.setCurrentIndex(position);
				adapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Built once and reused, so the listener is attached only the first time and repeat calls do
	 * not stack listeners.
	 */
	GetBankNameRequest getBankNameRequest = null;

	private void sendGetBankNameRequest() {
		progressDialogShow("数据加载中。。。");
		if (getBankNameRequest == null) {
			getBankNameRequest = new GetBankNameRequest(SelectCardTypeActivity.this);

			getBankNameRequest
					.setUiDataListener(new UIDataListener<ArrayList<String>>() {
						@Override
						public void onDataChanged(ArrayList<String> data) {
							progressDialogCancel();
							// Clearing before addAll makes a reload replace the list rather than
							// append to it.
							mList.clear();
							mList.addAll(data);
							int size = mList.size();
							// preselect the bank passed in by the caller
							if(!TextUtils.isEmpty(bankname)){
								// Takes the first exact match, e.g. list [A, B, C] with bankname B
								// gives currentIndex 1.
								for (int i = 0; i < size; i++) {
									if(bankname.equals(mList.get(i))){
										currentIndex = i;
										break;
									}
								}
							}							
							
							adapter = new CardTypeAdapter(SelectCardTypeActivity.this, mList);
							adapter.setCurrentIndex(currentIndex);
							mListView.setAdapter(adapter);
						}

						@Override
						public void onErrorHappened(int code, String msg) {
							// On failure the list keeps whatever it held before and the server
							// message is shown.
							progressDialogCancel();
							ToastUtils.showMessage(SelectCardTypeActivity.this,
									msg, false);
						}

					});
		}

		List<NameValuePair> params = new LinkedList<NameValuePair>();
		
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()+""));
		params.add(new BasicNameValuePair("pagename", "bankcardadd"));
		params.add(new BasicNameValuePair("fromappid", "student"));

		getBankNameRequest.sendGETRequest(SystemParams.GETBANKINFOLIST, null);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.layout_credit:
			// Checking one row unchecks the other, so at most one card type is marked at a time.
			txtCredit.setChecked(true);
			if(txtDeposit.isChecked()){
				txtDeposit.setChecked(false);
			}
			cardtype = "信用卡";
			break;
		case R.id.layout_deposit:
			txtDeposit.setChecked(true);
			if(txtCredit.isChecked()){
				txtCredit.setChecked(false);
			}
			cardtype = "储蓄卡";
			break;
		case R.id.txt_save:
			// Both a bank and a card type must be set; the pair goes back to the caller with
			// result code 200.
			if(checkBank()){
				Intent mintent = new Intent(SelectCardTypeActivity.this, BankCardDetailActivity.class);
				mintent.putExtra("bankname", bankname);
				mintent.putExtra("cardtype", cardtype);
				setResult(200, mintent);
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	private boolean checkBank(){
		// The bank is checked first, so when both are missing only the bank prompt is shown.
		if (TextUtils.isEmpty(bankname)) {
			ToastUtils.showMessage(SelectCardTypeActivity.this, "请选择银行卡名称", false);
			return false;
		}
		if (TextUtils.isEmpty(cardtype)) {
			ToastUtils.showMessage(SelectCardTypeActivity.this, "请选择银行卡类型", false);
			return false;
		}
		return true;
	}
	
}
