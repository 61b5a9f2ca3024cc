/*
 * Extends ResultCodeBean with the user's points, kept as text, so arithmetic needs parsing first.
 */
package com.norvino.xcbstudent.ui.bean.userinfo;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 用户积分
 */
public class BonusBean extends ResultCodeBean {
    private String bonus;

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }
}
