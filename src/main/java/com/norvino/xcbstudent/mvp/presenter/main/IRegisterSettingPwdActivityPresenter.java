/*
 * Declares setting a password during registration with an invite number, and fetching platform
 * info for wx. A wx variant also takes nickname, unionId, phone and code.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.app.Activity;
import android.content.Context;

public interface IRegisterSettingPwdActivityPresenter {
    public void registerSettingPwd(Context context, String pwd, String inviteNum);

    void getPlatInfoForWx(Activity activity, String extraInfor, String typeLogin);

    public void registerSettingPwdInWx(Context context, String inputTextStr, String type,
                                       String nickName, String unionId, String phone, String vCode);

}
