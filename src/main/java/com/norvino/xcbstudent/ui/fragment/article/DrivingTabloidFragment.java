/*
 * Shows a pageable list of driving-knowledge articles fetched with a GET request. Pull-to-refresh
 * reloads from the start, and load-more continues after the last item shown. onCreateView builds
 * the views, shows a loading state and asks for the first page with an empty start id. onRefresh,
 * onLoad and the error-layout retry all go through the same request method. The fields endid and
 * isRresh link requests to responses: endid is the cursor for the next page, and isRresh decides
 * whether a response replaces mList or extends it.
 */
package com.norvino.xcbstudent.ui.fragment.article;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.AHErrorLayout;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.mvp.view.article.ArticleDetailActivity;
import com.norvino.xcbstudent.ui.adapter.DrivingTabloidAdapter;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.GetKnowledgeLibraryRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DrivingTabloidFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    private HEListView mListView;
    private DrivingTabloidAdapter adapter;
    private Context mActivity;
    /**
     * Read by the response callback. True makes the next non-empty response replace mList, and
     * false appends to it. onRefresh sets it to true and onLoad sets it to false.
     */
    private boolean isRresh = true;
    private ArrayList<DrivingTabloidBean> mList;
    /**
     * Paging cursor, stored as a string: the libraryid of the last item in the latest non-empty
     * response. Empty asks the server for the first page. A refresh does not reset it; the next
     * non-empty response overwrites it.
     */
    private String endid = "";
    private RefreshLayout mRefreshLayout;
    private AHErrorLayout mErrorLayout;
    /**
     * Stays true until the first successful response. Only while it is true does an error switch
     * the error layout to type NETWORK_ERROR.
     */
    private boolean isFristLoad = true;

    /**
     * Created on the first send and reused for every later request. Each send installs a new UI
     * listener on it before sending.
     */
    private GetKnowledgeLibraryRequest getKnowledgeLibraryRequest = null;

    /**
     * Stores the position in the arguments bundle under "position". This class never reads it
     * back.
     */
    public static DrivingTabloidFragment instantiation(int position) {
        DrivingTabloidFragment drivingTabloidFragment = new DrivingTabloidFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        drivingTabloidFragment.setArguments(bundle);
        return drivingTabloidFragment;
    }

    /**
     * Ties the root view's visibility to menu visibility: false makes it GONE and true makes it
     * VISIBLE. Until onCreateView has returned a view, getView() is null and only the superclass
     * call runs.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.driving_tabloid, container, false);
        initView(rootView);
        // The loading state lasts until the first response. A success dismisses it, and a
        // first-load error turns it into NETWORK_ERROR.
        mErrorLayout.setErrorType(AHErrorLayout.LOADING);
        sendGetDrivingTabloidRequest("");
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 发送获取驾考知识库
     */
    private void sendGetDrivingTabloidRequest(String startId) {
        if (getKnowledgeLibraryRequest == null) {
            getKnowledgeLibraryRequest = new GetKnowledgeLibraryRequest(getActivity());
        }
        // Installs the callbacks before the request below is sent, so that request reports to
        // them.
        getKnowledgeLibraryRequest.setUiDataListener(new UIDataListener<ArrayList<DrivingTabloidBean>>() {
            @Override
            public void onDataChanged(ArrayList<DrivingTabloidBean> listDate) {
                progressDialogCancelMsg();
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                if (isFristLoad) {
                    isFristLoad = false;
                }
                mErrorLayout.dismiss();

                // An empty page leaves both mList and endid unchanged and only shows the
                // end-of-list footer.
                if (listDate.size() == 0) {
                    mListView.showFooterView(true, "没有更多数据了");
                } else {
                    int size = listDate.size();
                    // Example: if the last item of a page has libraryid 57, endid becomes "57",
                    // and the next onLoad sends it as startid.
                    endid = listDate.get(size - 1).getLibraryid() + "";
                    if (listDate != null) {
                        // After a refresh the old rows are dropped and replaced by this page.
                        // After a load-more the page is appended below the current rows.
                        if (isRresh) {
                            mList.clear();
                            if (mList != null) {
                                mList.addAll(listDate);
                            }

                            adapter.notifyDataSetChanged();
                            mRefreshLayout.setRefreshing(false);
                        } else {
                            mList.addAll(listDate);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            }

            @Override
            public void onErrorHappened(int errorCode, String errorMessage) {
                mRefreshLayout.setLoading(false);
                mRefreshLayout.setRefreshing(false);
                ToastUtils.showMessage(getActivity(), errorMessage);
                // After any earlier success the list stays on screen, and only the toast reports
                // the failure.
                if (isFristLoad) {
                    mErrorLayout.setErrorType(AHErrorLayout.NETWORK_ERROR);
                }
            }

        });
        // Query parameters: librarytype is fixed at 1, and startid is the paging cursor, which is
        // empty for the first page.
        List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("librarytype", 1 + ""));
        nameValuePairs.add(new BasicNameValuePair("startid", startId));
        // A logged-out user (id 0) is sent as "0". Otherwise the encrypted id from Storage is sent
        // rather than the raw id.
        if (Storage.getLoginUserid() == 0) {
            nameValuePairs.add(new BasicNameValuePair("userid", "0"));
        } else {
            nameValuePairs.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        }
        nameValuePairs.add(new BasicNameValuePair("fromappid", "student"));
        nameValuePairs.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcode() + ""));
        nameValuePairs.add(new BasicNameValuePair("pagename", "article"));
        getKnowledgeLibraryRequest.sendGETRequest(SystemParams.GETKNOWLEDGELIBRARYLIST, nameValuePairs);
    }

    private void initView(View parentView) {
        mErrorLayout = (AHErrorLayout) parentView.findViewById(R.id.error_status);
        // Tapping the error layout retries from endid. If no page has loaded yet, endid is still
        // empty, so the tap repeats the first-page request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGetDrivingTabloidRequest(endid);
            }
        });
        mListView = (HEListView) parentView.findViewById(R.id.lv_driving_tabloid);
        mRefreshLayout = (RefreshLayout) parentView.findViewById(R.id.layout_refresh);

        mRefreshLayout.setColorSchemeResources(
                R.color.hatgreen, R.color.hatgreen, R.color.hatgreen, R.color.hatgreen);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);

        // The adapter is given mList. Responses change mList in place and then call
        // notifyDataSetChanged instead of building a new list.
        mList = new ArrayList<DrivingTabloidBean>();
        adapter = new DrivingTabloidAdapter(getActivity(), mList);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_练车小报详情");
                Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
                // The tapped bean is passed as a Serializable extra under "drivingtabloid". The
                // row position indexes mList directly.
                intent.putExtra("drivingtabloid", (Serializable) mList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoad() {
        // Load-more runs only after something is listed, so an empty list never requests a later
        // page.
        if (null != mList && mList.size() > 0) {
            UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_上拉加载");
            mRefreshLayout.setRefreshing(false);
            sendGetDrivingTabloidRequest(endid);
            isRresh = false;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        if (null != mList) {
            UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_下拉刷新");
            // A refresh always asks for the first page with an empty start id. isRresh is set to
            // true with it, so the reply replaces the list.
            mRefreshLayout.setRefreshing(true);
            sendGetDrivingTabloidRequest("");
            isRresh = true;
        }
    }

}
