/*
 * Describes one bank card bound to the user; it implements Serializable and every field is an int
 * or a String, so default Java serialization carries its whole state.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

/**
 * 用户绑定的银行卡
 */
public class UserBankCard implements Serializable {
    private int id;
    /**
     * Kept as text, so leading zeros and digit runs longer than a long can hold stay intact.
     */
    private String bankcardno; // 卡号
    private String bankname;
    private String bankusername; // 持卡人
    private String bankphone; // 预留手机号
    /**
     * Free text; no fixed set of values is enforced here.
     */
    private String cardtype;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankusername() {
        return bankusername;
    }

    public void setBankusername(String bankusername) {
        this.bankusername = bankusername;
    }

    public String getBankphone() {
        return bankphone;
    }

    public void setBankphone(String bankphone) {
        this.bankphone = bankphone;
    }

    public String getCardtype() {
        return cardtype;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }
}
