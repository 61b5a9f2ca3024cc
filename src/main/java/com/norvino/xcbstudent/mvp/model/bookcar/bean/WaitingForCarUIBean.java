package com.norvino.xcbstudent.mvp.model.bookcar.bean;

/**
 *    等待练车展示的数据
 */
 
public class WaitingForCarUIBean {

	/**
	 * These are the same fields and names as PracticeDrivingUIBean. All are public and mutable,
	 * strings start null and ints start at 0.
	 */
	public String lessionDate;  //预约日期
	public String week;   //星期
	public int lession_state; //课程状态
	public String fmTime;    //起始时间
	public String toTime;   //结束时间
	public int timeDetailId; // time_detailID
}
