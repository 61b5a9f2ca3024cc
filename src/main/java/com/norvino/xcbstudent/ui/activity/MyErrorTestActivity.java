/*
 * Summary screen for the wrong questions of one subject, passed in as the "kemu" extra. It reads
 * the count from MyErrorQuestionDb and shows either that count or a no-data layout. A button opens
 * MyErrorActivity in delete mode to retry those questions. It also fetches an ad list once per
 * creation and shows one ad in adImage; tapping the image opens an AdActivityDialog for the ad
 * last stored in adBean.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.XcbApplication;
import com.norvino.xcbstudent.DataBase.MyErrorQuestionDb;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AdActivityDialog;
import com.norvino.xcbstudent.common.view.SwitchButton;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.AdActivityBean;
import com.norvino.xcbstudent.ui.dataRequest.GetAdActivityRequest;
import com.norvino.xcbstudent.ui.dataRequest.IUiListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class MyErrorTestActivity extends BaseActivity {
	private SwitchButton switchButton;
	private RelativeLayout noErrorLayout;
	RemoteImageView adImage;
	/**
	 * Index of the ad last shown. It is kept across responses, so each response moves on to the
	 * next ad.
	 */
	int pageIndex=0;
	/**
	 * Null until an ad response arrives, so image taps do nothing before then.
	 */
	AdActivityBean adBean;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myerrortest);
		switchButton = (SwitchButton) findViewById(R.id.switch_btn);
		noErrorLayout = (RelativeLayout) findViewById(R.id.layout_no_data);
		adImage=(RemoteImageView) findViewById(R.id.iv_image);
		MyErrorQuestionDb errDb = MyErrorQuestionDb.getInstance();
		final String kemu = getIntent().getStringExtra("kemu");
		// A count of 0 or less shows the no-data layout and leaves the count text as laid out.
		int errCount = errDb.selectErrorCountByKemu(kemu);
		if (errCount > 0)
		{
			TextView errText = (TextView) findViewById(R.id.error_count);
			// Concatenating with "" turns the int into text; setText with a bare int would be
			// taken as a string resource id.
			errText.setText("" + errCount);
			noErrorLayout.setVisibility(View.GONE);
		}
		else
		{
			noErrorLayout.setVisibility(View.VISIBLE);
		}

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				finish();
			}
		});

		switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked)
			{
			}
		});

		findViewById(R.id.btn_again).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0)
			{
				// The "isdelete" value 1 is what lets MyErrorActivity remove questions from the
				// database when its fragments report them.
				Intent intent = new Intent(MyErrorTestActivity.this, MyErrorActivity.class);
				intent.putExtra("kemu", kemu);
				intent.putExtra("isdelete", 1);
				startActivity(intent);
			}
		});

		adImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(adBean!=null){
					AdActivityDialog adDialog=new AdActivityDialog(MyErrorTestActivity.this, adBean);
					adDialog.showAdDialog();
				}
			}
		});
		requestAd();
	}

	/**
	 * Created on first use and reused, so later requestAd calls share one request and one
	 * listener.
	 */
	private GetAdActivityRequest adRequest = null;

	private void requestAd() {
		if (adRequest == null) {
			adRequest = new GetAdActivityRequest(MyErrorTestActivity.this);
			adRequest.setUiDataListener(new IUiListener<AdActivityBean>() {
				@Override
				public void onDataChanged(AdActivityBean data) {
					List<AdActivityBean> list = data.getList();
					// pageIndex advances before the pick and wraps at the last index. With three
					// ads and pageIndex 0, the first response shows index 1, later ones show 2,
					// then 0.
					if (list != null && !list.isEmpty()) {
						if (pageIndex == list.size()-1) {
							pageIndex = 0;
						} else {
							pageIndex++;
						}
						AdActivityBean bean=list.get(pageIndex);
						adBean=bean;
						// A null entry still becomes adBean, but the image is left unchanged.
						if (bean != null )
							adImage.setImageUrl(
									bean.getAdvertisingposterurl(),
									XcbApplication.bitmapCache);
					}
				}

				@Override
				public void onErrorHappened(String errorCode, String errorMessage) {
				}

				@Override
				public void onFailure(String error) {
				}
			});
		}
		// Parameters are rebuilt on every call; only the request object and its listener are
		// reused.
		List<BasicNameValuePair> params = new LinkedList<>();
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("pagename", "float"));
		adRequest.sendGETRequest(SystemParams.GEE_ACTIVE_AD, params);
	}
}
