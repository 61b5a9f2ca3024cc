/*
 * Declares one call that binds a third-party login using mobile and password.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.content.Context;

public interface IWxLoginFragmentPresenter {
  void thirdBindingByUser(Context context, String useMobile, String userPwd);
}
