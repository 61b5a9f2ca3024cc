/*
 * Handles the school-binding response. On a zero code it copies the "data" object into a
 * WxUserBean, persists its fields through Storage, and then passes the bean to the listener.
 * Non-zero codes, malformed JSON, null bodies and transport errors are reported through
 * notifyErrorHappened without touching Storage. The storage step runs before notification, so code
 * reacting in the listener can read the new values from Storage.
 */
package com.norvino.xcbstudent.mvp.model.setting.datasource;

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

/**
 *         Function: 绑定驾校
 */
public class JxBindingRequest extends NetworkHelper<WxUserBean> {

    public JxBindingRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // Every transport failure uses the same code and the localized net_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(
                R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                int code = jsonObject.getInt("code");
                String msg = jsonObject.getString("msg");
                // Only code 0 leads to parsing "data" and writing to Storage.
                if (code == 0) {
                    // A missing "data" object or any missing field throws JSONException before
                    // saveLocal runs, so Storage is written only after the whole object has
                    // parsed.
                    JSONObject dataObject = jsonObject.getJSONObject("data");
                    WxUserBean wxUserBean = new WxUserBean();
                    wxUserBean.setClassId(dataObject.getInt("classid"));
                    wxUserBean.setSchoolCity(dataObject.getString("school_city"));
                    wxUserBean.setClassName(dataObject.getString("class_name"));
                    wxUserBean.setCompanyCode(dataObject.getInt("company_code"));
                    wxUserBean.setCompanyName(dataObject.getString("company_name"));
                    wxUserBean.setHeaderImageUrl(dataObject.getString("head_image_url"));
                    wxUserBean.setIdCard(dataObject.getString("idcard"));
                    wxUserBean.setSchoolprovince(dataObject.getString("school_province"));
                    wxUserBean.setLisenceType(dataObject.getString("lisence_type"));
                    wxUserBean.setName(dataObject.getString("name"));
                    wxUserBean.setPhone(dataObject.getString("phone"));
                    wxUserBean.setSexFlag(dataObject.getInt("sex"));
                    wxUserBean.setStudentId(dataObject.getInt("studentid"));
                    wxUserBean.setToken(dataObject.getString("token"));
                    wxUserBean.setUserId(dataObject.getInt("userid"));
                    // Persisting first means the stored login state already matches the bean when
                    // listeners run.
                    saveLocal(wxUserBean);
                    notifyDataChanged(wxUserBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // The fixed message replaces the server's msg for malformed responses.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format " +
                        "error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }

    /**
     * Copies every parsed field into Storage, including the company code, company name and token,
     * so the logged-in state switches to the newly bound school.
     */
    private void saveLocal(WxUserBean wxUserBean) {
        Storage.setClassId(wxUserBean.getClassId());
        Storage.setSex(wxUserBean.getSexFlag());

        Storage.setLoginCorpcode(wxUserBean.getCompanyCode());
        Storage.setKeyLoginCompanyname(wxUserBean.getCompanyName());

        Storage.setClassName(wxUserBean.getClassName());
        Storage.setLoginIdcard(wxUserBean.getIdCard());
        Storage.setLocalProvince(wxUserBean.getSchoolprovince());
        Storage.setHeaderImageUrl(wxUserBean.getHeaderImageUrl());
        Storage.setPhone(wxUserBean.getPhone());

        Storage.setLoginStudentId(wxUserBean.getStudentId());
        Storage.setLoginRealname(wxUserBean.getName());
        Storage.setLocalCity(wxUserBean.getSchoolCity());
        Storage.setLoginUserid(wxUserBean.getUserId());

        // The user id and student id are stored both as plain ints and as EncryptUtils output of
        // their decimal string, for example 42 becomes encrpty("42").
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty(wxUserBean.getUserId() + ""));
        Storage.setLoginStudentIdEncrypt(EncryptUtils.encrpty(wxUserBean.getStudentId() + ""));

        // The token returned by the binding replaces the stored user token.
        Storage.setUserToken(wxUserBean.getToken());
        Storage.setKeyLisencetype(wxUserBean.getLisenceType());
    }
}
