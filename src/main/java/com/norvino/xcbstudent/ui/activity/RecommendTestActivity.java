/*
 * Shows how many times the user has passed the simulated exam of the type given in the "examtype"
 * extra, together with a list of past scores and an ad carousel. initViews reads the extra and
 * starts two GET requests, one for the exam list and one for the page's ads. updateExamList fills
 * the texts, the pass badge and the history list from an exam list reply. updateAds shows or hides
 * the ad views depending on whether the ad reply has resources.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.CarouselImagePager;
import com.norvino.xcbstudent.ui.adapter.MyHistoryScoreAdapter;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.ui.bean.SimulateExamList;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.simulationtest.GetSimulateExamListRequest;
import com.norvino.xcbstudent.util.StringUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * @Title: RecommendTestActivity.java
 * @Description: 我的成绩页
 */
public class RecommendTestActivity extends BaseActivity {

	private TextView titleText;    	// 标题
	private TextView statusText;    // 文字说明
	private ImageView passStateImage;    // 及格与否图标

	private TextView passedCountText;    // 及格次数

	private ArrayList<HistoryScoreBean> historyScores;
	private ListView historyListView;
	private MyHistoryScoreAdapter historyAdapter;

	private TextView emptyText;
	private ImageView backButton;
	private TextView countText;

	/**
	 * A missing "examtype" extra leaves this field null, and updateExamList would then throw at
	 * equals.
	 */
	private String examType = "";    // 模考类型：km1或km4

	/**
	 * Set to "recommendexam" in initViews. It is sent as the ad page name and passed to the pager,
	 * while the exam list request sends "examrecord" as its page name.
	 */
	String pageName;

	CarouselImagePager adsPager;
	ImageView adsImage;
	/**
	 * Stores the full URL of the ad request, built from the same parameters that are sent.
	 */
	String resourceUrl;
	AdsLogsRequest adsLogsRequest = null;

	private GetSimulateExamListRequest examListRequest = null;

	private void initViews() {

		pageName = "recommendexam";

		Intent intent = getIntent();
		examType = intent.getStringExtra("examtype");

		historyListView = (ListView) findViewById(R.id.layout_recommend_test_result_list);

		backButton = (ImageView) findViewById(R.id.my_route_back);

		titleText = (TextView) findViewById(R.id.my_routetitle);
		statusText = (TextView) findViewById(R.id.my_route_hint);
		emptyText = (TextView) findViewById(R.id.layout_recommend_test_result_empty_text);

		countText = (TextView) findViewById(R.id.layout_recommend_test_result_info_text);
		passedCountText = (TextView) findViewById(R.id.my_route_test_info);
		passStateImage = (ImageView) findViewById(R.id.my_route_pass);

		adsPager = (CarouselImagePager) findViewById(R.id.my_score_ads);
		adsImage = (ImageView) findViewById(R.id.my_score_ads_img);
		adsImage.setOnClickListener(new AdsImageClickListener(this));

		historyScores = new ArrayList<HistoryScoreBean>();

		// Both requests are started here, from onCreate, before the back button's listener is
		// attached.
		loadExamList(examType);

		loadAds();

	}

	/**
	 * A null or empty resource list hides both the pager and the single ad image. Any resources
	 * show both and hand them to the pager.
	 */
	private void updateAds(AdsBean adsBean) {
		if (adsBean.getAdsBeanResources() != null) {
			if (adsBean.getAdsBeanResources().size() == 0) {
				adsPager.setVisibility(View.GONE);
				adsImage.setVisibility(View.GONE);
			} else {
				adsPager.setVisibility(View.VISIBLE);
				adsImage.setVisibility(View.VISIBLE);
				adsPager.setResourceList(adsBean, pageName, true);
			}
		} else {
			adsPager.setVisibility(View.GONE);
			adsImage.setVisibility(View.GONE);
		}
	}

	/**
	 * The badge uses routepass1 once the pass count reaches the required count. For example, with
	 * needcount 3, a hadpasscount of 3 gives routepass1 and 2 gives routepass. Any examType other
	 * than "km1" gets the subject-four title. Users whose role is not 1 see the non-certified
	 * message instead of the requirement.
	 */
	private void updateExamList(SimulateExamList examList) {
		int needcount = examList.getNeedcount();
		int hadpasscount = examList.getHadpasscount();

		passedCountText.setText("已完成" + hadpasscount + "次");

		if (hadpasscount >= needcount) {
			passStateImage.setImageResource(R.drawable.routepass1);
		} else {
			passStateImage.setImageResource(R.drawable.routepass);
		}

		String titleString = examType.equals("km1") ? "记录科目一模拟考试的通过次数" : "记录科目四模拟考试的通过次数";

		String statusString = Storage.getRole() == 1 ? "通过" + needcount + "次"
				+ examList.getNeedscore() + "分以上的模拟考试，驾校推荐参加考试"
				: "您还不是认证学员";

		titleText.setText(titleString);
		statusText.setText(statusString);

		// The list from the reply replaces historyScores. With zero entries no new adapter is set
		// and only the empty text is shown. The total count is shown either way.
		historyScores = examList.getSimulatexamlist();

		int listCount = historyScores.size();
		if (listCount > 0) {
			historyAdapter = new MyHistoryScoreAdapter(this, historyScores);
			historyListView.setAdapter(historyAdapter);
			emptyText.setVisibility(View.GONE);
		} else {
			emptyText.setVisibility(View.VISIBLE);
		}

		countText.setText("共进行了" + listCount + "次测试");

	}

	/**
	 * One request object is reused across calls, and its listener is set again on every call.
	 */
	private void loadExamList(String examType) {
		if (examListRequest == null) {
			examListRequest = new GetSimulateExamListRequest(this);
		}
		examListRequest.setUiDataListener(new ExamListDataListener(this));
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()
				+ ""));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("examtype", examType));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("pagename", "examrecord"));

		examListRequest.sendGETRequest(SystemParams.GETSIMULATEEXAMLISTBYUSERID,
				params);

	}

	/**
	 * 加载广告
	 */
	private void loadAds() {
		// The listener is attached only when the request is first created. Screen height and width
		// are sent as the fixed values 500 and 720.
		if (adsLogsRequest == null) {
			adsLogsRequest = new AdsLogsRequest(this);
			adsLogsRequest.setUiDataListener(new AdsDataListener(this));
		}

		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("page", pageName));
		params.add(new BasicNameValuePair("appid", "student"));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()
				+ ""));
		params.add(new BasicNameValuePair("screenheight", "500"));
		params.add(new BasicNameValuePair("screenwidth", "720"));
		resourceUrl = StringUtil.urlBuilder(
				SystemParams.GETRESOURCELISTBYPAGE, params);
		adsLogsRequest.sendGETRequest(SystemParams.GETRESOURCELISTBYPAGE,
				params);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_recommend_test_result);

		initViews();

		backButton.setOnClickListener(new RecommendBackClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the pager's resources and hides both ad views when the activity is destroyed.
		adsPager.setResourceList(null, pageName, false);
		adsPager.setVisibility(View.GONE);
		adsImage.setVisibility(View.GONE);
	}

}
