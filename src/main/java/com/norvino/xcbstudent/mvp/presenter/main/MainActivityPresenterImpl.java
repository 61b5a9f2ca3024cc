/*
 * Presenter behind the main screen: it hands the screen's start-up and tear-down work to shared
 * managers and writes results into Storage. The network calls (score upload, trend delete, user
 * lookup) report through UIDataListener callbacks, and only their success paths change local
 * state. Location is one-shot: initMapLocation attaches the listener before asking for a fix, and
 * that listener stops location after the first result, whether success or error. The receiver and
 * location methods come in pairs, and the receiver passed to destoryReceiver has to be the one
 * given to registReceiver.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.common.map.AHMapLocationFactory;
import com.norvino.xcbstudent.common.map.ILocationOKListener;
import com.norvino.xcbstudent.mvp.model.happystream.HappyStreamRequestManger;
import com.norvino.xcbstudent.mvp.model.simulate.SimulateRequestManger;
import com.norvino.xcbstudent.mvp.model.simulate.model.SimulateScoreBean;
import com.norvino.xcbstudent.mvp.view.main.IMainActivityView;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.UserInfoReqManager;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.UpdateManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.uuch.adlibrary.bean.AdInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * MainActivity的Presenter实现类
 *
 */
public class MainActivityPresenterImpl implements IMainActivityPresenter {

    /**
     * View callbacks; in this class only saveScore's failure path reports through it.
     */
    private IMainActivityView mDelegateView;

    /**
     * Host activity, used as the context for page jumps and to switch its tab after a type "2" ad.
     */
    private MainActivity mActivity;

    /**
     * Reassigned on every removeDeleteIDFromLocal call and read only there.
     */
    private SharedPreferences sharedPreferences=null;


    public MainActivityPresenterImpl(MainActivity aty, IMainActivityView delegateView) {
        mDelegateView = delegateView;
        mActivity = aty;
    }

    @Override
    public void saveScore(final Context context,final HistoryScoreBean historyScoreBean) {
        // Uploads exam type, score as a string and time spent. Only after the server accepts the
        // upload is the local record, keyed by user id, date and time, passed to
        // HistoryScoreDb.alertByHistoryScoreBean, so a failed upload leaves the database untouched
        // and shows the error instead.
        SimulateRequestManger.getInstance().saveScoreData(context,historyScoreBean.getExamtype(),String.valueOf(historyScoreBean.getScore()),
                historyScoreBean.getSpendtime(), new UIDataListener<SimulateScoreBean>() {
            @Override
            public void onDataChanged(SimulateScoreBean data) {
                String userId = historyScoreBean.getUserid();
                String date=historyScoreBean.getDate();
                String time=historyScoreBean.getTime();
                HistoryScoreDb.getInstance().alertByHistoryScoreBean(userId,date,time);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mDelegateView.saveScoreFailure(errorMessage);
            }
        });
    }

