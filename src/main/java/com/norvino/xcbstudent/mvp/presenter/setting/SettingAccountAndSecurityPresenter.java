/*
 * Binds a WeChat account, identified by its openId, to a phone number checked with a verification
 * code, and reports the outcome to the account-and-security view.
 */
package com.norvino.xcbstudent.mvp.presenter.setting;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.setting.SettingRequestManager;
import com.norvino.xcbstudent.mvp.view.setting.ISettingAccountSecurityView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class SettingAccountAndSecurityPresenter implements ISettingAccountAndSecurityPresenter
{
    private ISettingAccountSecurityView mViewDelegate;

    public SettingAccountAndSecurityPresenter(ISettingAccountSecurityView viewDelegate) {
        mViewDelegate = viewDelegate;
    }

    /**
     * 微信 绑定手机号
     * @param userPhone 手机号
     * @param verifyCode 验证码
     * @param openId wxOpenId
     */
    @Override
    public void bindingWxWithPhone(Context context, String userPhone, String verifyCode,
            String openId)
    {
        // Phone, code and openId go unchanged to the settings request manager. Success shows the
        // server's own message and failure shows the error text; no other state changes.
        SettingRequestManager.getInstance().bindWxWithPhone(context, userPhone, verifyCode, openId,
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
