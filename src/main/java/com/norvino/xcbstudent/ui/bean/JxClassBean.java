/*
 * Plain holder pairing an integer id with a class name string; setters store values unchecked and
 * getters return them unchanged.
 */
package com.norvino.xcbstudent.ui.bean;

public class JxClassBean {

    private String classname;
    private int    id;

    public String getClassname() {
        return classname;
    }

    public int getId() {
        return id;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public void setId(int id) {
        this.id = id;
    }
}
