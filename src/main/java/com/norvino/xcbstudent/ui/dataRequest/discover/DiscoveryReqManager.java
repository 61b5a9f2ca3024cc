/*
 * Builds and sends the GET requests behind the discovery screens. Each public method creates one
 * request object for a single endpoint, attaches the caller's UIDataListener to it, fills a list
 * of name/value query parameters and sends them to a URL from SystemParams. Most methods take the
 * login corpcode and user id, and sometimes the local province and city, from Storage, so callers
 * pass only item-specific values. The request classes parse the reply into a bean or an error code
 * for the listener; for example, RecommendDiscoverRequest builds a RecommendBean and
 * LocalMarketActivityDo builds a DiscoveryTryDriveBean.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.ResultCodeBean;
import com.norvino.xcbstudent.ui.bean.discover.DealerNameListBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverAllListBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailDealerBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoverDetailTryDriveActivityBean;
import com.norvino.xcbstudent.ui.bean.discover.DiscoveryTryDriveBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendBean;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveForUnRegistedUserParams;
import com.norvino.xcbstudent.ui.bean.discover.TryDriveListBean;
import com.norvino.xcbstudent.ui.bean.discover.TrydriveForRegistedUserParams;
import com.norvino.xcbstudent.util.EncryptUtils;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class DiscoveryReqManager {
	/**
	 * Created when the class loads, so getInstance hands out this same object on each call.
	 */
	private static DiscoveryReqManager mInstance = new DiscoveryReqManager();

	// 发现列表type
	public static final String TRYDRIVE_TYPE = "trydrive";
	/**
	 * The type value for purchase activities is "activity", the same key as the activity array
	 * that RecommendDiscoverRequest reads from the recommend reply.
	 */
	public static final String BUYCAR_TYPE = "activity";
	/**
	 * getDiscoveryDetailDealer always sends this value as the type, so its callers never pass one.
	 */
	public static final String DEALER_TYPE = "dealer";

	/**
	 * Synchronized so that concurrent callers see a single instance.
	 */
	public static synchronized DiscoveryReqManager getInstance() {
		if (mInstance == null) {
			mInstance = new DiscoveryReqManager();
		}
		return mInstance;
	}

	/**
	 * Requests the discovery home page; the reply becomes a RecommendBean holding banner,
	 * try-drive, dealer and activity lists.
	 */
	public void getRecommendRequest(Context context,
			UIDataListener<RecommendBean> listener) {
		RecommendDiscoverRequest request = new RecommendDiscoverRequest(context);
		request.setUiDataListener(listener);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// Concatenating with "" turns the numeric corpcode into the string that BasicNameValuePair
		// needs.
		params.add(new BasicNameValuePair("corpcode", ""
				+ (Storage.getLoginCorpcode())));
		// The user id is sent in its encrypted form from Storage, not as the raw number.
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("fromappid",
				"student"));
		params.add(new BasicNameValuePair("pagename",
				"discoveryindex"));

		// 将省和市传给服务器
		params.add(new BasicNameValuePair("province", Storage
				.getLocalProvince()));
		params.add(new BasicNameValuePair("city", Storage.getLocalCity()));

		request.sendGETRequest(SystemParams.DISCOVER_RECOMMENTURL, params);
	}

	/**
	 * 发现列表请求接口
	 */
	public void getDiscoverAllList(Context context, String type, int pageNumber,
			UIDataListener<DiscoverAllListBean> listener) {
		DiscoverAllListRequest request = new DiscoverAllListRequest(context);
		request.setUiDataListener(listener);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("corpcode", ""
				+ (Storage.getLoginCorpcode())));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("fromappid",
				"student"));
		params.add(new BasicNameValuePair("pagename",
				"discoveryalllist"));
		params.add(new BasicNameValuePair("type", type));
		// The page number is sent as text, so 2 becomes "2".
		params.add(new BasicNameValuePair("page_number", pageNumber + ""));
		request.sendGETRequest(SystemParams.DISCOVER_LIST_URL, params);
	}

	/**
	 * 获取经销商详情
	 * 
	 * @param dealerId
	 */
	public void getDiscoveryDetailDealer(Context context, String dealerId,
			UIDataListener<DiscoverDetailDealerBean> listener) {
		DiscoverDetailDealerRequest request = new DiscoverDetailDealerRequest(
				context);
		request.setUiDataListener(listener);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("corpcode", ""
				+ (Storage.getLoginCorpcode())));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		params.add(new BasicNameValuePair("fromappid",
				"student"));
		params.add(new BasicNameValuePair("pagename",
				"discoveryalllist"));
		params.add(new BasicNameValuePair("type", DEALER_TYPE));
		String params_encrypted_dealerId = EncryptUtils.encrpty(dealerId);
		params.add(new BasicNameValuePair("id", dealerId));
		request.sendGETRequest(SystemParams.DISCOVER_DETAIL_DEALER_URL, params);
	}

	/**
	 * 获取试驾及购车活动详情
	 * 
	 * @param type
	 * @param id
	 */
	public void getDiscoveryDetailTryAndBuyCar(Context context, String type,
			String id, UIDataListener<DiscoverDetailTryDriveActivityBean> listener) {
		DiscoverDetailTryDriveActivityRequest request = new DiscoverDetailTryDriveActivityRequest(
				context);
		request.setUiDataListener(listener);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// The real corpcode and encrypted user id are sent only when the stored login user id is
		// positive. Otherwise both go out as "0"; for example, a stored user id of 0 sends
		// corpcode "0" and userid "0".
		params.add(new BasicNameValuePair("corpcode", Storage.getLoginUserid()>0 ? ""
				+ (Storage.getLoginCorpcode()) : "0"));
		params.add(new BasicNameValuePair("userid", Storage.getLoginUserid()>0 ? ""
				+ (Storage.getLoginUseridEncrypt()) : "0"));
		params.add(new BasicNameValuePair("fromappid",
				"student"));
		params.add(new BasicNameValuePair("pagename",
				"discoveryalllist"));
		params.add(new BasicNameValuePair("type", type));
		// Here the item id is encrypted with EncryptUtils before it is sent.
		String params_encrypted_id = EncryptUtils.encrpty(id);
		params.add(new BasicNameValuePair("id", params_encrypted_id));
		request.sendGETRequest(SystemParams.DISCOVER_DETAIL_DEALER_URL, params);
	}

	/**
	 * 商家优惠券
	 * 
	 * @param context
	 * @param activityId
	 * @param listener
	 */
	public void activityExchangeTicket(Context context, String activityId,
			UIDataListener<ResultCodeBean> listener) {
		ActivityTicketExchangeReq request = new ActivityTicketExchangeReq(
				context);
		request.setUiDataListener(listener);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("corpcode", ""
				+ (Storage.getLoginCorpcode())));
		params.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		// The activity id is sent encrypted under the key "activityid".
		String params_encrypted_activityId = EncryptUtils.encrpty(activityId);
		params.add(new BasicNameValuePair("activityid",
				params_encrypted_activityId));
		request.sendGETRequest(SystemParams.DISCOVER_BUYCAR_EXCHANGE_CARD_URL,
				params);
	}

	/**
	 * 发现模块试驾注册用户试驾请求请求
	 * 
	 * @param context
	 * @param params
	 * @param listener
	 */
	public void tryDriveForRegistedUser(Context context,
			TrydriveForRegistedUserParams params,
			UIDataListener<DiscoveryTryDriveBean> listener) {
		TryDriveForRegistedUserReq request = new TryDriveForRegistedUserReq(
				context);
		request.setUiDataListener(listener);
		List<NameValuePair> nvps = new LinkedList<NameValuePair>();

		// Here the number is placed before "" for the conversion; the result is the same string as
		// in the other methods.
		nvps.add(new BasicNameValuePair("corpcode", (Storage.getLoginCorpcode())
				+ ""));
		nvps.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		nvps.add(new BasicNameValuePair("fromappid",
				"student"));
		nvps.add(new BasicNameValuePair("pagename",
				"discoveryalllist"));
		nvps.add(new BasicNameValuePair("id", params.getId()));
		nvps.add(new BasicNameValuePair("city", params.getCity()));
		nvps.add(new BasicNameValuePair("province", params.getProvince()));
		nvps.add(new BasicNameValuePair("sex", params.getSex()));
		nvps.add(new BasicNameValuePair("dealer", params.getDealer()));
		nvps.add(new BasicNameValuePair("project_id", params.getProjectId()));
		request.sendGETRequest(SystemParams.DISCOVER_TRYDRIVE_REGISTED_USER_URL,
				nvps);
	}

	/**
	 * 发现模块试驾非注册用户试驾请求请求
	 * 
	 * @param context
	 * @param params
	 * @param listener
	 */
	public void tryDriveForUnRegistedUser(Context context,
			TryDriveForUnRegistedUserParams params,
			UIDataListener<ResultCodeBean> listener) {
		TryDriveForUnRegistedUserReq request = new TryDriveForUnRegistedUserReq(
				context);
		request.setUiDataListener(listener);
		List<NameValuePair> nvps = new LinkedList<NameValuePair>();

		// Appending "" turns a null name into the text "null" rather than passing null.
		nvps.add(new BasicNameValuePair("name", params.getName() + ""));
		nvps.add(new BasicNameValuePair("id", params.getId()));
		nvps.add(new BasicNameValuePair("phone", params.getPhone()));
		nvps.add(new BasicNameValuePair("city", params.getCity()));
		nvps.add(new BasicNameValuePair("province", params.getProvince()));
		nvps.add(new BasicNameValuePair("sex", params.getSex()));
		// The dealer goes out under the key "dealername", whereas the logged-in variant uses
		// "dealer".
		nvps.add(new BasicNameValuePair("dealername", params.getDealer()));
		request.sendGETRequest(
				SystemParams.DISCOVER_TRYDRIVE_UNREGISTED_USER_URL, nvps);
	}

	/**
	 * 经销商名字获取
	 * 
	 * @param context
	 * @param car_brand
	 * @param city
	 * @param listener
	 */
	public void getDealerNameList(Context context, String car_brand,
			String city, UIDataListener<DealerNameListBean> listener) {
		DealerNameListReq request = new DealerNameListReq(context);
		request.setUiDataListener(listener);
		List<NameValuePair> nvps = new LinkedList<NameValuePair>();
		nvps.add(new BasicNameValuePair("car_brand", car_brand));
		nvps.add(new BasicNameValuePair("city", city));
		request.sendGETRequest(SystemParams.DISCOVER_TRYDRIVE_DEALER_LIST_URL,
				nvps);
	}

	/**
	 * 本地营销库
	 * 
	 * @param context
	 * @param id
	 * @param listener
	 */
	public void getLocalMarketing(Context context,String id,
			UIDataListener<DiscoveryTryDriveBean> listener) {
		LocalMarketActivityDo request = new LocalMarketActivityDo(context);
		request.setUiDataListener(listener);
		List<NameValuePair> nvps = new LinkedList<NameValuePair>();
		// Uses the same guest fallback as the detail request: a non-positive stored user id sends
		// "0" for both userid and corpcode.
		nvps.add(new BasicNameValuePair("userid", Storage.getLoginUserid()>0 ? Storage.getLoginUseridEncrypt() : "0"));
		nvps.add(new BasicNameValuePair("corpcode", Storage.getLoginUserid()>0 ? ""
				+ (Storage.getLoginCorpcode()) : "0"));
		nvps.add(new BasicNameValuePair("id", id));
		nvps.add(new BasicNameValuePair("phone", Storage
				.getPhone()));
		nvps.add(new BasicNameValuePair("user_name", Storage
				.getLoginRealname()));
		nvps.add(new BasicNameValuePair("sex", Storage.getSex()
				+ ""));
		request.sendGETRequest(SystemParams.DISCOVER_LOCAL_MARKET_URL, nvps);
	}
	
	
	/**
	 * Unlike the other methods, this one sends the plain numeric user id, not the encrypted form,
	 * and it checks corpcode against its own value.
	 */
	public void getTryDriveList(Context context, String project_id, UIDataListener<TryDriveListBean> dataListener){
		TryDriveListRequest request = new TryDriveListRequest(context);
		request.setUiDataListener(dataListener);
		
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		// For example, a stored id of 57 is sent as "57", while 0 or a negative id is sent as "0".
		params.add(new BasicNameValuePair("userid", (Storage.getLoginUserid()>0 ? (Storage.getLoginUserid() + "") : "0")));
		params.add(new BasicNameValuePair("corpcode", (Storage.getLoginCorpcode()>0 ? (Storage.getLoginCorpcode() + "") : "0")));
		params.add(new BasicNameValuePair("fromappid", "student"));
		params.add(new BasicNameValuePair("project_id", project_id));
		params.add(new BasicNameValuePair("province", Storage.getLocalProvince()));
		params.add(new BasicNameValuePair("city", Storage.getLocalCity()));
		request.sendGETRequest(SystemParams.TRYDRIVE_LIST_URL, params);
	}
	
	

}
