/*
 * Presenter for the quick evaluation dialog. It sends the evaluation through the same
 * EvaluateReqManager.studentToEvaluate call that EvaluateImpl uses, with the lesson id in the
 * timeDetailId position, and reports the outcome to the dialog view given at construction.
 */
package com.norvino.xcbstudent.mvp.presenter.evaluate;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.evaluate.EvaluateReqManager;
import com.norvino.xcbstudent.mvp.model.evaluate.bean.StudentEvaluateBean;
import com.norvino.xcbstudent.mvp.view.evaluate.IQuickEvaluationDailogView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class QuickEvalutePresenterImpl implements IQuickEvalutePresenter {
  private IQuickEvaluationDailogView mDelegateView;

  public QuickEvalutePresenterImpl(IQuickEvaluationDailogView delegateView) {
    mDelegateView = delegateView;
  }

  @Override public void evluateTeacher(Context context, String content, String level1, String level2, String level3, String lessonId) {
    EvaluateReqManager.getInstance()
        .studentToEvaluate(context, content, level1, level2, level3, lessonId, new UIDataListener<StudentEvaluateBean>() {
          @Override public void onDataChanged(StudentEvaluateBean studentEvaluateBean) {
            // Only getMsg of the response reaches the view. Unlike EvaluateImpl, this does not
            // show points or medals.
            mDelegateView.commentSuccess(studentEvaluateBean.getMsg());
          }

          @Override public void onErrorHappened(int errorCode, String errorMessage) {
            mDelegateView.commentFailure(errorMessage);
          }
        });
  }
}
