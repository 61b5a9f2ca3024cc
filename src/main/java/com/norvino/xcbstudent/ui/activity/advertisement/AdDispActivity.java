/*
 * Shows a start-page advertisement image and then moves on to the main screen. The first resource
 * of the AdsBean passed as the "AdsUrl" extra is loaded into a RemoteImageView. Once the image
 * loads, a UMeng count and an ad display log are sent. A Handler runnable opens the main page
 * after the ad's switch time. The skip button cancels that runnable and jumps at once, and
 * onDestroy removes any pending runnable.
 */
package com.norvino.xcbstudent.ui.activity.advertisement;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.AdsBeanResource;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;

public class AdDispActivity extends BaseActivity {

    RemoteImageView remoteImageView;

    private Handler handler = new Handler();
    /**
     * Shared by the timed jump, the skip button and onDestroy, so the same instance must be used
     * for posting and removing.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            go2NextPage();
        }
    };

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_addisp);

    }

    @Override
    protected void initView() {
        remoteImageView = (RemoteImageView) findViewById(R.id.reimg_ads);
        TextView tvPass = (TextView)findViewById(R.id.tv_pass);
        tvPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_others_startup", "APP启动_点击跳过");
                // Removing the pending callback first stops the timer from starting the main page
                // a second time after skipping.
                handler.removeCallbacks(runnable);
                go2NextPage();
            }
        });
        AdsBean adsBean = (AdsBean) getIntent().getSerializableExtra("AdsUrl");
        // Without an ad or with an empty resource list, no timer is posted and the page stays
        // until the skip button is tapped.
        if (null != adsBean  && adsBean.getAdsBeanResources().size() >0) {
            AdsBeanResource adsBeanResource=(AdsBeanResource) adsBean.getAdsBeanResources().get(0);
            String adsSourceUrl=adsBeanResource.getSourceurl();
            final String adid=""+adsBean.getAdid();
            final String resourceid=""+adsBeanResource.getSourceid();
            remoteImageView.setImageUrl(adsSourceUrl);
            // The display is only logged after the image has loaded, not when the URL is set.
            remoteImageView.setLoadImageCompleted(new RemoteImageView.LoadImageCompletedListener() {
                @Override
                public void onLoadCompleted(Bitmap success) {
                    UMengConstants.addUMengCount("v440_others_ads", "广告_默认展示");
                    CommRequestManager.getInstance().sendAdLogRequest(AdDispActivity.this,adid,resourceid,"startpage");//上传广告展示日志
                }
            });
            int switchTime = adsBean.getSwitchtime();
            // The switch time is in seconds; for example, 3 gives a delay of 3000 ms.
            handler.postDelayed(runnable,switchTime*1000);
        }

    }

    private void go2NextPage(){
        ControlJumpPage.startMain(this);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears a still-pending jump so it cannot run after the activity is destroyed.
        if (null!=handler&&null!=runnable){
            handler.removeCallbacks(runnable);
        }
        handler = null;
    }

}
