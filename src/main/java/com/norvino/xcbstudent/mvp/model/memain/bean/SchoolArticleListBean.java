/*
 * Wraps the article list parsed by SchoolArticleRequest. On a successful parse, beans is set to a
 * list in response order, which is empty when the data array has no items.
 */
package com.norvino.xcbstudent.mvp.model.memain.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class SchoolArticleListBean extends ResultCodeBean{
    private ArrayList<SchoolArticleBean> beans;

    public ArrayList<SchoolArticleBean> getBeans() {
        return beans;
    }

    public void setBeans(ArrayList<SchoolArticleBean> beans) {
        this.beans = beans;
    }
}
