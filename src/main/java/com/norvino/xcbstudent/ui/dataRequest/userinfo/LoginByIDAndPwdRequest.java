/*
 * Turns a successful login reply into one OwnerEntity carrying the user's profile, school, class,
 * contact and role fields, then delivers it with notifyDataChanged. Every listed key must exist in
 * "data"; several numeric fields may be empty strings, and those are read as text first and parsed
 * as int only when non-empty. A non-empty area code is also written to the AreaDB singleton while
 * parsing. Any missing key or non-numeric value ends in a format-error callback instead of an
 * entity.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.OwnerEntity;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function : 登录的网络请求 
 */
public class LoginByIDAndPwdRequest extends NetworkHelper<OwnerEntity>
{
    public LoginByIDAndPwdRequest(Context context)
    {
        super(context);
    }
    
    @Override
    protected void disposeResponse(JSONObject jsonObject)
    {
        if (jsonObject != null)
        {
            try
            {
                // "code" must be an integer; otherwise the JSONException branch reports
                // RESPONSE_FORMAT_ERROR, while "msg" is optional and defaults to "".
                int code = jsonObject.getInt("code");
                String msg = "";
                if (jsonObject.has("msg"))
                {
                    msg = jsonObject.getString("msg");
                }
                
                // Nonzero codes are forwarded with the server message, so a rejected login never
                // builds an entity.
                if (code == 0)
                {
                    // The entity is filled completely before notifyDataChanged; an exception on
                    // any key jumps to the catch first, so listeners never receive a half-filled
                    // entity.
                    OwnerEntity ownerEntity = new OwnerEntity();
                    // 数据部分
                    JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                    if (dataJsonObject != null)
                    {
                        ownerEntity.setEmail(dataJsonObject.getString("email"));
                        // org.json's getString turns a number into text, so "emailisauth":1 reads
                        // as "1" and passes the check; "" skips the setter and keeps the entity's
                        // default, and text such as "yes" makes getInt throw.
                        String emailisauth = dataJsonObject.getString("emailisauth");
                        if (!TextUtils.isEmpty(emailisauth))
                        {
                            ownerEntity.setEmailisauth(dataJsonObject.getInt("emailisauth"));
                        }
                            
                        // classid, studentid, companycode, sex, role, teacherid and
                        // teasturelatestatus follow the same empty-check pattern; the key itself
                        // must still be present or getString throws.
                        String classid = dataJsonObject.getString("classid");
                        if (!TextUtils.isEmpty(classid))
                        {
                            ownerEntity.setClassid(dataJsonObject.getInt("classid"));
                        }
                        
                        ownerEntity.setLisencetype(dataJsonObject.getString("lisencetype"));
                        
                        String studentid = dataJsonObject.getString("studentid");
                        if (!TextUtils.isEmpty(studentid))
                        {
                            ownerEntity.setStudentid(dataJsonObject.getInt("studentid"));
                        }
                        ownerEntity.setSignature(dataJsonObject.getString("signature"));
                        String realname = dataJsonObject.getString("name");
                        // An empty name is stored as "", so the name field is never left unset on
                        // a successful parse.
                        if (TextUtils.isEmpty(realname))
                        {
                            realname = "";
                        }
                        ownerEntity.setName(realname);

                        ownerEntity.setStudystatus(dataJsonObject.getString("studystatus"));
                        ownerEntity.setCompanyname(dataJsonObject.getString("companyname"));
                        String areacode = dataJsonObject.getString("areacode");
                        if (!TextUtils.isEmpty(areacode))
                        {
                            // AreaDB is updated here, before the remaining keys are read; if a
                            // later key is missing, the area is already recorded even though the
                            // login reports a format error.
                            ownerEntity.setAreacode(dataJsonObject.getInt("areacode"));
                            AreaDB.getInstance().setAddressbyPostCode(dataJsonObject.getString("areacode"));
                        }
                        final String companycode = dataJsonObject.getString("companycode");
                        if (!TextUtils.isEmpty(companycode))
                        {
                            ownerEntity.setCompanycode(dataJsonObject.getInt("companycode"));
                        }
                        ownerEntity.setIdcard(dataJsonObject.getString("idcard"));
                        // userid is parsed without an empty check, so an empty or non-numeric
                        // userid fails the whole login as a format error.
                        ownerEntity.setUserid(dataJsonObject.getInt("userid"));
                        
                        String sex = dataJsonObject.getString("sex");
                        if (!TextUtils.isEmpty(sex))
                        {
                            ownerEntity.setSex(dataJsonObject.getInt("sex"));
                        }
                        ownerEntity.setClassname(dataJsonObject.getString("classname"));
                        ownerEntity.setPhone(dataJsonObject.getString("phone"));
                        ownerEntity.setJob(dataJsonObject.getString("job"));
                        ownerEntity.setBirthday(dataJsonObject.getString("birthday"));
                        
                        String role = dataJsonObject.getString("role");
                        if (!TextUtils.isEmpty(role))
                        {
                            ownerEntity.setRole(dataJsonObject.getInt("role"));
                        }
                        
                        ownerEntity.setNickname(dataJsonObject.getString("nickname"));
                        ownerEntity.setHeadimageurl(dataJsonObject.getString("headimageurl"));
                        ownerEntity.setCustomjob(dataJsonObject.getString("customjob"));
                        
                        String teacherid = dataJsonObject.getString("teacherid");
                        if (!TextUtils.isEmpty(teacherid))
                        {
                            ownerEntity.setTeacherid(dataJsonObject.getInt("teacherid"));
                        }
                        
                        String teasturelatestatus = dataJsonObject.getString("teasturelatestatus");
                        if (!TextUtils.isEmpty(teasturelatestatus))
                        {
                            ownerEntity.setTeasturelatestatus(dataJsonObject.getInt("teasturelatestatus"));
                        }
                    }
                    
                    notifyDataChanged(ownerEntity);
                }
                else
                {
                    // 服务器返回的错误信息
                    notifyErrorHappened(code, msg);
                }
            }
            catch (JSONException e)
            {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        }
        else
        {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
        
    }
    
    @Override
    protected void disposeVolleyError(VolleyError volleyError)
    {
        // Every transport failure reports RESPONSE_ERROR with the localized msg_response_error
        // text; the VolleyError is not examined.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.msg_response_error));
    }
    
}
