/*
 * Loads the list of records awaiting evaluation, with one isRefresh flag deciding how the shared
 * initListData reacts. A first load shows a spinner, builds the adapter and shows an error page on
 * failure. A refresh fills the existing list and, on failure, only shows the message. The server
 * message is shown on success either way.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.recordcar.RecordCarReqManager;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordShouldEvaluteListBean;
import com.norvino.xcbstudent.mvp.view.recordcar.IRecordEvaluteView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class RecordEvalutePresenterImpl implements IRecordEvalutePresenter {

	private boolean isRefresh = false;
	
	private IRecordEvaluteView mViewDelegate;
	
	public RecordEvalutePresenterImpl(IRecordEvaluteView viewDelegate){
		this.mViewDelegate = viewDelegate;
	}
	
	@Override
	public void initListData(Context context) {
		if(!isRefresh){
			mViewDelegate.showLoading();
		}
		RecordCarReqManager.getInstance().getRecordShouldEvaluateList(context, new UIDataListener<RecordShouldEvaluteListBean>() {

			@Override
			public void onDataChanged(RecordShouldEvaluteListBean bean) {
				if(!isRefresh){
					mViewDelegate.hideLoading();
					mViewDelegate.initAdapter(bean.getEvaluateList());
				}else{
					// The flag is cleared when the refresh's answer arrives, on success or error,
					// so the next initListData is treated as a first load again.
					isRefresh = false;
					mViewDelegate.fillListData(bean);
				}
				mViewDelegate.showSuccessMsg(bean.getMsg());
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mViewDelegate.showErrorMsg(errorMessage);
				if(!isRefresh){
					mViewDelegate.showErrorPage();
				}else{
					isRefresh = false;
				}
			}
		});
	}
	
	@Override
	public void refreshData(Context context){
		// Set before calling initListData, so that the call skips the spinner and routes the
		// answer to fillListData.
		isRefresh = true;
		initListData(context);
	}

}
