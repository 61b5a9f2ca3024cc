/*
 * Shows an order summary for buying lesson time and starts payment from it, in one of two modes
 * chosen from the launching intent. With an "orderId" extra it reopens an existing order:
 * rePayTime is requested and rePay fills every field, including type, timeCount and moneyTotal.
 * Without that extra, subject, count and price come from the intent and loadbaseinfo shows them at
 * once. buytimeConfirm then only adds the class name, study status and remaining minutes. In both
 * modes the error layout shows loading, hides on success or offers a retry on failure, and the buy
 * button passes the current fields to the online payment screen.
 */
package com.norvino.xcbstudent.ui.activity.meinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.ui.bean.userinfo.BuyTimeConfirmBean;
import com.norvino.xcbstudent.ui.bean.userinfo.RePayTimeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.StringUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

/**
 * 订单确认界面
 *
 */
public class BuyTimeConfirmActivity extends BaseActivity {

    @BindView(R.id.img_back_btn)
    ImageView mBack;
    @BindView(R.id.txt_common_title)
    TextView mTitle;
    @BindView(R.id.txt_common_save_btn)
    TextView mSaveBtn;
    @BindView(R.id.confrim_buy_action)
    TextView mBuybtn;
    @BindView(R.id.error_status)
    AHErrorLayout mErrorLayout;

    @BindView(R.id.confirm_study_grade_type)
    TextView mGradeType;
    @BindView(R.id.confirm_study_grade_type_content)
    TextView mGradeTypeContent;
    @BindView(R.id.confirm_school_name)
    TextView mSchoolName;
    @BindView(R.id.confirm_student_name)
    TextView mTxtStudentName;

    @BindView(R.id.confirm_study_time)
    TextView mStudyTime;
    @BindView(R.id.confirm_grade_name)
    TextView mGradeName;
    @BindView(R.id.confirm_status_content)
    TextView mStatusContent;

    @BindView(R.id.confirm_money_total)
    TextView mMoneyTotal;
    @BindView(R.id.confirm_order_price_label)
    TextView mOrderPrice;
    @BindView(R.id.confirm_order_total)
    TextView mOrderTotal;

    /**
     * Number of units bought, taken from the "count" extra or, when reopening an order, from
     * rePay.
     */
    private int timeCount;
    private String moneyTotal;
    /**
     * Subject as 2 or 3. In order-list mode it stays 0 until rePay sets it.
     */
    private int type;

    private String mOrderId;

    /**
     * True when a non-empty "orderId" extra was given; it picks the request and the filling path
     * in loadbaseinfo and loadData.
     */
    private boolean fromOrderListFlag = false;

    /**
     * Also the offset added to the "type" extra, so an extra of 0 becomes 2 and 1 becomes 3.
     */
    private static final int GRADE_TWO = 2;

    private static final int GRADE_THREE = 3;


