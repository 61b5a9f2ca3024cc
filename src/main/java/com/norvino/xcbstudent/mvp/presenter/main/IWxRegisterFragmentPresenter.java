/*
 * Declares two steps: checking a phone number, then checking a verification code.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.content.Context;

public interface IWxRegisterFragmentPresenter {
    public void verifyphoneNumber(Context context, String phoneNum, String extract);

    public void verifyCode(Context context, String verifyNum);
}
