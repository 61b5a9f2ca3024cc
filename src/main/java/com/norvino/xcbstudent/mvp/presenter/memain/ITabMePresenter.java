/*
 * Contract for the personal tab, covering page data for logged-in users and guests, ads, and a
 * WeChat login flow driven by an Activity and a union id.
 */
package com.norvino.xcbstudent.mvp.presenter.memain;

import android.app.Activity;
import android.content.Context;

public interface ITabMePresenter {
	
	public void loadAllData(Context context);
	
	public void loadUnLoginData(Context context);
	
	public void getAdData(Context context);
	
	public void wxloginCommit(Activity activity);
	
	public void thirdLogin(Activity activity,String unionId);
	
	public void getMePageInfo(Context context);
}
