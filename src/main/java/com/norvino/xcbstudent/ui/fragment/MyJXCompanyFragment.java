/*
 * Shows the logged-in user's driving school and turns taps on its rows into other screens, a phone
 * call or a browser page. onCreateView binds the views and sends one GET request keyed by the
 * stored corp code, and swipe-to-refresh resends it through the same request object. The listener
 * fills the text rows and keeps the coordinates, name and menu in fields that onClick reads later.
 * When pictures arrive, showPicture builds a pager and starts a background thread that posts a
 * tick to mHandler every three seconds. onDestroyView interrupts that thread and drops any queued
 * ticks.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.CircleFlowIndicator;
import com.norvino.xcbstudent.common.view.CustomDialog;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.activity.BusInfoActivity;
import com.norvino.xcbstudent.ui.activity.DrivingMsgBoardActivity;
import com.norvino.xcbstudent.ui.activity.JXPlaceDetailActivity;
import com.norvino.xcbstudent.ui.activity.JxBriefActivity;
import com.norvino.xcbstudent.ui.activity.RestaurantMenuActivity;
import com.norvino.xcbstudent.ui.bean.CompanyInfoBean;
import com.norvino.xcbstudent.ui.dataRequest.myjxcompany.GetCompanyRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pub.devrel.easypermissions.EasyPermissions;

/***
 * 
 * 描述： 学车宝 我的 驾校
 */

