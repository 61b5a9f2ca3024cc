/*
 * Shows a form for a bank card number and a cardholder name, with a back icon and a submit button
 * whose listeners receive this activity. checkInput tests the two values and shows a message for
 * the first empty one.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.util.ToastUtils;

public class AddBankCardActivity extends BaseActivity {
	EditText cardNumberInput;
	EditText nameInput;

	private void initViews() {
		ImageView backButton = (ImageView) findViewById(R.id.iv_add_card_back);
		cardNumberInput = (EditText) findViewById(R.id.card_number);
		nameInput = (EditText) findViewById(R.id.name);
		Button submitButton = (Button) findViewById(R.id.submit);

		backButton.setOnClickListener(new AddBankCardBackClickListener(this));

		submitButton.setOnClickListener(new AddBankCardSubmitClickListener(this));
	}

	/**
	 * Returns true only when both strings are non-empty; TextUtils.isEmpty treats null and "" as
	 * empty.
	 */
	final boolean checkInput(String cardnumber, String name) {
		boolean isCardnumberEmpty = TextUtils.isEmpty(cardnumber);
		boolean isNameEmpty = TextUtils.isEmpty(name);

		boolean result = !isCardnumberEmpty && !isNameEmpty;

		if (!result) {
			// The card number is checked first: with both fields empty, only "请输入银行卡号" is shown,
			// and the name message appears only once a card number is entered.
			if (isCardnumberEmpty) {
				ToastUtils.showMessage(this, "请输入银行卡号");

			} else if (isNameEmpty) {
				ToastUtils.showMessage(this, "请输入姓名");
			}
		}

		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bank_card);

		initViews();
	}
}
