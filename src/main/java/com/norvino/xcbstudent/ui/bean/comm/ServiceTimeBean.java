/*
 * Extends ResultCodeBean with the server's current time, kept as an unparsed String.
 */
package com.norvino.xcbstudent.ui.bean.comm;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 服务器当前时间
 */
public class ServiceTimeBean extends ResultCodeBean {
    private String now;

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }
}
