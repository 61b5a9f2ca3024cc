package com.norvino.xcbstudent.ui.bean.userinfo;

/**
 * Unlike the other beans here, this one does not extend ResultCodeBean. Its int fields, such as
 * iSex, role and classId, read 0 until assigned, and String fields read null.
 */
public class UserInfoBean {
    private String userId;//用户id
    private int iSex;//性别
    private String phoneNum;//手机号码
    private String customjob;//自定义职业
    private String areaCode;//地区码
    private String schoolCity;//学校城市
    private int role;//学员角色
    private int bindWeixin;// 是否绑定微信标示
    private String wechatNickName;// 绑定的微信昵称
    private String birthday;//生日时间
    private String headerUrl;//头像URL
    private String signature;//个性签名
    private String emailisauth;//邮箱是否验证
    private String email;//邮箱
    private String nickName;//昵称
    private String name;//姓名
    private String idCard;//身份证
    private int classId;//班级id
    private int companyCode;//学校代号
    private String className;//班级名
    private int teacherId;//教练编号
    private String companyName;//学校名
    private String studentId;//学号ID
    private String lisenceType;//所报驾照种类名
    private String studyStatus;//学员学习状态
    private String job;
}