    private String mTimeUnit;
    /**
     * Total time handed to payment. In new-order mode it is the unit times the count, e.g. a
     * timeunit of "45" with count 3 gives 135. When reopening an order it is the "timetotal"
     * extra.
     */
    private int mTimeTotal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.buy_time_confirm_layout);
        // ButterKnife.bind has to follow setContentView so the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);

        mOrderId = getIntent().getStringExtra("orderId");
        if(!TextUtils.isEmpty(mOrderId)) {
            fromOrderListFlag = true;
            String total = getIntent().getStringExtra("timetotal");
            // Only text that StringUtil.isNumeric accepts is parsed; otherwise mTimeTotal stays 0.
            if(StringUtil.isNumeric(total))
                mTimeTotal = Integer.valueOf(total);
        } else {
            type = getIntent().getIntExtra("type", 0);
            type = type + GRADE_TWO;
            timeCount = getIntent().getIntExtra("count", 0);
            moneyTotal = getIntent().getStringExtra("moneyTotal");

            mTimeUnit = getIntent().getStringExtra("timeunit");
            if(StringUtil.isNumeric(mTimeUnit))
                mTimeTotal = Integer.valueOf(mTimeUnit) * timeCount;
        }
    }

    @Override
    protected void initView() {
        initTitleLayout();
        loadbaseinfo();
        // loadbaseinfo fills the intent-based fields and sets the click listeners; loadData then
        // starts the request that completes the screen.
        loadData();
    }

    private void initTitleLayout() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTitle.setText("确认订单");
        mSaveBtn.setVisibility(View.GONE);
    }

    private void loadbaseinfo() {
        // In order-list mode nothing is filled here; rePay fills the same views once the order
        // arrives.
        if(!fromOrderListFlag) {
            mSchoolName.setText(Storage.getKeyLoginCompanyName());
            mTxtStudentName.setText(Storage.getLoginRealname());
            // A type other than 2 or 3 leaves this label as the layout defines it.
            if(type == GRADE_TWO)
                mGradeType.setText("科目二课时");
            else if(type == GRADE_THREE)
                mGradeType.setText("科目三课时");
            mGradeTypeContent.setText(getResources().getString(R.string.buy_time_unit_and_money,String.valueOf(timeCount),moneyTotal));

            mOrderPrice.setText(getResources().getString(R.string.order_money,moneyTotal));
            mOrderTotal.setText(getResources().getString(R.string.waiting_pay_money_order,moneyTotal));
            mMoneyTotal.setText(getResources().getString(R.string.waiting_pay_money_order,moneyTotal));
        }
        mBuybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the fields at click time. In order-list mode, before rePay has run, type
                // and count are still 0 and moneyTotal is null.
                ControlJumpPage.buyTimeOnlinePayActivity(BuyTimeConfirmActivity.this,type, timeCount, moneyTotal,mTimeTotal);
            }
        });

        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry repeats the same mode's request, since fromOrderListFlag never changes
                // after initContentLayout.
                loadData();
            }
        });
    }

    /**
     * Shows the loading state first; each listener then hides the layout on success or switches it
     * to NETWORK_ERROR on failure.
     */
    private void loadData() {
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mErrorLayout.setVisibility(View.VISIBLE);
        if(fromOrderListFlag) {
            UserInfoReqManager.getInstance().rePayTime(this, mOrderId, getRepayListener());
        } else {
            UserInfoReqManager.getInstance().buytimeConfirm(this, String.valueOf(type), getConfirmListener());
        }
    }
    private UIDataListener<RePayTimeBean> getRepayListener() {
        return new UIDataListener<RePayTimeBean>() {
            @Override
            public void onDataChanged(RePayTimeBean data) {
                mErrorLayout.setVisibility(View.GONE);
                rePay(data);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                ToastUtils.showMessage(BuyTimeConfirmActivity.this, errorMessage);
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Null data leaves every view unchanged, although the listener has already hidden the loading
     * layout.
     */
    private void rePay(RePayTimeBean data) {
        if(null != data) {
            mSchoolName.setText(data.getCompanyName());
            mTxtStudentName.setText(Storage.getLoginRealname());
            // kemu is parsed as a decimal integer; text that is not one makes Integer.valueOf
            // throw NumberFormatException.
            type = Integer.valueOf(data.getKemu());
            if(type == GRADE_TWO)
                mGradeType.setText("科目二课时");
            else if(type == GRADE_THREE)
                mGradeType.setText("科目三课时");

            // These overwrite the values the buy button passes on, so payment uses the order's own
            // count and price. mTimeTotal still comes from the intent.
            moneyTotal = data.getPriceTotal();
            timeCount = data.getCount();
            mGradeTypeContent.setText(getResources().getString(R.string.buy_time_unit_and_money,String.valueOf(timeCount),moneyTotal));
            mStudyTime.setText(getResources().getString(R.string.buytime_count,data.getRemainMinutes()));
            mGradeName.setText(data.getClassName());
            mStatusContent.setText(data.getStudyStatus());

            // The order total and the amount due get the same formatted price text.
            mOrderPrice.setText(getResources().getString(R.string.order_money,moneyTotal));
            mOrderTotal.setText(getResources().getString(R.string.waiting_pay_money_order, moneyTotal));
            mMoneyTotal.setText(getResources().getString(R.string.waiting_pay_money_order, moneyTotal));
        }
    }

    private UIDataListener<BuyTimeConfirmBean> getConfirmListener() {
        return new UIDataListener<BuyTimeConfirmBean>() {
            @Override
            public void onDataChanged(BuyTimeConfirmBean data) {
                // Only the server-side details are filled here; subject, count and price in this
                // mode were set from the intent by loadbaseinfo.
                mErrorLayout.setVisibility(View.GONE);
                if(null != data) {
                    mGradeName.setText(data.getClassName());
                    mStatusContent.setText(data.getStudyStatus());
                    mStudyTime.setText(getResources().getString(R.string.buytime_count, data.getRemainMinutes()));
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                ToastUtils.showMessage(BuyTimeConfirmActivity.this, errorMessage);

            }
        };
    }

}
