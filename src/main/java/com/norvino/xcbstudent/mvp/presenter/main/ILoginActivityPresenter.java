/*
 * Declares account login by phone and password, a wx login entry, and login by an identifier
 * string.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.app.Activity;

public interface ILoginActivityPresenter {


    public void loginCommit(Activity activity, String phone, String pwd);

    public void wxloginCommit(Activity activity);

    public void thirdLogin(Activity activity, String inputTextStr);

}
