/*
 * Turns the discovery home reply into a RecommendBean with four lists, read from the data arrays
 * "resourcelist", "trydrive", "dealer" and "activity". Each array and each field read from it must
 * be present, because getString, getInt and getJSONArray throw on a missing key. One missing value
 * therefore sends the whole reply to the format-error branch, and no partial bean is delivered.
 * The result reaches the listener attached by DiscoveryReqManager.getRecommendRequest.
 */
package com.norvino.xcbstudent.ui.dataRequest.discover;

import android.content.Context;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.discover.RecommendBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendItemBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendResourceBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendDiscoverRequest extends NetworkHelper<RecommendBean> {

	public RecommendDiscoverRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		// The listener receives the generic network message, not the Volley error detail.
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));

	}

	@Override
	protected void disposeResponse(JSONObject response) {
		if(response != null){
			try {
				int code = response.getInt("code");
				// Unlike the other parsers, msg is required here, so a missing msg fails as a
				// format error even when code is 0.
				String msg = response.getString("msg");
				if(code == 0){
					RecommendBean bean;
					bean = new RecommendBean();
					JSONObject dataObj = response.getJSONObject("data");	
					//处理顶上条幅
					ArrayList<RecommendResourceBean> resourceBeens = new ArrayList<RecommendResourceBean>();
					// Banner resources come from the resourcelist array, with favorite data and a
					// position.
					JSONArray resourceListArray = dataObj.getJSONArray("resourcelist");
					if(! (resourceListArray == null || resourceListArray.length() == 0)){
						for(int i=0 ; i<resourceListArray.length() ; i++){
							RecommendResourceBean resourceBean = new RecommendResourceBean();
							JSONObject tempObj = resourceListArray.getJSONObject(i);
							resourceBean.setType(tempObj.getString("type"));
							resourceBean.setFavorite_id(tempObj.getString("favorite_id"));
							resourceBean.setFavorite_time(tempObj.getString("favorite_time"));
							resourceBean.setId(tempObj.getString("id"));
							resourceBean.setImg(tempObj.getString("img"));
							resourceBean.setName(tempObj.getString("name"));
							// position is the only field read as an int; the others are read as
							// strings.
							resourceBean.setPostion(tempObj.getInt("position"));
							resourceBean.setPropaganda(tempObj.getString("propaganda"));
							resourceBeens.add(resourceBean);
						}				
					}
					bean.setResourceBeens(resourceBeens);
					
					//处理试驾
					ArrayList<RecommendItemBean> testDriveBeans = new ArrayList<RecommendItemBean>();
					// Try-drive items carry fewer fields than dealers or activities: no favorite,
					// money, share or credit data.
					JSONArray testDriveArray = dataObj.getJSONArray("trydrive");
					if(! (testDriveArray == null || testDriveArray.length() == 0)){
						for(int i=0 ; i<testDriveArray.length() ; i++){
							RecommendItemBean itemBean = new RecommendItemBean();
							JSONObject tempObj = testDriveArray.getJSONObject(i);
							itemBean.setType(tempObj.getString("type"));
							itemBean.setId(tempObj.getString("id"));
							itemBean.setBanner_img_url(tempObj.getString("banner_img_url"));
							itemBean.setName(tempObj.getString("name"));
							itemBean.setPropaganda(tempObj.getString("propaganda"));
							itemBean.setDays(tempObj.getString("days"));
							itemBean.setIs_recommend(tempObj.getString("is_recommend"));
							itemBean.setCar_type(tempObj.getString("car_type"));
							testDriveBeans.add(itemBean);
						}				
					}
					bean.setTryDriveBeans(testDriveBeans);
					
					//处理本地经销商
					ArrayList<RecommendItemBean> localDealerBeans = new ArrayList<RecommendItemBean>();
					// Dealer and activity entries are read with the same full field set into
					// RecommendItemBean.
					JSONArray localDealerArray = dataObj.getJSONArray("dealer");
					if(! (localDealerArray == null || localDealerArray.length() == 0)){
						for(int i=0 ; i<localDealerArray.length() ; i++){
							RecommendItemBean itemBean = new RecommendItemBean();
							JSONObject tempObj = localDealerArray.getJSONObject(i);
							itemBean.setType(tempObj.getString("type"));
							itemBean.setFavorite_id(tempObj.getString("favorite_id"));
							itemBean.setFavorite_time(tempObj.getString("favorite_time"));
							itemBean.setId(tempObj.getString("id"));
							itemBean.setBanner_img_url(tempObj.getString("banner_img_url"));
							itemBean.setName(tempObj.getString("name"));
							itemBean.setMoney(tempObj.getString("money"));
							itemBean.setPropaganda(tempObj.getString("propaganda"));
							itemBean.setBannerurl(tempObj.getString("bannerurl"));
							itemBean.setCar_brand(tempObj.getString("car_brand"));
							itemBean.setCredits(tempObj.getString("credits"));
							itemBean.setDate_up(tempObj.getString("date_up"));
							// The JSON key "abstract" is stored through setMabstract.
							itemBean.setMabstract(tempObj.getString("abstract"));
							itemBean.setDays(tempObj.getString("days"));
							itemBean.setIs_recommend(tempObj.getString("is_recommend"));
							itemBean.setShare_url(tempObj.getString("share_url"));
							itemBean.setCar_type(tempObj.getString("car_type"));
							localDealerBeans.add(itemBean);
						}				
					}
					bean.setLocalDearlerBeans(localDealerBeans);
                    //处理近期活动
					ArrayList<RecommendItemBean> localBuycarDealerBeans = new ArrayList<RecommendItemBean>();
					// The "activity" array fills the purchase-activity list, the same type value
					// as BUYCAR_TYPE.
					JSONArray localActivityArray = dataObj.getJSONArray("activity");
					if(! (localActivityArray == null || localActivityArray.length() == 0)){
						for(int i=0 ; i<localActivityArray.length() ; i++){
							RecommendItemBean itemBean = new RecommendItemBean();
							JSONObject tempObj = localActivityArray.getJSONObject(i);
							itemBean.setType(tempObj.getString("type"));
							itemBean.setFavorite_id(tempObj.getString("favorite_id"));
							itemBean.setFavorite_time(tempObj.getString("favorite_time"));
							itemBean.setId(tempObj.getString("id"));
							itemBean.setBanner_img_url(tempObj.getString("banner_img_url"));
							itemBean.setName(tempObj.getString("name"));
							itemBean.setMoney(tempObj.getString("money"));
							itemBean.setPropaganda(tempObj.getString("propaganda"));
							itemBean.setBannerurl(tempObj.getString("bannerurl"));
							itemBean.setCar_brand(tempObj.getString("car_brand"));
							itemBean.setCredits(tempObj.getString("credits"));
							itemBean.setDate_up(tempObj.getString("date_up"));
							itemBean.setMabstract(tempObj.getString("abstract"));
							itemBean.setDays(tempObj.getString("days"));
							itemBean.setIs_recommend(tempObj.getString("is_recommend"));
							itemBean.setShare_url(tempObj.getString("share_url"));
							itemBean.setCar_type(tempObj.getString("car_type"));
							localBuycarDealerBeans.add(itemBean);
						}				
					}
					bean.setBuycarActivityBeans(localBuycarDealerBeans);
                    
					// The bean is delivered only after all four arrays have been parsed without an
					// exception.
					notifyDataChanged(bean);
				}else{
					notifyErrorHappened(code, msg);
				}
			} catch (JSONException e) {
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}else{
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}

}
