/*
 * Extends the base view contract with one extra callback, progressCancel.
 */
package com.norvino.xcbstudent.mvp.view.main;

import com.norvino.xcbstudent.mvp.base.IBaseView;

/**
 * 注册界面查找到存在的学员信息，完善密码页面
 */
public interface IRegisterSettingPwdActivityView extends IBaseView{
    void progressCancel();
}
