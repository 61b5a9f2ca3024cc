/*
 * View callbacks for handling a location result on success or failure, receiving a list of
 * JxInfoSection entries with a context, and hooks for the network view and dialog dismissal.
 */
package com.norvino.xcbstudent.mvp.view.studentidentify;

import android.content.Context;

import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.mvp.base.IBaseView;
import com.norvino.xcbstudent.ui.bean.JxInfoSection;

import java.util.ArrayList;

public interface IJxNameActivityView extends IBaseView {

    void locationSuccess(AHLocation loc);

    void locationFailure(AHLocation location);

    void handleData(Context context, ArrayList<JxInfoSection> allTypeList);

    void jxNetHandleView();

    void dailogCancel();
}
