/*
 * Shows a list of past simulated-exam scores for one subject, chosen by the PARAM_EXAM_TYPE intent
 * extra, with an ad carousel above it. For a logged-in student, rows come page by page from the
 * presenter: initData posts the first request, pull-to-refresh resets mExamTime to empty and sets
 * isRefresh so showdata clears before refilling, and load-more sends mExamTime, the date of the
 * last row received. Without a login, rows are read once from HistoryScoreDb and load-more is
 * never wired. The presenter reports back through showHistoryDataList, showHistoryFailure,
 * adLoadSuccess and adLoadFailure, all of which write into the views found in initView.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.presenter.simulate.IRecomendTestActivityPresent;
import com.norvino.xcbstudent.mvp.presenter.simulate.RecommendTestActivityPresentImpl;
import com.norvino.xcbstudent.ui.adapter.MyHistoryScoreAdapter;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.ui.bean.SimulateExamList;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

public class RecommendTestActivity extends BaseActivity implements IRecommendTestActivityView, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Intent extra key read in initContentLayout: 0 selects subject one, 1 subject four, and any
     * other value leaves keySubject at km1 while mExamType keeps that value, so the tip text then
     * takes the subject-four hint because it only tests for TYPE_SUBJECT_ONE.
     */
    public static final String PARAM_EXAM_TYPE = "paramExamType";
    private static final int TYPE_SUBJECT_ONE = 0;
    private static final int TYPE_SUBJECT_FOUR = 1;
    private static final String KM_SUBJECT_FOUR = "km4";
    private static final String KM_SUBJECT_ONE = "km1";

    private HEListView listView;
    private MyHistoryScoreAdapter adapter;
    private ArrayList<HistoryScoreBean> list;
    private TextView txtTip01;
    private TextView txtTip02;
    private TextView txtTip03, txttestcount, txtHasDone;
    private int mExamType = TYPE_SUBJECT_ONE;
    /**
     * Subject key used only for the local database query on the logged-out path.
     */
    private String keySubject = KM_SUBJECT_ONE;
    private ImageView imgHistoryScoreBack;

    private IRecomendTestActivityPresent mPresent;
    /**
     * 下拉刷新框架
     */
    private RefreshLayout mRefreshLayout;
    /**
     * Paging cursor sent with every list request: null on the first request from initData, empty
     * after a pull-to-refresh, then the date of the last row of the latest non-empty page.
     */
    private String mExamTime;

    private RelativeLayout mLayoutHeader;
    private RelativeLayout mLayoutCount;

    private AdsCommView carouselImagePager;
    private String adsUrl;

    /**
     * Ad slot name, passed both to the presenter and to the carousel when ad data arrives.
     */
    private String adsType;

    /**
     * Tells showdata whether the incoming page replaces the shown rows (pull-to-refresh) or is
     * appended (load-more).
     */
    private boolean isRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_history_score);
        Intent intent = getIntent();
        mExamType = intent.getIntExtra(PARAM_EXAM_TYPE, TYPE_SUBJECT_ONE);
        switch (mExamType) {
            case TYPE_SUBJECT_ONE:
                keySubject = KM_SUBJECT_ONE;
                break;
            case TYPE_SUBJECT_FOUR:
                keySubject = KM_SUBJECT_FOUR;
                break;
            default:
                break;
        }
        adsType="recommendexam";
        // The presenter is built here because initData calls it for both the list and the ad
        // request.
        mPresent = new RecommendTestActivityPresentImpl(this,adsType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Carousel turning runs only while the screen is resumed and is stopped again in onPause.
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
        listView = findViewById(R.id.listView_history);
        imgHistoryScoreBack = findViewById(R.id.img_history_back);
        txtTip01 = findViewById(R.id.txt_tip01);
        txtTip02 = findViewById(R.id.txt_tip02);
        txtTip03 = findViewById(R.id.txt_tip03);
        txttestcount = findViewById(R.id.txt_test_count);
        txtHasDone = findViewById(R.id.txt_has_done);
        carouselImagePager = findViewById(R.id.ads_carouse_layout);

        mLayoutHeader = findViewById(R.id.layout01);
        mLayoutCount = findViewById(R.id.layout02);
        mRefreshLayout = findViewById(R.id.listview_history_container);
        mRefreshLayout.setOnRefreshListener(this);
        if (Storage.isStudentLogin()) {
            mRefreshLayout.setOnLoadListener(this);//如果未登录不设置，那么未登录就不会出现加载更多的逻辑！
        }

        // The adapter starts out backed by this list; later pages are handed to it again through
        // setList.
        list = new ArrayList<HistoryScoreBean>();
        adapter = new MyHistoryScoreAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        imgHistoryScoreBack.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_modelTest", "模拟考试_推荐_返回");

                RecommendTestActivity.this.finish();
            }
        });

        // Replaces the field with a fresh empty list; from here on showdata and initListDataFromDB
        // fill this one and pass it to the adapter.
        list = new ArrayList<>();
        if (Storage.isStudentLogin()) {
            // Posting defers the first request until the refresh layout has been laid out, so the
            // spinner set just before it is shown while the request runs.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    mPresent.sendGetSimulateExamList(RecommendTestActivity.this, mExamType, mExamTime);
                }
            });
        } else {
            // Logged out, saved scores for keySubject are read straight from the local database,
            // with no paging.
            initListDataFromDB(HistoryScoreDb.getInstance().selectByTimeWithType("0", keySubject, "2"));
        }
        // The returned URL is kept so adLoadFailure can fall back to the cached ads for it.
        adsUrl = mPresent.adLoad(this);
    }

    /**
     * Fills the header texts from the server totals, then appends the page's rows, or replaces
     * them when isRefresh is set, and moves the paging cursor.
     */
    private void showdata(SimulateExamList list) {
        int needCount = list.getNeedcount();
        int hadPassCount = list.getHadpasscount();
        txtHasDone.setText(hadPassCount + "次");
        txttestcount.setText(getResources().getString(R.string.simulate_test_count_hint,list.getTotal()));

        String tip01 = mExamType == TYPE_SUBJECT_ONE ? getResources().getString(
                R.string.simulate_subject1_pass_hint) : getResources().getString(
                R.string.simulate_subject4_pass_hint);
        String tip02;
        // Only the student role gets the pass-count hint built from needCount and the required
        // score; any other role sees a fixed hint.
        if (Storage.getRole()==SystemParams.ROLE_STUDENT) {
            tip02 = getResources().getString(
                    R.string.simulate_pass_count_hint, needCount, list.getNeedscore());
        } else {
            tip02 = getResources().getString(R.string.simulate_no_student_hint);
        }
        txtTip01.setText(tip01);
        txtTip02.setText(tip02);

        ArrayList<HistoryScoreBean> itemList = list.getSimulatexamlist();

        // 下拉刷新清除再重新填充数据
        if (isRefresh) {
            adapter.getList().clear();
        }

        // With a page of 10 rows, mExamTime becomes the date of the 10th row and the footer
        // invites loading more; with an empty page the cursor and rows stay as they were and the
        // footer reports no more data.
        int count = itemList.size();
        if (count > 0) {
            mExamTime = itemList.get(count - 1).getDate();
            this.list.addAll(itemList);
            adapter.setList(this.list);
            listView.showFooterView(true, "上拉加载更多");
        } else {
            listView.showFooterView(true, "没有更多数据了");
        }

        // If nothing has been shown at all, the empty tip replaces the list and the footer is
        // hidden.
        if (this.list.size() == 0) {
            txtTip03.setVisibility(View.VISIBLE);
            listView.showFooterView(false);
        } else {
            txtTip03.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the rows read from the local database for a logged-out user, hiding the counter block
     * when there are none.
     */
    private void initListDataFromDB(ArrayList<HistoryScoreBean> arrayList) {
        listView.showFooterView(false);

        int count = arrayList.size();
        list.clear();
        if (count > 0) {
            list.addAll(arrayList);
            adapter.setList(list);
            txtTip03.setVisibility(View.GONE);
            txttestcount.setText(getResources().getString(R.string.simulate_test_count_hint,count));
            mLayoutCount.setVisibility(View.VISIBLE);
        } else {
            txtTip03.setVisibility(View.VISIBLE);
            mLayoutCount.setVisibility(View.GONE);
        }
        // No pass count is available offline, so zero passes are shown.
        txtHasDone.setText("0次");
        txttestcount.setText(getResources().getString(R.string.simulate_test_count_hint, list.size()));
        txtTip02.setText(getResources().getString(R.string.score_tip2_content));
        String tip01 = mExamType == TYPE_SUBJECT_ONE ? getResources().getString(
                R.string.simulate_subject1_pass_hint) : getResources().getString(
                R.string.simulate_subject4_pass_hint);
        txtTip01.setText(tip01);
        listView.showFooterView(false);
    }

    /*****广告相关回调*****/
    @Override
    public void adLoadSuccess(AdsVersionBean data) {
        // Hands the loaded ads to the carousel under the same slot name used for the request.
        carouselImagePager.setAdsData(data,adsType);
    }

    @Override
    public void adLoadFailure(String msg) {
        // On failure the carousel shows whatever it has cached for the URL returned by adLoad.
        if(carouselImagePager!=null)
            carouselImagePager.getCacheDataForAds(adsUrl);
    }
/*****广告相关回调*****/
    
    /**************** 模拟考试回调 ****************/
    @Override
    public void showHistoryDataList(SimulateExamList simulateExamList) {
        // The spinner is stopped before the rows are shown, both here and on failure.
        mRefreshLayout.setRefreshing(false);
        showdata(simulateExamList);

    }

    @Override
    public void showHistoryFailure(String string) {
        mRefreshLayout.setRefreshing(false);
        ToastUtils.showMessage(this, string);
    }
    /**************** 模拟考试回调 ****************/

    /*****下拉刷新回调*****/
    @Override
    public void onRefresh() {
        // Only a logged-in user refetches; an empty cursor asks for the first page again.
        if (Storage.isStudentLogin()) {
            mExamTime = "";
            mRefreshLayout.setRefreshing(true);
            mPresent.sendGetSimulateExamList(this, mExamType, mExamTime);
        } else {
            mRefreshLayout.setRefreshing(false);
        }
        // Set in both branches, but it only takes effect when a result arrives in showdata.
        isRefresh = true;
    }
    /*****下拉刷新回调*****/

    /*****上拉加载更多回调*****/
    @Override
    public void onLoad() {
        // The loading indicator is cleared at once; a request is sent only when rows already
        // exist, so mExamTime holds the last row's date, and isRefresh is cleared so the page is
        // appended.
        mRefreshLayout.setLoading(false);
        if (list != null && list.size() > 0) {
            mRefreshLayout.setRefreshing(false);
            mPresent.sendGetSimulateExamList(this, mExamType, mExamTime);
            isRefresh = false;
        }
    }
/*****上拉加载更多回调*****/
}
