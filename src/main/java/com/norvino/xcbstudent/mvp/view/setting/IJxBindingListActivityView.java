/*
 * Callback through which the binding list screen receives the JxInfoBean records it displays.
 */
package com.norvino.xcbstudent.mvp.view.setting;

import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoBean;

import java.util.ArrayList;

public interface IJxBindingListActivityView extends IBaseView{
    /**
     * 显示数据
     */
    void fillDataForUi(ArrayList<JxInfoBean> infoList);
}
