/*
 * Carries one string value, kemu, set at construction and replaceable later through the setter.
 */
package com.norvino.xcbstudent.event;

public class MyErrorEvent {

    private String kemu;

    public MyErrorEvent(String kemu) {
        this.kemu = kemu;
    }

    public String getKemu() {
        return kemu;
    }

    public void setKemu(String kemu) {
        this.kemu = kemu;
    }
}
