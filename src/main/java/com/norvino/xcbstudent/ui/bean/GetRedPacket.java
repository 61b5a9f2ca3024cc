/*
 * Serializable holder for one red packet record: two int ids and a set of string fields for names,
 * times, status, amounts, count and remark, each with a plain getter and setter.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class GetRedPacket implements Serializable {

	private String companyname;
	private String usedstarttime;
	private String usedendtime;
	/**
	 * usedstarttime, usedendtime, usedtime and receivetime are all strings, so no format or
	 * ordering between them is checked here.
	 */
	private String usedtime;
	private int redpacketsid;
	private String receivetime;
	private int receiveid;
	/**
	 * The status is text rather than a number, so comparisons must match its exact string form.
	 */
	private String retstatus;
	/**
	 * fromshareId uses camelCase, unlike the all-lowercase names around it, so its accessors are
	 * getFromshareId and setFromshareId.
	 */
	private String fromshareId;
	private String redpacketsname;
	/**
	 * teacheramount, receiveramount and originatoramount are strings, so summing or comparing them
	 * needs parsing first, and an unset one is null rather than zero.
	 */
	private String teacheramount;
	private String receiveramount;
	private String remark;
	/**
	 * count is also a string, so an unset value is null and any numeric use must parse it.
	 */
	private String count;
	private String originatoramount;
	private String redpacketnickname;

	public String getRedpacketnickname() {
		return redpacketnickname;
	}

	public void setRedpacketnickname(String redpacketnickname) {
		this.redpacketnickname = redpacketnickname;
	}

	public String getFromshareId() {
		return fromshareId;
	}

	public void setFromshareId(String fromshareId) {
		this.fromshareId = fromshareId;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public int getReceiveid() {
		return receiveid;
	}

	public void setReceiveid(int receiveid) {
		this.receiveid = receiveid;
	}

	public int getRedpacketsid() {
		return redpacketsid;
	}

	public void setRedpacketsid(int redpacketsid) {
		this.redpacketsid = redpacketsid;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTeacheramount() {
		return teacheramount;
	}

	public void setTeacheramount(String teacheramount) {
		this.teacheramount = teacheramount;
	}

	public String getUsedendtime() {
		return usedendtime;
	}

	public void setUsedendtime(String usedendtime) {
		this.usedendtime = usedendtime;
	}

	public String getUsedstarttime() {
		return usedstarttime;
	}

	public void setUsedstarttime(String usedstarttime) {
		this.usedstarttime = usedstarttime;
	}

	public String getRedpacketsname() {
		return redpacketsname;
	}

	public void setRedpacketsname(String redpacketsname) {
		this.redpacketsname = redpacketsname;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getRetstatus() {
		return retstatus;
	}

	public void setRetstatus(String retstatus) {
		this.retstatus = retstatus;
	}

	public String getOriginatoramount() {
		return originatoramount;
	}

	public void setOriginatoramount(String originatoramount) {
		this.originatoramount = originatoramount;
	}

	public String getReceivetime() {
		return receivetime;
	}

	public void setReceivetime(String receivetime) {
		this.receivetime = receivetime;
	}

	public String getUsedtime() {
		return usedtime;
	}

	public void setUsedtime(String usedtime) {
		this.usedtime = usedtime;
	}

	public String getReceiveramount() {
		return receiveramount;
	}

	public void setReceiveramount(String receiveramount) {
		this.receiveramount = receiveramount;
	}

}
