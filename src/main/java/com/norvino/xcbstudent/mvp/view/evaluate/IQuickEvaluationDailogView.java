package com.norvino.xcbstudent.mvp.view.evaluate;

/**
 * 快速评价Dialog接口，主要用户评论失败后的错误数据展示
 */
public interface IQuickEvaluationDailogView {

    /**
     * 评论成功回调
     * @param msg
     */
    void commentSuccess(String msg);

    /**
     * 评论失败回调
     * @param msg
     */
    void commentFailure(String msg);

}
