/*
 * Shows a swipeable full-screen image viewer built from the type-1 entries of the serialized
 * "publishEntities" extra, with a "current/total" label that follows page changes.
 * initContentLayout reads the intent to fill imgList, picsCount and currentPage, and initView then
 * binds those values to the pager and the label, so the list has to be built before the views are
 * wired. A single tap on the pager shows or hides the top menu bar, and destroying the screen
 * clears the image loader's memory cache.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.AHImagePager;
import com.norvino.xcbstudent.common.view.image.core.ImageLoader;
import com.norvino.xcbstudent.ui.bean.ImageEntity;
import com.norvino.xcbstudent.ui.bean.PublishEntity;

import java.util.ArrayList;
import java.util.List;

public class PictureContentActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_top;
    private TextView mBackBtn;
    private AHImagePager pager = null;
    private TextView picCount;
    LayoutInflater mInflater;
    private Intent intent;
    private int position;
    private ArrayList<PublishEntity> mListPublish;
    private List<ImageEntity> imgList = new ArrayList<ImageEntity>();
    /**
     * One-based page number used for the label; the pager itself is driven with currentPage - 1.
     */
    private int currentPage = 1;
    /**
     * Stays 0 when no entry carries a usable image URL, giving a label such as "1/0".
     */
    private int picsCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.picture_content);
        intent = getIntent();
        // The "position" extra must be present as a decimal string, because parseInt throws
        // NumberFormatException otherwise.
        position = Integer.parseInt(intent.getStringExtra("position"));
        mListPublish = (ArrayList<PublishEntity>) intent.getSerializableExtra("publishEntities");
        if (mListPublish != null) {
            // Counts only the images actually kept, so it can differ from i. For types [1 with url
            // A, 2, 1 with empty url, 1 with url B], A gets index 0 and B gets index 1.
            int index = 0;
            for (int i = 0; i < mListPublish.size(); i++) {
                PublishEntity entity = mListPublish.get(i);
                if (entity.getType() == 1) {
                    if (TextUtils.isEmpty(entity.getImage().getUrl())){
                        continue;
                    }
                    ImageEntity image = new ImageEntity();
                    image.setIndex(index);
                    image.setBigPic(entity.getImage().getUrl());
                    imgList.add(image);
                    index++;
                }
            }
        }
        if (imgList.size() > 0){
            picsCount = imgList.size();
        }
        // "ID" is a zero-based start page that defaults to 0. For example, ID 2 gives currentPage
        // 3, the label "3/N" and pager item 2.
        int id = intent.getIntExtra("ID", 0);
        currentPage = id + 1;
    }

    @Override
    protected void initView() {
        // 获取布局load器对象
        mInflater = getLayoutInflater();
        pager = (AHImagePager) findViewById(R.id.pager);
        mBackBtn = (TextView) findViewById(R.id.tv_back);
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        picCount = (TextView) findViewById(R.id.picCount);
        ll_top = (LinearLayout) findViewById(R.id.ll_menu_bar_top);
        pager.setOnSingleTapListener(new AHImagePager.onSingleTapListener() {
            @Override
            public void onSingleTap() {
                // INVISIBLE rather than GONE keeps the bar's layout space, so toggling it does not
                // shift the pager.
                if (ll_top.getVisibility() == View.VISIBLE) {
                    ll_top.setVisibility(View.INVISIBLE);
                } else {
                    ll_top.setVisibility(View.VISIBLE);
                }
            }
        });
        // The list is handed over before setCurrentItem, so the pager already holds the images
        // when the start page is applied.
        pager.setList(imgList);
        picCount.setText(currentPage + "/" + picsCount);
        pager.setCurrentItem(currentPage - 1);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Converts the pager's zero-based position back to the one-based counter shown in
                // the label.
                currentPage = position + 1;
                picCount.setText(currentPage + "/" + picsCount);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存当前图片栏Position
        outState.putInt("currentPage", currentPage);
    }

    private boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The adapter is refreshed right away for the new configuration, and after 700 ms
        // pageChanged receives the zero-based index of the page being shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageChanged(currentPage - 1);
            }
        }, 700);
        // pager is null once onDestroy has run, hence the guard.
        if (pager != null && pager.getAdapter() != null) {
            pager.getAdapter().notifyDataSetChanged();
        }
    }

    private void bitmapChanged(int pos) {
    }

    private void pageChanged(int idx) {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Drops cached bitmaps held by the shared loader singleton when the viewer closes.
        ImageLoader.getInstance().clearMemoryCache();
        pager = null;
        System.gc();
        super.onDestroy();
    }
}
