/*
 * Drives a paged list of school articles and keeps a cursor between requests. onRefresh always
 * asks the request manager for start id 0, while onLoadData sends the cursor left by the previous
 * page. Both move the cursor to the library id of the last item received, then hand the items to
 * the view's refresh or load-more callback. Errors only notify the view.
 */
package com.norvino.xcbstudent.mvp.presenter.memain;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.memain.TabMeRequestManager;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleBean;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleListBean;
import com.norvino.xcbstudent.mvp.view.memain.ISchoolArticleView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class SchoolArticlePresenterImpl implements ISchoolArticlePresenter {
	
	private ISchoolArticleView mDelegateView;
	
	/**
	 * Cursor for the next page: after a page whose last item has library id 28, the next
	 * onLoadData requests from 28. An empty page, including an empty refresh, leaves it unchanged.
	 */
	private int mStartId = 0;
	
	public SchoolArticlePresenterImpl(ISchoolArticleView eView){
		this.mDelegateView = eView;
	}

	@Override
	public void onRefresh(Context context) {
		TabMeRequestManager.getInstance().schoolArticleInfo(context,0, new UIDataListener<SchoolArticleListBean>() {
			
			@Override
			public void onDataChanged(SchoolArticleListBean model) {
				ArrayList<SchoolArticleBean> beans = model.getBeans();
				int size = beans.size();
				// The cursor moves only on a non-empty page, so size-1 is always a valid index
				// here.
				if(size > 0 ){
					mStartId = beans.get(size-1).getLibraryid();
				}
				mDelegateView.onRefreshView(model.getBeans());
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mDelegateView.onRefreshFailure();
			}
		});
	}

	@Override
	public void onLoadData(Context context) {
		TabMeRequestManager.getInstance().schoolArticleInfo(context,mStartId, new UIDataListener<SchoolArticleListBean>() {
			
			@Override
			public void onDataChanged(SchoolArticleListBean model) {
				ArrayList<SchoolArticleBean> beans = model.getBeans();
				int size = beans.size();
				if(size > 0){
					mStartId = beans.get(size-1).getLibraryid();
				}
				mDelegateView.onLoadMoreView(model.getBeans());
			}
			
			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mDelegateView.onLoadMoreFailure();
			}
		});
		
	}

}
