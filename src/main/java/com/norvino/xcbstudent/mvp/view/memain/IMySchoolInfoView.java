/*
 * Callbacks a presenter uses to hand back either a loaded school detail bean or a failure message.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolDetailInfoBean;

public interface IMySchoolInfoView {

    void schoolDataSuccess(SchoolDetailInfoBean schoolDetailInfoBean);

    void schoolDataFailure(String message);
}
