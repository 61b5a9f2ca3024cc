/*
 * Groups one date string and two int flags with the list of TeaAppointInterval slots for that
 * date.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

public class TeacherAppointmentBean {
    private String date;
    private int isbook;
    /**
     * The day-level isbook and isfull flags are stored separately from the per-slot flags in
     * intervallist, and nothing here keeps them consistent.
     */
    private int isfull;
    /**
     * Null until setIntervallist runs; the getter returns the same list object.
     */
    private ArrayList<TeaAppointInterval> intervallist;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIsbook() {
        return isbook;
    }

    public void setIsbook(int isbook) {
        this.isbook = isbook;
    }

    public int getIsfull() {
        return isfull;
    }

    public void setIsfull(int isfull) {
        this.isfull = isfull;
    }

    public ArrayList<TeaAppointInterval> getIntervallist() {
        return intervallist;
    }

    public void setIntervallist(ArrayList<TeaAppointInterval> intervallist) {
        this.intervallist = intervallist;
    }
}
