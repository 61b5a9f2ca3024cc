/*
 * Fetches an order's waiting-evaluation list through RecordCarReqManager in two modes.
 * waitEvaluteData shows a loading view and sorts the answer into success, no data or failure.
 * waitEvaluteDataCurrentPage shows no loading view and passes the answer, with its message,
 * straight to the view's refresh callbacks.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.recordcar.RecordCarReqManager;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoListBean;
import com.norvino.xcbstudent.mvp.view.recordcar.IWaitEvaluteView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class WaitEvaluteListPresenterImpl implements IWaitEvaluteListPresenter {
	
	private IWaitEvaluteView mDelegateView;
	
	public WaitEvaluteListPresenterImpl(IWaitEvaluteView viewDelegate){
		this.mDelegateView = viewDelegate;
	}

	@Override
	public void waitEvaluteData(Context context,String orderId) {
		mDelegateView.showLoading();
		RecordCarReqManager.getInstance().getWaitEvaluteList(context, orderId, new UIDataListener<WaitEvaluteInfoListBean>() {
			
			@Override
			public void onDataChanged(WaitEvaluteInfoListBean model) {
				// A null or empty list is reported as no data rather than as success.
				if(model.getList() != null && model.getList().size() > 0){
					mDelegateView.loadDataSuccess(model);
				}else{
					mDelegateView.showNoData();
				}
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mDelegateView.loadDataFailure();
			}
		});
	}
	
	@Override
	public void waitEvaluteDataCurrentPage(Context context,String orderId){
		RecordCarReqManager.getInstance().getWaitEvaluteList(context, orderId, new UIDataListener<WaitEvaluteInfoListBean>() {
			@Override
			public void onDataChanged(WaitEvaluteInfoListBean model) {
				// This path has no emptiness check, so an empty list still goes to
				// refreshDataSuccess.
				mDelegateView.refreshDataSuccess(model,model.getMsg());
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mDelegateView.refreshDataFailure(errorMessage);
			}
		});
	}
}
