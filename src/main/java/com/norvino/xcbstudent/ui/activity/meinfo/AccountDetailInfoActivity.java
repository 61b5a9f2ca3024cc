/*
 * Shows the details of one balance entry. initView reads the commid and commtype int extras and
 * passes them to getOneDetailData, which encrypts commid and sends a GET request. The response
 * goes to showData. There, setMoneyStyle is driven by the bean's status code and setTxtStyle by
 * its type code, and the two codes together decide whether the student row and the remark row are
 * visible.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.AccountDetailInfoBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetIncomeEveryDetalRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 账户明细的详情页面
 */

public class AccountDetailInfoActivity extends BaseActivity{
     private ImageView imgBack;
     private TextView txtMoneyStyle,txtMoney,txtstyle,txttime,txtallmoney,txtStatus,txtremark;
     private RelativeLayout layoutRemark,layoutStudent;
     private TextView txtstudent;
    private GetIncomeEveryDetalRequest getIncomeEveryDetalRequest = null;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
     }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_account_detail_info);
    }

    @Override
    protected void initView() {
         imgBack=(ImageView)findViewById(R.id.img_back);
         txtMoneyStyle=(TextView)findViewById(R.id.txt_money_style);
         txtMoney=(TextView)findViewById(R.id.txt_money);
         txtstyle=(TextView)findViewById(R.id.txt_style);
         txttime=(TextView)findViewById(R.id.txt_time);
         txtallmoney=(TextView)findViewById(R.id.txt_all_money);
        txtStatus=(TextView)findViewById(R.id.txt_status);
        txtremark=(TextView)findViewById(R.id.txt_remark);
        txtstudent=(TextView)findViewById(R.id.txt_student);

        layoutRemark=(RelativeLayout)findViewById(R.id.layout_remark);
        layoutStudent=(RelativeLayout)findViewById(R.id.layout_student);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both extras default to 0 when absent. 0 matches no branch in setTxtStyle or
        // setMoneyStyle.
        getOneDetailData(getIntent().getIntExtra("commid",0),getIntent().getIntExtra("commtype",0));
    }

    /**
     * http get  每条明细的详细信息
     */


    private void getOneDetailData(int commid,int commtype){
        // The request and its listener are built once and reused on later calls.
        if (getIncomeEveryDetalRequest == null) {
            getIncomeEveryDetalRequest = new GetIncomeEveryDetalRequest(this);
            getIncomeEveryDetalRequest.setUiDataListener(new UIDataListener<AccountDetailInfoBean>() {
                @Override
                public void onDataChanged(AccountDetailInfoBean bean) {

                    showData(bean);
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(AccountDetailInfoActivity.this, errorMessage);
                }});

        }

        // Only commid is encrypted, after it is converted to a decimal string; comm_type is sent
        // as plain text.
        String id = EncryptUtils.encrpty(commid+"");
        List<NameValuePair> mparams = new LinkedList<NameValuePair>();
        mparams.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        mparams.add(new BasicNameValuePair("commid", id));
        mparams.add(new BasicNameValuePair("comm_type", commtype+""));
        mparams.add(new BasicNameValuePair("fromappid", "student"));
        getIncomeEveryDetalRequest.sendGETRequest(SystemParams.GET_ONE_BALANCE_DETAIL, mparams);
    }


    /**
     * 响应成功将数据填到页面中
     */
     private void showData(AccountDetailInfoBean bean){
           // status is passed to setMoneyStyle and type is passed to setTxtStyle, even though
           // those methods name their parameters the other way round.
           int status = bean.getStatus();
           int type = bean.getType();
          //设置账面金额显示
          setMoneyStyle(status);
          // The commission is shown raw through String.valueOf, while the total goes through
          // StringUtil.formatDoubleToStr.
          txtMoney.setText(String.valueOf(bean.getCommission()));
         //设置金额的明细显示
         setTxtStyle(type);
             //设置学员的手机号
         txtstudent.setText(bean.getPhone());
         txtallmoney.setText(StringUtil.formatDoubleToStr(bean.getTotal()));
         txttime.setText(bean.getTime());

         // The student phone row is shown only for type 1.
         if(type==1){
             layoutStudent.setVisibility(View.VISIBLE);
         }else {
             layoutStudent.setVisibility(View.GONE);
         }
         // Type 3 always hides the remark row, and setTxtStyle sets no remark for it. For other
         // types the remark row shows only when status is 1. For example, type 2 with status 1
         // shows the cashback remark, and type 2 with status 2 hides it.
         if(type==3){
             layoutRemark.setVisibility(View.GONE);
         }else {
             if(status==1){
                 layoutRemark.setVisibility(View.VISIBLE);
             }else{
                 layoutRemark.setVisibility(View.GONE);
             }
         }

     }


    /**
     * 设置明细的类型
     */
    private void setTxtStyle(int status){
          // Values outside 1–3 leave both the label and the remark text as they were.
          switch (status){
              case 1:
                  txtstyle.setText("招生佣金");
                  txtremark.setText(getResources().getString(R.string.income_detail_enroll));
                  break;
              case 2:
                  txtstyle.setText("购车返现");
                  txtremark.setText(getResources().getString(R.string.income_detail_cashback));
                  break;
              case 3:
                  txtstyle.setText("收入提现");
                  break;
          }
    }

    /**
     * 设置钱的状态
     * @param type
     */
    private void setMoneyStyle(int type){
        // Statuses 1 and 4 share the pending label and differ only in the status text and its
        // colour. Statuses 2 and 3 hide the status view. Any other value leaves every view
        // untouched.
        switch (type){
            case 1:
                txtMoneyStyle.setText("待入账金额");
                txtStatus.setVisibility(View.VISIBLE);
                txtStatus.setText("未入账");
                txtStatus.setTextColor(getResources().getColor(R.color.red));
                break;
            case 2:
                txtMoneyStyle.setText("入账金额");
                txtStatus.setVisibility(View.GONE);
                break;
            case 3:
                txtMoneyStyle.setText("出账金额");
                txtStatus.setVisibility(View.GONE);
                break;
            case 4:
                txtMoneyStyle.setText("待入账金额");
                txtStatus.setText("已过期");
                txtStatus.setTextColor(getResources().getColor(R.color.text_gray));
                txtStatus.setVisibility(View.VISIBLE);
                break;

        }
    }
}
