/*
 * Logs in with phone and password together with the WeChat union id stored in Storage. On success
 * the view opens the main activity; on failure it shows the server's error.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.content.Context;
import android.text.TextUtils;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.view.main.IWxLoginFragmentView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class WxLoginFragmentPresenter implements IWxLoginFragmentPresenter {
    private IWxLoginFragmentView mDelegateView;

    public WxLoginFragmentPresenter(IWxLoginFragmentView delegate){
        mDelegateView=delegate;
    }

    @Override
    public void thirdBindingByUser(final Context context,String phoneNum,String pwd) {
        String unionId =Storage.getWxUnionId();
        // With no union id in Storage the method returns without sending a request or giving the
        // view any feedback.
        if(!TextUtils.isEmpty(unionId)){
            RegisterAndLoginReqManager.getInstance().wxLoginWithAccountAndPwd(context, unionId,
                    phoneNum, pwd, new UIDataListener<WxUserBean>() {
                        @Override
                        public void onDataChanged(WxUserBean data) {
                            //登录成功，返回首页
                            mDelegateView.startMainActivity(context);
                        }

                        @Override
                        public void onErrorHappened(int errorCode, String errorMessage) {
                            mDelegateView.showErrorMsg(errorMessage);
                        }
                    });
        }
    }
}
