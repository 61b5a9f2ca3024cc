/*
 * Stores exam results in a local historyscore table and reads them back by user, by exam type and
 * by the issave flag. add writes one row, and the three readers map columns 1–8 to a
 * HistoryScoreBean in the same way. alertByHistoryScoreBean sets issave to 1 on rows matching a
 * user, date and time. Every method catches and logs its own exceptions, so a failure shows only
 * as a missing row or a short list. One lazily created instance is shared through getInstance.
 */
package com.norvino.xcbstudent.DataBase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvino.xcbstudent.common.BaseDb;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.util.LogUtil;

import java.util.ArrayList;

/**
 * 历史成绩数据库类，保存用户每次考试成绩
 */
public class HistoryScoreDb extends BaseDb {
    
    private static HistoryScoreDb mHistoryScoreDb;
    private static final String TAG = "HistoryScoreDb";
    private HistoryScoreDb() {
    }
    
    /**
     * Synchronized so that concurrent first calls share one instance instead of each building its
     * own.
     */
    public synchronized static HistoryScoreDb getInstance() {
        if (mHistoryScoreDb == null) {
            mHistoryScoreDb = new HistoryScoreDb();
        }
        return mHistoryScoreDb;
    }

    /**
     * Binds the eight values in the same order as the column list; score and issave go in as boxed
     * ints and the rest as given. An insert error is logged at debug level and dropped, so the
     * caller cannot tell whether the row was stored.
     */
    public void add(String date, String time,int score,String duration,String userid,String examtype,String spendTime, int issave) {
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        try {
            db.execSQL("insert into historyscore(" +
                    "date,time,score,duration,userid,examtype,spendtime,issave" +
                    ") " +
                    "values(?,?,?,?,?,?,?,?)",
                    new Object[] { date, time,score,duration,userid,examtype,spendTime,issave});
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        }
    }
    
    /**
     * Returns every row for this user and exam type in whatever order SQLite yields. On a query
     * error the rows read so far are returned.
     */
    public ArrayList<HistoryScoreBean> select(String userId,String examtype) {
        
        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        
        ArrayList<HistoryScoreBean> data = new ArrayList<HistoryScoreBean>();
        
        Cursor cursor = null;
        
        try {
            cursor = db.rawQuery("select * from historyscore where userid = ? and examtype = ?",
                            new String[] {userId,examtype });
            
            
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    HistoryScoreBean info = new HistoryScoreBean();
                    
                    // Reading starts at column 1 because select * also returns column 0, which is
                    // not mapped. Indexes 1–8 depend on the table's columns standing in the order
                    // add writes them.
                    info.setDate(cursor.getString(1));
                    info.setTime(cursor.getString(2));
                    info.setScore(cursor.getInt(3));
                    info.setDuration(cursor.getString(4));
                    info.setUserid(cursor.getString(5));
                    info.setExamtype(cursor.getString(6));
                    info.setSpendtime(cursor.getString(7));
                    info.setIssave(cursor.getInt(8));
                    
                    data.add(info);
                }
            }
            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return data;
    }
    
    /**
     * Filters by user and issave only, not by time. issave is matched as text, so "1" returns the
     * rows that alertByHistoryScoreBean has marked.
     */
    public ArrayList<HistoryScoreBean> selectByTime(String userId,String issave) {

        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        ArrayList<HistoryScoreBean> data = new ArrayList<HistoryScoreBean>();

        Cursor cursor = null;

        try {
            cursor = db.rawQuery("select * from historyscore where userid = ? and issave = ?",
                    new String[] { userId, issave });

            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    HistoryScoreBean info = new HistoryScoreBean();

                    info.setDate(cursor.getString(1));
                    info.setTime(cursor.getString(2));
                    info.setScore(cursor.getInt(3));
                    info.setDuration(cursor.getString(4));
                    info.setUserid(cursor.getString(5));
                    info.setExamtype(cursor.getString(6));
                    info.setSpendtime(cursor.getString(7));
                    info.setIssave(cursor.getInt(8));
                    data.add(info);
                }
            }
            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return data;
    }
    
    /**
     * Same as selectByTime with an added examtype condition; the three conditions are joined with
     * AND, so a row must match all of them.
     */
    public ArrayList<HistoryScoreBean> selectByTimeWithType(String userId,String examType,String issave) {

        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        ArrayList<HistoryScoreBean> data = new ArrayList<HistoryScoreBean>();

        Cursor cursor = null;

        try {
            cursor = db.rawQuery("select * from historyscore where userid = ? and examtype=? and issave = ?",
                    new String[] { userId,  examType, issave });

            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    HistoryScoreBean info = new HistoryScoreBean();

                    info.setDate(cursor.getString(1));
                    info.setTime(cursor.getString(2));
                    info.setScore(cursor.getInt(3));
                    info.setDuration(cursor.getString(4));
                    info.setUserid(cursor.getString(5));
                    info.setExamtype(cursor.getString(6));
                    info.setSpendtime(cursor.getString(7));
                    info.setIssave(cursor.getInt(8));
                    data.add(info);
                }
            }
            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "Exception in history score update:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return data;
    }
    
    /**
     * Sets issave to 1 on every row of the user whose date column equals logindate and whose time
     * column equals time. Zero matches passes silently, and errors are logged at debug level.
     */
    public void alertByHistoryScoreBean(String userid,String logindate, String time) {

        final SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        try {
            db.execSQL("update historyscore set issave = 1 where userid = ? and date = ? and time = ?",
                    new Object[] { userid, logindate, time });
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in alert:" + e.getMessage());
        }
    }
}
