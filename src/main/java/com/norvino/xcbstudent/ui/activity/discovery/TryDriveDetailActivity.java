/*
 * Shows a test-drive event and lets a logged-in user book it with a chosen dealer. onCreate reads
 * the event "id", builds the views, then loadData fetches the detail. updateUiData fills the
 * collapsing header, text and default dealer, sets the booking button from isAttend, requests the
 * dealer list for the car brand and local city, and prepares share links. Booking needs the loaded
 * detail, a login and a dealer. Collapsing the app bar turns on the toolbar title and the share
 * menu item through isShowToolbarTitle and invalidateOptionsMenu.
 */
package com.norvino.xcbstudent.ui.activity.discovery;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.discovercomm.DealerListUpdrawer;
import com.norvino.xcbstudent.common.view.discovercomm.DiscoveryDetailFocusView;
import com.norvino.xcbstudent.ui.bean.discover.DealerNameListBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailTryDriveActivityBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoveryTryDriveBean;
import com.norvino.xcbstudent.ui.bean.discover.TrydriveForRegistedUserParams;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.discover.DiscoveryReqManager;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * [ 试乘试驾的活动详情页]：选择经销商后预约试驾（推送 20/22、发现列表进入，intent 传 "id"）
 */

public class TryDriveDetailActivity extends AppCompatActivity implements
		AppBarLayout.OnOffsetChangedListener {

	private CollapsingToolbarLayout mCollapsingToolbarLayout;
	/**
	 * Scroll distance at which the header counts as collapsed. 0 means not yet measured, so
	 * onOffsetChanged recomputes it on each event until the result is nonzero.
	 */
	private int collapsingOffsite = 0;
	private AppBarLayout mAppBarLayout;
	/**
	 * Read by onPrepareOptionsMenu to show or hide the share item.
	 */
	private boolean isShowToolbarTitle = false;
	private DiscoveryDetailFocusView mDdiscoveryDetailFocusView;
	private TextView mCarTypeNm, mPropaganda, mDays, mAbstract, mDealerName,
			mOrderButton;
	private AHOptionUpdrawer mOptionDrawer;
	private DealerListUpdrawer mDealerDrawer;
	private ImageView mTryDriveShare;
	private AHErrorLayout mErrorLayout;
	/**
	 * Event id from the intent, used for both the detail request and the booking.
	 */
	private String mActivityId;
	/**
	 * Null until the detail loads, which blocks booking before then.
	 */
	private DiscoverDetailTryDriveActivityBean mDetail;
	/** 选中的经销商 */
	private String mDealer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discovery_detail_trydrive);
		// initview must run before loadData, because loadData shows the loading state on
		// mErrorLayout.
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
		// The favourite item is always hidden; share appears only while the header is collapsed.
		menu.findItem(R.id.action_share).setVisible(isShowToolbarTitle);
		menu.findItem(R.id.action_favorite).setVisible(false);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Opens the same share drawer as the share icon in the header.
		if (item.getItemId() == R.id.action_share) {
			mOptionDrawer.setVisibility(View.VISIBLE);
			mOptionDrawer.openDrawer();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (mDdiscoveryDetailFocusView != null) {
			// The image carousel turns only while the screen is visible.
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
		mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status);
		// Tapping the error view retries the detail request.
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
		toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.back_grey));

		mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar_layout);
		mCollapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);
		mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
		mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
		mAppBarLayout.addOnOffsetChangedListener(this);

		mDdiscoveryDetailFocusView = (DiscoveryDetailFocusView) findViewById(R.id.discover_detail_focus_bar_layout);
		mCarTypeNm = (TextView) findViewById(R.id.discovery_detail_title);
		mPropaganda = (TextView) findViewById(R.id.discovery_trydrive_propaganda);
		mDays = (TextView) findViewById(R.id.discovery_trydrive_days);
		mAbstract = (TextView) findViewById(R.id.explain_content);

		// 经销商：点击后从下方弹出可选的经销商列表
		mDealerName = (TextView) findViewById(R.id.discovery_trydrive_dealer);
		mDealerDrawer = (DealerListUpdrawer) findViewById(R.id.dealer_drawer);
		// A choice from the drawer overrides the dealer that came with the detail.
		mDealerDrawer.setListener(new DealerListUpdrawer.DealerUpdrawerLisener() {
			@Override
			public void onClick(String content) {
				mDealer = content;
				mDealerName.setText(content);
			}
		});
		mDealerName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDealerDrawer.setVisibility(View.VISIBLE);
				mDealerDrawer.openDrawer();
			}
		});

		mOrderButton = (TextView) findViewById(R.id.discovery_button_change);
		mOrderButton.setBackgroundColor(Color.rgb(253, 99, 32));
		mOrderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				orderTryDrive();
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
	 * [预约试驾]：需要登录，并选好经销商
	 */
	private void orderTryDrive() {
		// Returns without a message until the detail has loaded, or when the user is not logged
		// in.
		if (mDetail == null
				|| !ControlJumpPage.isLogined(this, SystemParams.DISCOVER_UI_FROM)) {
			return;
		}
		// A dealer is required; it comes either from the detail or from the drawer.
		if (TextUtils.isEmpty(mDealer)) {
			ToastUtils.showMessage(this, "请选择经销商");
			return;
		}
		// Booking fields are the event id, the project id from the detail, the stored sex,
		// province and city, and the chosen dealer.
		TrydriveForRegistedUserParams params = new TrydriveForRegistedUserParams();
		params.setId(mActivityId);
		params.setProjectId(mDetail.getProjectId());
		params.setSex(Storage.getSex() + "");
		params.setProvince(Storage.getLocalProvince());
		params.setCity(Storage.getLocalCity());
		params.setDealer(mDealer);
		DiscoveryReqManager.getInstance().tryDriveForRegistedUser(this, params, getOrderListener());
	}

	/**
	 * [预约试驾的回调]：0 预约成功（送积分），1、2 已经预约过
	 */
	private UIDataListener<DiscoveryTryDriveBean> getOrderListener() {
		return new UIDataListener<DiscoveryTryDriveBean>() {

			@Override
			public void onDataChanged(DiscoveryTryDriveBean bean) {
				// The bonus toast appears only for code 0 with a positive credit amount; for
				// example, "5" shows a 5.0 bonus. Other codes only show the message. Every reply,
				// whatever its code, disables the button.
				if (bean.getCode() == 0 && !TextUtils.isEmpty(bean.getCredites())
						&& Double.parseDouble(bean.getCredites()) > 0) {
					ToastStyle.showBonus(TryDriveDetailActivity.this, Double.parseDouble(bean.getCredites()));
				}
				ToastUtils.showDown45Message(TryDriveDetailActivity.this, bean.getMsg(), true);
				enableOrder(false);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				// On error the button stays enabled for another try.
				ToastUtils.showDown45Message(TryDriveDetailActivity.this, errorMessage, false);
			}
		};
	}

	private void enableOrder(boolean enabled) {
		mOrderButton.setEnabled(enabled);
		mOrderButton.setBackgroundColor(enabled ? Color.rgb(253, 99, 32) : Color.rgb(254, 169, 133));
		mOrderButton.setText(enabled ? "预约试驾" : "已预约");
	}

	/**
	 * [从网络，获取试驾活动的详情]
	 */
	private void loadData() {
		mErrorLayout.setErrorType(AHErrorLayout.LOADING);
		DiscoveryReqManager.getInstance().getDiscoveryDetailTryAndBuyCar(this,
				DiscoveryReqManager.TRYDRIVE_TYPE, mActivityId, getTryDriveListener());
	}

	private UIDataListener<DiscoverDetailTryDriveActivityBean> getTryDriveListener() {
		return new UIDataListener<DiscoverDetailTryDriveActivityBean>() {

			@Override
			public void onDataChanged(DiscoverDetailTryDriveActivityBean data) {
				// The error view is dismissed first, then shown again with NODATA only when the
				// body is null.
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
				// A failed load leaves the error view showing NETWORK_ERROR, and tapping it calls
				// loadData again.
				mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
			}
		};
	}

	/**
	 * [更新UI数据]，再按品牌和所在城市取经销商列表
	 */
	private void updateUiData(DiscoverDetailTryDriveActivityBean data) {
		mDetail = data;
		mDdiscoveryDetailFocusView.setFocusData(data.getResourceList());
		mCollapsingToolbarLayout.setTitle(data.getName());
		mCarTypeNm.setText(data.getCarType());
		mPropaganda.setText(data.getPropaganda());
		mDays.setText(getResources().getString(R.string.discover_days, data.getDays()));
		mAbstract.setText(data.getmAbstract());
		// Preselects the dealer the server returns, so a user who already has one can book without
		// opening the drawer.
		if (!TextUtils.isEmpty(data.getDealer())) {
			mDealer = data.getDealer();
			mDealerName.setText(mDealer);
		}
		// 1 代表已预约
		enableOrder(!"1".equals(data.getIsAttend()));

		// The dealer list is fetched only after the detail, because it needs the car brand. On
		// error the drawer gets no data, and the only dealer available is the one the detail
		// supplied, if any.
		DiscoveryReqManager.getInstance().getDealerNameList(this, data.getCarBrand(),
				Storage.getLocalCity(), new UIDataListener<DealerNameListBean>() {

					@Override
					public void onDataChanged(DealerNameListBean bean) {
						mDealerDrawer.setDataAdapter(bean.getDealerNameList());
					}

					@Override
					public void onErrorHappened(int errorCode, String errorMessage) {
					}
				});
		initShareData(data);
	}

	/**
	 * AppBar 折叠偏移的监听：折叠后标题栏显示分享
	 */
	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
		// i is the app bar's vertical offset: 0 when fully expanded, negative while collapsing.
		if (collapsingOffsite == 0) {
			collapsingOffsite = mCollapsingToolbarLayout.getHeight()
					- findViewById(R.id.toolbar).getHeight();
		}
		// Collapsed means the scroll has reached the header height minus the toolbar height. With
		// 600 and 150 the distance is 450: i = -450 gives 0, so the title becomes visible and
		// share shows, while at i = -300 the title stays transparent.
		if (collapsingOffsite + i <= 0) {
			isShowToolbarTitle = true;
			mCollapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.textcolor04));
		} else {
			isShowToolbarTitle = false;
			mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.argb(0, 0, 0, 0));
		}
		// Rebuilds the menu so onPrepareOptionsMenu applies the new isShowToolbarTitle.
		invalidateOptionsMenu();
	}

	/**
	 * 分享到微信好友和朋友圈，链接带加密的活动id
	 */
	private void initShareData(DiscoverDetailTryDriveActivityBean data) {
		List<NameValuePair> postData = new ArrayList<NameValuePair>();
		postData.add(new BasicNameValuePair("id", EncryptUtils.encrpty(data.getId())));
		postData.add(new BasicNameValuePair("fromappid", "student"));
		// Logged-out users (user id 0 or less) get corpcode "0" in the link; others get their
		// school code.
		postData.add(new BasicNameValuePair("corpcode",
				Storage.getLoginUserid() > 0 ? "" + Storage.getLoginCorpcode() : "0"));
		String shareurl = StringUtil.urlBuilder(data.getShareUrl(), postData);

		// The same title, text, link and banner image go to both friend and moments sharing.
		mOptionDrawer.setFriendShareInfoTabloid(data.getName(), data.getPropaganda(), shareurl, 5,
				data.getBannerImgUrl());
		mOptionDrawer.setCircleFriendShareInfoTabloid(data.getName(), data.getPropaganda(), shareurl, 5,
				data.getBannerImgUrl());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Lets the share drawer release what it holds for the share SDK when the screen closes.
		mOptionDrawer.onDestroyForUMShareAPI();
	}

}
