/*
 * Lists the logged-in user's favourite articles. On start it shows rows cached in CollectTabloidDb
 * for the user id and asks the server only when that cache is empty; a pull-to-refresh always asks
 * again. A server reply is written to the database through addArticleList and then replaces the
 * shown list. The static nested listeners hold the activity and reach its package-private fields
 * and loadFavorites, and tabloids is the one list shared by the adapter and the item click
 * handler.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvino.xcbstudent.DataBase.CollectTabloidDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.ScrollSwipeRefreshLayout;
import com.norvino.xcbstudent.ui.adapter.DrivingTabloidAdapter;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.norvino.xcbstudent.ui.dataRequest.drivingtabloid.GetLibraryFavoritiesListRequest;
import com.norvino.xcbstudent.util.ToastUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CollectDrivingTabloidActivity extends BaseActivity {

	private ImageView backButton;
	private ListView listView;

	DrivingTabloidAdapter adapter;
	/**
	 * The list given to the adapter; it is only changed in place (addAll, clear) and then followed
	 * by notifyDataSetChanged.
	 */
	ArrayList<DrivingTabloidBean> tabloids;
	ScrollSwipeRefreshLayout refreshLayout;

	private GetLibraryFavoritiesListRequest favoritesRequest = null;

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.btn_back);
		listView = (ListView) findViewById(R.id.lv_tabloid_collect);
		refreshLayout = (ScrollSwipeRefreshLayout) findViewById(R.id.swipe_container);
		refreshLayout.setListView(listView);
		// The spinner cycles through three main_color entries followed by main_color_dark.
		refreshLayout.setColorSchemeResources(R.color.main_color,
				R.color.main_color, R.color.main_color, R.color.main_color_dark);

		tabloids = new ArrayList<DrivingTabloidBean>();
		adapter = new DrivingTabloidAdapter(this, tabloids);
		listView.setAdapter(adapter);

		// Show cached favourites first; load from the server only when none are cached
		ArrayList<DrivingTabloidBean> cacheFavorities = CollectTabloidDb
				.getInstance().selectCollectTabloid(Storage.getLoginUserid() + "");
		// The cache is looked up with the user id turned into a string by + "". When cached rows
		// exist, no request is made at start, so newer server data appears only after a
		// pull-to-refresh.
		if (cacheFavorities.size() == 0) {
			loadFavorites();
		} else {
			tabloids.addAll(cacheFavorities);
			adapter.notifyDataSetChanged();
		}

		listView.setOnItemClickListener(new TabloidItemClickListener(this));
		backButton.setOnClickListener(new CollectBackListener(this));
		refreshLayout.setOnRefreshListener(new RefreshListener(this));
	}

	/**
	 * Package-private so RefreshListener can call it. The request and its FavoritiesListener are
	 * created once, and the encrypted user id and corp code, the pagename and fromappid are sent
	 * with each call.
	 */
	final void loadFavorites() {
		if (favoritesRequest == null) {
			favoritesRequest = new GetLibraryFavoritiesListRequest(this);
			favoritesRequest.setUiDataListener(new FavoritiesListener(this));
		}
		List<BasicNameValuePair> params = new LinkedList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("pagename", "personalcollection"));
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginCorpcodeEncrypt()));
		favoritesRequest.sendGETRequest(
				SystemParams.GET_LIBRARY_FAVORITIES_LIST, params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collect_driving_tabloid);
		initViews();
	}

	/** 打开点击的文章 */
	static class TabloidItemClickListener implements AdapterView.OnItemClickListener {
		private final CollectDrivingTabloidActivity activity;

		TabloidItemClickListener(CollectDrivingTabloidActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The clicked row's position indexes tabloids directly, which holds as long as
			// tabloids is the list shown by the adapter.
			ControlJumpPage.articleDetailActivity(activity, activity.tabloids.get(position).getLibraryid());
		}
	}

	/** 返回 */
	static class CollectBackListener implements View.OnClickListener {
		private final CollectDrivingTabloidActivity activity;

		CollectBackListener(CollectDrivingTabloidActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View v) {
			activity.finish();
		}
	}

	/** 下拉刷新：从服务器重新加载收藏 */
	static class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
		private final CollectDrivingTabloidActivity activity;

		RefreshListener(CollectDrivingTabloidActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onRefresh() {
			activity.loadFavorites();
		}
	}

	/**
	 * Shows the server's favourites in place of the list. The request has already stored each row;
	 * addArticleList replaces this user's synced rows with the list, so a reload leaves no doubles.
	 */
	static class FavoritiesListener implements UIDataListener<ArrayList<DrivingTabloidBean>> {
		private final CollectDrivingTabloidActivity activity;

		FavoritiesListener(CollectDrivingTabloidActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onDataChanged(ArrayList<DrivingTabloidBean> data) {
			// The spinner is stopped first in both callbacks, so a refresh ends whether the call
			// succeeds or fails.
			activity.refreshLayout.setRefreshing(false);
			CollectTabloidDb.getInstance().addArticleList(data, Storage.getLoginUserid());
			// Clearing before addAll makes the reply replace the list; an empty reply leaves the
			// screen empty.
			activity.tabloids.clear();
			activity.tabloids.addAll(data);
			activity.adapter.notifyDataSetChanged();
		}

		@Override
		public void onErrorHappened(int errorCode, String errorMsg) {
			// On error the current list is left as it was, and only the message is shown.
			activity.refreshLayout.setRefreshing(false);
			ToastUtils.showMessage(activity, errorMsg);
		}
	}
}
