/*
 * Extends the shared result-code bean with recommend page data: three lists of recommended items
 * for test drives, local dealers and car-buying activities, plus a list of resource entries. The
 * three item lists share one element type, so only the field holding them tells them apart.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class RecommendBean extends ResultCodeBean {

    private ArrayList<RecommendItemBean> tryDriveBeans;
    private ArrayList<RecommendItemBean> localDearlerBeans;
    private ArrayList<RecommendItemBean> buycarActivityBeans;
    /**
     * Like the other lists here this field has no initializer, so each getter returns null until
     * its setter runs.
     */
    private ArrayList<RecommendResourceBean> resourceBeens;

    public ArrayList<RecommendItemBean> getTryDriveBeans() {
        return tryDriveBeans;
    }

    public void setTryDriveBeans(ArrayList<RecommendItemBean> tryDriveBeans) {
        this.tryDriveBeans = tryDriveBeans;
    }

    public ArrayList<RecommendItemBean> getLocalDearlerBeans() {
        return localDearlerBeans;
    }

    public void setLocalDearlerBeans(ArrayList<RecommendItemBean> localDearlerBeans) {
        this.localDearlerBeans = localDearlerBeans;
    }

    public ArrayList<RecommendItemBean> getBuycarActivityBeans() {
        return buycarActivityBeans;
    }

    public void setBuycarActivityBeans(ArrayList<RecommendItemBean> buycarActivityBeans) {
        this.buycarActivityBeans = buycarActivityBeans;
    }

    public ArrayList<RecommendResourceBean> getResourceBeens() {
        return resourceBeens;
    }

    public void setResourceBeens(ArrayList<RecommendResourceBean> resourceBeens) {
        this.resourceBeens = resourceBeens;
    }

}
