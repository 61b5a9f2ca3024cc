/*
 * Contract for the booking record screen: loading ads, header info and the record list together or
 * separately, cancelling a booked lesson, and setting the date used for the list.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

public interface IRecordCarPresenter {
	
	public void loadAllMainData(Context context);
	
	public void loadAdData(Context context);
	
	public void loadRecordCarList(Context context);
	
	public void loadBaseInfo(Context context);
	
	public void cancelBook(Context context,int lessionId,int section,int itemPosition,String orderId,String reason);
	
	public void setLessionDate(String lessionDate);
}
