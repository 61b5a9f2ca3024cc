/*
 * Pairs a teacher id with a selection flag for a choosable list; the flag starts false, so new
 * items stay unselected until setSelected(true).
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 可选教练列表的一项；selected 标记当前选中的教练
 */
public class SelectTeacherBean {
    private int teacherId;
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }
}
