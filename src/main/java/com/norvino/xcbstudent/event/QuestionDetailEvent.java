/*
 * Wraps one question detail bean for passing as an event; the bean is fixed at construction, as
 * there is no setter.
 */
package com.norvino.xcbstudent.event;

import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;

/**
 * 题目详情Event
 */
public class QuestionDetailEvent {

    private QuestionDetailBean mQuestionDetailBean;

    public QuestionDetailEvent(QuestionDetailBean questionDetailBean) {

        mQuestionDetailBean = questionDetailBean;

    }

    public QuestionDetailBean getQuestionDetailBean() {
        return mQuestionDetailBean;
    }
}
