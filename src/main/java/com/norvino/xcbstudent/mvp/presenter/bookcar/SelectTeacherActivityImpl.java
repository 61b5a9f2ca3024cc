/*
 * Presenter for choosing a teacher and training site. It sends teacher-list, site-list and
 * teacher-change requests through BookCarReqManager, and turns each callback into the matching
 * success or failure call on the view, passing the error text on failure. It also drives the
 * shared location instance. Given a position, it annotates every site with its distance and
 * reports the nearest one. registerListener installs the callback that forwards location results
 * or errors to the view, while startLocation and stopLocation only issue the request and stop
 * calls on that instance.
 */
package com.norvino.xcbstudent.mvp.presenter.bookcar;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.common.map.AHMapLocationFactory;
import com.norvino.xcbstudent.common.map.ILocationOKListener;
import com.norvino.xcbstudent.mvp.model.bookcar.BookCarReqManager;
import com.norvino.xcbstudent.mvp.view.bookcar.ISelectTeacherView;
import com.norvino.xcbstudent.ui.bean.CanSelectTeacherBean;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectTeacherActivityImpl implements ISelectTeacherActivityPresenter {
    private ISelectTeacherView mViewDelegate;

    public SelectTeacherActivityImpl(ISelectTeacherView view) {
        this.mViewDelegate = view;
    }

    @Override
    public void getTeacherList(Context context, String corpCode) {
        // The corpCode goes as the last argument, and on success the list reaches the view
        // unchanged.
        BookCarReqManager.getInstance().getTeacherList(context, new UIDataListener<ArrayList<CanSelectTeacherBean>>() {
            @Override
            public void onDataChanged(ArrayList<CanSelectTeacherBean> canSelectTeacherBeen) {
                mViewDelegate.teacherListSuccessView(canSelectTeacherBeen);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // On failure the view is first switched to its failure state and then given the
                // server message.
                mViewDelegate.teacherListFailureView();
                mViewDelegate.showErrorMsg(errorMessage);
            }
        }, corpCode);
    }

    @Override
    public void getAllNetBycorpCode(Context context) {
        // Only this request shows the loading indicator before it starts, and neither callback
        // here hides it.
        mViewDelegate.showLoading();
        BookCarReqManager.getInstance().getAllNetByCorpCode(context, new UIDataListener<ArrayList<NetDetailBean>>() {
            @Override
            public void onDataChanged(ArrayList<NetDetailBean> netDetailBeen) {
                mViewDelegate.getAllnetBycorpcodeSuccess(netDetailBeen);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.getAllnetByCorpCodeFailure();
                mViewDelegate.showErrorMsg(errorMessage);
            }
        });
    }

    @Override
    public void changeTeacher(Context context, String corpCode, String userCode) {
        BookCarReqManager.getInstance().sendChangeTeacher(context, corpCode, userCode, new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean resultCodeBean) {
                // The success message comes from the response's msg and is shown before the
                // success view is updated.
                mViewDelegate.showSuccessMsg(resultCodeBean.getMsg());
                mViewDelegate.changeTeacherSuccessView();
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.changeTeacherFailureView();
                mViewDelegate.showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * Writes a distance into every entry of origin, sorts the list in place by that distance and
     * reports the first entry's id and company name. An entry gets -1 instead if both coordinates
     * are zero, if its latitude is outside 0..60 or if its longitude is outside 70..140. For
     * example, lat 39.9 and lng 116.4 pass both range checks, so that entry gets DistanceUtil's
     * distance from location.
     */
    @Override
    public void calDistance(ArrayList<NetDetailBean> origin, LatLng location) {
        int size = origin.size();
        for (int i = 0; i < size; i++) {
            NetDetailBean netDetailBean = origin.get(i);
            if (netDetailBean.getBaidulat() != 0 || netDetailBean.getBaidulng() != 0) {
                if (netDetailBean.getBaidulat() > 60 || netDetailBean.getBaidulat() < 0) {
                    netDetailBean.setDistance(-1);
                } else if (netDetailBean.getBaidulng() > 140 || netDetailBean.getBaidulng() < 70) {
                    netDetailBean.setDistance(-1);
                } else {

                    double distance = DistanceUtil.getDistance(location, new LatLng(netDetailBean.getBaidulat(), netDetailBean.getBaidulng()));
                    netDetailBean.setDistance(distance);
                }
            } else {
                netDetailBean.setDistance(-1);
            }
        }
        Collections.sort(origin, new Comparator<NetDetailBean>() {
            @Override
            public int compare(NetDetailBean juli1, NetDetailBean juli2) {
                // Equal distances, including two -1 entries, compare as 0. Otherwise a -1 entry
                // always sorts after a real one, so distances [-1, 300, 120] become [120, 300,
                // -1].
                int i = Double.valueOf(juli1.getDistance()).compareTo(juli2.getDistance());
                if (i == 0) return 0;
                else if (juli1.getDistance() == -1) return 1;
                else if (juli2.getDistance() == -1) return -1;
                // Normalises the Double comparison to exactly -1 or 1, since the zero case has
                // already returned.
                return i < 0 ? -1 : (i > 0 ? 1 : 0);
            }
        });
        // An empty list reports nothing. If every entry is -1, the reported entry has no usable
        // distance.
        if (origin.size() > 0) {
            NetDetailBean netDetailBean = origin.get(0);
            mViewDelegate.calDistanceView(netDetailBean.getId(), netDetailBean.getCompanyname());
        }
    }

    @Override
    public void startLocation() {
        AHMapLocationFactory.getLocationInstance().locationRequest();
    }

    @Override
    public void stopLocation() {
        AHMapLocationFactory.getLocationInstance().locForOnStop();
    }

    @Override
    public void registerListener() {
        AHMapLocationFactory.getLocationInstance().initLocationListener(new ILocationOKListener() {

            @Override
            public void onComplete(AHLocation location) {
                mViewDelegate.locationSuccess(location);
            }

            @Override
            public void onError(AHLocation errorCode) {
                mViewDelegate.locationFailure(errorCode);
            }
        });
    }

}
