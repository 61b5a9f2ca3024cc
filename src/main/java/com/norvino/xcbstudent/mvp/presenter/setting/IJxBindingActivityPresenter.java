package com.norvino.xcbstudent.mvp.presenter.setting;

import android.content.Context;

/**
 * Contract for binding a driving school and requesting its verification code. Outcomes go to the
 * view, not the caller.
 */
public interface IJxBindingActivityPresenter
{
    /**
     * 绑定驾校
     * @param accountName 账号
     * @param accountPassword 密码
     * @param xuefuNum 学员编号
     * @param verifyCode 验证码
     */
    public void bindingJx(Context context, String accountName, String accountPassword,
            String xuefuNum, String verifyCode);

    /**
     * 获取验证码
     * @param phoneNum 手机号
     */
    public void verifyCode(Context context, String phoneNum);

}
