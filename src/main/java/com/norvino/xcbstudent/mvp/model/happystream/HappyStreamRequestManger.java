/*
 * Sends the request that deletes one personal trend entry. deleteinfoTrends creates a
 * DeleteInfoTrendsRequest, attaches the listener, encodes the trend id with EncryptUtils.encrpty
 * and sends it as a GET parameter. DeleteInfoTrendsRequest then interprets the reply. A shared
 * instance is created when the class loads.
 */
package com.norvino.xcbstudent.mvp.model.happystream;

import android.content.Context;

import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.happystream.datasource.DeleteInfoTrendsRequest;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HappyStreamRequestManger
{
    private static HappyStreamRequestManger mInstance = new HappyStreamRequestManger();
    
    public static synchronized HappyStreamRequestManger getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new HappyStreamRequestManger();
        }
        
        return mInstance;
    }
    
    /**
     * @Description: 删除个人动态
     * @param context
     * @param trendId
     * @param listener
     */
    public void deleteinfoTrends(Context context,String trendId,UIDataListener<ResultCodeBean> listener){
    	DeleteInfoTrendsRequest request = new DeleteInfoTrendsRequest(context);
    	request.setUiDataListener(listener);
    	List<NameValuePair> params = new LinkedList<NameValuePair>();
    	// The server receives only the encoded form under individualtrendid; the raw trendId is
    	// never put into the parameters.
    	String encodTrendId=EncryptUtils.encrpty(trendId);
		params.add(new BasicNameValuePair("individualtrendid", encodTrendId));
		request.sendGETRequest(SystemParams.DELETETRENDSINFO,params);
    }
}
