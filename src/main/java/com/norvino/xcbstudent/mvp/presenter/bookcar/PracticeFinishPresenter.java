/*
 * Loads finished-practice records for a view. lastSeqNo is passed unchanged to BookCarReqManager,
 * and the whole response bean goes to showRecordList. On failure the presenter only turns off the
 * view's refresh layout; no error message is shown, and the error code is ignored.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.bookcar.BookCarReqManager;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.FinishRecordListBean;
import com.norvino.xcbstudent.mvp.view.bookcar.IPracticeFinishView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

/**
 * 描述：完成练车视图的数据处理
 */
public class PracticeFinishPresenter implements IPracticeFinishPresenter {

    private IPracticeFinishView mViewdelegate;

    public PracticeFinishPresenter(IPracticeFinishView viewDelegate) {
        this.mViewdelegate = viewDelegate;
    }

    @Override
    public void loadPracticeFinishData(Context mContext, String lastSeqNo) {

        BookCarReqManager.getInstance().getFinishRecordListData(mContext, lastSeqNo,
                new UIDataListener<FinishRecordListBean>() {
                    @Override
                    public void onDataChanged(FinishRecordListBean finishRecordListBean) {
                        // The whole bean is handed over, so the view picks the records and any
                        // paging data out of it.
                        mViewdelegate.showRecordList(finishRecordListBean);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                        // Only the refresh indicator is stopped; the error message never reaches
                        // the view.
                        mViewdelegate.setRefreshLayout(false);
                    }
                });
    }
}
