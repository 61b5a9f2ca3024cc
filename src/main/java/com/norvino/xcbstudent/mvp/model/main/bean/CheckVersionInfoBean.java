/*
 * Version-check response: the result code comes from ResultCodeBean, and the added fields describe
 * the newest release, its notes, its download address and whether updating is forced.
 */
package com.norvino.xcbstudent.mvp.model.main.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

/**
 * 版本检查结果
 */
public class CheckVersionInfoBean extends ResultCodeBean {
    private String content; // 更新内容
    private String version; // 最新版本号
    /**
     * An int flag rather than a boolean, so its meaning depends on the value the server sends.
     */
    private int isForce; // 是否强制更新
    private String downloadurl; // 下载地址

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getIsForce() {
        return isForce;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public String getDownloadurl() {
        return downloadurl;
    }

    public void setDownloadurl(String downloadurl) {
        this.downloadurl = downloadurl;
    }
}
