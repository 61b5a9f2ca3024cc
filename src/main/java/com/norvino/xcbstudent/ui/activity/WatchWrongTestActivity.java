/*
 * Shows a review of wrongly answered questions received through a sticky WrongTestEvent. A
 * ViewPager shows one fragment per question, with a "current/total" counter. A six-column grid of
 * question cells in a sliding-up panel jumps to any question. onCreate registers with EventBus,
 * and the event handler builds everything in order: panel and page listener, then the grid
 * adapter, then the pager adapter. It then removes the sticky event so it is not delivered again.
 * Grid taps and page swipes each keep their own previous/current position pair, which they pass to
 * the grid adapter. Registration is undone in onDestroy.
 */
package com.norvino.xcbstudent.ui.activity;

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

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.common.view.effectview.SuperViewPager;
import com.norvino.xcbstudent.event.WrongTestEvent;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.mvp.view.simulate.TopicAdapter;
import com.norvino.xcbstudent.ui.fragment.WatchErrorQuestionFragment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatchWrongTestActivity extends BaseFragmentActivity {


    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.progress_index_count)
    TextView mProgressCount;
    @BindView(R.id.loading_back)
    ImageView imgBack;
    @BindView(R.id.readerViewPager)
    SuperViewPager readerViewPager;

    /**
     * Number of questions in errorList; it is set only when the list is non-null.
     */
    private int totalindex;
    @BindView(R.id.sliding_layout)
    SlidingUpPanelLayout mLayout;

    /**
     * Used only by grid taps.
     */
    private int prePosition;
    private int curPosition;

    /**
     * Used only by page changes, kept apart from the grid-tap pair; both pairs start at 0.
     */
    private int prePosition2;
    private int curPosition2;



    private TopicAdapter topicAdapter;

    private ArrayList<QuestionDetailBean> errorList;


    @BindView(R.id.shadowView)
    ImageView shadowView;
    @BindView(R.id.dragView)
    LinearLayout dragView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_test_error);
        ButterKnife.bind(this);
        // Registers after ButterKnife.bind because a pending sticky event is delivered during
        // registration, and its handler uses the bound views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void eventWrongTest(WrongTestEvent event) {
        errorList = event.getErrorList();

        // Order matters: initList creates topicAdapter before initData calls setDataNum on it, and
        // before any page change reaches the listener set in initView.
        initView();
        initList();
        initData();
        EventBus.getDefault().removeStickyEvent(event);

    }

    private void initView() {
        initSlidingUoPanel();
        initReadViewPager();
        if(errorList!=null) {
            totalindex = errorList.size();
            if(totalindex>0) {
                // With an empty list no counter text is set; with a null list the back button gets
                // no listener either.
                mProgressCount.setText("1/"+totalindex);
            }
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    private void initData() {


        if(topicAdapter!=null) {
            topicAdapter.setDataNum(errorList.size());
        }
        readerViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                Log.d("dev","postion:"+position);
                // Builds a new fragment for the question at that index, passing the index along;
                // the pager decides when to call this.
                return WatchErrorQuestionFragment.newInstance(errorList.get(position),position);

            }

            @Override
            public int getCount() {

                return errorList.size();
            }


        });


    }

    private void initReadViewPager() {
        readerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slides the shadow with the page. For example, a 1080 px wide pager scrolled by
                // 300 px places it at 780.
                shadowView.setTranslationX(readerViewPager.getWidth() - positionOffsetPixels);
                Log.d("devuser", "position:" + position);
            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: position 0 shows "1/" followed by the total.
                mProgressCount.setText((position+1) + "/" + errorList.size());
                curPosition2=position;
                topicAdapter.notifyCurPosition(curPosition2);
                topicAdapter.notifyPrePosition(prePosition2);
                // Remembers this page as the previous one for the next change.
                prePosition2=curPosition2;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void initSlidingUoPanel() {

        // Sets the panel content to 80% of the display height; for a 2000 px display that is 1600
        // px.
        int height=getWindowManager().getDefaultDisplay().getHeight();
        SlidingUpPanelLayout.LayoutParams params = new SlidingUpPanelLayout.LayoutParams(SlidingUpPanelLayout.LayoutParams.MATCH_PARENT,
                (int) (height * 0.8f));
        dragView.setLayoutParams(params);

        mLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.i("devuser", "onPanelSlide, offset " + slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                Log.i("devuser", "onPanelStateChanged " + newState);
            }
        });
        mLayout.setEnabled(true);
        // Tapping the faded area collapses the panel.
        mLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("devuser", "onPanelStateChanged onClick...");
                mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

    }
    private void initList() {
        // Six cells per row in the question grid.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 6);
        topicAdapter = new TopicAdapter(this, errorList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(topicAdapter);


        topicAdapter.setOnTopicClickListener(new TopicAdapter.OnTopicClickListener() {
            @Override
            public void onClick(TopicAdapter.TopicViewHolder holder, int position) {
                curPosition=position;
                Log.i("点击了==>", position + "");
                // Collapses an expanded or anchored panel before jumping, so the chosen question
                // is not covered.
                if (mLayout != null) {
                    if (mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED || mLayout.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED
                            ) {
                        mLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                }
                // Moving to a different page also fires onPageSelected, which updates the counter
                // and the page-change position pair.
                readerViewPager.setCurrentItem(position);
                topicAdapter.notifyCurPosition(curPosition);
                topicAdapter.notifyPrePosition(prePosition);
                prePosition=curPosition;
            }
        });

    }


}
