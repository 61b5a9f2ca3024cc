/*
 * Handles logout and builds the request parameters for profile edits. logout resets a MainActivity
 * flag, sends a push unregister GET through a cached PushUnRegisterRequest and then clears the
 * stored user data. Because sendRequest reads the encrypted user id from Storage while building
 * its parameters, that id is captured before Storage.clearUserData runs. The unregister callbacks
 * record the outcome in Storage, and getUserUpdateInfoParams turns a UserUpdateInfo into
 * name-value pairs, sending only the fields that are filled in.
 */
package com.norvino.xcbstudent.common;

import android.content.Context;
import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.UserUpdateInfo;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.PushUnRegisterRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.PhoneHelper;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * <li>Title: UserManager类
 * <li>Package com.norvino.xcbstudent.common包
 * <li>Description: 用户退出登录及修改用户信息参数的处理类
 */
public class UserManager
{
    private static UserManager mInstance;
    private PushUnRegisterRequest pushUnRegisterRequest; // 反注册处理类

    /**
     * 单例模式
     * 
     * @return 用户实例对象
     */
    public static synchronized UserManager getInstance()
    {
        // The method is synchronized, so two threads calling it at once cannot create two
        // instances.
        if (mInstance == null)
            mInstance = new UserManager();
        return mInstance;
    }

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private UserManager()
    {
    }

    /**
     * 退出登录
     */
    public void logout()
    {
        // 退出登录，重置订车刷新标志
        MainActivity.isRefreshOrderCar = false;
        // 退出登录，调用反注册接口
        sendRequest(AppContext.getInstance().getApplicationContext());
        // 清理用户态信息
        Storage.clearUserData();
    }

    /**
     * 退出登录；反注册请求用应用的 context，不随调用的界面一起取消
     */
    public void logout(Context context)
    {
        // The context argument is not used; both overloads behave the same.
        logout();
    }

    /** 保存修改后的性别 */
    public void initUser(int sex)
    {
        Storage.setSex(sex);
    }

    /** 保存修改后的个性签名 */
    public void initUser(String signature)
    {
        Storage.setSignature(signature);
    }

    /**
     * 发送反注册请求
     */
    private void sendRequest(Context context)
    {
        // The request object is created once, with the context of the first call, and reused; each
        // later call only replaces its listener.
        if (pushUnRegisterRequest == null)
        {
            pushUnRegisterRequest = new PushUnRegisterRequest(context);
        }

        UIDataListener<ResultCodeBean> uiDataListener = new UIDataListener<ResultCodeBean>() {
            @Override
            public void onDataChanged(ResultCodeBean responseObj)
            {
                // 反注册状态：1 成功
                Storage.writeUnregistStatus(1);
                Storage.writeAppVersion("");
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage)
            {
                // 反注册状态：2 失败
                Storage.writeUnregistStatus(2);
            }
        };

        // The listener is set before sending, so the response is reported through this call's
        // callbacks.
        pushUnRegisterRequest.setUiDataListener(uiDataListener);
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        pairs.add(new BasicNameValuePair("deviceid", PhoneHelper.getIMEI()));
        pairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        pairs.add(new BasicNameValuePair("devicetoken", Storage.getKeyClientId()));
        // The channel is fixed, the device id comes from the IMEI and the device token from the
        // stored client id.
        pairs.add(new BasicNameValuePair("channel", "igetui"));
        // 向后台请求数据
        pushUnRegisterRequest.sendGETRequest(SystemParams.PUSH_UNREGISTER, pairs);
    }

    /**
     * 描述：修改用户信息请求的参数
     * 
     * @param userUpdateInfoBean
     */
    public List<NameValuePair> getUserUpdateInfoParams(UserUpdateInfo userUpdateInfoBean)
    {
        // A null bean yields an empty list, without even a userid pair.
        List<NameValuePair> pairs = new LinkedList<NameValuePair>();
        if (userUpdateInfoBean != null)
        {
            // 使用加密后的用户id
            userUpdateInfoBean.setUserId(Storage.getLoginUseridEncrypt());

            // 用户id
            pairs.add(new BasicNameValuePair("userid", userUpdateInfoBean.getUserId()));
            // Each optional field is added only when non-empty, so blank fields are left out of
            // the request.
            if (!TextUtils.isEmpty(userUpdateInfoBean.getHeadimageurl()))
                // 头像地址
                pairs.add(new BasicNameValuePair("headimageurl", userUpdateInfoBean.getHeadimageurl()));
            if (!TextUtils.isEmpty(userUpdateInfoBean.getName()))
                // 真实姓名
                pairs.add(new BasicNameValuePair("name", userUpdateInfoBean.getName()));
            if (!TextUtils.isEmpty(userUpdateInfoBean.getIdcard()))
            {
                // 证件号
                String idcardEncrypt = EncryptUtils.encrpty(userUpdateInfoBean.getIdcard());
                pairs.add(new BasicNameValuePair("idcard", idcardEncrypt));
            }
            if (!TextUtils.isEmpty(userUpdateInfoBean.getAreacode()))
                // 地区编码
                pairs.add(new BasicNameValuePair("areacode", userUpdateInfoBean.getAreacode()));
            if (!TextUtils.isEmpty(userUpdateInfoBean.getCorpcode()))
                // 驾校代码
                pairs.add(new BasicNameValuePair("corpcode", userUpdateInfoBean.getCorpcode()));
            boolean isUpdateJob = false;
            // Job and custom job are sent as a pair when either one is filled, so the other goes
            // as given; job "teacher" with an empty custom job sends both, the second as an empty
            // value.
            if (!TextUtils.isEmpty(userUpdateInfoBean.getJob()) || !TextUtils.isEmpty(userUpdateInfoBean.getCustomjob()))
            {
                isUpdateJob = true;
            }
            if (isUpdateJob)
            {
                // 职业
                pairs.add(new BasicNameValuePair("job", userUpdateInfoBean.getJob()));
                // 自定义职业
                pairs.add(new BasicNameValuePair("customjob", userUpdateInfoBean.getCustomjob()));
            }
            if (!TextUtils.isEmpty(userUpdateInfoBean.getSignature()))
                // 签名
                pairs.add(new BasicNameValuePair("signature", userUpdateInfoBean.getSignature()));
            if (!TextUtils.isEmpty(userUpdateInfoBean.getEmail()))
                // 邮箱
                pairs.add(new BasicNameValuePair("email", userUpdateInfoBean.getEmail()));
            if (!TextUtils.isEmpty(userUpdateInfoBean.getSex()))
                // 性别
                pairs.add(new BasicNameValuePair("sex", userUpdateInfoBean.getSex()));
            if (!TextUtils.isEmpty(userUpdateInfoBean.getNickname()))
                // 昵称
                pairs.add(new BasicNameValuePair("nickname", userUpdateInfoBean.getNickname()));
        }

        return pairs;
    }
}
