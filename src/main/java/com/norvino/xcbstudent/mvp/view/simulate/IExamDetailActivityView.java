/*
 * Callbacks a presenter uses to hand an exam-detail screen its question list, a score result or an
 * empty-data state, with a separate error-message method for each load that fails.
 */
package com.norvino.xcbstudent.mvp.view.simulate;

import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.mvp.model.simulate.model.SimulateScoreBean;

import java.util.ArrayList;

public interface IExamDetailActivityView {

    void loadQuestionDetails(ArrayList<QuestionDetailBean> details);
    void loadQuestionDetailFailure(String error);
    void scoreSuccess(SimulateScoreBean bean);
    void scoreFailure(String error);
    void showNoDataViewForQuestion();
    void loadQuestionDataFailure(String error);
}
