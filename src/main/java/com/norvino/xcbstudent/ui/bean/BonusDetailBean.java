/*
 * Plain holder for one point log entry, with its id, point and pointvalue as ints and its creation
 * time and text as strings; unlike several sibling beans it is not Serializable.
 */
package com.norvino.xcbstudent.ui.bean;

public class BonusDetailBean {
	private int logid;
	private int pointvalue;
	/**
	 * Kept as a string; nothing here parses it or checks its format.
	 */
	private String createtime;
	private String pointtext;
	private int point;

	public int getLogid() {
		return logid;
	}

	public void setLogid(int logid) {
		this.logid = logid;
	}

	public int getPointvalue() {
		return pointvalue;
	}

	public void setPointvalue(int pointvalue) {
		this.pointvalue = pointvalue;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getPointtext() {
		return pointtext;
	}

	public void setPointtext(String pointtext) {
		this.pointtext = pointtext;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}

}
