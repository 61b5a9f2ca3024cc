/*
 * Calls made on the coach selection screen, on top of IBaseView. They cover the results of
 * changing coach and of loading the coach list, location success or failure, and travel time and
 * distance passed as strings. They also cover the training-site list fetched by corp code and the
 * empty, error and loading states.
 */
package com.norvino.xcbstudent.mvp.view.bookcar;

import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;

import java.util.ArrayList;

public interface ISelectTeacherView extends IBaseView {

    //选择了不同的教练
    void changeTeacherSuccessView();

    //选择了不同的教练提交的结果返回失败
    void changeTeacherFailureView();

   //获取教练列表的结果返回失败
    void teacherListFailureView();

    //获取教练列表的结果返回成功
    void teacherListSuccessView(ArrayList<CanSelectTeacherBean> teacherList);

    //地址位置定位成功
    void locationSuccess(AHLocation location);

    //地址位置定位失败
    void locationFailure(AHLocation location);

    //计算距离,时间的接口返回
    void calDistanceView(String time, String distance);

    void getAllnetByCorpCodeFailure();

    void getAllnetBycorpcodeSuccess(ArrayList<NetDetailBean> netList);

    void showNoData();

    void showErrorLayout();

    void showLoading();

    void hideLoading();

}
