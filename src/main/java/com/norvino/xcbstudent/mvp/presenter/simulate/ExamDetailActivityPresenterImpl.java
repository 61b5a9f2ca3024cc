/*
 * Drives the simulated exam screen: fetching the question set for the current subject, filling in
 * details from the local database and the server, and uploading a finished score. getQuestionData
 * asks the server for question ids and looks the details up locally. Only when some are missing
 * does it call getQuestionDetailData, which appends the fetched details before the view gets the
 * list. mQuestionDetailList is the state these callbacks share.
 */
package com.norvino.xcbstudent.mvp.presenter.simulate;

import android.content.Context;

import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.DataBase.QuestionDetailDbManager;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.model.simulate.SimulateRequestManger;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionBeanList;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBeanList;
import com.norvino.xcbstudent.mvp.model.simulate.model.SimulateScoreBean;
import com.norvino.xcbstudent.mvp.view.simulate.IExamDetailActivityView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class ExamDetailActivityPresenterImpl implements IExamDetailActivityPresenter
{
    private IExamDetailActivityView mDelegateView;
    /**
     * Fixed at construction; getQuestionData maps it to the subject string.
     */
    private int subjectType;

    // 模拟考试的题目详情
    private ArrayList<QuestionDetailBean> mQuestionDetailList;

    public ExamDetailActivityPresenterImpl(IExamDetailActivityView view, int subjectType) {
        this.mDelegateView = view;
        this.subjectType = subjectType;

        // Starts empty so the first clear() in getQuestionData has a list to act on.
        mQuestionDetailList = new ArrayList<QuestionDetailBean>();
    }

    /**
     * @param examType 考试科目
     * @param score 考试成绩
     * @param spendTime 考试用时
     * @param date 考试日期
     * @param time 考试时间
     **/
    @Override
    public void saveScore(Context context, String examType, String score, String spendTime,
            final String date, final String time)
    {
        // date and time are not sent with this request. They are written to local score
        // history only after the server accepts the score.
        SimulateRequestManger.getInstance().saveScoreData(context, examType, score, spendTime,
                new UIDataListener<SimulateScoreBean>() {
                    @Override
                    public void onDataChanged(SimulateScoreBean result)
                    {
                        // Concatenating with "" turns the stored login id into a String, whatever
                        // its type, for the history database call.
                        String useridString = "" + Storage.getLoginUserid();
                        // The local history row for this date and time is written before the view
                        // is told the score was saved.
                        HistoryScoreDb.getInstance().alertByHistoryScoreBean(useridString,
                                date, time);
                        mDelegateView.scoreSuccess(result);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mDelegateView.scoreFailure(errorMessage);
                    }
                });
    }

    @Override
    public void getQuestionData(final Context context)
    {
        // For example, subjectType 1 sends "kemu3", while 0, 2 or any other value sends "kemu1".
        String subject = "kemu1";
        if (subjectType == 1) {
            subject = "kemu3";
        }

        SimulateRequestManger.getInstance().sendQuestionData(context, subject,
                new UIDataListener<QuestionBeanList>() {
                    @Override
                    public void onDataChanged(QuestionBeanList result)
                    {
                        ArrayList<QuestionBean> questionBeans = result.getList();
                        // An empty id list shows the no-data view and leaves mQuestionDetailList
                        // as it was.
                        if (questionBeans.size() > 0) {
                            // clear() empties the list object the view may have received earlier,
                            // before the field is pointed at the new list built from the database.
                            mQuestionDetailList.clear();
                            mQuestionDetailList = getListByQuestionId(questionBeans);

                            // A non-empty id string means some details must be fetched before the
                            // view gets the list; an empty one means the local list is complete.
                            String questionIds = getQuestionIdNotInLocalDB();
                            if (questionIds.length() > 0) {
                                getQuestionDetailData(context, questionIds);
                            } else {
                                mDelegateView.loadQuestionDetails(mQuestionDetailList);
                            }
                        } else {
                            mDelegateView.showNoDataViewForQuestion();
                        }
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mDelegateView.loadQuestionDataFailure(errorMessage);
                    }
                });
    }

    /**
     * 获取题目详细信息
     */
    private void getQuestionDetailData(Context context, String questionIds)
    {
        SimulateRequestManger.getInstance().sendQuestionDetailData(context, questionIds,
                new UIDataListener<QuestionDetailBeanList>() {
                    @Override
                    public void onDataChanged(QuestionDetailBeanList result)
                    {
                        // Fetched details are appended after the local ones. On failure the view
                        // gets only the error, and the field keeps the partial local list.
                        mQuestionDetailList.addAll(result.getBeanList());
                        mDelegateView.loadQuestionDetails(mQuestionDetailList);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mDelegateView.loadQuestionDetailFailure(errorMessage);
                    }
                });
    }

    /**
     * 获取本地数据库中不存在的题目ID
     */
    private String getQuestionIdNotInLocalDB()
    {
        // No arguments are passed, so which ids are checked is decided inside the database
        // manager.
        String questionIds = QuestionDetailDbManager.getInstance().notExistLocalDBWithQuestionIds();
        return questionIds;
    }

    /**
     * 根据题目Id串获取题目详细信息
     */
    private ArrayList<QuestionDetailBean> getListByQuestionId(ArrayList<QuestionBean> questionBeans)
    {
        ArrayList<QuestionDetailBean> detailBeans = QuestionDetailDbManager.getInstance()
                .getListByQuestionId(questionBeans);
        return detailBeans;
    }
}
