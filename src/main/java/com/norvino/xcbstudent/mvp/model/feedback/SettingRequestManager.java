/*
 * Builds and sends the two feedback network calls: a GET that fetches the current client's
 * feedback history, and a POST that adds a message to an existing feedback item. Each method
 * creates a fresh request object, attaches the caller's listener so that the parsed result or
 * error reaches it, fills the parameters and sends. Nothing is kept between calls. A single shared
 * instance is created when the class loads and is handed out by getInstance.
 */
package com.norvino.xcbstudent.mvp.model.feedback;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.feedback.bean.FeedbackHistoryDataBean;
import com.norvino.xcbstudent.mvp.model.feedback.datasource.FeedbackHistoryRequest;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.userinfo.FeedBackRequest;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SettingRequestManager
{
    /**
     * Created eagerly when the class loads, so getInstance normally returns this object without
     * building one.
     */
    private static SettingRequestManager mInstance = new SettingRequestManager();
    
    public static synchronized SettingRequestManager getInstance()
    {
        if (mInstance == null)
        {
            mInstance = new SettingRequestManager();
        }
        
        return mInstance;
    }
    
    /**
     * @Description: 获取反馈列表
     * @param context
     * @param listener
     */
    public void getFeedbackHistoryList(Context context, UIDataListener<FeedbackHistoryDataBean> listener){
            FeedbackHistoryRequest request = new FeedbackHistoryRequest(context);
            // The listener must be attached before sending, since FeedbackHistoryRequest delivers
            // its parsed bean or error code through it.
            request.setUiDataListener(listener);
            List<NameValuePair> params = new LinkedList<NameValuePair>();
            // The client id is read from Storage at call time, so the history requested is that of
            // whichever client id is stored when the method runs.
            params.add(new BasicNameValuePair("clientid", Storage.getKeyClientId()));
            request.sendGETRequest(SystemParams.FEEDBACK_HISTORY_LIST_URL, params);
	}
	
    /**
     * @Description: 追加问题
     * @param context
     * @param id
     * @param content
     * @param listener
     */
	public void sendReplyFeedBack(Context context, String id, String content, UIDataListener<ResultCodeBean> listener){
		// FeedBackRequest takes a map of POST fields; id names the existing feedback item that
		// content is added to.
		FeedBackRequest request = new FeedBackRequest(context);
		request.setUiDataListener(listener);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		params.put("id", id);
		request.sendPostRequest(SystemParams.NEW_FEEDBACK_ACTION_URL, params);
	}
}
