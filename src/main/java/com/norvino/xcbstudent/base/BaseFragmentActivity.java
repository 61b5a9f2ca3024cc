/*
 * Fragment-capable base screen that inflates a shared frame layout in onCreate and lets subclasses
 * place their own layout in its content container through setContentLayout. Like the other base
 * screens, it registers with ActivityStackMgr, reports pages to Umeng when enabled, cancels Volley
 * requests tagged with its toString on stop, pins resources to the default configuration, and
 * plays slide transitions when it opens and finishes. It implements AHFocusPager.OnDisplayImage
 * with an empty onDisplayPosition, so subclasses override it only if they need the callback.
 */
package com.norvino.xcbstudent.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.ActivityStackMgr;
import com.norvino.xcbstudent.common.view.AHFocusPager;
import com.norvino.xcbstudent.util.Utility;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragmentActivity extends FragmentActivity implements AHFocusPager.OnDisplayImage{

	protected void onCreateAnim() {
		overridePendingTransition(R.anim.slide_in, R.anim.stack_push);
	}

	protected void finishAnim() {
		overridePendingTransition(R.anim.stack_pop, R.anim.slide_out);
	}

	private String objToString = null;
	
	// 内容布局
	private RelativeLayout ly_content;
	
	private View contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		objToString = this.toString();
		setContentView(R.layout.base_activity_layout);
		onCreateAnim();
		ActivityStackMgr.getActivityStackMgr().pushActivity(this);
		// ly_content is set only here, so setContentLayout must be called after super.onCreate.
		ly_content = (RelativeLayout) findViewById(R.id.content_activity);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (Utility.isEnableUMeng()) {
			MobclickAgent.onPageStart(getPagename());
			MobclickAgent.onResume(this);
		}
	}
	public void onPause() {
		super.onPause();
		if (Utility.isEnableUMeng()) {
			MobclickAgent.onPageEnd(getPagename());
			MobclickAgent.onPause(this);
		}
	}

	/**
	 * Get activity name
	 * @return
	 */
	public String getPagename() {
		return this.getClass().getName();
	}
	

	
	@Override
	public void finish() {
		super.finish();
		finishAnim();
	}




	/**
	 * Inflates the layout without a parent, stretches it to fill the container and clears its
	 * background. If called before onCreate has found the container, the view is inflated but
	 * never attached.
	 */
	public void setContentLayout(int layoutId) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(layoutId, null);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		contentView.setLayoutParams(params);
		contentView.setBackgroundDrawable(null);
		if (null != ly_content) {
			ly_content.addView(contentView);
		}
	}


	// 使用默认配置，使布局不受系统字体大小等设置影响
	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStackMgr.getActivityStackMgr().popNofinishActivity(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		// objToString is null only when onCreate has not run, and in that case no requests are
		// cancelled.
		if (objToString != null) {
			VolleyUtil.cancelAllRequest(objToString);
		}
	}
	@Override
	public void onDisplayPosition(int position) {

	}
}
