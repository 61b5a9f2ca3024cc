package com.norvino.xcbstudent.volley_framwork;

/**
 * Error reported to the older onErrorHappened(ResponseErrorMessage) callbacks; errorDesc is the
 * text shown to the user.
 */
public class ResponseErrorMessage {
    private String errorDesc;

    public String getErrorDesc() {
        return errorDesc;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }
}
