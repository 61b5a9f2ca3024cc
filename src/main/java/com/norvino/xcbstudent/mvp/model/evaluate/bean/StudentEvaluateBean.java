/*
 * Evaluation response: the result code comes from ResultCodeBean, and this class adds the points
 * earned and the medals awarded.
 */
package com.norvino.xcbstudent.mvp.model.evaluate.bean;

import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 学员评价后返回的积分和获得的勋章
 */
public class StudentEvaluateBean extends ResultCodeBean {
    private double point;
    /**
     * Null until it is set, so a reader should check it before iterating.
     */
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
