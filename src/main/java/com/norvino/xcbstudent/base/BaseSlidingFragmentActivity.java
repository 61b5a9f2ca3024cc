/*
 * Gives sliding-menu screens a shared base layout, and setContentLayout places each subclass
 * layout into its content_activity container. When UMeng is enabled, onResume and onPause report
 * the page by class name and time its sessions. getResources resets the configuration to defaults
 * on every call, and finish and finishAnim play a fixed exit transition.
 */
package com.norvino.xcbstudent.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.ActivityStackMgr;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHFocusPager;
import com.norvino.xcbstudent.common.view.AdWebView;
import com.norvino.xcbstudent.ui.bean.AdsBean;
import com.norvino.xcbstudent.ui.dataRequest.AdLogRequest;
import com.norvino.xcbstudent.ui.dataRequest.AdsLogsRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetHtmlByPageCode;
import com.norvino.xcbstudent.util.Utility;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Base for sliding-menu screens. It registers with ActivityStackMgr in onCreate and leaves it in
 * finish and onDestroy, and it logs each ad resource that AHFocusPager reports as displayed.
 */
public class BaseSlidingFragmentActivity extends SlidingFragmentActivity implements AHFocusPager.OnDisplayImage {
    
    protected AdWebView mBaseWebView;
    
    private String mAdMainUrl = "";
    
    GetHtmlByPageCode getHtmlByPageCode = null;
    
    private int adId = 0;
    private RelativeLayout ly_content;
    
    private AdsLogsRequest adsLogsRequest = null;
    private AdsBean adsBean = new AdsBean();
    
    private AdLogRequest adLogRequest = null;
    
    private View contentView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must contain the content_activity container that ly_content looks up
        // below, or setContentLayout adds nothing.
        setContentView(R.layout.base_activity_layout);
        // Pushed here and popped in finish() and onDestroy(); keep them paired so the stack does not
        // hold finished screens.
        ActivityStackMgr.getActivityStackMgr().pushActivity(this);
        ly_content = (RelativeLayout) findViewById(R.id.content_activity);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        if (Utility.isEnableUMeng()) {
            // onPause ends the page under the same getPagename value, so each start is matched by
            // an end for that screen.
            MobclickAgent.onPageStart(getPagename()); // 统计页面
            MobclickAgent.onResume(this); // 统计时长
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        if (Utility.isEnableUMeng()) {
            MobclickAgent.onPageEnd(getPagename());
            MobclickAgent.onPause(this);
        }
        
    }
    
    /**
     * Returns the fully qualified class name, such as com.norvino.xcbstudent.MainActivity, so
     * each subclass reports its own page.
     */
    public String getPagename() {
        return getClass().getName();
    }
    
    public void showAdMain() {
        
    }
    
    @Override
    public void finish() {
        // The screen leaves the stack before super.finish, so the manager stops listing it once it
        // begins closing.
        ActivityStackMgr.getActivityStackMgr().popNofinishActivity(this);
        super.finish();
        // The exit transition is set right after super.finish, which is when
        // overridePendingTransition applies to a closing screen.
        finishAnim();
    }
    
    @Override
    protected void onDestroy() {
        // A screen destroyed without finish (a recreation) leaves the stack here.
        ActivityStackMgr.getActivityStackMgr().popNofinishActivity(this);
        super.onDestroy();
    }

    protected void onCreateAnim() {
        // Enter transition for a subclass to call right after a screen opens, since
        // overridePendingTransition only affects the transition that has just been started.
        this.overridePendingTransition(R.anim.slide_in, R.anim.stack_push);
    }
    
    protected void finishAnim() {
        this.overridePendingTransition(R.anim.stack_pop, R.anim.slide_out);
    }
    
    public void setContentLayout(int resId) {
        // 1.加载
        LayoutInflater rInflater = (LayoutInflater)BaseSlidingFragmentActivity.this.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent drops the layout params of the XML root, so they are
        // replaced just below with MATCH_PARENT on both axes.
        contentView = rInflater.inflate(resId, null);
        
        RelativeLayout.LayoutParams lrllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        
        contentView.setLayoutParams(lrllp);
        // Clearing the background lets the base layout show through behind the content.
        contentView.setBackgroundDrawable(null);
        // 2.添加
        if (ly_content != null) {
            ly_content.addView(contentView);
        }
        
    }
    
    /**
     * 发送广告日志
     * 
     * @param adid
     * @param adresourceid
     */
    private void sendAdLogRequest(int adid, int adresourceid) {
        // The request object is created on first use and reused for every later log.
        if (adLogRequest == null) {
            adLogRequest = new AdLogRequest(BaseSlidingFragmentActivity.this);
        }
        List<NameValuePair> adslogparams = new LinkedList<NameValuePair>();
        adslogparams.add(new BasicNameValuePair("page", ""));
        adslogparams.add(new BasicNameValuePair("appid", "student"));
        // Values become strings by concatenation, so a student id of 42 is sent as "42".
        adslogparams.add(new BasicNameValuePair("studentid", Storage.getLoginStudentId() + ""));
        adslogparams.add(new BasicNameValuePair("adid", adid + ""));
        adslogparams.add(new BasicNameValuePair("adresourceid", adresourceid + ""));
        adslogparams.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        adslogparams.add(new BasicNameValuePair("opentype", "1"));
        adLogRequest.sendGETRequest(SystemParams.ADLOG, adslogparams);
    }
    
    @Override
    public void onDisplayPosition(int sourceId) {
        // Runs for each image the pager reports as shown, so every display sends one log, pairing
        // the adId field with the pager's resource id.
        sendAdLogRequest(adId, sourceId);
    }
    
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        // setToDefaults resets fields such as fontScale to 1, so the system font-size setting does
        // not scale this screen's text, and any configuration change is undone the next time
        // resources are fetched.
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
}
