/*
 * Sends the student's identity details through the register-and-login request manager and reports
 * back to the view. On success it closes the screen and on failure it shows the error message; in
 * both cases it first cancels the progress dialog.
 */
package com.norvino.xcbstudent.mvp.presenter.studentidentify;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.StudentInfoParamsBean;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.view.studentidentify.IStudentIdentifyInfoActivityView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

/**
 * 
 * @类描述：学生身份识别Presenter
 */
public class StudentIdentifyPresenter implements IStudentIdentifyPrensenter
{
    /**
     * 视图层引用
     */
    IStudentIdentifyInfoActivityView mDelegateView;
    
    public StudentIdentifyPresenter(IStudentIdentifyInfoActivityView mViewDelegate)
    {
        mDelegateView = mViewDelegate;
    }

    @Override
    public void identifyStudent(Context context, StudentInfoParamsBean bean)
    {
        // The reply arrives asynchronously, and the returned user object is not used: success
        // alone triggers closing the screen.
        RegisterAndLoginReqManager.getInstance().identifyStudent(context, bean, new UIDataListener<WxUserBean>()
        {
            @Override
            public void onErrorHappened(int errCode, String errMsg)
            {
                // The error code is ignored; only the message is shown.
                mDelegateView.dailogcancel();
                mDelegateView.showErrorMsg(errMsg);
            }

            @Override
            public void onDataChanged(WxUserBean data)
            {
                mDelegateView.dailogcancel();
                mDelegateView.finishActivity();
            }
        });
    }

}
