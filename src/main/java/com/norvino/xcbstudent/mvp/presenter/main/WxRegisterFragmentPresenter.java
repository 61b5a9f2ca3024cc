/*
 * Runs the same phone verification flow as RegisterActivityPresenter for the WeChat registration
 * fragment: verifyCode requests a code, and verifyphoneNumber checks phone and code and then
 * routes by the reply. It differs only in its view interface, whose dialog is closed through
 * dialogCancel, and in passing flag 1 to the password page.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.view.main.IWxRegisterFragmentView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class WxRegisterFragmentPresenter implements IWxRegisterFragmentPresenter {

    private IWxRegisterFragmentView mDelegateView;

    public WxRegisterFragmentPresenter(IWxRegisterFragmentView delegateView) {
        mDelegateView = delegateView;
    }


    @Override
    public void verifyphoneNumber(final Context context, final String phoneNum, final String code) {
        RegisterAndLoginReqManager.getInstance().registerInConfirmPhone(context,
                phoneNum, code, new UIDataListener<WxUserBean>() {
            @Override
            public void onDataChanged(WxUserBean data) {
                // The dialog is closed on both outcomes. A non-null bean goes to the
                // existing-student page, and null goes to password setting with flag 1, where
                // RegisterActivityPresenter passes 0.
                mDelegateView.dialogCancel();
                if(null!=data){
                    ControlJumpPage.registerInExistStudent(context, data);
                }else {
                    //手机号注册，设置密码
                    ControlJumpPage.registerSettingPwdActivity(context,
                            1,phoneNum);

                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mDelegateView.dialogCancel();
                mDelegateView.showErrorMsg(errorMessage);
            }
        });
    }

    @Override
    public void verifyCode(Context context, String phoneNumber) {
        UserInfoReqManager.getInstance().sendVertifyCode(context, phoneNumber,
                new UIDataListener<ResultCodeBean>() {

                    @Override
                    public void onDataChanged(ResultCodeBean data) {
                        // The text shown on success is the message from the server reply.
                        mDelegateView.showSuccessMsg(data.getMsg());
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        mDelegateView.showErrorMsg(errorMessage);
                    }
                });
    }

}
