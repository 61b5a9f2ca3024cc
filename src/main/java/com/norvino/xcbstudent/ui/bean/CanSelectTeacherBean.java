/*
 * Holds the details of one teacher entry: id, name, head image URL, counts and rates, plus the int
 * flag isselectteacher, with accessors only and no checks. The rates and the age are strings,
 * while the study count and the maximum student count are ints.
 */
package com.norvino.xcbstudent.ui.bean;

public class CanSelectTeacherBean {
	private String teacherage;
	/**
	 * Boxed Double, so it is null until set, and unboxing getTeacherlevel into a double throws
	 * NullPointerException in that case.
	 */
	private Double teacherlevel;
	private String evaluaterate;
	private String examcourse;
	private String headimageurl;
	/**
	 * Like evaluaterate, this is held as text, so any numeric use needs parsing by the caller.
	 */
	private String exampassrate;
	private String teachername;
	private int studycount;
	/**
	 * An int flag with no fixed values here; it reads zero until set.
	 */
	private int isselectteacher;
	private int maxstucount;
	private int teacherid;
	/**
	 * Separate from the string teacherage; nothing keeps the two consistent.
	 */
	private int teacheryear;// 教龄

	public String getExampassrate() {
		return exampassrate;
	}

	public void setExampassrate(String exampassrate) {
		this.exampassrate = exampassrate;
	}

	public String getTeacherage() {
		return teacherage;
	}

	public void setTeacherage(String teacherage) {
		this.teacherage = teacherage;
	}

	public int getMaxstucount() {
		return maxstucount;
	}

	public void setMaxstucount(int maxstucount) {
		this.maxstucount = maxstucount;
	}

	public String getTeachername() {
		return teachername;
	}

	public void setTeachername(String teachername) {
		this.teachername = teachername;
	}

	public int getIsselectteacher() {
		return isselectteacher;
	}

	public void setIsselectteacher(int isselectteacher) {
		this.isselectteacher = isselectteacher;
	}

	public int getTeacherid() {
		return teacherid;
	}

	public void setTeacherid(int teacherid) {
		this.teacherid = teacherid;
	}

	public String getHeadimageurl() {
		return headimageurl;
	}

	public void setHeadimageurl(String headimageurl) {
		this.headimageurl = headimageurl;
	}

	public int getStudycount() {
		return studycount;
	}

	public void setStudycount(int studycount) {
		this.studycount = studycount;
	}

	public String getEvaluaterate() {
		return evaluaterate;
	}

	public void setEvaluaterate(String evaluaterate) {
		this.evaluaterate = evaluaterate;
	}

	public Double getTeacherlevel() {
		return teacherlevel;
	}

	public void setTeacherlevel(Double teacherlevel) {
		this.teacherlevel = teacherlevel;
	}

	public String getExamcourse() {
		return examcourse;
	}

	public void setExamcourse(String examcourse) {
		this.examcourse = examcourse;
	}

	public int getTeacheryear() {
		return teacheryear;
	}

	public void setTeacheryear(int teacheryear) {
		this.teacheryear = teacheryear;
	}

}
