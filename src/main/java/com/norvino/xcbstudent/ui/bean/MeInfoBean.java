/*
 * Adds wallet-style counters and an icon string to whatever ResultCodeBean already carries. Every
 * field is a plain value with no checks, and each stays at 0 or null until its setter is called.
 */
package com.norvino.xcbstudent.ui.bean;

public class MeInfoBean extends ResultCodeBean {
    private int redPacketNum;//红包数量
    /**
     * Held as a long while the other counts are int, so it can go past the int range without
     * overflowing.
     */
    private long bonus;//柠檬豆
    /**
     * Stored as a double and returned unrounded, so any display formatting is left to the caller.
     */
    private double balance;//余额
    private int ticketNum;//抢考券数量
    private String titleIcon;

    public long getBonus() {
        return bonus;
    }

    public void setBonus(long bonus) {
        this.bonus = bonus;
    }

    public String getTitleIcon() {
        return titleIcon;
    }

    public void setTitleIcon(String titleIcon) {
        this.titleIcon = titleIcon;
    }

    public int getRedPacketNum() {
        return redPacketNum;
    }

    public void setRedPacketNum(int redPacketNum) {
        this.redPacketNum = redPacketNum;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
