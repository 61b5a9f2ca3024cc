/*
 * Sets the user's sex by a single tap on one of two rows: male sends 0 and female sends 1 through
 * the user-info update request. On success it updates the local user through UserManager, returns
 * result 2500 with an intent carrying modifySex (男 or 女) and toUpdatePurpose 1, and closes. On
 * failure it toasts the server's msgbox and stays open.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.base.BaseRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.bean.UpdateUserInfoResponseInfo;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SexActivity extends BaseActivity {

	private ImageView backButton;
	private RelativeLayout maleLayout;
	private RelativeLayout femaleLayout;

	private TextView titleView;
	private TextView hiddenView;
	
	private ImageView maleCheck;
	private ImageView femaleCheck;

	// 请求修改性别
	UpdateUserInfoRequest updateRequest = null;
	// 最近一次发送的性别
	private int sentSex;


	private void initViews() {
		backButton = (ImageView) findViewById(R.id.back_button);
		maleLayout = (RelativeLayout) findViewById(R.id.sex_select_male_layout);
		femaleLayout = (RelativeLayout) findViewById(R.id.sex_select_female_layout);

		titleView = (TextView) findViewById(R.id.title_text_view);
		hiddenView = (TextView) findViewById(R.id.submit_text_view);
		
		maleCheck = (ImageView) findViewById(R.id.sex_male_select);
		femaleCheck = (ImageView) findViewById(R.id.sex_female_select);

		titleView.setText("性别");
	}
	/**
	 * The listener is built on the first call only, so it cannot rely on this call's sex
	 * parameter. Instead, sentSex is written before each send and read in the response. For
	 * example, after tapping male and then female, the second response reports female because
	 * sentSex holds 1.
	 */
	final void updateSex(final int sex) {
		progressDialogShow("修改中。。。");
		if (null == updateRequest) {
			updateRequest = new UpdateUserInfoRequest(this);
			updateRequest.setUiDataListener(new UIDataListener<BaseRequest>() {
				@Override
				public void responseCallback(BaseRequest obj) {
					UpdateUserInfoResponseInfo updateResponse = ((UpdateUserInfoRequest) obj).getResponseInfo();
					switch (updateResponse.getErrorcode()) {
						case SystemParams.STATUS_CODE_SUCCEED:
							progressDialogDismiss();
							UserManager.getInstance().initUser(sentSex);
							Intent intent = null ;
							// 0 maps to 男; any other value maps to 女.
							if (sentSex == 0){
								 intent = new Intent(SexActivity.this , ModifyUserInfoActivity.class).putExtra("modifySex","男").putExtra("toUpdatePurpose",1);
							}else {
								 intent = new Intent(SexActivity.this , ModifyUserInfoActivity.class).putExtra("modifySex","女").putExtra("toUpdatePurpose",1);

							}
							setResult(2500,intent);
							finish();
							break;
						default:
							Toast.makeText(SexActivity.this, updateResponse.getMsgbox(), Toast.LENGTH_SHORT).show();
							progressDialogDismiss();
							break;
					}
				}
			});
		}

		UserUpdateInfo updateData = new UserUpdateInfo();
		updateData.setSex("" + sex);
		sentSex = sex;
		// UserManager builds the base parameter list from updateData, and the page, app and corp
		// code are appended to it.
		List<BasicNameValuePair> params = UserManager.getInstance().getUserUpdateInfoParams(updateData);// 将修改信息添加到参数中
		params.add(new BasicNameValuePair("pagename", "personalcenter"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("corpcode", "" + Storage.getLoginCorpcode()));
		updateRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
	}




	private void bindListeners() {
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		maleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateSex(0);
			}
		});
		femaleLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateSex(1);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sex);
		initViews();
		// The title bar's submit view is hidden because a row tap saves at once.
		hiddenView.setVisibility(View.GONE);

		
		// A missing extra becomes "" because a switch on a null String throws
		// NullPointerException. Any value other than 男 or 女 marks neither row.
		String sex = getIntent().getStringExtra("sex");
		if (sex == null)
		{
			sex = "";
		}
		switch(sex) {
			case "男":
				maleCheck.setImageResource(R.drawable.saoyisao_btn);
				break;
			case "女":
				femaleCheck.setImageResource(R.drawable.saoyisao_btn);
				break;
		}

		bindListeners();
	}
}
