/*
 * Base result holder with a code, a msg and a string-valued data field; subclasses add their own
 * typed payload fields beside these.
 */
package com.norvino.xcbstudent.ui.bean;

/**
 * 接口返回的结果码和信息；其他返回数据的bean继承它。code 0 表示成功。
 */
public class ResultCodeBean {
    /**
     * An unset code reads 0, which the class comment treats as success.
     */
    private int code;
    private String msg;
    private String data; // 返回的data为字符串时保存在这里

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