    @Override
    public void deleteTrend(final Context context,String trendId ) {
        // Copied into a final local so the anonymous listener can capture it; on success the id is
        // taken out of the locally kept deletion set, and a failed request changes nothing.
        final String id=trendId;
        HappyStreamRequestManger.getInstance().deleteinfoTrends(context,trendId, new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean data) {
                removeDeleteIDFromLocal(id);

            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {

            }
        });
    }

    /**
     * 通过手机号获取用户基本信息
     * @param context
     */
    @Override
    public void updateUserRoleBaseInfo(Context context) {
        // Looks the user up by the stored phone number and on success stores role, student id and
        // school city. The school city becomes the local city, which initLoaction then keeps for a
        // logged-in student instead of replacing it with the located one.
        UserInfoReqManager.getInstance().getInfoUserByPhone(context, Storage.getPhone(),new UIDataListener<OwnerEntity>() {
                    @Override
                    public void onDataChanged(OwnerEntity data) {
                        Storage.setRole(data.getRole());
                        Storage.setLoginStudentId(data.getStudentid());
                        Storage.setLocalCity(data.getSchoolCity());
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage) {
                    }
                }
        );
    }


    @Override
    public void serviceTime() {
        // No callback is passed, so nothing in this presenter reacts to the reply.
        CommRequestManager.getInstance().sendGetServiceTime();
    }

    @Override
    public void initMapLocation() {
        // Attaches the result listener before the request is made, so the first fix already has a
        // handler.
        initLoaction();
        AHMapLocationFactory.getLocationInstance().locationRequest();
    }

    @Override
    public void destoryMapLocation() {
        //销毁定位
        AHMapLocationFactory.getLocationInstance().locForOnDestory();
    }


    /**
     * 跳转原生Ad页面
     */
    @Override
    public void jumpToAdPage(AdInfo info) {
        String type = info.getActivityType();
        String url = info.getUrl();
        String title =info.getTitle();
        // Types "0" and "1" open the buy-car and test-drive detail pages by activity id, and type
        // "2" with a URL opens a page and switches to tab 2. Every other case, including type "2"
        // with an empty URL, falls to the last branch, where an empty URL does nothing.
        if (type.equals("0")) {   //  买车
            //买车 ---- activityId
            ControlJumpPage.discoveryBuyCarDetailPage(mActivity, info.getActivityId());
        } else if (type.equals("1")) {  //试驾
            ControlJumpPage.discoveryTryDriveDetailPage(mActivity, info.getActivityId());
        } else if (type.equals("2") && TextUtils.isEmpty(url) == false) {
            //把url传给webView  进行跳转
            ControlJumpPage.firstPage(mActivity,type,title,url);
            mActivity.selectPageTab(2);
        } else {
            if (TextUtils.isEmpty(url) == false) {
                // A URL containing "isuser" needs a logged-in user. For example, with type "5" and
                // stored user id 0 the URL goes to the login page; the same URL after login opens
                // firstPage.
                if (url.contains("isuser")) {
                    if(Storage.getLoginUserid()==0){
                        //未登录，先跳转登录
                        ControlJumpPage.loginPage(mActivity,url);
                    }else{
                        ControlJumpPage.firstPage(mActivity,type,title,url);
                    }
                } else {
                    ControlJumpPage.firstPage(mActivity, type, title, url);
                }
            }
        }
    }

    @Override
    public void signInToday() {
        //判断当日是否签到
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        String time =df.format(new Date());
        // Today is formatted as year-month-day in the device's default time zone and compared with
        // the last stored sign-in day. Only an exact string match sets the flag true, and the flag
        // is rewritten on every call.
        if(Storage.getTimeSignInLast().equals(time)){
            Storage.setIsSignInToday(true);
        }else {
            Storage.setIsSignInToday(false);
        }
    }


    /**
     * 检查版本更新
     */
    @Override
    public void checkVersion(Context context) {
        UpdateManager manager = new UpdateManager(context);
        //检查软件更新
        manager.checkUpdate();
    }


    @Override
    public void registReceiver(Activity activity,BroadcastReceiver broadcastReceiver) {
        // 消息推送
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.norvino.xcbstudent.msg.plyload.action");
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // One receiver gets both the custom push action and connectivity changes, so it can only
        // tell them apart by the intent's action.
        activity.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void destoryReceiver(Activity activity, BroadcastReceiver broadcastReceiver) {
        // A null receiver is skipped. Android throws if asked to unregister a receiver it never
        // registered.
        if(broadcastReceiver!=null){
            activity.unregisterReceiver(broadcastReceiver);
        }
    }

    private void removeDeleteIDFromLocal(String id){
        Set<String> local = new HashSet<String>();

        sharedPreferences=AppContext.getContext().getSharedPreferences("localdelete", Context.MODE_PRIVATE);
        // The returned set is copied before removal because Android does not allow changing the
        // instance getStringSet returns. A missing key yields an empty set, which is written back.
        Set<String> list=    new HashSet<String>(sharedPreferences.getStringSet("localdelete",new HashSet<String>()));
        list.remove(id);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet("localdelete",list);
        // commit writes synchronously, so the removal is stored before the success callback
        // returns.
        editor.commit();

    }

    /**
     * 初始化定位
     */
    private void initLoaction(){
        AHMapLocationFactory.getLocationInstance().registContext();
        AHMapLocationFactory.getLocationInstance().initLocationListener(new ILocationOKListener() {
            @Override
            public void onComplete(AHLocation location) {
                LogUtil.d("location", location.getProvince() + location.getCity() + location.getStreet());
                String city = location.getCity();
                String province = location.getProvince();
                //定位成功后，保存本地定位的省市
                if (!Storage.isStudentLogin() || (Storage.isStudentLogin() && TextUtils.isEmpty(Storage.getLocalCity()))) {
                    Storage.setLocalCity(city);
                    Storage.setLocalProvince(province);
                }
                // Stopping on both success and error gives at most one result per initMapLocation
                // call.
                AHMapLocationFactory.getLocationInstance().locForOnStop();
            }
            @Override
            public void onError(AHLocation location) {
                // 定位失败
                AHMapLocationFactory.getLocationInstance().locForOnStop();
            }
        });
    }
}
