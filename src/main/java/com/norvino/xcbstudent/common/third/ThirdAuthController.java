/*
 * A stateless singleton that forwards each call to the UMShareAPI instance for the given activity.
 * An activity running an authorization should route its result, saved state and destruction
 * through this class, so the library gets the returned data, can resume after the activity is
 * recreated, and drops its hold on the activity.
 */
package com.norvino.xcbstudent.common.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 第三方授权（微信登录）：经友盟 UMShareAPI 授权、取用户资料，并把界面的生命周期转给它
 */
public class ThirdAuthController {

    private static ThirdAuthController instance;

    private ThirdAuthController() {
    }

    public static synchronized ThirdAuthController getInstance() {
        if (instance == null) {
            instance = new ThirdAuthController();
        }
        return instance;
    }

    /**
     * 授权，结果（含 unionid 等）回调到 listener
     */
    public void doOauthVerity(Activity activity, SHARE_MEDIA platform, UmengAuthListener listener) {
        // Authorization and the profile fetch both report through the same listener type.
        UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
    }

    /**
     * 获取平台上的用户资料（昵称、性别、头像）
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UmengAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    /**
     * 授权界面返回的结果交给友盟处理
     */
    public void onActivityForResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Passes on the result of the screen the authorization opened, so the library can finish
        // the flow and call the listener.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 保存授权中的状态，界面被回收重建后可继续
     */
    public void onSaveInstanceState(Activity activity, Bundle outState) {
        UMShareAPI.get(activity).onSaveInstanceState(outState);
    }

    /**
     * 界面销毁时释放友盟持有的界面
     */
    public void onDestory(Activity activity) {
        // Call once the activity is being destroyed; the UMShareAPI instance for that activity is
        // released.
        UMShareAPI.get(activity).release();
    }
}
