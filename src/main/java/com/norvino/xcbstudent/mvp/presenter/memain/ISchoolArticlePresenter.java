/*
 * Contract for a paged article list, either refreshed from the start or extended with the next
 * page.
 */
package com.norvino.xcbstudent.mvp.presenter.memain;

import android.content.Context;

public interface ISchoolArticlePresenter {

	public void onRefresh(Context context);
	
	public void onLoadData(Context context);
}
