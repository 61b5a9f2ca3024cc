/*
 * Declares the callbacks an evaluation presenter uses to drive its screen: enabling submit,
 * showing points and medals, returning the result, refilling an earlier evaluation and supplying
 * ad data.
 */
package com.norvino.xcbstudent.mvp.view.evaluate;

import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.ui.bean.EvaluatedBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;

import java.util.ArrayList;

public interface IEvaluateView extends IBaseView {
    void enableEvaluateButton(boolean flag);
    void showBones(double userGetPoint);
    void showMedal(String isReceiveMedal);

    void setResultAfterEvaluate(double userGetPoint, ArrayList<MedalBean> currentMedalList);

    void showEvaluatedInfo(ArrayList<EvaluatedBean> jsonEvaluatedString);

    void setAdData(AdsVersionBean bean, String type);
    void getAdsCacheData(String bean);
}
