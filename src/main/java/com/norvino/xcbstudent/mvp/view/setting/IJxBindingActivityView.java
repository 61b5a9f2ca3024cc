/*
 * Callbacks for the school-binding screen: report a successful bind and close its progress dialog.
 */
package com.norvino.xcbstudent.mvp.view.setting;

import com.norvino.xcbstudent.mvp.base.IBaseView;

public interface IJxBindingActivityView extends IBaseView{
    /**
     * 绑定驾校成功
     */
    void bindingJxSuccess();

    /**
     * 取消dailog界面显示
     */
    void dailogcancel();
}
