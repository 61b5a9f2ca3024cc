/*
 * Runs a timed practice exam in two subject variants. The presenter loads the question list into
 * loadQuestionDetails, and a DownLoaderForTestTask then reports progress through onLoading and
 * completion through onFinish. onFinish posts a DelayEvent; a background subscriber waits on it
 * and then posts a LoadQuestionEvent, whose main-thread handler builds the question grid and pager
 * and starts the countdown. Answer fragments report results through addErrQuestion and turnPage.
 * handPaper turns the correct count and the remaining clock text into a score and elapsed time,
 * and handScore sends them to the presenter or straight to the score screen. Each dialog cancels
 * the countdown while open, and resuming rebuilds it from the clock text on screen.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.DataBase.MyErrorQuestionDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseAppCompatActivity;
import com.norvino.xcbstudent.common.DownLoaderForTestTask;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.download.FreshDownloadView;
import com.norvino.xcbstudent.common.view.effectview.SuperViewPager;
import com.norvino.xcbstudent.event.DelayEvent;
import com.norvino.xcbstudent.event.LoadQuestionEvent;
import com.norvino.xcbstudent.event.ScoreEvent;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionAnswerBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.SimulateScoreBean;
import com.norvino.xcbstudent.mvp.presenter.simulate.ExamDetailActivityPresenterImpl;
import com.norvino.xcbstudent.mvp.presenter.simulate.IExamDetailActivityPresenter;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ToastBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.DateTimeUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastPopup;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.ToastUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 模拟考试界面
 *
 */
