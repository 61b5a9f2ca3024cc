/*
 * Turns a JSON reply whose data object holds a student's login fields into a WxUserBean, saves it
 * through saveLocal and delivers it with notifyDataChanged. Code 0 yields either a filled bean or
 * a format error, since every field is read as required. Volley failures, a null body, a non-zero
 * code and malformed JSON each end in notifyErrorHappened with their own code.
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

public class IdentifyStudentRequest extends NetworkHelper<WxUserBean> {
    public IdentifyStudentRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // All Volley failures collapse into RESPONSE_ERROR with the localized net_error text,
        // dropping the error's detail.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null == response) {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        } else {
            try {
                int code = response.getInt("code");
                // getString throws when msg is absent, so even a reply with code 0 fails as a
                // format error without it.
                String msg = response.getString("msg");
                if (0 == code) {
                    JSONObject jo = response.getJSONObject("data");
                    WxUserBean userBean = new WxUserBean();
                    // getInt also accepts numeric text such as "12", but it throws on empty or
                    // non-numeric text, which aborts the whole parse before anything is stored.
                    int classid = jo.getInt("classid");
                    userBean.setClassId(classid);
                    userBean.setSchoolCity(jo.getString("school_city"));
                    userBean.setClassName(jo.getString("class_name"));
                    int company_code = jo.getInt("company_code");
                    userBean.setCompanyCode(company_code);
                    userBean.setCompanyName(jo.getString("company_name"));
                    userBean.setHeaderImageUrl(jo.getString("head_image_url"));
                    userBean.setIdCard(jo.getString("idcard"));
                    userBean.setSchoolprovince(jo.getString("school_province"));
                    userBean.setLisenceType(jo.getString("lisence_type"));
                    userBean.setName(jo.getString("name"));
                    userBean.setPhone(jo.getString("phone"));
                    int sex = jo.getInt("sex");
                    userBean.setSexFlag(sex);
                    int studentid = jo.getInt("studentid");
                    userBean.setStudentId(studentid);
                    userBean.setToken(jo.getString("token"));
                    int userid = jo.getInt("userid");
                    userBean.setUserId(userid);
                    // 保存本地
                    saveLocal(userBean);
                    // Delivered only after saveLocal has written every field, so listeners reading
                    // Storage see the new values.
                    notifyDataChanged(userBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // saveLocal runs only after the last field is parsed, so this path never leaves a
                // partly written login in Storage.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }
    }

    /**
     * Replaces the stored login with this bean's values. The user and student ids are also stored
     * encrypted, built from their decimal strings.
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
        Storage.setLoginStudentIdEncrypt(EncryptUtils.encrpty(userBean.getStudentId() + ""));
        Storage.setLoginRealname(userBean.getName());
        Storage.setLocalCity(userBean.getSchoolCity());
        Storage.setLoginUserid(userBean.getUserId());
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty(userBean.getUserId() + ""));
        Storage.setUserToken(userBean.getToken());
        Storage.setKeyLisencetype(userBean.getLisenceType());
    }
}
