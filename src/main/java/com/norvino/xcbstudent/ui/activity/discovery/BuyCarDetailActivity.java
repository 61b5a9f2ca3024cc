/*
 * Shows the detail page of a buy-car promotion and lets the user claim its cash-back ticket and
 * share it. onCreate reads the activity id, wires the views in initview and calls loadData. The
 * request's listener either fills the page through updateUiData or switches the error layout to a
 * no-data or network-error state. updateUiData also sets the claim button's state from the server
 * and builds the share link given to the share drawer. While the app bar collapses,
 * onOffsetChanged sets a flag and calls invalidateOptionsMenu. onPrepareOptionsMenu reads that
 * flag to decide whether the toolbar share item is shown. The focus carousel starts in onResume
 * and stops in onPause.
 */
package com.norvino.xcbstudent.ui.activity.discovery;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.discovercomm.DiscoveryDetailFocusView;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailTryDriveActivityBean;
import com.norvino.xcbstudent.ui.dataRequest.discover.DiscoveryReqManager;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * [ 我要买车的活动详情页]
 */

public class BuyCarDetailActivity extends AppCompatActivity implements
		AppBarLayout.OnOffsetChangedListener {

	private RelativeLayout mSubTitleLayout;
	private CollapsingToolbarLayout mCollapsingToolbarLayout;
	CollapsingToolbarLayout collapsingLayout;
	/**
	 * Height gap between the collapsing layout and the toolbar; 0 means it has not been measured
	 * yet, and onOffsetChanged fills it in lazily.
	 */
	private int collapsingOffsite = 0;
	private AppBarLayout mAppBarLayout;
	/**
	 * Written by onOffsetChanged and read by onPrepareOptionsMenu; true only while the header is
	 * fully collapsed.
	 */
	private boolean isShowToolbarTitle = false;
	private DiscoveryDetailFocusView mDdiscoveryDetailFocusView;
	private TextView mCarTypeNm, mGivenMoney, mUsedDuration, mProductBrand,
			mProductCarTypeNm, mProductGrade, mProductPriceDuration,
			mChangeButton;
	private ImageView mTryDriveBuyCarImg;
	private AHOptionUpdrawer mOptionDrawer;
	private ImageView mTryDriveShare;
	private AHErrorLayout mErrorLayout;
	/**
	 * From the "id" intent extra; used by both the detail request and the ticket exchange request.
	 */
	private String mActivityId;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery_detail_buycar);
		mActivityId = getIntent().getStringExtra("id");
		initview();
		loadData();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_discovery_page, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// The favorite item is hidden in both branches; only share changes, and it shows only when
		// the header is collapsed.
		if (isShowToolbarTitle) {
			menu.findItem(R.id.action_share).setVisible(true);
			menu.findItem(R.id.action_favorite).setVisible(false);
		} else {
			menu.findItem(R.id.action_share).setVisible(false);
			menu.findItem(R.id.action_favorite).setVisible(false);
		}
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// Opens the same drawer as the in-page share icon; the call still goes on to super, which
		// returns its result.
		if (id == R.id.action_share) {
			mOptionDrawer.setVisibility(View.VISIBLE);
			mOptionDrawer.openDrawer();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Null check because the carousel is only found in initview.
		if (mDdiscoveryDetailFocusView != null) {
			mDdiscoveryDetailFocusView.startTurning();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (mDdiscoveryDetailFocusView != null) {
			mDdiscoveryDetailFocusView.stopTurning();
		}
	}

	private void initview() {
		mErrorLayout = (AHErrorLayout)findViewById(R.id.error_status);
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		toolbar.setNavigationIcon(getResources().getDrawable(
				R.drawable.back_grey));

		mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
		mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(
				R.color.textcolor04));
		mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

		mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
		mAppBarLayout.addOnOffsetChangedListener(this);

		mDdiscoveryDetailFocusView = (DiscoveryDetailFocusView) findViewById(R.id.discover_detail_focus_bar_layout);

		// 我要买车的图片，固定一张
		mTryDriveBuyCarImg = (ImageView) findViewById(R.id.dicovery_trydive_buycar_img);
		// Height is width / 4 * 5 in integer steps, so a 1080-pixel width gives 270 * 5 = 1350,
		// and 1083 also gives 1350 because the division truncates first.
		RelativeLayout.LayoutParams mTryDriveBuyCarImgLP = new RelativeLayout.LayoutParams(
				Storage.getScreenWidth(), Storage.getScreenWidth() / 4 * 5);
		mTryDriveBuyCarImgLP.addRule(RelativeLayout.BELOW,
				R.id.discovery_buycar_layout);
		mTryDriveBuyCarImg.setLayoutParams(mTryDriveBuyCarImgLP);

		mCarTypeNm = (TextView) findViewById(R.id.discovery_detail_title);
		mSubTitleLayout = (RelativeLayout) findViewById(R.id.discovery_layout_sub_title);
		mGivenMoney = (TextView) findViewById(R.id.discovery_money_buycar_given);
		mUsedDuration = (TextView) findViewById(R.id.discovery_detail_buycar_2);
		mProductBrand = (TextView) findViewById(R.id.dis_det_buycar_product_brand_value);
		mProductCarTypeNm = (TextView) findViewById(R.id.dis_det_buycar_product_cartype_value);
		mProductGrade = (TextView) findViewById(R.id.dis_det_buycar_product_cargrade_value);
		mProductPriceDuration = (TextView) findViewById(R.id.dis_det_buycar_product_carprice_duration_value);

		mChangeButton = (TextView) findViewById(R.id.discovery_button_change);
		mChangeButton.setBackgroundColor(Color.rgb(253, 99, 32));
		mChangeButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Users who are not logged in go to LoginActivity. Logged-in users without
						// a real name get a cancelable notice instead of a request. Only users
						// with both send the exchange request.
						if (Storage.isLoginedUser()) {
							if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
								DiscoveryReqManager.getInstance().activityExchangeTicket(BuyCarDetailActivity.this, mActivityId, exchangeTicket());
								
							} else {
								Dialog dialog = new AlertDialog.Builder(
										BuyCarDetailActivity.this)
										.setTitle("温馨提示")
										.setMessage("请在个人信息中完善姓名，再领取返现券")
										.create();
								dialog.setCancelable(true);
								dialog.show();
							}
						} else {
							Intent intent = new Intent(
									BuyCarDetailActivity.this,
									LoginActivity.class);
							startActivity(intent);
						}
					}
				});

		mOptionDrawer = (AHOptionUpdrawer) findViewById(R.id.option_drawer);
		mTryDriveShare = (ImageView) findViewById(R.id.discovery_detail_share);
		mTryDriveShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mOptionDrawer.setVisibility(View.VISIBLE);
				mOptionDrawer.openDrawer();
			}
		});
	}

	/**
	 * 
	 * [兑换返现券的监听]
	 */
	private UIDataListener<ResultCodeBean> exchangeTicket(){
		// Every response shows its message as a toast first. Codes 0 and 2 both switch the button
		// to the light "已兑换" state and disable it; 1 and any other code leave the button
		// unchanged.
		return new UIDataListener<ResultCodeBean>() {

			@Override
			public void onDataChanged(ResultCodeBean data) {
				ToastUtils.showDown45Message(BuyCarDetailActivity.this, data.getMsg(), true);
				switch (data.getCode()) {
				case 0:
					mChangeButton.setBackgroundColor(Color.rgb(254, 169, 133));
					mChangeButton.setText("已兑换");
					mChangeButton.setEnabled(false);
					break;
				case 1:
					break;
				case 2:
					mChangeButton.setBackgroundColor(Color.rgb(254, 169, 133));
					mChangeButton.setText("已兑换");
					mChangeButton.setEnabled(false);
					break;
				default:
					break;
				}
			}
				
			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				ToastUtils.showDown45Message(BuyCarDetailActivity.this, errorMessage, false);
			}
		};
	}
	
	

	/**
	 * [从网络，获取试驾购车活动的详情]
	 * 
	 */
	private void loadData() {
		// Also used as the retry action when the error layout is tapped, so each call resets it to
		// LOADING first.
		mErrorLayout.setErrorType(AHErrorLayout.LOADING);
		DiscoveryReqManager.getInstance().getDiscoveryDetailTryAndBuyCar(this, "activity", mActivityId,
				getTryAndBuyCarListener());
	}

	/**
	 * [获取试驾购车的详情回调监听]
	 * 
	 * @return
	 */
	private UIDataListener<DiscoverDetailTryDriveActivityBean> getTryAndBuyCarListener() {

		return new UIDataListener<DiscoverDetailTryDriveActivityBean>() {

			@Override
			public void onDataChanged(DiscoverDetailTryDriveActivityBean data) {
				// The loading state is dismissed before checking the data, so a null result must
				// make the layout visible again to show NODATA.
				mErrorLayout.dismiss();
				if (data != null) {
					updateUiData(data);
				} else {
					mErrorLayout.setVisibility(View.VISIBLE);
					mErrorLayout.setErrorType(AHErrorLayout.NODATA);
				}
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
			}
		};
	}

	/**
	 * [更新UI数据]
	 * @param data
	 */
	private void updateUiData(DiscoverDetailTryDriveActivityBean data) {
		mDdiscoveryDetailFocusView.setFocusData(data.getResourceList());
		String nameString = data.getName();
		String cartypeString = data.getCarType(); 

		mCollapsingToolbarLayout.setTitle(nameString);
		mCarTypeNm.setText(cartypeString);
		
		mTryDriveBuyCarImg.setImageDrawable(getResources().getDrawable(R.drawable.buycaractivity_img));
				
		mGivenMoney.setText(getResources().getString(R.string.pay_money,
				data.getMoney()));
		mUsedDuration.setText(getResources().getString(
				R.string.discovery_detail_activity_duration,
				data.getDataDown(), data.getDataUp()));
		mProductBrand.setText(data.getBrand());
		mProductCarTypeNm.setText(data.getProductCarType());
		mProductGrade.setText(data.getCarClass());
		mProductPriceDuration.setText(data.getCarPriceRange());
		// Any value other than "0", including null, is treated as already exchanged and disables
		// the button.
		if ("0".equals(data.getIsAttend())) {
			// 0代表未兑换
			mChangeButton.setEnabled(true);
			mChangeButton.setBackgroundColor(Color.rgb(253, 99, 32));
			mChangeButton.setText(getResources().getString(
					R.string.discovery_button, data.getCredits()));	
		} else {
			mChangeButton.setEnabled(false);
			mChangeButton.setBackgroundColor(Color.rgb(254, 169, 133));
			mChangeButton.setText("已兑换");
		}

		initShareData(data);
	}

	/**
	 * AppBar 折叠偏移的监听
	 */
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
		// Measured on the first offset event after layout; if the two heights happen to be equal
		// it stays 0 and is measured again next time.
		if (collapsingOffsite == 0) {
			collapsingOffsite = mCollapsingToolbarLayout.getHeight()
					- findViewById(R.id.toolbar).getHeight();
		}
		// The offset i is 0 when expanded and grows negative while collapsing. With a 600-pixel
		// layout and a 168-pixel toolbar the gap is 432, so the title turns visible once i reaches
		// -432.
		if (collapsingOffsite + i <= 0) {
			isShowToolbarTitle = true;
			mCollapsingToolbarLayout
					.setCollapsedTitleTextColor(getResources().getColor(
							R.color.textcolor04));
		} else {
			isShowToolbarTitle = false;
			mCollapsingToolbarLayout
					.setCollapsedTitleTextColor(Color.argb(0, 0, 0, 0));
		}
		Log.d("lhp", "isShowToolbarTitle:" + isShowToolbarTitle);
		// Called on every offset change so onPrepareOptionsMenu picks up the new flag.
		invalidateOptionsMenu();
		// The expanded title is always transparent, so the name shows only in the collapsed
		// toolbar, in textcolor04.
		mCollapsingToolbarLayout
				.setExpandedTitleColor(android.graphics.Color.TRANSPARENT);
	}

	private void initShareData(DiscoverDetailTryDriveActivityBean data) {

		if (data == null) {
			return;
		}

		String title = data.getName();
		String imgurl = data.getBannerImgUrl();
		String abstracts = data.getmAbstract();
		List<NameValuePair> postData = new ArrayList<NameValuePair>();
		// The share link gets three parameters: the id run through EncryptUtils.encrpty,
		// fromappid=student, and corpcode.
		String id = EncryptUtils.encrpty(data.getId());
		postData.add(new BasicNameValuePair("id", id));
		postData.add(new BasicNameValuePair("fromappid", "student"));

		// Despite its name, this holds the login corpcode for a logged-in user and "0" otherwise.
		String userid = "0";
		if (Storage.getLoginUserid() > 0) {
			userid = "" + Storage.getLoginCorpcode();
		} else {
			userid = "0";
		}
		postData.add(new BasicNameValuePair("corpcode", userid));

		String shareurl = data.getShareUrl();
		shareurl = StringUtil.urlBuilder(shareurl, postData);

		// Arguments follow these methods' (title, url, desc, imgurl) order, which differs from the
		// drawer's (title, desc, url, type, imgurl) order.
		shareFriendInfo(title, shareurl, abstracts, imgurl);
		shareCircleFriendInfo(title, shareurl, abstracts, imgurl);
	}

	/**
	 * 设置微信好友分享
	 * 
	 * @param title
	 *            标题
	 * @param url
	 *            分享链接
	 * @param desc
	 *            描述
	 * @param imgurl
	 *            图片链接
	 */
	public void shareFriendInfo(String title, String url, String desc,
			String imgurl) {
		// Uses share type 6, the same value as the circle variant.
		mOptionDrawer.setFriendShareInfoTabloid(title, desc, url, 6, imgurl);
	}

	/**
	 * 设置微信朋友圈分享
	 * 
	 * @param title
	 *            标题
	 * @param url
	 *            分享链接
	 * @param desc
	 *            描述
	 * @param imgurl
	 *            图片链接
	 */
	public void shareCircleFriendInfo(String title, String url, String desc,
			String imgurl) {
		mOptionDrawer.setCircleFriendShareInfoTabloid(title, desc, url, 6,
				imgurl);
	}

	@Override
	protected void onDestroy() {
		// Here the drawer is released after super.onDestroy, and the drawer is not null-checked.
		super.onDestroy();
		mOptionDrawer.onDestroyForUMShareAPI();
	}

}
