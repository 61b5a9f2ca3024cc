/*
 * Shows an order and pays for it through Alipay's PayTask, in one of two modes chosen from the
 * launching intent. With a non-empty "orderId" extra it asks the server for an existing order's
 * pay data; otherwise it submits a new time order built from the "type", "count", "moneyTotal" and
 * "timetotal" extras. Each request's listener fills the order name, detail and price and stores
 * signData. The buy button runs PayTask.payV2 on a worker thread and posts the result map to
 * mHandler, which opens the pay-success page on status "9000" and otherwise shows the memo. The
 * new-order request sends paramOrderName and paramOrderDetail, which initView builds, so initView
 * must run before loadata.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.third.PayResult;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.ui.bean.userinfo.OrderTimeBean;
import com.norvino.xcbstudent.ui.bean.userinfo.PayForOrderInTimeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.Map;

/**
 * 在线支付
 *
 */

public class BuyTimeOnlinePayActivity extends BaseActivity {

    @BindView(R.id.img_back_btn)
    ImageView mBack;
    @BindView(R.id.txt_common_save_btn)
    TextView mSaveBtn;
    @BindView(R.id.txt_common_title)
    TextView mTitle;
    @BindView(R.id.online_pay_order_name)
    TextView mOnlinePayOrderName;
    @BindView(R.id.online_buy_action)
    TextView mBuyAction;
    @BindView(R.id.online_pay_detail_content)
    TextView mOnlinePayDetailContent;
    @BindView(R.id.online_pay_money)
    TextView mOnlinePayMoney;
    @BindView(R.id.error_status)
    AHErrorLayout mErrorLayout;
    /**
     * The new-order fields below are read only when no orderId is passed, and otherwise keep their
     * defaults.
     */
    private int timeCount;
    /**
     * Value 2 or 3 picks the subject label in initView; any other value gives an empty label.
     */
    private int type;
    private String moneyTotal;
    private int mTimeTotal = 0;
    private String mOrderId;
    /**
     * Set once in initContentLayout; it decides both which request loadata sends and which
     * listener handles the reply.
     */
    private boolean fromOrderListFlag = false;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * A Handler built with no arguments uses the Looper of the thread that creates it, so payment
     * results come back on the thread that created the activity and can touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the pay-success page opens with FLAG_ACTIVITY_CLEAR_TOP, a
                        // toast is shown and this screen closes.
                        ControlJumpPage.startPaySuccessActivity(BuyTimeOnlinePayActivity.this, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        ToastUtils.showMessage(BuyTimeOnlinePayActivity.this,"支付成功", true);
                        BuyTimeOnlinePayActivity.this.finish();
                    } else {
                        // Any other status, such as a cancelled payment, shows the SDK's memo text
                        // and leaves the screen open for another try.
                        ToastUtils.showMessage(BuyTimeOnlinePayActivity.this, payResult.getMemo());
                    }
                    // Cleared for both outcomes so that the buy button works again after a failed
                    // payment.
                    isPaying = false;
                    break;
                }
                default:
                    break;
            }
        }
    };

    private String paramOrderName;
    private String paramOrderDetail;
    /**
     * Stays empty until a request returns sign data, and payV2 does nothing while it is empty.
     */
    private String signData = "";
    /**
     * Set just before the pay thread starts and cleared only in mHandler, so at most one payment
     * runs at a time.
     */
    private boolean isPaying = false;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.buy_time_onlinepay_layout);
        ButterKnife.bind(this);
        // A non-empty order id means an existing order is being paid, and the new-order extras are
        // then not read.
        mOrderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(mOrderId)) {
            fromOrderListFlag = true;
        } else {
            // Missing extras give 0 for the ints and null for moneyTotal.
            type = getIntent().getIntExtra("type", 0);
            timeCount = getIntent().getIntExtra("count", 0);
            moneyTotal = getIntent().getStringExtra("moneyTotal");
            mTimeTotal = getIntent().getIntExtra("timetotal", 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The request starts right away, with the loading overlay covering the page until it
        // answers.
        loadata();
    }

    @Override
    protected void initView() {
        mSaveBtn.setVisibility(View.GONE);
        mTitle.setText("在线支付");
        mBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                BuyTimeOnlinePayActivity.this.finish();
            }
        });
        String typestr = "";
        // For example type 2 gives the subject-two label, while type 0 leaves typestr empty and
        // the formatted name holds only the company part.
        if (type == 2) {
            typestr = "科目二课时";
        } else if (type == 3) {
            typestr = "科目三课时";
        }
        // This name is sent only with the new-order request; the label shown on screen comes from
        // the server reply.
        paramOrderName = getResources().getString(R.string.online_pay_order_name, Storage.getKeyLoginCompanyName(), typestr);
        mBuyAction.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                payV2();
            }
        });
        // Both counts are formatted as strings; the value is later replaced by the server's
        // description when a reply arrives.
        paramOrderDetail = getResources().getString(R.string.online_pay_order_detail, String.valueOf(timeCount), String.valueOf(mTimeTotal));
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the error overlay repeats the same request, so a failed load can be
                // retried.
                loadata();
            }
        });
    }

    private void loadata() {
        // Error type LOADING is set before every request, and NETWORK_ERROR replaces it when a request fails.
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mErrorLayout.setVisibility(View.VISIBLE);
        // fromOrderListFlag picks the existing-order request or the new-order request, each with
        // its own listener.
        if (fromOrderListFlag) {
            UserInfoReqManager.getInstance().payForOrderInTime(this, mOrderId, getOnLinePayForOrderInTime());
        } else {
            UserInfoReqManager.getInstance().commitTimeOrder(this, paramOrderName, paramOrderDetail, moneyTotal, timeCount, type, getOnLinePayListener());
        }
    }

    private UIDataListener<PayForOrderInTimeBean> getOnLinePayForOrderInTime() {
        return new UIDataListener<PayForOrderInTimeBean>() {
            @Override
            public void onDataChanged(PayForOrderInTimeBean payData) {
                // The overlay is hidden before the fields are filled, even if payData turns out to
                // be null.
                mErrorLayout.setVisibility(View.GONE);
                updateViewwithdata(payData);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // On failure the overlay switches to the network-error state, which the layout
                // click listener turns into a retry.
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                mErrorLayout.setVisibility(View.VISIBLE);
                ToastUtils.showMessage(BuyTimeOnlinePayActivity.this, errorMessage);
            }
        };
    }

    private void updateViewwithdata(PayForOrderInTimeBean payData) {
        // With null data the fields stay blank and signData stays empty, so the buy button does
        // nothing.
        if (payData == null) {
            return;
        }
        mOnlinePayOrderName.setText(payData.getOrderName());
        paramOrderDetail = payData.getOrderDetail();
        mOnlinePayDetailContent.setText(paramOrderDetail);
        mOnlinePayMoney.setText(getResources().getString(R.string.pay_money, payData.getPriceTotal()));
        // Storing the sign string is what allows payV2 to start a payment.
        signData = payData.getSignData();
    }

    private UIDataListener<OrderTimeBean> getOnLinePayListener() {
        return new UIDataListener<OrderTimeBean>() {
            @Override
            public void onDataChanged(OrderTimeBean onLine) {
                // A null reply leaves the loading overlay showing and signData unchanged.
                if (onLine != null) {
                    BuyTimeOnlinePayActivity.this.mErrorLayout.setVisibility(View.GONE);
                    signData = onLine.getSign_data();
                    mOnlinePayOrderName.setText(onLine.getSubject());
                    paramOrderDetail = onLine.getDesc();
                    mOnlinePayDetailContent.setText(paramOrderDetail);
                    mOnlinePayMoney.setText(getResources().getString(R.string.pay_money, onLine.getTotalMoney()));
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                mErrorLayout.setVisibility(View.VISIBLE);
                ToastUtils.showMessage(BuyTimeOnlinePayActivity.this, errorMessage);
            }
        };
    }

    /**
     *  支付宝支付业务
     */
    private void payV2() {
        // Each path requires a sign string before paying. isPaying blocks further taps while a
        // payment is in progress.
        if (fromOrderListFlag) {
            if (TextUtils.isEmpty(signData) || isPaying) {
                return;
            }
        } else {
            if (TextUtils.isEmpty(signData) || isPaying) {
                return;
            }
        }
        // Set before the thread starts so that a second tap during payment returns early.
        isPaying = true;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns its result, which is why it runs on
                // this worker thread rather than the main thread.
                PayTask alipay = new PayTask(BuyTimeOnlinePayActivity.this);
                Map<String, String> result = alipay.payV2(signData, true);
                LogUtil.d("msp", result.toString());
                // The result is posted back to mHandler because views and toasts are updated on
                // the handler's thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        // A new thread is started for each payment; isPaying keeps the taps from overlapping.
        payThread.start();
    }
}
