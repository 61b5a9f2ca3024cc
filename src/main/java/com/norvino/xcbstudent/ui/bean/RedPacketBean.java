/*
 * Describes one red packet: amounts for the originator, receiver and teacher, a total and a
 * remaining count, a validity window and some flags, all as plain Serializable values. No field is
 * derived from another, so consistency, such as the remaining count staying within the total,
 * depends on whoever sets the fields.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 红包：金额（发起人、领取人、教练）、数量、有效期及分享状态
 */
public class RedPacketBean implements Serializable {
    private int redPacketId;
    /**
     * name and nickname are two separate display Strings, and neither falls back to the other.
     */
    private String name;
    private String nickname;
    /**
     * count and surpluscount are independent ints; for example, count 10 with surpluscount 3 would
     * mean 7 taken, but the class neither computes nor checks this.
     */
    private int count;
    private int surpluscount; // 剩余数量
    /**
     * The amounts are whole ints with no unit attached, and the class neither scales nor sums
     * them.
     */
    private int originatoramount;
    private int receiveramount;
    private int teacheramount;
    /**
     * The validity bounds are Strings, so the class cannot compare them or tell whether the packet
     * has expired.
     */
    private String usedStartTime;
    private String usedEndTime;
    /**
     * isShare is an int flag, and a value that was never set reads 0.
     */
    private int isShare; // 1 已分享
    private String remark;
    /**
     * islimousine is a String flag, unlike the int isShare, so any check on it compares text.
     */
    private String islimousine; // 是否班车
    private String classname;

    public int getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(int redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getSurpluscount() {
        return surpluscount;
    }

    public void setSurpluscount(int surpluscount) {
        this.surpluscount = surpluscount;
    }

    public int getOriginatoramount() {
        return originatoramount;
    }

    public void setOriginatoramount(int originatoramount) {
        this.originatoramount = originatoramount;
    }

    public int getReceiveramount() {
        return receiveramount;
    }

    public void setReceiveramount(int receiveramount) {
        this.receiveramount = receiveramount;
    }

    public int getTeacheramount() {
        return teacheramount;
    }

    public void setTeacheramount(int teacheramount) {
        this.teacheramount = teacheramount;
    }

    public String getUsedStartTime() {
        return usedStartTime;
    }

    public void setUsedStartTime(String usedStartTime) {
        this.usedStartTime = usedStartTime;
    }

    public String getUsedEndTime() {
        return usedEndTime;
    }

    public void setUsedEndTime(String usedEndTime) {
        this.usedEndTime = usedEndTime;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIslimousine() {
        return islimousine;
    }

    public void setIslimousine(String islimousine) {
        this.islimousine = islimousine;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }
}
