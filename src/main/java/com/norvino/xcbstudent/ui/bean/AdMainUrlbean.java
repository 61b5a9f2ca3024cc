/*
 * Wraps a single url String with a getter and setter; it is null until set.
 */
package com.norvino.xcbstudent.ui.bean;

public class AdMainUrlbean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
