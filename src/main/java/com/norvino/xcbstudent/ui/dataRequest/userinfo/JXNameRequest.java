/*
 * Parses a list of driving schools into JXInfo objects, tags each with an index letter taken from
 * the pinyin of its name, and sorts the list so A–Z entries come first and "#" entries last. Only
 * then is the list delivered with notifyDataChanged. Server error codes, malformed JSON, a null
 * body and transport failures each end in notifyErrorHappened. JXNameComparator supplies the
 * ordering used by Collections.sort.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;
import com.norvino.xcbstudent.util.ChineseToPinyinHelper;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function :  驾校名称列表
 */
public class JXNameRequest extends NetworkHelper<ArrayList<JXInfo>>
{
    public JXNameRequest(Context context)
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
                // "code" is required; a missing or non-integer value falls into the JSONException
                // branch, while a missing "msg" just leaves it "".
                int code = jsonObject.getInt("code");
                String msg = "";
                if (jsonObject.has("msg"))
                {
                    msg = jsonObject.getString("msg");
                }
                
                if (code == 0)
                {
                    ArrayList<JXInfo> prvList = new ArrayList<JXInfo>();
                    // 数据部分
                    JSONArray jsonPrvArray = jsonObject.getJSONArray("data");
                    // An empty "data" array skips the loop; the empty list is still sorted and
                    // delivered as success.
                    if (jsonPrvArray != null && jsonPrvArray.length() != 0)
                    {
                        int count = jsonPrvArray.length();
                        for (int i = 0; i < count; i++)
                        {
                            // 对象部分
                            JXInfo jxInfoBean = new JXInfo();
                            // "city", "address", "code", "name", "province" and "county" must all
                            // be present in every element; one missing key makes the whole reply a
                            // format error.
                            JSONObject jxInfoItem = (JSONObject) jsonPrvArray.get(i);
                            jxInfoBean.setCity(jxInfoItem.getString("city"));
                            jxInfoBean.setAddress(jxInfoItem.getString("address"));
                            jxInfoBean.setCode(jxInfoItem.getInt("code"));
                            String jxName = jxInfoItem.getString("name");
                            jxInfoBean.setName(jxName);
                            // 汉字转成拼音
                            String pinYin = ChineseToPinyinHelper.getPinYin(jxName); 
                            // Only the first pinyin character, upper-cased, is kept: a name whose
                            // pinyin begins "beijing" gets "B", while a first character outside
                            // A–Z, such as "1", fails the single-letter regex and gets "#".
                            String sortString = pinYin.substring(0, 1).toUpperCase();
                            // 正则表达式，判断首字母是否是英文字母
                            if (sortString.matches("[A-Z]")) 
                            {
                                jxInfoBean.setFirstLetter(sortString); 
                            } 
                            else 
                            {
                                jxInfoBean.setFirstLetter("#"); 
                            }
                            
                            jxInfoBean.setProvince(jxInfoItem.getString("province"));
                            jxInfoBean.setCounty(jxInfoItem.getString("county"));
                            prvList.add(jxInfoBean);
                        }
                    }
                    // Collections.sort is stable, so schools sharing a first letter keep the
                    // server's order; only the bucket letter decides placement.
                    Collections.sort(prvList, new JXNameComparator(this));
                    
                    notifyDataChanged(prvList);
                }
                else
                {
                    // 服务器返回的错误信息
                    notifyErrorHappened(code, msg);
                }
            }
            catch (JSONException e)
            {
                // Any JSONException thrown while reading elements discards the schools parsed so
                // far; nothing partial is delivered.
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
        // The VolleyError content is not inspected; every transport failure reports RESPONSE_ERROR
        // with the localized msg_response_error text.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.msg_response_error));
        
    }
    
    /**
     * 按首字母 A-Z 排序，"#" 排在最后
     */
    private static class JXNameComparator implements java.util.Comparator<JXInfo>
    {
        JXNameComparator(JXNameRequest request)
        {
        }
        
        @Override
        public int compare(JXInfo lhs, JXInfo rhs)
        {
            // "#" against "#" is 0 and "#" against a letter is 1, so "#" sinks to the end; e.g.
            // "#" vs "A" returns 1 and "A" vs "#" returns -1.
            if (lhs.getFirstLetter().equals("#"))
            {
                return rhs.getFirstLetter().equals("#") ? 0 : 1;
            }
            else if (rhs.getFirstLetter().equals("#"))
            {
                return -1;
            }
            // Two letters compare with String.compareTo, e.g. "B" vs "D" gives -2, so B sorts
            // before D.
            return lhs.getFirstLetter().compareTo(rhs.getFirstLetter());
        }
    }
}
