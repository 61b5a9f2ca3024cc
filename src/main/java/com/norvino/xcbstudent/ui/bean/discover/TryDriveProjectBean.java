/*
 * Describes one test-drive project: its entity list, logo link, digest text, project number, date
 * range text, remaining days and id, each behind a plain getter and setter.
 */
package com.norvino.xcbstudent.ui.bean.discover;

import java.util.ArrayList;

public class TryDriveProjectBean {
	
	/**
	 * Null until set; unlike the list bean that holds these projects, this list is not
	 * initialized.
	 */
	private ArrayList<TryDriveEntity> entities;
	
	private String logoUrl;
	
	private String projectDigest;
	
	/**
	 * projectNum, remainDays and projectId are ints that default to 0, so an unset value cannot be
	 * told apart from a real zero.
	 */
	private int projectNum;
	
	private String dateDuration;
	
	private int remainDays;
	
	private int projectId;

	public ArrayList<TryDriveEntity> getEntities() {
		return entities;
	}

	public void setEntities(ArrayList<TryDriveEntity> entities) {
		this.entities = entities;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getProjectDigest() {
		return projectDigest;
	}

	public void setProjectDigest(String projectDigest) {
		this.projectDigest = projectDigest;
	}

	public int getProjectNum() {
		return projectNum;
	}

	public void setProjectNum(int projectNum) {
		this.projectNum = projectNum;
	}

	public String getDateDuration() {
		return dateDuration;
	}

	public void setDateDuration(String dateDuration) {
		this.dateDuration = dateDuration;
	}

	public int getRemainDays() {
		return remainDays;
	}

	public void setRemainDays(int remainDays) {
		this.remainDays = remainDays;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}
	
}
