/*
 * Describes one medal: its name, a key string, two icon URLs, an obtain time, a description and
 * two int fields. It implements Serializable so a medal can be passed whole through Java
 * serialization. Each accessor only stores or returns its field.
 */
package com.norvino.xcbstudent.ui.bean;

import java.io.Serializable;

public class MedalBean implements Serializable {

    /**
     * This URL and disableiconurl are stored independently, and nothing in this class chooses
     * between them based on isobtain; that choice belongs to the caller.
     */
    private String iconurl;
    private String medalname;
    /**
     * Kept as unparsed text, and it may be null even when isobtain is set, because no setter ties
     * the two together.
     */
    private String obtaintime;
    private String descfunc;
    private String medalkey;
    /**
     * This and medalsex are raw ints that default to 0, and no value range is enforced here.
     */
    private int isobtain;
    private String disableiconurl;
    private int medalsex;

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getMedalname() {
        return medalname;
    }

    public void setMedalname(String medalname) {
        this.medalname = medalname;
    }

    public String getObtaintime() {
        return obtaintime;
    }

    public void setObtaintime(String obtaintime) {
        this.obtaintime = obtaintime;
    }

    public String getDescfunc() {
        return descfunc;
    }

    public void setDescfunc(String descfunc) {
        this.descfunc = descfunc;
    }

    public String getMedalkey() {
        return medalkey;
    }

    public void setMedalkey(String medalkey) {
        this.medalkey = medalkey;
    }

    public int getIsobtain() {
        return isobtain;
    }

    public void setIsobtain(int isobtain) {
        this.isobtain = isobtain;
    }

    public String getDisableiconurl() {
        return disableiconurl;
    }

    public void setDisableiconurl(String disableiconurl) {
        this.disableiconurl = disableiconurl;
    }

    public int getMedalsex() {
        return medalsex;
    }

    public void setMedalsex(int medalsex) {
        this.medalsex = medalsex;
    }
}
