/*
 * Carries a list of recommended items on top of the shared result-code bean.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class DiscoverAllListBean extends ResultCodeBean {
	/**
	 * Left null until set, since it has no initializer.
	 */
	private ArrayList<RecommendItemBean> itemList;

	public ArrayList<RecommendItemBean> getItemList() {
		return itemList;
	}

	public void setItemList(ArrayList<RecommendItemBean> itemList) {
		this.itemList = itemList;
	}

}
