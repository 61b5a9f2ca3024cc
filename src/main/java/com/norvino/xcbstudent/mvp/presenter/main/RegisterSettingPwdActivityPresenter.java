/*
 * Finishes registration by setting a password, either for a plain phone signup or for a WeChat
 * signup that also sends profile data. getPlatInfoForWx fetches the WeChat profile through
 * ThirdAuthController, caches name, sex and avatar URL in Storage, and then calls
 * registerSettingPwdInWx. Both register paths close the progress view and then either open the
 * finish page or show the server's error.
 */
package com.norvino.xcbstudent.mvp.presenter.main;

import android.app.Activity;
import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.third.ThirdAuthController;
import com.norvino.xcbstudent.common.third.UmengAuthListener;
import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.view.main.IRegisterSettingPwdActivityView;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class RegisterSettingPwdActivityPresenter implements IRegisterSettingPwdActivityPresenter {

    private IRegisterSettingPwdActivityView mDelegateView;

    public RegisterSettingPwdActivityPresenter(IRegisterSettingPwdActivityView activityView){
        mDelegateView = activityView;
    }


    /**
     *  手机号注册设置密码
     * @param context
     * @param phoneNum
     * @param pwd
     */
    @Override
    public void registerSettingPwd(final Context context,String phoneNum,String pwd) {
        // The returned user bean is not read; reaching onDataChanged alone counts as success.
        RegisterAndLoginReqManager.getInstance().registerSettingPwd(context, phoneNum, pwd, new UIDataListener<WxUserBean>() {
            @Override
            public void onDataChanged(WxUserBean data) {
                mDelegateView.progressCancel();
                ControlJumpPage.registerFinishActivity(context);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mDelegateView.progressCancel();
                mDelegateView.showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * 微信注册成功后，设置密码
     * @param context
     * @param phone
     * @param pwd
     * @param nickName
     * @param sex
     * @param headerImageUrl
     * @param wxUnionId
     */
    @Override
    public void registerSettingPwdInWx(final Context context, String phone, String pwd, String nickName, String sex, String headerImageUrl,String wxUnionId) {
        // Same callback handling as registerSettingPwd, but the request also carries nickname, sex
        // as a string, avatar URL and union id.
        RegisterAndLoginReqManager.getInstance().registerSettingPwdInWx(context, phone,pwd, nickName, sex, headerImageUrl, wxUnionId,
                new UIDataListener<WxUserBean>() {
            @Override
            public void onDataChanged(WxUserBean data) {
                mDelegateView.progressCancel();
                ControlJumpPage.registerFinishActivity(context);
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mDelegateView.progressCancel();
                mDelegateView.showErrorMsg(errorMessage);
            }
        });
    }

    /**
     * 获取微信平台用户资料，
     * 然后调用设置密码接口传入所需参数
     * @param activity
     * @param phoneNum
     * @param pwd
     */
    @Override
    public void getPlatInfoForWx(final Activity activity,final String phoneNum, final String pwd) {
        ThirdAuthController.getInstance().getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UmengAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The profile map is read by the keys name, gender and iconurl.
                String userName = data.get("name");
                String sex = data.get("gender");
                String headerImgUrl = data.get("iconurl");
                Storage.setNickname(userName);
                // Sex is stored as 1 only when gender is exactly "男". Any other value, for example
                // "女", stores 0, which is then sent as "0".
                if (sex.equals("男")) {
                    Storage.setSex(1);
                } else {
                    Storage.setSex(0);
                }
                Storage.setHeaderImageUrl(headerImgUrl);
                // Values are read back from Storage rather than from the locals, so the request
                // carries exactly what was just cached; the int sex becomes a string by
                // concatenation.
                registerSettingPwdInWx(activity,phoneNum,pwd,Storage.getNickname(),"" + Storage.getSex(),
                        Storage.getHeaderImageUrl(),Storage.getWxUnionId());
            }

            // A failed profile fetch still registers, with an empty nickname and avatar and sex
            // "1"; a cancel makes no request at all.
            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                //获取资料失败时仍走注册流程
                registerSettingPwdInWx(activity,phoneNum,pwd,"","1","",Storage.getWxUnionId());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {

            }
        });
    }
}
