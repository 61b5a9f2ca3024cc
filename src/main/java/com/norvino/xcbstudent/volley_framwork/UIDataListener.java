/*
 * Receives either result data or an error code and message.
 */
package com.norvino.xcbstudent.volley_framwork;

public interface UIDataListener<T> {
    public void onDataChanged(T data);

    public void onErrorHappened(int errorCode, String errorMsg);
}
