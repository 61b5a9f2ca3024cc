/*
 * Carries a list of question detail beans as one event object; the constructor and the setter keep
 * the given list reference itself.
 */
package com.norvino.xcbstudent.event;

import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;

import java.util.ArrayList;

/**
 * 错题列表Event
 */
public class ErrorQuestionListEvent {

    private ArrayList<QuestionDetailBean> questionList;

    /**
     * The list is stored as passed, so later edits by its owner show through getQuestionList.
     */
    public ErrorQuestionListEvent(ArrayList<QuestionDetailBean> questionList) {
        this.questionList = questionList;
    }

    public ArrayList<QuestionDetailBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(ArrayList<QuestionDetailBean> questionList) {
        this.questionList = questionList;
    }
}
