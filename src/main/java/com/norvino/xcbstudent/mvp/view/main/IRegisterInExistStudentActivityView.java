package com.norvino.xcbstudent.mvp.view.main;

import com.norvino.xcbstudent.mvp.base.IBaseView;

/**
 * 注册界面查找到存在的学员信息
 */
public interface IRegisterInExistStudentActivityView extends IBaseView{
}
