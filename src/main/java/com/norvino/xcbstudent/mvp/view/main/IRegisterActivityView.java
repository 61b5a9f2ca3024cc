/*
 * Base view contract plus dailogCancel, which the registration screen uses to close its progress
 * dialog.
 */
package com.norvino.xcbstudent.mvp.view.main;

import com.norvino.xcbstudent.mvp.base.IBaseView;

public interface IRegisterActivityView extends IBaseView {

    void dailogCancel();
}
