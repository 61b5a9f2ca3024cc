/*
 * Lets the user pick a bank card from a list passed in the intent, with a "use new card" entry
 * appended at the end. Tapping that last row marks AppContext and opens AddBankCardActivity, while
 * this screen stays open. Tapping any other row returns that card to the caller with result code
 * 200 and closes the screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.AddBankCardActivity;
import com.norvino.xcbstudent.ui.adapter.ChangeCardAdapter;
import com.norvino.xcbstudent.ui.bean.UserBankCard;

import java.util.ArrayList;

public class UseNewCardActivity extends BaseActivity {

    private ListView mListView;

    private UserBankCard bankCard;

    private ArrayList<UserBankCard> mList;

    private ChangeCardAdapter adapter;

    private int length;



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_use_new_card);
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView txtTitle=findViewById(R.id.txt_title);
        txtTitle.setText("选择银行卡");
        mListView= findViewById(R.id.lv_bank_list);
        // The list must arrive under "userbankcardlist" and be non-null, since the sentinel row is
        // appended to it below.
        mList=(ArrayList<UserBankCard>)getIntent().getSerializableExtra("userbankcardlist");
        bankCard=(UserBankCard)getIntent().getSerializableExtra("cuBankCard");
        // A placeholder card with id 0 and empty fields, appended last so it is always the final
        // row.
        UserBankCard newBankCard=new UserBankCard();
        newBankCard.setBankcardno("");
        newBankCard.setBankname("使用新卡");
        newBankCard.setBankphone("");
        newBankCard.setBankusername("");
        newBankCard.setCardtype("");
        newBankCard.setId(0);
        mList.add(newBankCard);

        adapter = new ChangeCardAdapter(this, mList, bankCard);
        mListView.setAdapter(adapter);

        // The size is taken after the append, so length - 1 is the placeholder's index. For
        // example, 3 real cards give length 4, and only position 3 opens the add-card screen.
        length=mList.size();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (length - 1 == position) {
                    // Sets AppContext's shared typeactivity field to "usenewcard" before opening
                    // the add-card screen.
                    AppContext.getInstance().typeactivity="usenewcard";
                    Intent intent = new Intent(UseNewCardActivity.this, AddBankCardActivity.class);
                    startActivity(intent);
                } else {
                    UserBankCard b = mList.get(position);
                    Intent intent = new Intent(UseNewCardActivity.this, WithdrawActivity.class);
                    intent.putExtra("userBankCard", b);
                    // The card goes back through setResult with result code 200 under
                    // "userBankCard"; the WithdrawActivity class on the intent does not start
                    // anything here.
                    setResult(200, intent);
                    finish();
                }


            }
        });

    }
}
