/*
 * Callbacks delivering school article beans for refresh and load-more requests, with a separate
 * failure signal for each.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleBean;

import java.util.ArrayList;

public interface ISchoolArticleView {

    void onRefreshView(ArrayList<SchoolArticleBean> beans);

    void onLoadMoreView(ArrayList<SchoolArticleBean> beans);

    void onRefreshFailure();

    void onLoadMoreFailure();
}
