package com.norvino.xcbstudent.mvp.presenter.evaluate;

import android.content.Context;

public interface IQuickEvalutePresenter {
  /**
   * Takes the same arguments as the full evaluation request.
   */
  void evluateTeacher(Context context, String studentid, String idcard, String comment, String point, String kemutype);
}
