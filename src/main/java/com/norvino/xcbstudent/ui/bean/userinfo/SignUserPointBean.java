/*
 * Holds the point value from a sign-in reply next to the code and msg fields inherited from
 * ResultCodeBean.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 签到获得的积分
 */
public class SignUserPointBean extends ResultCodeBean {
    private double point;

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }
}
