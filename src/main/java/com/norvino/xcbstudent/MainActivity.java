/*
 * Hosts the app's main screen: four tab fragments (exam simulation, car booking, article list and
 * the user page) are swapped into one container by calling a pager adapter by hand, with no
 * ViewPager. Push notifications come in two ways: a broadcast receiver registered through the
 * presenter updates badges and opens dialogs while the screen is alive, and sendCallActivity, run
 * on every resume, reads the launching intent's extras to open a detail screen, then removes
 * pageType. When the network returns, the same receiver re-queues draft uploads, replays stored
 * deletes and resubmits saved scores through the presenter. The static currentposition and the
 * persisted Storage flags keep the selected tab, the badges and the permission answers between
 * runs. onCreate must create the presenter before any presenter call, and must run initView before
 * initData.
 */
package com.norvino.xcbstudent;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.common.AppConstants;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UploadJobManager;
import com.norvino.xcbstudent.common.view.TabLayout;
import com.norvino.xcbstudent.common.view.TabView;
import com.norvino.xcbstudent.common.view.message.MsgView;
import com.norvino.xcbstudent.event.BookRuleEvent;
import com.norvino.xcbstudent.mvp.model.evaluate.bean.QuickEvaluteParamBean;
import com.norvino.xcbstudent.mvp.presenter.main.IMainActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.main.MainActivityPresenterImpl;
import com.norvino.xcbstudent.mvp.view.article.ArticleDetailActivity;
import com.norvino.xcbstudent.mvp.view.article.TabArticleListFragment;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.SelectTeacherActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.TabBookCarFragment;
import com.norvino.xcbstudent.mvp.view.evaluate.QuickEvaluationActivity;
import com.norvino.xcbstudent.mvp.view.main.IMainActivityView;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.memain.TabMeFragment;
import com.norvino.xcbstudent.mvp.view.recordcar.GenerateQRcodeActivity;
import com.norvino.xcbstudent.mvp.view.recordcar.PracticeRemindActivity;
import com.norvino.xcbstudent.mvp.view.simulate.SimulateExamMainFragment;
import com.norvino.xcbstudent.server.GexinPushHelper;
import com.norvino.xcbstudent.ui.activity.CardsActivity;
import com.norvino.xcbstudent.ui.activity.PersonPerpertyActivity;
import com.norvino.xcbstudent.ui.activity.discovery.BuyCarDetailActivity;
import com.norvino.xcbstudent.ui.activity.discovery.LocalCarMarketDetailActivity;
import com.norvino.xcbstudent.ui.activity.discovery.TryDriveDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MessageDetailActivity;
import com.norvino.xcbstudent.ui.adapter.MainFragmentPagerAdaper;
import com.norvino.xcbstudent.ui.bean.FileUploader;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.ui.bean.NoticePageBean;
import com.norvino.xcbstudent.ui.bean.TabItem;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.control.DiscoveryRedHintListener;
import com.norvino.xcbstudent.ui.dataRequest.adcommon.AppCommRequestManagement;
import com.norvino.xcbstudent.ui.fragment.TabDiscoverFragment;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Main activity. Handles tab clicks from TabLayout, red-hint changes from
 * DiscoveryRedHintListener, presenter callbacks as IMainActivityView, and EasyPermissions results.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends BaseFragmentActivity implements
		TabLayout.OnTabClickListener, DiscoveryRedHintListener,
		IMainActivityView, EasyPermissions.PermissionCallbacks {

	private static final String TAG = "MainActivity";
	/**
	 * Result codes that child and login screens return. onActivityResult switches on the result
	 * code, not the request code, so any request can trigger these tab switches.
	 */
	public static final int ME_RESULT_CODE_FOR_LOGIN = 202;
	public static final int ORDER_CAR_REQ_CODE = 100;
	public static final int ORDER_CAR_RESULT_CODE_FOR_LOGIN = 102;
	public static final int ORDER_CAR_RESULT_CODE_BACK = 101;
	public static final int SIMULATE_RESULT_CODE_FOR_BACK = 400;
	public static final int DISCOVER_RESULT_CODE_FOR_LOGIN = 302;
	public static final int DISCOVER_RESULT_CODE_FOR_BACK = 300;
	/**
	 * Tab indices. They must match the order tabs are added in initData, the cases in the
	 * adapter's getItem, and the child order of mTabLayout, because setTabSelected uses them as
	 * child indices.
	 */
	public static final int SIMULATION_TEST = 0;
	public static final int ORDER_CAR = 1;
	public static final int DRIVING_TABLOID = 2;
	public static final int USER_INFO = 3;
	public static boolean isRefreshOrderCar = false;
	private IMainActivityPresenter mPresenter;
	private RelativeLayout layoutFragment;
	private TabLayout mTabLayout;
	/**
	 * Static, so it outlives a recreated activity. initData reopens this tab, and setMsgUi reads
	 * it to keep the message icon off the exam tab.
	 */
	private static int currentposition;
	private MsgView imgMessage;
	private ImageView mImgBookRule;
	private ImageView mImgGift;
	private ArrayList<TabItem> tabs;
	private Fragment mCurrentFragment;

	/**
	 * Set by the adapter's getItem when it builds a fragment, so they hold the latest instance
	 * built. onNewIntent calls meFragment only after a null check.
	 */
	private SimulateExamMainFragment simulationTestFragment = null;
	private TabMeFragment meFragment = null;
	private TabBookCarFragment orderCarFragment = null;
	private TabArticleListFragment articleListFragment = null;
	private TabDiscoverFragment discoverFragment = null;
	private AdManager adManager;

	/**
	 * Replaced on each connectivity broadcast by the set stored under "localdelete".
	 */
	private Set<String> setStr = new HashSet<String>();
	private SharedPreferences sharedPreferences = null;
	private SharedPreferences.Editor editor = null;

	private NoticePageBean noticePageBean = null;
	/**
	 * Handles two actions: the app's push-payload action and CONNECTIVITY_ACTION. Registration and
	 * unregistration go through the presenter in onCreate and onDestroy.
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if ("com.norvino.xcbstudent.msg.plyload.action"
					.equals(action)) {
				// A missing pageType reads as 0, which matches no case. Such a payload only
				// overwrites noticePageBean.
				int pageType = intent.getIntExtra("pageType", 0);

				// Overwritten by every payload broadcast. Cases 35 and 36 dereference it, so those
				// payloads need a notiBean extra.
				noticePageBean = (NoticePageBean) intent
						.getSerializableExtra("notiBean");

				switch (pageType) {
				case 2:
					setMsgUi(true);
					break;
				case 3:// 刷新用户角色信息
					mPresenter.updateUserRoleBaseInfo(MainActivity.this);
					setMsgUi(true);
					break;
				case 10:// 买车提醒
					// Sets the tab badge, plus Storage flags so initRetHintStatus restores it on
					// the next launch. It also badges the discovery sub-tab: index 2 here, 3 for
					// case 18, 1 for case 20.
					mTabLayout.toggleBadgeDiscoveryButton(true);
					Storage.setDiscoveryHint(true);
					Storage.setBuyCarHint(true);
					Storage.setRecommandHint(true);
					if (discoverFragment != null)
						discoverFragment.getTabPageIndicator()
								.toggleBadgeButton(true, 2);
					break;
				case 13:// 驾考新闻
				case 14:// 科目新闻
					// Both news types share one article badge. Opening the article tab in
					// selectPageTab clears it.
					Storage.setArticleHint(true);
					mTabLayout.toggleBadgeArticleButton(true);
					break;
				case 18:// 本地车市提醒
					mTabLayout.toggleBadgeDiscoveryButton(true);
					Storage.setDiscoveryHint(true);
					Storage.setLocalMarketHint(true);
					Storage.setRecommandHint(true);
					if (discoverFragment != null)
						discoverFragment.getTabPageIndicator()
								.toggleBadgeButton(true, 3);
					break;

				case 20:// 试驾提醒
					mTabLayout.toggleBadgeDiscoveryButton(true);
					Storage.setDiscoveryHint(true);
					Storage.setTryDriveHint(true);
					Storage.setRecommandHint(true);
					if (discoverFragment != null)
						discoverFragment.getTabPageIndicator()
								.toggleBadgeButton(true, 1);
					break;
				case 21:
					setMsgUi(true);
					break;
				case 35:// 推送到评价
					jumpQuickCommentDailog(noticePageBean.getDatakey());
					break;
				case 36:// 推送到练车提醒
					jumpPracticeRemindDialog(noticePageBean.getDatakey());
					break;
				}

			} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				// Runs only when NetUtil reports a usable network after the change.
				if (NetUtil.CheckNetState()) {
					/* 获取网络状态改变后的草稿箱数据 */
					ArrayList<FileUploader> fileUploaders = RoughDraftDb
							.getInstance().getFileUploaderFromDb();
					// Each stored draft is handed back to the upload job manager.
					for (int index = 0; index < fileUploaders.size(); index++) {
						UploadJobManager.getInstance().AddJob(
								fileUploaders.get(index));
					}

					/* 删除帖子 */
					sharedPreferences = getSharedPreferences("localdelete", 0);
					// The pending-delete ids are read from the "localdelete" preferences file.
					// Each id is passed to the presenter's deleteTrend.
					setStr = sharedPreferences.getStringSet("localdelete",
							new HashSet<String>());
					if (setStr.size() != 0) {
						Iterator<String> iterator = setStr.iterator();
						while (iterator.hasNext()) {
							mPresenter.deleteTrend(MainActivity.this,
									iterator.next());
						}
					}

					/* 成绩上传 */
					if (Storage.getLoginUserid() <= 0) {
						return;
					}
					// Stored score records for this user, chosen with the filter argument "2", are
					// each resubmitted. A failure comes back through saveScoreFailure.
					ArrayList<HistoryScoreBean> resultBeans = HistoryScoreDb
							.getInstance().selectByTime(
									Storage.getLoginUserid() + "",
									"2");
					for (int i = 0, len = resultBeans.size(); i < len; ++i) {
						mPresenter.saveScore(MainActivity.this,
								resultBeans.get(i));
					}
				}
			}
		}
	};

	/**
	 * Presenter callback for a failed score upload. Shows the error text as a toast.
	 */
	@Override
	public void saveScoreFailure(String errorInfo) {
		ToastUtils.showMessage(this, errorInfo);
	}

	/**
	 * Used without a ViewPager: switchByTag and selectPageTab call instantiateItem, setPrimaryItem
	 * and finishUpdate themselves to attach a tab fragment to layoutFragment.
	 */
	private MainFragmentPagerAdaper mFragmentPagerAdapter = new MainFragmentPagerAdaper(
			getSupportFragmentManager()) {

		@Override
		public int getItemPosition(Object object) {

			// POSITION_NONE tells the adapter that no existing item keeps its position, so items
			// are rebuilt whenever the data set changes.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {

			// Must equal the number of tabs added in initData.
			return 4;
		}

		@Override
		public Fragment getItem(int position) {
			// Builds a fresh fragment for a tab index and records it in its field. The article
			// list is returned without being stored. An unknown index falls back to the exam
			// fragment.
			switch (position) {

			case SIMULATION_TEST:
				simulationTestFragment = SimulateExamMainFragment
						.instantiation(SIMULATION_TEST);
				return simulationTestFragment;
			case ORDER_CAR:
				orderCarFragment = TabBookCarFragment.instantiation(ORDER_CAR);
				return orderCarFragment;
			case DRIVING_TABLOID:
				return TabArticleListFragment
						.instantiation(DRIVING_TABLOID);
			case USER_INFO:
				meFragment = TabMeFragment.instantiation(USER_INFO);
				return meFragment;
			default:
				simulationTestFragment = SimulateExamMainFragment
						.instantiation(SIMULATION_TEST);
				return simulationTestFragment;
			}
		}
	};

	/**
	 * Double-back-to-exit flag. mExitHandler clears it 2000 ms after the first press.
	 */
	private boolean isExit = false;
	private Handler mExitHandler = new Handler() {
		public void handleMessage(Message msg) {
			isExit = false;
		}
	};

	/**
	 * Last "wx_login" extra seen in onNewIntent. It is reset to -1 once handled.
	 */
	private int currentFromWx = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Window features must be requested before content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The presenter must exist before any of the presenter calls below.
		mPresenter = new MainActivityPresenterImpl(this, this);

		// 初始化定位
		mPresenter.initMapLocation();

		// 检查新版本
		mPresenter.checkVersion(this);

		// 同步服务器时间
		mPresenter.serviceTime();
		// Asks for runtime permissions and starts push before the receiver is registered.
		initPushServiceAndPermission();

		// 注册监听
		mPresenter.registReceiver(this, mBroadcastReceiver);

		// initView assigns mTabLayout and imgMessage, which initData, initRetHintStatus and the
		// receiver use.
		initView();
		initData();
		mPresenter.signInToday();
		initRetHintStatus();
		AreaDB.getInstance().setSchoolProvince();
		// 获取广告
		showAdData();
	}

	/**
	 * 显示广告的弹出的dialog
	 */
	private void showAdDialog(ArrayList<AdInfo> adInfos) {
		// A null list means the request failed. The message icon, disabled by the gift click, is
		// turned back on.
		if (adInfos == null) {
			imgMessage.setEnabled(true);
			return;
		}
		// A new AdManager is built per call. The click listener reaches it through the field to
		// dismiss the dialog after the presenter opens the ad's page.
		adManager = new AdManager(MainActivity.this, adInfos);
		adManager
				.setOnImageClickListener(new AdManager.OnImageClickListener() {
					@Override
					public void onImageClick(View view, AdInfo adInfo) {

						mPresenter.jumpToAdPage(adInfo);
						// 关闭
						adManager.dismissAdDialog();
					}
				}).setPadding(100).setSpeed(3.0f).setWidthPerHeight(0.45f)
				.showAdDialog(0xfffffff5);
		imgMessage.setEnabled(true);

	}

	/**
	 * Restores the discovery and article badges from Storage. The message badge is only ever
	 * switched on here, never off.
	 */
	private void initRetHintStatus() {
		if (Storage.getDiscoveryHint()) {
			mTabLayout.toggleBadgeDiscoveryButton(true);
		} else {
			mTabLayout.toggleBadgeDiscoveryButton(false);
		}
		if (Storage.getArticleHint()) {
			mTabLayout.toggleBadgeArticleButton(true);
		} else {
			Storage.setArticleHint(false);
			mTabLayout.toggleBadgeArticleButton(false);
		}
		if (Storage.getMsgHint()) {
			setMsgUi(true);
		}
	}

	private void initView() {

		// Starts hidden. selectPageTab on the article tab, or setMsgUi, shows it.
		imgMessage = (MsgView) findViewById(R.id.img_message);// 右上角消息

		imgMessage.setVisibility(View.GONE);
		mImgBookRule = (ImageView) findViewById(R.id.img_book_rule);// 预约规则
		mImgBookRule.setVisibility(View.GONE);
		mImgBookRule.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Posted sticky before the rule page starts, so that page receives the event when
				// it registers with EventBus after launch.
				EventBus.getDefault().postSticky(
						new BookRuleEvent(Storage.getLoginCorpcode(),
								Storage.getUserToken(), SystemParams.BOOK_RULE_URL));
				ControlJumpPage.bookRuleActivity(MainActivity.this);
			}
		});
		mImgGift = (ImageView) findViewById(R.id.img_gift);// 右上角活动广告页面
		mImgGift.setVisibility(View.GONE);
		mImgGift.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Disabled until showAdDialog re-enables it on success or failure.
				imgMessage.setEnabled(false);
				showAdData();
			}
		});
		mTabLayout = (TabLayout) findViewById(R.id.tab_main_layout);
		layoutFragment = (RelativeLayout) findViewById(R.id.layout_main_fragment);
		tabs = new ArrayList<TabItem>();
	}

	private void initData() {

		// Order gives each tab its index and must match the constants SIMULATION_TEST through
		// USER_INFO.
		tabs = new ArrayList<TabItem>();

		tabs.add(new TabItem(R.drawable.tab_exam,
				R.string.main_exam));
		tabs.add(new TabItem(R.drawable.tab_order_car, R.string.main_order_car));
		tabs.add(new TabItem(R.drawable.tab_driving_tabloid,
				R.string.main_tabloid));

		tabs.add(new TabItem(R.drawable.tab_user_info,
				R.string.main_me));
		mTabLayout.initData(tabs, this);
		imgMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only a logged-in user clears the badge and opens the message screen.
				// ControlJumpPage receives the "msgui" tag.
				if (ControlJumpPage.isLogined(MainActivity.this, "msgui")) {
					setMsgUi(false);
					ControlJumpPage.startMsgui(MainActivity.this);
				}
			}
		});

		// On a first launch currentposition is 0, the exam tab. After recreation the static value
		// reopens the last tab.
		switchByTag(currentposition);

	}

	/**
	 * Shows a tab without the per-tab icon and login handling of selectPageTab.
	 */
	private void switchByTag(int position) {
		setTabSelected(position);

		// instantiateItem returns the fragment for this position. setPrimaryItem always gets
		// position 0, and finishUpdate applies the pending change to layoutFragment.
		Fragment fragment = (Fragment) mFragmentPagerAdapter
				.instantiateItem(layoutFragment, position);
		mCurrentFragment = fragment;
		mFragmentPagerAdapter.setPrimaryItem(layoutFragment, 0, fragment);
		mFragmentPagerAdapter.finishUpdate(layoutFragment);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of a back press counts. Held-key repeats and key-ups fall
		// through to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// A second press within 2 s of the first exits the process. The first press shows a
			// toast and arms the timer.
			if (isExit) {
				mExitHandler.removeMessages(0);
				System.exit(0);
				AppConstants.appStatus = 2;
			} else {
				Toast.makeText(this, "再按一次退出欢乐学车", Toast.LENGTH_SHORT).show();
				isExit = true;
				mExitHandler.removeMessages(0);
				// Old timers are cleared, so the 2 s window always starts at the latest press.
				mExitHandler.sendEmptyMessageDelayed(0, 2000);
			}
			return false;// 不在执行父类的点击事件
		}

		return super.dispatchKeyEvent(event);// 继续执行父类其他的点击事件
	}

	@Override
	public void finish() {
		// Status 2 on finish. sendCallActivity sets 0, and onStop sets 0 or 1 depending on
		// foreground state.
		AppConstants.appStatus = 2;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the receiver registration and location start in onCreate.
		mPresenter.destoryReceiver(this, mBroadcastReceiver);
		mPresenter.destoryMapLocation();
		super.onDestroy();
	}

	/**
	 * Shows or hides the discovery tab badge and saves the choice, so initRetHintStatus restores
	 * it later.
	 */
	public void setDiscoverRedHint(boolean show) {
		if (show) {
			mTabLayout.toggleBadgeDiscoveryButton(true);
			Storage.setDiscoveryHint(true);
		} else {
			mTabLayout.toggleBadgeDiscoveryButton(false);
			Storage.setDiscoveryHint(false);
		}
	}

	/**
	 * Sets the top-bar icons for the chosen tab, then shows its fragment and highlights it. A
	 * visitor choosing the booking tab is sent to login instead.
	 */
	public void selectPageTab(int position) {

		switch (position) {
		case USER_INFO:
			mImgBookRule.setVisibility(View.GONE);
			imgMessage.setVisibility(View.GONE);
			mImgGift.setVisibility(View.GONE);
			break;
		case ORDER_CAR:
			if (Storage.isVisitor()) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("from", "bookcarui");
				// Returns before the fragment switch, so the shown tab stays as it was. A login
				// result of ORDER_CAR_RESULT_CODE_FOR_LOGIN later selects the booking tab, and
				// ORDER_CAR_RESULT_CODE_BACK falls back to the exam tab.
				startActivityForResult(intent, ORDER_CAR_REQ_CODE);
				return;
			}
			if (Storage.isStudentLogin()) {

				// The booking-rule icon shows only for a logged-in student.
				mImgBookRule.setVisibility(View.VISIBLE);
			} else {

				mImgBookRule.setVisibility(View.GONE);
			}

			imgMessage.setVisibility(View.GONE);
			mImgGift.setVisibility(View.GONE);
			break;
		case SIMULATION_TEST:
			mImgBookRule.setVisibility(View.GONE);
			mImgGift.setVisibility(View.GONE);
			imgMessage.setVisibility(View.GONE);
			break;
		case DRIVING_TABLOID:
			imgMessage.setVisibility(View.VISIBLE);
			// Opening the article tab clears its badge, both in Storage and on the tab.
			Storage.setArticleHint(false);
			mTabLayout.toggleBadgeArticleButton(false);
			mImgGift.setVisibility(View.GONE);
			mImgBookRule.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		// The fragment is switched first. setTabSelected then updates colours and currentposition.
		Fragment fragment = (Fragment) mFragmentPagerAdapter
				.instantiateItem(layoutFragment, position);
		mCurrentFragment = fragment;

		mFragmentPagerAdapter.setPrimaryItem(layoutFragment, 0, fragment);
		mFragmentPagerAdapter.finishUpdate(layoutFragment);
		setTabSelected(position);

	}

	/**
	 * Stores the position, resets every tab to the normal text colour, then highlights the chosen
	 * one. The position must be a valid child index of mTabLayout.
	 */
	private void setTabSelected(int position) {
		currentposition = position;
		for (int i = 0; i < mTabLayout.getChildCount(); i++) {
			TabView child = (TabView) mTabLayout.getChildAt(i);
			child.setTabIconTextColor(0, getResources().getColor(
					R.color.menu_tab_text));
		}
		TabView tabView = (TabView) mTabLayout.getChildAt(position);
		tabView.setTabIconTextColor(10, getResources().getColor(
				R.color.hatgreen));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes the next onResume, through sendCallActivity, read this intent's extras
		// instead of the original launch intent's.
		setIntent(intent);
		currentFromWx = intent.getIntExtra("wx_login", 0);
		// A missing extra reads as 0. Only the value 4 refreshes the user page, and only when it
		// has been built.
		if (4 == currentFromWx) {
			this.currentFromWx = -1;
			if (null != meFragment) {
				meFragment.refreshUIAndData();
			}
		}
	}

	@Override
	protected void onResume() {
		LogUtil.d(TAG, "onResume......");
		// Runs on every resume. The pageType removal at the end keeps a notification from
		// reopening its page on later resumes.
		MainActivity.this.sendCallActivity();
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 对点击通知进行相应的跳转
	 */
	private void sendCallActivity() {

		// Marks the app as in the foreground.
		AppConstants.appStatus = 0;
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (intent != null && bundle != null) {

			int pageType = bundle.getInt("pageType");

			// May be null. Every case that uses it checks isEmpty first or passes it to a helper
			// that does.
			String dataKey = bundle.getString("datakey");
			switch (pageType) {
			case 8:
			case 6:// 消息中心-系统消息
			case 11:// 个人资产
			case 12:// 卡券页面
				// These message and asset pages open only for a logged-in user (id above 0).
				// Otherwise the notification is dropped.
				if (Storage.getLoginUserid() > 0) {
					Intent intentc = null;
					if (6 == pageType || 8 == pageType) {// 系统消息
						intentc = new Intent(this, MessageDetailActivity.class);
						intentc.putExtra("title", "system");
						startActivity(intentc);
					} else if (11 == pageType) {
						intentc = new Intent(this, PersonPerpertyActivity.class);
						startActivity(intentc);
					} else if (12 == pageType) {
						intentc = new Intent(this, CardsActivity.class);
						startActivity(intentc);
					}

				}

				break;
			case 3:// 刷新用户角色信息
				mPresenter.updateUserRoleBaseInfo(this);
				break;
			case 23:// 推送到买车详情
				if (!TextUtils.isEmpty(dataKey)) {
					Intent intentc = new Intent(this, BuyCarDetailActivity.class);
					intentc.putExtra("id",dataKey);
					startActivity(intentc);
				}
				break;
			case 1:// 推送到预约记录
				if (Storage.getLoginUserid() > 0) {
					Intent intentc = new Intent(this, BookRecordListActivity.class);
					startActivity(intentc);
				}
				break;
			case 9:// 消息中心-学校消息
				if (Storage.getLoginUserid() > 0) {
					Intent intentc = new Intent(this, MessageDetailActivity.class);
					intentc.putExtra("title", "school");
					startActivity(intentc);
				}
				break;
			case 2:
			case 4:// 切换到订车页面
				// Index 1 is ORDER_CAR, so a visitor is sent to login instead.
				selectPageTab(1);
				break;
			case 10:// 推送到买车详情
				if (!TextUtils.isEmpty(dataKey)) {
					Intent intentc = new Intent(this, BuyCarDetailActivity.class);
					intentc.putExtra("id",dataKey);
					startActivity(intentc);
				}
				mTabLayout.toggleBadgeDiscoveryButton(true);
				break;
			case 13:// 推送到驾考新闻详情
				if (!TextUtils.isEmpty(dataKey)) {
					Intent intentc = new Intent(this, ArticleDetailActivity.class);
					// dataKey must be decimal integer text, since Integer.parseInt throws
					// NumberFormatException otherwise. For example "42" opens the article with id
					// 42.
					intentc.putExtra("id", Integer.parseInt(dataKey));
					startActivity(intentc);
				}
				break;
			case 14:// 科目新闻
				if (!TextUtils.isEmpty(dataKey)) {
					Intent intentc = new Intent(this, ArticleDetailActivity.class);
					intentc.putExtra("id", Integer.parseInt(dataKey));
					startActivity(intentc);
				}
				break;
			case 20:// 推送到试驾详情
				if (!TextUtils.isEmpty(dataKey)) {
					Intent i = new Intent(this, TryDriveDetailActivity.class);
					i.putExtra("id", dataKey);
					startActivity(i);
				}
				break;
			case 22:// 推送到试驾详情
				if (!TextUtils.isEmpty(dataKey)) {
					Intent i = new Intent(this, TryDriveDetailActivity.class);
					i.putExtra("id", dataKey);
					startActivity(i);
				}
				break;

			case 18:// 推送到本地车市详情

				if (!TextUtils.isEmpty(dataKey)) {
					Intent i = new Intent(this, LocalCarMarketDetailActivity.class);
					i.putExtra("id", dataKey);
					startActivity(i);
				}
				break;

			case 21:// 推送用于选择教练
				// Coach selection opens only for a logged-in student. fromPageKey 1 is passed
				// along.
				if (Storage.isStudentLogin()) {
					Intent tintent = new Intent(this,
							SelectTeacherActivity.class);
					tintent.putExtra("fromPageKey", 1);
					startActivity(tintent);
				}
				break;
			case 34:// 扫描扫码后的结果显示
				jumpScanSuccess(dataKey);
				break;
			case 35:// 推送到评价
				jumpQuickCommentDailog(dataKey);
				break;
			case 36:// 推送到练车提醒
				jumpPracticeRemindDialog(dataKey);
				break;

			default:
				break;
			}

			// After removal, getInt("pageType") returns 0, which matches no case. A later resume
			// with the same intent does nothing.
			intent.removeExtra("pageType");
		}

	}

	/**
	 * 二维码页面跳转
	 *
	 * @param pkey
	 */
	private void jumpScanSuccess(String pkey) {
		// Expects "name,lession". For example "A,3" gives name "A" and lession "3". With no comma
		// the QR page starts without either extra.
		if (TextUtils.isEmpty(pkey)) {
			return;
		}
		Intent intent = new Intent(this, GenerateQRcodeActivity.class);
		if (!TextUtils.isEmpty(pkey)) {
			String[] splits = pkey.split(",");
			if (splits.length > 1) {
				intent.putExtra("name", splits[0]);
				intent.putExtra("lession", splits[1]);
			}
		}
		startActivity(intent);
	}

	/**
	 * 跳转练车提醒
	 * 
	 * @param pkey
	 */
	private void jumpPracticeRemindDialog(String pkey) {
		// Expects "lessionid,timedetail". For example "7,x" gives lessionid "7" and timedetail
		// "x". With fewer than two fields the page starts without them.
		if (TextUtils.isEmpty(pkey)) {
			return;
		}
		Intent intent = new Intent(this, PracticeRemindActivity.class);
		if (!TextUtils.isEmpty(pkey)) {
			String[] splits = pkey.split(",");
			if (splits.length > 1) {
				intent.putExtra("lessionid", splits[0]);
				intent.putExtra("timedetail", splits[1]);
			}
		}
		startActivity(intent);
	}

	/**
	 * 跳转快速评价页面
	 * 
	 * @param pkey
	 */
	private void jumpQuickCommentDailog(String pkey) {
		// Needs at least nine comma-separated fields. Fields 0, 3, 7 and 8 must parse as integers
		// or Integer.valueOf throws. With fewer fields nothing starts. String.split drops trailing
		// empty fields, so a payload whose ninth field is empty splits to eight and is ignored.
		if (TextUtils.isEmpty(pkey)) {
			return;
		}
		Intent intent = new Intent(this, QuickEvaluationActivity.class);
		if (!TextUtils.isEmpty(pkey)) {
			String[] splits = pkey.split(",");
			if (splits.length > 8) {
				QuickEvaluteParamBean bean = new QuickEvaluteParamBean();
				bean.setLessionId(Integer.valueOf(splits[0]));
				bean.setTeacherName(splits[1]);
				bean.setHeaderurl(splits[2]);
				bean.setSubject(Integer.valueOf(splits[3]));
				bean.setOrderDate(splits[4]);
				bean.setFmTime(splits[5]);
				bean.setToTime(splits[6]);
				bean.setStudentId(Integer.valueOf(splits[7]));
				bean.setCorpCodeId(Integer.valueOf(splits[8]));
				intent.putExtra("param", bean);
				startActivity(intent);
			}
		}
	}

	@Override
	protected void onStop() {
		// Status 0 if the app is still in front (another of its screens), 1 if it went to the
		// background.
		boolean isforegroud = AppContext.getInstance().isRunningForeground();
		LogUtil.d(TAG, "isforegroud:" + isforegroud);
		if (isforegroud) {
			AppConstants.appStatus = 0;
		} else {
			AppConstants.appStatus = 1;
		}
		super.onStop();
	}

	/**
	 * 设置右上角消息图标显示状态
	 * 
	 * @param show
	 *            true显示提醒; false不显示提醒
	 */
	private void setMsgUi(boolean show) {
		// The exam tab never shows the message icon. On every other tab this makes the icon
		// visible, even where selectPageTab hid it.
		if (currentposition == SIMULATION_TEST) {
			return;
		}

		imgMessage.setVisibility(View.VISIBLE);
		if (show) {
			// Showing the badge also saves the flag, so initRetHintStatus restores it on the next
			// launch.
			imgMessage.setBadgeview(true);
			Storage.setMsgHint(true);
		} else {
			imgMessage.setBadgeview(false);
		}
	}

	@Override
	public void onTabClick(int position) {
		selectPageTab(position);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// For example, returning with SIMULATE_RESULT_CODE_FOR_BACK (400) selects tab 0, the exam
		// page. Unknown codes leave the tab unchanged.
		switch (resultCode) {
		case ME_RESULT_CODE_FOR_LOGIN:
			currentposition = USER_INFO;
			selectPageTab(currentposition);
			break;
		case ORDER_CAR_RESULT_CODE_FOR_LOGIN:
			currentposition = ORDER_CAR;
			selectPageTab(currentposition);
			break;
		case SIMULATE_RESULT_CODE_FOR_BACK:
		case ORDER_CAR_RESULT_CODE_BACK:
			currentposition = SIMULATION_TEST;
			selectPageTab(currentposition);
			break;
		default:
			break;
		}
	}

	/**
	 * 6.0运行时权限管理,先注册推送
	 */

	public void initPushServiceAndPermission() {
		// Runtime permissions exist from API 23; below that, push starts at once. Push starts here
		// only when CALL_PHONE is recorded as granted; otherwise onPermissionsGranted starts it
		// for REQUECT_CODE_CALL_PHONE. Each request is skipped when the stored flag is set or the permission is
		// already held.
		if (Build.VERSION.SDK_INT >= 23) {
			// The stored flag is set only by onPermissionsGranted for this request code.
			if (Storage.getPhonePermission()) {
				GexinPushHelper.getInstance().initPushService(this);
			} else if (!EasyPermissions.hasPermissions(this,
					Manifest.permission.CALL_PHONE)) {
				// The REQUECT_CODE_* request codes must match the cases in onPermissionsGranted and
				// onPermissionsDenied.
				EasyPermissions.requestPermissions(this, "开启权限",
						AppConstants.REQUECT_CODE_CALL_PHONE,
						Manifest.permission.CALL_PHONE);
			}

			// Each permission is asked with its own request code, so onPermissionsGranted and
			// onPermissionsDenied can record each answer separately.
			if (!Storage.getPhoneReadStatusPermission()
					&& !EasyPermissions.hasPermissions(this,
							Manifest.permission.READ_PHONE_STATE)) {
				EasyPermissions.requestPermissions(this, "开启权限",
						AppConstants.REQUECT_CODE_READ_PHONE_STATUS,
						Manifest.permission.READ_PHONE_STATE);
			}

			if (!Storage.getSdcardPermission()
					&& !EasyPermissions.hasPermissions(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				EasyPermissions.requestPermissions(this, "开启权限",
						AppConstants.REQUECT_CODE_SDCARD,
						Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
			if (!Storage.getLocationPermission()
					&& !EasyPermissions.hasPermissions(this,
							Manifest.permission.ACCESS_FINE_LOCATION)) {
				EasyPermissions.requestPermissions(this, "开启权限",
						AppConstants.REQUECT_CODE_LOCATION,
						Manifest.permission.ACCESS_FINE_LOCATION);
			}
			if (!Storage.getCameraPermission()
					&& !EasyPermissions.hasPermissions(this,
							Manifest.permission.CAMERA)) {
				EasyPermissions.requestPermissions(this, "开启权限",
						AppConstants.REQUECT_CODE_CAMERA, Manifest.permission.CAMERA);
			}
		} else {
			GexinPushHelper.getInstance().initPushService(this);
		}
		// Runs on every path, whatever the SDK level or permission state.
		GexinPushHelper.getInstance().registerPushIntentService(this);
	}

	@Override
	public void onchangeStatus(boolean isRefreshRetHint) {
		setDiscoverRedHint(isRefreshRetHint);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Handed to EasyPermissions so that it calls onPermissionsGranted or onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Stored flags let later launches skip asking. REQUECT_CODE_CALL_PHONE also starts push now that the
		// permission is held.
		switch (requestCode) {
		case AppConstants.REQUECT_CODE_CALL_PHONE:
			Storage.setPhonePermission(true);
			GexinPushHelper.getInstance().initPushService(this);
			break;
		case AppConstants.REQUECT_CODE_LOCATION:
			Storage.setLocationPermission(true);
			break;
		case AppConstants.REQUECT_CODE_SDCARD:
			Storage.setSdcardPermission(true);
			break;
		case AppConstants.REQUECT_CODE_CAMERA:
			Storage.setCameraPermission(true);
			break;
		case AppConstants.REQUECT_CODE_READ_PHONE_STATUS:
			Storage.setPhoneReadStatusPermission(true);
			break;
		}
	}

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		switch (requestCode) {
		// Storing false means the next launch asks again if the permission is still not held. Push
		// is not started on this path.
		case AppConstants.REQUECT_CODE_CALL_PHONE:
			Storage.setPhonePermission(false);
			ToastUtils.showMessage(this, "无法启动通知服务", true);
			break;
		case AppConstants.REQUECT_CODE_LOCATION:
			Storage.setLocationPermission(false);
			ToastUtils.showMessage(this, "无法启动定位", true);
			break;
		case AppConstants.REQUECT_CODE_SDCARD:
			Storage.setSdcardPermission(false);
			ToastUtils.showMessage(this, "无法存取外部存储！", true);
			break;
		case AppConstants.REQUECT_CODE_CAMERA:
			Storage.setCameraPermission(false);
			ToastUtils.showMessage(this, "无法开启相机", true);
			break;
		case AppConstants.REQUECT_CODE_READ_PHONE_STATUS:
			Storage.setPhoneReadStatusPermission(false);
			ToastUtils.showMessage(this, "无法读取电话状态服务", true);
			break;
		}
	}

	// 不保存实例状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Callback contract for refreshing the user page's UI and data.
	 */
	public interface TabMeFragmentListener {
		void refreshUIAndData();
	}

	/** Told whether the user has unread messages (isread from IS_NO_READMSG_URL). */
	public interface MsgListener {
		void onloaddata(int isread);
	}

	/**
	 * If appSpread returns a non-null list, that list is shown at once. Data delivered later to
	 * the listener is also shown, and an error calls showAdDialog(null), which only re-enables the
	 * message icon.
	 */
	private void showAdData() {
		ArrayList<AdInfo> cached = AppCommRequestManagement.getInstance().appSpread(this, true,
				new UIDataListener<ArrayList<AdInfo>>() {
					@Override
					public void onDataChanged(ArrayList<AdInfo> data) {
						showAdDialog(data);
					}

					@Override
					public void onErrorHappened(int errorCode, String errorMessage) {
						showAdDialog(null);
					}
				});
		if (cached != null) {
			showAdDialog(cached);
		}
	}
}
