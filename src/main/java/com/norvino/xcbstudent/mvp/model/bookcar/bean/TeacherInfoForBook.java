/*
 * Holds the coach details that BookCarMainBaseInfoRequest reads from the teacher_info object, one
 * setter per key: head_image, star_level, teacher_name, teach_age, license_plate, teacher_id,
 * phone and examcourse. That parser fills every field before it attaches the bean to
 * BookCarBaseInfoBean.
 */
package com.norvino.xcbstudent.mvp.model.bookcar.bean;

public class TeacherInfoForBook {
	private String headImage;// 头像URL
	/**
	 * A double, read with getDouble, so fractional ratings are kept rather than truncated.
	 */
	private double starLevel;   //星级
	private String teacherName;  //教练姓名
	private int teachAge;  //从教年限
	private String licensePlate;  //车牌号
	private int teacherId;  //教练ID
	private String phone;   //教练手机号
	private String examCourse;  //考试科目

	public String getExamCourse() {
		return examCourse;
	}

	public void setExamCourse(String examCourse) {
		this.examCourse = examCourse;
	}

	public String getHeadImage() {
		return headImage;
	}
	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public double getStarLevel() {
		return starLevel;
	}
	public void setStarLevel(double starLevel) {
		this.starLevel = starLevel;
	}

	public String getTeacherName() {
		return teacherName;
	}
	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getLicensePlate() {
		return licensePlate;
	}
	public void setLicensePlate(String licensePlate) {
		this.licensePlate = licensePlate;
	}

	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}

	public int getTeachAge() {
		return teachAge;
	}
	public void setTeachAge(int teachAge) {
		this.teachAge = teachAge;
	}

	public int getTeacherId() {
		return teacherId;
	}
	public void setTeacherId(int teacherId) {
		this.teacherId = teacherId;
	}
}
