/*
 * Summarizes the newest system message of one kind: its text, a count and the last time, all set
 * without checks.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 模拟考试、教练评价等系统动态的最新一条：内容、数量和时间
 */
public class SystemMsgBean {
    private String content;
    private int count;
    /**
     * Time kept as a String, so ordering by it needs parsing by the caller.
     */
    private String lasttime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLasttime() {
        return lasttime;
    }

    public void setLasttime(String lasttime) {
        this.lasttime = lasttime;
    }
}
