/*
 * Serializable holder pairing an int index with a string question id, so instances can go through
 * Java serialization; the id stays null until it is set.
 */
package com.norvino.xcbstudent.mvp.model.simulate.model;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    private int index;
    private String questionid;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getQuestionid() {
        return questionid;
    }

    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }
}
