/*
 * Builds the driving-school list from the server reply, tagging each school with the initial of
 * its name's pinyin and sorting by that initial. Code 0 leads to parsing and sorting before the
 * result is passed to the NetworkHelper listener. Other codes are forwarded with the optional msg,
 * JSON problems become RESPONSE_FORMAT_ERROR, and a null reply becomes RESPONSE_IS_NULL. Network
 * failures map to RESPONSE_ERROR with the net_error string.
 */
package com.norvino.xcbstudent.mvp.model.studentidentify.dataSource;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;
import com.norvino.xcbstudent.util.ChineseToPinyinHelper;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 驾校名称列表请求类
 */
public class JXNameRequest extends NetworkHelper<ArrayList<JXInfo>> {

    public JXNameRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        // The listener gets only the fixed code and the localized text, not the Volley error.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if(response!=null){
            int code = 0;
            String msg = "";
            try {
                // The reply's status is read from code, and a missing or non-integer value is
                // reported as a format error.
                code = response.getInt("code");
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }
                if (code == 0) { // code 0成功 else error类型
                    // 获取信息成功
                    ArrayList<JXInfo> mDatas = new ArrayList<JXInfo>();
                    JSONArray jsonArray=response.getJSONArray("data");
                    // An empty data array yields an empty sorted list delivered as success.
                    if(jsonArray!=null&&jsonArray.length()!=0){
                        for(int i=0;i<jsonArray.length();i++){
                            JXInfo jxInfo=new JXInfo();
                            JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                            jxInfo.setCity(jsonObject.getString("city"));
                            jxInfo.setAddress(jsonObject.getString("address"));
                            // The school's own code is an int read from an item key that shares
                            // its name with the reply's status code.
                            jxInfo.setCode(jsonObject.getInt("code"));
                            String name=jsonObject.getString("name");
                            jxInfo.setName(name);
                            String pinyin = ChineseToPinyinHelper.getPinYin(name);
                            // Only the first pinyin character is kept, upper-cased; for example, a
                            // name whose pinyin starts with b gets B, while one starting with a
                            // digit gets #.
                            String sortString = pinyin.substring(0, 1).toUpperCase();
                            // 正则表达式，判断首字母是否是英文字母
                            if (sortString.matches("[A-Z]")) {
                            jxInfo.setFirstLetter(sortString.toUpperCase());
                            } else {
                                jxInfo.setFirstLetter("#");
                            }
                            // Every item must carry all six keys read here; one missing key throws
                            // and discards the whole list.
                            jxInfo.setProvince(jsonObject.getString("province"));
                            jxInfo.setCounty(jsonObject.getString("county"));
                            mDatas.add(jxInfo);
                        }
                    }
                    // Orders schools from A to Z by initial, with all # entries after the letters;
                    // Collections.sort is stable, so schools sharing an initial keep the server's
                    // order.
                    Collections.sort(mDatas, new Comparator<JXInfo>() {
                        @Override
                        public int compare(JXInfo lhs, JXInfo rhs) {
                            // 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
                            if(lhs.getFirstLetter().equals("#")){
                                // Two # entries compare equal, and a # on the left sorts after any
                                // letter.
                                return rhs.getFirstLetter().equals("#") ? 0 : 1;
                            }else if(rhs.getFirstLetter().equals("#")){
                                // A letter on the left sorts before a # on the right.
                                return -1;
                            }
                            // Both initials are single upper-case letters, so string order is
                            // alphabetical order, e.g. B before M.
                            return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
                        }
                    });
                    // On success the listener receives the list already grouped by initial.
                    notifyDataChanged(mDatas);
                } else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                // Format errors carry a fixed English message rather than the server's msg.
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
                return;
            }
        }else{
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }
    }
}
