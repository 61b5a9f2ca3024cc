/*
 * Keeps a local table of wrongly answered questions, each row holding a subject and a question id,
 * through one instance created on first use that gets its database from the BaseDb helper. Inserts
 * first call selectErrorQuestionByid, so a question id is stored at most once whatever its
 * subject, while the count and id-list queries filter by subject. Every method catches and logs
 * its own exceptions. Failures therefore show up only as a skipped write, a zero count, false or
 * an empty list.
 */
package com.norvino.xcbstudent.DataBase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvino.xcbstudent.common.BaseDb;
import com.norvino.xcbstudent.util.LogUtil;

import java.util.ArrayList;

public class MyErrorQuestionDb extends BaseDb{

    private static final String TAG = "collectTabloidDb";
    private static MyErrorQuestionDb sMyErrorQuestionDb;

    private MyErrorQuestionDb() {
    }

    public static synchronized MyErrorQuestionDb getInstance() {
        if(sMyErrorQuestionDb == null) {
            sMyErrorQuestionDb = new MyErrorQuestionDb();
        }
        return sMyErrorQuestionDb;
    }

    /**
     * 添加错题
     * @param kemu 科目
     * @param questionid 问题id
     */
    public void insertErrorQuestion(String kemu,String questionid) {
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        try {
            // The duplicate check matches on question id alone, so a second insert of the same id
            // under another subject is skipped.
            if (!selectErrorQuestionByid(questionid)){
                db.execSQL("insert into errorquestion (kemu,questionid) values(?,?)", new Object[]{kemu,questionid});
            }
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        }
    }

    /**
     * 查的Question id 在errorquestion表中是否存在
     */
    public boolean selectErrorQuestionByid(String questionid) {
        long count = 0;
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery("select count(*) from errorquestion where questionid =?", new String[]{questionid});
            c.moveToFirst();
            // If the query throws before this point, count stays 0 and the method reports false.
            count = c.getLong(0);
            c.close();
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        } finally {
            // The close inside the try releases the cursor on success; this block closes it only
            // when an exception left it open.
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return count == 0 ? false : true;
    }

    /**
     * 根据questionid 在errorquestion表中删除一条错题
     */
    public void deleteErrorQuestionByid(String questionid) {
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        try {
            // Removes every row with this question id across all subjects; an id that is not
            // stored changes nothing.
            db.execSQL("delete from errorquestion where questionid = ?", new String[]{questionid});
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        }
    }



    /**
     * 根据kemu获取本地错题数目
     */
    public long selectErrorCountByKemu(String kemu) {
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        long count = 0;
        Cursor c = null;
        try {
            c = db.rawQuery("select count(*) from errorquestion where kemu = ?", new String[]{kemu});
            c.moveToFirst();
            count = c.getLong(0);
            c.close();
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        // Returns 0 when the query failed.
        return count;
    }

    /**
     * 根据科目获取id集合
     */
    public ArrayList<String> selectIdErrorByKemu(String kemu) {
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        ArrayList<String> questionidList = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from errorquestion where kemu = ?",new String[]{kemu});
            // No matching rows, or a failed query, gives an empty list rather than null.
            if(cursor!=null&&cursor.getCount()>0){
                while (cursor.moveToNext()){
                    // Column index 2, the table's third column, is read here as the question id.
                    questionidList.add(cursor.getString(2));              //错题id列表
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor!=null&&!cursor.isClosed()){
                cursor.close();
            }
        }
        return questionidList;
    }
}
