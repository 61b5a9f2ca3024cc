/*
 * Caches question details in the local questiondetail table and reads them back singly or in
 * batches, through one instance created on first use. Writes go through add, which calls
 * isExistQuestionId inside a transaction so each question id is inserted once. Batch reads build
 * an IN clause with one bound placeholder per id and copy columns 1 to 14 of each row into a
 * QuestionDetailBean. getListByQuestionId also stores in noExistQuestionIds the requested ids that
 * had no row, and getNoExistLocalDbQuestionIds must be read after that call. Errors are logged and
 * swallowed, except an empty id list, which throws.
 */
package com.norvino.xcbstudent.DataBase;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvino.xcbstudent.common.BaseDb;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class QuestionDetailDb extends BaseDb {

    private static final String TAG = "QuestionDetailDb";
    private static QuestionDetailDb mQuestionDetailDb;

    /**
     * Comma-joined ids that the latest getListByQuestionId call did not find locally; held by the
     * singleton, so every caller shares it, and each call overwrites it.
     */
    private String noExistQuestionIds = "";

    // 私有构造方法, 使用单例模式, 在必要的时候才生成对象
    private QuestionDetailDb() {

    }

    /**
     * 获取操作数据库的实例
     *
     * @return QuestionDetailDb
     */
    public static synchronized QuestionDetailDb getInstance() {
        if (mQuestionDetailDb == null) {
            mQuestionDetailDb = new QuestionDetailDb();
        }
        return mQuestionDetailDb;
    }

    /**
     * 添加单条问题详情（已存在则不插入）
     *
     * @return 无
     */
    public void add(String questionname, int questiontype, String mediaurl, String optionA, String optionB,
                    String optionC, String optionD, String optionE, String optionF, String answer, String explain,
                    String difficulty, int mediatype, String questionid) {
        // 取得数据库操作实例
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        try {
            // The existence check and the insert share one transaction. setTransactionSuccessful
            // is reached only if neither throws, so endTransaction in finally either commits the
            // insert or rolls it back.
            db.beginTransaction();
            // An id that is already stored is skipped, so an existing row is never replaced with
            // newer field values.
            if (!isExistQuestionId(questionid)) {
                db.execSQL(
                        "insert into questiondetail(questionname,questiontype,mediaurl,optionA,optionB,optionC,optionD,optionE,optionF,answer,explain,difficulty,mediatype,questionid) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                        new Object[]{questionname, questiontype, mediaurl, optionA, optionB, optionC, optionD,
                                optionE, optionF, answer, explain, difficulty, mediatype, questionid});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in add:" + e.getMessage());
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 根据questionid判断questiondetail里有无数据
     *
     * @return true 存在；false 不存在；
     */
    public boolean isExistQuestionId(String questionid) {
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        long count = 0;
        Cursor c = null;
        try {
            c = db.rawQuery("select count(*) from questiondetail where questionid = ?", new String[]{questionid});
            c.moveToFirst();
            count = c.getLong(0);
            c.close();
        } catch (Exception e) {
            LogUtil.e("TAG", "Exception in question detail search:" + e.getMessage());
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        // A failed query leaves count at 0, so an error reads as "not present" and add then
        // attempts the insert.
        return count == 0 ? false : true;
    }

    /**
     * 根据questionid在questiondetail获取对象
     *
     * @return 对象
     */
    public QuestionDetailBean searchbyquestionid(String questionid) {
        // 取得数据库操作实例
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        QuestionDetailBean questionDetailBean = new QuestionDetailBean();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("select * from questiondetail where questionid = ?", new String[]{questionid});
            // No matching row gives null instead of an empty bean.
            if (cursor.getCount() == 0) {
                return null;
            }
            // 只取第一条
            cursor.moveToNext();
            // Column index 0 is skipped; indexes 1 to 14 follow the insert's column order, from
            // questionname through questionid.
            questionDetailBean.setQuestionname(cursor.getString(1));
            questionDetailBean.setQuestiontype(cursor.getInt(2));
            questionDetailBean.setMediaurl(cursor.getString(3));
            questionDetailBean.setOptionA(cursor.getString(4));
            questionDetailBean.setOptionB(cursor.getString(5));
            questionDetailBean.setOptionC(cursor.getString(6));
            questionDetailBean.setOptionD(cursor.getString(7));
            questionDetailBean.setOptionE(cursor.getString(8));
            questionDetailBean.setOptionF(cursor.getString(9));
            questionDetailBean.setAnswer(cursor.getString(10));
            questionDetailBean.setExplain(cursor.getString(11));
            questionDetailBean.setDifficulty(cursor.getString(12));
            questionDetailBean.setMediatype(cursor.getInt(13));
            questionDetailBean.setQuestionid(cursor.getString(14));

        } catch (Exception e) {
            LogUtil.e("TAG", "Exception in question detail search:" + e.getMessage());
            // A read error also returns null, so the caller cannot tell a failure from a question
            // that is not stored.
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
        return questionDetailBean;
    }

    /**
     * Loads each stored detail whose id is in the list, in cursor order, skipping ids with no row.
     * makePlaceholders throws on an empty list before the try, so that exception reaches the
     * caller. Any other failure returns the beans read up to that point.
     */
    public ArrayList<QuestionDetailBean> getQuestionListByIds(ArrayList<String> questionIds) {
        // 取得数据库操作实例
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();

        ArrayList<QuestionDetailBean> questionDetailList = new ArrayList<QuestionDetailBean>();
        String placeholders = makePlaceholders(questionIds.size());
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(
                    "select distinct * from questiondetail where questionid  " + "in (" + placeholders + ")",
                    getQuestionIdsByArray(questionIds).split(","));
            if (cursor.getCount() != 0) {
                // A stored row matches once however many times its id appears in the list;
                // distinct also drops rows that are identical in every column.
                while (cursor.moveToNext()) {
                    QuestionDetailBean questionDetailBean = new QuestionDetailBean();
                    questionDetailBean.setQuestionname(cursor.getString(1));
                    questionDetailBean.setQuestiontype(cursor.getInt(2));
                    questionDetailBean.setMediaurl(cursor.getString(3));
                    questionDetailBean.setOptionA(cursor.getString(4));
                    questionDetailBean.setOptionB(cursor.getString(5));
                    questionDetailBean.setOptionC(cursor.getString(6));
                    questionDetailBean.setOptionD(cursor.getString(7));
                    questionDetailBean.setOptionE(cursor.getString(8));
                    questionDetailBean.setOptionF(cursor.getString(9));
                    questionDetailBean.setAnswer(cursor.getString(10));
                    questionDetailBean.setExplain(cursor.getString(11));
                    questionDetailBean.setDifficulty(cursor.getString(12));
                    questionDetailBean.setMediatype(cursor.getInt(13));
                    questionDetailBean.setQuestionid(cursor.getString(14));
                    questionDetailList.add(questionDetailBean);
                }
            }
            cursor.close();
        } catch (Exception e) {
            LogUtil.e("TAG", "Exception in question detail search:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return questionDetailList;
    }


    /**
     * 根据questionid在questiondetail获取列表
     *
     * @return 对象
     */
    public ArrayList<QuestionDetailBean> getListByQuestionId(ArrayList<QuestionBean> questionids) {
        // 取得数据库操作实例
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        ArrayList<QuestionDetailBean> questionDetailList = new ArrayList<QuestionDetailBean>();
        String placeholders = makePlaceholders(questionids.size());
        Cursor cursor = null;
        // Cleared here, then set inside the rawQuery argument to every requested id. That full
        // list stays as the result if the query matches no row, or if it throws before the
        // difference below is computed.
        noExistQuestionIds = "";
        try {
            cursor = db.rawQuery(
                    "select distinct * from questiondetail where questionid  " + "in (" + placeholders + ")",
                    (noExistQuestionIds = getQuestionIds(questionids)).split(","));
            if (cursor.getCount() != 0) {
                StringBuilder existQuestionIds = new StringBuilder();
                while (cursor.moveToNext()) {
                    QuestionDetailBean questionDetailBean = new QuestionDetailBean();
                    questionDetailBean.setQuestionname(cursor.getString(1));
                    questionDetailBean.setQuestiontype(cursor.getInt(2));
                    questionDetailBean.setMediaurl(cursor.getString(3));
                    questionDetailBean.setOptionA(cursor.getString(4));
                    questionDetailBean.setOptionB(cursor.getString(5));
                    questionDetailBean.setOptionC(cursor.getString(6));
                    questionDetailBean.setOptionD(cursor.getString(7));
                    questionDetailBean.setOptionE(cursor.getString(8));
                    questionDetailBean.setOptionF(cursor.getString(9));
                    questionDetailBean.setAnswer(cursor.getString(10));
                    questionDetailBean.setExplain(cursor.getString(11));
                    questionDetailBean.setDifficulty(cursor.getString(12));
                    questionDetailBean.setMediatype(cursor.getInt(13));
                    questionDetailBean.setQuestionid(cursor.getString(14));
                    questionDetailList.add(questionDetailBean);
                    // 返回本地数据库缺少的questionId
                    existQuestionIds.append(questionDetailBean.getQuestionid()).append(",");
                }
                String existIds = existQuestionIds.toString();
                if (existIds.length() > 1) {
                    // Drops the trailing comma left by the loop.
                    existIds = existIds.substring(0, existIds.length() - 1);
                }
                String[] localQuestionIdArray = existIds.split(",");
                List<String> localQuestionIdArrayStrings = Arrays.asList(localQuestionIdArray);
                // The HashSet removes repeated ids before the subtraction.
                ArrayList<String> listWithoutDup = new ArrayList<>(new HashSet<String>(localQuestionIdArrayStrings));

                List<String> allQuestionIdArrayStrings = Arrays.asList(getQuestionIds(questionids).split(","));
                Collection<String> values = new ArrayList<String>(allQuestionIdArrayStrings);
                // Example: for requested ids a,b,c with rows found for a and c, values goes from
                // [a, b, c] to [b] and noExistQuestionIds becomes "b". If every id was found,
                // values is empty and the field ends up empty.
                values.removeAll(listWithoutDup);
                StringBuffer stringBuffer = new StringBuffer();
                Iterator<String> iterator = values.iterator();
                while (iterator.hasNext()) {
                    stringBuffer.append(iterator.next()).append(",");
                }
                noExistQuestionIds = stringBuffer.toString();
                if (noExistQuestionIds.length() > 1) {
                    noExistQuestionIds = noExistQuestionIds.substring(0, noExistQuestionIds.length() - 1);
                }
            }
            cursor.close();
        } catch (Exception e) {
            LogUtil.e("TAG", "Exception in question detail search:" + e.getMessage());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return questionDetailList;
    }


    /**
     * Returns the value left by the most recent getListByQuestionId call, or the field's initial
     * value if that call has not run.
     */
    public String getNoExistLocalDbQuestionIds() {
        return noExistQuestionIds;
    }

    private String getQuestionIdsByArray(ArrayList<String> questionIds) {
        StringBuilder questionIdsString = new StringBuilder();
        for (int i = 0; i < questionIds.size(); i++) {
            questionIdsString.append(questionIds.get(i)).append(",");
        }
        String questionIdsStrings = questionIdsString.toString();
        // Trims the trailing comma: ["x","y"] builds "x,y," and returns "x,y", while an empty list
        // returns the empty builder text untouched.
        if (questionIdsStrings.length() > 1) {
            questionIdsStrings = questionIdsStrings.substring(0, questionIdsStrings.length() - 1);
        }
        return questionIdsStrings;
    }

    private String getQuestionIds(ArrayList<QuestionBean> questionids) {
        StringBuilder questionIdsString = new StringBuilder();
        for (int i = 0; i < questionids.size(); i++) {
            // Joins ids the same way as getQuestionIdsByArray, reading each id from its
            // QuestionBean.
            questionIdsString.append(questionids.get(i).getQuestionid()).append(",");
        }
        String questionIdsStrings = questionIdsString.toString();
        if (questionIdsStrings.length() > 1) {
            questionIdsStrings = questionIdsStrings.substring(0, questionIdsStrings.length() - 1);
        }
        return questionIdsStrings;
    }

    private String makePlaceholders(int len) {
        // Zero ids would produce "in ()", so an empty list is rejected with a RuntimeException
        // that propagates to the caller.
        if (len < 1) {
            throw new RuntimeException("No placeholders");
        } else {
            // For len 3 the result is "?,?,?", which is 2*3-1 = 5 characters and matches the
            // initial capacity.
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }

    /**
     * 删除
     *
     * @return 无
     */
    public void delete() {
        // 取得数据库操作实例
        SQLiteDatabase db = getMyDbOpenHelperInstance().getWritableDatabase();
        try {
            // Removes every cached question detail; an error is only logged.
            db.execSQL("delete from questiondetail");
            LogUtil.d("delete", "delete from questiondetail");
        } catch (Exception e) {
            LogUtil.d(TAG, "Exception in delete:" + e.getMessage());
        }
    }

}
