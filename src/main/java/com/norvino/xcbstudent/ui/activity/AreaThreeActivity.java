/*
 * Lists the third-level areas under a parent id taken from the launching intent, reading them from
 * AreaDB. Tapping an area walks its parent links upward to build a "province city area" string,
 * and stores that string and the area's postcode in Storage. The "type" extra then decides where
 * control goes: "role" goes back to the student identification screen, "register" goes back to
 * registration, and any other value sends a user-info update and returns to MainActivity. initView
 * reads prarent, so it relies on initContentLayout having already read the intent extras.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.mvp.view.studentidentify.StudentIdentifyInfoActivity;
import com.norvino.xcbstudent.ui.adapter.AreaAdapter;
import com.norvino.xcbstudent.ui.bean.AreaEntity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 三级地区列表Activity
 * 
 */
public class AreaThreeActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {
	// 返回按钮
	private ImageView mBackBtn;
	// 保存按钮
	private TextView mSaveBtn;
	// 标题
	private TextView mTitle;
	// 列表
	private ListView mListView;
	/**
	 * Read from the "parent" extra, defaulting to 1 when absent, and used as the parent id for the
	 * level-3 query.
	 */
	private int prarent;// 父级ID
	private AreaAdapter areaAdapter;
	private ArrayList<AreaEntity> areaList = new ArrayList<AreaEntity>();// 三级地区信息
	/**
	 * Caller tag from the "type" extra; "role" and "register" pick a return screen and every other
	 * value takes the personal-center path.
	 */
	private String type = "";

	/**
	 * Built on the first save and reused afterwards, so its listener is attached only once.
	 */
	UpdateUserInfoRequest updateUserInfoRequest = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.area_layout);
		prarent = getIntent().getIntExtra("parent", 1);
		type = getIntent().getStringExtra("type");
	}

	@Override
	protected void initView() {
		mBackBtn = (ImageView) findViewById(R.id.img_back_btn);
		mBackBtn.setOnClickListener(this);
		mSaveBtn = (TextView) findViewById(R.id.txt_common_save_btn);
		mSaveBtn.setVisibility(View.GONE);
		mTitle = (TextView) findViewById(R.id.txt_common_title);
		mTitle.setText("选择地区");
		mListView = (ListView) findViewById(R.id.area_province_list);
		areaAdapter = new AreaAdapter(this, false);
		// Replaces the initially empty list with the level-3 children of prarent.
		areaList = AreaDB.getInstance().getAreaData(prarent, 3);
		areaAdapter.setList(areaList);

		mListView.setAdapter(areaAdapter);
		mListView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back_btn:
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AreaEntity town = (AreaEntity) parent.getAdapter().getItem(position);
		if (null != town) {
			// 点击第三级列表项目的时候 需要获取邮编 并设置给storage
			Storage.setPostCode(town.getPostCode());
			String areaName = town.getName();// 第三级区的名称
			// Each level resolves the one above it: the town's parent value fetches the city, and
			// the city's parent value fetches the province, so a town in city C of province P
			// yields "P C town" joined by single spaces.
			AreaEntity city = AreaDB.getInstance().getDataByParent(
					town.getParent());// 根据区的父级获取市信息
			String cityName = city.getName();// 获取第二级市的名称
			AreaEntity province = AreaDB.getInstance().getDataByParent(
					city.getParent());// 根据市的父级获取省份信息
			String provinceName = province.getName();// 获取第一级省份的名称
			Storage.setAddressArea(provinceName + " " + cityName + " "
					+ areaName);
			// 第三级列表项目可能从“学生认证页面”启动 注册启动 以及从“个人中心”来启动
			if (type.equals("role")) {// 从”学生认证页面来“来启动
				Intent intent = new Intent(this, StudentIdentifyInfoActivity.class);
				intent.putExtra("place", provinceName + " " + cityName + " "
						+ areaName);
				intent.putExtra("areacode", town.getPostCode());
				// If the target activity is already on the back stack, this flag clears the
				// activities above it, including this list, and delivers the intent to that
				// existing instance.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			} else if (type.equals("register")) {// 从注册页面启动
				Intent intent = new Intent(this, RegisterStudentActivity.class);
				intent.putExtra("place", provinceName + " " + cityName + " "
						+ areaName);
				intent.putExtra("areacode", town.getPostCode());
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);

			} else {// 从个人中心启动
				// MainActivity is started right after the request is sent, without waiting for the
				// response; the listener still shows its toast and closes the progress dialog when
				// a result arrives.
				UMengConstants.addUMengCount("v440_userCenter", "个人中心_地区_保存");
				sendUpdateUserInfoRequest(town.getPostCode());
				Intent intent = new Intent(this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
	}

	/**
	 * Shows a progress dialog, then sends a GET to MODIFYUSERINFO whose parameters UserManager
	 * builds from a UserUpdateInfo that has only the area code set. Both callbacks close the
	 * dialog.
	 */
	private void sendUpdateUserInfoRequest(String code) {
		progressDialogShow("修改中。。。");
		if (null == updateUserInfoRequest) {
			updateUserInfoRequest = new UpdateUserInfoRequest(this);
			updateUserInfoRequest
					.setUiDataListener(new UIDataListener<ResultCodeBean>() {

						@Override
						public void onDataChanged(ResultCodeBean objects) {
							progressDialogCancel();
							// The server message is shown only when a result object arrives; a
							// null result just closes the dialog.
							if (null != objects) {
								ToastUtils.showMessage(AreaThreeActivity.this,
										objects.getMsg(), true);
							}

						}

						@Override
						public void onErrorHappened(final int errorCode,
								String errorMessage) {
							progressDialogCancel();
							ToastUtils.showMessage(AreaThreeActivity.this,
									errorMessage);

						}
					});
		}
		UserUpdateInfo info = new UserUpdateInfo();
		info.setAreacode(code);
		List<NameValuePair> param = UserManager.getInstance()
				.getUserUpdateInfoParams(info);
		updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO, param);
	}

}
