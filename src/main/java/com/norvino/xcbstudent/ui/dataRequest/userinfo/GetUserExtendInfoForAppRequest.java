/*
 * Fetches a user's extra account figures and keeps them on the request object itself.
 * disposeResponse reads the coupon count, the balance and the red packet count from the first
 * three elements of the data array into fields. It then reports success with a ResultCodeBean that
 * carries only the code and message. A network failure, a null response, a non-zero code or
 * malformed JSON goes to notifyErrorHappened instead. The figures are set before notifyDataChanged
 * is called, so they can only be read through the getters of this same instance, never from the
 * delivered bean.
 */
package com.norvino.xcbstudent.ui.dataRequest.userinfo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.SystemMsgBean;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetUserExtendInfoForAppRequest extends NetworkHelper<ResultCodeBean> {
    // 优惠券数量
    private int ticketnum;
    // 余额
    private String accountmoney;
    // 红包数量
    private int redpacketcount;
    private SystemMsgBean simulateBean;
    private SystemMsgBean evaluateBean;
    private TrendsBean individual;

    private ArrayList<MedalBean> medalList;
    private int point;
    // 等级称号
    private String pointtitle;
    // 等级图标
    private String pointtitleicon;

    public int getTicketnum() {
        return ticketnum;
    }

    public void setTicketnum(int ticketnum) {
        this.ticketnum = ticketnum;
    }

    public String getAccountmoney() {
        return accountmoney;
    }

    public void setAccountmoney(String accountmoney) {
        this.accountmoney = accountmoney;
    }

    public int getRedpacketcount() {
        return redpacketcount;
    }

    public void setRedpacketcount(int redpacketcount) {
        this.redpacketcount = redpacketcount;
    }

    public SystemMsgBean getSimulateBean() {
        return simulateBean;
    }

    public void setSimulateBean(SystemMsgBean simulateBean) {
        this.simulateBean = simulateBean;
    }

    public SystemMsgBean getEvaluateBean() {
        return evaluateBean;
    }

    public void setEvaluateBean(SystemMsgBean evaluateBean) {
        this.evaluateBean = evaluateBean;
    }

    public TrendsBean getIndividual() {
        return individual;
    }

    public void setIndividual(TrendsBean individual) {
        this.individual = individual;
    }

    public ArrayList<MedalBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(ArrayList<MedalBean> medalList) {
        this.medalList = medalList;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getPointtitle() {
        return pointtitle;
    }

    public void setPointtitle(String pointtitle) {
        this.pointtitle = pointtitle;
    }

    public String getPointtitleicon() {
        return pointtitleicon;
    }

    public void setPointtitleicon(String pointtitleicon) {
        this.pointtitleicon = pointtitleicon;
    }

    public GetUserExtendInfoForAppRequest(Context context) {
        super(context);
    }

    @Override
    protected void disposeVolleyError(VolleyError error) {
        // Every Volley failure, whatever its cause, is reported with the RESPONSE_ERROR code and
        // the localized net_error string; the error object itself is not inspected.
        notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
    }

    @Override
    protected void disposeResponse(JSONObject response) {
        if (response != null) {
            try {
                // code is mandatory: a missing or non-numeric code throws JSONException and ends
                // as RESPONSE_FORMAT_ERROR. msg is optional and stays empty when absent.
                int code = response.getInt("code");
                String msg = "";
                if (response.has("msg")) {
                    msg = response.getString("msg");
                }

                if (code == 0) {
                    ResultCodeBean resultListBean = new ResultCodeBean();
                    resultListBean.setCode(code);
                    resultListBean.setMsg(msg);

                    // data must be present as an array; if it is missing, getJSONArray throws and
                    // the whole response is reported as a format error, with no success delivered.
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (null != jsonArray && jsonArray.length() > 0) {
                        // Elements are read by position, not by key: index 0 must hold ticketnum,
                        // index 1 accountmoney and index 2 redpacketcount. With one or two
                        // elements getJSONObject throws, so the fields already set keep their new
                        // values while a format error is reported. An empty array leaves all three
                        // fields unchanged and still reports success.
                        JSONObject ticketObj = jsonArray.getJSONObject(0);
                        setTicketnum(ticketObj.getInt("ticketnum"));
                        JSONObject accountObj = jsonArray.getJSONObject(1);
                        setAccountmoney(accountObj.getString("accountmoney"));
                        JSONObject redObj = jsonArray.getJSONObject(2);
                        setRedpacketcount(redObj.getInt("redpacketcount"));
                    }
                    notifyDataChanged(resultListBean);
                } else {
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
