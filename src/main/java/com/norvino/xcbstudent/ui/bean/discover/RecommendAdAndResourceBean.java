/*
 * Wraps either an ad item or an activity resource as one entry, with a type code saying which
 * holder to read.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;

public class RecommendAdAndResourceBean {
	public static final int AD_TYPE = 0;//广告类型
	public static final int ACTIVITY_TYPE = 1;//活动类型
	private RecommendResourceBean recommendResourceBean;//活动图标Bean数据
	private AdVersionItemBean adVersionItemBean;//广告图标Bean数据
	/**
	 * Defaults to 0, so an entry whose type is never set counts as AD_TYPE; the setter accepts any
	 * int, not only the two constants.
	 */
	private int type;//0表示广告图标，1表示活动图标
	public RecommendResourceBean getRecommendResourceBean() {
		return recommendResourceBean;
	}
	public void setRecommendResourceBean(RecommendResourceBean recommendResourceBean) {
		this.recommendResourceBean = recommendResourceBean;
	}
	public AdVersionItemBean getAdVersionItemBean() {
		return adVersionItemBean;
	}
	public void setAdVersionItemBean(AdVersionItemBean adVersionItemBean) {
		this.adVersionItemBean = adVersionItemBean;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	
}
