/*
 * Contract for the car-booking screen's presenter. It covers loading the main info and fetching
 * time slots for the current or a chosen date. Booking takes two steps: bookCar checks the
 * selection and asks for confirmation, then bookCarExecute sends it. It also covers loading ads
 * and turning server date strings into date-list items.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.norvino.xcbstudent.ui.bean.OrderCarDateBean;

import java.util.ArrayList;

public interface IBookcarPresenter {

    /**
     * 获取约车主页信息
     */
    public void loadMainInfo(Context context);

    /**
     * 初始化数据
     */
    void initData(Context mContext);

    /**
     * 显示时间段
     */
    void intervalTimeList(Context context);

    /**
     * 显示所选日期的时间段
     */
    void intervalTimeForDate(Context context, int pos);

    /**
     * 预约车辆
     */
    void bookCar(Context context);

    /**
     * 执行预约操作
     */
    void bookCarExecute(Context context, int pos);

    /**
     * 加载广告数据
     */
    public void loadAdData(Context context, boolean noLoading, String adType);

    /**
     * 生成日期列表
     */
    public ArrayList<OrderCarDateBean> generateDateList(ArrayList<String> dateArr);

}
