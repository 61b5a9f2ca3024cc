/*
 * Score result of a simulated exam: extends ResultCodeBean with a double point value and a list of
 * MedalBean. The setter stores the given list itself, and it stays null until setMedalBeans is
 * called.
 */
package com.norvino.xcbstudent.mvp.model.simulate.model;

import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 模拟考试分数Bean
 */
public class SimulateScoreBean extends ResultCodeBean {
    private ArrayList<MedalBean> medalBeans;
    private double point;

    public ArrayList<MedalBean> getMedalBeans() {
        return medalBeans;
    }

    public void setMedalBeans(ArrayList<MedalBean> medalBeans) {
        this.medalBeans = medalBeans;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
