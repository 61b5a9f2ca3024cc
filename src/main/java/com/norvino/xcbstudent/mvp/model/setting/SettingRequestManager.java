/*
 * Builds and sends the settings-module network requests. Each public method creates a new request
 * object, attaches the caller's listener, packs its arguments into parameters and sends them to a
 * fixed URL from SystemParams. The school-binding call posts a key-value map; the school-list and
 * WeChat-binding calls send GET requests with name-value pairs. Results reach the caller only
 * through the listener: no method returns a value or keeps the request object after sending. One
 * shared instance serves all callers.
 */
package com.norvino.xcbstudent.mvp.model.setting;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoListBean;
import com.norvino.xcbstudent.mvp.model.setting.datasource.JxBindingListRequest;
import com.norvino.xcbstudent.mvp.model.setting.datasource.JxBindingRequest;
import com.norvino.xcbstudent.mvp.model.setting.datasource.WxBindingWithPhoneRequest;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Function: 设置模块中请求管理类
 *
 */
public class SettingRequestManager {

    /**
     * Created when the class loads, so getInstance normally finds it already set and only returns
     * it.
     */
    private static SettingRequestManager mInstance = new SettingRequestManager();

    public synchronized static SettingRequestManager getInstance() {
        if (mInstance == null) {
            mInstance = new SettingRequestManager();
        }
        return mInstance;
    }

    /**
     * Sends the keys phone, identify_code, corpcode and token by POST. On a zero response code the
     * listener receives a WxUserBean, and JxBindingRequest has already written that user's fields
     * to Storage.
     */
    public void bindingJx(Context context, String phone, String code,
            String corpCode, String token,
            UIDataListener<WxUserBean> uiDataListener) {
        JxBindingRequest jxBindingRequest = new JxBindingRequest(context);
        jxBindingRequest.setUiDataListener(uiDataListener);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("identify_code", code);
        params.put("corpcode", corpCode);
        params.put("token", token);
        jxBindingRequest.sendPostRequest(SystemParams.BINDING_JX_URL, params);
    }

    /**
     * The token is the only query parameter. The listener receives the parsed school list as a
     * JxInfoListBean.
     */
    public void bindingJxList(Context context, String token,
            UIDataListener<JxInfoListBean> uiDataListener) {
        JxBindingListRequest jxBindingListRequest = new JxBindingListRequest(context);
        jxBindingListRequest.setUiDataListener(uiDataListener);

        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add( new BasicNameValuePair("token", token));
        jxBindingListRequest.sendGETRequest(SystemParams.BINDING_JX_LIST_URL, nameValuePairs);
    }

    /**
     * The pairs are added in the order openId, nickname, phone, which differs from the argument
     * order. On success the listener receives a plain ResultCodeBean holding code and msg.
     */
    public void bindWxWithPhone(Context context, String openId, String phone, String nickname,
            UIDataListener<ResultCodeBean> uiDataListener) {
        WxBindingWithPhoneRequest wxBindingWithPhoneRequest = new WxBindingWithPhoneRequest(context);
        wxBindingWithPhoneRequest.setUiDataListener(uiDataListener);
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add( new BasicNameValuePair("openId", openId));
        nameValuePairs.add( new BasicNameValuePair("nickname", nickname));
        nameValuePairs.add( new BasicNameValuePair("phone", phone));
        wxBindingWithPhoneRequest.sendGETRequest(SystemParams.SETTING_BINDING_WX_URL, nameValuePairs);
    }
    
}
