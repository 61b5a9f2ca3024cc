/*
 * Mutable holder pairing a question index with a pass flag for one simulated-exam answer; the
 * fields stay false and zero until their setters run.
 */
package com.norvino.xcbstudent.mvp.model.simulate.model;

/**
 * 模拟考试答案bean
 */
public class QuestionAnswerBean {
    private boolean isPass;
    private int questionIndex;

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }
}
