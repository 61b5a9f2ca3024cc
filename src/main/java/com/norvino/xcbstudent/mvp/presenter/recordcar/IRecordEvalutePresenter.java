/*
 * Contract for the list of lessons awaiting evaluation, covering a first load and a refresh.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

public interface IRecordEvalutePresenter {
	
	public void initListData(Context context);

	public void refreshData(Context context);
}
