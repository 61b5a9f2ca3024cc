/*
 * Holds only a code and a message; it has no data field and stands apart from ResultCodeBean, so
 * the two are not interchangeable types.
 */
package com.norvino.xcbstudent.ui.bean.base;

/**
 * 接口返回的结果码和信息，用于Gson解析的bean（code、msg在data之外，由请求类单独设置）。
 */
public class BaseBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
