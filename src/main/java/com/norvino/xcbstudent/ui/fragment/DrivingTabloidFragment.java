/*
 * Shows a paged article list (librarytype 1) with pull-to-refresh and pull-up load-more. loadData
 * sends a GET with a start id. DrivingTabloidRefreshListener then either replaces or appends to
 * the shared items list, depending on the refreshing flag, and records the last item's id in
 * lastId for the next page. The first page loads from onCreateView behind a progress dialog, and
 * tapping a row opens that article's detail screen.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.common.view.HEListView;
import com.norvino.xcbstudent.common.view.RefreshLayout;
import com.norvino.xcbstudent.ui.adapter.DrivingTabloidAdapter;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.GetKnowledgeLibraryRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Function : 练车小报列表
 */
public class DrivingTabloidFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener
{
    HEListView listView;
    DrivingTabloidAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged; assigning a new list would leave the adapter showing the old one.
     */
    ArrayList<DrivingTabloidBean> items;
    RefreshLayout refreshLayout;
    /**
     * True means the next page to arrive replaces items, false means it is appended; it starts
     * true so the first load replaces.
     */
    boolean refreshing = true;
	//上拉加载用到的起始id
    String lastId = "";

    /**
     * Created on the first loadData and reused afterwards; only its listener is replaced on each
     * call.
     */
    private GetKnowledgeLibraryRequest request = null;
	
    private void initViews(View convertView)
    {
        listView = (HEListView)convertView.findViewById(R.id.tabloid_listview);
        refreshLayout = (RefreshLayout)convertView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.color_BB3F60, R.color.color_BB3F60, R.color.color_BB3F60, R.color.color_EBB60E);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadListener(this);
        items = new ArrayList<DrivingTabloidBean>();
        adapter = new DrivingTabloidAdapter(getActivity(), items);
        listView.setAdapter(adapter);
        // listView点击事件
        listView.setOnItemClickListener(new DrivingTabloidItemClickListener(this));
    }
    
    private void loadData(String id)
    {
        if (request == null)
        {
            request = new GetKnowledgeLibraryRequest(getActivity());
        }
        request.setUiDataListener(new DrivingTabloidRefreshListener(this));
        List<NameValuePair> nvps = new LinkedList<NameValuePair>();
        nvps.add(new BasicNameValuePair("librarytype", "1"));
        // "" asks for the first page; a previous page's last libraryid continues from that point.
        nvps.add(new BasicNameValuePair("startid", id));
        // The user id and corp code are sent in the encrypted form Storage returns.
        nvps.add(new BasicNameValuePair("userid", Storage.getLoginUseridEncrypt()));
        nvps.add(new BasicNameValuePair("fromappid", "student"));
        nvps.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
        nvps.add(new BasicNameValuePair("pagename", "article"));
        request.sendGETRequest(SystemParams.GETKNOWLEDGELIBRARYLIST, nvps);
    }

	public static DrivingTabloidFragment instantiation(int tabNumber) {
		DrivingTabloidFragment fragment = new DrivingTabloidFragment();
		Bundle args = new Bundle();
		// The tab number is stored under the "position" argument key.
		args.putInt("position", tabNumber);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.driving_tabloid_fragment, container, false);
        initViews(convertView);
        // The dialog is dismissed by the listener on both success and error.
        progressDialogShowMessage("数据加载中。。。");
        loadData("");
        return convertView;
    }

    @Override
    public void onLoad()
    {
        // The load indicator is cleared at once, and nothing is fetched while items is empty, so
        // load-more never runs before a first page has arrived.
        refreshLayout.setLoading(false);
        if (items != null && items.size() > 0)
        {
            // 友盟统计-点击列表页加载更多
            UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_上拉加载");
            refreshLayout.setRefreshing(false);
            loadData(lastId);
            // The flag is set after sending; the listener reads it when the page arrives, so this
            // page is appended.
            refreshing = false;
        }
    }

    @Override
    public void onRefresh()
    {
        if (items != null)
        {
            // 友盟统计-点击列表页刷新
            UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_下拉刷新");
            refreshLayout.setRefreshing(true);
            loadData("");
            // Refresh restarts from "" and marks the result to replace the current list.
            refreshing = true;
        }
    }

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void setMenuVisibility(boolean menuVisible) {
	    super.setMenuVisibility(menuVisible);
	    // getView is null until onCreateView has run; afterwards the root view is hidden whenever
	    // this fragment is not the visible page.
	    if (this.getView() != null) 
	    {
	        this.getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
	    }
	}
	

	/** 打开点击的小报 */
	static class DrivingTabloidItemClickListener implements AdapterView.OnItemClickListener {
		private final DrivingTabloidFragment fragment;

		DrivingTabloidItemClickListener(DrivingTabloidFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_练车小报详情");
			// position indexes items directly, and that row's libraryid is passed to the article
			// detail screen.
			ControlJumpPage.articleDetailActivity(fragment.getActivity(), fragment.items.get(position).getLibraryid());
		}
	}

	/**
	 * One page arrived: a refresh replaces the list, a load-more appends; the last id of a non-empty
	 * page is the start id of the next one.
	 */
	static class DrivingTabloidRefreshListener implements UIDataListener<ArrayList<DrivingTabloidBean>> {
		private final DrivingTabloidFragment fragment;

		DrivingTabloidRefreshListener(DrivingTabloidFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onDataChanged(ArrayList<DrivingTabloidBean> data) {
			fragment.progressDialogCancelMsg();
			fragment.refreshLayout.setRefreshing(false);
			// Clearing happens before the size check, so an empty refresh result leaves the list
			// empty.
			if (fragment.refreshing) {
				fragment.items.clear();
			}
			if (data.size() > 0) {
				// e.g. a page ending with libraryid 120 sets lastId to "120", which the next
				// load-more sends as startid; an empty page leaves lastId unchanged.
				fragment.lastId = data.get(data.size() - 1).getLibraryid() + "";
				fragment.items.addAll(data);
			}
			fragment.adapter.notifyDataSetChanged();
		}

		@Override
		public void onErrorHappened(int errorCode, String errorMsg) {
			fragment.progressDialogCancelMsg();
			fragment.refreshLayout.setRefreshing(false);
			// The current items stay as they are; only the server or transport message is shown.
			ToastUtils.showMessage(fragment.getActivity(), errorMsg);
		}
	}
}
