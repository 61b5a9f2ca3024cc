/*
 * Edits the user's ID card number. The screen opens with the "idcard" extra already filled in. On
 * confirm it validates the text, stores it in Storage, raises the user-info-changed flag and
 * closes; back closes without saving.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.regex.Pattern;

public class IdCardActivity extends BaseActivity {
	private ImageView backButton;
	private TextView confirmButton;
	private TextView titleLabel;

	EditText idCardEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idcard);
		initViews();
		Intent intent = getIntent();
		String idCard = intent.getStringExtra("idcard");
		// 如果已有身份证号则将之显示
		idCardEdit.setText(idCard);
		setListeners();
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		idCardEdit = (EditText) findViewById(R.id.edt_content);
		confirmButton = (TextView) findViewById(R.id.btn_confirm);
		titleLabel = (TextView) findViewById(R.id.label_title);
		titleLabel.setText("身份证号");
	}

	/**
	 * Empty input shows a toast and fails. Otherwise the whole string must be 17 digits followed
	 * by a digit or an uppercase X, e.g. "12345678901234567X"; a lowercase x or a wrong length
	 * fails with no message.
	 */
	final boolean isValidIdCard(String idCard) {

		if (idCard.equals("")) {
			ToastUtils.showMessage(IdCardActivity.this, "身份证号不能为空");
			return false;
		} else {
			Pattern pattern = Pattern.compile("[0-9]{17}[X0-9]");
			return pattern.matcher(idCard).matches();
		}
	}

	private void setListeners() {
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		confirmButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String idCard = idCardEdit.getText().toString();
				if (isValidIdCard(idCard)) {
					// The number is saved only after validation, and the changed flag is raised
					// along with it.
					Storage.setUserInfoIdCard(idCard);
					Storage.setUserInfoChange(true);
					finish();
				}
			}
		});
	}
}
