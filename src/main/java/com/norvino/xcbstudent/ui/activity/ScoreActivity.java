/*
 * Shows the result of a submitted simulated exam, read from the extras of the launching intent. It
 * also saves the result to the local history database and the server, then loads an ad carousel
 * and an activity banner. onCreate runs initViews, then showResult, which reads the extras, fills
 * the views and sends the three requests, and only then attaches this activity as click handler
 * for five views. onClick routes by view id to retake the exam, review wrong questions, open the
 * activity ad, close the carousel or go back.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Constants;
import com.norvino.xcbstudent.common.ShowNetImageView;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.CarouselImagePager;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.GetAdActivityRequest;
import com.norvino.xcbstudent.ui.dataRequest.simulationtest.SaveSimulateScoreRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交试卷之后的成绩展示页面
 */
public class ScoreActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backButton;
    private ImageView headerImage;
    private TextView nameText;
    private TextView examSubjectText;
    private TextView companyText;
    /**
     * 显示考试是否通过，通过或者未通过
     */
    private TextView passText;
    private TextView timeLengthText;
    private TextView scoreText;
    /**
     * 广告位布局
     */
    CarouselImagePager adPager;

    /**
     * 广告位关闭按钮
     */
    ImageView adCloseButton;
    private String pageName;
    String adsUrl;
    /**
     * Raw subject value from the intent, also passed on unchanged when retaking; showResult
     * derives examTypeCode from it.
     */
    private String examType;
    /**
     * km1代表科目一
     */
    private String examTypeCode;
    String date = "";
    String time = "";
    private String timeLength;
    /**
     * Score from the intent extras; it picks the comment text and is sent encrypted to the server.
     */
    private int score = 0;
    /**
     * Exam duration read with getLong from the extras, stored locally as a string and sent
     * encrypted.
     */
    private long spendTime;
    /**
     * 成绩存储到的数据库
     */
    private HistoryScoreDb historyDb;
    /**
     * 在线活动广告位
     */
    RemoteImageView activityBanner;
    private GetAdActivityRequest adActivityRequest = null;
    AdsLogsRequest adsLogsRequest = null;
    SaveSimulateScoreRequest saveScoreRequest = null;
    /**
     * Set only when the banner response has an image; forwarded to AdActiveActivity when the
     * banner is tapped.
     */
    AdActivityBean activityBean;
    /**
     * 成绩评语 如：马路杀手
     */
    private TextView commentText;
    /**
     * 错题重测按钮
     */
    private LinearLayout wrongTestLayout;
    /**
     * 重考一次按钮
     */
    private LinearLayout examAgainLayout;

    /**
     * Finds the views and gets the shared history database instance; it does not attach listeners.
     */
    private void initViews() {
        pageName = "examscore";
        historyDb = HistoryScoreDb.getInstance();
        backButton = (ImageView) findViewById(R.id.simulation_test_back);
        headerImage = (ImageView) findViewById(R.id.icon_headimage);
        nameText = (TextView) findViewById(R.id.score_name);
        // 考试时长
        timeLengthText = (TextView) findViewById(R.id.score_time);
        // 考试成绩
        scoreText = (TextView) findViewById(R.id.exam_score);
        // 是否通过
        passText = (TextView) findViewById(R.id.score_ispass);
        // 考试科目
        examSubjectText = (TextView) findViewById(R.id.score_subject);
        // 驾校
        companyText = (TextView) findViewById(R.id.score_coach);
        adPager = (CarouselImagePager) findViewById(R.id.adPager);
        activityBanner = (RemoteImageView) findViewById(R.id.start_active);
        adCloseButton = (ImageView) findViewById(R.id.close_ad_button);
        examAgainLayout = (LinearLayout) findViewById(R.id.new_topicbottom_ok);
        wrongTestLayout = (LinearLayout) findViewById(R.id.new_topicbottom_save);
        commentText = (TextView) findViewById(R.id.score_comment);
    }

    /**
     * 展示广告位
     */
    final void showAds(AdsBean beans) {
        // Callers check beans for null first. The close button and pager become visible only when
        // the resource list has entries.
        if (beans.getAdsBeanResources() != null) {
            if (beans.getAdsBeanResources().size() == 0) {
                adPager.setVisibility(View.GONE);
                adCloseButton.setVisibility(View.GONE);
            } else {
                adCloseButton.setVisibility(View.VISIBLE);
                adPager.setVisibility(View.VISIBLE);
                adPager.setResourceList(beans, pageName, true);

            }
        } else {
            adPager.setVisibility(View.GONE);
            adCloseButton.setVisibility(View.GONE);
        }
    }

    private void showResult() {

        // An empty stored URL shows a built-in drawable; otherwise the image is loaded through the
        // volley image loader.
        String headerImageUrl = Storage.getHeaderImageUrl();
        if (headerImageUrl.equals("")) {
            if (Storage.getSex() == 1) {
                headerImage.setImageResource(R.drawable.icon_woman);
            } else {
                headerImage.setImageResource(R.drawable.icon_woman);
            }
        } else {
            ShowNetImageView.volleyImageLoader(headerImage, headerImageUrl);
        }

        // 名字
        if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
            nameText.setText(Storage.getLoginRealname());
        } else {
            nameText.setText(Storage.getNickname());
        }

        Intent intent = getIntent();
        // Requires the intent to carry an extras bundle; every result field below comes from it.
        Bundle bundle = intent.getExtras();
        score = bundle.getInt("score");
        String isPass = bundle.getString("ispass");
        time = bundle.getString("time");
        date = bundle.getString("date");
        timeLength = bundle.getString("timelength");
        examType = bundle.getString("examtype");
        spendTime = bundle.getLong("spendtime");
        // 是否通过:
        passText.setText(isPass);

        // 考试成绩
        scoreText.setText(score + "");
        // 考试时长:
        timeLengthText.setText(timeLength);

        // Comment bands: below 70, 70 to 89, 90 to 99, and 100 or more, e.g. 85 gives "东擦西刮" and
        // 95 gives "略有小成".
        if (score < 70) {
            commentText.setText("马路杀手");
        } else if (score < 90) {
            commentText.setText("东擦西刮");
        } else if (score < 100) {
            commentText.setText("略有小成");
        } else {
            commentText.setText("游刃有余");
        }
        // 考试科目:
        if (examType.equals("kemu1")) {
            examTypeCode = "km1";
            examSubjectText.setText("科目一");
        } else {
            examTypeCode = "km4";
            examSubjectText.setText("科目四");
        }
        // 报考驾校
        companyText.setText(Storage.getKeyLoginCompanynameName());
        // 保存分数到表
        historyDb.add(date, time, score, timeLength, "" + Storage.getLoginUserid(), examTypeCode, "" + spendTime, 2);
        saveScore();
        requestAdsLogs();
        requestActivityAd();
    }

    // 活动广告位数据请求
    private void requestActivityAd() {
        // Created once; the banner is hidden when the response is null or has an empty image URL,
        // else it shows the placeholder until the image loads.
        if (adActivityRequest == null) {
            adActivityRequest = new GetAdActivityRequest(this);
            adActivityRequest.setUiDataListener(new UIDataListener<AdActivityBean>() {

                @Override
                public void onDataChanged(AdActivityBean bean) {
                    if (bean == null || StringUtil.isEmpty(bean.getImg())) {
                        activityBanner.setVisibility(View.GONE);
                    } else {
                        activityBanner.setVisibility(View.VISIBLE);
                        activityBean = bean;
                        activityBanner.setDefaultImageResId(R.drawable.placeholder);
                        activityBanner.setImageUrl(bean.getImg(), SystemParams.volleyImageLoader);
                    }
                }
            });
        }
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("pagename", "float"));
        adActivityRequest.sendGETRequest(SystemParams.GEE_ACTIVE_AD, pairs);
    }

    // 广告数据请求
    private void requestAdsLogs() {
        // Same parameters as on the record screen except the page key "examscore"; a null response
        // hides and clears the carousel.
        if (adsLogsRequest == null) {
            adsLogsRequest = new AdsLogsRequest(ScoreActivity.this);
            adsLogsRequest.setUiDataListener(new UIDataListener<AdsBean>() {

                @Override
                public void onDataChanged(AdsBean data) {
                    if (data != null) {
                        showAds(data);
                    } else {
                        adPager.setVisibility(View.GONE);
                        adCloseButton.setVisibility(View.GONE);
                        adPager.setResourceList(null, pageName, false);
                    }
                }
            });
        }
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("page", pageName));
        pairs.add(new BasicNameValuePair("appid", "student"));
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("screenheight", "500"));
        pairs.add(new BasicNameValuePair("screenwidth", "720"));
        adsUrl = StringUtil.urlBuilder(SystemParams.GETRESOURCELISTBYPAGE, pairs);
        adsLogsRequest.sendGETRequest(SystemParams.GETRESOURCELISTBYPAGE, pairs);
    }

    /**
     * 保存模拟考试成绩到服务器
     */
    private void saveScore() {
        // Any response other than the success constant shows a "保存失败" toast; no retry is made.
        if (saveScoreRequest == null) {
            saveScoreRequest = new SaveSimulateScoreRequest(this);
            saveScoreRequest.setUiDataListener(new UIDataListener<String>() {
                @Override
                public void onDataChanged(String data) {
                    if (!Constants.SUCESSS_RESPONSE.equals(data)) {
                        Toast.makeText(ScoreActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        // Score, spend time and exam type code are each encrypted via EncryptUtils.encrpty before
        // sending, while user id and corp code use stored encrypted values.
        String scoreEncrypt = EncryptUtils.encrpty("" + score);
        pairs.add(new BasicNameValuePair("score", scoreEncrypt));
        String spendtimeEncrypt = EncryptUtils.encrpty("" + spendTime);
        pairs.add(new BasicNameValuePair("spendtime", spendtimeEncrypt));
        String examtypeEncrypt = EncryptUtils.encrpty(examTypeCode);
        pairs.add(new BasicNameValuePair("examtype", examtypeEncrypt));
        pairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        pairs.add(new BasicNameValuePair("pagename", "examscore"));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        saveScoreRequest.sendGETRequest(SystemParams.SAVESIMULATESCORE, pairs);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Starts a new exam of the same type and finishes this screen, so backing out of the
            // new exam skips this result.
            case R.id.new_topicbottom_ok:// 重考一次
                Intent intent = new Intent(ScoreActivity.this, ExamActivity.class);
                // 得到考试类型，科目一or科目四
                intent.putExtra("examtype", examType);
                startActivity(intent);
                ScoreActivity.this.finish();
                break;
            case R.id.new_topicbottom_save:// 错题重测
                Intent intent1 = new Intent(ScoreActivity.this, WatchWrongTestActivity.class);
                // Forwards the wrong-question list from this screen's own intent unchanged.
                intent1.putExtra("errorquestionlist", getIntent().getSerializableExtra("errorquestionlist"));
                startActivity(intent1);
                break;
            case R.id.start_active:
                Intent intentTo = new Intent(ScoreActivity.this, AdActiveActivity.class);
                intentTo.putExtra("adactive", activityBean);
                intentTo.putExtra("pagename", "examscore");
                startActivity(intentTo);
                break;
            case R.id.close_ad_button:
                // Records an analytics count, then hides and clears the carousel as the null-data
                // path does.
                UMengConstants.addUMengCount("v440_others_ads", "广告_关闭广告");
                adPager.setVisibility(View.GONE);
                adPager.setResourceList(null, pageName, false);
                adCloseButton.setVisibility(View.GONE);
                break;
            case R.id.simulation_test_back:
                UMengConstants.addUMengCount("v440_modelTest", "模拟考试_全真模拟考试_交卷_返回");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Click listeners are attached after showResult has filled the views and sent the requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_new);
        initViews();
        showResult();
        backButton.setOnClickListener(this);
        activityBanner.setOnClickListener(this);
        adCloseButton.setOnClickListener(this);
        wrongTestLayout.setOnClickListener(this);
        examAgainLayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes null resources to the carousel so it drops its ad data with the screen.
        adPager.setResourceList(null, pageName, false);
    }
}
