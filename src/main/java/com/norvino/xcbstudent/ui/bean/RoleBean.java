/*
 * Adds an int role flag and a student id to the fields of ResultCodeBean.
 */
package com.norvino.xcbstudent.ui.bean;

public class RoleBean extends ResultCodeBean{
    // 角色标识
    private int roleFlag;
    /**
     * Defaults to 0 until set, so a missing id reads as 0.
     */
    private int studentId;

    public int getRoleFlag() {
        return roleFlag;
    }

    public void setRoleFlag(int roleFlag) {
        this.roleFlag = roleFlag;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
