/*
 * Shows the existing student record matched during a phone or WeChat registration and lets the
 * user either sign in as that student or keep registering. initContentLayout reads the WxUserBean
 * and the registration path from the intent, initView binds the views and button listeners, and
 * initData creates the presenter and fills the card. Both buttons branch on registerType: login
 * opens MainActivity or asks the presenter to bind WeChat, while continue-registering sends the
 * phone number to the password screen with a 0 or 1 flag.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.presenter.main.IRegisterInExistActivityPresenter;
import com.norvino.xcbstudent.mvp.presenter.main.RegisterInExistActivityPresenter;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.util.ToastUtils;
import com.squareup.picasso.Picasso;

public class RegisterInExistStudentActivity extends BaseActivity implements IRegisterInExistStudentActivityView {

    /**
     * Read from FROM_TYPE and left at PHONE_REGISTER when that extra is absent; any value other
     * than the two constants below makes both buttons do nothing.
     */
    private int registerType = 0;
    public static final int PHONE_REGISTER = 0;
    public static final int WX_REGISTER = 1;
    public static final String USER_INFO_PARAM = "userBean";
    public static final String FROM_TYPE = "fromType";

    private ImageView mBackButton;
    private TextView mTitleView;
    private CardView mStudentInfoCardView;
    private ImageView mImagebg;
    private ImageView mImageHeader;
    private TextView mStudentName;
    private ImageView mStudentSex;
    private TextView mStudentSchoolName;
    private TextView mStudentLisenceType;
    private TextView mStudentClassName;
    private TextView mStudentIdCard;
    private Button mLoginButton;
    private Button mContinueRegisterButton;
    private IRegisterInExistActivityPresenter mPresenter;
    /**
     * Set in initContentLayout and read directly by initData, setHeaderImageAndSex and
     * registerAction, so the launching intent must carry it under USER_INFO_PARAM.
     */
    private WxUserBean mUserBean;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_confirm_login_register);
        mUserBean = (WxUserBean) getIntent().getSerializableExtra(USER_INFO_PARAM);
        registerType = getIntent().getIntExtra(FROM_TYPE, PHONE_REGISTER);
    }

    @Override
    protected void initView() {
        super.initView();
        mTitleView = (TextView) findViewById(R.id.common_layout_title);
        mTitleView.setText("确认信息");
        mBackButton = (ImageView) findViewById(R.id.common_layout_img_back);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mImagebg = (ImageView) findViewById(R.id.card_backgroud_image);
        mImageHeader = (ImageView) findViewById(R.id.image_header);
        mStudentName = (TextView) findViewById(R.id.register_name);
        mStudentSex = (ImageView) findViewById(R.id.student_sex);
        mStudentSchoolName = (TextView) findViewById(R.id.regitster_school_name);
        mStudentLisenceType = (TextView) findViewById(R.id.register_lisence_type);
        mStudentClassName = (TextView) findViewById(R.id.register_class_name);
        mStudentIdCard = (TextView) findViewById(R.id.register_idcard);

        mLoginButton = (Button) findViewById(R.id.confirm_student_login_btn);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginAction();
            }
        });

        mContinueRegisterButton = (Button) findViewById(R.id.continue_register_btn);
        mContinueRegisterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerAction();
            }
        });

    }

    /**
     * Phone path: the account already exists, so MainActivity opens with FLAG_ACTIVITY_CLEAR_TOP,
     * which drops any activities above an existing MainActivity in the task. WeChat path: the
     * presenter binds the stored WeChat union id using the stored user token, and this method
     * starts no activity itself.
     */
    private void loginAction() {
        switch (registerType) {
            case PHONE_REGISTER:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case WX_REGISTER:
                mPresenter.wxBingInExistStudent(this, Storage.getWxUnionId(), Storage.getUserToken());
                break;
            default:
                break;
        }
    }

    /**
     * The second argument follows registerType, 0 for phone and 1 for WeChat, the same values
     * RegisterSettingPwdActivity switches on in fromPage.
     */
    private void registerAction() {
        switch (registerType) {
            case PHONE_REGISTER:
                ControlJumpPage.registerSettingPwdActivity(this, 0, mUserBean.getPhone());
                break;
            case WX_REGISTER:
                ControlJumpPage.registerSettingPwdActivity(this, 1, mUserBean.getPhone());
                break;
            default:
                break;
        }
    }

    /**
     * Depends on initView having bound the views and on initContentLayout having loaded mUserBean;
     * mPresenter, which loginAction uses, is first created here.
     */
    @Override
    protected void initData() {
        super.initData();
        mPresenter = new RegisterInExistActivityPresenter(this);
        mStudentName.setText(mUserBean.getName());
        mStudentSchoolName.setText(mUserBean.getCompanyName());
        mStudentLisenceType.setText(mUserBean.getLisenceType());
        mStudentClassName.setText(mUserBean.getClassName());

        // Mask the last four digits of the ID card number
        String idCard = mUserBean.getIdCard();
        // Values longer than 14 characters keep all but the last four, so an 18-character ID shows
        // its first 14 characters followed by four asterisks. Null, empty or shorter values show
        // nothing.
        if (!TextUtils.isEmpty(idCard) && idCard.length() > 14) {
            int len = idCard.length();
            mStudentIdCard.setText(idCard.substring(0,len-4) + "****");
        }else {
            mStudentIdCard.setText("");
        }

        setHeaderImageAndSex();

    }

    /**
     * sexFlag 1 selects the male icon and portrait, and any other value, 0 included, selects the
     * female set. With a non-empty URL, Picasso loads the image resized to a square of the
     * item_image_size_45 size and shows the default portrait while loading and on failure. Without
     * a URL, the default goes to the view's background instead of its image.
     */
    private void setHeaderImageAndSex() {
        int width = getResources().getDimensionPixelOffset(R.dimen.item_image_size_45);
        int height = getResources().getDimensionPixelOffset(R.dimen.item_image_size_45);
        String headerImageUrl = mUserBean.getHeaderImageUrl();
        if (mUserBean.getSexFlag() == 1) {
            mStudentSex.setBackgroundResource(R.drawable.sex_man);
            if (!TextUtils.isEmpty(headerImageUrl)) {
                Picasso.with(this).load(mUserBean.getHeaderImageUrl())
                        .placeholder(R.mipmap.default_idcard_man)
                        .error(R.mipmap.default_idcard_man).resize(width, height).into(mImageHeader);
            }else {
                mImageHeader.setBackgroundResource(R.mipmap.default_idcard_man);
            }

        } else {
            mStudentSex.setBackgroundResource(R.drawable.sex_women);
            if (!TextUtils.isEmpty(headerImageUrl)) {
                Picasso.with(this).load(mUserBean.getHeaderImageUrl())
                        .placeholder(R.mipmap.default_idcard_woman)
                        .error(R.mipmap.default_idcard_woman).resize(width, height).into(mImageHeader);
            }else {
                mImageHeader.setBackgroundResource(R.mipmap.default_idcard_woman);
            }

        }
    }

    /**
     * Presenter callbacks. Both show a toast, and the success variant passes true to ToastUtils.
     */
    @Override
    public void showErrorMsg(String msg) {
        ToastUtils.showMessage(this, msg);
    }

    @Override
    public void showSuccessMsg(String msg) {
        ToastUtils.showMessage(this, msg, true);
    }
}
