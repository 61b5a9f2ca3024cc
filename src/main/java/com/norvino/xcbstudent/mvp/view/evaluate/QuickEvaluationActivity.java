/*
 * Shows a booking passed in through the PARAMS intent extra, collects three star ratings and up to
 * 150 characters of text, and submits them through an IQuickEvalutePresenter. The bean read in
 * initContentLayout fills the header in initData and supplies the lesson id on submit. Submitting
 * disables the button. The presenter answers through commentSuccess, which closes the screen, or
 * commentFailure, which re-enables the button so the user can try again.
 */
package com.norvino.xcbstudent.mvp.view.evaluate;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.RemoteSelectableRoundedImageView;
import com.norvino.xcbstudent.mvp.model.evaluate.bean.QuickEvaluteParamBean;
import com.norvino.xcbstudent.mvp.presenter.evaluate.IQuickEvalutePresenter;
import com.norvino.xcbstudent.mvp.presenter.evaluate.QuickEvalutePresenterImpl;
import com.norvino.xcbstudent.util.DateUtil;
import com.norvino.xcbstudent.util.ToastUtils;

public class QuickEvaluationActivity extends BaseActivity
        implements IQuickEvaluationDailogView {

    /**
     * Intent extra key; its value is cast to QuickEvaluteParamBean. If the extra is absent,
     * paramBean is null, and both the header fill in initData and the submit in quickComment are
     * skipped.
     */
    public static final String PARAMS = "param";

    private IQuickEvalutePresenter mPresenter;

    // 发送
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;

    // 关闭
    @BindView(R.id.close_for_page)
    ImageView mCloseBtn;

    /** 老师姓名 */
    @BindView(R.id.txt_tea_name)
    TextView mTeacherName;

    /** 老师图像 */
    @BindView(R.id.img_tea_header)
    RemoteSelectableRoundedImageView mTeacherImage;

    // 日期
    @BindView(R.id.txt_date)
    TextView mBookDate;

    // 星期
    @BindView(R.id.txt_week)
    TextView mTxtWeek;

    /** 预约时段 */
    @BindView(R.id.txt_order_time)
    TextView mOrderTime;

    /** 星级评分1 */
    @BindView(R.id.ratingbar1)
    RatingBar mRatingBar1;

    /** 星级评分2 */
    @BindView(R.id.ratingbar2)
    RatingBar mRatingBar2;

    /** 星级评分3 */
    @BindView(R.id.ratingbar3)
    RatingBar mRatingBar3;

    // 评论内容
    @BindView(R.id.edit_eva)
    EditText mEditEva;

    // 计数
    @BindView(R.id.txt_eva_count)
    TextView mEvaCount;

    /** 请求参数 */
    private QuickEvaluteParamBean paramBean;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_evaluation_dialog);
        // Binding has to come after setContentView, because the binding looks up each view in the
        // window's decor view and throws if a view is missing.
        ButterKnife.bind(this);
        paramBean = (QuickEvaluteParamBean) getIntent().getSerializableExtra(PARAMS);
        // 数据准备
        mPresenter = new QuickEvalutePresenterImpl(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击关闭
                finish();
            }
        });
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送评论
                quickComment(paramBean);
            }
        });

        mEditEva.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // The counter only updates up to 150 characters. Longer text, such as a paste that
                // reaches 160 characters, is cut back to 150. That deletion fires this watcher
                // again, so the counter then reads 150/150.
                if (length <= 150) {
                    mEvaCount.setText("" + length + "/150");
                } else {
                    s.delete(150, s.length());
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        if (paramBean != null) {
            // Colons in the order date become dashes, and the same string is both shown and handed
            // to DateUtil to get the weekday label.
            String date = paramBean.getOrderDate().replace(":", "-");
            String weekWithStrDate = DateUtil.getWeekWithStrDate(date);
            mBookDate.setText(date);
            mTxtWeek.setText("" + weekWithStrDate);
            mOrderTime.setText(paramBean.getFmTime() + "-" + paramBean.getToTime());
            mTeacherName.setText(paramBean.getTeacherName());
            mTeacherImage.setImageUrl(paramBean.getHeaderurl());
        }
    }

    /**
     * 快速点评
     */
    private void quickComment(QuickEvaluteParamBean bean) {
        // check
        if (bean == null)
            return;

        // Ratings are truncated to whole stars, so 2.5 becomes 2 and a half star of 0.5 becomes 0,
        // which the check below treats as unrated.
        int star1 = (int) mRatingBar1.getRating();
        int star2 = (int) mRatingBar2.getRating();
        int star3 = (int) mRatingBar3.getRating();

        if ((star1 != 0 && star2 != 0 && star3 != 0)) {

            String text = mEditEva.getText().toString();

            //发送请求快速点评
            mBtnSubmit.setEnabled(false);
            // The button is disabled first so further taps do nothing while this request is
            // pending. The star values and the lesson id are sent as strings.
            mPresenter.evluateTeacher(this, text, String.valueOf(star1), String.valueOf(star2), String.valueOf(star3),
                    String.valueOf(bean.getLessionId()));


        } else {
            ToastUtils.showMessage(this, "请给出星级评价");

        }
    }

    @Override
    public void commentSuccess(String message) {
        ToastUtils.showMessage(this, message, true);
        finish();
    }

    @Override
    public void commentFailure(String message) {
        ToastUtils.showMessage(this, message);
        // Re-enabling undoes the disable in quickComment so the user can submit again.
        mBtnSubmit.setEnabled(true);
    }
}
