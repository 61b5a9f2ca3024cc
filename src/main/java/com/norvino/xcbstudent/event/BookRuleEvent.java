/*
 * Holds a driving-school code, a user token and a rule-page URL. The constructor sets all three
 * once, and the getters only read them, so an event never changes after it is built.
 */
package com.norvino.xcbstudent.event;

/**
 * 传递给预约规则页面的驾校编号、用户token和规则页面地址（sticky 事件）
 */
public class BookRuleEvent {

    private int corpcode;
    private String token;
    private String url;

    public BookRuleEvent(int corpcode, String token, String url) {
        this.corpcode = corpcode;
        this.token = token;
        this.url = url;
    }

    public int getCorpcode() {
        return corpcode;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }
}
