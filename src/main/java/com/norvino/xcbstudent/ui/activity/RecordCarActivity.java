/*
 * Shows the student's lesson records in a pinned-section list, with a ring showing study time
 * against the total and an ad carousel. onCreate finds the views, then reloadData sends three
 * separate GET requests: lesson records, study-time totals and ads. Each request object is built
 * on first use and keeps its listener, and each listener updates its own views when its response
 * arrives. The list adapter calls back into cancelLession; a successful cancel drops the kept list
 * and reloads everything. recordCars and adapter are shared by the record listener, the cancel
 * path, onActivityResult and onDestroy, and reloadData resets adapter so the next record response
 * builds a fresh one.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Constants;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.CarouselImagePager;
import com.norvino.xcbstudent.common.view.RoundProgressBar;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.common.view.pinnedheader.PinnedSectionListView;
import com.norvino.xcbstudent.ui.adapter.RecordCarAdapter;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.RecordCarBean;
import com.norvino.xcbstudent.ui.bean.TimeDetailBean;
import com.norvino.xcbstudent.ui.bean.ToastBean;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.BookCancelLessionRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.GetStudentLessionRequest;
import com.norvino.xcbstudent.ui.dataRequest.bookcar.RecordCarRequest;
import com.norvino.xcbstudent.util.DateTimeUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastPopup;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 学车记录主页
 *
 */
public class RecordCarActivity extends BaseActivity implements RecordCarAdapter.CancelLession {
    ScrollSwipeRefreshLayout refreshLayout;
    /**
     * 没有预约课程时，页面提示
     */
    AHErrorLayout errorLayout;
    PinnedSectionListView listView;
    /**
     * 进度条
     */
    RoundProgressBar progressBar;
    /**
     * 广告位布局
     */
    CarouselImagePager adPager;
    /**
     * 广告位关闭按钮
     */
    ImageView adCloseButton;
    /**
     * Set to "lookrecord" in initViews; used as the ad page key in requestAdsLogs and passed to
     * every adPager.setResourceList call.
     */
    String pageName;
    String adsUrl;
    private ImageView backButton;
    /**
     * Studied minutes as a whole percent of the total, truncated; written by updateProgress before
     * the animation starts.
     */
    int progressPercent;
    /**
     * Thread running the current ring animation; updateProgress interrupts it before starting
     * another, so two animations never step the same bar.
     */
    private Thread progressThread;
    /**
     * 显示大小科目学车总时间
     */
    private TextView studyTimeText;
    /**
     * 显示大小科目剩余学车时间
     */
    private TextView remainTimeText;
    /**
     * 显示当前学习阶段
     */
    private TextView statusText;
    /**
     * Rows shown by the adapter: replaced only by a non-empty record response, set to null after a
     * successful cancel, and cleared in onDestroy.
     */
    ArrayList<RecordCarBean> recordCars = new ArrayList<RecordCarBean>();
    /**
     * Null means the next record response builds and attaches a new adapter; otherwise that
     * response only notifies the existing one.
     */
    RecordCarAdapter adapter = null;
    /**
     * Built on the first requestRecordCars call and reused, so its listener is registered once.
     */
    RecordCarRequest recordCarRequest;
    AdsLogsRequest adsLogsRequest = null;
    private GetStudentLessionRequest studentLessionRequest = null;
    BookCancelLessionRequest bookCancelRequest = null;
    /**
     * 取消课程获取的积分
     */
    double cancelPoints = 0;
    int pendingIndex = 0;

