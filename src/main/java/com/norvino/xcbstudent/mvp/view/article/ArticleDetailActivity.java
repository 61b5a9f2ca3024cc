/*
 * Shows one article's detail screen: a web view with the article page, an ad carousel, a like
 * counter, a favorite toggle, a share drawer and a list of recommended articles. The activity
 * reads the article id from its intent and passes it to the presenter it creates in initData. The
 * presenter reports results back through the IArticleDetailActivityView methods, above all
 * loadDetailInfoSuccessView. The share targets reuse the page address that loadWebView stores in
 * the url field, so the page must be loaded before share info is built.
 */
package com.norvino.xcbstudent.mvp.view.article;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.AHOptionUpdrawer;
import com.norvino.xcbstudent.common.view.RecycleViewDivider;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleDetailBean;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.mvp.presenter.article.ArticleDetailActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.article.IArticleDetailActivityPresenter;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ToastBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastPopup;
import com.norvino.xcbstudent.util.ToastStyle;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ArticleDetailActivity extends BaseActivity implements View.OnClickListener, IArticleDetailActivityView {

	private IArticleDetailActivityPresenter mPresenter;
	private ImageView mShareWechat;
	private ImageView mShareWechatCircle;
	private int mArticleId;
	private LinearLayout mRecommandContainer;
	private WebView webView;
	private ImageView imgCollect;
	private ImageView imgBack;
	private ImageView imgShare;
	private TextView txtLike;
	private ImageView imgLike;
	private String url;
	private AdsCommView carouselImagePager;
	private LinearLayout layoutLike;
	private AHOptionUpdrawer mOptionDrawer;
	private String adsType;
	private RecyclerView mRecommandView;
	private ArticleDetailRecommandAdapter mRecommandAdapter;
	private AHErrorLayout mErrorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();

		setContentView(R.layout.activity_driving_tabloid_detail);
		// A missing "id" extra yields 0, which still goes to the presenter and into the page
		// address.
		mArticleId = getIntent().getIntExtra("id", 0);
		// Sent with every ad request fired when a page finishes loading.
		adsType = "article";
	}

	@Override
	protected void initView() {
		//空布局
		mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status);
		// Tapping the error or loading layout re-sends the detail request through loaddata.
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loaddata();
			}
		});

		imgBack = (ImageView) findViewById(R.id.img_back);
		imgShare = (ImageView) findViewById(R.id.img_share);
		imgCollect = (ImageView) findViewById(R.id.img_collect);
		webView = (WebView) findViewById(R.id.webView);
		txtLike = (TextView) findViewById(R.id.txt_like);
		imgLike = (ImageView) findViewById(R.id.img_like);
		layoutLike = (LinearLayout) findViewById(R.id.layout_approval);
		mOptionDrawer = (AHOptionUpdrawer) findViewById(R.id.option_drawer);
		mOptionDrawer.setDataSource(3);

		//广告
		carouselImagePager = (AdsCommView) findViewById(R.id.ads_carouse_layout);

		//推荐
		mRecommandView = (RecyclerView) findViewById(R.id.recommend_article_list);
		mRecommandView.setLayoutManager(new LinearLayoutManager(this));
		mRecommandAdapter = new ArticleDetailRecommandAdapter();
		mRecommandView.setAdapter(mRecommandAdapter);
		mRecommandView.addItemDecoration(new RecycleViewDivider(this, RecyclerView.VERTICAL));
		// A recommended item opens another detail screen for that item's library id; the current
		// screen stays on the back stack.
		mRecommandAdapter.setOnItemClickListener(new ArticleDetailRecommandAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, DrivingTabloidBean data) {
				// 打开推荐的文章
				ControlJumpPage.articleDetailActivity(ArticleDetailActivity.this, data.getLibraryid());
			}
		});
		mRecommandContainer = (LinearLayout) findViewById(R.id.recommend_article_container);

		mShareWechat = (ImageView) findViewById(R.id.share_wechat);
		mShareWechatCircle = (ImageView) findViewById(R.id.share_wechatfriends);
		mShareWechat.setOnClickListener(this);
		mShareWechatCircle.setOnClickListener(this);

		imgBack.setOnClickListener(this);
		imgShare.setOnClickListener(this);
		imgCollect.setOnClickListener(this);
		layoutLike.setOnClickListener(this);

		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		// -1 matches WebSettings.LOAD_DEFAULT.
		webView.getSettings().setCacheMode(-1);

		// Runs after every finished load, so the ad and read-count requests repeat each time.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// mPresenter is assigned in initData; pages load only after a presenter callback
				// calls loadWebView, so it is set by the time this runs.
				mPresenter.getAdData(ArticleDetailActivity.this, adsType);
				mPresenter.getReadCount(ArticleDetailActivity.this);
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();

		mPresenter = new ArticleDetailActivityPresenter(this, mArticleId);
		// Logged-in users first load their local favorite data through the presenter. Only the
		// guest branch shows the loading state and asks for the article detail here.
		if (Storage.isLoginedUser()) {
			mPresenter.loadLocalFavoriteDataByUserId(this);
		} else {
			showLoadingView();
			mPresenter.loadArticleDetailInfo(ArticleDetailActivity.this);
		}
	}

	@Override
	public void showErrorMsg(String msg) {

	}

	@Override
	public void showSuccessMsg(String msg) {

	}

	@Override
	public void showMedel(double bonus, ArrayList<MedalBean> medalBeans) {
		showToast(bonus, medalBeans);
	}

	@Override
	public void showAdView(AdsVersionBean ads, String type) {
		carouselImagePager.setAdsData(ads, type);
	}

	@Override
	public void showCacheAdView(String type) {
		//加载本地缓存的广告数据
		if (null != carouselImagePager) {
			// The carousel is checked for null because this callback may come from the presenter.
			carouselImagePager.getCacheDataForAds(type);
		}
	}

	@Override
	public void loadWebView() {
		// The address is the driving-tabloid share source plus a libraryid query pair; article 42
		// gives the pair libraryid=42. It is kept in url because both share setters send that same
		// link.
		List pairs = new ArrayList<>();
		pairs.add(new BasicNameValuePair("libraryid", mArticleId + ""));
		LogUtil.d("WX  libraryid", mArticleId + "");
		url = StringUtil.urlBuilder(SystemParams.SHARE_SOURCE_DRIVING_TABLOID, pairs);
		webView.loadUrl(url);
	}

	@Override
	public void initShareView(DrivingTabloidBean article) {
		// A null article leaves the share drawer without article info.
		if (article != null) {
			String title = article.getTitle();
			String imageUrl = article.getHeadimage();
			String content = article.getSummary();
			shareFriendInfo(mArticleId + "", title, content, imageUrl);
			shareCircleFriendInfo(mArticleId + "", title, content, imageUrl);
		}
	}

	@Override
	public void showLoadingView() {
		mErrorLayout.setErrorType(AHErrorLayout.LOADING);
	}

	@Override
	public void hideErrorView() {
		mErrorLayout.dismiss();
	}

	@Override
	public void showErrorView() {
		mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
	}

	@Override
	public void showCollectState(boolean isCollect) {
		if (isCollect) {
			// The state is drawn as the view background, not as its image.
			imgCollect.setBackgroundResource(R.drawable.favorited);
		} else {
			imgCollect.setBackgroundResource(R.drawable.unfavorited);
		}
	}

	@Override
	public void adapterFillData(ArrayList<DrivingTabloidBean> recommendList) {
		//填充推荐数据
		mRecommandAdapter.addDatas(recommendList);
	}

	@Override
	public void showCancelFavoriteView() {
		showCollectState(false);
		ToastStyle.showText(this, "取消收藏");
	}

	@Override
	public void showFavoriteView() {
		showCollectState(true);
		ToastStyle.showText(this, "收藏成功");
	}

	@Override
	public void showPaiseAmount(int praiseamount) {
		// The like row becomes visible only once a count arrives.
		layoutLike.setVisibility(View.VISIBLE);
		txtLike.setText("" + praiseamount);
	}

	/**
	 * Order matters: loadWebView sets url before initShareView passes it to the share drawer.
	 */
	@Override
	public void loadDetailInfoSuccessView(ArticleDetailBean articleDetailBean) {
		//WebView
		loadWebView();

		//分享数据
		initShareView(articleDetailBean.getDetaileBean());

		//点赞图标
		showPaiseAmount(articleDetailBean.getDetaileBean().getPraiseamount());

		//推荐文章
		adapterFillData(articleDetailBean.getRecommendList());
	}

	@Override
	public void onClick(View v) {
		// All six clickable views registered in initView come through here.
		switch (v.getId()) {
			case R.id.img_back:
				// 返回
				backbtnAction();
				break;
			case R.id.img_share:
				// 分享
				sharebtnAction();
				break;
			case R.id.img_collect:
				// 收藏
				favoritebtnAction();
				break;
			case R.id.layout_approval:
				// 点赞
				paisebtnAction();
				break;
			case R.id.share_wechat:
				shareWechat();
				break;
			case R.id.share_wechatfriends:
				shareWechatCircle();
				break;
			default:
				break;
		}
	}

	private void shareWechat() {
		mOptionDrawer.shareToWechat();
	}

	private void shareWechatCircle() {
		mOptionDrawer.shareToWechatfriends();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The carousel turns only while it is visible, mirroring the stop in onPause.
		webView.onResume();
		if (carouselImagePager != null) {
			if (carouselImagePager.getVisible()) {
				carouselImagePager.startTurning();
			}
		}
		if (null != mOptionDrawer) {
			// Lets the share drawer finish share-SDK work when the user comes back from a share
			// target.
			mOptionDrawer.onResumeForUMshareAPI();
		}

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pauses the web view's content while the activity is paused; onResume resumes it.
		webView.onPause();
		if (carouselImagePager != null) {
			if (carouselImagePager.getVisible()) {
				carouselImagePager.stopTurning();
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Teardown runs before super.onDestroy, while the views are still attached.
		destroy();
		super.onDestroy();
	}

	@Override
	public void destroy() {
		if (webView != null) {
			// The web view is detached from its parent before it is destroyed.
			ViewParent parent = webView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(webView);
			}
			webView.stopLoading();
			webView.getSettings().setJavaScriptEnabled(false);
			webView.clearHistory();
			webView.clearView();
			webView.removeAllViews();
			// Any throwable from destroy is swallowed so the share drawer cleanup below still
			// runs.
			try {
				webView.destroy();
			} catch (Throwable ex) {
			}
		}
		mOptionDrawer.onDestroyForUMShareAPI();
	}

	////////////////////////////////////////点击事件的处理//////////////////////////////////////////////////

	/**
	 * 网络请求线上文章的详情
	 */
	private void loaddata() {
		// Used only as the retry path from the error layout.
		mPresenter.loadArticleDetailInfo(this);
	}

	/**
	 * 返回按钮
	 */
	private void backbtnAction() {
		UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_返回");
		finish();
	}

	/**
	 * 分享按钮的触发事件
	 */
	private void sharebtnAction() {
		// Records an analytics event before the drawer opens.
		UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_分享");
		// The drawer is made visible first so that openDrawer has something to show.
		mOptionDrawer.setVisibility(View.VISIBLE);
		mOptionDrawer.openDrawer();
	}

	/**
	 * 点赞按钮的触发事件
	 */
	private void paisebtnAction() {
		UMengConstants.addUMengCount("v440_lianJuTabloid_lianJuTabloidDetail", "练车小报_练车小报详情_点赞");
		// The like request goes to the presenter right away. The on-screen count below updates
		// when the animation ends, whatever the request's result.
		mPresenter.paisemAmount(this);

		// 点赞的缩放动画
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_big);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The displayed count is the presenter's count plus one. For example, 41 shows
				// "42", and 99999 gives 100000, shown as "100000+". showPaiseAmount shows the raw
				// number without the "+".
				int newZanAmount = mPresenter.getPaiseAmount() + 1;
				if (newZanAmount >= 100000) {
					txtLike.setText(newZanAmount + "+");
				} else {
					txtLike.setText("" + newZanAmount);
				}
				imgLike.setImageResource(R.drawable.btn_icon_approvaled);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		imgLike.startAnimation(animation);
		// Blocks further likes on this screen; nothing in this class makes the row clickable
		// again.
		layoutLike.setClickable(false);
	}

	/**
	 * 收藏按钮
	 */
	private void favoritebtnAction() {
		mPresenter.favoriteAction(this);
	}

	/**
	 * 显示勋章界面
	 */
	private void showToast(double bonus, ArrayList<MedalBean> medalBeans) {
		// Five outcomes. A bonus with medals gives a popup listing the bonus then each medal. A
		// bonus alone gives a bonus toast. One medal alone gives a medal toast. Several medals
		// alone give a popup of medals. No bonus and no medals show nothing.
		ArrayList<ToastBean> toastBeans = new ArrayList<>();

		if (bonus > 0.0) {// 有积分
			ToastBean toastBean = new ToastBean();
			// The bonus is truncated for display; 2.7 shows as "积分 + 2".
			toastBean.setText("积分 + " + (int) bonus);
			toastBean.setImgRes(R.drawable.bonus);

			if (medalBeans != null && medalBeans.size() > 0) {// 有勋章
				toastBeans.add(toastBean);
				for (int i = 0; i < medalBeans.size(); i++) {
					MedalBean medalBean = medalBeans.get(i);
					ToastBean toastBean1 = new ToastBean();
					toastBean1.setText(medalBean.getMedalname());
					toastBean1.setImgRes(R.drawable.obtain_medal);
					toastBeans.add(toastBean1);
				}
				ToastPopup.showToast(this, toastBeans);
			} else {
				ToastStyle.showBonus(this, bonus);
			}
		} else {// 无积分
			if (medalBeans != null && medalBeans.size() > 0) {// 有勋章
				if (medalBeans.size() == 1) {// 获取一个勋章
					ToastStyle.showMedal(this, medalBeans.get(0).getMedalname());
				} else {// 获取多个勋章
					for (int i = 0; i < medalBeans.size(); i++) {
						MedalBean medalBean = medalBeans.get(i);
						ToastBean toastBean1 = new ToastBean();
						toastBean1.setText(medalBean.getMedalname());
						toastBean1.setImgRes(R.drawable.obtain_medal);
						toastBeans.add(toastBean1);
					}
					ToastPopup.showToast(this, toastBeans);
				}
			}
		}
	}

	//////////////////////公用的分享链接的生成//////////////////////////////////////////////////

	@SuppressWarnings("unused")
	public void shareFriendInfo(String libraryid, String title, String content, String imgUrl) {
		// The shared link is the url field from loadWebView, so before any page load it is still
		// null.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("libraryid", libraryid));
		LogUtil.d("WX  libraryid", libraryid);
		LogUtil.d("WX", "WX   " + url);
		// libraryid comes from an int here, so it is never empty on this path.
		if (!TextUtils.isEmpty(libraryid)) {
			mOptionDrawer.setFriendShareInfoTabloid(title, content, url, 3, imgUrl);
		}
	}

	public void shareCircleFriendInfo(String libraryid, String title, String content, String imgUrl) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("libraryid", libraryid));
		LogUtil.d("WX", "WXFriends   " + url);
		if (!TextUtils.isEmpty(libraryid)) {
			// Same link, title, summary and image as the friend share; only the target differs.
			mOptionDrawer.setCircleFriendShareInfoTabloid(title, content, url, 3, imgUrl);
		}
	}
}
