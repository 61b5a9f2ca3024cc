/*
 * Contract to load an order's waiting-evaluation list, either first time or as a current-page
 * refresh.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

public interface IWaitEvaluteListPresenter {

	public void waitEvaluteData(Context context,String orderId);
	
	public void waitEvaluteDataCurrentPage(Context context,String orderId);
}
