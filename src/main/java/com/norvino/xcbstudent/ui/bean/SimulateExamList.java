/*
 * Summarizes simulated exam results as four int counters and a list of HistoryScoreBean entries.
 * The values are stored exactly as set.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.ArrayList;

public class SimulateExamList {

    private int total;//总次数

    /**
     * Stored as a plain int; no score in the list is compared against it here.
     */
    private int needscore;//及格成绩

    private int needcount;//合格次数

    /**
     * Nothing here checks that this stays at or below needcount, or that total matches the list
     * size; for example, total 5 with three entries is accepted.
     */
    private int hadpasscount;//已经合格科目数量

    /**
     * Null until setSimulatexamlist runs, and the getter hands back the same list object.
     */
    private ArrayList<HistoryScoreBean> simulatexamlist;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getNeedscore() {
        return needscore;
    }

    public void setNeedscore(int needscore) {
        this.needscore = needscore;
    }

    public int getNeedcount() {
        return needcount;
    }

    public void setNeedcount(int needcount) {
        this.needcount = needcount;
    }

    public int getHadpasscount() {
        return hadpasscount;
    }

    public void setHadpasscount(int hadpasscount) {
        this.hadpasscount = hadpasscount;
    }

    public ArrayList<HistoryScoreBean> getSimulatexamlist() {
        return simulatexamlist;
    }

    public void setSimulatexamlist(ArrayList<HistoryScoreBean> simulatexamlist) {
        this.simulatexamlist = simulatexamlist;
    }
}