    /**
     * Must run after setContentView. Both pull-to-refresh and a tap on the empty-state layout lead
     * to reloadData.
     */
    private void initViews() {
        pageName = "lookrecord";
        refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        // 设置下拉进度的颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // 设置下拉刷新的监听
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadData();
            }
        });

        listView = (PinnedSectionListView) findViewById(R.id.listview);
        refreshLayout.setListView(listView);
        errorLayout = (AHErrorLayout) findViewById(R.id.commen_errorlayout);
        errorLayout.setOnLayoutClickListener(new AHErrorLayout.OnLayoutClickListener() {

            @Override
            public void onClick() {
                // The empty-state layout switches to its loading look before the reload, so a tap
                // shows visible progress.
                errorLayout.setErrorType(AHErrorLayout.LOADING);
                reloadData();
            }
        });
        backButton = (ImageView) findViewById(R.id.backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adPager = (CarouselImagePager) findViewById(R.id.adPager);
        progressBar = (RoundProgressBar) findViewById(R.id.progressBar);
        studyTimeText = (TextView) findViewById(R.id.study_time);
        statusText = (TextView) findViewById(R.id.study_exam);
        remainTimeText = (TextView) findViewById(R.id.study_time_remain);
        adCloseButton = (ImageView) findViewById(R.id.close_ad_button);
        adCloseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the carousel and its close button and passes null resources with false to
                // the pager, the same call made when ad data is missing and in onDestroy.
                adPager.setVisibility(View.GONE);
                adPager.setResourceList(null, pageName, false);
                adCloseButton.setVisibility(View.GONE);

            }
        });

        // The same stored status string decides in updateStudyTime whether subject three or
        // subject two totals are shown.
        statusText.setText(Storage.getKeyStudystatus());

    }

    /**
     * Builds the popup entries in order: a points entry first, only when points are above zero,
     * then one entry per medal. When points are zero or less and there are no medals, no popup is
     * shown; with points above zero it is shown even without medals.
     */
    private void showScoreToast(double points, ArrayList<MedalBean> medals) {
        ArrayList<ToastBean> toastBeans = new ArrayList<ToastBean>();
        if (points > 0) {
            ToastBean toastBean = new ToastBean();
            // Points are truncated for display, e.g. 2.8 shows as "积分 + 2".
            toastBean.setText("积分 + " + (int) points);
            toastBean.setImgRes(R.drawable.icon_get_medal);
            toastBeans.add(toastBean);
            if (medals != null && medals.size() > 0) {// 有积分，有勋章
                for (int i = 0; i < medals.size(); i++) {
                    MedalBean medalBean = medals.get(i);
                    ToastBean toastBean2 = new ToastBean();
                    toastBean2.setText(medalBean.getMedalname());
                    toastBean2.setImgRes(R.drawable.medal_find);
                    toastBeans.add(toastBean2);
                }
            }
            ToastPopup.showToast(this, toastBeans);
        } else {// 积分为0
            if (medals != null && medals.size() > 0) {// 有勋章，展示勋章数据

                for (int i = 0; i < medals.size(); i++) {
                    MedalBean medalBean = medals.get(i);
                    ToastBean toastBean2 = new ToastBean();
                    toastBean2.setText(medalBean.getMedalname());
                    toastBean2.setImgRes(R.drawable.medal_find);
                    toastBeans.add(toastBean2);
                }
                ToastPopup.showToast(this, toastBeans);
            }

        }
    }

    /**
     * 进度条动画
     */
    private void updateProgress(int studytime, int totalTime) {
        // Example: 45 studied of 120 total gives 0.375 * 100 = 37.5, truncated to 37. A total of
        // zero or less gives 0 and avoids dividing by zero.
        progressPercent = totalTime > 0 ? (int) (((float) studytime / totalTime) * 100) : 0;
        progressBar.setMax(100);
        // An interrupted animation thread gets InterruptedException at its next sleep and returns,
        // leaving the bar where it stopped.
        if (progressThread != null) {
            progressThread.interrupt();
        }
        final int percent = progressPercent;
        progressThread = new Thread(new Runnable() {

            @Override
            public void run() {
                // Spreads the animation over about 3000 ms: with percent 37, speed is 3000 / 37 =
                // 81 ms per step for steps 0 to 37. With percent 0, it sleeps 3000 ms once and
                // then sets 0.
                int timeCount = 3000;
                int speed = percent > 0 ? timeCount / percent : timeCount;
                for (int i = 0; i <= percent; i++) {
                    try {
                        Thread.sleep(speed);
                        progressBar.setProgress(i);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        });
        progressThread.start();
    }

    /**
     * 发送取消课程请求
     */
    private void sendCancelRequest(int itemCount, String studentLession, String bookDate, int teacherId) {
        // Reset and recomputed on each cancel.
        cancelPoints = 0;
        cancelPoints = itemCount * 0.4;
        // The success listener shows a toast, sets recordCars to null and reloads. The null list
        // makes an empty record response go to the empty-state branch instead of keeping stale
        // rows.
        if (bookCancelRequest == null) {
            bookCancelRequest = new BookCancelLessionRequest(this);
            bookCancelRequest.setUiDataListener(new UIDataListener<String>() {

                @Override
                public void onDataChanged(String data) {
                    if (Constants.SUCESSS_RESPONSE.equals(data)) {
                        Toast.makeText(RecordCarActivity.this, "课程已取消", Toast.LENGTH_SHORT).show();
                        recordCars = null;
                        reloadData();
                    }
                }
            });
        }
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("studentid", "" + Storage.getLoginStudentId()));
        pairs.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        pairs.add(new BasicNameValuePair("classid", "" + Storage.getClassid()));
        pairs.add(new BasicNameValuePair("teacherid", "" + teacherId));
        pairs.add(new BasicNameValuePair("bookdate", bookDate));
        // Left empty so the call only cancels and books nothing.
        pairs.add(new BasicNameValuePair("booklession", ""));
        pairs.add(new BasicNameValuePair("cancellession", "" + studentLession));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        pairs.add(new BasicNameValuePair("pagename", "lookrecord"));
        bookCancelRequest.sendGETRequest(SystemParams.BOOK_CANCEL_LESSION, pairs);
    }

    /**
     * Hides the carousel and its close button when the bean, its resource list, or the list's
     * contents are missing. Otherwise it hands the bean to the pager and leaves visibility as it
     * is.
     */
    final void showAds(AdsBean beans) {
        if (beans != null && beans.getAdsBeanResources() != null) {
            if (beans.getAdsBeanResources().size() == 0) {
                adPager.setVisibility(View.GONE);
                adCloseButton.setVisibility(View.GONE);
            } else {
                adPager.setResourceList(beans, pageName, true);
            }
        } else {
            adPager.setVisibility(View.GONE);
            adCloseButton.setVisibility(View.GONE);
        }

    }

    /**
     * Nulls the adapter first so the record response rebuilds it around the current list. The
     * three requests run independently, and their responses can arrive in any order.
     */
    final void reloadData() {
        // 加载学车记录数据
        adapter = null;
        requestRecordCars();
        // 学车总时长
        requestStudentLessions();
        requestAdsLogs();
    }

    // 广告数据请求，静态广告
    private void requestAdsLogs() {
        // Fixed 500 by 720 screen sizes are sent whatever the device size. The URL built from the
        // same pairs is kept in adsUrl.
        if (adsLogsRequest == null) {
            adsLogsRequest = new AdsLogsRequest(RecordCarActivity.this);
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

    final void requestRecordCars() {
        // 当前系统时间
        long millis = new Date().getTime() + Storage.getTimeDifference();
        String currentTime = DateTimeUtil.getCurrentTime(millis, "yyyy-MM-dd HH:mm:ss");
        LogUtil.d("time", currentTime);
        if (recordCarRequest == null) {
            recordCarRequest = new RecordCarRequest(RecordCarActivity.this);
            recordCarRequest.setUiDataListener(new UIDataListener<ArrayList<RecordCarBean>>() {

                @Override
                public void onDataChanged(ArrayList<RecordCarBean> data) {
                    // The empty state appears only when this response is empty and no earlier list
                    // is kept. This branch sets the refresh colours and listener again.
                    if ((data == null || data.size() == 0) && (recordCars == null || recordCars.size() == 0)) {
                        errorLayout.setErrorType(AHErrorLayout.NODATA_ENABLE_CLICK);
                        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
                        // 设置下拉刷新的监听
                        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                            @Override
                            public void onRefresh() {

                                reloadData();

                            }
                        });
                    } else {
                        // Any rows to show: hide the empty state and turn off pull-to-refresh.
                        if (errorLayout != null) {
                            errorLayout.setVisibility(View.GONE);
                        }
                        refreshLayout.setPullRefreshEnable(false);

                        // An empty response keeps the earlier list on screen; a non-empty one
                        // replaces it.
                        if (data != null && data.size() > 0) {
                            recordCars = data;
                        }
                        if (recordCars == null) {
                            adapter = null;
                            return;
                        }
                        // After reloadData the adapter is null, so a new one is bound to
                        // recordCars and wired to this activity for cancel callbacks.
                        if (adapter == null) {
                            adapter = new RecordCarAdapter();
                            adapter.setData(recordCars);
                            adapter.setCancelLession(RecordCarActivity.this);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        // A null response or one with fewer than five rows scrolls the list back
                        // to the top.
                        if (data == null || data.size() < 5)// 数据不足,滚动到顶部
                        {
                            listView.setSelectionFromTop(0, 0);
                        }
                    }
                }
            });
        }
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        pairs.add(new BasicNameValuePair("pagename", "lookrecord"));
        pairs.add(new BasicNameValuePair("fromappid", "student"));

        recordCarRequest.sendGETRequest(SystemParams.RECORD_ORDER_CAR, pairs);
    }

    /**
     * 获取学员学车信息
     */
    final void requestStudentLessions() {
        // The listener ignores the returned string; updateStudyTime reads the totals through this
        // request object's getters, so it depends on the request having parsed its response first.
        if (studentLessionRequest == null) {
            studentLessionRequest = new GetStudentLessionRequest(RecordCarActivity.this);
            studentLessionRequest.setUiDataListener(new UIDataListener<String>() {
                @Override
                public void onDataChanged(String data) {
                    updateStudyTime();
                }
            });
        }
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("studentid", Storage.getLoginStudentIdEncrypt()));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        pairs.add(new BasicNameValuePair("pagename", "lookrecord"));
        pairs.add(new BasicNameValuePair("fromappid", "student"));
        studentLessionRequest.sendGETRequest(SystemParams.GETSTUDENTLESSIONBYID, pairs);
    }

    /**
     * Uses the km3 values when the stored status contains "科目三" and the km2 values otherwise. The
     * second value is the total: 45 studied of 120 shows "45分钟" and "剩余时间: 75分钟".
     */
    final void updateStudyTime() {
        int studytime;
        int studytimeSecond;
        if (Storage.getKeyStudystatus().contains("科目三")) {
            studytime = studentLessionRequest.getKm3study();
            studytimeSecond = studentLessionRequest.getKm3total();
            // 学车总时长：
            studyTimeText.setText(studytime + "分钟");
            // 剩余时间:
            remainTimeText.setText("剩余时间: " + (studytimeSecond - studytime) + "分钟");
            updateProgress(studytime, studytimeSecond);
        } else {
            studytime = studentLessionRequest.getKm2study();
            studytimeSecond = studentLessionRequest.getKm2total();
            // 学车总时长：
            studyTimeText.setText(studytime + "分钟");
            // 剩余时间:
            remainTimeText.setText("剩余时间: " + (studytimeSecond - studytime) + "分钟");
            updateProgress(studytime, studytimeSecond);
        }
    }

    /**
     * Called by the adapter when the user cancels a lesson.
     */
    @Override
    public void cancelLession(int itemCount, String studentLession, String bookDate, int teacherId) {
        // 取消课程请求入口
        sendCancelRequest(itemCount, studentLession, bookDate, teacherId);
    }

    /**
     * Accepts resultCode 0, which is RESULT_CANCELED, when data is present. Both index extras must
     * point at an existing row and time slot; a missing one defaults to -1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0 && data != null) {
            int currentIndex = data.getIntExtra("currentindexback", -1);
            int timeIndex = data.getIntExtra("currenttimeindex", -1);

            // Marks the rated slot as evaluated in place, so notifyDataSetChanged redraws it
            // without a reload.
            TimeDetailBean timeDetailBean = (TimeDetailBean) recordCars.get(currentIndex).getTimedetaillist().get(timeIndex);
            timeDetailBean.setHasevaluation(1);
            adapter.notifyDataSetChanged();
            // 展示积分以及勋章的TOAST
            double recordPoints = data.getDoubleExtra("evapoint", 0);
            ArrayList<MedalBean> medalList = (ArrayList<MedalBean>) data.getSerializableExtra("evamedallist");
            showScoreToast(recordPoints, medalList);

        }
    }

    /**
     * Views are found before reloadData because its response listeners write to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recordcar_new);
        initViews();
        reloadData();
    }

    /**
     * Clears and drops the list and view references, and passes null resources to the carousel.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordCars != null) {
            recordCars.clear();
            recordCars = null;
        }
        if (adapter != null) {
            adapter = null;
        }

        if (listView != null) {
            listView = null;
        }
        if (refreshLayout != null) {
            refreshLayout = null;
        }
        adPager.setResourceList(null, pageName, false);
    }

}
