/*
 * Describes one appointment interval for a teacher: booked and total counts, start and end time
 * strings, and int flags. Each value is stored independently, so none is derived from another.
 */
package com.norvino.xcbstudent.ui.bean;

public class TeaAppointInterval {
    /**
     * isfull is not computed from these counts; for example, hascount 3 with totalcount 3 and
     * isfull 0 is kept as given. Nothing checks that hascount stays at or below totalcount.
     */
    private int hascount;//已约人数
    private int totalcount;//一共可约人数
    /**
     * fmtime and totime are unparsed strings, and their order isn't checked.
     */
    private String fmtime;//开始时间
    private String totime;//结束时间
    private int isfull;//是否约满
    private int isbook;//是否已约
    /**
     * The name islevae is spelled this way in the field and in both accessors, so mapping must use
     * it exactly.
     */
    private int islevae;//教练是否请假
    /**
     * Defaults to 0 until set, as do the other int flags.
     */
    private int isclose;//是否关闭预约
    public int getIsclose() {
        return isclose;
    }

    public void setIsclose(int isclose) {
        this.isclose = isclose;
    }
    public int getIslevae() {
        return islevae;
    }

    public void setIslevae(int islevae) {
        this.islevae = islevae;
    }

    public int getHascount() {
        return hascount;
    }

    public void setHascount(int hascount) {
        this.hascount = hascount;
    }

    public int getIsbook() {
        return isbook;
    }

    public void setIsbook(int isbook) {
        this.isbook = isbook;
    }
    public int getTotalcount() {
        return totalcount;
    }

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public String getFmtime() {
        return fmtime;
    }

    public void setFmtime(String fmtime) {
        this.fmtime = fmtime;
    }

    public String getTotime() {
        return totime;
    }

    public void setTotime(String totime) {
        this.totime = totime;
    }

    public int getIsfull() {
        return isfull;
    }

    public void setIsfull(int isfull) {
        this.isfull = isfull;
    }
}
