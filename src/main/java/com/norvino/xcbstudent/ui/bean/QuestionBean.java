/*
 * Serializable holder pairing an int index with a question id kept as a String; setters store
 * values as given and getters return them unchanged.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class QuestionBean implements Serializable {
    private int index;
    private String questionid;
    public int getIndex() {
        return index;
    }
    public String getQuestionid() {
        return questionid;
    }
    public void setIndex(int index) {
        this.index = index;
    }
    public void setQuestionid(String questionid) {
        this.questionid = questionid;
    }
}
