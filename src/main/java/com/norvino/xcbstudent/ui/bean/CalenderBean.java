/*
 * Holds one calendar date as a string, with two int status values and the TeacherBean list for
 * that date.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

public class CalenderBean {
	
	private String date;
	
	/**
	 * isbook and isfull are plain ints with no range check, and both read 0 until set.
	 */
	private int isbook;

	private int isfull;
	
	/**
	 * Null until setTeacherlist is called; the getter returns the stored list itself, so changes
	 * made through it affect this bean.
	 */
	private ArrayList<TeacherBean> teacherlist;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getIsbook() {
		return isbook;
	}

	public void setIsbook(int isbook) {
		this.isbook = isbook;
	}

	public int getIsfull() {
		return isfull;
	}

	public void setIsfull(int isfull) {
		this.isfull = isfull;
	}

	public ArrayList<TeacherBean> getTeacherlist() {
		return teacherlist;
	}

	public void setTeacherlist(ArrayList<TeacherBean> teacherlist) {
		this.teacherlist = teacherlist;
	}
}
