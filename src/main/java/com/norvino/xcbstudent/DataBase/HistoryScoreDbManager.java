package com.norvino.xcbstudent.DataBase;

/**
 * Singleton. Building it also fetches the shared HistoryScoreDb instance into a static field.
 */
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

}
