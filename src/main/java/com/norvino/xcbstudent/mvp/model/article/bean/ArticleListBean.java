/*
 * Adds a list of article item beans to the fields inherited from ResultCodeBean; getArticleList
 * reports its result in this type.
 */
package com.norvino.xcbstudent.mvp.model.article.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class ArticleListBean extends ResultCodeBean {

    private ArrayList<ArticleItemBean> list;

    public ArrayList<ArticleItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<ArticleItemBean> list) {
        this.list = list;
    }

}
