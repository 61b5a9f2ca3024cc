/*
 * Result object for the feedback history call: it inherits code and msg from ResultCodeBean and
 * adds the parsed list of questions.
 */
package com.norvino.xcbstudent.mvp.model.feedback.bean;

import com.norvino.xcbstudent.ui.bean.ResultCodeBean;

import java.util.ArrayList;

public class FeedbackHistoryDataBean extends ResultCodeBean
{
    /**
     * Null until setQuestionBeen is called by the response parser.
     */
    private ArrayList<FeedbackQuestionBean> questionBeen;
    
    public ArrayList<FeedbackQuestionBean> getQuestionBeen()
    {
        return questionBeen;
    }
    
    public void setQuestionBeen(ArrayList<FeedbackQuestionBean> questionBeen)
    {
        this.questionBeen = questionBeen;
    }
}
