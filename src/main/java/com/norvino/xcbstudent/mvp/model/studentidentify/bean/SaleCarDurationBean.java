/*
 * Data holder for one purchase-time choice: an int id paired with the text shown for it.
 */
package com.norvino.xcbstudent.mvp.model.studentidentify.bean;

/**
 * 购车时间选项
 */
public class SaleCarDurationBean {
    private int id;
    /**
     * The display text; the id above identifies the choice.
     */
    private String buycarTimeDuration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBuycarTimeDuration() {
        return buycarTimeDuration;
    }

    public void setBuycarTimeDuration(String buycarTimeDuration) {
        this.buycarTimeDuration = buycarTimeDuration;
    }
}
