/*
 * Response of getBookRecordListData: the ResultCodeBean fields plus the booked lessons grouped by
 * date.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 预约记录列表信息返回的数据类
 *
 */
public class BookRecordListBean extends ResultCodeBean {
    /**
     * Null until set; each entry is one date together with its slots.
     */
    private ArrayList<BookRecordForBookedBean> listForBooked;   // 已预约课程列表数据

    public ArrayList<BookRecordForBookedBean> getListForBooked() {
        return listForBooked;
    }

    public void setListForBooked(ArrayList<BookRecordForBookedBean> listForBooked) {
        this.listForBooked = listForBooked;
    }
}
