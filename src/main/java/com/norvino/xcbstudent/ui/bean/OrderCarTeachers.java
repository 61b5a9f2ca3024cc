/*
 * Wraps either an item or a section for a list. The kind is fixed at construction through the
 * final type field, and each entry holds a TeacherBean and that teacher's time slots.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

public class OrderCarTeachers {
    private ArrayList<IntervalTimeBean> timeBean;
    private ArrayList<Boolean> isOrder;
    private TeacherBean teacherBean;

    /**
     * ITEM and SECTION are the values meant for the constructor. The constructor doesn't check its
     * argument, so any int is accepted.
     */
    public static final int ITEM = 0;
    public static final int SECTION = 1;

    /**
     * Being final and set only in the constructor, an entry can never switch between item and
     * section after it is built.
     */
    public final int type;

    public OrderCarTeachers(int type) {
        this.type = type;
    }

    public ArrayList<IntervalTimeBean> getTimeBean() {
        return timeBean;
    }

    public void setTimeBean(ArrayList<IntervalTimeBean> timeBean) {
        this.timeBean = timeBean;
    }

    public TeacherBean getTeacherBean() {
        return teacherBean;
    }

    public void setTeacherBean(TeacherBean teacherBean) {
        this.teacherBean = teacherBean;
    }
}
