/*
 * Result bean adding one randomNumber string to the inherited code and message.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

public class QRCodeBean extends ResultCodeBean {

    public String randomNumber;
}
