/*
 * Models one ad entry as parsed by Gson: display data such as image, detail and deep-link URLs, a
 * name, two type fields and a sort position, plus seven lists of tracking URLs. Since Gson fills
 * fields by matching names, renaming any field, odd spellings included, stops it from being
 * filled. Values absent from the JSON keep Java defaults, so missing lists stay null rather than
 * empty.
 */
package com.norvino.xcbstudent.ui.bean.ad;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 广告位中的一条广告，由 Gson 从 adlist 解析，字段名与接口返回的 key 一致。
 * 各 trackers 为需要上报的地址（__CLICK_ID__ 等替换后发 GET 请求）。
 */
public class AdVersionItemBean implements Serializable {
    /**
     * Ids and URLs are Strings; only type and switchpostion are numeric and read 0 when the JSON
     * lacks them.
     */
    private String adid; // 广告ID
    private String sourceid; // 资源ID
    private String sourceurl; // 图片地址
    private String detailurl; // 点击后打开的页面
    /**
     * Kept apart from detailurl; this class does not pick between the two, so callers decide which
     * one to open.
     */
    private String deeplinkurl;
    private String title;
    private String adname; // 广告名称
    /**
     * Two type fields exist, type as an int and adtype as text; nothing here keeps them
     * consistent.
     */
    private int type;
    private String adtype;
    /**
     * An int, so sorting compares numerically: 2 comes before 10, unlike the string order of "10"
     * and "2".
     */
    private int switchpostion; // 排序
    private String download_package; // 下载的应用包名
    /**
     * Each tracker list is an ArrayList of String, which is Serializable, so the lists travel with
     * the object when it is serialized; a list the JSON omits stays null, so check before
     * iterating.
     */
    private ArrayList<String> imptrackers; // 展示
    private ArrayList<String> clicktrackers; // 点击
    private ArrayList<String> deeplinktrackers;
    /**
     * As with the other lists, entries keep their JSON order and duplicates are not removed.
     */
    private ArrayList<String> downloadbegintrackers;
    private ArrayList<String> downloadendtrackers;
    private ArrayList<String> installtrackers;
    private ArrayList<String> installedtrackers;

    public String getAdid() {
        return adid;
    }

    public void setAdid(String adid) {
        this.adid = adid;
    }

    public String getSourceid() {
        return sourceid;
    }

    public void setSourceid(String sourceid) {
        this.sourceid = sourceid;
    }

    public String getSourceurl() {
        return sourceurl;
    }

    public void setSourceurl(String sourceurl) {
        this.sourceurl = sourceurl;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public void setDetailurl(String detailurl) {
        this.detailurl = detailurl;
    }

    public String getDeeplinkurl() {
        return deeplinkurl;
    }

    public void setDeeplinkurl(String deeplinkurl) {
        this.deeplinkurl = deeplinkurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdname() {
        return adname;
    }

    public void setAdname(String adname) {
        this.adname = adname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAdtype() {
        return adtype;
    }

    public void setAdtype(String adtype) {
        this.adtype = adtype;
    }

    public int getSwitchpostion() {
        return switchpostion;
    }

    public void setSwitchpostion(int switchpostion) {
        this.switchpostion = switchpostion;
    }

    public String getDownload_package() {
        return download_package;
    }

    public void setDownload_package(String download_package) {
        this.download_package = download_package;
    }

    /**
     * Returns the live list, not a copy, so edits by a caller change this bean.
     */
    public ArrayList<String> getImptrackers() {
        return imptrackers;
    }

    /**
     * Stores the given reference as is; passing null clears the list.
     */
    public void setImptrackers(ArrayList<String> imptrackers) {
        this.imptrackers = imptrackers;
    }

    public ArrayList<String> getClicktrackers() {
        return clicktrackers;
    }

    public void setClicktrackers(ArrayList<String> clicktrackers) {
        this.clicktrackers = clicktrackers;
    }

    public ArrayList<String> getDeeplinktrackers() {
        return deeplinktrackers;
    }

    public void setDeeplinktrackers(ArrayList<String> deeplinktrackers) {
        this.deeplinktrackers = deeplinktrackers;
    }

    public ArrayList<String> getDownloadbegintrackers() {
        return downloadbegintrackers;
    }

    public void setDownloadbegintrackers(ArrayList<String> downloadbegintrackers) {
        this.downloadbegintrackers = downloadbegintrackers;
    }

    public ArrayList<String> getDownloadendtrackers() {
        return downloadendtrackers;
    }

    public void setDownloadendtrackers(ArrayList<String> downloadendtrackers) {
        this.downloadendtrackers = downloadendtrackers;
    }

    public ArrayList<String> getInstalltrackers() {
        return installtrackers;
    }

    public void setInstalltrackers(ArrayList<String> installtrackers) {
        this.installtrackers = installtrackers;
    }

    public ArrayList<String> getInstalledtrackers() {
        return installedtrackers;
    }

    public void setInstalledtrackers(ArrayList<String> installedtrackers) {
        this.installedtrackers = installedtrackers;
    }
}
