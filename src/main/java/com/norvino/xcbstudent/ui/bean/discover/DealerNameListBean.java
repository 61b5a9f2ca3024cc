/*
 * Carries a list of dealer names on top of the shared result-code bean.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class DealerNameListBean extends ResultCodeBean {
	
	/**
	 * Null until set, as it has no initializer.
	 */
	private ArrayList<String> dealerNameList;

	public ArrayList<String> getDealerNameList() {
		return dealerNameList;
	}

	public void setDealerNameList(ArrayList<String> dealerNameList) {
		this.dealerNameList = dealerNameList;
	}
	
}
