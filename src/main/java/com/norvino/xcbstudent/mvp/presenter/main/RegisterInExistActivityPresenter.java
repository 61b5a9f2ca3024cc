/*
 * Binds a WeChat identity to an existing student account by sending the WeChat union id and user
 * token kept in Storage. Only failure reaches the view, as an error message; the success callback
 * does nothing.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.view.main.IRegisterInExistStudentActivityView;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class RegisterInExistActivityPresenter implements IRegisterInExistActivityPresenter {
    private IRegisterInExistStudentActivityView mViewDelegate;

    public RegisterInExistActivityPresenter(IRegisterInExistStudentActivityView delegate){
        mViewDelegate=delegate;
    }

    /**
     * 老学员微信绑定流程
     * @param context
     * @param account
     * @param pwd
     */
    @Override
     public void wxBingInExistStudent(final Context context,String account,String pwd){
        // Both values are read from Storage at call time, so they have to be stored before this
        // method runs.
        RegisterAndLoginReqManager.getInstance().wxBindingExistAccount(context, Storage.getWxUnionId(),Storage.getUserToken(),
                new UIDataListener<ResultCodeBean>() {
                    @Override
                    public void onDataChanged(ResultCodeBean data) {
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        mViewDelegate.showErrorMsg(errorMessage);
                    }
                });
    }


}
