/*
 * Callbacks a presenter uses to hand the class list to the screen and end its loading state;
 * JxClassActivity implements them.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.ui.bean.JxClassBean;

import java.util.ArrayList;

public interface IJxClassActivityView extends IBaseView {
    void setClassDataAdapter(ArrayList<JxClassBean> list);

    void dialogCancel();
}
