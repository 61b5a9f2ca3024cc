/*
 * Adds a list of test-drive projects to the shared result-code bean.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class TryDriveListBean extends ResultCodeBean {
	
	/**
	 * Starts empty rather than null, though the setter can still store null.
	 */
	private ArrayList<TryDriveProjectBean> projectBeans = new ArrayList<TryDriveProjectBean>();

	public ArrayList<TryDriveProjectBean> getProjectBeans() {
		return projectBeans;
	}

	public void setProjectBeans(ArrayList<TryDriveProjectBean> projectBeans) {
		this.projectBeans = projectBeans;
	}
	
}
