/*
 * Hands out one shared manager, built on the first call under a class lock, whose constructor
 * fetches the HistoryScoreDb instance; select passes a user id and exam type straight through to
 * it and returns its list unchanged.
 */
package com.norvino.xcbstudent.DataBase;

import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;

import java.util.ArrayList;

public class HistoryScoreDbManager {
    private static HistoryScoreDbManager mInstance;
    private static HistoryScoreDb mHistoryScoreDb;

    public synchronized static HistoryScoreDbManager getInstance() {
        if (mInstance == null) {
            mInstance = new HistoryScoreDbManager();
        }
        return mInstance;
    }

    private HistoryScoreDbManager() {
        mHistoryScoreDb = HistoryScoreDb.getInstance();
    }

    /**
     * 某用户某科目的历史成绩
     */
    public ArrayList<HistoryScoreBean> select(String userid, String examtype) {
        return mHistoryScoreDb.select(userid, examtype);
    }

}
