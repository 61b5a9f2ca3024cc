/*
 * Passes a list of question detail beans as one event; the constructor and the setter keep the
 * given list reference, so edits by its owner stay visible through the getter.
 */
package com.norvino.xcbstudent.event;

import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;

import java.util.ArrayList;

/**
 * 用于传递 错误样本列表
 */
public class WrongTestEvent {

    private ArrayList<QuestionDetailBean> errorList;

    public WrongTestEvent(ArrayList<QuestionDetailBean> errorList) {

        this.errorList = errorList;

    }

    public ArrayList<QuestionDetailBean> getErrorList() {
        return errorList;
    }

    public void setErrorList(ArrayList<QuestionDetailBean> errorList) {
        this.errorList = errorList;
    }
}
