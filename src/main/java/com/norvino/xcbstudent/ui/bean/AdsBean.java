/*
 * Serializable holder for one ad: its id, type, name, a switch time and its list of
 * AdsBeanResource entries, all set and read through plain accessors.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AdsBean implements Serializable {
	private int adid;
	/**
	 * Explicitly zero, the same value an unset int field would get; setSwitchtime is the only way
	 * to change it.
	 */
	private int switchtime = 0;
	private int adtype;
	/**
	 * Stays null until setAdsBeanResources is called, so readers must check it before iterating.
	 */
	private ArrayList<AdsBeanResource> adsBeanResources;
	private String adname;

	public String getAdname() {
		return adname;
	}

	public void setAdname(String adname) {
		this.adname = adname;
	}

	public int getAdid() {
		return adid;
	}

	public void setAdid(int adid) {
		this.adid = adid;
	}

	public int getSwitchtime() {
		return switchtime;
	}

	public void setSwitchtime(int switchtime) {
		this.switchtime = switchtime;
	}

	public int getAdtype() {
		return adtype;
	}

	public void setAdtype(int adtype) {
		this.adtype = adtype;
	}

	public ArrayList<AdsBeanResource> getAdsBeanResources() {
		return adsBeanResources;
	}

	public void setAdsBeanResources(ArrayList<AdsBeanResource> adsBeanResources) {
		this.adsBeanResources = adsBeanResources;
	}
}
