/*
 * Declares one call that binds using a name and an ID card number.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.content.Context;

public interface IRegisterInExistActivityPresenter {
  void wxBingInExistStudent(Context context, String name, String idcardNum);
}
