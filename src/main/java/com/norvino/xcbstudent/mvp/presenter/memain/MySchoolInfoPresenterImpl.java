/*
 * Fetches school detail info through the shared TabMeRequestManager and forwards the outcome to
 * the view given at construction. On success, the whole SchoolDetailInfoBean goes to
 * schoolDataSuccess. On failure, only the error message reaches schoolDataFailure, and the error
 * code is dropped. The presenter keeps no state beyond the view reference.
 */
package com.norvino.xcbstudent.mvp.presenter.memain;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.memain.TabMeRequestManager;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolDetailInfoBean;
import com.norvino.xcbstudent.mvp.view.memain.IMySchoolInfoView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class MySchoolInfoPresenterImpl implements IMySchoolInfoPresenter{
	
	private IMySchoolInfoView mDelegateView;
	
	public MySchoolInfoPresenterImpl(IMySchoolInfoView viewDelegate){
		this.mDelegateView = viewDelegate;
	}
	
	@Override
	public void schoolDetailInfo(Context context) {
		TabMeRequestManager.getInstance().schoolDetailInfo(context, new UIDataListener<SchoolDetailInfoBean>() {

			@Override
			public void onDataChanged(SchoolDetailInfoBean bean) {
				mDelegateView.schoolDataSuccess(bean);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mDelegateView.schoolDataFailure(errorMessage);
			}
			
		});
	}
}
