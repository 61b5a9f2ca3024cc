/*
 * Records one shared red packet: company and packet names, an id, three int amounts for receiver,
 * originator and teacher, a share time, and four lists of ShareRedPacketDetailBean entries. The
 * lists are declared at the bottom of the class but work like any other field. Every accessor only
 * stores or returns its field, and no total or count is derived from the lists.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

public class RedPacketProcessBean {
    private String companyname;
    private String redpacketname;
    private int redpacketid;
    /**
     * Amounts here are ints, while ShareRedPacket keeps originatoramount and receiveramount as
     * Strings. A value copied between the two classes has to be converted, and parsing a
     * non-numeric string will throw.
     */
    private int receiveramount;
    private int originatoramount;
    /**
     * Kept as unparsed text; nothing here validates its format.
     */
    private String sharedatetime;
    private int teacheramount;

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getRedpacketname() {
        return redpacketname;
    }

    public void setRedpacketname(String redpacketname) {
        this.redpacketname = redpacketname;
    }

    public int getRedpacketid() {
        return redpacketid;
    }

    public void setRedpacketid(int redpacketid) {
        this.redpacketid = redpacketid;
    }

    public int getReceiveramount() {
        return receiveramount;
    }

    public void setReceiveramount(int receiveramount) {
        this.receiveramount = receiveramount;
    }

    public int getOriginatoramount() {
        return originatoramount;
    }

    public void setOriginatoramount(int originatoramount) {
        this.originatoramount = originatoramount;
    }

    public String getSharedatetime() {
        return sharedatetime;
    }

    public void setSharedatetime(String sharedatetime) {
        this.sharedatetime = sharedatetime;
    }

    public int getTeacheramount() {
        return teacheramount;
    }

    public void setTeacheramount(int teacheramount) {
        this.teacheramount = teacheramount;
    }

    /**
     * Returns the stored list object itself, which is null until set, so callers should guard
     * before iterating. The same holds for the other three list getters.
     */
    public ArrayList<ShareRedPacketDetailBean> getAccountphonelist() {
        return accountphonelist;
    }

    public void setAccountphonelist(ArrayList<ShareRedPacketDetailBean> accountphonelist) {
        this.accountphonelist = accountphonelist;
    }

    public ArrayList<ShareRedPacketDetailBean> getEnrollphonelist() {
        return enrollphonelist;
    }

    public void setEnrollphonelist(ArrayList<ShareRedPacketDetailBean> enrollphonelist) {
        this.enrollphonelist = enrollphonelist;
    }

    public ArrayList<ShareRedPacketDetailBean> getKm1phonelist() {
        return km1phonelist;
    }

    public void setKm1phonelist(ArrayList<ShareRedPacketDetailBean> km1phonelist) {
        this.km1phonelist = km1phonelist;
    }

    public ArrayList<ShareRedPacketDetailBean> getReceivephonelist() {
        return receivephonelist;
    }

    public void setReceivephonelist(ArrayList<ShareRedPacketDetailBean> receivephonelist) {
        this.receivephonelist = receivephonelist;
    }

    /**
     * These four lists share one element type, ShareRedPacketDetailBean, and are kept separately;
     * an entry may appear in more than one list, since no check prevents it.
     */
    private ArrayList<ShareRedPacketDetailBean> accountphonelist;
    private ArrayList<ShareRedPacketDetailBean> enrollphonelist;
    private ArrayList<ShareRedPacketDetailBean> km1phonelist;
    private ArrayList<ShareRedPacketDetailBean> receivephonelist;
}
