/*
 * Runs a timed mock exam. onCreate asks the server for the question list, and the question
 * listener requests details only for ids missing from the local detail database. The detail
 * listener then starts a media downloader whose onLoading callbacks drive the loading label. Its
 * onFinish builds one QuestionDetailFragment per question and starts the countdown: 45 minutes for
 * "kemu1", 30 otherwise. Fragments read the shared detailList through getDetailList and report
 * wrong answers through addErrQuestion. The pause, quit and submit dialogs cancel the timer and
 * restart it from the remaining time parsed back out of timeText. Submitting or running out of
 * time scores the exam and opens ScoreActivity, and the finished flag set in finish() makes later
 * downloader callbacks do nothing.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.DataBase.MyErrorQuestionDb;
import com.norvino.xcbstudent.DataBase.QuestionDetailDbManager;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.common.DownLoaderForTestTask;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.MyViewPager;
import com.norvino.xcbstudent.ui.adapter.MyPagerAdapter;
import com.norvino.xcbstudent.ui.bean.QuestionBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.ui.dataRequest.simulationtest.QuestionDetailRequest;
import com.norvino.xcbstudent.ui.dataRequest.simulationtest.QuestionRequest;
import com.norvino.xcbstudent.ui.fragment.QuestionDetailFragment;
import com.norvino.xcbstudent.ui.fragment.QuestionDetailFragment.DataListener;
import com.norvino.xcbstudent.ui.fragment.QuestionDetailFragment.OnAddErrQuestion;
import com.norvino.xcbstudent.ui.fragment.QuestionDetailFragment.OnTurnPage;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class ExamActivity extends BaseFragmentActivity implements DataListener, OnAddErrQuestion, OnTurnPage, DownLoaderForTestTask.DownLoadListener {

	QuestionRequest questionRequest;
	QuestionDetailRequest detailRequest;

	private QuestionDetailDbManager detailDb;

	/**
	 * One fragment per question, in the same order as questionBeans and detailList, so a
	 * fragment's index is also its position in detailList.
	 */
	private List<Fragment> fragments;
	private MyPagerAdapter pagerAdapter;

	/**
	 * Server order of the exam's questions; it is replaced wholesale when the question response
	 * arrives.
	 */
	ArrayList<QuestionBean> questionBeans;
	/**
	 * Details fetched only for ids missing from the database; they are handed to the downloader.
	 */
	ArrayList<QuestionDetailBean> detailBeans;

	DownLoaderForTestTask downloader;

	private MyErrorQuestionDb errorDb;
	RelativeLayout loadingLayout;
	private TextView pauseButton;
	TextView timeText;
	MyViewPager viewPager;
	TextView progressText;
	RelativeLayout tipLayout;// 首次进入显示操作提示

	/**
	 * Both score and answeredCount are reset and recomputed from detailList on every
	 * calculateScore call.
	 */
	private int score = 0;

	private int answeredCount;

	/**
	 * Fixed at 100 for "kemu1" and 50 otherwise, not taken from questionBeans; it is only used as
	 * the denominator in progressText.
	 */
	int totalQuestions;

	private CountDownTimer timer;

	String examType;

	private ImageView backButton;

	private String passResult;

	private String timeLength;

	String date = "";

	String time = "";

	/**
	 * Collects every bean passed to addErrQuestion, and is sent to ScoreActivity as a serializable
	 * extra.
	 */
	private ArrayList<QuestionDetailBean> errorList;

	/**
	 * Elapsed seconds, computed in calculateScore from the remaining time shown in timeText.
	 */
	long spendTime;

	private TextView finishLabel;

	/**
	 * Set in finish(), so onError and onFinish do nothing once the screen is closing.
	 */
	private boolean finished = false;

	private ArrayList<QuestionDetailBean> detailList;

	private LinearLayout bottomLayout;

	private ImageView submitButton;

	// 媒体文件下载进度
	ProgressBar loadingProgress;
	int progress = 0;
	/**
	 * Denominator for onLoading; it is set to the number of questions just before the download
	 * starts.
	 */
	int totalProgress;
	TextView loadingLabel;
	String progressPercent = "";
	/**
	 * spanStart is the progress count after which the label starts turning white, and spanEnd is
	 * how many leading characters of the percent text are white so far.
	 */
	int spanStart = 0;
	int spanCenter = 0;
	int spanEnd = 0;
	/**
	 * Reused for every progress update; onLoading replaces its text and re-applies the span.
	 */
	SpannableStringBuilder percentText = new SpannableStringBuilder(progressPercent);

	/**
	 * Pushes percentText into loadingLabel on the looper of the thread that built the activity,
	 * and skips the update while the text is still empty.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (percentText.length() != 0) {
				loadingLabel.setText(percentText);
			}
		}

	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.activity_exam);
		initViews();
		// The overlay stays up until onFinish has built the pages, or an error closes the screen.
		loadingLayout.setVisibility(View.VISIBLE);
		examType = getIntent().getStringExtra("examtype");
		// A missing extra becomes "", so later equals calls cannot throw; "" takes the
		// 50-question, 30-minute branch.
		if (examType == null) {
			examType = "";
		}

		requestQuestions(examType);

		setRequestListeners();

		if (examType.equals("kemu1")) {
			totalQuestions = 100;
		} else {
			totalQuestions = 50;
		}
		progressText.setText("1/" + totalQuestions);

		viewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so the first page shows "1/50" (or "1/100" for kemu1).
				progressText.setText(position + 1 + "/" + totalQuestions);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		pauseButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPauseDialog();
			}
		});

	}// OnCreate()

	@Override
	public void finish() {
		// The flag is set before super.finish(), so any downloader callback arriving afterwards
		// sees it.
		finished = true;
		super.finish();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops a pending onFinish from opening the time-up dialog on a destroyed
		// activity.
		if (timer != null)
			timer.cancel();
		super.onDestroy();
	}

	/**
	 * Turns seconds into zero-padded "mm:ss", e.g. 125 → "02:05"; getRemainingSeconds relies on
	 * this fixed layout.
	 */
	public String format(long itemp) {
		int localm = (int) (itemp / 60);
		int locals = (int) (itemp % 60);
		String localM;
		String localS;
		if (localm < 10)
			localM = "0" + localm;
		else
			localM = localm + "";
		if (locals < 10)
			localS = "0" + locals;
		else
			localS = locals + "";
		return localM + ":" + localS;
	}

	/**
	 * 将"分:秒"格式的剩余时间换算为秒数
	 */
	final int getRemainingSeconds(String text) {
		// Reads the fixed character ranges 0–2 and 3–5, e.g. "07:30" → 7*60+30 = 450; if parsing
		// fails, the failed part stays 0.
		int mintent = 0;
		int secondtent = 0;
		try {
			mintent = Integer.parseInt(text.substring(0, 2));
			secondtent = Integer.parseInt(text.substring(3, 5));
		} catch (Exception e) {
			LogUtil.e("ExamActivity", e.getMessage());
		}
		return mintent * 60 + secondtent;
	}

	/**
	 * 根据剩余时间计算已用时间（秒）
	 */
	public long getSpendTime(String examtype) {
		// The parameter is the "mm:ss" remaining-time text, while the exam length comes from the
		// field examType: kemu1 with "40:00" left gives 2700-2400 = 300 seconds.
		int mintent = 0;
		int secondtent = 0;
		try {
			mintent = Integer.parseInt(examtype.substring(0, 2));
			secondtent = Integer.parseInt(examtype.substring(3, 5));
		} catch (Exception e) {
			LogUtil.e("ExamActivity", e.getMessage());
		}
		long mCurrentTime = 0;
		if (examType.equals("kemu1")) {
			mCurrentTime = 45 * 60 - (mintent * 60 + secondtent);
		} else {
			mCurrentTime = 30 * 60 - (mintent * 60 + secondtent);
		}

		return mCurrentTime;
	}

	/**
	 * 根据剩余时间生成已用时长文本
	 */
	public String getTimelength(String examtype) {

		// Same parse as getSpendTime, then split into minutes and seconds: a 30-minute exam with
		// "25:10" left is 1800-1510 = 290 s, which becomes "用时:4分50秒".
		int mintent = 0;
		int secondtent = 0;
		try {
			mintent = Integer.parseInt(examtype.substring(0, 2));
			secondtent = Integer.parseInt(examtype.substring(3, 5));
		} catch (Exception e) {
			LogUtil.e("ExamActivity", e.getMessage());
		}
		long mCurrentTime = 0;
		if (examType.equals("kemu1")) {
			mCurrentTime = 45 * 60 - (mintent * 60 + secondtent);
		} else {
			mCurrentTime = 30 * 60 - (mintent * 60 + secondtent);
		}
		String mintext = (int) mCurrentTime / 60 + "";
		String secondtext = (int) mCurrentTime % 60 + "";
		return "用时:" + mintext + "分" + secondtext + "秒";
	}

	@Override
	public void onBackPressed() {
		// Back goes through the quit dialog, which also pauses the timer.
		showQuitDialog();
	}

	@Override
	public ArrayList<QuestionDetailBean> getDetailList() {
		return detailList;
	}

	@Override
	public void addErrQuestion(QuestionDetailBean bean) {
		// The id is stored under the current exam type and the bean is also kept for the score
		// page.
		errorDb.insertErrorQuestion(examType, bean.getQuestionid());
		errorList.add(bean);
	}

	private void requestQuestions(String examType) {
		// Both request methods send the exam type or ids plus the encrypted login user id and corp
		// code from Storage.
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("examtype", examType));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
		params.add(new BasicNameValuePair("pagename", "examsubject"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		questionRequest.sendGETRequest(SystemParams.SIMULATIONTEST_QUESTION, params);
	}

	final void requestQuestionDetails(String idlist) {
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		// idlist is the comma-joined id string built by joinUnsavedQuestionIds.
		params.add(new BasicNameValuePair("questionids", idlist));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
		params.add(new BasicNameValuePair("pagename", "examsubject"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		detailRequest.sendGETRequest(SystemParams.SIMULATIONTEST_QUESTION_DETAIL, params);
	}

	private void initViews() {
		// Created here so addErrQuestion can append as soon as fragments exist.
		errorList = new ArrayList<QuestionDetailBean>();

		pauseButton = (TextView) findViewById(R.id.pause_text);
		timeText = (TextView) findViewById(R.id.time_text);
		progressText = (TextView) findViewById(R.id.progress_text);
		submitButton = (ImageView) findViewById(R.id.submit_button);
		backButton = (ImageView) findViewById(R.id.i_like_btn);
		loadingProgress = (ProgressBar) findViewById(R.id.loading_progress);
		loadingLabel = (TextView) findViewById(R.id.label_loading);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.button_exam);

		tipLayout = (RelativeLayout) findViewById(R.id.tip_layout);
		finishLabel = (TextView) findViewById(R.id.label_finish_hint);

		tipLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the first-use path reaches this tip; dismissing it unlocks paging and
				// starts the full countdown, because onFinish leaves the timer off in that case.
				tipLayout.setVisibility(View.GONE);
				viewPager.setScrollble(true);
				timeText.setText(examType.equals("kemu1") ? "45:00" : "30:00");
				time(examType.equals("kemu1") ? 45 * 60 : 30 * 60);
			}
		});

		// 提交试卷
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showFinishDialog();
			}
		});

		finishLabel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showFinishDialog();
			}
		});

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showQuitDialog();
			}
		});

		bottomLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(ExamActivity.this, "点击底部区域无任何操作", Toast.LENGTH_LONG).show();

			}
		});

		// viewPager is assigned here, before onCreate attaches its page listener.
		viewPager = (MyViewPager) findViewById(R.id.viewpager);
		questionBeans = new ArrayList<QuestionBean>();
		detailBeans = new ArrayList<QuestionDetailBean>();
		detailList = new ArrayList<QuestionDetailBean>();
		fragments = new ArrayList<Fragment>();
		detailDb = QuestionDetailDbManager.getInstance();
		errorDb = MyErrorQuestionDb.getInstance();

		// Both requests must exist before onCreate calls requestQuestions and setRequestListeners.
		detailRequest = new QuestionDetailRequest(this);
		questionRequest = new QuestionRequest(this);
	}

	/**
	 * 提交试卷
	 */
	private void showFinishDialog() {
		// Scored before the dialog is built, so the message shows the current answered count and
		// score.
		calculateScore();
		AlertDialog.Builder builder = new Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage(getResources().getString(R.string.after_do_exam, answeredCount, score));
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Scored again on confirm, which refreshes the stored date and time and the
				// elapsed time.
				calculateScore();
				goToScoreActivity();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Cancel resumes the countdown from whatever timeText still shows.
				time(getRemainingSeconds(timeText.getText().toString()));
			}
		});
		builder.show();

		// The clock is stopped while the dialog is open; every negative button restarts it through
		// time().
		if (timer != null)
			timer.cancel();// 撤销定时器

	}

	/**
	 * 暂停考试
	 */
	private void showPauseDialog() {
		AlertDialog.Builder builder = new Builder(this);
		builder.setTitle("暂停考试");
		builder.setMessage("已暂停计时，点击下面继续考试");
		builder.setNegativeButton("继续考试", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				time(getRemainingSeconds(timeText.getText().toString()));
			}
		});
		builder.setCancelable(false);
		builder.show();
		if (timer != null)
			timer.cancel();
	}

	/**
	 * 时间用完
	 */
	private void showTimeUpDialog() {
		// This dialog cannot be cancelled and has no negative button, so its only exit is the
		// score page.
		calculateScore();
		AlertDialog.Builder builder = new Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage(getResources().getString(R.string.after_do_exam, answeredCount, score));
		builder.setCancelable(false);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				calculateScore();
				goToScoreActivity();
			}
		});
		builder.show();
	}

	/**
	 * Adds each question's getScore() and counts non-empty answers. kemu3 totals are doubled, the
	 * pass line is 90, and the cap at 100 comes after the pass check. For example, kemu3 with 46
	 * gives 92, which passes.
	 */
	final void calculateScore() {
		answeredCount = 0;
		score = 0;
		int size = detailList.size();
		for (int i = 0; i < size; i++) {
			score += detailList.get(i).getScore();
			if (!TextUtils.isEmpty(detailList.get(i).getYouranswer())) {
				answeredCount = answeredCount + 1;
			}
		}

		if (examType.equals("kemu3")) {
			score *= 2;
		}

		if (score >= 90) {
			passResult = "恭喜您通过考试";
		} else {
			passResult = "您未通过考试";
		}
		if (score > 100) {
			score = 100;
		}

		timeLength = getTimelength(timeText.getText().toString());
		spendTime = getSpendTime(timeText.getText().toString());

		try {
			// The pattern text is fixed, and month and day are zero-padded.
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy年MM月dd日");
			date = fmt.format(new Date());
			fmt = new SimpleDateFormat("HH:mm");
			time = fmt.format(new Date());
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 跳转到考试成绩页
	 */
	final void goToScoreActivity() {
		// Everything computed by calculateScore is passed to ScoreActivity under these keys.
		Intent intent = new Intent(this, ScoreActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("ispass", passResult);
		bundle.putString("timelength", timeLength);
		bundle.putInt("score", score);
		bundle.putString("time", time);
		bundle.putString("date", date);
		bundle.putString("examtype", examType);
		bundle.putLong("spendtime", spendTime);
		bundle.putSerializable("errorquestionlist", errorList);
		intent.putExtras(bundle);
		startActivity(intent);
		// Closing the exam means back from the score page does not return here.
		finish();
	}

	/**
	 * 退出考试
	 */
	private void showQuitDialog() {
		AlertDialog.Builder builder = new Builder(this);
		builder.setTitle("温馨提示");
		builder.setMessage("您确定退出考试");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				time(getRemainingSeconds(timeText.getText().toString()));
			}
		});
		builder.setCancelable(false);
		builder.show();
		if (timer != null)
			timer.cancel();
	}

	/**
	 * 设置请求监听
	 */
	private void setRequestListeners() {
		// A null list closes the screen. Otherwise details are fetched only for ids not yet in the
		// database, and if every id is cached, onFinish builds the pages straight from the
		// database.
		questionRequest.setUiDataListener(new UIDataListener<ArrayList<QuestionBean>>() {

			@Override
			public void onDataChanged(ArrayList<QuestionBean> data) {
				if (data != null) {
					String idList = "";
					questionBeans = data;
					idList = joinUnsavedQuestionIds(questionBeans);
					if (!TextUtils.isEmpty(idList)) {
						requestQuestionDetails(idList);
					} else {
						ExamActivity.this.onFinish();
					}

				} else {
					loadingLayout.setVisibility(View.GONE);
					ToastUtils.showMessage(ExamActivity.this, "网络异常，请检查当前网络", false);
					finish();
				}
			}
		});

		detailRequest.setUiDataListener(new UIDataListener<ArrayList<QuestionDetailBean>>() {
			@Override
			public void onDataChanged(ArrayList<QuestionDetailBean> data) {

				// A null detail response becomes an empty list. An empty list means the missing
				// details could not be fetched, so the exam closes.
				if (data != null) {
					detailBeans = data;
				} else {
					detailBeans = new ArrayList<QuestionDetailBean>();
				}
				if (detailBeans.isEmpty()) {
					loadingLayout.setVisibility(View.GONE);
					ToastUtils.showMessage(ExamActivity.this, "网络异常，请检查当前网络", false);
					finish();
					return;
				}

				// The progress denominator is the question count, and onLoading stops counting
				// once it is reached.
				totalProgress = questionBeans.size();
				downloader = new DownLoaderForTestTask(ExamActivity.this, detailBeans);
				// The downloader reports back through onLoading, onFinish and onError on this
				// activity.
				downloader.setDownLoadListener(ExamActivity.this);
				downloader.startDownload();

			}
		});

	}

	/**
	 * Joins the ids that have no database row, e.g. ids 11, 12 and 13 with 12 cached give "11,13".
	 * The trailing comma is cut only when something was added, so an all-cached list returns "".
	 */
	private String joinUnsavedQuestionIds(ArrayList<QuestionBean> questionBeans) {
		String questionIds = "";
		QuestionDetailBean detailBean;
		for (int i = 0; i < questionBeans.size(); i++) {
			detailBean = detailDb.serchbyquestionid(questionBeans.get(i).getQuestionid());
			if (detailBean == null) {
				questionIds += questionBeans.get(i).getQuestionid() + ",";
			}
		}

		if (questionIds.length() > 1) {
			questionIds = questionIds.substring(0, questionIds.length() - 1);
		}
		return questionIds;
	}

	/**
	 * 加载页面
	 */
	private void loadPages() {
		// Fills detailList from the database in question order and gives each fragment its index
		// as the "indexQuestion" argument, so fragment i matches detailList entry i.
		QuestionDetailBean bean;
		if (questionBeans != null) {
			for (int i = 0; i < questionBeans.size(); i++) {
				bean = detailDb.serchbyquestionid(questionBeans.get(i).getQuestionid());
				detailList.add(bean);
				Fragment fragment;
				fragment = QuestionDetailFragment.newInstance(i);
				Bundle bundle = new Bundle();
				bundle.putInt("indexQuestion", i);
				fragment.setArguments(bundle);
				fragments.add(fragment);
			}

			pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);
			pagerAdapter.notifyDataSetChanged();
			viewPager.setAdapter(pagerAdapter);

		}
	}

	/**
	 * 考试计时
	 */
	public void time(int mCurrent) {
		// The countdown runs in whole seconds: each tick writes "mm:ss" into timeText, and
		// reaching zero opens the time-up dialog; the field always holds the timer most recently
		// started.
		timer = new CountDownTimer(mCurrent * 1000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				timeText.setText(format(millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				showTimeUpDialog();
			}
		};
		timer.start();
	}

	@Override
	public void turnPage(final int index) {
		// The page switch is posted 30 ms later on this thread's looper instead of running inside
		// the fragment's callback.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				viewPager.setCurrentItem(index, true);
			}
		}, 30);

	}

	@Override
	public void onError() {
		if (!finished) {
			loadingLayout.setVisibility(View.GONE);
			ToastUtils.showMessage(ExamActivity.this, "下载媒体文件失败，请重试", false);
			finish();
		}
	}

	@Override
	public void onFinish() {
		// Pages are built before the overlay hides. On first use the tip shows, the first-use flag
		// is cleared and paging is locked until the tip is tapped; otherwise the countdown starts
		// at once.
		if (!finished) {
			loadPages();
			loadingLayout.setVisibility(View.GONE);
			if (Storage.getKeyFirstUseTest()) {
				tipLayout.setVisibility(View.VISIBLE);
				Storage.setKeyFirstUseTest(false);
				viewPager.setScrollble(false);
			} else {
				tipLayout.setVisibility(View.GONE);
				viewPager.setScrollble(true);
				if (examType.equals("kemu1")) {
					timeText.setText("45:00");
					totalQuestions = 100;
					time(45 * 60);
				} else {
					timeText.setText("30:00");
					totalQuestions = 50;
					time(30 * 60);
				}
			}
		}
	}

	@Override
	public void onLoading() {
		// Each call counts one downloaded item, up to totalProgress: 3 of 50 gives "6%". The white
		// span starts after spanStart = (50-2*2)/2 = 23 and grows by one character on every second
		// call, never past the text length.
		if (progress < totalProgress) {
			progress++;
			int present = (int) ((double) progress / totalProgress * 100.0);
			progressPercent = present + "%";
			loadingProgress.setProgress(progress);
			int persentWidth = 2 * progressPercent.length();
			spanStart = (totalProgress - persentWidth) / 2;
			spanCenter = (persentWidth + totalProgress) / 2;
			percentText.replace(0, percentText.length(), progressPercent);
			if (progress > spanStart) {
				if ((progress - spanStart) % 2 == 0 && spanEnd < progressPercent.length()) {
					spanEnd++;
					handler.sendEmptyMessage(0);
				} else {
					if (spanEnd >= progressPercent.length()) {
						spanEnd = progressPercent.length();
					}
					handler.sendEmptyMessage(0);
				}
				percentText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				handler.sendEmptyMessage(0);
			}
		}

	}

}
