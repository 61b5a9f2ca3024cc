/*
 * Parses the friend circle trend feed into a list of TrendsBean posts, one per data element. Each
 * post is flattened into PublishEntity items: its text as the first entry, then one entry per big
 * image, with thumbnails from a parallel small url array attached to the image entries. The list
 * goes to notifyDataChanged; bad codes, null bodies and malformed JSON go to notifyErrorHappened.
 */
package com.norvino.xcbstudent.ui.dataRequest.happystream;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.PicBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈 动态 请求
 */
public class GetTrendsRequest extends NetworkHelper<ArrayList<TrendsBean>>{
	
	public GetTrendsRequest(Context context) {
		super(context);
	}

	@Override
	protected void disposeVolleyError(VolleyError error) {
		notifyErrorHappened(SystemParams.RESPONSE_ERROR, getContext().getResources().getString(R.string.net_error));
	}

	@Override
	protected void disposeResponse(JSONObject json) {
		if(json != null) {
			try {
				int code = json.getInt("code");
				String msg = "";
				if(json.has("msg")) {
					msg = json.getString("msg");
				}
				
				// Only code 0 is parsed; msg is optional and stays empty when the key is absent.
				if(code == 0) {
					ArrayList<TrendsBean> arrayData = new ArrayList<TrendsBean>();
					JSONArray array = json.getJSONArray("data");
					// An empty data array still delivers an empty list.
					if(array != null && array.length() != 0) {
						for(int i = 0 ; i < array.length() ; i++) {
							TrendsBean bean = new TrendsBean();
							JSONObject data = (JSONObject) array.get(i);
							
							//添加
							ArrayList<PublishEntity> publishEntities = new ArrayList<PublishEntity>();
							PublishEntity textEntity = new PublishEntity();
							textEntity.setContent(data.getString("content"));
							textEntity.setType(0);
							publishEntities.add(textEntity);
							
							// id, publishtime, source and trendtype are all required; a missing
							// key fails the whole feed as a format error.
							bean.setId(data.getString("id"));
							bean.setPublishtime(data.getString("publishtime"));
							bean.setSource(data.getString("source"));
							bean.setTrendtype(data.getString("trendtype"));
							//添加大图
							JSONArray arryBigUrl = data.getJSONArray("resourcebigurls");
							if(arryBigUrl != null && arryBigUrl.length() != 0) {
								// Big images are added in their array order after the text entry,
								// which the thumbnail offset below relies on.
								for(int j = 0 ; j < arryBigUrl.length() ; j++) {
									PublishEntity itemEntity = new PublishEntity();
									JSONObject bigItemJson = (JSONObject) arryBigUrl.get(j);
									itemEntity.setType(1);
									PicBean bean1 = new PicBean();
									// A dimension is set only when the key exists and its value is
									// neither empty nor the text null, so images without sizes
									// still parse.
									if(bigItemJson.has("resourceheight")) {
										String resourceheight = bigItemJson.getString("resourceheight");
										if(!TextUtils.isEmpty(resourceheight) && !resourceheight.equals("null")) {
											
											bean1.setPicheight(bigItemJson.getInt("resourceheight"));
										}
									}
									if(bigItemJson.has("resourcewidth")) {
										String resourcewidth = bigItemJson.getString("resourcewidth");
										if(!TextUtils.isEmpty(resourcewidth) && !resourcewidth.equals("null")) {
											
											bean1.setPicwidth(bigItemJson.getInt("resourcewidth"));
										}
									}
									// resourceurl is required for every image.
									bean1.setUrl(bigItemJson.getString("resourceurl"));
									itemEntity.setImage(bean1);
									publishEntities.add(itemEntity);
								}
							}
							
							// attach thumbnails to the trailing image entries
							JSONArray arrySmallUrl = data.getJSONArray("resourcesmallurls");
							int sourceSize = arrySmallUrl.length();
							int entitySize = publishEntities.size();
							// num counts the leading entries left without thumbnails. For a post
							// with text plus two big images (entitySize 3) and two small urls, num
							// is 1, so small image 0 attaches to entity 1 and small image 1 to
							// entity 2, skipping the text entry.
							int num = entitySize - sourceSize;
							if(arrySmallUrl != null && sourceSize > 0) {
								for(int j = 0 ; j < sourceSize ; j++) {
									JSONObject entityItemJson = (JSONObject) arrySmallUrl.get(j);
									PicBean itemPic = new PicBean();
									if(entityItemJson.has("resourceheight")) {
										String resourceheight = entityItemJson.getString("resourceheight");
										if(!TextUtils.isEmpty(resourceheight) && !resourceheight.equals("null")) {
											
											itemPic.setPicheight(entityItemJson.getInt("resourceheight"));
										}
									}
									if(entityItemJson.has("resourcewidth")) {
										String resourcewidth = entityItemJson.getString("resourcewidth");
										if(!TextUtils.isEmpty(resourcewidth) && !resourcewidth.equals("null")) {
											
											itemPic.setPicwidth(entityItemJson.getInt("resourcewidth"));
										}
									}
									itemPic.setUrl(entityItemJson.getString("resourceurl"));
									
									if(entitySize == sourceSize + num) {
										publishEntities.get(j + num).setSmallImg(itemPic);
									}else {
										publishEntities.get(j).setSmallImg(itemPic);
									}
								}
							}
							if(publishEntities.size() > 0) {
								bean.setPublishEntities(publishEntities);
							}
							
							// Posts are appended in server order, so the list keeps the feed
							// order.
							arrayData.add(bean);
						}
					}
					// The list is delivered only after every post parses; one bad post discards
					// the whole feed as a format error.
					notifyDataChanged(arrayData);
				}else {
					
					notifyErrorHappened(code, msg);
				}
			}catch(JSONException e) {
				
				notifyErrorHappened(SystemParams.RESPONSE_FORMAT_ERROR, "Response format error");
			}
		}else {
			
			notifyErrorHappened(SystemParams.RESPONSE_IS_NULL, "Response is null!");
		}
	}

}
