/*
 * Asks the request manager for the classes of one driving school by its code, then hands either
 * the class list or the error message to the view. In both outcomes it closes the view's progress
 * dialog first.
 */
package com.norvino.xcbstudent.mvp.presenter.studentidentify;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.studentidentify.StudentIdentifyReqManager;
import com.norvino.xcbstudent.ui.bean.JxClassBean;
import com.norvino.xcbstudent.mvp.view.studentidentify.IJxClassActivityView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class JxClassActivityPresenter implements IJxClassActivityPresenter
{
    private IJxClassActivityView mViewDelegate;
    
    public JxClassActivityPresenter(IJxClassActivityView viewDelegate)
    {
        mViewDelegate = viewDelegate;
    }

    @Override
    public void getClassNameByCorpCode(Context context, String corpCode)
    {
        // The call returns before the reply arrives; the result comes later through exactly one of
        // the two callbacks below.
        StudentIdentifyReqManager.getInstance().getClassListByCorpcode(context, corpCode, new UIDataListener<ArrayList<JxClassBean>>()
        {

            @Override
            public void onDataChanged(ArrayList<JxClassBean> data)
            {
                mViewDelegate.dialogCancel();
                mViewDelegate.setClassDataAdapter(data);
            }

            @Override
            public void onErrorHappened(int errCode, String errMsg)
            {
                // The error code is dropped; only the message reaches the view.
                mViewDelegate.dialogCancel();
                mViewDelegate.showErrorMsg(errMsg);
            }
        });
    }

}
