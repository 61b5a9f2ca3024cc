/*
 * Wraps the QuestionDetailDb singleton in a manager created on first use. The manager unpacks a
 * QuestionDetailBean into add's fourteen arguments and forwards lookups, batch reads and deletion
 * unchanged. notExistLocalDBWithQuestionIds reads the state left by the last getListByQuestionId
 * call, so it belongs after that call.
 */
package com.norvino.xcbstudent.DataBase;

import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;

import java.util.ArrayList;

public class QuestionDetailDbManager {
    private static QuestionDetailDbManager mInstance;
    private static QuestionDetailDb mQuestionDetailDb;

    public static synchronized QuestionDetailDbManager getInstance() {
        if (mInstance == null) {
            mInstance = new QuestionDetailDbManager();
        }
        return mInstance;
    }

    private QuestionDetailDbManager() {
        // The static field is filled only when the singleton is constructed, so every method
        // relies on getInstance having run first.
        mQuestionDetailDb = QuestionDetailDb.getInstance();
    }

    public void addQuestionDetail(QuestionDetailBean QuestionDetailBean) {
        // Fields are passed in table column order, ending with the question id that add uses for
        // its duplicate check.
        mQuestionDetailDb.add(QuestionDetailBean.getQuestionname(), QuestionDetailBean.getQuestiontype(),
                QuestionDetailBean.getMediaurl(), QuestionDetailBean.getOptionA(), QuestionDetailBean.getOptionB(),
                QuestionDetailBean.getOptionC(), QuestionDetailBean.getOptionD(), QuestionDetailBean.getOptionE(),
                QuestionDetailBean.getOptionF(), QuestionDetailBean.getAnswer(), QuestionDetailBean.getExplain(),
                QuestionDetailBean.getDifficulty(), QuestionDetailBean.getMediatype(), QuestionDetailBean.getQuestionid());
    }

    public QuestionDetailBean serchbyquestionid(String questionid) {
        // Returns null when the id is not stored or the read fails.
        return mQuestionDetailDb.searchbyquestionid(questionid);
    }

    public String notExistLocalDBWithQuestionIds() {
        return mQuestionDetailDb.getNoExistLocalDbQuestionIds();
    }

    public ArrayList<QuestionDetailBean> getListByQuestionId(ArrayList<QuestionBean> questionids) {
        return mQuestionDetailDb.getListByQuestionId(questionids);
    }

    public ArrayList<QuestionDetailBean> getQuestionListByArray(ArrayList<String> questionIds) {
        // An empty id list raises a RuntimeException, because the placeholder builder rejects zero
        // ids.
        return mQuestionDetailDb.getQuestionListByIds(questionIds);
    }

    public void delete() {
        mQuestionDetailDb.delete();
    }
}
