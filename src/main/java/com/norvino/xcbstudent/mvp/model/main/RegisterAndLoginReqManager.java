/*
 * Builds the requests for password login, WeChat login and binding, phone registration, student
 * identity verification and the version check. Each method makes a fresh request object of the
 * matching parser class, attaches the caller's listener, fills either a NameValuePair list or a
 * HashMap, and sends it to a SystemParams URL. Several methods share WxLoginRequest, so they all
 * deliver WxUserBean results. The type field comes from the constants at the end of the class in
 * some calls and from a literal "0" in others.
 */
package com.norvino.xcbstudent.mvp.model.main;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.main.bean.CheckVersionInfoBean;
import com.norvino.xcbstudent.mvp.model.main.bean.StudentInfoParamsBean;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.model.main.datasource.ConfirmPhoneRequest;
import com.norvino.xcbstudent.mvp.model.main.datasource.GetVersionRequest;
import com.norvino.xcbstudent.mvp.model.main.datasource.IdentifyStudentRequest;
import com.norvino.xcbstudent.mvp.model.main.datasource.LoginByIDAndPwdRequest;
import com.norvino.xcbstudent.mvp.model.main.datasource.WxBindingExistUserRequest;
import com.norvino.xcbstudent.mvp.model.main.datasource.WxLoginRequest;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegisterAndLoginReqManager
{
    /**
     * Created eagerly when the class loads, so getInstance normally returns this object.
     */
    private static RegisterAndLoginReqManager mInstance = new RegisterAndLoginReqManager();
    
    
    public static synchronized RegisterAndLoginReqManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new RegisterAndLoginReqManager();
        }
        
        return mInstance;
    }
    
    /**
     * @Description: 登录
     * @param context
     * @param id
     * @param pwd
     * @param listener
     */
    public void login(Context context, String id, String pwd, UIDataListener<OwnerEntity> listener)
    {
        LoginByIDAndPwdRequest request = new LoginByIDAndPwdRequest(context);
        request.setUiDataListener(listener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("username", id));
        params.add(new BasicNameValuePair("password", pwd));
        // pagename and fromappid are fixed values sent with every login alongside the user's
        // credentials.
        params.add(new BasicNameValuePair("pagename", "login"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        request.sendPostRequest(SystemParams.LOGIN, params);
    }
    
    /**
     * 微信登录
     * @param context
     * @param code
     * @param listener
     */
    public void wxLogin(Context context, String code, UIDataListener<WxUserBean> listener)
    {
        WxLoginRequest request = new WxLoginRequest(context);
        request.setUiDataListener(listener);
        HashMap<String, String> params = new HashMap<String, String>();
        // The code argument goes out under the openid key, with type fixed at "0".
        params.put("openid", code);
        params.put("type", "0");
        request.sendPostRequest(SystemParams.WX_LOGIN_URL, params);    
    }
    
    /**
     * 微信账号密码登录
     * @param context
     * @param openId
     * @param phone
     * @param pwd
     * @param listener
     */
    public void wxLoginWithAccountAndPwd(Context context, String openId, String phone, String pwd, UIDataListener<WxUserBean> listener)
    {
        // Uses the same parser as wxLogin, but posts to WX_BINDING_LOGIN and adds the phone and
        // password to the openid.
        WxLoginRequest request = new WxLoginRequest(context);
        request.setUiDataListener(listener);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("openid", openId);
        params.put("type", "0");
        params.put("phone", phone);
        params.put("password", pwd);
        request.sendPostRequest(SystemParams.WX_BINDING_LOGIN, params);
    }
    
    /**
     * 手机号注册－－确认手机
     * @param context
     * @param phone
     * @param identifyCode
     * @param listener
     */
    public void registerInConfirmPhone(Context context, String phone, String identifyCode, UIDataListener<WxUserBean> listener)
    {
        // ConfirmPhoneRequest parses the reply as a WxUserBean, so the listener type matches the
        // other registration calls.
        ConfirmPhoneRequest request = new ConfirmPhoneRequest(context);
        request.setUiDataListener(listener);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("identifyCode", identifyCode);
        request.sendPostRequest(SystemParams.REGISTER_PHONE_CONFIRM, params);   
    }
    
    /**
     * 注册设置密码
     * @param context
     * @param phone
     * @param pwd
     * @param listener
     */
    public void registerSettingPwd(Context context, String phone, String pwd, UIDataListener<WxUserBean> listener)
    {
        WxLoginRequest request = new WxLoginRequest(context);
        request.setUiDataListener(listener);
        HashMap<String, String> params = new HashMap<String, String>();
        // SELF_PHONE + "" yields "0"; this call and registerSettingPwdInWx post to the same
        // REGISTER_SET_PWD URL, and type is what tells them apart.
        params.put("type", SELF_PHONE + "");
        params.put("phone", phone);
        params.put("password", pwd);
        request.sendPostRequest(SystemParams.REGISTER_SET_PWD, params); 
    }
    
    /**
     * 微信注册设置密码
     * @param context
     * @param phone
     * @param pwd
     * @param nickName
     * @param sex
     * @param headImageUrl
     * @param openId
     * @param listener
     */
    public void registerSettingPwdInWx(Context context, String phone, String pwd, String nickName, String sex, String headImageUrl, String openId, UIDataListener<WxUserBean> listener)
    {
        WxLoginRequest request = new WxLoginRequest(context);
        request.setUiDataListener(listener);
        HashMap<String, String> params = new HashMap<String, String>();
        // WX_REGISTER gives type "1", and the WeChat profile fields and openid are added to the
        // phone and password.
        params.put("type", WX_REGISTER + "");
        params.put("phone", phone);
        params.put("password", pwd);
        params.put("nickName", nickName);
        params.put("sex", sex);
        params.put("headImageUrl", headImageUrl);
        params.put("openid", openId);
        request.sendPostRequest(SystemParams.REGISTER_SET_PWD, params); 
    }
    
    /**
     * 微信绑定已存在的账号
     * @param context
     * @param openId
     * @param pwd
     * @param listener
     */
    public void wxBindingExistAccount(Context context, String openId, String pwd, UIDataListener<ResultCodeBean> listener)
    {
        WxBindingExistUserRequest request = new WxBindingExistUserRequest(context);
        request.setUiDataListener(listener);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("openid", openId);
        params.put("type", SELF_PHONE + "");
        // The pwd argument is sent under the token key, not under password.
        params.put("token", pwd);
        request.sendPostRequest(SystemParams.WX_REGISTER_EXIST_STUDNET_LOGIN, params); 
    }
    
    /**
     * Copies the fields of StudentInfoParamsBean into POST fields; non-string getters are turned
     * into text by string concatenation before they go into the map.
     */
    public void identifyStudent(Context context, StudentInfoParamsBean params, UIDataListener<WxUserBean> listener){
        IdentifyStudentRequest request = new IdentifyStudentRequest(context);
        request.setUiDataListener(listener);
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("name", params.getName());
        hashMap.put("sex", params.getSex() + "");
        hashMap.put("idcard", params.getIdcard());
        hashMap.put("corpcode", params.getCorpcode()+"");
        hashMap.put("sourcenet", params.getSourcenet()+"");
        hashMap.put("islocal", params.getIslocal()+"");
        hashMap.put("classid", params.getClassid()+"");
        hashMap.put("study_status", params.getStudyStatus()+"");
        hashMap.put("token", params.getToken());
        request.sendPostRequest(SystemParams.STUDENT_CERTIFIED, hashMap);
    }
    
	/**
	 * 检测升级
	 * @param context
	 * @param listener
	 */
	public void checkVersion(Context context, UIDataListener<CheckVersionInfoBean> listener) {
		GetVersionRequest request = new GetVersionRequest(context);
		request.setUiDataListener(listener);
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // The version check is a GET that identifies the caller only by fromappid, the same fixed
        // value the login call sends.
        params.add(new BasicNameValuePair("fromappid", "student"));
        request.sendGETRequest(SystemParams.GET_VERSION, params);
	}
	
	/**
	 * WX_IN_EXIST_STUDENT and SELF_PHONE share the value 0, so the server receives the same type
	 * value for both.
	 */
	public static final int WX_IN_EXIST_STUDENT = 0;
    /**
     * Sent as "1" by registerSettingPwdInWx.
     */
    public static final int WX_REGISTER = 1;
	/**
	 * 注册登录接口请求参数type的含义
	 */
	public static final int SELF_PHONE = 0;
}
