/*
 * Offers the choice between student and visitor registration. Tapping either image opens the
 * matching registration activity and swaps that image to its highlighted drawable, and the back
 * icon closes this screen. The two image fields are kept only so the click handler can change
 * their backgrounds.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;

public class RegisterMainActivity extends BaseActivity implements View.OnClickListener {
	private ImageView imgStu, imgVis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_main);

		imgStu = (ImageView) findViewById(R.id.img_student_register);
		imgVis = (ImageView) findViewById(R.id.img_visitor_register);
		findViewById(R.id.img_back).setOnClickListener(this);
		// Listeners are attached to views looked up again by id; these are the same views already
		// held in imgStu and imgVis, so the switch in onClick can match them by id.
		findViewById(R.id.img_student_register).setOnClickListener(this);
		findViewById(R.id.img_visitor_register).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.img_student_register:
			startActivity(new Intent(RegisterMainActivity.this, RegisterStudentActivity.class));
			// The highlight is applied after startActivity returns, and onClick does not reset it,
			// so the student image keeps the highlight when the user comes back from registration.
			imgStu.setBackgroundResource(R.drawable.register_stu_hat);
			break;

		case R.id.img_visitor_register:
			startActivity(new Intent(RegisterMainActivity.this, RegisterVisitorActivity.class));
			// Visitor taps follow the same pattern, so after tapping both images both stay
			// highlighted.
			imgVis.setBackgroundResource(R.drawable.register_visitor_hat);
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}

	}

	private void createConfirmDialog(int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");

		if (type == 0) {
			builder.setMessage("确认进行学员注册么？");
		} else if (type == 1) {
			builder.setMessage("确认进行游客注册么？");
		}

		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (type == 0) {
					Intent intent = new Intent(RegisterMainActivity.this, RegisterStudentActivity.class);
					startActivity(intent);
				} else if (type == 1) {
					Intent intent = new Intent(RegisterMainActivity.this, RegisterVisitorActivity.class);
					startActivity(intent);
				}
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				imgVis.setBackgroundResource(R.drawable.register_visitor_gray);
				imgStu.setBackgroundResource(R.drawable.register_stu_gray);
			}
		});

		builder.create().show();
	}

}
