/*
 * Result screen shown after a simulated exam: the score, pass text, time taken and subject arrive
 * in a sticky ScoreEvent that eventBusReceive handles on the main thread and then removes, while
 * avatar, name and school come from Storage. ButterKnife binds the views before the EventBus
 * registration in initContentLayout, since a sticky event can be delivered during registration and
 * must find its views ready; onDestroy unregisters. Buttons close the screen, pass the wrong
 * answers on as a sticky WrongTestEvent before opening the review page, or start a new exam of the
 * same subject. Ads load through the presenter, with a cached fallback on failure.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.ShowNetImageView;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.event.ScoreEvent;
import com.norvino.xcbstudent.event.WrongTestEvent;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.mvp.presenter.simulate.IScoreActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.simulate.ScoreActivityPresenterImpl;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScoreActivity extends BaseActivity implements IScoreActivityView, View.OnClickListener {

    /**
     * Filled from the ScoreEvent; examtype also drives the retry button and is kept across state
     * saves.
     */
    private String timeLength;
    private String examtype;
    /**
     * Wrong answers from the exam, forwarded to the review page; null until the event arrives.
     */
    private ArrayList<QuestionDetailBean> errorList;
    
    private IScoreActivityPresenter mPresenter;
    
    @BindView(R.id.img_score_back)ImageView imgScoreBack;
    @BindView(R.id.img_score_header)ImageView imgScoreHeader;
    @BindView(R.id.txt_score_result)TextView txtScoreResult;
    @BindView(R.id.txt_score_username)TextView txtScoreUsername;
    @BindView(R.id.txt_real_score)TextView txtRealScore;
    @BindView(R.id.txt_score_time_long)TextView txtScoreTimeLong;
    @BindView(R.id.txt_score_examtype)TextView txtScoreExamtype;
    @BindView(R.id.txt_score_school)TextView txtScoreSchool;
    @BindView(R.id.ads_carouse_layout)AdsCommView carouselImagePager;
    @BindView(R.id.layout_watch_wrong)LinearLayout layoutWatchWrong;
    @BindView(R.id.layout_refresh_test)LinearLayout layoutRefreshTest;
    @BindView(R.id.txt_score_tip)TextView txtScoreTip;

    private String adsType;

    private String adsUrl;
    private int score = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // examtype is still null at this point, so a recreated activity takes it from the saved
        // state.
        if (examtype == null && savedInstanceState != null) {
            examtype = savedInstanceState.getString("examtype");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the retry button still knows the subject if the activity is recreated.
        outState.putString("examtype", examtype);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_score);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(carouselImagePager!=null)
            carouselImagePager.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(carouselImagePager!=null)
            carouselImagePager.stopTurning();
    }

    @Override
    protected void initView() {
        // Set here because initData passes it to the presenter it creates.
        adsType="examscore";
        imgScoreBack.setOnClickListener(this);
        layoutWatchWrong.setOnClickListener(this);
        layoutRefreshTest.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        mPresenter = new ScoreActivityPresenterImpl(this,adsType);
        String imageUrl = Storage.getHeaderImageUrl();
        // An empty stored URL shows the bundled default avatar; any other value is loaded over the
        // network.
        if (imageUrl.equals("")) {
            imgScoreHeader.setImageResource(R.drawable.default_header);
        } else {
            ShowNetImageView.volleyImageLoader(imgScoreHeader,imageUrl);
        }

        // The real name is preferred, falling back to the nickname when the real name is empty.
        if (!TextUtils.isEmpty(Storage.getLoginRealname())) {
            txtScoreUsername.setText(Storage.getLoginRealname());
        } else {
            txtScoreUsername.setText(Storage.getNickname());
        }

        txtScoreSchool.setText(Storage.getKeyLoginCompanyName());
        adsUrl=mPresenter.adLoad(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_score_back:
                UMengConstants.addUMengCount("v440_modelTest", "模拟考试_全真模拟考试_交卷_返回");
                ScoreActivity.this.finish();
                break;
            case R.id.layout_watch_wrong:
                // The list is posted as a sticky event so the review page can still receive it
                // after it starts; with no wrong answers only a toast is shown.
                if (errorList != null && errorList.size() > 0) {
                    EventBus.getDefault().postSticky(new WrongTestEvent(errorList));
                    ControlJumpPage.watchTestErrorQuestion(this);
                } else {
                    ToastUtils.showMessage(this, "无错误考题", true);
                }
                break;
            case R.id.layout_refresh_test:
                // "km1" restarts with 0 and any other value, null included, with 1; the score
                // screen then closes so it is not left behind the new exam.
                ControlJumpPage.examDetailActivity(this, ("km1".equals(examtype)) ? 0 : 1);
                ScoreActivity.this.finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void eventBusReceive(ScoreEvent event) {
        errorList = event.getErrorList();
        score = event.getScore();
        String ispass = event.getIspass();
        timeLength = event.getTimelength();
        examtype = event.getExamType();

        txtScoreResult.setText(ispass);
        txtRealScore.setText(score + "");
        txtScoreTimeLong.setText(timeLength);

        // Score bands: 69 gets the first tip, 85 the second, 95 the third, and 100 or more the
        // last.
        if (score < 70) {
            txtScoreTip.setText("马路杀手");
        } else if (score < 90) {
            txtScoreTip.setText("东擦西刮");
        } else if (score < 100) {
            txtScoreTip.setText("略有小成");
        } else {
            txtScoreTip.setText("游刃有余");
        }

        // Only "km1" shows the subject-one label; every other type shows subject four.
        if (examtype.equals("km1")) {
            txtScoreExamtype.setText("科目一");
        } else {
            txtScoreExamtype.setText("科目四");
        }
        // 发送后一定要移除
        EventBus.getDefault().removeStickyEvent(event);
    }

    /*****广告相关回调*****/
    @Override
    public void adLoadSuccess(AdsVersionBean data) {
        // Passes the loaded ads to the carousel under this screen's slot name.
        carouselImagePager.setAdsData(data,adsType);
    }

    @Override
    public void adLoadFailure(String msg) {
        // On failure the carousel falls back to its cached ads for the URL returned by adLoad.
        if(carouselImagePager!=null)
            carouselImagePager.getCacheDataForAds(adsUrl);
    }
    /*****广告相关回调*****/
}
