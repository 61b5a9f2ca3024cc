/*
 * Drives phone registration: verifyCode asks the server to send a verification code, and
 * verifyphoneNumber checks the phone and code and picks the next page from the reply. Both
 * requests report back to the view, and the phone check closes the view's dialog on either
 * outcome.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.view.main.IRegisterActivityView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class RegisterActivityPresenter implements IRegisterActivityPresenter {

    private IRegisterActivityView mDelegateView;

    public RegisterActivityPresenter(IRegisterActivityView delegateView) {
        mDelegateView = delegateView;
    }


    @Override
    public void verifyphoneNumber(final Context context, final String phoneNumber, String code) {
        RegisterAndLoginReqManager.getInstance().registerInConfirmPhone(context, phoneNumber, code,
                new UIDataListener<WxUserBean>() {
                    @Override
                    public void onDataChanged(WxUserBean data) {
                        // The dialog is closed before branching on both paths. A non-null user
                        // bean is passed to the existing-student page, and null opens password
                        // setting with flag 0, where WxRegisterFragmentPresenter passes 1 for the
                        // same step.
                        mDelegateView.dailogCancel();
                        if(data!=null){
                            ControlJumpPage.registerInExistStudent(context, data);
                        }else{
                            ControlJumpPage.registerSettingPwdActivity(context,0,phoneNumber);
                        }
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        mDelegateView.dailogCancel();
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
