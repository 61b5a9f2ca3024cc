/*
 * Parses the friend circle home reply, whose data array carries one object per fixed position,
 * into a single TrendsListBean. Positions 0 and 1 hold the simulate and evaluate summaries,
 * position 2 holds the individual post with its text and images, and positions 3 to 9 each hold
 * one scalar: servertime, isexistredpacket, userpoint and the title fields. Any missing position
 * or key throws JSONException and the whole reply is reported as a format error.
 */
package com.norvino.xcbstudent.ui.dataRequest.happystream;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.ui.bean.PicBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.SystemMsgBean;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.ui.bean.userinfo.TrendsListBean;
import com.norvino.xcbstudent.volley_framwork.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友圈主页动态 请求
 */
public class GetLastTrendByUseridRequest extends NetworkHelper<TrendsListBean> {
	
	public GetLastTrendByUseridRequest(Context context) {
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
				
				// msg is required here; without it even a code 0 reply fails as a format error.
				String msg = json.getString("msg");
				TrendsListBean listBean = new TrendsListBean();
				listBean.setCode(code);
				listBean.setMsg(msg);
				if(code == 0) {
					JSONArray array = json.getJSONArray("data");
					// Positions are read by index, so the server must send at least ten entries in
					// this order; fewer makes getJSONObject throw and the reply becomes a format
					// error.
					if(array != null && array.length() != 0) {
						JSONObject data0 = array.getJSONObject(0);
						// Each summary is read from its named key inside its position object;
						// getJSONObject throws rather than returning null when the key is missing.
						JSONObject simulateJson = data0.getJSONObject("simulate");
						if(simulateJson != null) {
							SystemMsgBean simulateMsg = new SystemMsgBean();
							simulateMsg.setContent(simulateJson.getString("content"));
							simulateMsg.setCount(simulateJson.getInt("count"));
							simulateMsg.setLasttime(simulateJson.getString("lasttime"));
							listBean.setSimulate(simulateMsg);
						}
						
						// data0 is reused as the cursor for each position in turn.
						data0 = array.getJSONObject(1);
						
						JSONObject evaluateJson = data0.getJSONObject("evaluate");
						if(evaluateJson != null) {
							SystemMsgBean evaluateMsg = new SystemMsgBean();
							evaluateMsg.setCount(evaluateJson.getInt("count"));
							evaluateMsg.setContent(evaluateJson.getString("content"));
							evaluateMsg.setLasttime(evaluateJson.getString("lasttime"));
							listBean.setEvaluate(evaluateMsg);
						}
						
						data0 = array.getJSONObject(2);
						
						JSONObject individualJson = data0.getJSONObject("individual");
						if(individualJson != null) {
							// The post is flattened into a list of PublishEntity items: the text
							// first, then one item per big image.
							TrendsBean bean = new TrendsBean();
							bean.setPublishtime(individualJson.getString("lasttime"));
							bean.setCount(individualJson.getInt("count"));
							
							//添加
							ArrayList<PublishEntity> publishEntities = new ArrayList<PublishEntity>();
							PublishEntity textEntity = new PublishEntity();
							textEntity.setContent(individualJson.getString("content"));
							// Type 0 marks the text entry; the image entries added below use type
							// 1.
							textEntity.setType(0);
							publishEntities.add(textEntity);
							//添加大图
							JSONArray arryBigUrl = individualJson.getJSONArray("resourcebigurls");
							if(arryBigUrl != null && arryBigUrl.length() != 0) {
								for(int j = 0 ; j < arryBigUrl.length() ; j++) {
									PublishEntity itemEntity = new PublishEntity();
									JSONObject bigItemJson = (JSONObject) arryBigUrl.get(j);
									itemEntity.setType(1);
									PicBean bean1 = new PicBean();
									// Height and width are optional; an absent key, an empty
									// string or the literal text null leaves that PicBean
									// dimension unset instead of failing getInt.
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
									bean1.setUrl(bigItemJson.getString("resourceurl"));
									itemEntity.setImage(bean1);
									publishEntities.add(itemEntity);
								}
							}
							
							// attach thumbnails to the trailing image entries
							JSONArray arrySmallUrl = individualJson.getJSONArray("resourcesmallurls");
							int sourceSize = arrySmallUrl.length();
							int entitySize = publishEntities.size();
							// num counts the leading entries left without a thumbnail. With one
							// text entry and three big images, entitySize is 4; three small urls
							// give num = 1, so thumbnail j goes to entity j + 1 and the text entry
							// gets none.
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
							listBean.setTrendsBean(bean);
						}
						
						data0 = array.getJSONObject(3);
						listBean.setServertime(data0.getString("servertime"));
						
						data0 = array.getJSONObject(4);
						// isexistredpacket must be an int or a numeric string for getInt to accept
						// it.
						listBean.setIsexistredpacket(data0.getInt("isexistredpacket"));
						
						data0 = array.getJSONObject(5);
						// userpoint is read as a double, while the title fields after it are read
						// as strings.
						listBean.setUserpoint(data0.getDouble("userpoint"));
						
						data0 = array.getJSONObject(6);
						listBean.setTitleicon(data0.getString("titleicon"));
						
						data0 = array.getJSONObject(7);
						listBean.setTitlename(data0.getString("titlename"));
						
						data0 = array.getJSONObject(8);
						listBean.setTitleprice(data0.getString("titleprice"));
						
						data0 = array.getJSONObject(9);
						listBean.setTitledesc(data0.getString("titledesc"));
						
						// Delivery happens only after all ten positions parse, so listeners never
						// receive a partly filled bean.
						notifyDataChanged(listBean);
					}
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
