/*
 * Shows the logged-in user's bound bank cards in a list and lets the user unbind a card through a
 * long-press context menu and a confirmation dialog. onCreate wires the listeners and starts the
 * list request, and each successful load builds a new adapter from the returned cards. Unbinding
 * sends the encrypted card id in a delete request, and that request's success callback starts the
 * list request again so the list shows the removal. Both requests are created on first use and
 * then reused. Each request shows a progress dialog that both of its callbacks dismiss.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.ui.activity.meinfo.AddBankCardActivity;
import com.norvino.xcbstudent.ui.adapter.MyBankCardAdapter;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserBankCard;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.DeleteUserBankCardRequest;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetBandBankCardRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 银行卡列表
 *
 */
public class BankCardActivity extends BaseActivity {

    private ImageView imgBack;
    private ListView listView;
    private ImageView imgAddBank;
    /**
     * Replaced on every successful load; onContextItemSelected reads the pressed row's card from
     * whichever adapter is current.
     */
    private MyBankCardAdapter adapter;
    /**
     * Each request object is created on its first send and kept, so its listener is attached only
     * once and later sends reuse it.
     */
    DeleteUserBankCardRequest deleteUserBankCardRequest = null;
    GetBandBankCardRequest getBandBankCardRequest = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setOnClickListener dereferences imgBack, imgAddBank and listView, so initView must have
        // set those fields before this line runs.
        setOnClickListener();
        sendGetBandBankCard();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_bankcard);
    }

    @Override
    protected void initView() {
        imgBack = (ImageView)findViewById(R.id.img_back_btn);
        listView = (ListView)findViewById(R.id.listView_bankcard);
        imgAddBank = (ImageView)findViewById(R.id.img_add_bankcard);
    }
    private void setOnClickListener(){
        /**返回   */
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_personalProperty", "个人主页_红包_下拉菜单_个人财产_银行卡_返回");
                finish();
            }
        });
        imgAddBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope_plusMenu_personalProperty", "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡");
                // Stores "addbankcard" in the app-wide typeactivity field before the add screen
                // opens. The list is not reloaded here when that screen returns.
                AppContext.getInstance().typeactivity = "addbankcard";
                Intent intent = new Intent(BankCardActivity.this, AddBankCardActivity.class);
                startActivity(intent);
            }
        });
        listView.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            @Override   // 创建上下文菜单的方法
            public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
                // This is the only menu item, so onContextItemSelected does not check which item
                // was chosen; any selection leads to the unbind dialog.
                contextMenu.add("解除绑定");        // 调用add()方法，添加菜单项

            }
        });

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu comes from the ListView, so its info is an AdapterContextMenuInfo whose
        // position is the pressed row's index in the adapter.
        AdapterView.AdapterContextMenuInfo info =(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        UserBankCard userBankCard = (UserBankCard) adapter.getItem(info.position);
        creatDialog(userBankCard);
        return super.onContextItemSelected(item);
    }

     private void creatDialog(final UserBankCard userBankCard){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);    // 创建对话框构建器
        builder.setTitle("提示");   // 设置对话框的标题
        // 通过StringBuilder的append()方法追加字符串内容
        StringBuilder sb = new StringBuilder("确定要解除");
        sb.append(userBankCard.getBankname());
         sb.append("的绑定么？");
        builder.setMessage(sb.toString());        // 为对话框设置文本内容
        // Back can dismiss the dialog, which sends nothing, just like the cancel button.
        builder.setCancelable(true);        // 设置是否能通过返回键取消对话框
        // 设置积极按钮：解除绑定并刷新列表
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The reload is started from the delete callback once the delete succeeds.
                sendDeleteUserBankCardRequest(userBankCard);
            }
        });
        // 设置消极按钮
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        // 创建并显示一般对话框
        builder.show();
    }
    //删除银行卡
    private void sendDeleteUserBankCardRequest(UserBankCard userBankCard){
        progressDialogShow("删除数据中。。。");
        // The listener is attached only when the request is created, so later deletes reuse the
        // same callbacks.
        if (deleteUserBankCardRequest == null){
            deleteUserBankCardRequest = new DeleteUserBankCardRequest(this);
            deleteUserBankCardRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean resultCodeBean) {
                    // Success dismisses the progress dialog and then reloads the list.
                    progressDialogCancel();
                    // The reload shows its own progress dialog, so this one must be cancelled
                    // first.
                    sendGetBandBankCard();

                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    progressDialogCancel();
                    ToastUtils.showMessage(BankCardActivity.this,errorMessage);
                }
            });
        }
        List<NameValuePair> params = new LinkedList();
        // The numeric id is turned into a string by concatenation and then encrypted. The
        // encrypted value is what the server receives as userbankid.
        String s = userBankCard.getId()+"";
        String userbankid = EncryptUtils.encrpty(s);
        params.add(new BasicNameValuePair("userbankid", userbankid));
        deleteUserBankCardRequest.sendGETRequest(SystemParams.DELETEUSERBANKCATD, params);
    }
        //获取银行卡
    private void sendGetBandBankCard() {
        // Shown on every call, including the reload after a delete. Both callbacks below dismiss
        // it.
        progressDialogShow("数据加载中");
        if (getBandBankCardRequest == null) {
            getBandBankCardRequest = new GetBandBankCardRequest(this);
            getBandBankCardRequest.setUiDataListener(new UIDataListener<ArrayList<UserBankCard>>() {
                @Override
                public void onDataChanged(ArrayList<UserBankCard> userbankcardList) {
                    progressDialogCancel();
                    // A new adapter is built for every load instead of refreshing the old one, and
                    // the adapter field is updated to match the rows on screen.
                    adapter = new MyBankCardAdapter(BankCardActivity.this, userbankcardList);
                    listView.setAdapter(adapter);

                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    progressDialogCancel();
                    ToastUtils.showMessage(BankCardActivity.this,errorMessage);
                }
            });
        }
        List<NameValuePair> params = new LinkedList();
        // The user id is sent already encrypted, as stored. corpcode is turned into text by
        // concatenation.
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("appid", "student"));
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        params.add(new BasicNameValuePair("pagename","bankcard"));
        params.add(new BasicNameValuePair("fromappid","student"));
        getBandBankCardRequest.sendGETRequest(SystemParams.GETUSERBANKCATD, params);
    }

}
