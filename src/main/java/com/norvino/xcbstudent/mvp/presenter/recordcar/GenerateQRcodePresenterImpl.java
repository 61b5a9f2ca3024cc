/*
 * Requests QR code data for an id through BookCarReqManager and hands the result to the view given
 * at construction. On success, only the bean's randomNumber field reaches loadQRcodeData. On
 * failure, the error message goes to onQrCodeFailure and the error code is dropped. No state is
 * kept between calls.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.bookcar.BookCarReqManager;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.QRCodeBean;
import com.norvino.xcbstudent.mvp.view.recordcar.IGenerateQRcodeView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class GenerateQRcodePresenterImpl implements IGenerateQRcodePresenter {
	
	private IGenerateQRcodeView mDelegateView;
	
	public GenerateQRcodePresenterImpl(IGenerateQRcodeView viewDelegate){
		this.mDelegateView = viewDelegate;
	}

	@Override
	public void getQRCode(Context context,String id) {
		BookCarReqManager.getInstance().qrCodeDataRequest(context,id, new UIDataListener<QRCodeBean>(){

			@Override
			public void onDataChanged(QRCodeBean bean) {
				mDelegateView.loadQRcodeData(bean.randomNumber);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mDelegateView.onQrCodeFailure(errorMessage);
			}
			
		});
	}
}
