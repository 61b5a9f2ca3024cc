/*
 * Shows the driving school's shuttle bus information: a notice image, a contact phone and a list
 * of bus entries. One request, keyed on the user's corpcode and encrypted user id, loads all of
 * it. The request object keeps the parsed lists itself, so its success callback only triggers
 * showData, which reads the three lists from it. Tapping the phone text opens a call dialog when a
 * number was loaded and shows a toast otherwise.
 */
package com.norvino.xcbstudent.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.ui.adapter.BusInfoAdapter;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.ShuttleBusInfoBean;
import com.norvino.xcbstudent.ui.bean.ShuttleNoticeInfoBean;
import com.norvino.xcbstudent.ui.dataRequest.myjxcompany.GetShuttleBusByCompanyIdRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 班车信息
 *
 */
public class BusInfoActivity extends BaseActivity {

    private ImageView imgBack;
    private RemoteSelectableRoundedImageView imgNotice;
    private TextView txtTel;
    private ListView listView;
    private TextView txtnodata;
    /**
     * Stays empty until showData finds a notice entry with a phone. The click handler and the dial
     * intent both read it.
     */
    String tel = "";
    private GetShuttleBusByCompanyIdRequest getShuttleBusByCompanyIdRequest = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request is sent once, when the activity is created. Nothing in this class sends it
        // again.
        sendGetShuttleBus();
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_bus_info);
    }

    @Override
    protected void initView() {
        imgBack = (ImageView)findViewById(R.id.img_back);
        imgNotice = (RemoteSelectableRoundedImageView)findViewById(R.id.img_notice);
        txtTel = (TextView)findViewById(R.id.txt_tel_content);
        listView = (ListView)findViewById(R.id.lv_businfo);
        txtnodata = (TextView)findViewById(R.id.txt_nodata);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_班车信息_返回");
                finish();
            }
        });
        txtTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UMengConstants.addUMengCount("v440_myDriving", "我的驾校_班车信息_联系电话");
                // An empty tel covers both cases: no notice entry, or an entry with a blank phone.
                if (!TextUtils.isEmpty(tel)){
                    createDialogTel();
                }else{
                    ToastUtils.showMessage(BusInfoActivity.this,"暂时没有联系方式哦~",true);
                }

            }
        });
    }
    private void createDialogTel(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(tel);
        // Back and outside taps do not dismiss the dialog, so only the two buttons close it.
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // ACTION_CALL dials immediately rather than opening the dialer. It needs the
                // CALL_PHONE permission; without it the dialer opens with the number.
                Intent intent = new Intent(EasyPermissions.hasPermissions(BusInfoActivity.this, Manifest.permission.CALL_PHONE) ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:"+tel));
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    private void sendGetShuttleBus(){
        // The request is created lazily, but the listener below is attached again on every call
        // and replaces the earlier one.
        if (getShuttleBusByCompanyIdRequest == null){
            getShuttleBusByCompanyIdRequest = new GetShuttleBusByCompanyIdRequest(this);

        }
        getShuttleBusByCompanyIdRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean resultCodeBean) {
                // The callback argument is ignored. The lists are read from the request object,
                // which already holds the parsed data.
                showData();
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                ToastUtils.showMessage(BusInfoActivity.this,errorMessage);
            }
        });
        List<NameValuePair> params = new LinkedList();
        params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode()+""));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("pagename", "bus"));
        params.add(new BasicNameValuePair("fromappid", "student"));

        getShuttleBusByCompanyIdRequest.sendGETRequest(SystemParams.GETSHUTTLEBUSBYCOMPANYID,params);
    }
    private void showData(){
        // All three getters must return non-null lists, because each list's size is read without a
        // null check.
        ArrayList<ShuttleBusInfoBean> shuttleBusInfoBeanlistist = getShuttleBusByCompanyIdRequest.getShuttleBusInfoBeanlistist();
        ArrayList<ShuttleNoticeInfoBean> shuttleNoticeInfolist = getShuttleBusByCompanyIdRequest.getShuttleNoticeInfolist();
        ArrayList<String> shutleresourcelist = getShuttleBusByCompanyIdRequest.getShutleresourcelist();
        // Only the first resource URL is shown. With no URLs the image keeps what the layout gave
        // it.
        if (shutleresourcelist.size()>0){
            String url = shutleresourcelist.get(0);
            imgNotice.setImageUrl(url);
        }

        if (shuttleNoticeInfolist.size()>0){
            // Only the first notice's phone is used. When it is blank, tel stays empty, so a tap
            // shows the toast instead of the dialog.
            tel = shuttleNoticeInfolist.get(0).getPhone();
            if (!tel.equals("")){
                txtTel.setText(tel);
            }else{
                txtTel.setText("暂时还没有联系方式~");
            }
        }else{
            txtTel.setText("暂时还没有联系方式~");
        }
        // An empty bus list hides the ListView and shows the no-data text in its place.
        if (shuttleBusInfoBeanlistist.size()>0){
            BusInfoAdapter adapter = new BusInfoAdapter(this,shuttleBusInfoBeanlistist);
            listView.setAdapter(adapter);
        }else{
            listView.setVisibility(View.GONE);
            txtnodata.setVisibility(View.VISIBLE);
        }

    }
}
