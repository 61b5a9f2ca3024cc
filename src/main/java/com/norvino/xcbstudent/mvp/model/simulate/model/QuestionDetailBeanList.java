/*
 * Adds a list of QuestionDetailBean to what ResultCodeBean carries; the setter stores the given
 * list itself, and it is null until set.
 */
package com.norvino.xcbstudent.mvp.model.simulate.model;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class QuestionDetailBeanList extends ResultCodeBean{
    private ArrayList<QuestionDetailBean> beanList;

    public ArrayList<QuestionDetailBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(ArrayList<QuestionDetailBean> beanList) {
        this.beanList = beanList;
    }
}
