package com.norvino.xcbstudent.mvp.presenter.studentidentify;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.main.bean.StudentInfoParamsBean;

/**
 * 
 * @类描述：学生身份识别Presenter接口
 */
public interface IStudentIdentifyPrensenter
{
    /**
     * 
     * @功能描述: 身份识别接口
     *           
     */
    void identifyStudent(Context context, StudentInfoParamsBean bean);
}
