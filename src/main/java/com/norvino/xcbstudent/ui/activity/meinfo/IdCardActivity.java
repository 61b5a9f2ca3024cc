/*
 * Edits the ID card number. The "idcard" extra fills the text box, and on save the input is
 * checked against 17 digits followed by a digit or X. A valid number is stored with
 * Storage.setLoginIdcard and the screen closes; otherwise a toast explains the problem and the
 * screen stays open.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 身份证界面
 *
 */
public class IdCardActivity extends BaseActivity {
	private ImageView imgIDcardBack;
	private TextView txtSave, txtTitle;
	private EditText editIDcard;

	@Override
	protected void initContentLayout() {
		super.initContentLayout();
		setContentView(R.layout.activity_idcard);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String idcard = getIntent().getStringExtra("idcard");
		// editIDcard is assigned in initView, so this line needs initView to have run during
		// super.onCreate.
		editIDcard.setText(idcard);
		setOnClickListener();
	}

	@Override
	protected void initView() {
		// 返回按钮
		imgIDcardBack = (ImageView) findViewById(R.id.img_back_btn);
		// 身份证号码
		editIDcard = (EditText) findViewById(R.id.edit_idcard);
		// 保存按钮
		txtSave = (TextView) findViewById(R.id.txt_common_save_btn);
		// 标题
		txtTitle = (TextView) findViewById(R.id.txt_common_title);
		txtTitle.setText("身份证号");
	}

	/**
	 * 点击监听
	 */
	private void setOnClickListener() {
		imgIDcardBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		txtSave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String idcard = editIDcard.getText().toString();
				// regex shows its own toast for empty input, and the else-if below keeps a second
				// toast from appearing.
				if (regex(idcard)) {
					Storage.setLoginIdcard(idcard);
					finish();
				} else if (!idcard.equals("")) {
					ToastUtils.showMessage(IdCardActivity.this, "身份证号格式错误！请重新输入。");
				}
			}

		});
	}

	/**
	 * 正则表达式判断身份证是否合法
	 */
	private boolean regex(String idNum) {
		// Empty input is reported here, so callers do not have to check for it.
		if (idNum.equals("")) {
			ToastUtils.showMessage(this, "身份证号不能为空");
			return false;
		}
		// matches() requires the whole string to fit: 17 digits plus "X" passes, while a lowercase
		// "x" or a 17-character input fails.
		Pattern p = Pattern.compile("[0-9]{17}[X0-9]");
		Matcher m = p.matcher(idNum);
		return m.matches();
	}
}
