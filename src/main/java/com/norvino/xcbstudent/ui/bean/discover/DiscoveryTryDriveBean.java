/*
 * Adds a single text credit value to the shared result-code bean, with a plain getter and setter.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

public class DiscoveryTryDriveBean extends ResultCodeBean {
	
	private String credites;

	public String getCredites() {
		return credites;
	}

	public void setCredites(String credites) {
		this.credites = credites;
	}
	
}
