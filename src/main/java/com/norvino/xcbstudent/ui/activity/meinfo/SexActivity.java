/*
 * Lets the user pick a sex from two rows and then either records it locally or sends it to the
 * server, depending on the intent's "type" extra. onCreate marks the row that matches the incoming
 * "sex" extra and wires the click handlers. A tap on a row goes to a local store under "result",
 * or to sendModifyInfoRequest under "modify". The request object and its listener are built once
 * and reused, so the listener reads selectedSex, which is set before each send, to store the value
 * that was just sent.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class SexActivity extends BaseActivity
{
	private ImageView imgSexBack, imgMan, imgWomen;
	private RelativeLayout male, female;
	private TextView txtTitle, txtSave;

	UpdateUserInfoRequest updateUserInfoRequest = null;

	// sex value of the request currently being sent
	private int selectedSex;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// This must run after super.onCreate, because txtSave is only assigned in initView. The
		// save button is hidden because tapping a row already saves.
		txtSave.setVisibility(View.GONE);

		String sex = getIntent().getStringExtra("sex");
		// A missing extra becomes an empty string so the string switch below does not throw. An
		// empty or unknown value leaves both rows unmarked.
		if (sex == null)
		{
			sex = "";
		}

		switch (sex)
		{
			case "男":
				imgMan.setImageResource(R.drawable.sex_select);
				break;
			case "女":
				imgWomen.setImageResource(R.drawable.sex_select);
				break;
		}

		setOnClickListener();
	}

	@Override
	protected void initContentLayout()
	{
		super.initContentLayout();
		setContentView(R.layout.activity_sex);
	}

	@Override
	protected void initView()
	{
		imgSexBack = (ImageView) findViewById(R.id.img_back_btn);
		male = (RelativeLayout) findViewById(R.id.sex_layout_male);
		female = (RelativeLayout) findViewById(R.id.sex_layout_female);
		txtTitle = (TextView) findViewById(R.id.txt_common_title);
		txtSave = (TextView) findViewById(R.id.txt_common_save_btn);
		imgMan = (ImageView) findViewById(R.id.sex_man);
		imgWomen = (ImageView) findViewById(R.id.sex_women);

		txtTitle.setText("性别");
	}

	private void setOnClickListener()
	{
		imgSexBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_性别_返回");
				SexActivity.this.finish();
			}
		});

		male.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// With "result", 1 is stored locally and the screen closes with no network call.
				// With "modify", 1 is sent to the server. Any other value does nothing.
				String type = getIntent().getStringExtra("type");

				UMengConstants.addUMengCount("v440_userCenter_me","个人中心_我_性别_保存");
				switch (type)
				{
					case "result":
						Storage.setSexRegister(1);
						SexActivity.this.finish();
						break;
					case "modify":
						sendModifyInfoRequest(1);
						break;
				}
			}
		});

		female.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String type = getIntent().getStringExtra("type");
				switch (type)
				{
					case "result":
						// Female is coded 0 here and in the request, and male is coded 1.
						Storage.setSexRegister(0);
						SexActivity.this.finish();
						break;
					case "modify":
						sendModifyInfoRequest(0);
						break;
				}

			}
		});
	}

	private void sendModifyInfoRequest(final int sex)
	{
		progressDialogShow("修改中。。。");
		selectedSex = sex;
		// Only on the first call are the request and its listener created. Later calls reuse both.
		if (updateUserInfoRequest == null)
		{
			updateUserInfoRequest = new UpdateUserInfoRequest(SexActivity.this);
			updateUserInfoRequest.setUiDataListener(new UIDataListener<ResultCodeBean>()
			{
				@Override
				public void onDataChanged(ResultCodeBean data)
				{
					progressDialogCancel();
					// This stores the value from the latest send rather than a captured one,
					// because this listener outlives the call that built it.
					Storage.setSex(selectedSex);
					SexActivity.this.finish();
				}

				@Override
				public void onErrorHappened(int errorCode, String errorMessage)
				{
					// On failure the screen stays open so the user can pick again.
					progressDialogCancel();
					ToastUtils.showMessage(SexActivity.this, errorMessage);
				}
			});
		}

		UserUpdateInfo updateInfo = new UserUpdateInfo();
		// The sex is sent as text, so 1 becomes "1".
		updateInfo.setSex(sex + "");
		// The parameters are built from updateInfo, and then three fixed pairs are appended before
		// the GET request.
		List params = UserManager.getInstance().getUserUpdateInfoParams(updateInfo);
		params.add(new BasicNameValuePair("pagename", "personalcenter"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));

		updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, params);
	}

}
