/*
 * Parses the reply to a student-profile look-up into an OwnerEntity, copies part of it into the
 * app-wide Storage and hands the entity on through notifyDataChanged. A non-zero code is passed on
 * with the server's msg. A JSONException becomes RESPONSE_FORMAT_ERROR, a null reply becomes
 * RESPONSE_IS_NULL, and a Volley failure becomes RESPONSE_ERROR with the localized net_error text.
 * Storage is written only on code 0, and only after every field has been read.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  查询学员个人信息
 *
 */
public class UserInfoByPhoneRequest extends NetworkHelper<OwnerEntity> {

    public UserInfoByPhoneRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR,
                getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            int code;
            String msg;
            try {
                code = response.getInt("code");
                msg = response.getString("msg");
                // Only code 0 reads data, so any other code reports code and msg without needing a
                // data object in the reply.
                if (code == 0) {
                    OwnerEntity ownerBean = new OwnerEntity();
                    JSONObject owner = response.getJSONObject("data");
                    if (owner != null) {
                        // Every field uses the throwing getString or getInt. One missing or
                        // mistyped key, for example no short_name, aborts the whole parse into the
                        // format error, and the listener gets no partial entity.
                        ownerBean.setEmail(owner.getString("email"));
                        ownerBean.setEmailisauth(owner.getInt("emailisauth"));
                        ownerBean.setClassid(owner.getInt("classid"));
                        ownerBean.setLisencetype(owner.getString("lisencetype"));
                        ownerBean.setStudentid(owner.getInt("studentid"));
                        ownerBean.setSignature(owner.getString("signature"));
                        ownerBean.setName(owner.getString("name"));
                        ownerBean.setStudystatus(owner.getString("studystatus"));
                        ownerBean.setCompanyname(owner.getString("companyname"));
                        ownerBean.setAreacode(owner.getString("areacode"));
                        ownerBean.setCompanycode(owner.getInt("companycode"));
                        ownerBean.setIdcard(owner.getString("idcard"));
                        ownerBean.setUserid(owner.getInt("userid"));
                        ownerBean.setSex(owner.getInt("sex"));
                        ownerBean.setClassname(owner.getString("classname"));
                        ownerBean.setPhone(owner.getString("phone"));
                        ownerBean.setJob(owner.getString("job"));
                        ownerBean.setBirthday(owner.getString("birthday"));
                        ownerBean.setRole(owner.getInt("role"));
                        ownerBean.setNickname(owner.getString("nickname"));
                        ownerBean.setHeadimageurl(owner.getString("headimageurl"));
                        ownerBean.setCustomjob(owner.getString("customjob"));
                        ownerBean.setTeacherid(owner.getInt("teacherid"));
                        ownerBean.setTeasturelatestatus(owner.getInt("teasturelatestatus"));
                        ownerBean.setSchoolCity(owner.getString("school_city"));
                        ownerBean.setWechatnickName(owner.getString("wechatnickname"));
                        ownerBean.setShortName(owner.getString("short_name"));
                        ownerBean.setBindweixin(owner.getInt("bindweixin"));//绑定微信状态

                        // These writes come after the last read, so a parse failure leaves Storage
                        // unchanged. A successful reply overwrites the stored city, head image,
                        // role, nickname, real name, signature, sex and weixin binding status.
                        Storage.setLocalCity(ownerBean.getSchoolCity());
                        Storage.setHeaderImageUrl(ownerBean.getHeadimageurl());
                        Storage.setRole(ownerBean.getRole());
                        Storage.setNickname(ownerBean.getNickname());
                        Storage.setLoginRealname(ownerBean.getName());
                        Storage.setSignature(ownerBean.getSignature());
                        Storage.setSex(ownerBean.getSex());
                        // The same sex value is stored twice, once through setSex and once through
                        // setSexRegister.
                        Storage.setSexRegister(ownerBean.getSex());
                        Storage.setWxBindingStatus(ownerBean.getBindweixin());
                    }
                    // Called only after the Storage writes above, with the same entity whose
                    // fields were copied into Storage.
                    notifyDataChanged(ownerBean);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // The catch covers every getString and getInt above, including the outer code and
                // msg keys.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR,
                        "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL,
                    "Response is null!");
        }
    }
}
