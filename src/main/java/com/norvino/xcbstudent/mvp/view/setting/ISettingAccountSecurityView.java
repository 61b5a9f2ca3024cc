/*
 * Marker view for the account-and-security screen, adding nothing to IBaseView.
 */
package com.norvino.xcbstudent.mvp.view.setting;

import com.norvino.xcbstudent.mvp.base.IBaseView;

public interface ISettingAccountSecurityView extends IBaseView{
}
