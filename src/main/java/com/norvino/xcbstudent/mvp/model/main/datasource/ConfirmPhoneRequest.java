/*
 * Turns a JSON reply into a WxUserBean and reports it through the NetworkHelper callbacks. Volley
 * failures, a null body, a non-zero code and malformed JSON each end in notifyErrorHappened with
 * their own code. On code 0 the user is read from data.student_info. When that object has a name
 * key, the bean is built, written to Storage by saveLocal and then delivered; otherwise
 * notifyDataChanged receives null.
 */
package com.norvino.xcbstudent.mvp.model.main.datasource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmPhoneRequest extends NetworkHelper<WxUserBean> {
    public ConfirmPhoneRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every Volley failure is mapped to RESPONSE_ERROR with the localized net_error text, and
        // the VolleyError itself is not passed on.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null == response) {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        } else {
            try {
                int code = response.getInt("code");
                // msg is read before code is checked, so a reply without msg fails as a format
                // error even when code is 0.
                String msg = response.getString("msg");
                if (0 == code) {
                    JSONObject jo = response.getJSONObject("data");
                    JSONObject stuInfo = jo.getJSONObject("student_info");
                    // Stays null when student_info has no name key, and that null is still
                    // delivered below, so listeners must accept a null bean on success.
                    WxUserBean userBean = null;
                    if (stuInfo.has("name")) {
                        // 说明成功登录了
                        userBean = new WxUserBean();
                        // Each getInt or getString throws JSONException on a missing key. Every
                        // field is read before saveLocal, so a reply missing any of them leaves
                        // Storage untouched and ends in the format-error callback.
                        int classid = stuInfo.getInt("classid");
                        userBean.setClassId(classid);
                        userBean.setSchoolCity(stuInfo.getString("school_city"));
                        userBean.setClassName(stuInfo.getString("class_name"));
                        int company_code = stuInfo.getInt("company_code");
                        userBean.setCompanyCode(company_code);
                        userBean.setCompanyName(stuInfo.getString("company_name"));
                        userBean.setHeaderImageUrl(stuInfo.getString("head_image_url"));
                        userBean.setIdCard(stuInfo.getString("idcard"));
                        userBean.setSchoolprovince(stuInfo.getString("school_province"));
                        userBean.setLisenceType(stuInfo.getString("lisence_type"));
                        userBean.setName(stuInfo.getString("name"));
                        userBean.setPhone(stuInfo.getString("phone"));
                        int sex = stuInfo.getInt("sex");
                        userBean.setSexFlag(sex);
                        int studentid = stuInfo.getInt("studentid");
                        userBean.setStudentId(studentid);
                        userBean.setToken(stuInfo.getString("token"));
                        int userid = stuInfo.getInt("userid");
                        userBean.setUserId(userid);
                        // 保存本地
                        saveLocal(userBean);
                    }
                    // Runs after saveLocal, so a listener that reads Storage already sees the new
                    // login.
                    notifyDataChanged(userBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }
    }

    /**
     * Overwrites the stored login with the bean's values. The ids are also stored encrypted from
     * their decimal text, so a userId of 42 is passed to EncryptUtils.encrpty as "42".
     */
    private void saveLocal(WxUserBean userBean) {
        Storage.setClassId(userBean.getClassId());
        Storage.setSex(userBean.getSexFlag());
        Storage.setLoginCorpcode(userBean.getCompanyCode());
        Storage.setKeyLoginCompanyname(userBean.getCompanyName());
        Storage.setClassName(userBean.getClassName());
        Storage.setLoginIdcard(userBean.getIdCard());
        Storage.setLocalProvince(userBean.getSchoolprovince());
        Storage.setHeaderImageUrl(userBean.getHeaderImageUrl());
        Storage.setPhone(userBean.getPhone());
        Storage.setLoginStudentId(userBean.getStudentId());
        Storage.setLoginRealname(userBean.getName());
        Storage.setLocalCity(userBean.getSchoolCity());
        Storage.setLoginUserid(userBean.getUserId());
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty(userBean.getUserId() + ""));
        Storage.setLoginStudentIdEncrypt(EncryptUtils.encrpty(userBean.getStudentId() + ""));
        Storage.setUserToken(userBean.getToken());
        Storage.setKeyLisencetype(userBean.getLisenceType());
    }
}
