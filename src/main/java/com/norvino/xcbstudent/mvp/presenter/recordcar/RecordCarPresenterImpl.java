/*
 * Loads the booking record screen, where a lesson-info header and a record list come from two
 * independent requests that must both succeed before anything is drawn. Each callback records its
 * outcome in a flag and then checks both flags. The later success draws header and list together,
 * while a failure of either request shows the error page. loadAllMainData resets both flags and
 * fires the ad, header and list requests; ads are handled on their own.
 */
package com.norvino.xcbstudent.mvp.presenter.recordcar;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.bookcar.bean.BookCancelLessionBean;
import com.norvino.xcbstudent.mvp.model.recordcar.RecordCarReqManager;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.RecordCarListBean;
import com.norvino.xcbstudent.mvp.view.recordcar.IRecordCarView;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.bean.bookcar.RecordHeaderBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

public class RecordCarPresenterImpl implements IRecordCarPresenter {

	private IRecordCarView mViewdelegate;

	private static final int START_DATA = 0;

	private static final int FINISH_DATA_SUCCESS = 1;

	private static final int FINISH_DATA_FAILURE = 2;

	/**
	 * Outcome of the list and header requests for the current round: START_DATA means pending.
	 * Both flags are read together by isFinishSuccess and isFinishFailure.
	 */
	private int recordListFlag = START_DATA;

	private int baseInfoFlag = START_DATA;
	
	private RecordHeaderBean mHeaderBean;
	
	private RecordCarListBean mListData;
	
	/**
	 * Date sent with the list request. It stays empty until setLessionDate is called and only
	 * affects list requests started afterwards.
	 */
	private String mLessionDate = "";
	
	private String mAdUrl = "";
	
	private String mAdtype ;

	public RecordCarPresenterImpl(IRecordCarView viewDelegate,String adType) {
		this.mAdtype = adType;
		this.mViewdelegate = viewDelegate;
	}
	
	@Override
	public void setLessionDate(String lessionDate){
		this.mLessionDate = lessionDate;
	}
	
	@Override
	public void loadBaseInfo(Context context) {
		RecordCarReqManager.getInstance().getStudentLessionInfoForRecord(context, new UIDataListener<RecordHeaderBean>() {

			@Override
			public void onDataChanged(RecordHeaderBean bean) {
				baseInfoFlag = FINISH_DATA_SUCCESS;
				mHeaderBean = bean;
				// True only once the list has also succeeded. If the header arrives first while
				// the list is pending, nothing is drawn yet, and the list callback later draws
				// both. The refresh indicator stops in every case.
				if (processOnSuccess()) {
					mViewdelegate.hideLoading();
					mViewdelegate.showBaseInfo(mHeaderBean);
					mViewdelegate.showRecordList(mListData);
				}
				mViewdelegate.setRefreshLayout(false);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				baseInfoFlag = FINISH_DATA_FAILURE;
				// True if either request has failed. A later success of the other request then
				// draws nothing, because processOnSuccess needs both flags at success.
				if (processOnFailure()) {
					mViewdelegate.showErrorMsg(errorMessage);
					mViewdelegate.showErrorPage();
				}
				mViewdelegate.setRefreshLayout(false);
			}

		});
	}
	
	@Override
	public void loadRecordCarList(Context context) {
		RecordCarReqManager.getInstance().getRecordList(context, mLessionDate, new UIDataListener<RecordCarListBean>(){
			
			@Override
			public void onDataChanged(RecordCarListBean bean) {
				recordListFlag = FINISH_DATA_SUCCESS;
				mListData = bean;
				if(processOnSuccess()){
					mViewdelegate.showBaseInfo(mHeaderBean);
					mViewdelegate.showRecordList(mListData);
					mViewdelegate.hideLoading();
				}
				mViewdelegate.setRefreshLayout(false);
			}
			
			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				recordListFlag = FINISH_DATA_FAILURE;
				if(processOnFailure()){
					mViewdelegate.showErrorMsg(errorMessage);
					mViewdelegate.showErrorPage();
				}
				mViewdelegate.setRefreshLayout(false);
			}
			
		});
	}
	
	@Override
	public void loadAdData(Context context) {
		mAdUrl = CommRequestManager.getInstance().sendGetOpenAdsRequest(context, new UIDataListener<AdsVersionBean>() {

			@Override
			public void onDataChanged(AdsVersionBean bean) {
				mViewdelegate.initAdsData(bean);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mViewdelegate.showErrorMsg(errorMessage);
				// Ad failure shows the message and passes the view the value that
				// sendGetOpenAdsRequest returned, without touching the flags.
				mViewdelegate.errorAdsData(mAdUrl);
			}
		}, mAdtype);
	}
	
	@Override
	public void loadAllMainData(Context context){
		// The flags are reset first because a success left from an earlier round would otherwise
		// let this round's first callback draw with the other request's old data.
		recordListFlag = START_DATA;
		baseInfoFlag = START_DATA;
		loadAdData(context);
		loadBaseInfo(context);
		loadRecordCarList(context);
	}
	
	

	private boolean processOnSuccess() {
		return (isFinishSuccess() == FINISH_DATA_SUCCESS);
	}

	private boolean processOnFailure() {
		return (isFinishFailure() == FINISH_DATA_FAILURE);
	}

	/**
	 * Returns FINISH_DATA_SUCCESS only when both flags are success, else START_DATA; for example,
	 * list 1 and header 0 gives 0.
	 */
	private int isFinishSuccess() {
		if (recordListFlag == FINISH_DATA_SUCCESS && baseInfoFlag == FINISH_DATA_SUCCESS) {
			return FINISH_DATA_SUCCESS;
		}
		return START_DATA;
	}

	/**
	 * Returns FINISH_DATA_FAILURE when either flag is failure; for example, list 2 and header 0
	 * gives 2.
	 */
	private int isFinishFailure() {
		if (recordListFlag == FINISH_DATA_FAILURE || baseInfoFlag == FINISH_DATA_FAILURE) {
			return FINISH_DATA_FAILURE;
		}
		return START_DATA;
	}
	
	@Override
	public void cancelBook(Context context,final int lessionId,final int section,final int itempostion, String orderId, String reason) {
		// Only the lesson id, order id and reason go to the request. Section and item position are
		// kept for the success callback so the view can remove that row.
		RecordCarReqManager.getInstance().sendCancelLession(context, lessionId,new UIDataListener<BookCancelLessionBean>() {

			@Override
			public void onDataChanged(BookCancelLessionBean bean) {
				mViewdelegate.cancelLession(section, itempostion);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mViewdelegate.showErrorMsg(errorMessage);
			}
		}, orderId, reason);
	}
	
	public interface CancelLessionListener {
		/**
		 * 取消课程成功
		 */
		void onCancelLession(int section, int position);
	}

}
