/*
 * Parses the reply to a book-or-cancel-lesson call into a BookCancelLessionBean;
 * OrderCarRequestManager uses this class for both booking and cancelling. On code 0 it reads two
 * flags and an optional medal list from the data object. Code 1 is delivered as data carrying only
 * code and msg, and every other code goes to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.bookcar;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *　预约规则判断
 */

public class BookCancelLessionRequest extends NetworkHelper<BookCancelLessionBean> {

    public BookCancelLessionRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError volleyError) {
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, this.getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject json) {
        // The raw reply is logged before the null check, so a null reply is logged as "null".
        LogUtil.d("response","studentbookandcancellession   " + json);
        if (json != null) {
            try {
                int code = json.getInt("code");
                String msg = json.getString("msg");
                BookCancelLessionBean bean = new BookCancelLessionBean();
                bean.setCode(code);
                bean.setMsg(msg);
                if (code == 0) {
                    JSONObject data = json.getJSONObject("data");
                    bean.setIsbookbyday(data.getInt("isbookbyday"));
                    bean.setIsbookbyteacherid(data.getInt("isbookbyteacherid"));
                    // medallist is optional: when it is absent or empty, setMedalList is never
                    // called on the bean.
                    if(data.has("medallist")){
                        JSONArray jsonArray = data.getJSONArray("medallist");
                        if (jsonArray == null || jsonArray.length() == 0){
                            
                        }else {
                            // Each medal entry needs both medalname and medalkey; if either is
                            // missing, the whole reply becomes RESPONSE_FORMAT_ERROR.
                            int num = jsonArray.length();
                            JSONObject job;
                            MedalBean item;
                            ArrayList<MedalBean> medalList = new ArrayList<>();
                            for (int i = 0; i<num;i++){
                                job = jsonArray.getJSONObject(i);
                                item = new MedalBean();
                                item.setMedalname(job.getString("medalname"));
                                item.setMedalkey(job.getString("medalkey"));
                                medalList.add(item);
                            }
                            bean.setMedalList(medalList);
                        }
                    }
                    notifyDataChanged(bean);
                } else if(code == 1){

                    // Code 1 arrives through notifyDataChanged just like code 0, so whoever
                    // receives the bean must check getCode to tell the two apart.
                    notifyDataChanged(bean);
                }else {
                    notifyErrorHappened(code, msg);
                }
            } catch (JSONException e) {
                notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
            }
        } else {
            notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
        }

    }
}
