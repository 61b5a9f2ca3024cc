/*
 * Pairs a recommended item with an int item type; the type defaults to 0 and the item to null.
 */
package com.norvino.xcbstudent.ui.bean.discover;

public class RecommendListItemBean {

	private int UIItemType;
	private RecommendItemBean bean;

	public int getUIItemType() {
		return UIItemType;
	}

	public void setUIItemType(int uIItemType) {
		UIItemType = uIItemType;
	}

	public RecommendItemBean getBean() {
		return bean;
	}

	public void setBean(RecommendItemBean bean) {
		this.bean = bean;
	}

}
