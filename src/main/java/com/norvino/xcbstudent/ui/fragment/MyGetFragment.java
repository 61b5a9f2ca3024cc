/*
 * Lists the red packets the current user has received, fetched by a GET request keyed on the
 * stored phone number after encryption. The first load shows a progress dialog from onCreateView,
 * and pulling down sends the same request again. Both outcomes close the dialog and stop the
 * refresh spinner. A successful response then either shows the empty-state text or builds a fresh
 * adapter for the returned list.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.adapter.MyGetAdapter;
import com.norvino.xcbstudent.ui.bean.GetRedPacket;
import com.norvino.xcbstudent.ui.dataRequest.redpacket.GetMyGetRedPacketRequest;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MyGetFragment extends BaseFragment {

    private ListView listView;
    private ScrollSwipeRefreshLayout swipeRefreshLayout;
    private MyGetAdapter adapter;
    private TextView txtNodata;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.myget, container, false);
        initView(rootView);
        // The dialog is shown before the request goes out, so it is already up when either
        // callback cancels it.
        progressDialogShowMessage("数据加载中");
        sendGetMyGetRedPacket();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void initView(View view) {
        listView = (ListView) view.findViewById(R.id.listView_myget);
        swipeRefreshLayout = (ScrollSwipeRefreshLayout) view.findViewById(R.id.swipe_myget);
        // Passing the same colour four times gives a single-colour refresh spinner.
        swipeRefreshLayout.setColorSchemeResources(R.color.dark_blue, R.color.dark_blue, R.color.dark_blue, R.color.dark_blue);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Refreshing is set explicitly so that the callbacks can use isRefreshing to tell
                // a pull-to-refresh from the first load.
                swipeRefreshLayout.setRefreshing(true);
                sendGetMyGetRedPacket();
            }
        });
        swipeRefreshLayout.setListView(listView);
        txtNodata = (TextView) view.findViewById(R.id.txt_nodata);
    }
    /********************************* 获取我收到的红包 *******************************************/

    GetMyGetRedPacketRequest getMyGetRedPacketRequest = null;

    private void sendGetMyGetRedPacket() {
        // Built once; later calls, such as each refresh, reuse the same request and its single
        // listener.
        if (getMyGetRedPacketRequest == null) {
            getMyGetRedPacketRequest = new GetMyGetRedPacketRequest(getActivity());
            getMyGetRedPacketRequest.setUiDataListener(new UIDataListener<ArrayList<GetRedPacket>>() {
                @Override
                public void onDataChanged(ArrayList<GetRedPacket> redPacketList) {
                    progressDialogCancelMsg();
                    // Only a refresh gets a success toast; the first load stays silent.
                    if (swipeRefreshLayout.isRefreshing()) {
                        ToastUtils.showMessage(getActivity(), "刷新成功", true);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    // An empty result clears the list by removing its adapter and shows txtNodata.
                    // Otherwise a new adapter wraps the returned list and replaces any adapter
                    // from an earlier load.
                    if (redPacketList.size() == 0) {
                        txtNodata.setVisibility(View.VISIBLE);
                        listView.setAdapter(null);
                    } else {
                        txtNodata.setVisibility(View.GONE);
                        adapter = new MyGetAdapter(getActivity(), redPacketList);
                        listView.setAdapter(adapter);
                    }

                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    progressDialogCancelMsg();
                    // During a refresh a fixed failure message is shown; the server's errorMessage
                    // appears only when the first load fails.
                    if (swipeRefreshLayout.isRefreshing()) {
                        ToastUtils.showMessage(getActivity(), "刷新失败", false);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        ToastUtils.showMessage(getActivity(), errorMessage, false);
                    }
                }
            });
        }

        List<NameValuePair> params = new LinkedList<NameValuePair>();
        // The phone is read from Storage on every call and encrypted before sending, so a changed
        // stored phone takes effect on the next refresh.
        String phone = Storage.getPhone();
        String value = EncryptUtils.encrpty(phone);
        params.add(new BasicNameValuePair("phone", value));
        getMyGetRedPacketRequest.sendGETRequest(SystemParams.GETMYGETREDPACKET, params);
    }

}
