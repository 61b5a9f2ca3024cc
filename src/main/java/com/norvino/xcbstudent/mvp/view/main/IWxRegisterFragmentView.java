/*
 * Extends the base view contract with one extra callback, dialogCancel.
 */
package com.norvino.xcbstudent.mvp.view.main;

import com.norvino.xcbstudent.mvp.base.IBaseView;

/**
 * 微信登陆成功之后选择直接登陆和注册的界面
 */
public interface IWxRegisterFragmentView extends IBaseView{
    void dialogCancel();
}
