/*
 * View callbacks a presenter uses to finish the activity and dismiss its dialog.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import com.norvino.xcbstudent.mvp.base.IBaseView;

public interface IStudentIdentifyInfoActivityView extends IBaseView {

    /**
     * 销毁无用Activity
     */
    void finishActivity();


    void dailogcancel();
}
