package com.norvino.xcbstudent.ui.activity.meinfo;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.activity.CardsActivity;
import com.norvino.xcbstudent.ui.activity.PersonPerpertyActivity;
import com.norvino.xcbstudent.ui.adapter.OwnerMsgAdapter;
import com.norvino.xcbstudent.ui.bean.ISNOReadMsgBean;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.dataRequest.IsNoReadMsgRequest;
import com.norvino.xcbstudent.ui.dataRequest.messagelist.OwnerMsgListRequest;
import com.norvino.xcbstudent.ui.dataRequest.messagelist.SetReadFlagRequest;
import com.norvino.xcbstudent.util.DateUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Title:MessageDetailActivity
 * Description:消息详情页面
 */
public class MessageDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private static final String TAG = "MessageDetailActivity";

    private OwnerMsgListRequest ownerMsgListRequest;
    private IsNoReadMsgRequest isNoReadMsgRequest;

    private ArrayList<OwnerMessageBean> mList = new ArrayList<OwnerMessageBean>();
    private AHErrorLayout mErrorLayout;
    private HEListView mListView;
    private OwnerMsgAdapter ownerMsgAdapter;

    private TextView txtTitle;
    private ImageView imgNoMessage;
    private ImageView imgBack;// 返回按钮

    private boolean isFirst = true;
    private String sendertype = "";// 先设置为空
    private String pagename="";

    private boolean isRresh = true;
    private boolean isLoading = false;

    private RefreshLayout mRefreshLayout;

    //请求设置消息阅读状态
    private SetReadFlagRequest setReadFlagRequest = null;

    //处理本地缓存已读消息Id
    private SharedPreferences sharedPreferences = null;
    private SharedPreferences.Editor editor = null;

    public void setVisibleErrorLayout() {
        //加载错误
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    public void clearData() {

        if (mList != null) {
            mList.clear();
        }

    }


    @Override
    protected void initContentLayout() {

        super.initContentLayout();

        setContentView(R.layout.owner_message);

        ownerMsgListRequest = new OwnerMsgListRequest(this);
        isNoReadMsgRequest = new IsNoReadMsgRequest(this);

        sendertype = getIntent().getStringExtra("title");


        loadData();
        isFirst = true;// 表示是第一次加载数据

    }

    @Override
    protected void initView() {

        // 加载错误布局
        mErrorLayout = (AHErrorLayout) findViewById(R.id.error_status);
        // Tapping the error layout retries with the current time as the send time, the same as the
        // first load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mListView = (HEListView) findViewById(R.id.owner_message_list); // 消息列表控件


        mRefreshLayout = (RefreshLayout) findViewById(R.id.owner_message_refresh);
        imgBack= (ImageView) findViewById(R.id.img_back);

        txtTitle = (TextView) findViewById(R.id.txt_title);
        imgNoMessage = (ImageView) findViewById(R.id.img_nomessage);

        //返回按钮点击事件
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_userCenter_news","个人中心_消息_详情_返回");
                finish();
            }
        });


        // The launching intent must carry the "title" extra. Without it sendertype is null and
        // these equals calls throw. Values other than "school" and "system" leave pagename empty
        // and the title unchanged.
        if(sendertype.equals("school")){
            txtTitle.setText("驾校的消息");
            pagename="companymessage";
        }else if(sendertype.equals("system")){
            pagename="systemmessage";
            txtTitle.setText("欢乐学车的消息");
        }

        mRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);

        ownerMsgListRequest.setUiDataListener(new UIDataListener<ArrayList<OwnerMessageBean>>() {
            @Override
            public void onDataChanged(ArrayList<OwnerMessageBean> msgList) {

                mErrorLayout.dismiss();

                //  跟新界面、数据，并关闭下拉刷新和加载更多
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);

                // An empty list means no data is shown yet. The whole response is taken as is, and
                // an empty response shows the no-message image instead.
                if (mList.size() == 0) { //第一次加载，无数据

                    if (msgList != null && msgList.size() > 0) {
                        mList.addAll(0, msgList);
                        ownerMsgAdapter.notifyDataSetChanged();
                    }else {
                        //暂无消息
                        imgNoMessage.setVisibility(View.VISIBLE);
                    }

                } else {

                    if (isRresh) {  //下拉刷新

                        if (msgList != null && msgList.size() > 0) {


                            // If the first returned id is already in the list, the response is
                            // treated as holding nothing newer and is not prepended.
                            boolean isDataIn = false;
                            for (int i = 0; i < mList.size(); i++) {
                                if (mList.get(i).getId().equals(msgList.get(0).getId())) {
                                    ToastUtils.showMessage(MessageDetailActivity.this, "没有更多数据了~");
                                    isDataIn = true;
                                    break;
                                }
                            }

                            if (!isDataIn) {   //没有数据

                                mList.addAll(0, msgList);
                            }

                            ownerMsgAdapter.notifyDataSetChanged();

                        }

                    } else {     //上拉更多

                        // This branch runs only while load-more is active. onLoad sets isLoading
                        // and onRefresh clears it.
                        if (isLoading) {
                            if (msgList != null && msgList.size() > 0) {

                                // For load-more, the last returned id is the marker. If it is
                                // already in the list, nothing changes. Otherwise the whole list
                                // is replaced by the response rather than appended to it.
                                int position = msgList.size() - 1;
                                boolean isDataIn = false;
                                for (int i = 0; i < mList.size(); i++) {

                                    if (mList.get(i).getId().equals(msgList.get(position).getId())) {
                                        ToastUtils.showMessage(MessageDetailActivity.this, "已经是最新的消息了");
                                        isDataIn = true;
                                        break;
                                    }
                                }

                                if (!isDataIn) {
                                    mList.clear();
                                    mList.addAll(0, msgList);
                                }

                                ownerMsgAdapter.notifyDataSetChanged();
                                mListView.setSelection(mList.size() - 1);// 底部显示最后一条记录
                            }
                        }
                    }
                }

                // The jump to the last row happens only once, after the first successful load.
                // Later loads keep the current scroll position unless load-more moves it.
                if (isFirst) {
                    isFirst = false;
                    mListView.setSelection(mList.size() - 1);// 底部显示最后一条记录
                }

                // Both follow-ups run after every successful response, including empty or
                // duplicate ones.
                sendIsNoReadRequest();//发送是否有未读消息请求

                //设置未读过的消息id
                saveReadMsgIdToLocal(msgList);

            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {

                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);

                // If a list is already shown, it stays visible and only a toast reports the error.
                // The full error layout is used only when there is nothing to show.
                if (mList.size() > 0) {
                    mErrorLayout.dismiss();
                } else {
                    mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                    mErrorLayout.setVisibility(View.VISIBLE);

                }
                ToastUtils.showMessage(MessageDetailActivity.this, errorMessage, false);
            }
        });


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {  //列表点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position is used directly as an index into mList, so the list view
                // must not put header rows before the adapter's items.
                OwnerMessageBean item = mList.get(position);

                // Only message types 11 and 12 open another screen. Taps on other types do
                // nothing.
                if (item.getMessagetype() == 11) { //报名提醒跳转

                    Intent intent = new Intent(MessageDetailActivity.this, PersonPerpertyActivity.class);
                    startActivity(intent);

                } else if (item.getMessagetype() == 12) { //等级提醒跳转

                    Intent intent = new Intent(MessageDetailActivity.this, CardsActivity.class);
                    startActivity(intent);
                }


            }
        });

        // 设置错误布局
        setVisibleErrorLayout();

        // The adapter holds mList itself, so changes to mList show up only after
        // notifyDataSetChanged.
        ownerMsgAdapter = new OwnerMsgAdapter(this, mList);
        mListView.setAdapter(ownerMsgAdapter);


        //是否有未读消息UI数据监听
        isNoReadMsgRequest.setUiDataListener(new UIDataListener<ISNOReadMsgBean>() {
            @Override
            public void onDataChanged(ISNOReadMsgBean isNoReadMsg) {
                if (isNoReadMsg != null) {
                    isNoReadMsg.getIsRead();
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                LogUtil.d(TAG, "isNoReadMsgRequest has error:" + errorMessage);
            }
        });
    }

    //第一次下载、数据初始化
    private void loadData() {

        UMengConstants.addUMengCount("v440_userCenter_news","个人中心_消息_详情_下拉刷新");
        // The current time is sent as the send time. onLoad sends the same value, while onRefresh
        // sends the send time of the first cached message.
        sendRequest(DateUtil.getStringDate(), sendertype);
    }

    //发送数据请求
    public void sendRequest(final String sendtime, final String sendertype) {

        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();

        paramsList.add(new BasicNameValuePair("appid", "student"));
        // The user id and corpcode are joined with "" to turn them into strings for the parameter.
        paramsList.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        paramsList.add(new BasicNameValuePair("sendtime", sendtime));
        paramsList.add(new BasicNameValuePair("sendertype", sendertype));
        paramsList.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        paramsList.add(new BasicNameValuePair("pagename",pagename));
        paramsList.add(new BasicNameValuePair("fromappid","student"));


        ownerMsgListRequest.sendGETRequest(SystemParams.OWNER_MSG_LIST, paramsList);

    }

    //发送请求判断是否有未读消息
    private void sendIsNoReadRequest() {

        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();

        paramsList.add(new BasicNameValuePair("appid", "student"));
        paramsList.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        paramsList.add(new BasicNameValuePair("fromappid", "student"));
        paramsList.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        paramsList.add(new BasicNameValuePair("pagename",pagename));  //学车消息的页面标识


        isNoReadMsgRequest.sendGETRequest(SystemParams.IS_NO_READMSG_URL, paramsList);

    }



    @Override
    public void onLoad() {  //加载更多

        UMengConstants.addUMengCount("v440_userCenter_news","个人中心_收藏_驾校_上拉加载");

        // These two flags choose which merge branch handles the next response.
        isLoading = true;
        isRresh = false;
        // 显示加载进度
        mRefreshLayout.setLoading(true);

        sendRequest(DateUtil.getStringDate(), sendertype);


    }

    @Override
    public void onRefresh() {    //下拉刷新

        UMengConstants.addUMengCount("v440_userCenter_news","个人中心_消息_详情_下拉刷新");

        isRresh = true;
        isLoading = false;

        // Pull-to-refresh uses the first message's send time. On an empty list the current time is
        // sent, the same as the first load.
        if (mList != null && mList.size() > 0) {
            String time = mList.get(0).getSendtime();

            mRefreshLayout.setRefreshing(true);

            sendRequest(time, this.sendertype);
        } else {
            sendRequest(DateUtil.getStringDate(), this.sendertype);
        }
    }



    /**
     * 发送设置阅读标识
     */
    private void sendSetReadFlag(String messageId) {

        // The request and its listener are built once on first use and reused for later calls.
        if (setReadFlagRequest == null) {

            setReadFlagRequest = new SetReadFlagRequest(this);
            setReadFlagRequest.setUiDataListener(new UIDataListener<ResultCodeBean>() {
                @Override
                public void onDataChanged(ResultCodeBean resultCodeBean) {
                    // The stored ids are cleared only when the server answers code 0. On any other
                    // code or an error they stay stored and are sent again on the next exit.
                    if (resultCodeBean.getCode() == 0) {

                        // 清除本地未读消息Id数据
                        clearReadMsgIdToLocal();
                    }
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(MessageDetailActivity.this, errorMessage);
                }
            });
        }

        //发送请求
        List<NameValuePair> paramsList = new LinkedList<NameValuePair>();

        paramsList.add(new BasicNameValuePair("messageid", messageId));
        // This request sends the encrypted user id, while the list requests send the plain one.
        paramsList.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        paramsList.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        paramsList.add(new BasicNameValuePair("fromappid", "student"));
        paramsList.add(new BasicNameValuePair("pagename",pagename));

        setReadFlagRequest.sendGETRequest(SystemParams.SET_READ_FLAG, paramsList);
    }

    /**
     * 已读消息清除
     */
    private void clearReadMsgIdToLocal() {

        // An empty string means nothing is pending, which is what onDestroy checks for.
        sharedPreferences = getSharedPreferences("localmsgread", Context.MODE_PRIVATE);

        editor = sharedPreferences.edit();

        editor.putString("localmsgread", "");
        editor.commit();
    }

    /**
     * 未读消息Id更新
     */
    private void saveReadMsgIdToLocal(ArrayList<OwnerMessageBean> list) {

        // The stored value is a comma-joined list of message ids still marked unread. A null list
        // returns before anything is written, so the stored value stays unchanged.
        sharedPreferences = getSharedPreferences("localmsgread", Context.MODE_PRIVATE);

        String unreadMsg = sharedPreferences.getString("localmsgread", "");

        if (list == null) {
            return;
        }

        for (int i = 0; i < list.size(); i++) {

            String id = list.get(i).getId();
            int is_read = list.get(i).getIsread();

            // Only messages with isread 0 are added. Ids already present are skipped, so repeated
            // loads of the same page add no duplicates. Example: stored "5,7", and the response
            // has unread 7 and 9, which gives "5,7,9".
            if (is_read == 0) { //未读消息

                // An empty store takes the first id without a leading comma, so that splitting on
                // "," never yields an empty entry.
                if (TextUtils.isEmpty(unreadMsg)) {
                    unreadMsg = unreadMsg.concat(id);
                } else if (!Arrays.asList(unreadMsg.split(",")).contains(id)) {
                    unreadMsg = unreadMsg.concat("," + id);
                }

            }
        }

        editor = sharedPreferences.edit();
        editor.putString("localmsgread", unreadMsg);
        editor.commit();

    }

    //生命周期结束时，发送未读信息
    @Override
    protected void onDestroy() {

        // On exit, all collected unread ids go out as one comma-joined messageid value. Nothing is
        // sent when the store is empty.
        super.onDestroy();
        sharedPreferences = getSharedPreferences("localmsgread", Context.MODE_PRIVATE);
        String unreadMsg = sharedPreferences.getString("localmsgread", "");

        if (!TextUtils.isEmpty(unreadMsg)) {
            sendSetReadFlag(unreadMsg);
        }
    }

}
