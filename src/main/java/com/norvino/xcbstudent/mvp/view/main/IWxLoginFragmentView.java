/*
 * Extends the base view contract with one callback that takes a Context for starting the main
 * activity.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.content.Context;

import com.norvino.xcbstudent.mvp.base.IBaseView;

/**
 * 微信登陆成功之后选择直接登陆和注册的界面
 */
public interface IWxLoginFragmentView extends IBaseView{
    void startMainActivity(Context context);
}
