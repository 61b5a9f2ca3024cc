package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

/**
 * Contract for question loading and score upload. Results are delivered to the view.
 */
public interface IExamDetailActivityPresenter
{
    /**
     * 上传考试成绩
     * @param timethen 考试时间
     * @param subject 考试科目
     * @param usetime 考试用时
     * @param userinfo 用户做对, 做错, 未做题目Id
     **/
    public void saveScore(Context context, String timethen, String subject, String usetime,
            String userinfo, String createTime);

    /** 获取题目Id列表 */
    public void getQuestionData(Context context);

}
