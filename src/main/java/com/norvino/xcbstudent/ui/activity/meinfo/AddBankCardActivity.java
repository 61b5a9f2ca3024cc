/*
 * Collects a cardholder name and a card number before moving on to the card detail page. The Next
 * button checks that both fields are non-empty. If they are, it records an analytics event and
 * starts BankCardDetailActivity with "username" and "banknum" extras. Failed checks show a toast
 * and keep the user on this page.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.ui.activity.BankCardDetailActivity;
import com.norvino.xcbstudent.util.ToastUtils;

/**
 * 添加银行卡详情
 */

public class AddBankCardActivity extends BaseActivity{
     private ImageView backBtn;
     private Button btnNext;
     private EditText editname;
     private EditText editBanknum;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
     }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_add_bankcard);
    }

    @Override
    protected void initView() {

         backBtn=(ImageView)findViewById(R.id.img_back_btn);
         editname=(EditText)findViewById(R.id.edit_username);
         editBanknum=(EditText)findViewById(R.id.edit_banknum);
         btnNext=(Button)findViewById(R.id.btn_next);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The raw text is used without trimming, so input that is only spaces passes the
                // empty check.
                String banknum=editBanknum.getText().toString();
                String username=editname.getText().toString();
               // The analytics count is recorded only after the check passes, just before the next
               // page starts.
               if(checknumandname(banknum,username)){
                   //统计添加银行卡事件
                   UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_personalProperty","个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型");
                   Intent intent = new Intent(AddBankCardActivity.this, BankCardDetailActivity.class);
                   Bundle mbundle = new Bundle();
                   // These bundle keys are what BankCardDetailActivity must read to get the
                   // values.
                   mbundle.putString("username",username);
                   mbundle.putString("banknum",banknum);
                   intent.putExtras(mbundle);
                   startActivity(intent);
               }
            }
        });

    }

    private boolean checknumandname(String banknum,String username){
        boolean isTrue=true;
        // When both fields are empty, only the card-number message appears, because that field is
        // checked first.
        if(TextUtils.isEmpty(banknum) || TextUtils.isEmpty(username)){
            if(TextUtils.isEmpty(banknum)){
                ToastUtils.showMessage(this,"请输入银行卡号");
            }else if(TextUtils.isEmpty(username)){
                ToastUtils.showMessage(this,"请输入姓名");
            }
            isTrue=false;
        }else{
            isTrue=true;
        }

        return isTrue;

    }
}
