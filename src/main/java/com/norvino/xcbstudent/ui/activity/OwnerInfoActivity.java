/*
 * Shows one student record passed in the launching intent as a list of OwnerEntity under
 * "OwnerList", building a page from the first entry and placing it in a ViewFlipper. Horizontal
 * flings go through one shared GestureDetector to onFling, whether they land on the activity or on
 * the page's scroll view. onFling keeps currentNum within the bounds of imageViews and updates the
 * indicator images. Confirming the record copies its fields into Storage, sends a
 * push-registration GET whose replies come back to this activity's UIDataListener methods, then
 * opens MainActivity and closes this screen. The other button leads to ConfrimOwnerActivity
 * instead.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.MyScrollView;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.PushRegisterRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OwnerInfoActivity extends BaseActivity implements GestureDetector.OnGestureListener, View.OnClickListener,
        UIDataListener<ResultCodeBean> {
	private static final String TAG = "OwnerInfoActivity";
	private ImageView mBackBtn;
	private GestureDetector detector;
	private ViewFlipper flipper;
	private LinearLayout mImageContainer;
	private PushRegisterRequest pushRegisterRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.owner_info_container);

		mBackBtn = (ImageView) findViewById(R.id.owner_info_back);
		mImageContainer = (LinearLayout) findViewById(R.id.owner_image_hint);

		mBackBtn.setOnClickListener(this);

		flipper = (ViewFlipper) findViewById(R.id.owner_view_flipper_container);
		// The activity itself is the gesture listener, and creatView hands this same detector to
		// the scroll view, so it has to exist before the first page is built below.
		detector = new GestureDetector(this);

		// Created once here and reused by sendRequest; its replies arrive at this activity's
		// onDataChanged and onErrorHappened.
		pushRegisterRequest = new PushRegisterRequest(this);
		pushRegisterRequest.setUiDataListener(this);

		// Only the entry at index 0 of the intent's list is turned into a page.
		flipper.addView(creatView(0));
	}

	/**
	 * Index of the page shown; onFling keeps it between 0 and imageViews.length - 1, and setImage
	 * highlights the matching indicator.
	 */
	int currentNum = 0;
	ImageView[] imageViews = new ImageView[0];

	/**
	 * Gives the indicator at currentImg the da drawable and every other one the xiao drawable;
	 * with an empty array the loop does nothing.
	 */
	void setImage(int currentImg) {
		for (int i = 0; i < imageViews.length; i++) {
			if (i != currentImg) {
				imageViews[i].setImageResource(R.drawable.xiao);
			} else {
				imageViews[i].setImageResource(R.drawable.da);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches outside the scroll view reach the detector here, so a fling anywhere on the
		// screen is recognised.
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A swipe counts only past 120 pixels of horizontal travel: a start x of 400 and an end x
		// of 250 give 150, which moves forward; a start of 100 and an end of 300 give -200, which
		// moves back. Smaller moves fall through and return false.
		if (e1.getX() - e2.getX() > 120) {
			LogUtil.d(TAG, "imageViews.length:" + imageViews.length);
			// The page only advances while a higher index remains, so at the last index the swipe
			// is consumed but nothing moves.
			if (currentNum < imageViews.length - 1) {
				currentNum++;
				setImage(currentNum);
				flipper.setInAnimation(AnimationUtils.loadAnimation(OwnerInfoActivity.this,
						R.anim.animation_right_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(OwnerInfoActivity.this,
						R.anim.animation_left_out));
				flipper.showNext();
			}
			// Returning true marks the swipe as handled even when no page change happened.
			return true;
		} else if (e1.getX() - e2.getX() < -120) {
			if (currentNum > 0) {
				currentNum--;
				setImage(currentNum);
				flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_left_in));
				flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.animation_right_out));
				flipper.showPrevious();
			}
			return true;
		}
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	private OwnerEntity ownerEntity = null;

	/**
	 * Inflates one page and fills it from the entry at position flag. The intent must carry an
	 * ArrayList under "OwnerList" with at least flag + 1 elements, since get throws for an index
	 * outside the list.
	 */
	private View creatView(int flag) {
		View view = null;
		LayoutInflater inflater = LayoutInflater.from(this);
		view = (ScrollView) inflater.inflate(R.layout.owner_info_flipper_view, null);
		MyScrollView scrollView = (MyScrollView) view.findViewById(R.id.scrollView_for_owner_info);
		// Forwarding the scroll view's touches to the detector lets a fling over scrollable
		// content still change pages; MyScrollView is also given the detector.
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View touchedView, MotionEvent event) {
				return detector.onTouchEvent(event);
			}
		});
		scrollView.setGestureDetector(detector);

		// Stored in the field rather than a local, so the confirm listener reads whichever entity
		// the most recent creatView call loaded.
		ownerEntity = ((ArrayList<OwnerEntity>) getIntent().getSerializableExtra("OwnerList")).get(flag);
		if (ownerEntity != null) {
			if (ownerEntity.getSex() == 1) {
				((ImageView) view.findViewById(R.id.iv_headpic)).setImageResource(R.drawable.default_header);
			} else {
				((ImageView) view.findViewById(R.id.iv_headpic)).setImageResource(R.drawable.default_header);
			}
			((TextView) view.findViewById(R.id.header_name)).setText(ownerEntity.getName());

			((TextView) view.findViewById(R.id.owner_name)).setText(ownerEntity.getName());
			((TextView) view.findViewById(R.id.owner_idcard)).setText(ownerEntity.getIdcard());
			((TextView) view.findViewById(R.id.owner_phone)).setText(ownerEntity.getPhone());
			((TextView) view.findViewById(R.id.owner_jx_name)).setText(ownerEntity.getCompanyname());
			((TextView) view.findViewById(R.id.owner_jx_product)).setText(ownerEntity.getClassname());
			((TextView) view.findViewById(R.id.owner_jx_driving_class)).setText(ownerEntity.getLisencetype());
			((TextView) view.findViewById(R.id.owner_study_progress)).setText(ownerEntity.getStudystatus());

			view.findViewById(R.id.owner_info_confirm).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Storage is filled before sendRequest because the request reads the corp code
					// saved here; the encrypted student id is stored beside the plain one.
					Storage.setLoginIdcard(ownerEntity.getIdcard());
					Storage.setKeyLoginCompanyname(ownerEntity.getCompanyname());
					Storage.setLoginCorpcode(ownerEntity.getCompanycode());
					Storage.setLoginRealname(ownerEntity.getName());
					int studentid = ownerEntity.getStudentid();
					String encryptData = EncryptUtils.encrpty(studentid + "");
					Storage.setLoginStudentId(studentid);
					Storage.setLoginStudentIdEncrypt(encryptData);
					Storage.setSex(ownerEntity.getSex());
					Storage.setPhone(ownerEntity.getPhone());
					Storage.setClassId(ownerEntity.getClassid());
					sendRequest();
					startActivity(new Intent(OwnerInfoActivity.this, MainActivity.class));
					finish();
				}
			});
			view.findViewById(R.id.owner_confirm_by_idCard).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(OwnerInfoActivity.this, ConfrimOwnerActivity.class));
					finish();
				}
			});
		}
		return view;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.owner_info_back) {
			this.finish();
		}
	}

	@Override
	public void onDataChanged(ResultCodeBean bean) {
		if(bean!=null){
			ToastUtils.showMessage(this, bean.getMsg(), true);
		}
	}

	@Override
	public void onErrorHappened(int errorCode, String errorMessage) {
		ToastUtils.showMessage(this, errorMessage, false);
	}

	/**
	 * Builds the GET parameters for push registration: the device IMEI, the encrypted login user
	 * id, the stored client id, the fixed channel igetui and the corp code as text.
	 */
	private void sendRequest() {
		List<NameValuePair> valuePairs = new LinkedList<NameValuePair>();
		valuePairs.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
		valuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
		valuePairs.add(new BasicNameValuePair("clientid", Storage.getKeyClientId()));
		valuePairs.add(new BasicNameValuePair("channel", "igetui"));
		valuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
		pushRegisterRequest.sendGETRequest(SystemParams.PUSH_REGISTER, valuePairs);
	}
}
