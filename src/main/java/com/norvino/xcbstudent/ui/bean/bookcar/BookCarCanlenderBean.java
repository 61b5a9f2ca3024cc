/*
 * Extends the shared result-code bean with booking calendar data: minimum and maximum interval
 * values for two subjects, one int flag per weekday, a text flag for whether the date can be
 * booked, and a list of calendar entries. Every field is read and written through a matching plain
 * getter and setter, with no checks between them.
 */
package com.norvino.xcbstudent.ui.bean.bookcar;

import com.norvino.xcbstudent.ui.bean.CalenderBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class BookCarCanlenderBean extends ResultCodeBean {

    /**
     * Sits apart from the kemu3 pair and carries no subject label; like every interval field here
     * it starts at 0.
     */
    private int maxinterval = 0;

    // 科目二
    private int mininterval = 0; // kemu2最小时间间隔
    // 科目三
    private int kemu3mininterval = 0; // kemu3最小时间间隔
    private int kemu3maxinterval = 0; // kemu3最大时间间隔

    // 标识日历星期几是否可约车
    private int ismonday;
    /**
     * The weekday flags are declared out of calendar order; each defaults to 0 and accepts any
     * int, since the bean gives no meaning to particular values.
     */
    private int isthursday;
    private int iswednesday;
    private int istuesday;
    private int isfriday;
    private int issaturday;
    private int issunday;

    // 标识该日期是否可以约车
    private String isCanBookhors;

    /**
     * Starts as an empty list rather than null, so the getter returns a usable list before any
     * set; the setter stores whatever list it is given in place of this one.
     */
    private ArrayList<CalenderBean> bookcalenderlist = new ArrayList<CalenderBean>();

    public int getMaxinterval() {
        return maxinterval;
    }

    public void setMaxinterval(int maxinterval) {
        this.maxinterval = maxinterval;
    }

    public int getMininterval() {
        return mininterval;
    }

    public void setMininterval(int mininterval) {
        this.mininterval = mininterval;
    }

    public int getKemu3mininterval() {
        return kemu3mininterval;
    }

    public void setKemu3mininterval(int kemu3mininterval) {
        this.kemu3mininterval = kemu3mininterval;
    }

    public int getKemu3maxinterval() {
        return kemu3maxinterval;
    }

    public void setKemu3maxinterval(int kemu3maxinterval) {
        this.kemu3maxinterval = kemu3maxinterval;
    }

    public int getIsmonday() {
        return ismonday;
    }

    public void setIsmonday(int ismonday) {
        this.ismonday = ismonday;
    }

    public int getIsthursday() {
        return isthursday;
    }

    public void setIsthursday(int isthursday) {
        this.isthursday = isthursday;
    }

    public int getIswednesday() {
        return iswednesday;
    }

    public void setIswednesday(int iswednesday) {
        this.iswednesday = iswednesday;
    }

    public int getIstuesday() {
        return istuesday;
    }

    public void setIstuesday(int istuesday) {
        this.istuesday = istuesday;
    }

    public int getIsfriday() {
        return isfriday;
    }

    public void setIsfriday(int isfriday) {
        this.isfriday = isfriday;
    }

    public int getIssaturday() {
        return issaturday;
    }

    public void setIssaturday(int issaturday) {
        this.issaturday = issaturday;
    }

    public int getIssunday() {
        return issunday;
    }

    public void setIssunday(int issunday) {
        this.issunday = issunday;
    }

    public String getIsCanBookhors() {
        return isCanBookhors;
    }

    public void setIsCanBookhors(String isCanBookhors) {
        this.isCanBookhors = isCanBookhors;
    }

    public ArrayList<CalenderBean> getBookcalenderlist() {
        return bookcalenderlist;
    }

    public void setBookcalenderlist(ArrayList<CalenderBean> bookcalenderlist) {
        this.bookcalenderlist = bookcalenderlist;
    }

}
