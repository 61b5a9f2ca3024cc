/*
 * Second step of adding a bank card. It takes the card number and holder name from the launching
 * intent, has the user choose a bank and card type on a selection screen, and reads a phone
 * number. It then passes all of these to the phone verification screen. The selection returns
 * through onActivityResult with request code 300 and result code 200, which sets bankname, cdtype
 * and the type label. The Next button checks that label and the phone field before building the
 * intent.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.util.ToastUtils;

/**
 *  设置银行卡信息页面
 */
public class BankCardDetailActivity extends BaseActivity implements View.OnClickListener {
    private ImageView imgBack;
    private TextView txtBankStyle;
    private EditText editPhonenum;
    private Button btnNext;
    /**
     * banknum and username are read from the intent in initView. bankname and cdtype stay empty
     * until a selection result arrives.
     */
    String banknum = "";
    String username = "";
    String bankname = "";
    String cdtype = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_bankcard_detail);

    }

    @Override
    protected void initView() {
        imgBack = (ImageView)findViewById(R.id.img_back_btn);
        txtBankStyle = (TextView)findViewById(R.id.txt_cardstyle);
        editPhonenum = (EditText)findViewById(R.id.edit_phone);
        btnNext = (Button)findViewById(R.id.btn_next);
        imgBack.setOnClickListener(this);
        txtBankStyle.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        // The launching intent must carry extras holding "banknum" and "username", because
        // getExtras is used without a null check.
        Bundle bundle = getIntent().getExtras();
       banknum = bundle.getString("banknum");
        username = bundle.getString("username");

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_back_btn:
                finish();
                break;
            case R.id.txt_cardstyle:
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_personalProperty", "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_选择银行卡类型");
                Intent intent = new Intent(BankCardDetailActivity.this,SelectCardTypeActivity.class);
                // The current choice is passed on, so the first time the selection screen gets
                // empty strings.
                intent.putExtra("bankname",bankname);
                intent.putExtra("cardtype",cdtype);
                startActivityForResult(intent,300);
                break;
            case R.id.btn_next:
                //验证手机号
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_personalProperty", "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_验证手机号");
                String phoneNum = editPhonenum.getText().toString();
                // Validation checks the label text, not cdtype. The label leaves its placeholder
                // only after a selection result has set both fields.
                if (!checkphoneandbank(phoneNum,txtBankStyle.getText().toString()))
                    return;
                int cardtype ;
                // "储蓄卡" maps to 0 and any other type text maps to 1. For example, "信用卡" sends
                // cardtype 1.
                if (cdtype.equals("储蓄卡")){
                    cardtype = 0;
                }else {
                    cardtype = 1;
                }
                Intent intent1 = new Intent(this,AuthPhoneActivity.class);
                intent1.putExtra("bankcardno",banknum);
                intent1.putExtra("bankusername",username);
                intent1.putExtra("bankname",bankname);
                intent1.putExtra("cardtype",cardtype);
                intent1.putExtra("phone",phoneNum);
                startActivity(intent1);
                break;


        }
    }

    /**
     * Returns false and shows exactly one toast when input is incomplete, and the bank-type check
     * wins. With the placeholder label and an empty phone, only "请选择银行卡类型" appears. The phone is
     * checked only for being non-empty.
     */
    private boolean checkphoneandbank(String phone,String bankStyle){

        boolean isEmptyPhone = false;
        boolean isSelectedBank = true;
        isEmptyPhone = TextUtils.isEmpty(phone);
        isSelectedBank = bankStyle.equals("请选择银行卡类型");
        if (isSelectedBank || isEmptyPhone) {
            if (isSelectedBank) {
                ToastUtils.showMessage(BankCardDetailActivity.this,"请选择银行卡类型");

            } else if (isEmptyPhone) {
                ToastUtils.showMessage(BankCardDetailActivity.this,"请输入手机号");

            }
            return false;
        }else {

            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as the user backing out, leaves the earlier choice and label
        // unchanged.
        if (requestCode == 300 && resultCode == 200){
            bankname = data.getStringExtra("bankname");
            cdtype = data.getStringExtra("cardtype");
            // The label joins both values with a space, for example bank "X" with type "储蓄卡" shows
            // "X 储蓄卡".
            txtBankStyle.setText(bankname+" "+ cdtype);
        }
    }
}
