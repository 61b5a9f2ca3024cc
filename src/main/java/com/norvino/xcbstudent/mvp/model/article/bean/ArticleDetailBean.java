/*
 * Holds the result of an article detail fetch: the article itself and a list of recommended
 * articles, both as DrivingTabloidBean. The fields have no access modifier, so code in the same
 * package can also set them without the setters.
 */
package com.norvino.xcbstudent.mvp.model.article.bean;

import java.util.ArrayList;

public class ArticleDetailBean {

    DrivingTabloidBean detaileBean; // 文章详细信息对象
    ArrayList<DrivingTabloidBean> recommendList; // 推荐文章列表

    public ArrayList<DrivingTabloidBean> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(ArrayList<DrivingTabloidBean> recommendList) {
        this.recommendList = recommendList;
    }

    public DrivingTabloidBean getDetaileBean() {
        return detaileBean;
    }

    public void setDetaileBean(DrivingTabloidBean detaileBean) {
        this.detaileBean = detaileBean;
    }

}
