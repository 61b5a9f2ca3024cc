/*
 * Declares a single call that submits an evaluation for a lesson.
 */
package com.norvino.xcbstudent.mvp.presenter.evaluate;

import android.content.Context;

public interface IQuickEvalutePresenter {
  void evluateTeacher(Context context, String content, String level1, String level2, String level3, String lessonId);
}
