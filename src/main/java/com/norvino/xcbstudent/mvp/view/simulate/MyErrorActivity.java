/*
 * Shows the error questions stored for one subject as swipeable pages, with a sliding-up grid of
 * question numbers. Loading goes through EventBus: initView posts a MyErrorEvent, a background
 * subscriber reads question ids from MyErrorQuestionDb and their details from
 * QuestionDetailDbManager, then posts the list. The main-thread subscriber stores that list in
 * errorList and builds the grid and the pager from it. Fragments call back to turn the page or
 * delete a question, and deletion touches the database only when isDelete is 1. Leaving by the
 * back arrow or back key posts a fresh error count in a MyErrorTestEvent.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.DataBase.MyErrorQuestionDb;
import com.norvino.xcbstudent.DataBase.QuestionDetailDbManager;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.common.view.effectview.SuperViewPager;
import com.norvino.xcbstudent.event.MyErrorEvent;
import com.norvino.xcbstudent.event.MyErrorTestEvent;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.ui.fragment.ErrorQuestionDetailFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyErrorActivity extends BaseFragmentActivity implements ErrorQuestionDetailFragment.OnTurnPage,ErrorQuestionDetailFragment.OnDeleteErrQuestion{
    /**
     * Intent extra keys: the subject is read as a String and the delete flag as an int that
     * defaults to 0.
     */
    public static final String PARAM_SUBJECT = "paramSubject";
    public static final String PARAM_IS_DELETED = "isDelete";
    @BindView(R.id.loading_back)
    ImageView imgBack;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;
    @BindView(R.id.dragView)
    LinearLayout dragView;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.readerViewPager)
    SuperViewPager readerViewPager;
    @BindView(R.id.progress_index_count)
    TextView mProgressCount;


    /**
     * Subject key used both for the database queries and for the count sent back on exit.
     */
    private String kemu;
    /**
     * 1 means questions reported through deleteErrQuestion are removed from the error database;
     * any other value keeps them.
     */
    private int isdelete = 0;
    /**
     * Set only by the main-thread subscriber; the pager adapter, the grid adapter and the progress
     * label all read from it, so it is null until the load finishes.
     */
    private ArrayList<QuestionDetailBean> errorList;
    private ArrayList<String> listquestionid;
    /**
     * Created in initList; initData checks it for null before setting the item count.
     */
    private TopicAdapter topicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_my_error_page);
        ButterKnife.bind(this);
        kemu = getIntent().getStringExtra(PARAM_SUBJECT);
        isdelete = getIntent().getIntExtra(PARAM_IS_DELETED,0);
        // Registered before initView so that a subscriber exists when the load event is posted and
        // when its result comes back.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Runs off the main thread, so the two database reads do not block the UI; it queries by this
     * activity's kemu field and reposts the result for the main-thread subscriber.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void eventErrorQuesiton(MyErrorEvent event){
        event.getKemu();
        listquestionid =  MyErrorQuestionDb.getInstance().selectIdErrorByKemu(this.kemu);
        ArrayList<QuestionDetailBean> errorQuestionList=QuestionDetailDbManager.getInstance().getQuestionListByArray(listquestionid);
        EventBus.getDefault().post(errorQuestionList);
    }
    /**
     * Matched by event class, so any ArrayList posted on the default bus while registered arrives
     * here. initList must run before initData so that topicAdapter exists when its item count is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventErrorQuestionDetail(ArrayList<QuestionDetailBean> errList){
        errorList = errList;
        initList();
        initData();
    }

    private void initView(){
        initSlidingUoPanel();
        initReadViewPager();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //刷新错题页
                reRefreshErrorCount();
                finish();
            }
        });
        // Starts the asynchronous load; the views stay empty until eventErrorQuestionDetail runs.
        EventBus.getDefault().post(new MyErrorEvent(this.kemu));

    }

    /**
     * Previous and current selection for taps in the topic grid, tracked apart from the
     * page-change pair below.
     */
    private int curPosition;
    private int prePosition;
    @Override
    public void deleteErrQuestion(String questionId) {
        // The flag comes from MyErrorTestActivity's switch; errorList and the pager are not
        // changed here, only the stored record.
        if(isdelete==1){
            MyErrorQuestionDb.getInstance().deleteErrorQuestionByid(questionId);
        }

    }

    /**
     * Previous and current page for highlight updates driven by swiping.
     */
    private int curPosition2;
    private int prePosition2;
    private void initReadViewPager() {
        readerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the shadow in from the right edge as a page drags: with a 1080-pixel-wide
                // pager and a 300-pixel offset it sits at x 780.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
                Log.d("haiping", "position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // Labels are one-based: position 2 in a list of 10 shows 3/10.
                mProgressCount.setText((position + 1) + "/" + errorList.size());

                curPosition2 = position;
                // Highlights the new item, clears the old one, then keeps the new one as the
                // previous item for the next change.
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);

                prePosition2 = curPosition2;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    private void initData(){

        if(topicAdapter != null){
            // Keeps the grid's count in step with the list that backs the pager.
            topicAdapter.setDataNum(errorList.size());
        }
        mProgressCount.setText(1 + "/" +errorList.size());
        // Each page gets its own ErrorQuestionDetailFragment, built from the bean at that index
        // and the index itself.
        readerViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Log.d("ping","postion:"+position);
                return ErrorQuestionDetailFragment.newInstance(errorList.get(position),position);
            }

            @Override
            public int getCount() {
                return errorList.size();
            }
        });
    }

    private void initSlidingUoPanel(){
        // The drag panel is 80% of the screen height; on a 1920-pixel-tall display that is 1536
        // pixels.
        int screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        SlidingUpPanelLayout.LayoutParams layoutParams = new SlidingUpPanelLayout.LayoutParams(
                SlidingUpPanelLayout.LayoutParams.MATCH_PARENT,(int)(screenHeight*0.8f));
        dragView.setLayoutParams(layoutParams);

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("haiping", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("haiping", "onPanelStateChanged " + newState);
            }
        });

        mLayout.setEnabled(true);

        // Tapping the faded area outside the panel closes it.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("haiping", "onPanelStateChanged onClick...");
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Posts the updated count after the activity starts finishing, so the error-test screen
        // reflects deletions made here.
        super.onBackPressed();
        //刷新错题页
        reRefreshErrorCount();
    }
    private void initList(){

        // Six question numbers per row.
        GridLayoutManager gl = new GridLayoutManager(this,6);

        topicAdapter = new TopicAdapter(this,errorList);
        recyclerView.setLayoutManager(gl);
        recyclerView.setAdapter(topicAdapter);
        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int pos) {
                curPosition = pos;
                Log.i("点击了==>", pos + "");
                if(mLayout != null){
                    // Closes an open panel before jumping, so the chosen question is visible.
                    if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                readerViewPager.setCurrentItem(curPosition);
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition = curPosition;
            }
        });
    }
    @Override
    public void turnPage(int position) {

        // Advances one page from the page that is showing, with smooth scrolling; past the last
        // page the pager stays on the last one.
        int currentItem = readerViewPager.getCurrentItem() + 1;
        if (currentItem < 0) {
            currentItem = 0;
        }
        readerViewPager.setCurrentItem(currentItem, true);
    }

    private void  reRefreshErrorCount(){
        // Re-counts this subject's stored errors and posts the number, which MyErrorTestActivity's
        // subscriber uses to refresh its label and empty-state view.
        long count = MyErrorQuestionDb.getInstance().selectErrorCountByKemu(kemu);
        EventBus.getDefault().post(new MyErrorTestEvent(count));
    }
}
