package com.norvino.xcbstudent.ui.bean;

/**
 * 修改姓名、昵称后返回的学员信息
 */
public class StudentBean {
}