public class MyJXCompanyFragment extends BaseFragment implements
		View.OnClickListener {

	private TextView mTxtJXBrief; // 驾校简介
	private TextView mTxtJXPlace; // 驾校地点
	private TextView mTxtJXTel; // 驾校电话
	private TextView mTxtJXMessMenu; // 食堂菜单
	/**
	 * Canteen menu text from the last successful response; it is null until then and is passed
	 * as-is to the menu screen.
	 */
	private String messmenu;

	private TextView mTxtTippic; // 提示驾校没有照片

	private RelativeLayout mLayoutBus; // 班车信息Layout
	private RelativeLayout mLayoutFeedback; // 意见反馈
	private RelativeLayout mLayoutMess; // 食堂菜单
	private LinearLayout mLayoutJxTel; // 联系电话
	private RelativeLayout mLayoutPlace; // 驾校地点
	private RelativeLayout mLayoutJxBrief; // 驾校简介
	private RelativeLayout mLayoutOrderSelf; //自助取号

	private ScrollSwipeRefreshLayout refreshLayout; // 刷新

	private ViewPager viewpager;
	private CircleFlowIndicator indicator;

	private String mJxname = ""; // 驾校名字
	private String baidulat = ""; // 驾校的百度纬度
	private String baidulng = ""; // 驾校的百度经度

	private GetCompanyRequest getCompanyRequest = null;

	/**
	 * Picture count for the current pager, set by showPicture and read by both the handler and the
	 * loop thread.
	 */
	private int count; // 所有照片数目
	/**
	 * Next page the handler will show, kept between 0 and count.
	 */
	private int mNextPage = 0; // 循环播放

	/**
	 * Captured when the call dialog is built, so the call uses the number shown at that moment.
	 */
	private String telString;

	/**
	 * Only one loop thread is kept; showPicture interrupts the old one before replacing it.
	 */
	private Thread mLoopThread; // 轮播线程
	/**
	 * Runs on the thread that created the fragment, so the ViewPager is only touched there.
	 * Message 1 moves to page mNextPage and then advances it. When it reaches count, the tick only
	 * resets it to 0 without moving the page. With count = 3 the pages go 0, 1, 2, pause, 0, so one cycle
	 * takes count + 1 ticks.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if (mNextPage < count) {
					viewpager.setCurrentItem(mNextPage);
					mNextPage++;
				} else {
					mNextPage = 0;
				}
				break;
			}
		}
	};

	/**
	 * Stores the position in the arguments bundle; nothing in this class reads it back.
	 */
	public static MyJXCompanyFragment instantiation(int position) {
		MyJXCompanyFragment fragment = new MyJXCompanyFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		fragment.setArguments(arguments);
		return fragment;

	}

	/**
	 * 当Fragment 更改时 调用
	 */
	@Override
	public void setMenuVisibility(boolean menuVisible) {
		super.setMenuVisibility(menuVisible);
		// Hides the whole view while the fragment is not the visible page and shows it again when
		// it becomes visible; before the view exists only the base call runs.
		if (getView() != null) {
			getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onDestroyView() {
		// Stopping the thread and clearing queued ticks keeps the handler from moving a pager
		// whose view is gone.
		if (mLoopThread != null) {
			mLoopThread.interrupt();
			mLoopThread = null;
		}
		mHandler.removeMessages(1);
		super.onDestroyView();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.my_jxcompany, container, false);
		initView(view);
		// The first load has no refresh spinner, so its errors show the server message rather than
		// the refresh-failure toast.
		sendGetCompanyRequest();
		return view;
	}

	private void initView(View view) {
		mTxtJXBrief = (TextView) view.findViewById(R.id.txt_jx_brief);
		mTxtJXPlace = (TextView) view.findViewById(R.id.txt_jx_place);
		mTxtJXTel = (TextView) view.findViewById(R.id.txt_jx_tel);
		mTxtJXMessMenu = (TextView) view.findViewById(R.id.txt_messmenu);
		mTxtTippic = (TextView) view.findViewById(R.id.txt_tip_pic);

		mLayoutBus = (RelativeLayout) view.findViewById(R.id.layout_bus);
		mLayoutFeedback = (RelativeLayout) view
				.findViewById(R.id.layout_feedback);
		mLayoutMess = (RelativeLayout) view.findViewById(R.id.layout_mess);
		mLayoutJxTel = (LinearLayout) view.findViewById(R.id.layout_jxtel);
		mLayoutPlace = (RelativeLayout) view.findViewById(R.id.layout_jxplace);
		mLayoutJxBrief = (RelativeLayout) view.findViewById(R.id.layout_brief);
		mLayoutOrderSelf = (RelativeLayout) view.findViewById(R.id.layout_orderself);
		
		refreshLayout = (ScrollSwipeRefreshLayout) view
				.findViewById(R.id.layout_refresh);
		refreshLayout.setColorSchemeResources(R.color.dark_blue,R.color.dark_blue, R.color.dark_blue, R.color.dark_blue);
		refreshLayout
				.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// Marking the layout as refreshing lets the listener tell a swipe refresh
						// apart from the first load.
						refreshLayout.setRefreshing(true);
						sendGetCompanyRequest();
					}
				});

		viewpager = (ViewPager) view.findViewById(R.id.viewpager_jx);
		indicator = (CircleFlowIndicator) view.findViewById(R.id.indicator);

		// The number text and its row both open the same call dialog.
		mTxtJXTel.setOnClickListener(this);

		mLayoutMess.setOnClickListener(this);
		mLayoutFeedback.setOnClickListener(this);
		mLayoutBus.setOnClickListener(this);
		mLayoutPlace.setOnClickListener(this);
		mLayoutJxTel.setOnClickListener(this);
		mLayoutJxBrief.setOnClickListener(this);
		mLayoutOrderSelf.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_brief:
			UMengConstants.addUMengCount("v440_myDriving","我的驾校_驾校详情");
			Intent inBrief = new Intent(getActivity(), JxBriefActivity.class);
			// The brief passed on is whatever the row shows now, so before the first response it
			// is the layout's text.
			String jxBrief = mTxtJXBrief.getText().toString();
			inBrief.putExtra("jxbrief", jxBrief);
			startActivity(inBrief);
			break;
		case R.id.txt_jx_tel:
		case R.id.layout_jxtel:
			UMengConstants.addUMengCount("v440_myDriving","我的驾校_电话");
			createDialogTel();
			break;
		case R.id.layout_jxplace:
			UMengConstants.addUMengCount("v440_myDriving","我的驾校_驾校坐标");
			// Both coordinates must be non-empty to open the map screen; before data arrives, or
			// when the server sends none, the code falls back to createDialogPlace with the
			// address text.
			if (!TextUtils.isEmpty(baidulng) && !TextUtils.isEmpty(baidulat)) {
				Intent inplace = new Intent(getActivity(),
						JXPlaceDetailActivity.class);
				inplace.putExtra("baidulat", baidulat);
				inplace.putExtra("baidulng", baidulng);
				inplace.putExtra("jxName", mJxname);
				startActivity(inplace);
			} else {
				createDialogPlace();
			}

			break;
		case R.id.layout_feedback:
			UMengConstants.addUMengCount("v440_myDriving","我的驾校_驾校留言板");
			Intent infeedback = new Intent(getActivity(),
					DrivingMsgBoardActivity.class);
			startActivity(infeedback);
			break;
		case R.id.layout_orderself:
			// Unlike the other rows, no analytics count is recorded here; the fixed address is
			// opened by whatever app handles ACTION_VIEW.
			String url = "https://122.gov.cn/m/login";
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			startActivity(intent);
			
			break;
		case R.id.layout_mess:
			UMengConstants.addUMengCount("v440_myDriving","我的驾校_食堂菜单");
			Intent inMess = new Intent(getActivity(),
					RestaurantMenuActivity.class);
			inMess.putExtra("menu", messmenu);
			startActivity(inMess);
			break;
		case R.id.layout_bus:
			UMengConstants.addUMengCount("v440_myDriving","我的驾校_班车信息");
			Intent inBus = new Intent(getActivity(), BusInfoActivity.class);
			startActivity(inBus);
			break;
		}
	}

	// 拨打电话
	private void createDialogTel() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		telString = mTxtJXTel.getText().toString();
		builder.setMessage(telString);
		// Not cancelable, so the dialog closes only through one of its two buttons.
		builder.setCancelable(false);
		builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// ACTION_CALL dials straight away, without the dialer screen, and needs the
				// CALL_PHONE permission; without it the dialer opens with the number.
				Intent inTel = new Intent(EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:"
						+ telString));
				startActivity(inTel);
			}
		});
		// The empty handler is enough, because AlertDialog dismisses itself on any button press.
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}

	// 查看地址
	private void createDialogPlace() {
		final CustomDialog dialog = new CustomDialog(getActivity());
		dialog.setMessage(mTxtJXPlace.getText().toString());
		dialog.setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	private void sendGetCompanyRequest() {
		// The request object is created once and reused, and each call sets a new listener that
		// replaces the previous one.
		if (getCompanyRequest == null) {
			getCompanyRequest = new GetCompanyRequest(getActivity());
		}
		getCompanyRequest
				.setUiDataListener(new UIDataListener<CompanyInfoBean>() {

					@Override
					public void onDataChanged(CompanyInfoBean data) {
						// The success toast appears only for a swipe refresh; the first load
						// updates the rows silently.
						if (refreshLayout.isRefreshing()) {
							ToastUtils
									.showMessage(getActivity(), "刷新成功", true);
							refreshLayout.setRefreshing(false);
						}
						mTxtJXBrief.setText(data.getDescription());
						mTxtJXTel.setText(data.getPhone());
						// Location and address are joined with no separator between them.
						mTxtJXPlace.setText(data.getLocation()
								+ data.getAddress());
						messmenu = data.getRestaurantmenu();
						mJxname = data.getCompanyname();
						baidulat = data.getBaidulat();
						baidulng = data.getBaidulng();

						ArrayList<String> list = data.getResourcelist();
						// An empty list swaps the pager and indicator for the no-picture hint.
						if (list.size() > 0) {
							mTxtTippic.setVisibility(View.GONE);
							viewpager.setVisibility(View.VISIBLE);
							indicator.setVisibility(View.VISIBLE);
							showPicture(list);
						} else {
							mTxtTippic.setVisibility(View.VISIBLE);
							viewpager.setVisibility(View.GONE);
							indicator.setVisibility(View.GONE);
						}
					}

					@Override
					public void onErrorHappened(int errorCode,
							String errorMessage) {
						// During a swipe refresh a generic failure toast replaces the server
						// message; otherwise the server's errorMessage is shown.
						if (refreshLayout.isRefreshing()) {
							ToastUtils.showMessage(getActivity(),
									"刷新失败", false);
							refreshLayout.setRefreshing(false);
						}
						else{
						ToastUtils.showMessage(getActivity(), errorMessage,false);
						}
					}
				});

		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// The stored corp code is turned into text by concatenation with an empty string.
		params.add(new BasicNameValuePair("corpcode", ""
				+ Storage.getLoginCorpcode()));
		getCompanyRequest.sendGETRequest(SystemParams.GETCOMPANYDETAILINFO,
				params);
	}

	// 图片轮播
	private void showPicture(ArrayList<String> resourcelist) {
		// mNextPage is not reset here; for example, with an old count of 5, mNextPage at 4 and a
		// new count of 2, the next tick falls into the reset branch and starts again at 0.
		count = resourcelist.size();
		indicator.setCount(count);

		// Each image view is created once and held in this list; instantiateItem adds and
		// destroyItem removes the same instance.
		final ArrayList<RemoteSelectableRoundedImageView> imgs = new ArrayList<RemoteSelectableRoundedImageView>();
		for (int i = 0; i < count; i++) {
			RemoteSelectableRoundedImageView img = new RemoteSelectableRoundedImageView(
					getActivity());
			img.setImageUrl(resourcelist.get(i));
			img.setDefaultImage(R.drawable.default_pic);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			imgs.add(img);
		}
		viewpager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return imgs.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Pages are keyed by the view itself, which matches what instantiateItem returns.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(imgs.get(position));
				return imgs.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				container.removeView(imgs.get(position));
			}

		});
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Keeps the indicator in step with both manual swipes and the automatic ticks.
				indicator.setCurrentIndex(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// Interrupting the previous thread keeps repeated refreshes from stacking several tickers.
		if (mLoopThread != null) {
			mLoopThread.interrupt();
		}
		mLoopThread = new Thread() {
			public void run() {
				while (true) {
					// The thread sleeps 3000 ms before each tick, so with count = 3 ticks reach
					// the handler at 3, 6, 9 and 12 seconds, and the fourth is the reset.
					for (int i = 0; i < count; i++) {
						try {
							sleep(3000);
							mHandler.sendEmptyMessage(1);
						} catch (InterruptedException e) {
							return;
						}
					}
				}
			}
		};
		mLoopThread.start();
	}
}
