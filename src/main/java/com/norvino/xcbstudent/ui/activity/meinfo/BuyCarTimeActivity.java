/*
 * Shows purchasable lesson time for two subjects as swipeable tabs. onCreate binds the views, then
 * asks UserInfoReqManager for all the purchase data. Only when that data arrives does
 * initFragmentAdapter build one BuyTimeFragment per entry in titles and attach the pager to the
 * TabLayout. On failure the error message is shown as a toast and the pager is left without an
 * adapter.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.adapter.tabme.TabFragmentAdapter;
import com.norvino.xcbstudent.ui.bean.userinfo.BuyTimeAllDataBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.ui.fragment.meinfo.BuyTimeFragment;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.List;

public class BuyCarTimeActivity extends FragmentActivity {

    private ImageView mBackbtn;

    private ViewPager viewPager;

    /**
     * Tab labels. Their count sets how many fragments are built, and each label's position is
     * passed to its fragment as "index".
     */
    private String[] titles = {"科目二", "科目三"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buy_car_time_layout);
        initView();
        initData();
    }

    private void initView() {
        mBackbtn = (ImageView)findViewById(R.id.img_back);
        mBackbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = (ViewPager)findViewById(R.id.viewPager);
    }

    private void initFragmentAdapter(BuyTimeAllDataBean alldata) {
        List<Fragment> fragments = new ArrayList<>();
        // Every fragment gets the same whole data bean, so the "index" argument (0 or 1) is the
        // only thing that tells them apart.
        for(int i=0; i<titles.length; i++) {
            Fragment fragment = new BuyTimeFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putSerializable("data", alldata);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        TabFragmentAdapter fragmentAdapter = new TabFragmentAdapter(fragments, titles, getSupportFragmentManager(), this);
        viewPager.setAdapter(fragmentAdapter);
        TabLayout gradelayout = (TabLayout) findViewById(R.id.tablayout);
        // setupWithViewPager runs after setAdapter so the tabs are made from the adapter's pages.
        // Unselected tabs use dark_white text and the selected tab uses white.
        gradelayout.setupWithViewPager(viewPager);
        gradelayout.setTabTextColors(getResources().getColor(R.color.dark_white), Color.WHITE);

    }

    private void initData() {
        UserInfoReqManager.getInstance().buytimeInitData(this, createBuyTimeData());
    }

    private UIDataListener<BuyTimeAllDataBean> createBuyTimeData() {
        return new UIDataListener<BuyTimeAllDataBean>() {
            @Override
            public void onDataChanged(BuyTimeAllDataBean data) {
                initFragmentAdapter(data);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // Nothing here retries; initData runs only from onCreate, so the user has to
                // reopen the screen to load again.
                ToastUtils.showMessage(BuyCarTimeActivity.this, errorMessage);
            }
        };
    }

}
