/*
 * Pairs one first-letter string with the list of AreaEntity items filed under it, storing and
 * returning the list by reference.
 */
package com.norvino.xcbstudent.ui.adapter;

import com.norvino.xcbstudent.ui.bean.AreaEntity;

import java.util.ArrayList;

public class SectionAreaEntity {
	private String firstLetter;
	private ArrayList<AreaEntity> list;

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public ArrayList<AreaEntity> getList() {
		return list;
	}

	public void setList(ArrayList<AreaEntity> list) {
		this.list = list;
	}
}
