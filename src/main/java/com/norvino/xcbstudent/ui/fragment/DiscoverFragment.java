/*
 * Shows a pull-to-refresh list of activity entries loaded from the server, and opens a detail page
 * for entries that carry an H5 address. onCreateView builds the views and immediately issues the
 * first load. Each swipe repeats the same load through one shared request object. Successful
 * responses refill mList in place, and since the adapter was built with that same list,
 * notifyDataSetChanged is enough to redraw.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.adapter.DiscoverAdapter;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.discover.GetActivityTicketListRequest;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DiscoverFragment extends BaseFragment {

    private Context mActivity;
    private ListView mListView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView txtNodata;
    private DiscoverAdapter adapter;
    private ArrayList<DiscoverBean> mList;
    private GetActivityTicketListRequest getActivityTicketListRequest = null;

    /**
     * Builds a new fragment with the given page position stored in its arguments under the key
     * "position".
     */
    public static DiscoverFragment instantiation(int position) {
        DiscoverFragment fragment = new DiscoverFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * Hides the whole root view while the fragment is not the visible menu page and shows it again
     * when it becomes visible. Before onCreateView has run, getView returns null, so nothing is
     * changed.
     */
    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (getView() != null) {
            getView().setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(final View view) {
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
        mListView = (ListView) view.findViewById(R.id.lv_discover);
        txtNodata = (TextView) view.findViewById(R.id.txt_nodata);
        swipeRefreshLayout.setColorSchemeResources(R.color.hatgreen, R.color.hatgreen,
                R.color.hatgreen, R.color.hatgreen);
        // mList is handed to the adapter by reference. getActivityList later refills this same
        // object instead of assigning a new list, which keeps the adapter in sync.
        mList = new ArrayList<>();
        adapter = new DiscoverAdapter(getActivity(), mList);
        mListView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getActivityList();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mList directly. Entries whose H5 URL is null or empty
                // ignore the tap.
                DiscoverBean discoverBean = mList.get(position);
                if (!TextUtils.isEmpty(discoverBean.getH5_url())) {
                    ControlJumpPage.jumpDiscoveryDetail(getActivity(), discoverBean);
                }
            }
        });
    }

    private void initData() {
        getActivityList();
    }

    /**
     * Sends the list request. The request object and its listener are created on the first call
     * only and reused by every later refresh, so every response runs the same callback.
     */
    private void getActivityList() {

        if (getActivityTicketListRequest == null) {
            getActivityTicketListRequest = new GetActivityTicketListRequest(getActivity());
            getActivityTicketListRequest.setUiDataListener(new UIDataListener<ArrayList<DiscoverBean>>() {
                @Override
                public void onDataChanged(ArrayList<DiscoverBean> data) {
                    swipeRefreshLayout.setRefreshing(false);
                    // Null or empty data leaves the previous items on screen and only shows the
                    // no-data text. A non-empty result replaces them all.
                    if (data != null && data.size() > 0) {
                        mList.clear();
                        mList.addAll(data);
                        adapter.notifyDataSetChanged();
                        txtNodata.setVisibility(View.GONE);
                    } else {
                        txtNodata.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onErrorHappened(int errorCode, String errorMessage) {
                    ToastUtils.showMessage(getActivity(), errorMessage);
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
        }
        List<NameValuePair> list = new LinkedList<NameValuePair>();
        list.add(new BasicNameValuePair("corpcode", (Storage.getLoginCorpcode() + "")));
        // A stored user id of 0 is sent as the literal "0". Any other id is replaced by the
        // encrypted form returned by Storage.
        if (Storage.getLoginUserid() == 0) {
            list.add(new BasicNameValuePair("userid", "0"));
        } else {
            list.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        }
        list.add(new BasicNameValuePair("pagename", "activityticketlist"));
        list.add(new BasicNameValuePair("fromappid", "student"));
        getActivityTicketListRequest.sendGETRequest(SystemParams.GET_ACTIVITY_TICKET_LIST, list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d("lhp11", "discoverFragment onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d("lhp11", "discoverFragment onDestroy");
    }
}
