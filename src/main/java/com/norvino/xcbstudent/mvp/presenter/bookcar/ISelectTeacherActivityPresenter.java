package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;

import java.util.ArrayList;

/**
 * 选择车点数据处理接口
 */

public interface ISelectTeacherActivityPresenter {

    /**
     * 获取AllNetBycorpCode
     */
    void getAllNetBycorpCode(Context mContext);

    /**
     * 获取教练列表
     */
    void getTeacherList(Context mContext, String netId);

    /**
     * 启动定位
     */
    void startLocation();

    /**
     * 注册定位监听
     */
    void registerListener();

    /**
     * 停止定位
     */
    void stopLocation();

    /**
     * 根据当前位置计算与每个网点之间的距离
     */
    void calDistance(ArrayList<NetDetailBean> mNetDetailList, LatLng mLatLng);

    /**
     * 更换教练
     */
    void changeTeacher(Context mContext, String teacherId, String ischanged);
}
