/*
 * Turns a login reply into an OwnerEntity and delivers it through notifyDataChanged. Volley
 * failures, a null body, a non-zero code and malformed JSON are each reported through
 * notifyErrorHappened. Several numeric fields are first read as text and only parsed when
 * non-empty, so blank values keep the entity's defaults. Parsing also writes outside the entity:
 * the area code goes to AreaDB, and the school city and token go to Storage, all before the entity
 * is delivered.
 */
package com.norvino.xcbstudent.mvp.model.main.datasource;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginByIDAndPwdRequest extends NetworkHelper<OwnerEntity> {
    public LoginByIDAndPwdRequest(Context context) { super(context); }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (null == response) {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        } else {
            try {
                int retCode = response.getInt("code");
                // msg is optional here: when the key is missing, an error code is reported with an
                // empty message.
                String retMsg = "";

                if(response.has("msg")){
                    retMsg = response.getString("msg");
                }

                if (retCode == 0) {
                    OwnerEntity owner = new OwnerEntity();

                    JSONObject jo = response.getJSONObject("data");
                    // getJSONObject throws rather than returning null, so a missing data object
                    // ends in the format-error callback.
                    if (jo != null) {
                        owner.setEmail(jo.getString("email"));
                        // emailisauth
                        if(!TextUtils.isEmpty(jo.getString("emailisauth"))){
                            // Only reached when emailisauth is non-empty text. getString also
                            // returns a number's text, so 1 passes the check and is read back as
                            // 1, while "" skips the setter. The same pattern guards each optional
                            // int below.
                            owner.setEmailisauth(jo.getInt("emailisauth"));
                        }
                        // classid
                        if(!TextUtils.isEmpty(jo.getString("classid"))){
                            owner.setClassid(jo.getInt("classid"));
                        }
                        owner.setLisencetype(jo.getString("lisencetype"));
                        // studentid
                        if(!TextUtils.isEmpty(jo.getString("studentid"))){
                            owner.setStudentid(jo.getInt("studentid"));
                        }
                        owner.setSignature(jo.getString("signature"));
                        String name = jo.getString("name");
                        owner.setName(TextUtils.isEmpty(name) ? "" : name);
                        owner.setStudystatus(jo.getString("studystatus"));
                        owner.setCompanyname(jo.getString("companyname"));
                        // areacode
                        if(!TextUtils.isEmpty(jo.getString("areacode"))){
                            owner.setAreacode(jo.getString("areacode"));
                            // Writes to AreaDB during parsing, so if a later field is missing the
                            // area is already changed even though the caller gets the format
                            // error.
                            AreaDB.getInstance().setAddressbyPostCode(jo.getString("areacode"));
                        }
                        // companycode
                        if(!TextUtils.isEmpty(jo.getString("companycode"))){
                            owner.setCompanycode(jo.getInt("companycode"));
                        }
                        // idcard and the userid read below have no blank check, so a missing key
                        // or a userid given as empty text throws and ends in the format-error
                        // callback.
                        owner.setIdcard(jo.getString("idcard"));
                        // userid
                        owner.setUserid(jo.getInt("userid"));
                        // sex
                        if(!TextUtils.isEmpty(jo.getString("sex"))){
                            owner.setSex(jo.getInt("sex"));
                        }
                        owner.setClassname(jo.getString("classname"));
                        owner.setPhone(jo.getString("phone"));
                        owner.setJob(jo.getString("job"));
                        owner.setBirthday(jo.getString("birthday"));
                        // role
                        if(!TextUtils.isEmpty(jo.getString("role"))){
                            owner.setRole(jo.getInt("role"));
                        }
                        owner.setNickname(jo.getString("nickname"));
                        owner.setHeadimageurl(jo.getString("headimageurl"));
                        owner.setCustomjob(jo.getString("customjob"));
                        // teacherid
                        if(!TextUtils.isEmpty(jo.getString("teacherid"))){
                            owner.setTeacherid(jo.getInt("teacherid"));
                        }
                        // teasturelatestatus
                        if(!TextUtils.isEmpty(jo.getString("teasturelatestatus"))){
                            owner.setTeasturelatestatus(jo.getInt("teasturelatestatus"));
                        }
                        // 请求回来的新字段，我们也要记录在本地的
                        owner.setSchoolCity(jo.getString("school_city"));
                        // The city is saved as soon as it is read. It persists in Storage while
                        // the entity itself is only passed to listeners and is not stored here.
                        Storage.setLocalCity(owner.getSchoolCity());

                        if (jo.has("token")) {
                            // Without a token key the previously stored token is left in place.
                            Storage.setUserToken(jo.getString("token"));
                        }
                    }

                    notifyDataChanged(owner);
                } else {
                    notifyErrorHappened(retCode, retMsg);
                }

            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }
    }
}
