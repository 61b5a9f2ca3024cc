/*
 * Shows the start-up ad, the first image of the AdsBean passed as "AdsUrl", for the ad's switch
 * time and then moves on. A handler-posted closeTask, or a tap on skip, calls enterMainPage, which
 * opens the main screen for a logged-in student or the login screen otherwise, then finishes. A
 * display log is sent once the image has loaded. onDestroy removes the pending task, so it cannot
 * fire after the screen is gone.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.bean.AdsBeanResource;
import com.norvino.xcbstudent.ui.dataRequest.AdLogRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.imageUtil;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 *
 * 广告启动页显示的activity
 */
public class AdDispActivity extends BaseActivity {
    RemoteImageView adImage;

    Handler handler = new Handler();
    /**
     * Runs once, after the delay set in initViews, and leaves the ad screen.
     */
    final Runnable closeTask = new Runnable() {
        public void run() {
            enterMainPage();
        }
    };

    private AdLogRequest adLogRequest = null;

    private void initViews() {

        adImage = (RemoteImageView) findViewById(R.id.iv_ad);
        TextView skipAd = (TextView) findViewById(R.id.tv_adskip);
        skipAd.setOnClickListener(new AdSkipClickListener(this));

        AdsBean adsBean = (AdsBean) getIntent().getSerializableExtra("AdsUrl");

        // With no ad or no resources the method returns before posting closeTask, so only the skip
        // link leaves this screen.
        if (adsBean == null || adsBean.getAdsBeanResources().size() <= 0) {
            return;
        }

        // Only the first resource is shown, even when the ad has several.
        AdsBeanResource adRes = adsBean.getAdsBeanResources().get(0);
        final String adurl = adRes.getSourceurl();
        final int adid = adsBean.getAdid();
        final int adresourceid = adRes.getSourceid();
        adImage.setImageUrl(adurl);
        // The display is logged only when the image has finished loading, not when the screen
        // opens.
        adImage.setLoadImageCompleted(new AdImageLoadCompletedListener(this, adid, adresourceid));
        int showtime = adsBean.getSwitchtime();
        // Switch time is in seconds: 3 gives a 3000 ms wait before closeTask runs.
        handler.postDelayed(closeTask, showtime * 1000);
    }

    /**
     * Same fields as the carousel's log, with the page fixed to "startpage" and opentype 1 for a
     * display.
     */
    final void sendAdLog(int adid, int adresourceid) {
        if (adLogRequest == null) {
            adLogRequest = new AdLogRequest(this);
        }
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("page", "startpage"));// 所在页面
        params.add(new BasicNameValuePair("appid", "student"));// 当前应用
        params.add(new BasicNameValuePair("studentid", "" + Storage.getLoginStudentId()));// 登录学生id
        params.add(new BasicNameValuePair("adid", "" + adid));// 该链接所属哪个广告id
        params.add(new BasicNameValuePair("adresourceid", "" + adresourceid));// 广告资源id
        params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
        params.add(new BasicNameValuePair("opentype", "1"));// 广告展示
        adLogRequest.sendGETRequest(SystemParams.ADLOG, params);

        LogUtil.d("ADS_URL", SystemParams.ADLOG);
    }

    final void enterMainPage() {
        // A stored student id above 0 counts as logged in; 0 or less sends the user to login. Both
        // paths ask the next screen to check for updates.
        if (Storage.getLoginStudentId() > 0) {
            Intent intent = new Intent(AdDispActivity.this, MainActivity.class);
            intent.putExtra("autoUpdateCheck", true);
            startActivity(intent);
        } else {
            Intent intent = new Intent(AdDispActivity.this, LoginActivity.class);
            intent.putExtra("autoUpdateCheck", true);
            startActivity(intent);
        }
        // Finishing removes the ad screen from the back stack, so Back does not return to it.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_disp);
        initViews();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();

        if (adLogRequest != null) {
            adLogRequest = null;
        }

        // Removing the task stops it from opening the next screen after this one is destroyed.
        if (handler != null && closeTask != null) {
            handler.removeCallbacks(closeTask);
        }
        // The handler is cleared after the task is removed; the skip listener uses it, so skip
        // must not run after this point.
        handler = null;
        if (adImage != null) {
            // Releases the ad image's memory when the screen goes away.
            imageUtil.clearImgMemory(adImage);
        }

    }


    /** 跳过广告 */
    static class AdSkipClickListener implements android.view.View.OnClickListener {
        private final AdDispActivity activity;

        AdSkipClickListener(AdDispActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.view.View v) {
            // Cancelling the timer first stops enterMainPage from running a second time when the
            // delay ends.
            activity.handler.removeCallbacks(activity.closeTask);
            activity.enterMainPage();
        }
    }

    /** 广告图显示出来后记录一次展示日志 */
    static class AdImageLoadCompletedListener implements RemoteImageView.LoadImageCompletedListener {
        private final AdDispActivity activity;
        private final int adid;
        private final int adresourceid;

        AdImageLoadCompletedListener(AdDispActivity activity, int adid, int adresourceid) {
            this.activity = activity;
            this.adid = adid;
            this.adresourceid = adresourceid;
        }

        @Override
        public void onLoadCompleted(Bitmap bitmap) {
            // Uses the ids captured in initViews, so the log names the resource that was shown.
            activity.sendAdLog(adid, adresourceid);
        }
    }
}
