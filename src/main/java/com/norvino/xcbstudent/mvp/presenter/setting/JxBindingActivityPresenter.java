/*
 * Presenter for the driving-school binding screen. It sends the binding request and the
 * verification-code request through request-manager singletons and turns each outcome into calls
 * on the view given to the constructor. Neither method keeps state between calls; the view is the
 * only field.
 */
package com.norvino.xcbstudent.mvp.presenter.setting;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.model.setting.SettingRequestManager;
import com.norvino.xcbstudent.mvp.view.setting.IJxBindingActivityView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class JxBindingActivityPresenter implements IJxBindingActivityPresenter
{
    /**
     * Receives every result; set once in the constructor and never replaced.
     */
    private IJxBindingActivityView mViewDelegate;

    public JxBindingActivityPresenter(IJxBindingActivityView viewDelegate) {
        mViewDelegate = viewDelegate;
    }

    /**
     * 绑定驾校
     * @param accountName 账号
     * @param accountPassword 密码
     * @param xuefuNum 学员编号
     * @param verifyCode 验证码
     */
    @Override
    public void bindingJx(Context context, String accountName, String accountPassword,
            String xuefuNum, String verifyCode)
    {
        // Credentials, student number and code are forwarded unchanged; the returned WxUserBean is
        // not read, only the fact of success.
        SettingRequestManager.getInstance().bindingJx(context, accountName, accountPassword,
                xuefuNum, verifyCode, new UIDataListener<WxUserBean>() {
                    @Override
                    public void onDataChanged(WxUserBean result)
                    {
                        // Success is reported before the progress dialog is dismissed, while on
                        // error the dialog is dismissed first and then the message is shown.
                        mViewDelegate.bindingJxSuccess();
                        mViewDelegate.dailogcancel();
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mViewDelegate.dailogcancel();
                        mViewDelegate.showErrorMsg(errorMessage);
                    }
                });
    }

    /**
     * 获取验证码
     * @param phoneNum 手机号
     */
    @Override
    public void verifyCode(Context context, String phoneNum)
    {
        // The code request goes through the user-info request manager, not the settings one; on
        // success the view shows the message text carried in the server result.
        UserInfoReqManager.getInstance().sendVertifyCode(context, phoneNum,
                new UIDataListener<ResultCodeBean>() {
                    @Override
                    public void onDataChanged(ResultCodeBean result)
                    {
                        mViewDelegate.showSuccessMsg(result.getMsg());
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mViewDelegate.showErrorMsg(errorMessage);
                    }
                });
    }
}
