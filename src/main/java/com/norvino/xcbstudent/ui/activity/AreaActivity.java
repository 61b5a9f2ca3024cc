/*
 * Shows the second level of an area picker: the areas AreaDB returns under the parent id passed in
 * the intent. Tapping an area that has entries of its own opens AreaThreeActivity one level down.
 * Otherwise the area's post code and a "parent child" name are stored. The type extra then decides
 * whether to return to the identity form or the registration form, or to save the area code to the
 * server and go back to MainActivity.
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
 * 
 * 选择地区的第二层
 */
public class AreaActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, View.OnClickListener {

	private ListView mListView;
	private AreaAdapter areaAdapter;
	private ImageView mBackBtn;//返回按钮
    private TextView mTitle;//顶部文字
    private TextView mSaveBtn;//顶部保存
	/**
	 * Parent area id read from the "parent" extra, defaulting to 1 when absent.
	 */
	private int prarent;
	/**
	 * Selects where a final pick leads: "role" and "register" return to those forms, and any other
	 * value saves the area to the server.
	 */
	private String type = "";
	private ArrayList<AreaEntity> areaList = new ArrayList<AreaEntity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.area_layout);
		// initView builds its list from prarent, so both extras must be read here before the list
		// is filled.
		prarent = this.getIntent().getIntExtra("parent", 1);
		type = this.getIntent().getStringExtra("type");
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
		// AreaAdapter gets false when getAreaDataCount(prarent, 3) is 0 and true otherwise; the
		// rows themselves come from getAreaData(prarent, 2).
		if (AreaDB.getInstance().getAreaDataCount(prarent, 3) == 0) {
			areaAdapter = new AreaAdapter(this,false);
		}else {
			areaAdapter = new AreaAdapter(this,true);
		}
		areaList = AreaDB.getInstance().getAreaData(prarent,2);
		areaAdapter.setList(areaList);
		mListView.setAdapter(areaAdapter);
		mListView.setOnItemClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back_btn:
			AreaActivity.this.finish();
			break;

		default:
			break;
		}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AreaEntity areaEntity = (AreaEntity)parent.getAdapter().getItem(position);
		int id1 = areaEntity.getId();
		if (areaEntity != null) {
			// A nonzero count means the clicked area has entries below it. Its id becomes the next
			// screen's parent, and the same type is passed on so the final step still routes
			// correctly.
			int cont = AreaDB.getInstance().getAreaDataCount(id1, 3);
			if (cont > 0) {
				Intent intent = new Intent(AreaActivity.this, AreaThreeActivity.class);
				intent.putExtra("parent", id1);
				intent.putExtra("type", type);
				startActivity(intent);
			}else {
				UMengConstants.addUMengCount("v440_userCenter", "个人中心_地区_保存");
				Storage.setPostCode(areaEntity.getPostCode());
				String name = areaEntity.getName();
				// Looks up the clicked area's parent to build the stored address; for example, a
				// parent named A and a child named B give "A B".
				AreaEntity entity1 = AreaDB.getInstance().getDataByParent(areaEntity.getParent());
				Storage.setAddressArea(entity1.getName() + " " + name);
				if (type.equals("role")) {
					Intent intent = new Intent(AreaActivity.this, StudentIdentifyInfoActivity.class);
					// CLEAR_TOP returns to an existing instance of the form and removes the picker
					// screens stacked above it.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}else if (type.equals("register")) {
					Intent intent = new Intent(AreaActivity.this, RegisterStudentActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}else {
					// The update request is sent before navigating, and its callbacks dismiss the
					// progress dialog shown on this activity.
					sendUpdateUserInfoRequest(areaEntity.getPostCode());
					Intent intent = new Intent(AreaActivity.this, MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					AreaActivity.this.startActivity(intent);
				}
			}
		}
		
	}
	
	/**
	 * Created lazily on the first save and reused afterwards; the listener is attached only at
	 * creation.
	 */
	UpdateUserInfoRequest updateUserInfoRequest = null;
	private void sendUpdateUserInfoRequest(String ss) {//邮编
		progressDialogShow("修改中。。。");
		if (updateUserInfoRequest == null) {
			updateUserInfoRequest = new UpdateUserInfoRequest(
					AreaActivity.this);
			updateUserInfoRequest
					.setUiDataListener(new UIDataListener<ResultCodeBean>() {

						@Override
						public void onDataChanged(ResultCodeBean data) {
							progressDialogCancel();
							if (data != null) {
								ToastUtils.showMessage(AreaActivity.this, data.getMsg(), true);
							}
						}

						@Override
						public void onErrorHappened(int errorCode,
								String errorMessage) {
							progressDialogCancel();
							ToastUtils.showMessage(AreaActivity.this, errorMessage);
						}
					});
		}
		UserUpdateInfo info = new UserUpdateInfo();
		// Only the area code is set on UserUpdateInfo; UserManager turns it into the request
		// parameters.
		info.setAreacode(ss);
		List<NameValuePair> nameValuePairs = UserManager.getInstance()
				.getUserUpdateInfoParams(info);
		updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO,
				nameValuePairs);

	}

}
