/*
 * Lists the user's red packets and loads them with a GET request, with pull-to-refresh and a
 * tap-to-retry error layout. The list adapter shares the data list, so each response replaces it.
 * On a user's first visit, a banner shows the first packet's originatoramount until the user
 * dismisses it, and dismissing it clears the Storage flag. One request object is made on first
 * use, and its listener handles every later load and refresh. Tapping a row opens
 * RedPacketDetailActivity with that RedPacketBean.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.activity.RedPacketDetailActivity;
import com.norvino.xcbstudent.ui.adapter.RedPacketMainAdapter;
import com.norvino.xcbstudent.ui.bean.RedPacketBean;
import com.norvino.xcbstudent.ui.bean.RedPacketListBean;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.RedPacketMainRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class RedPacketMainFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    private ListView mRedPacketListView;
    private AHErrorLayout mErrorLayout;

    private RedPacketMainAdapter redPacketMainAdapter;
    /**
     * Replaced by the response's list on success; it starts empty so the adapter has a list before
     * the first load.
     */
    private ArrayList<RedPacketBean> mRedPacketList = new ArrayList<RedPacketBean>();
    private ScrollSwipeRefreshLayout swipeRefreshLayout;
    private RelativeLayout layoutFrist;
    private TextView txtMoney;
    private TextView txtKnow;
    /**
     * Made lazily in sendRedPacketReq and reused, so its listener is registered only once.
     */
    private RedPacketMainRequest redPacketMainRequest;
    private View fragmentRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentRootView = inflater.inflate(R.layout.red_packet_main_fragment, container,
                false);
        return fragmentRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because loadData uses mErrorLayout and the request callbacks use
        // the swipe layout and adapter.
        initView();
        loadData();
    }

    /**
     * Sets the error layout to type LOADING and shows it before every load. A successful response
     * dismisses it, and an error switches it to type NETWORK_ERROR.
     */
    public void setVisibleErrorLayout(){
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        mErrorLayout.setVisibility(View.VISIBLE);
    }

    private void initView() {
        swipeRefreshLayout = (ScrollSwipeRefreshLayout) fragmentRootView.findViewById(R.id.red_packet_main_container);
        swipeRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen,
                R.color.hatgreen,  R.color.hatgreen);
        // Pull-to-refresh calls sendRedPacketReq directly and skips the loading overlay. The
        // refreshing flag then makes the callbacks show "刷新成功" or "刷新失败" toasts.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope","个人主页_红包_下拉刷新");
                swipeRefreshLayout.setRefreshing(true);
                sendRedPacketReq();
            }
        });

        mRedPacketListView = (ListView) fragmentRootView.findViewById(R.id.red_packet_list);
        swipeRefreshLayout.setListView(mRedPacketListView);
        mRedPacketListView.setOnItemClickListener(this);

        redPacketMainAdapter = new RedPacketMainAdapter(getActivity());
        redPacketMainAdapter.setList(mRedPacketList);
        mRedPacketListView.setAdapter(redPacketMainAdapter);

        mErrorLayout = (AHErrorLayout) fragmentRootView.findViewById(R.id.error_status);
        // Tapping the error layout retries through loadData, so the loading state is shown again.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        layoutFrist = (RelativeLayout)fragmentRootView.findViewById(R.id.layout_first);
        txtMoney = (TextView)fragmentRootView.findViewById(R.id.txt_money);
        txtKnow = (TextView)fragmentRootView.findViewById(R.id.txt_know);
        // Hides the banner and records false through Storage so it is not shown again.
        txtKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutFrist.setVisibility(View.GONE);
                Storage.setKeyFirstOpenRedPacket(false);
            }
        });
    }

    /**
     * The full-screen loading state is used for the first load and for retries only.
     */
    private void loadData() {
        setVisibleErrorLayout();
        sendRedPacketReq();
    }


    private void sendRedPacketReq() {
        // Because the listener captures this fragment's views, a reused request keeps reporting to
        // these same views.
        if (redPacketMainRequest == null) {
            redPacketMainRequest = new RedPacketMainRequest(getActivity());
            redPacketMainRequest.setUiDataListener(new UIDataListener<RedPacketListBean>() {
                @Override
                public void onDataChanged(RedPacketListBean redPacketListBean) {
                    mErrorLayout.dismiss();
                    if (swipeRefreshLayout.isRefreshing()) {
                        ToastUtils.showMessage(getActivity(), "刷新成功", true);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // A null response or null list keeps the list already on screen; only the
                    // overlay and refresh spinner are cleared.
                    if (redPacketListBean != null && redPacketListBean.getRedPacketBeans()!=null) {
                        mRedPacketList = redPacketListBean.getRedPacketBeans();
                        redPacketMainAdapter.setList(mRedPacketList);
                        redPacketMainAdapter.notifyDataSetChanged();
                        // For an empty list the banner keeps whatever visibility it had.
                        if(redPacketListBean.getRedPacketBeans().size()>0){
                            //首次进来并且有第一次的红包，大于0
                            if(Storage.getKeyFristOpenRedPacket()){
                                // The banner amount comes from the first packet in the list, e.g.
                                // 5 shows "5".
                                int originatoramount = redPacketListBean.getRedPacketBeans().get(0).getOriginatoramount();
                                txtMoney.setText(originatoramount+"");
                                //防止万一出现0的情况：
                                if(originatoramount>0){
                                    layoutFrist.setVisibility(View.VISIBLE);
                                }else{
                                    layoutFrist.setVisibility(View.GONE);
                                }
                            }else{
                                layoutFrist.setVisibility(View.GONE);
                            }
                            
                        }
                    }
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    // Any failure switches the overlay to the network-error type, which can be
                    // tapped to retry.
                    mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                    mErrorLayout.setVisibility(View.VISIBLE);
                    // During a refresh a generic failure toast replaces the server's errorMessage.
                    if (swipeRefreshLayout.isRefreshing()) {
                        ToastUtils.showMessage(getActivity(), "刷新失败", false);
                        swipeRefreshLayout.setRefreshing(false);
                    }else{
                        ToastUtils.showMessage(getActivity(), errorMessage, false);
                    }
                }
            });
        }
        List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
        // Sends the encrypted user id; the corp code is turned into a string by appending "".
        params.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        params.add(new BasicNameValuePair("corpcode",Storage.getLoginCorpcode()+""));
        params.add(new BasicNameValuePair("fromphone", Storage.getPhone()));
        params.add(new BasicNameValuePair("pagename", "redpackage"));
        params.add(new BasicNameValuePair("fromappid", "student"));
        redPacketMainRequest.sendGETRequest(SystemParams.RED_PACKET_LIST_URL, params);
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The item comes from the adapter at the tapped position; a null item does nothing.
        RedPacketBean redPacketBean = (RedPacketBean) adapterView.getAdapter().getItem(i);
        if(redPacketBean !=null){
            UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope","个人主页_红包_红包详情");
            Intent intent = new Intent(getActivity(), RedPacketDetailActivity.class);
            intent.putExtra("redPacket",redPacketBean);
            getActivity().startActivity(intent);
        }
    }
}
