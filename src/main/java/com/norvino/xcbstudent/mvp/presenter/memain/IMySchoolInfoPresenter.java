/*
 * Single-call contract that takes a Context and starts loading the school's detail data.
 */
package com.norvino.xcbstudent.mvp.presenter.memain;

import android.content.Context;

/**
 * 
 * Description:我的驾校
 */
public interface IMySchoolInfoPresenter {
	public void schoolDetailInfo(Context context);
}
