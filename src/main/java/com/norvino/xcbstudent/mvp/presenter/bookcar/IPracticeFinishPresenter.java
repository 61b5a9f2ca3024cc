/*
 * Contract for loading finished-practice records, given a lastSeqNo argument.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

/**
 * 描述：完成练车列表数据处理
 */
public interface IPracticeFinishPresenter {

    void loadPracticeFinishData(Context mContext, String lastSeqNo);

}
