/*
 * Response holding a drawn test set: it inherits the result code from ResultCodeBean and wraps a
 * list of QuestionBean entries.
 */
package com.norvino.xcbstudent.mvp.model.simulate.model;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

/**
 * 随机抽取的一套试题（题目ID和序号）
 */
public class QuestionBeanList extends ResultCodeBean {
    private ArrayList<QuestionBean> list;

    public ArrayList<QuestionBean> getList() {
        return list;
    }

    public void setList(ArrayList<QuestionBean> list) {
        this.list = list;
    }
}
