/*
 * Carries one bookable time slot, bounded by start and end strings, together with four int status
 * flags for that slot. It implements Serializable so a slot can be passed whole through Java
 * serialization.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class IntervalTimeBean implements Serializable {
    /**
     * Both ends of the slot are kept as raw text and are never parsed or compared here, so
     * ordering and validity are up to the caller.
     */
    private String fmtime;//开始时间
    /**
     * Each int flag starts at 0 until its setter runs, so an unset flag reads the same as an
     * explicit 0.
     */
    private int isfull;//预约满否
    private int isbook;//是否已经预约
    private int isleave;//教练是否请假
    private int isover;//过点
    private String tomtime;//结束时间
    /**
     * Every new instance starts with 1 here; this class offers no getter or setter for it.
     */
    private int type = 1;

    public String getFmtime() {
        return fmtime;
    }

    public void setFmtime(String fmtime) {
        this.fmtime = fmtime;
    }

    public String getTomtime() {
        return tomtime;
    }

    public void setTomtime(String tomtime) {
        this.tomtime = tomtime;
    }

    public int getIsfull() {
        return isfull;
    }

    public void setIsfull(int isfull) {
        this.isfull = isfull;
    }

    public int getIsbook() {
        return isbook;
    }

    public void setIsbook(int isbook) {
        this.isbook = isbook;
    }

    public int getIsleave() {
        return isleave;
    }

    public void setIsleave(int isleave) {
        this.isleave = isleave;
    }

    public int getIsover() {
        return isover;
    }

    public void setIsover(int isover) {
        this.isover = isover;
    }

}
