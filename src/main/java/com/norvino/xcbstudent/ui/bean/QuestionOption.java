/*
 * Holds one answer option of a question as two Strings, the option label and its text, with plain
 * accessors.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 题目的一个选项：选项字母和选项内容
 */
public class QuestionOption {
    private String option;
    /**
     * Both fields are null until set, and nothing checks that the label is a single letter.
     */
    private String explain;

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }
}
