/*
 * Drives the login screen along two paths. Account login shows a progress dialog and calls the
 * login request. On success it copies the returned user record into Storage before redirecting.
 * The wx path first reuses an id already held in Storage; without one, it starts an OAuth flow
 * with this object as the listener. The completion callback stores the id from the result map
 * before notifying the view. A failed wx login sends the view to registration instead of showing
 * an error.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.app.Activity;
import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.third.ThirdAuthController;
import com.norvino.xcbstudent.common.third.UmengAuthListener;
import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.view.main.ILoginActivityView;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivityPresenter implements ILoginActivityPresenter, UmengAuthListener {

    private ILoginActivityView mViewDelegate;

    public LoginActivityPresenter(ILoginActivityView viewDelegate) {
        mViewDelegate = viewDelegate;
    }

    //    ==================================account login===================================
    @Override
    public void loginCommit(Activity activity, String phone, String pwd) {

        // Shown before the request starts. Both callbacks hide it, so every outcome closes it.
        mViewDelegate.showProgressDailog();

        RegisterAndLoginReqManager.getInstance().login(activity, phone, pwd, new UIDataListener<OwnerEntity>() {
            @Override
            public void onDataChanged(OwnerEntity data) {
                mViewDelegate.hideProgressDailog();
                // Saved before redirectPage, so Storage is filled by the time the view is told to
                // move on.
                saveLocalUserInfo(data);
                mViewDelegate.redirectPage();
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mViewDelegate.hideProgressDailog();
                mViewDelegate.showErrorMsg(errorMessage);
            }
        });
    }

    @Override
    public void wxloginCommit(Activity activity) {
        String unionId = Storage.getWxUnionId();
        // A stored non-empty id skips the OAuth step. An empty or null one starts it, and
        // onComplete then stores the id for later calls.
        if (!TextUtils.isEmpty(unionId)) {
            thirdLogin(activity, unionId);
        } else {
            ThirdAuthController.getInstance().doOauthVerity(activity, SHARE_MEDIA.WEIXIN, this);
        }
    }

    @Override
    public void thirdLogin(Activity activity, String unionId) {
        RegisterAndLoginReqManager.getInstance().wxLogin(activity, unionId, new UIDataListener<WxUserBean>() {
            @Override
            public void onDataChanged(WxUserBean data) {
                mViewDelegate.thirdLoginSuccess();
                mViewDelegate.finishActivity();
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                // Any failure, whatever its code, leads to the register view, and the error
                // message is not shown.
                mViewDelegate.register();
            }
        });
    }

    /**
     * 本地保存用户信息
     *
     * @param data
     */
    private void saveLocalUserInfo(OwnerEntity data) {
        // A null record leaves Storage untouched, and the caller still redirects.
        if (data != null) {
            //保存用户身份证号
            Storage.setLoginIdcard(data.getIdcard());
            //保存用户所属的驾校名称和编号：
            Storage.setKeyLoginCompanyname(data.getCompanyname());
            Storage.setLoginCorpcode(data.getCompanycode());

            Storage.setSignature(data.getSignature());

            //保存用户姓名
            Storage.setLoginRealname(data.getName());
            //保存：用户id和学员id，以及各自加密后的id
            String enStudentid = EncryptUtils.encrpty(data.getStudentid() + "");
            // Each id is stored twice: as a number, and as EncryptUtils.encrpty of its decimal
            // text. For example, student id 42 is encrypted from the string "42".
            Storage.setLoginStudentId(data.getStudentid());
            Storage.setLoginStudentIdEncrypt(enStudentid);
            Storage.setSex(data.getSex());
            Storage.setPhone(data.getPhone());
            Storage.setClassId(data.getClassid());
            int useridInt = data.getUserid();
            Storage.setLoginUserid(useridInt);
            String endecodeUserid = EncryptUtils.encrpty(useridInt + "");
            Storage.setLoginUseridEncrypt(endecodeUserid);
            Storage.setEmailisauth(data.getEmailisauth());
            Storage.setEmail(data.getEmail());
            Storage.setRole(data.getRole());
            Storage.setKeyLisencetype(data.getLisencetype());
            Storage.setKeyStudystatus(data.getStudystatus());
            Storage.setHeaderImageUrl(data.getHeadimageurl());
            Storage.setClassName(data.getClassname());
            Storage.setNickname(data.getNickname());

            //注册push功能
            if (Storage.getPushSwitch()) {
                // Push registration uses the application context, not the activity, and runs only
                // while the push switch in Storage is on.
                CommRequestManager.getInstance().registerPushRequest(AppContext.getInstance().getApplicationContext());
            }

            // The local province is cleared before the area database sets the school province.
            Storage.setLocalProvince("");
            AreaDB.getInstance().setSchoolProvince();
        }
    }

    //========================wxLogin===================

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The four OAuth callbacks only forward to the view; only onComplete also stores data.
        mViewDelegate.onstartForWx();
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        // The id is stored before the view is notified, so a later wxloginCommit finds it in
        // Storage and skips OAuth.
        saveWxPersonData(map);
        mViewDelegate.onCompleteForWx();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        mViewDelegate.onErrorForWx(throwable);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        mViewDelegate.onCancelForWx();
    }

    //保存微信信息
    private void saveWxPersonData(Map<String, String> map) {
        // The "openid" entry of the result map is saved through setWxUnionId, the store that
        // wxloginCommit reads with getWxUnionId. A missing key stores null.
        Storage.setWxUnionId(map.get("openid"));
    }
}
