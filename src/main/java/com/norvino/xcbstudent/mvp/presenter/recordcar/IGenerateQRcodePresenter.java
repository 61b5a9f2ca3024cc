/*
 * Takes a Context and an id and starts the QR code data request.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

/**
 * 
 * Description: 生成二维码的Presenter
 */
public interface IGenerateQRcodePresenter {
	public void getQRCode(Context context,String id);
}
