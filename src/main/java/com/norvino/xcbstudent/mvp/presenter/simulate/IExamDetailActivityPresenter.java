package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

/**
 * Contract for question loading and score upload. Results are delivered to the view.
 */
public interface IExamDetailActivityPresenter
{
    /**
     * 上传考试成绩
     * @param examType 考试科目
     * @param score 考试成绩
     * @param spendTime 考试用时
     * @param date 考试日期
     * @param time 考试时间
     **/
    public void saveScore(Context context, String examType, String score, String spendTime,
            String date, String time);

    /** 获取题目Id列表 */
    public void getQuestionData(Context context);

}
