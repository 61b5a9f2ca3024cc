/*
 * Callbacks the login screen offers its presenter: navigation after login or back, progress
 * display, and the start, completion, error and cancel stages of WeChat authorization.
 */
package com.norvino.xcbstudent.mvp.view.main;

import com.norvino.xcbstudent.mvp.base.IBaseView;

public interface ILoginActivityView extends IBaseView {
    public void finishActivity();
    public void redirectBack();
    public void redirectPage();
    public void register();
    public void showProgressDailog();
    public void thirdLoginSuccess();
    public void hideProgressDailog();

    /**
     * 微信回调
     */
    public void onstartForWx();
    public void onCompleteForWx();
    public void onErrorForWx(Throwable e);
    public void onCancelForWx();

}
