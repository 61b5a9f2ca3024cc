package com.norvino.xcbstudent.ui.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.adapter.OwnerMsgAdapter;
import com.norvino.xcbstudent.ui.bean.ISNOReadMsgBean;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;
import com.norvino.xcbstudent.ui.bean.OwnerMsgListBean;
import com.norvino.xcbstudent.ui.dataRequest.IsNoReadMsgRequest;
import com.norvino.xcbstudent.ui.dataRequest.OwnerMsgListRequest;
import com.norvino.xcbstudent.util.DateUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 消息提醒页
 * 
 */
public class MessageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener
{
    private final static String TAG = "MessageFragment";

    private OwnerMsgListRequest ownerMsgListRequest;

    private OwnerMsgAdapter ownerMsgAdapter;

    private RefreshLayout mRefreshLayout;

    private HEListView mListView;

    private ArrayList<OwnerMessageBean> mList = new ArrayList<OwnerMessageBean>();

    private View fragmentRootView;

    /**
     * Set back to true in onCreateView, so each new view scrolls once, after its first successful
     * load.
     */
    private boolean isFirst = true;

    private MainActivity.MsgListener msgListener;

    private IsNoReadMsgRequest isNoReadMsgRequest;

    private AHErrorLayout mErrorLayout;
    
    private boolean isRresh = true;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ownerMsgListRequest = new OwnerMsgListRequest(getActivity());
        ownerMsgAdapter = new OwnerMsgAdapter(getActivity());
        isNoReadMsgRequest = new IsNoReadMsgRequest(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        fragmentRootView = inflater.inflate(R.layout.owner_message, container, false);
        initView();
        // 获取消息列表数据。
        loadData();
        isFirst = true;
        return fragmentRootView;
    }

    private void initView()
    {
        mErrorLayout = (AHErrorLayout) fragmentRootView.findViewById(R.id.error_status);
        // Tapping the error layout reloads from the current time, the same as the first load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadData();
            }
        });
        mListView = (HEListView) fragmentRootView.findViewById(R.id.owner_message_list);
        mRefreshLayout = (RefreshLayout) fragmentRootView.findViewById(R.id.owner_message_refresh);
        mRefreshLayout.setColorScheme(R.color.hatgreen, R.color.hatgreen, R.color.hatgreen,
                R.color.link_text_material_light);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);

        ownerMsgListRequest.setUiDataListener(new UIDataListener<OwnerMsgListBean>()
        {

            @Override
            public void onDataChanged(OwnerMsgListBean data)
            {
                isRresh = true;
                mRefreshLayout.setLoading(false);
                mErrorLayout.dismiss();
                // Even a null response dismisses the error layout and triggers the unread check
                // below.
                if (null != data)
                {
                    if(isRresh)
                    {
                        ArrayList<OwnerMessageBean> temp = data.getOwnerMessageBeans();
                        if (null != temp && temp.size() > 0)
                        {
                            // New messages are inserted ahead of the existing ones, so mList keeps
                            // the newest entries at index 0.
                            mList.addAll(0, temp); // 在列表顶部添加数据。
                        }
                        ownerMsgAdapter.notifyDataSetChanged();
                        mRefreshLayout.setRefreshing(false); // 停止进度
                    }
                    else
                    {
                        ArrayList<OwnerMessageBean> temp = data.getOwnerMessageBeans();
                        if (null != temp && temp.size() > 0)
                        {
                            mList.addAll((mList.size()-1),temp);
                        }
                        ownerMsgAdapter.notifyDataSetChanged();
                    }
                }
                // Runs only on the first successful load after the view is created.
                if (isFirst)
                {
                    isFirst = false;
                    mListView.setSelection(mListView.getBottom());
                }
                // Every successful list load is followed by an unread-status request. Its result
                // reaches msgListener if one is set.
                sendIsNoReadRequest();
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage)
            {
                mRefreshLayout.setRefreshing(false);
                mRefreshLayout.setLoading(false);
                // If messages are already shown, they are kept and only the toast reports the
                // error. An empty list shows error type NETWORK_ERROR instead.
                if (ownerMsgAdapter.getList().size() > 0){
                    mErrorLayout.dismiss();
                }else {
                    mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                    mErrorLayout.setVisibility(View.VISIBLE);
                }
                ToastUtils.showMessage(getActivity(), errorMessage, false);
            }

        });
        // Error type LOADING is shown from the start and stays until the first successful load dismisses
        // it.
        setVisibleErrorLayout();
        // The adapter is given mList itself. Changes to mList, including clearData, show up once
        // notifyDataSetChanged runs.
        ownerMsgAdapter.setList(mList);
        mListView.setAdapter(ownerMsgAdapter);

        isNoReadMsgRequest.setUiDataListener(new UIDataListener<ISNOReadMsgBean>()
        {
            @Override
            public void onDataChanged(ISNOReadMsgBean data)
            {
                if (null != data)
                {
                    int isread = data.getIsRead();
                    // With no listener set, the unread result is dropped.
                    if (null != msgListener)
                    {
                        msgListener.onloaddata(isread);
                    }
                }
            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage)
            {
                LogUtil.d(TAG, "isNoReadMsgRequest has error:" + errorMessage);
            }
        });
    }

    public void setMsgListener(MainActivity.MsgListener msgListener)
    {
        this.msgListener = msgListener;
    }

    private void loadData()
    {
        // The first load passes the current time as sendtime.
        sendRequest(DateUtil.getStringDate());
    }

    /**
     * 获取历史数据 若刚进入页面，此数据为当前时间的数据；若为滑动刷新列表则改为消息列表第一条数据的时间。
     */
    public void sendRequest(String time)
    {
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // appid is always "student" for this list.
        params.add(new BasicNameValuePair("appid", "student"));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        params.add(new BasicNameValuePair("sendtime", time));
        ownerMsgListRequest.sendGETRequest(SystemParams.OWNER_MSG_LIST, params);
    }

    private void sendIsNoReadRequest()
    {
        List<NameValuePair> params = new LinkedList<NameValuePair>();
        params.add(new BasicNameValuePair("appid", "student"));
        params.add(new BasicNameValuePair("userid", Storage.getLoginUserid() + ""));
        isNoReadMsgRequest.sendGETRequest(SystemParams.IS_NO_READMSG_URL, params);
    }

    /**
     * 加载更多时的回调函数，目前只结束加载状态。
     */ 
    @Override
    public void onLoad()
    {
        // Load-more only ends the loading state and fetches nothing.
        mRefreshLayout.setLoading(false);
    }

    /**
     * 滑动刷新时的回调函数。
     */
    @Override
    public void onRefresh()
    {
        // Refresh asks for messages relative to the time of the first item in the list. With an
        // empty list the current time is sent, the same as the first load.
        if (mList != null && mList.size() > 0)
        {
            String time = mList.get(0).getTime();
            mRefreshLayout.setRefreshing(true);
            sendRequest(time);
            isRresh = true;
        }
        else
        {
            loadData();
        }
    }

    public void setVisibleErrorLayout()
    {
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    public void clearData()
    {
        // Clears the shared list without notifying the adapter.
        if (null != mList)
        {
            mList.clear();
        }
    }
}
