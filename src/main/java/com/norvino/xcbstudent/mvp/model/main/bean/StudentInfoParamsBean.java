/*
 * Holds a student's extra parameters as plain mutable properties: a name, an ID-card string, a
 * token and six int values, each read and written through its own getter and setter with no checks
 * or conversions.
 */
package com.norvino.xcbstudent.mvp.model.main.bean;

/**
 * 额外参数结构
 */
public class StudentInfoParamsBean {
    private String name;
    private int sex;
    private String idcard;
    /**
     * Until a setter runs, each int field holds 0 and each String field holds null, so a partly
     * filled bean carries those defaults to whatever reads it.
     */
    private int corpcode;
    private int sourcenet;
    private int islocal;
    private int classid;
    private int studyStatus;
    private String token;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getCorpcode() {
        return corpcode;
    }

    public void setCorpcode(int corpcode) {
        this.corpcode = corpcode;
    }

    public int getSourcenet() {
        return sourcenet;
    }

    public void setSourcenet(int sourcenet) {
        this.sourcenet = sourcenet;
    }

    public int getIslocal() {
        return islocal;
    }

    public void setIslocal(int islocal) {
        this.islocal = islocal;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
