/*
 * Declares how a view shows error or success message text.
 */
package com.norvino.xcbstudent.mvp.base;

public interface IBaseView {

    public void showErrorMsg(final String errorMsg);

    public void showSuccessMsg(final String successMsg);
}