public class ExamDetailActivity extends BaseAppCompatActivity implements IExamDetailActivityView,
    DownLoaderForTestTask.DownLoadListener, ExamDetailFragment.OnResultQuestion, ExamDetailFragment.OnTurnPage, ExamDetailFragment.OnShowCommitTest {
    /**
     * Intent extra key read in onCreate. Value 0 selects km1 and 1 selects km4; when the extra is
     * absent it defaults to 0.
     */
    public static final String RARAM_SUBJECT_TYPE = "paramSubjectType";

    /**
     * Exam type tags, passed as-is to the error-question database, the history database, the
     * presenter and ScoreEvent.
     */
    public static final String KEMU_1 = "km1";
    public static final String KEMU_4 = "km4";

    /**
     * Initial clock text in mm:ss form. 45:00 and 30:00 match the 2700 and 1800 second totals used
     * by the countdown and the elapsed-time helpers.
     */
    private static final String KEMU1_ALL_TIME = "45:00";
    private static final String KEMU4_ALL_TIME = "30:00";
    /**
     * Threshold compared against the final score in handPaper, before the score is capped at 100.
     */
    private static final int PASS_SCORE = 90;
    private static final int OK_SCORE = 100;


    private int subjectType = 0; // 科目类型
    /**
     * Set to true when the student picks "continue" in the error hint dialog, so that dialog is
     * not raised again for the rest of the exam.
     */
    private boolean isDismissErrorHintDialog = false; // 答错提示对话框是否已被选择继续答题，关闭后不再弹出

    @BindView(R.id.txt_ok_num)
    TextView mPassCountView;
    @BindView(R.id.txt_error_num)
    TextView mErrorCountView;

    @BindView(R.id.test_time)
    TextView mTxtTime;
    /**
     * Replaced with a new instance each time time() runs; dialogs cancel it to pause the clock.
     */
    private CountDownTimer countDownTimer;
    /**
     * Both values are filled by handPaper: timelength holds formatted elapsed-time text, and
     * spendtime holds elapsed seconds for the server and history record.
     */
    private String timelength;
    private long spendtime;
    @BindView(R.id.commit_test)
    FloatingActionButton mCommitTest;
    /**
     * Pass or fail message chosen in handPaper from the score.
     */
    private String ispass;
    private String examType = KEMU_1;
    /**
     * Number of correct answers, doubled for km4 and capped at 100.
     */
    private int score;

    // 进度条
    @BindView(R.id.progress_index_count)
    TextView mProgressCount;
    @BindView(R.id.readerViewPager)
    SuperViewPager readerViewPager;

    @BindView(R.id.loading_back)
    ImageView mBackBtn;

    @BindView(R.id.list)
    RecyclerView recyclerView;
    /**
     * Grid taps update curPosition and prePosition, while pager swipes update pagerCurPosition and
     * pagerPrePosition. Each pair tells the adapter which cell to highlight and which to clear.
     */
    private int curPosition;
    private int prePosition;
    private TopicAdapter topicAdapter;
    private int pagerCurPosition;
    private int pagerPrePosition;


    private IExamDetailActivityPresenter mPresenter;
    /**
     * Starts as an empty list in initView and is replaced by the presenter's list in
     * loadQuestionDetails. The grid and pager are built only after that replacement.
     */
    private ArrayList<QuestionDetailBean> mQuestionDetailBeanList; // 题目列表

    /**
     * Holds the full beans of wrongly answered questions for ScoreEvent, while mQuestionErrorList
     * holds index records that are only counted.
     */
    private ArrayList<QuestionDetailBean> errorQuestionlist;
    //答错的问题
    private ArrayList<QuestionAnswerBean> mQuestionErrorList;

    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;

    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.pitt)
    FreshDownloadView freshDownloadView;
    @BindView(R.id.progress_bar_container)
    RelativeLayout mProgressBarLayout;
    private DownLoaderForTestTask downLoaderForTestTask;

    /**
     * Total question count, used as the denominator for download progress.
     */
    private int maxPass;
    private ArrayList<QuestionAnswerBean> mQuestionPassList;

    /**
     * Filled by handPaper at hand-in time and passed to the history database and the presenter.
     */
    private String date = "";
    private String time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_detail);
        ButterKnife.bind(this);
        // A missing extra gives 0, which takes the km1 path.
        subjectType = getIntent().getIntExtra(RARAM_SUBJECT_TYPE, 0);
        // Registration comes before initData because the download started from there ends by
        // posting events that this activity must receive.
        EventBus.getDefault().register(this);

        // Any subjectType other than 1 leaves examType at km1.
        examType = KEMU_1;
        switch (subjectType) {
            case 0: // 科目1
                examType = KEMU_1;
                break;
            case 1: // 科目4
                examType = KEMU_4;
                break;
        }

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // Tapping the clock opens the pause dialog, which cancels the countdown until the student
        // continues.
        mTxtTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createStopDialog();
            }
        });

        freshDownloadView.reset();
        // Kept hidden until a fragment calls onShowCommitTestBtn.
        mCommitTest.setVisibility(View.GONE);
        mCommitTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitTest();
            }
        });
        // init execise selection index
        showProgressCount(1);

        // Empty placeholder so the list is never null before the presenter delivers questions.
        mQuestionDetailBeanList = new ArrayList<>();
        initSlidingUoPanel();
        initReadViewPager();
    }


    private void initData() {
        // Shows the full duration only; the countdown itself does not start until the questions
        // are displayed.
        if (subjectType == 0) {
            mTxtTime.setText(KEMU1_ALL_TIME);
        } else {
            mTxtTime.setText(KEMU4_ALL_TIME);
        }
        shadowView.setVisibility(View.GONE);
        mQuestionPassList = new ArrayList<>();
        mQuestionErrorList = new ArrayList<>();
        errorQuestionlist = new ArrayList<>();
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createExitDialog();
            }
        });
        // The presenter answers asynchronously through loadQuestionDetails or one of the failure
        // callbacks.
        mPresenter = new ExamDetailActivityPresenterImpl(this, subjectType);
        mPresenter.getQuestionData(this);


    }

    /**
     * The denominator is fixed by subject type, not taken from the list size. For example, subject
     * 1 at page index 4 shows "5/50".
     */
    private void showProgressCount(int count) {
        if (subjectType == 0) {
            mProgressCount.setText("" + count + "/" + 100);
        } else {
            mProgressCount.setText("" + count + "/" + 50);
        }
    }

    private void initReadViewPager() {
        readerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Keeps the shadow at the incoming page's left edge. With a width of 1080 px and
                // an offset of 540 px, the shadow moves to x = 540.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
                Log.d("haiping", "position:" + position);
            }

            @Override
            public void onPageSelected(int position) {

                // Pager positions are zero-based, while the counter is one-based.
                showProgressCount(position + 1);
                pagerCurPosition = position;
                topicAdapter.notifyCurPosition(pagerCurPosition);
                topicAdapter.notifyPrePosition(pagerPrePosition);
                // Remembered so the next selection clears this cell's highlight.
                pagerPrePosition = pagerCurPosition;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * handPaper runs first so the confirmation dialog can show the final score and the answered
     * count.
     */
    private void commitTest() {
        handPaper();
        createDoneDialog();
    }

    private void initSlidingUoPanel() {

        // The panel is sized to 80% of the display height; for example, a 2000 px display gives a
        // 1600 px panel.
        @SuppressWarnings("deprecation")
        int height = getWindowManager().getDefaultDisplay().getHeight();
        SlidingUpPanelLayout.LayoutParams params =
            new SlidingUpPanelLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.8f));
        dragView.setLayoutParams(params);

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("haiping", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                SlidingUpPanelLayout.PanelState newState) {
                Log.i("haiping", "onPanelStateChanged " + newState);

            }
        });

        // The panel stays locked until onEventShowQuestionData enables it, once the grid has
        // questions.
        mLayout.setEnabled(false);
        // Tapping the faded area outside the panel collapses it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("haiping", "onPanelStateChanged onClick...");

                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    private void initList() {
        // Six question cells per row.
        GridLayoutManager manager = new GridLayoutManager(this, 6);
        // The adapter takes the current list, so this must run after loadQuestionDetails has
        // replaced the placeholder list. It is called from onEventShowQuestionData, which
        // satisfies that order.
        topicAdapter = new TopicAdapter(this, mQuestionDetailBeanList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                curPosition = position;
                Log.i("点击了==>", "" + position);
                // An open panel is collapsed before the jump so the selected question is visible.
                if (mLayout != null
                    && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
                    mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }

                // Changing the item also fires onPageSelected, which updates the pager highlight
                // pair in addition to the grid pair below.
                readerViewPager.setCurrentItem(position);
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An open question panel is collapsed first. Otherwise the exit dialog is shown, and a
        // running download is cancelled only when the exit is confirmed.
        if (mLayout != null
            && (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED)) {
            mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            createExitDialog();
        }
    }

    /**
     * Download completion is relayed as a 500 ms DelayEvent. The grid and pager are built when the
     * resulting LoadQuestionEvent comes back on the main thread.
     */
    @Override
    public void onFinish() {
        EventBus.getDefault().post(new DelayEvent(500));
    }

    @Override
    public void onError() {
        // Skips view updates once the activity is already closing.
        if (isFinishing()) {
            return;
        }
        freshDownloadView.showDownloadError();
        finish();
    }

    @Override
    public void onLoading(int current) {
        // Converts the count to a percentage, for example 25 of 100 gives 25. When current equals
        // the total it reports exactly 100, which also covers an empty list, where 0 equals 0.
        int progress = current == maxPass ? 100 : (int) ((float) current / maxPass * 100);
        freshDownloadView.upDateProgress(progress);
    }

    @Override
    public void loadQuestionDataFailure(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    public void loadQuestionDetails(ArrayList<QuestionDetailBean> list) {
        // The download task receives this same list, so the pager later shows the questions the
        // task worked through.
        this.mQuestionDetailBeanList = list;
        maxPass = list.size();
        downLoaderForTestTask = new DownLoaderForTestTask(mQuestionDetailBeanList, this);
        // Kept in a field so the exit dialog can cancel the task while it is still running.
        downLoaderForTestTask.execute();
    }

    @Override
    public void showNoDataViewForQuestion() {

    }

    @Override
    public void loadQuestionDetailFailure(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    public void scoreSuccess(SimulateScoreBean bean) {
        // Posted sticky before the score screen starts, so that screen can read it after launch.
        // It is sent whatever the response code is.
        EventBus.getDefault().postSticky(
            new ScoreEvent(ispass, timelength, score, examType, spendtime, errorQuestionlist));
        // Rewards are shown only for code 0; any other code skips straight to the score screen.
        if (bean.getCode() == 0) {
            double point = bean.getPoint();
            ArrayList<MedalBean> medalBeans = bean.getMedalBeans();
            ArrayList<ToastBean> toastBeans = new ArrayList<>();
            // When points were earned and medals are present, the points and medals are shown as a
            // popup list; with no medals, only the bonus toast is shown.
            if (point > 0) {
                ToastBean pointBean = new ToastBean();
                pointBean.setText("积分 + " + (int) point);
                pointBean.setImgRes(R.drawable.bonus);
                toastBeans.add(pointBean);

                if (medalBeans != null && medalBeans.size() > 0) {
                    for (int i = 0; i < medalBeans.size(); i++) {
                        MedalBean medalBean = medalBeans.get(i);
                        ToastBean toastBean = new ToastBean();
                        toastBean.setText(medalBean.getMedalname());
                        toastBean.setImgRes(R.drawable.obtain_medal);
                        toastBeans.add(toastBean);
                    }

                    ToastPopup.showToast(this, toastBeans);

                } else {
                    ToastStyle.showBonus(this, point);
                }

            } else {
                // With no points, a single medal gets its own toast, while several medals are
                // shown together in the popup list.
                if (medalBeans != null && medalBeans.size() > 0) {
                    if (medalBeans.size() == 1) {
                        MedalBean medalBean = medalBeans.get(0);
                        ToastStyle.showMedal(this, medalBean.getMedalname());
                    } else {
                        for (int i = 0; i < medalBeans.size(); i++) {
                            MedalBean medalBean = medalBeans.get(i);
                            ToastBean toastBean = new ToastBean();
                            toastBean.setText(medalBean.getMedalname());
                            toastBean.setImgRes(R.drawable.obtain_medal);
                            toastBeans.add(toastBean);
                        }
                        ToastPopup.showToast(this, toastBeans);
                    }
                }
            }

        }

        // Navigation and closing happen whether or not rewards were shown.
        ControlJumpPage.scoreActivity(this);
        finish();
    }

    @Override
    public void scoreFailure(String msg) {
        // On failure the student stays on this screen with the toast, and no score screen opens.
        ToastUtils.showMessage(this, msg);

    }

    @Override
    public void addErrQuestion(QuestionDetailBean questionDetailBean, int position) {
        // Only the failure and the question index are recorded here; the count of these records
        // drives the hint dialog.
        QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
        questionAnswerBean.setPass(false);
        questionAnswerBean.setQuestionIndex(position);
        mQuestionErrorList.add(questionAnswerBean);
        int errorCount = mQuestionErrorList.size();
        mErrorCountView.setText("" + errorCount);
        if (examType.equals(KEMU_1)) {
            // The hint fires for km1 at 11 to 99 errors and for km4 at 6 to 49. For example, the
            // 11th wrong km1 answer opens it unless the student already chose to continue.
            if (errorCount > 10 && errorCount < 100 && !isDismissErrorHintDialog) { // 答错超过10道题时提示
                createErrorHintDialog();
            }
        } else {
            if (errorCount > 5 && errorCount < 50 && !isDismissErrorHintDialog) { // 答错超过5道题时提示
                createErrorHintDialog();
            }
        }

        // 添加到错误题数据库里面
        MyErrorQuestionDb.getInstance().insertErrorQuestion(examType, questionDetailBean.getQuestionid());

        // Kept in answer order for the score screen.
        errorQuestionlist.add(questionDetailBean);
    }

    @Override
    public void turnPage(int position) {
        // Called for a correct answer: the answer is recorded, the correct counter is refreshed,
        // and the pager moves forward.
        QuestionAnswerBean questionAnswerBean = new QuestionAnswerBean();
        questionAnswerBean.setPass(true);
        questionAnswerBean.setQuestionIndex(position);
        mQuestionPassList.add(questionAnswerBean);
        mPassCountView.setText("" + mQuestionPassList.size());
        int index = readerViewPager.getCurrentItem() + 1;
        if (index < 0) {
            index = 0;
        }
        // Smooth-scrolls to the next question. On the last page ViewPager clamps the index, so the
        // page stays put.
        readerViewPager.setCurrentItem(index, true);

    }

    @Override
    public void onShowCommitTestBtn() {
        // Once shown, the button is never hidden again by this class.
        mCommitTest.setVisibility(View.VISIBLE);
    }

    public void time(int second) {
        // Ticks once a second and shows the remaining whole seconds. The display text is what
        // every pause and resume reads back.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTxtTime.setText(DateTimeUtil.formatHHSS(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Expiry goes straight to the forced hand-in dialog.
                createTimeDownDialog();
            }
        }.start();
    }

    /**
     * Parses mm:ss from the clock text and subtracts it from the full duration. For example, km1
     * with "12:30" gives 2700 - 750 = 1950, shown as 32 minutes 30 seconds. A field that fails to
     * parse stays 0.
     */
    public String getTimelength(String time) { // 用来传递成绩界面显示用时的
        int mincurrent = 0;
        int seccurnet = 0;
        try {
            mincurrent = Integer.parseInt(time.substring(0, 2));
            seccurnet = Integer.parseInt(time.substring(3, 5));
        } catch (Exception e) {
            LogUtil.e("ExamActivity", e.getMessage());

        }
        long sumcurrent = mincurrent * 60 + seccurnet;
        long spendCurrent = 0;
        if (examType.equals(KEMU_1)) {
            spendCurrent = 2700 - sumcurrent;
        } else {
            spendCurrent = 1800 - sumcurrent;
        }

        int minspendtime = (int) (spendCurrent / 60);
        int secspendtime = (int) (spendCurrent % 60);
        return "用时:" + minspendtime + "分" + secspendtime + "秒";
    }

    /**
     * Same parsing as getTimelength, but returns raw seconds. For example, km4 with "10:05" gives
     * 1800 - 605 = 1195.
     */
    public long getSpendTime(String clock) { // 用来传递到服务器的成绩，秒
        int mincurrent = 0;
        int seccurnet = 0;
        try {
            mincurrent = Integer.parseInt(clock.substring(0, 2));
            seccurnet = Integer.parseInt(clock.substring(3, 5));
        } catch (Exception e) {
            LogUtil.e("ExamDetailActivity", e.getMessage());
        }
        long sumcurrent = mincurrent * 60 + seccurnet;
        long spendc = 0;
        if (examType.equals(KEMU_1)) {
            spendc = 2700 - sumcurrent;
        } else {
            spendc = 1800 - sumcurrent;
        }

        return spendc;
    }

    /**
     * 交卷对话框
     */
    private void createDoneDialog() {
        // If the activity is closing, no dialog is shown, but the countdown is still cancelled
        // below.
        if (isFinishing()) {
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            // The answered count is correct answers plus wrong answers, so skipped questions are
            // not included.
            int selectSize = mQuestionPassList.size() + mQuestionErrorList.size();
            builder.setMessage(getResources().getString(R.string.confirm_paper_message, selectSize, score));
            // Not cancelable, so the student must either confirm or resume.
            builder.setCancelable(false);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @SuppressWarnings("unused")
                public void onClick(DialogInterface dialog, int which) {
                    // The local history record is written before handScore, whether or not the
                    // student is logged in.
                    HistoryScoreDb.getInstance()
                        .add(date, time, score, timelength, "" + Storage.getLoginUserid(), examType,
                            "" + spendtime, 2);
                    handScore();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @SuppressWarnings("unused")
                public void onClick(DialogInterface dialog, int which) {
                    // Resumes from whatever time the clock showed when the dialog opened, so the
                    // time spent in the dialog is not counted.
                    String time = mTxtTime.getText().toString();
                    int currt = getcurrentsecond(time);
                    time(currt);
                }
            });
            builder.show();
        }
        // Cancelling after show pauses the clock for as long as the dialog stays open.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 时间到对话框
     */
    private void createTimeDownDialog() {
        // This path does not pass through commitTest, so handPaper runs here to compute the score
        // before it is shown.
        if (isFinishing()) {
        } else {
            handPaper();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            int selectSize = mQuestionPassList.size() + mQuestionErrorList.size();
            builder.setMessage(getResources().getString(R.string.confirm_paper_message, selectSize, score));
            builder.setCancelable(false);
            // Only a confirm button is offered, so time-up always leads to submission.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @SuppressWarnings("unused")
                public void onClick(DialogInterface dialog, int which) {
                    HistoryScoreDb.getInstance()
                        .add(date, time, score, timelength, "" + Storage.getLoginUserid(), examType,
                            "" + spendtime, 2);
                    handScore();
                }
            });
            builder.show();
        }
    }

    /**
     * 退出考试界面对话框
     */
    private void createExitDialog() {
        if (isFinishing()) {
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("您确定退出考试");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @SuppressWarnings("unused")
                public void onClick(DialogInterface dialog, int which) {
                    // Stops the question download if it is still running before the activity
                    // closes.
                    if (downLoaderForTestTask != null) {
                        downLoaderForTestTask.cancel(true);
                    }

                    finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @SuppressWarnings("unused")
                public void onClick(DialogInterface dialog, int which) {
                    String time = mTxtTime.getText().toString();
                    int currt = getcurrentsecond(time);
                    time(currt);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * 暂停考试对话框
     */
    private void createStopDialog() {
        // The only button resumes the countdown, so the exam stays paused until it is pressed.
        if (isFinishing()) {
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("暂停考试");
            builder.setMessage("已暂停计时，点击下面继续考试");
            builder.setNegativeButton("继续考试", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    String time = mTxtTime.getText().toString();
                    int currt = getcurrentsecond(time);
                    time(currt);
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /*
     * 答错数量达到预期的对话框，提示考生，此时改科目考试即将不合格了需要努力，
     * */
    private void createErrorHintDialog() {
        if (isFinishing()) {
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage(getResources().getString(R.string.simulate_test_jiaojuan_hint));
            builder.setNegativeButton("继续答题", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    // Suppresses this dialog for the rest of the exam before resuming the clock.
                    isDismissErrorHintDialog = true;
                    String time = mTxtTime.getText().toString();
                    int currt = getcurrentsecond(time);
                    time(currt);
                }
            });
            builder.setPositiveButton("交卷", new DialogInterface.OnClickListener() {

                @SuppressWarnings("unused")
                public void onClick(DialogInterface dialog, int which) {
                    // Handing in from here goes through the same score and confirmation flow as
                    // the submit button.
                    commitTest();
                }
            });
            builder.setCancelable(false);
            builder.show();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Converts mm:ss clock text to total seconds, for example "05:30" becomes 330. A field that
     * fails to parse counts as 0.
     */
    private int getcurrentsecond(String clock) {
        int minutes = 0;
        int seconds = 0;
        try {
            minutes = Integer.parseInt(clock.substring(0, 2));
            seconds = Integer.parseInt(clock.substring(3, 5));

        } catch (Exception e) {
            LogUtil.e("ExamActivity", e.getMessage());

        }
        return minutes * 60 + seconds;
    }

    /**
     * For km4, 46 correct answers give 92, which passes; for km1, 89 correct answers fail. Pass or
     * fail is decided before the cap, which only lowers a score above 100.
     */
    private void handPaper() {
        score = 0;
        score = mQuestionPassList.size();

        if (examType.equals(KEMU_4)) {
            score = score * 2;
        }

        if (score >= PASS_SCORE) {
            ispass = "恭喜您通过考试";
        } else {
            ispass = "您未通过考试";
        }
        if (score > 100) {
            score = 100;
        }
        // 传递用时成绩
        timelength = getTimelength(mTxtTime.getText().toString());
        // Both values are taken from the clock text at the moment of hand-in, so a paused dialog
        // does not add time.
        spendtime = getSpendTime(mTxtTime.getText().toString());

        try {
            // The date uses year, month and day with characters after each field, and the time
            // uses a 24-hour clock. Both come from the device's current time.
            date =
                new SimpleDateFormat("yyyy年MM月dd日").format(new Date());
            time =
                new SimpleDateFormat("HH:mm:ss").format(new Date());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handScore() {
        // A logged-in user's score goes through the presenter, which answers in scoreSuccess or
        // scoreFailure. Otherwise the score event is posted and the score screen opens directly.
        if (Storage.isLoginedUser()) {
            mPresenter.saveScore(this, examType, String.valueOf(score), String.valueOf(spendtime), date, time);

        } else {
            EventBus.getDefault().postSticky(
                new ScoreEvent(ispass, timelength, score, examType, spendtime, errorQuestionlist));
            ControlJumpPage.scoreActivity(this);
            finish();
        }
    }

    /**
     * Runs on a background thread so the sleep does not block the UI. The follow-up event is
     * delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventDelay(DelayEvent event) {
        try {
            Thread.sleep(event.getTime());
            EventBus.getDefault().post(new LoadQuestionEvent());
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventShowQuestionData(LoadQuestionEvent event) {
        // The panel is unlocked, the grid is built and the shadow is shown only now that questions
        // exist.
        mLayout.setEnabled(true);
        initList();
        shadowView.setVisibility(View.VISIBLE);
        if (topicAdapter != null) {
            topicAdapter.setDataNum(mQuestionDetailBeanList.size());
        }

        // Each page gets a fragment built from the question at that position.
        readerViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Log.d("ping", "postion:" + position);
                return ExamDetailFragment.newInstance(mQuestionDetailBeanList.get(position), position);
            }

            @Override
            public int getCount() {
                return mQuestionDetailBeanList.size();
            }
        });
        // Any earlier timer is cancelled so a repeated event restarts the full duration instead of
        // running two countdowns.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (examType.equals(KEMU_1)) {
            mTxtTime.setText(KEMU1_ALL_TIME);
            time(2700);
        } else {
            mTxtTime.setText(KEMU4_ALL_TIME);
            time(1800);
        }
    }
}
