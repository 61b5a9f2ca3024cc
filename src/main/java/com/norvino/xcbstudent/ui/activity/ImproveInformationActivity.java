/*
 * Lets a newly registered student fill in avatar, profession, nickname and signature before
 * entering the main screen. The layout and views are bound in the initContentLayout and initView
 * overrides. onCreate builds the photo-option drawer and the update request, whose success
 * listener opens MainActivity and finishes. Tapping the header opens the drawer, which starts the
 * gallery or the camera; onActivityResult passes the resulting file path to setImageView, which
 * compresses, uploads and shows it. The done button sends the text fields as a GET update, while
 * skip and back both go to MainActivity after clearing the stored improve data.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.common.view.HEPhotoUpDrawer;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.activity.meinfo.NickNameActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SignatureActivity;
import com.norvino.xcbstudent.ui.adapter.PhotoOptionAdapter;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UpdateUserInfoRequest;
import com.norvino.xcbstudent.util.FileUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.NetUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.util.imageUtil;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 完善信息界面
 * 
 */
public class ImproveInformationActivity extends BaseActivity implements
		View.OnClickListener {
	private static String tag = ImproveInformationActivity.class
			.getSimpleName();
	private RelativeLayout mHeaderLayout;
	private RelativeLayout mProfessionLayout;
	private RelativeLayout mNickNameLayout;
	private RelativeLayout mSignatureLayout;
	private RemoteSelectableRoundedImageView imgHeader;
	private TextView txtProfession;
	private TextView txtNickName;
	private TextView txtSignature;
	private TextView btnDone;// 顶部的完成
	private HEPhotoUpDrawer mPhotoUpDrawer;
	/**
	 * Labels shown in the photo drawer; their order must match the positions tested in the item
	 * click listener, where 0 is album and 1 is camera.
	 */
	private LinkedList<String> mOptionList;
	private PhotoOptionAdapter mPhotoOptionAdapter;
	private RelativeLayout mLayoutImproveInfo;
	/** 职业的类型 */
	private String jobtype = "";
	/** 头像 */
	private String headimageurl = "";
	private Button btnSkip;

	// 拍照部分的代码
	private static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 100;
	/**
	 * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
	 */
	private static final int PICK_IMAGE_ACTIVITY_REQUEST_CODE = 200;
	/**
	 * Absolute path of the file the camera is asked to write to; set in takePicture and read back
	 * in onActivityResult, because the capture result is not used to find the file. Being static,
	 * it is shared by every instance of this activity.
	 */
	private static String picFileFullName;

	/** 修改用户信息 */
	private UpdateUserInfoRequest updateUserInfoRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initDrawer uses mPhotoUpDrawer, so that field must already be bound from the layout when
		// this runs.
		initDrawer();
		// One request object is reused for every done tap, and its listener is attached here once.
		// On success it opens MainActivity and finishes; on error it only toasts the message,
		// leaving the user on this screen to try again.
		updateUserInfoRequest = new UpdateUserInfoRequest(this);
		updateUserInfoRequest
				.setUiDataListener(new UIDataListener<ResultCodeBean>() {

					@Override
					public void onDataChanged(ResultCodeBean data) {
						Intent intent = new Intent(
								ImproveInformationActivity.this,
								MainActivity.class);
						startActivity(intent);
						finish();
					}

					@Override
					public void onErrorHappened(int errorCode, String errorMessage) {
						ToastUtils.showMessage(ImproveInformationActivity.this,
								errorMessage);
					}

				});
	}

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_improve_information);
	}

	@Override
	protected void initView() {
		mHeaderLayout = (RelativeLayout) findViewById(R.id.layout_header);
		mProfessionLayout = (RelativeLayout) findViewById(R.id.layout_profession);
		mLayoutImproveInfo = (RelativeLayout) findViewById(R.id.layout_improveinfo);
		mNickNameLayout = (RelativeLayout) findViewById(R.id.layout_nickname);
		mSignatureLayout = (RelativeLayout) findViewById(R.id.layout_signature);
		mPhotoUpDrawer = (HEPhotoUpDrawer) findViewById(R.id.photo_option_drawer);
		imgHeader = (RemoteSelectableRoundedImageView) findViewById(R.id.owner_header);
		// The avatar starts from the URL kept in Storage; a newly picked photo later replaces it
		// locally through setImageBitmap in setImageView.
		imgHeader.setImageUrl(Storage.getHeaderImageUrl());
		txtProfession = (TextView) findViewById(R.id.txt_profession);
		txtNickName = (TextView) findViewById(R.id.txt_nickname);
		txtSignature = (TextView) findViewById(R.id.txt_signature);
		btnSkip = (Button) findViewById(R.id.btn_information_skip);
		btnDone = (TextView) findViewById(R.id.btn_information_done);

		// The done and skip buttons and the four rows all route to onClick, which switches on the
		// view id.
		btnDone.setOnClickListener(this);
		btnSkip.setOnClickListener(this);
		mHeaderLayout.setOnClickListener(this);
		mProfessionLayout.setOnClickListener(this);
		mNickNameLayout.setOnClickListener(this);
		mSignatureLayout.setOnClickListener(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Re-read from Storage every time the screen becomes visible, including on return from the
		// profession, nickname and signature screens, so the labels show the latest stored values.
		txtNickName.setText(Storage.getNickname());
		txtProfession.setText(Storage.getJob());
		txtSignature.setText(Storage.getSignature());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_information_done:
			SendUpdateUserInfoRequest();
			break;
		case R.id.btn_information_skip:
			// Skipping discards the collected data: MainActivity is started, the improve data in
			// Storage is cleared, and this screen closes.
			startActivity(new Intent(this, MainActivity.class));
			Storage.clearImproveData();
			finish();
			break;

		case R.id.img_back:
			startActivity(new Intent(this, MainActivity.class));
			Storage.clearImproveData();
			finish();
			break;
		case R.id.layout_header:
			openDrawer();
			break;
		case R.id.layout_profession:
			// Each child editor opened here gets the type extra "result"; the nickname and
			// signature screens also receive the current label text as their starting value.
			Intent intent1 = new Intent(ImproveInformationActivity.this,
					ProfessionActivity.class);
			intent1.putExtra("type", "result");
			startActivity(intent1);

			break;

		case R.id.layout_nickname:
			Intent intent = new Intent(ImproveInformationActivity.this,
					NickNameActivity.class);
			intent.putExtra("nickname", txtNickName.getText().toString());
			intent.putExtra("type", "result");
			startActivity(intent);
			break;
		case R.id.layout_signature:
			Intent intentSign = new Intent(ImproveInformationActivity.this,
					SignatureActivity.class);
			intentSign.putExtra("signature", txtSignature.getText().toString());
			intentSign.putExtra("type", "result");
			startActivity(intentSign);
			break;
		}

	}

	/****************************** 弹出图片操作列表 *****************************/

	public static final int OPTION_PHOTO = 0;
	public static final int OPTION_CAMERA = 1;

	/**
	 * 初始化列表
	 */
	private void initDrawer() {
		// Positions 0 and 1 in this list map to album and camera in the click listener below, so
		// reordering it changes which action each label triggers.
		mOptionList = new LinkedList<String>();
		mOptionList.add("从相册选择");
		mOptionList.add("拍照");
		mPhotoOptionAdapter = new PhotoOptionAdapter(this);
		mPhotoOptionAdapter.setList(mOptionList);
		mPhotoUpDrawer.setListAdapter(mPhotoOptionAdapter);

		mPhotoUpDrawer
				.setListOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (position == 0) {
							openAlbum();
							ToastUtils.showMessage(
									ImproveInformationActivity.this, "从相册选择",
									true);
						}
						if (position == 1) {
							takePicture();
							ToastUtils.showMessage(
									ImproveInformationActivity.this, "拍照", true);
						}
						// close drawer
						mPhotoUpDrawer.closeDrawer();
						// After any item tap the drawer is both closed and hidden, mirroring
						// openDrawer, which makes it visible before opening it.
						mPhotoUpDrawer.setVisibility(View.GONE);
					}
				});
	}

	public void openAlbum() {
		Intent intentFromGallery = new Intent();
		// 设置文件类型
		intentFromGallery.setType("image/*");
		intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(intentFromGallery,
				PICK_IMAGE_ACTIVITY_REQUEST_CODE);
	}

	/**
	 * 拍照获取图片
	 */
	public void takePicture() {
		// Without mounted external storage there is nowhere to write the photo, so the method only
		// logs and returns without starting the camera.
		String status = Environment.getExternalStorageState();
		if (!status.equals(Environment.MEDIA_MOUNTED)) {
			LogUtil.e(tag, "请确认已经插入SD卡");
			return;
		}
		// 调用系统的拍照功能
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File path = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Creates the public Pictures directory if it does not exist yet.
		if (!path.exists()) {
			path.mkdirs();
		}
		// The file name is the current time in milliseconds plus .jpg, so each capture gets its
		// own file.
		File photoFile = new File(path, System.currentTimeMillis() + ".jpg");
		picFileFullName = photoFile.getAbsolutePath();
		// 指定调用相机拍照后照片的储存路径
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DATA, picFileFullName);
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		// A MediaStore row is inserted with DATA set to that path, and the returned content Uri is
		// handed to the camera as EXTRA_OUTPUT; the write-permission flag lets the camera app
		// write through that Uri.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
		intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
		startActivityForResult(intent, CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
	}

	/**
	 * 拍照及相册选择回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// A resultCode of -1 is RESULT_OK and 0 is RESULT_CANCELED, so a cancelled capture stays
		// silent while any other code is logged as a failure.
		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			if (resultCode == -1) {
				LogUtil.e(tag, "获取图片成功，path=" + picFileFullName);
				ToastUtils.showMessage(ImproveInformationActivity.this,
						"获取图片成功，path=" + picFileFullName, true);
				setImageView(picFileFullName);
			} else if (resultCode != 0) {
				LogUtil.e(tag, "拍照失败");
			}
		} else if (requestCode == PICK_IMAGE_ACTIVITY_REQUEST_CODE) {
			if (resultCode == -1) {
				// For a gallery pick the image comes back as the Intent's data Uri, which FileUtil
				// turns into a file path before it is shown; a null Uri is only logged.
				Uri uri = data.getData();

				if (uri != null) {
					String szImagePath = getRealPathFromURI(uri);
					ToastUtils.showMessage(ImproveInformationActivity.this,
							"获取图片成功，path=" + szImagePath, true);
					setImageView(szImagePath);
				} else {
					LogUtil.e(tag, "从相册获取图片失败");
				}

			}
		}

	}

	private void openDrawer() {
		// 当弹出布局界面时，将键盘隐藏
		hideInputMode();
		mPhotoUpDrawer.setVisibility(View.VISIBLE);
		mPhotoUpDrawer.openDrawer();
	}

	/**
	 * 隐藏系统键盘
	 */
	private void hideInputMode() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Hides the soft keyboard only while the input method is active, using the window token of
		// the root layout.
		if (imm.isActive()) {
			imm.hideSoftInputFromWindow(
					mLayoutImproveInfo.getApplicationWindowToken(), 0);
		}
	}

	/** 通过uri获取文件路径 */
	public String getRealPathFromURI(Uri contentUri) {
		return FileUtil.getPath(this, contentUri);
	}

	/** 压缩图片，上传并显示头像 */
	private void setImageView(String szImagePath) {
		// The picked file is first compressed into a cached copy, and that copy, not the original,
		// is uploaded and displayed.
		String imagePath = imageUtil.saveCacheForSmall(szImagePath);
		// 上传头像,判断是否有网络的方法
		if (NetUtil.CheckNetState()) {
			// The upload runs only when NetUtil reports a connection, but the avatar is displayed
			// locally either way, so an image picked offline is shown without being sent.
			CommRequestManager.getInstance().uploadUserHeader(imagePath, this);
		}

		imgHeader.setImageBitmap(imageUtil.getHeaderImageView(imagePath));
	}

	/************************ 发送修改用户信息的请求 *******************************/
	private void SendUpdateUserInfoRequest() {
		UserUpdateInfo userUpdateInfo = new UserUpdateInfo();
		userUpdateInfo.setHeadimageurl(headimageurl);// 头像
		// A jobtype of "job" sends the text as a listed job; any other value, including the empty
		// default, sends it as a custom job.
		if (jobtype.equals("job")) {
			userUpdateInfo.setJob(txtProfession.getText().toString()); // 职业
		} else {
			userUpdateInfo.setCustomjob(txtProfession.getText().toString());
		}
		userUpdateInfo.setNickname(txtNickName.getText().toString());// 姓名
		userUpdateInfo.setSignature(txtSignature.getText().toString()); // 个性签名

		// UserManager turns the bean into request parameters; pagename and fromappid are appended
		// before the GET is sent, and the reply reaches the listener set in onCreate.
		List<NameValuePair> params = UserManager.getInstance()
				.getUserUpdateInfoParams(userUpdateInfo);
		params.add(new BasicNameValuePair("pagename", "register"));
		params.add(new BasicNameValuePair("fromappid", "student"));
		updateUserInfoRequest.sendGETRequest(SystemParams.MODIFYUSERINFO,
				params);
	}

	@Override
	public void onBackPressed() {
		// After the default back handling, MainActivity is still started and the improve data
		// cleared, so back behaves like skip.
		super.onBackPressed();
		startActivity(new Intent(this, MainActivity.class));
		Storage.clearImproveData();
		finish();
	}

}
