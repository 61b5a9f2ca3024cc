/*
 * Screen that loads one school's detail through MySchoolInfoPresenterImpl and shows its picture
 * carousel, name and description, plus entries leading to other pages. initView wires the click
 * handlers, and initData creates the presenter and starts the request. The presenter answers
 * through schoolDataSuccess or schoolDataFailure. The loaded bean is kept in schoolInfoBean, which
 * the introduction, call, location and food handlers read, so those handlers do nothing until a
 * load succeeds. The carousel's auto-turning follows onResume and onPause.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.CustomDialog;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolDetailInfoBean;
import com.norvino.xcbstudent.mvp.presenter.memain.IMySchoolInfoPresenter;
import com.norvino.xcbstudent.mvp.presenter.memain.MySchoolInfoPresenterImpl;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

import pub.devrel.easypermissions.EasyPermissions;

public class MySchoolInfoActivity extends BaseActivity implements IMySchoolInfoView {

    @BindView(R.id.img_back)
    ImageView mBackBtn;
    @BindView(R.id.school_pic_list)
    FocusPicListView mFocusListView;
    @BindView(R.id.school_introduction)
    TextView mIntroductionView;
    @BindView(R.id.school_introduction_container)
    RelativeLayout mIntroductionContainer;
    @BindView(R.id.error_layout)
    AHErrorLayout mErrorLayout;
    @BindView(R.id.school_call_container)
    RelativeLayout callContainer;
    @BindView(R.id.school_location_container)
    RelativeLayout locationContainer;
    @BindView(R.id.school_car_container)
    RelativeLayout carContainer;
    @BindView(R.id.school_message_container)
    RelativeLayout messageContainer;
    @BindView(R.id.school_food_container)
    RelativeLayout foodContainer;
    @BindView(R.id.school_tousu_container)
    RelativeLayout tousuContainer;
    @BindView(R.id.school_yuekao_container)
    RelativeLayout yuekaoContainer;
    @BindView(R.id.school_redbag_container)
    RelativeLayout redbagContainer;
    @BindView(R.id.school_chengji_container)
    RelativeLayout chengjicontainer;

    private SchoolDetailGridAdapter mAdapter;

    /**
     * Null until the first successful load; a later success replaces it, but a null result keeps
     * the previous bean.
     */
    private SchoolDetailInfoBean schoolInfoBean;

    /**
     * Created in initData and reused by the retry click on the error layout.
     */
    private IMySchoolInfoPresenter mPresenter;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_my_school);
        // Binding must follow setContentView, because the generated binder looks the views up in
        // the window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout repeats the detail request with the same presenter.
                mPresenter.schoolDetailInfo(MySchoolInfoActivity.this);
            }
        });
        mIntroductionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The introduction page opens only when a bean is loaded and its description is
                // non-empty; otherwise the tap does nothing.
                if (schoolInfoBean == null || TextUtils.isEmpty(schoolInfoBean.getDescription())) {

                } else {
                    ControlJumpPage.schoolintroduction(MySchoolInfoActivity.this, schoolInfoBean.getDescription());
                }

            }
        });
        functionList();
    }


    private void functionList() {
        callContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirmation dialog appears only when a loaded bean has a non-empty phone
                // number.
                if (schoolInfoBean == null || TextUtils.isEmpty(schoolInfoBean.getPhone())) {

                } else {
                    createDialogTel();
                }
            }
        });
        locationContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any successful load there is no bean, so the tap is ignored.
                if (schoolInfoBean == null) {
                    return;
                }
                String schoolName = schoolInfoBean.getCompanyname();
                String schoolLan = schoolInfoBean.getBaidulat();
                String schoolLng = schoolInfoBean.getBaidulng();
                // If either Baidu coordinate is missing, the handler goes to createDialogPlace
                // with the textual location instead of opening the map.
                if (TextUtils.isEmpty(schoolLan) || TextUtils.isEmpty(schoolLng)) {
                    createDialogPlace();
                } else {
                    // Coordinates are passed as the strings they arrived as, latitude first, along
                    // with the school name.
                    ControlJumpPage.schoolMapWithLan(MySchoolInfoActivity.this, schoolLan, schoolLng, schoolName);
                }
            }
        });
        carContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This and the following entries navigate without reading schoolInfoBean, so they
                // respond even when loading failed.
                ControlJumpPage.schoolcar(MySchoolInfoActivity.this);
            }
        });
        messageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.schoolArticle(MySchoolInfoActivity.this);
            }
        });
        foodContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu page opens only for a loaded bean with a non-empty restaurant menu
                // value.
                if (schoolInfoBean == null || TextUtils.isEmpty(schoolInfoBean.getRestaurantmenu())) {

                } else {

                    ControlJumpPage.schoolFoodMenu(MySchoolInfoActivity.this, schoolInfoBean.getRestaurantmenu());
                }
            }
        });
        tousuContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.schoolFeedBack(MySchoolInfoActivity.this);
            }
        });
        yuekaoContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.shcoolYuekao(MySchoolInfoActivity.this);
            }
        });
        redbagContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.schoolredbag(MySchoolInfoActivity.this);
            }
        });
        chengjicontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ControlJumpPage.schoolchengji(MySchoolInfoActivity.this);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new MySchoolInfoPresenterImpl(this);
        // The layout is put into state LOADING before the request starts. Failure switches it to NETWORK_ERROR, and
        // success dismisses it.
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mPresenter.schoolDetailInfo(this);
    }

    @Override
    public void schoolDataSuccess(SchoolDetailInfoBean schoolInfoBean) {
        // The loading or error state is dismissed even for a null bean, which leaves the earlier
        // content in place.
        mErrorLayout.dismiss();
        if (schoolInfoBean != null) {
            this.schoolInfoBean = schoolInfoBean;
            mIntroductionView.setText(schoolInfoBean.getDescription());

            mFocusListView.setSchoolName(this.schoolInfoBean.getCompanyname());
            // setFocusData hides the carousel for an empty image list and ignores a null one.
            mFocusListView.setFocusData(this.schoolInfoBean.getResourcelist());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with stopTurning in onPause, so the carousel rotates only while this screen is in
        // the foreground.
        mFocusListView.startTurning();
    }

    @Override
    public void onPause() {
        super.onPause();
        mFocusListView.stopTurning();
    }

    @Override
    public void schoolDataFailure(String message) {
        // The message itself is not displayed; the layout shows its network-error state, and a tap
        // on it retries.
        mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
    }

    /**
     * 拨打驾校电话
     */
    private void createDialogTel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The call handler has already checked that this number is non-empty.
        builder.setMessage("呼叫：" + schoolInfoBean.getPhone());
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials directly without the dialer's confirmation. It needs the
                // CALL_PHONE permission; without it the dialer opens with the number.
                Intent intent = new Intent(EasyPermissions.hasPermissions(MySchoolInfoActivity.this, Manifest.permission.CALL_PHONE) ? "android.intent.action.CALL" : Intent.ACTION_DIAL, Uri.parse("tel:" + schoolInfoBean.getPhone()));
                startActivity(intent);

            }
        });
        // No action is needed here, since AlertDialog dismisses itself after either button is
        // pressed.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // 创建出对话框
        AlertDialog alert = builder.create();
        // 显示出该对话框
        alert.show();
    }

    /**
     * 驾校地理位置
     */
    private void createDialogPlace() {
        final CustomDialog dialog=new CustomDialog(this);
        // Location and address are joined with one space; a null part appears as the text "null"
        // under Java string concatenation.
        dialog.setMessage(schoolInfoBean.getLocation()+" "+schoolInfoBean.getAddress());
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

}
