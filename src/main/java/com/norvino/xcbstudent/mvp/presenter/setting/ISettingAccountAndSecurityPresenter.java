package com.norvino.xcbstudent.mvp.presenter.setting;

import android.content.Context;

/**
 * Binds a WeChat openId to a phone number verified by code.
 */
public interface ISettingAccountAndSecurityPresenter
{
    /**
     * 微信 绑定手机号
     * @param userPhone 手机号
     * @param verifyCode 验证码
     * @param openId wxOpenId
     */
    public void bindingWxWithPhone(Context context, String userPhone, String verifyCode,
            String openId);

}
