/*
 * Presenter for the personal tab that also serves as the WeChat auth listener. loadAllData picks
 * its requests by login state. wxloginCommit either logs in with a stored union id or starts
 * WeChat OAuth with this object as the callback, and onComplete stores the returned id. A
 * successful thirdLogin calls loadAllData again, while a failed one sends the view to
 * registration. The view and the ad type are fixed at construction.
 */
package com.norvino.xcbstudent.mvp.presenter.memain;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.third.ThirdAuthController;
import com.norvino.xcbstudent.common.third.UmengAuthListener;
import com.norvino.xcbstudent.mvp.model.main.RegisterAndLoginReqManager;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.model.memain.TabMeRequestManager;
import com.norvino.xcbstudent.mvp.model.memain.bean.MePageBean;
import com.norvino.xcbstudent.mvp.view.memain.ITabMeView;
import com.norvino.xcbstudent.ui.bean.ad.AdsVersionBean;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class TabMeImpl implements  ITabMePresenter,UmengAuthListener {
	
	private ITabMeView mViewdelegate;
	
	/**
	 * Holds the value returned by sendGetOpenAdsRequest, so that a failed request can fall back to
	 * the cached ad for that value.
	 */
	private String adsUrlCar;
	
	private String mAdsType;
	
	public TabMeImpl(ITabMeView viewDelegate,String adsType){
		this.mViewdelegate = viewDelegate;
		this.mAdsType = adsType;
	}
	
	@Override
	public void getAdData(final Context context) {
		adsUrlCar = CommRequestManager.getInstance().sendGetOpenAdsRequest(context, new UIDataListener<AdsVersionBean>(){

			@Override
			public void onDataChanged(AdsVersionBean bean) {
				mViewdelegate.showAdView(bean);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				// Without a stored value there is no cached ad to look up, so the view receives
				// nothing on failure.
				if(!TextUtils.isEmpty(adsUrlCar)){
					AdsVersionBean bean = CommRequestManager.getInstance().getCachedAdVersionBean(context, adsUrlCar);
					mViewdelegate.showAdView(bean);
				}
			}
			
		}, mAdsType);
	}
	
	@Override
	public void loadAllData(Context context) {
		// Logged-in users get profile data plus ads; guests get ads and the view's showPersonInfo
		// instead.
		if(Storage.isLoginedUser()){
			getMePageInfo(context);
			getAdData(context);
		}else{
			getAdData(context);
			mViewdelegate.showPersonInfo();
		}
	}
	
	@Override
	public void loadUnLoginData(Context context){
		getAdData(context);
	}
	
	@Override
	public void wxloginCommit(Activity activity){
		String wxUnionId = Storage.getWxUnionId();
		// A stored union id skips OAuth. Otherwise WeChat auth runs and reports back through
		// onStart, onComplete, onError and onCancel below.
		if(!TextUtils.isEmpty(wxUnionId)){
			thirdLogin(activity, wxUnionId);
		}else{
			ThirdAuthController.getInstance().doOauthVerity(activity, SHARE_MEDIA.WEIXIN, this);
		}
	}
	
	@Override
	public void thirdLogin(final Activity activity,String unionId){
		RegisterAndLoginReqManager.getInstance().wxLogin(activity, unionId,new UIDataListener<WxUserBean>(){

			@Override
			public void onDataChanged(WxUserBean bean) {
				// Success reloads through loadAllData, which rechecks Storage.isLoginedUser() to
				// choose its branch.
				loadAllData(activity);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mViewdelegate.register();
			}
		});
	}
	
	@Override
	public void getMePageInfo(Context context) {
		TabMeRequestManager.getInstance().getMePageInfo(context,new UIDataListener<MePageBean>() {

			@Override
			public void onDataChanged(MePageBean bean) {
				// The error layout is hidden on both outcomes; only the info callback differs.
				mViewdelegate.errorLayoutHide();
				mViewdelegate.showMeInfoSuccess(bean);
			}

			@Override
			public void onErrorHappened(int errorCode, String errorMessage) {
				mViewdelegate.errorLayoutHide();
				mViewdelegate.showMeInfoFailure(errorMessage);
			}
			
		});
	}
	
	@Override
	public void onStart(SHARE_MEDIA media) {
		mViewdelegate.onstartForWx();
	}
	
	@Override
	public void onComplete(SHARE_MEDIA media, int i,
			Map<String, String> map) {
		// The id is stored before the view is notified of completion.
		saveWxPersonData(map);
		mViewdelegate.onCompleteForWx();
	}
	
	@Override
	public void onError(SHARE_MEDIA media, int i, Throwable throwable) {
		mViewdelegate.onErrorForWx(throwable);
	}
	
	@Override
	public void onCancel(SHARE_MEDIA media, int i) {
		mViewdelegate.onCancelForWx();
	}
	
	private void saveWxPersonData(Map<String, String> map){
		// Reads the "openid" entry of the auth result. A missing key yields null, which is passed
		// to Storage as it is.
		String unionId = map.get("openid");
		Storage.setWxUnionId(unionId);
	}
}
