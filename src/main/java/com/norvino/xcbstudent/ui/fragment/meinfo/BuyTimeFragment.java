/*
 * Lets the user choose how many units of class time to buy for one grade, and shows the running
 * cost. onCreate reads the grade index and a BuyTimeAllDataBean from the arguments. initData then
 * fills the labels from the grade-2 fields (index 0) or the grade-3 fields (index 1). Each plus or
 * minus click on NumberAddSubView calls moneyTotal, which multiplies that grade's price by the
 * count and stores both the count and the formatted total. The buy button passes those stored
 * values and the unit minutes to the confirm page.
 */
package com.norvino.xcbstudent.ui.fragment.meinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.NumberAddSubView;
import com.norvino.xcbstudent.ui.bean.userinfo.BuyTimeAllDataBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.StringUtil;

public class BuyTimeFragment extends Fragment {
    private RelativeLayout mHeaderLayout;
    private TextView mSchoolNm;
    private TextView mBuytimeUnit;
    private TextView mStudyTimePrice;
    private NumberAddSubView mNumberAddSubview;
    private TextView mMoneyTotal;
    private TextView mBuyAction;
    private TextView mClassTimeName;

    /**
     * 0 selects the grade-2 price and minutes, 1 selects grade 3; any other value leaves the
     * labels and total unset.
     */
    private int mIndex;
    private BuyTimeAllDataBean mData;
    /**
     * Price string of the chosen grade, as shown in the price label.
     */
    private String mGradePrice;

    private int timeCount;                  //购买时长
    private String moneyTotal;              //计算更新价格
    private String mTimeUnit;               //单位时长


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mData stays null and initData fills no labels.
        if (getArguments() != null) {
            mIndex = getArguments().getInt("index");
            mData = (BuyTimeAllDataBean) getArguments().getSerializable("data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.buytime_grade_fragment, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mHeaderLayout = (RelativeLayout) view.findViewById(R.id.buytime_header_layout);
        mSchoolNm = (TextView) view.findViewById(R.id.school_nm);
        mBuytimeUnit = (TextView) view.findViewById(R.id.buytime_unit);
        mStudyTimePrice = (TextView) view.findViewById(R.id.study_time_price);
        mNumberAddSubview = (NumberAddSubView) view.findViewById(R.id.number_addsub);
        // Both buttons pass the new count, so the total is recomputed the same way for either
        // direction.
        mNumberAddSubview.setOnButtonClickListenter(new NumberAddSubView.OnButtonClickListenter() {
            @Override
            public void onButtonAddClick(View view, int value) {
                moneyTotal(value);
            }

            @Override
            public void onButtonSubClick(View view, int value) {
                moneyTotal(value);
            }
        });
        mMoneyTotal = (TextView) view.findViewById(R.id.money_total);
        mBuyAction = (TextView) view.findViewById(R.id.buy_action);
        mBuyAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the displayed total, but the confirm page receives the stored
                // string moneyTotal, which was set from the same value.
                String moneytotal = mMoneyTotal.getText().toString();
                if(!TextUtils.isEmpty(moneytotal)){
                    double total = Double.valueOf(moneytotal);
                    // Navigation happens only for a positive count and a positive total, so a zero
                    // count or a zero price blocks it.
                    if(timeCount > 0 && total>0){
                        ControlJumpPage.buyTimeConfirmActivity(getActivity(),mIndex,timeCount,moneyTotal,mTimeUnit);
                    }
                }
            }
        });
        mClassTimeName = (TextView) view.findViewById(R.id.class_time_name);
    }

    private void moneyTotal(int value) {
        // The count is stored before the view check, so the buy button sees the latest count even
        // if the total label is missing.
        this.timeCount = value;
        if (mMoneyTotal != null) {
            String total = null;
            if (mIndex == 0) {
                // For example, a grade-2 price of "30" with value 3 gives 30.0 × 3 = 90.0, whose
                // string "90.0" is then formatted by StringUtil.
                total = String.valueOf(Double.parseDouble(mData.getGrade2price()) * value);
            } else if (mIndex == 1) {
                total = String.valueOf(Double.parseDouble(mData.getGrade3price()) * value);
            }
            moneyTotal = StringUtil.formatDoubleToStr(total);
            mMoneyTotal.setText(moneyTotal);
        }
    }

    private void initData() {
        if (mData != null) {
            mSchoolNm.setText(mData.getCompanyName());
            if (mIndex == 0) {
                mClassTimeName.setText(getResources().getString(R.string.grade2_class_time_name));
                mGradePrice = mData.getGrade2price();
                mStudyTimePrice.setText(mGradePrice);
                mTimeUnit = mData.getGrade2Minutes();
                // mTimeUnit keeps the raw minutes for the confirm page, while the label shows them
                // through the buytime_count format string.
                mBuytimeUnit.setText(getResources().getString(R.string.buytime_count, mData.getGrade2Minutes()));
            } else if (mIndex == 1) {
                mClassTimeName.setText(getResources().getString(R.string.grade3_class_time_name));
                mGradePrice = mData.getGrade3price();
                mStudyTimePrice.setText(mGradePrice);
                mTimeUnit = mData.getGrade3Minutes();
                mBuytimeUnit.setText(getResources().getString(R.string.buytime_count, mData.getGrade3Minutes()));
            }
        }
    }

}
