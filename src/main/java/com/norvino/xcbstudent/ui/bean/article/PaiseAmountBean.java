/*
 * Extends ResultCodeBean with the points earned for a like and the medals awarded with it.
 */
package com.norvino.xcbstudent.ui.bean.article;

import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 文章点赞后返回的积分和获得的勋章
 */
public class PaiseAmountBean extends ResultCodeBean {
    /**
     * A double, unlike most numeric fields in these beans, so fractional points such as 0.5 are
     * kept.
     */
    private double point;
    private ArrayList<MedalBean> medalList;

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public ArrayList<MedalBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(ArrayList<MedalBean> medalList) {
        this.medalList = medalList;
    }
}
