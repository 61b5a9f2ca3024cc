/*
 * Shows a row of remote ad images in a ViewPager with a dot indicator and, when asked, turns the
 * pages on a timer. setResourceList stores the ad and calls showPicture, which builds one image
 * view per resource, installs an adapter over those views and resets the page index. The
 * page-change listener and the timer task share currentIndex, which always holds the next page to
 * show. onAttachedToWindow and onDetachedFromWindow start and stop that timer. A display is logged
 * through sendAdLog right away when there is only one image, and again whenever an image is
 * tapped.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.AdsBeanResource;
import com.norvino.xcbstudent.ui.dataRequest.AdLogRequest;
import com.norvino.xcbstudent.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CarouselImagePager extends RelativeLayout {
    ViewPager viewPager;
    CircleFlowIndicator indicator;
    /**
     * Filled by setResourceList; showPicture reads it, so setResourceList must run first.
     */
    ArrayList<AdsBeanResource> resources;
    private RelativeLayout rootView;
    /**
     * Index of the page the timer shows next, not of the page on screen.
     */
    int currentIndex = 0;
    /**
     * Size of the list at the last showPicture; onAttachedToWindow tests it, and it is 0 before
     * any list is set, so attaching early starts no timer.
     */
    int resourceCount;

    Context context;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the view, so the timer
     * task runs on that thread and may touch the pager.
     */
    Handler handler = new Handler();
    /**
     * Shows page currentIndex, then posts itself again, so it keeps running until removeCallbacks
     * is called. With 3 pages the index goes 1, 2, then 3 wraps to 0, and the cycle repeats.
     */
    Runnable autoScrollTask = new Runnable() {
        public void run() {

            if (currentIndex >= resourceCount) {
                currentIndex = 0;
            }

            // The post-increment shows the current index and then moves it on; onPageSelected also
            // sets currentIndex to position + 1, so a manual swipe and the timer agree on the next
            // page.
            viewPager.setCurrentItem(currentIndex++, true);

            handler.postDelayed(this, switchInterval);
        }
    };

    // 切换的时间ms
    long switchInterval;
    // 广告所在的页面，保存起来是为了打日志的时候用
    String pageName;
    // 是否自动播放还是点选
    boolean autoPlay;

    private AdLogRequest adLogRequest = null;

    // 调用统计接口
    final void sendAdLog(int adid, int adresourceid) {
        // Counts the event locally, then sends a GET to the ad-log endpoint with the page, app,
        // student, ad and resource ids, and opentype 1. The request object is created on first use
        // and reused.
        UMengConstants.addUMengCount("v440_others_ads", "广告_默认展示");

        if (adLogRequest == null) {
            adLogRequest = new AdLogRequest(context);
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("page", pageName));// 所在页面
        params.add(new BasicNameValuePair("appid", "student"));// 当前应用
        params.add(new BasicNameValuePair("studentid", "" + Storage.getLoginStudentId()));// 登录学生id
        params.add(new BasicNameValuePair("adid", "" + adid));// 该链接所属哪个广告id
        params.add(new BasicNameValuePair("adresourceid", "" + adresourceid));// 广告资源id
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        params.add(new BasicNameValuePair("opentype", "1"));// 广告展示

        adLogRequest.sendGETRequest(SystemParams.ADLOG, params);

        LogUtil.d("ADS_URL", SystemParams.ADLOG);
    }

    AdsBean adsBean;

    /**
     * 初始化组件，构造函数
     *
     * @param context
     * @param attrs
     */
    public CarouselImagePager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        rootView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.control_carousel_image_pager, this, true);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
        indicator = (CircleFlowIndicator) rootView.findViewById(R.id.viewflowindic);
    }

    /**
     * 设置广告所有资源。
     *
     * @param adsBean    广告及其资源列表
     * @param pageName   所在页面
     * @param isAutoPlay
     */
    public void setResourceList(AdsBean adsBean, String pageName, boolean isAutoPlay) {
        autoPlay = isAutoPlay;
        this.pageName = pageName;
        // New resources are loaded only when auto-playing or when the page name is empty; a
        // non-auto-play call with a page name keeps the current pages and only stops the timer
        // below.
        if (autoPlay || pageName.equals("")) {
            this.adsBean = adsBean;
            this.resources = adsBean.getAdsBeanResources();

            // Switch time is in seconds and the handler wants milliseconds: 3 becomes 3000.
            switchInterval = adsBean.getSwitchtime() * 1000;
            showPicture();
        }
        // Turning auto-play off cancels any tick that is already queued.
        if (!autoPlay) {
            handler.removeCallbacks(autoScrollTask);
        }
    }

    /**
     * 展示广告到组件上
     */
    public void showPicture() {

        currentIndex = 0;
        final ArrayList<RemoteImageView> imgList = new ArrayList<RemoteImageView>();

        // resources must be set before this runs; an empty list gives no pages, no dots and no
        // timer.
        resourceCount = resources.size();

        // Dots appear only when there is more than one page; a single ad gets a count of 0, so no
        // dots.
        if (resourceCount > 1) {
            indicator.setCount(resourceCount);
        } else {
            indicator.setCount(0);
        }

        // 放入图片
        for (int i = 0; i < resourceCount; i++) {

            RemoteImageView remoteImage = new RemoteImageView(context);
            // Each listener keeps its own resource, so a tap logs the id of the image that was
            // tapped.
            final AdsBeanResource res = resources.get(i);

            remoteImage.setImageUrl(res.getSourceurl());
            remoteImage.setDefaultImage(R.drawable.pic_ad_default);
            remoteImage.setScaleType(ImageView.ScaleType.FIT_XY);
            remoteImage.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // 针对当前轮播的，传入统计接口
                    sendAdLog(adsBean.getAdid(), res.getSourceid());
                }
            });

            imgList.add(remoteImage);
        }

        // The adapter hands out the prebuilt image views themselves, so instantiateItem returns
        // the view it adds and isViewFromObject can compare by identity.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                (viewPager).removeView(imgList.get(position));
            }

            public Object instantiateItem(View container, int position) {
                (viewPager).addView(imgList.get(position), 0);
                return imgList.get(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == (object);
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position){
                // The dots follow the page, and auto-scroll goes on from the page after it.
                indicator.setCurrentIndex(position);
                currentIndex = position + 1;
            }
        });

        // 如果就一张
        if (resourceCount == 1) {

            // A single image never changes page, so its display is logged once here; with several
            // pages, display logs come only from taps.
            sendAdLog(adsBean.getAdid(), resources.get(0).getSourceid());
        }

        if (resourceCount > 1) {
            // Page 0 is already on screen, so the first tick moves to page 1.
            currentIndex = 1;

            if (autoPlay) {
                // Removing before posting stops repeated calls from queuing several ticks that
                // would speed up the paging.
                handler.removeCallbacks(autoScrollTask);
                handler.postDelayed(autoScrollTask, switchInterval);
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts paging when the view returns to a window, since onDetachedFromWindow cancelled
        // it.
        if (autoPlay && resourceCount > 1) {
            handler.removeCallbacks(autoScrollTask);
            handler.postDelayed(autoScrollTask, switchInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task while the view is off screen; without this the task would
        // keep running.
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

}
