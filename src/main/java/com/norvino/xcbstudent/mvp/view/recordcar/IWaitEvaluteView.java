package com.norvino.xcbstudent.mvp.view.recordcar;

import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoListBean;

/**
 * Description : view层等待评价界面的回调
 */

public interface IWaitEvaluteView {

    /**
     * 加载数据时loading
     */
    public void showLoading();

    /**
     * 刷新数据后要返回的数据
     */
    public void refreshDataSuccess(WaitEvaluteInfoListBean baseBean, String errorMsg);

    /**
     * 刷新数据网络请求错误
     */
    public void refreshDataFailure(String errorMsg);

    /**
     * 加载更多数据的成功请求
     */
    public void loadDataSuccess(WaitEvaluteInfoListBean baseBean);

    /**
     * 加载更多数据错误
     */
    public void loadDataFailure();

    /**
     * 没有数据操作页
     */
    public void showNoData();

}
