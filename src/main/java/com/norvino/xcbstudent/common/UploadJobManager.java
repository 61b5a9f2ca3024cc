/*
 * Runs a single background worker that drains a queue of drafts. For each draft it posts every
 * unsent image as a multipart upload, then posts the text and the returned image urls as one form
 * to publish it. getInstance creates the instance and starts the worker, which waits on lock while
 * isStop is true; AddJob and notifyThread clear isStop and wake it. The worker, publishTopic and
 * deleteFilesAfterPublishSuccess share the current draft through fileUploader. Start and finish
 * events reach registered UploadListener objects on the main thread, and a draft that fails is
 * written back to RoughDraftDb.
 */
package com.norvino.xcbstudent.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.bean.FileUploader;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.ToastBean;
import com.norvino.xcbstudent.util.DiskUtil;
import com.norvino.xcbstudent.util.LogUtil;
import com.norvino.xcbstudent.util.ToastPopup;
import com.norvino.xcbstudent.util.ToastStyle;
import com.norvino.xcbstudent.util.imageUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <li>Title: UploadJobManager.java
 * <li>Package com.norvino.xcbstudent.common
 * <li>Description:上传图片
 */

public class UploadJobManager {

	private String TAG = "UploadJobManager";
	private static UploadJobManager sInstance;

	private final int START_UPLOAD = 0X02;
	private final int UPLOAD_SUCCESS = 0X03;
	private final int UPLOAD_FAILURE = 0X04;
	/**
	 * Only stored and returned by its getter and setter; nothing in this class reads it.
	 */
	private int currentRunJob = -1;
	/**
	 * Monitor for the wait/notify handshake between the worker and callers of AddJob or
	 * notifyThread; AddJob and uploadTask also write isStop while holding it.
	 */
	private Object lock = new Object();
	/**
	 * Volatile so the worker's loops see changes made on other threads; true means the worker
	 * should wait.
	 */
	private volatile boolean isStop = false;
	private Context mcontext;

	private List<UploadListener> listeners = new ArrayList<UploadListener>();
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * The draft being processed, assigned by uploadAllResource; publishTopic and
	 * deleteFilesAfterPublishSuccess read it, so they only make sense when called from the worker
	 * after that assignment.
	 */
	private FileUploader fileUploader;

	/**
	 * Queue of pending drafts. The worker always takes index 0 and removes that draft afterwards,
	 * whether the upload succeeded or not.
	 */
	private List<FileUploader> jobList = Collections.synchronizedList(new ArrayList<FileUploader>());

	/**
	 * The first call creates the instance, sets the context and starts the worker thread; later
	 * calls return the same instance.
	 */
	public static UploadJobManager getInstance() {

		if (sInstance == null) {
			sInstance = new UploadJobManager();
			sInstance.init();
			sInstance.uploadFileThread();
		}

		return sInstance;
	}

	public int getCurrentRunJob() {
		return currentRunJob;
	}

	public void setCurrentRunJob(int index) {
		currentRunJob = index;
	}
    
	/**
	 * 初始化上下文，上传线程先处于等待状态
	 */
	private void init() {
		mcontext = AppContext.getContext();
		// The worker starts out idle, though uploadTask recomputes this flag from the queue size
		// before each wait.
		isStop = true;
	}

	public int getJobsCount() {
		return jobList.size();
	}

	/**
	 * Appends to the tail and clears isStop under the lock, then notify wakes a waiting worker; a
	 * worker already in its batch loop picks the job up because it rechecks the queue size on each
	 * pass.
	 */
	public void AddJob(FileUploader task) {
		synchronized (lock) {
			jobList.add(task);
			isStop=false;
		}
		if (jobList.size() > 0) {
			// notify the UploadThread to work
			try {
				synchronized (lock) {
					lock.notify();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void removeJob(String time) {
		// Locking on the list itself uses the same mutex that Collections.synchronizedList uses
		// internally, so adds and removes cannot interleave with this scan.
		synchronized (jobList) {
			for (int i = 0; i < jobList.size(); i++) {
				FileUploader uploader = jobList.get(i);
				if (uploader.getDraftId().equals(time)) {
					jobList.remove(uploader);
				}
			}
		}
	}

	/**
	 * Clears isStop and wakes the worker only when drafts are queued; with an empty queue
	 * uploadTask sets the flag back to true.
	 */
	public void notifyThread(){
		isStop=false;
		if (jobList.size() > 0) {
			// notify the UploadThread to work
			try {
				synchronized (lock) {
					lock.notify();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the live synchronized list, so callers see and change the same queue the worker
	 * drains.
	 */
	public List<FileUploader> getJobList(){
		return jobList;
	}
	
	public void OnReceive(UploadListener listener) {
		addReceive(listener);
	}

	/**
	 * Null and duplicate listeners are ignored; the list is a plain ArrayList, which is why
	 * postToListeners iterates over a copy.
	 */
	public void addReceive(UploadListener listener) {
		if (listener != null) {
			if (listeners.contains(listener))
				return;
			listeners.add(listener);
		}
	}

	public void removeReceive(UploadListener listener) {
		if (listener != null) {
			if (listeners.contains(listener))
				listeners.remove(listener);
		}
	}

	public interface UploadListener {

		/**
		 * 通知当前正在上传的草稿
		 * @param time
		 */
		public void onUploadStart(String time);

		public void onUploading(String time, String progress);

		public void onUploadFinish(String draftId ,boolean isSuccess);

		public void onBackReplyJson(String json);
		
		public void onNotifyList();
		
	}

	private void uploadTask() {
		synchronized (lock) {
			// Derives the stop flag from the queue, so drafts left over from a previous pass are
			// processed without needing a notify.
			isStop = jobList.size() == 0;
		}
		try {
			if (this.isStop == true) {
				synchronized (lock) {
					// The while loop rechecks the flag after each wake-up, so a spurious wake-up
					// with an empty queue goes back to waiting.
					while (isStop == true) {
						lock.wait(); 
					}
				}
			}
			uploadAllResource();
		} catch (Exception e) {
			// Any exception, such as an interrupted sleep or a missing field in a draft, drops the
			// head draft so the next call does not fail on it again; the worker thread then calls
			// uploadTask anew.
			if (jobList.size() > 0) {
				jobList.remove(0);
			}
		}
	}
	
	private void uploadAllResource() throws Exception{
		LogUtil.d(TAG, "joblist size:" + jobList.size());
		boolean isUpLoadSuccess = true;
		// One pass per draft, always taking index 0, with a 2 second pause before and after each
		// pass.
		while (jobList.size() > 0 && isStop == false) {
			Thread.sleep(2000);
			isUpLoadSuccess = true;
			fileUploader = jobList.get(0);
			// A null result makes postToListeners call onUploadStart instead of onUploadFinish.
			postToListeners(fileUploader.getDraftId(), null);
			List<PublishEntity> listAll = fileUploader.getImageAndTextList();
			int listsize = listAll.size();
			for (int i = 0; i < listsize; i++) {
				PublishEntity publishEntity = listAll.get(i);
				//0是文字 1是图片数据
				String url = "";
				if(publishEntity.getType() == 1){
					url = publishEntity.getImage().getUrl();
				}	
				boolean isProfilePic = false;
				// Only image entries with a local path and no returnUrl are uploaded, so a retried
				// draft skips images that already succeeded; with three images of which the first
				// two have a returnUrl, only the third is posted.
				isProfilePic = !TextUtils.isEmpty(url);
				boolean isUploadedPic = TextUtils.isEmpty(publishEntity.getReturnUrl());
				if (isProfilePic && isUploadedPic) {
					LogUtil.d(TAG, "上传图片" + i + ":" + publishEntity.getImage());
					if (!uploadImage(publishEntity)) {
						// error:upload picture failed
						isUpLoadSuccess = false;
						// keep the draft in the DB so it can be sent later
						RoughDraftDb.getInstance().adduploader(fileUploader);
						break;
					}
					LogUtil.d(TAG, "图片" + i + "上传成功");
				}
			}
			// if picture upload successfully,publish the topic
			if (isUpLoadSuccess == true) {
				// the topic was published, delete the draft （draftid is string）
				isUpLoadSuccess = publishTopic();
				// The stored draft is deleted only after a successful publish; when the server
				// answers with a non-zero code, publishTopic itself saves the draft to the
				// database.
				if (isUpLoadSuccess == true) {
					RoughDraftDb.getInstance().deleteItem(fileUploader.getDraftId());
				}
			}
			// The draft leaves the queue on both outcomes, so a retry depends on the copy kept in
			// RoughDraftDb.
			jobList.remove(fileUploader);
			// The boolean is boxed to a non-null value, so listeners get onUploadFinish followed
			// by onNotifyList.
			postToListeners(fileUploader.getDraftId(), isUpLoadSuccess);
			if (jobList.size() == 0) {
				isStop = true;
			}
			Thread.sleep(2000);
		}
	
	}
	

	/**
	 * Sends the resized image as the multipart part "trendimage". It returns true only when the
	 * JSON reply has code 0, after storing data.trendimageurl as the entity's returnUrl and
	 * clearing its failure flag. IO errors, a non-zero code and unparsable JSON all return false;
	 * the HTTP status is not checked, so any body that comes back is parsed.
	 */
	public boolean uploadImage(PublishEntity entity) {
		HttpClient httpClient = new DefaultHttpClient();
		// Disabling Expect: 100-continue makes the client send the body at once instead of waiting
		// for an interim server reply.
		httpClient.getParams().setParameter(
				CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
		HttpContext localContext = new BasicHttpContext();
		HttpPost httpPost = new HttpPost(SystemParams.UPLOAD_RESOURCE_URL);
		MultipartEntity multipartContent = new MultipartEntity();
		FileBody fileBody = new FileBody(new File(
				changeSizeForImage(entity)), "image/jpeg");
		multipartContent.addPart("trendimage", fileBody);
		httpPost.setEntity(multipartContent);
		boolean success = false;
		String jsonResult = "";
		try {
			HttpResponse response = httpClient.execute(httpPost, localContext);
			jsonResult = EntityUtils.toString(response.getEntity());
			success = true;

		} catch (IOException e) {
			e.printStackTrace();
		}
		JSONObject jsonResponse;
		if (success == true) {
			try {
				jsonResponse = new JSONObject(jsonResult);
				int code = jsonResponse.getInt("code");
				String msg = jsonResponse.getString("msg");
				if (code == 0) {
					JSONObject data = jsonResponse.getJSONObject("data");
					String url = data.getString("trendimageurl");
					LogUtil.d(TAG, "return url:" + url);
					entity.setReturnUrl(url);
					//清除失败
					entity.setIsSucessPublish(0);
					return true;
				}
			} catch (JSONException ex) {
				LogUtil.d("UploadJobManager", "上传图片解析JSON失败");
				ex.printStackTrace();
				return false;
			}

		}

		return false;
	}

	/**
	 * Decodes the image, hands it to imageUtil.publishSaveCache and recycles it, then reads the
	 * url from the entity again, so whatever path that call leaves on the image is the file
	 * uploaded. A null entity or an empty path yields "".
	 */
	private String changeSizeForImage(PublishEntity entity) {
		if (entity != null) {
			String path = entity.getImage().getUrl();
			if (!TextUtils.isEmpty(path)) {
				Bitmap bitmap = imageUtil.getRawBitmap(path);
				imageUtil.publishSaveCache(entity, bitmap);
				if (!bitmap.isRecycled())
					bitmap.recycle();
				return entity.getImage().getUrl();
			}
		}
		return "";
	}

	/**
	 * Builds the publish form from the current draft: text entries are concatenated in order as
	 * content, and image entries become "returnUrl,width,height" joined by "|", e.g.
	 * "a.jpg,100,200|b.jpg,300,400". It returns true only on HTTP 200 with code 0; a non-zero code
	 * saves the draft to the database, while other failures just return false.
	 */
	private boolean publishTopic() {
		HttpPost httpPost = new HttpPost(SystemParams.PUBLISH_PERSON_INFO_URL);
		StringBuilder sb = new StringBuilder();
		StringBuilder urlsb = new StringBuilder();
		PublishEntity entity = null;
		boolean isSuncess = false;
		String urls = "";
		String url = "";
		for (int i = 0; i < fileUploader.getImageAndTextList().size(); i++) {
			PublishEntity pEntity = fileUploader.getImageAndTextList().get(i);
			int type = pEntity.getType();
			LogUtil.d(TAG, "type:" + type);
			if (type == 0) {
				sb.append(strTransfer(pEntity.getContent()));
				// Remembers the last text entry, whose failure flag is cleared once publishing
				// succeeds.
				entity = pEntity;
			} else if (type == 1) {
				url = pEntity.getReturnUrl();
				int height = pEntity.getImage().getPicheight();
				url += "," + pEntity.getImage().getPicwidth() + "," + height;
				LogUtil.d(TAG, "for url:" + url);
				if (!TextUtils.isEmpty(url)) {
					urlsb.append(url);
					urlsb.append("|");
				}
			}
		}
		urls = urlsb.toString();
		if(!TextUtils.isEmpty(urls))
			urls = urls.substring(0, urls.length() - 1);
		LogUtil.d(TAG, "urls:" + urls);
		List<NameValuePair> parametersList = new ArrayList<NameValuePair>();
		parametersList.add(new BasicNameValuePair("userid", Storage
				.getLoginUseridEncrypt()));
		parametersList.add(new BasicNameValuePair("content", sb.toString()));
		parametersList.add(new BasicNameValuePair("trendtype",
				String.valueOf(fileUploader.getType())));
		parametersList.add(new BasicNameValuePair("resourceurls", urls));
		parametersList.add(new BasicNameValuePair("trendsource", "0"));
		parametersList.add(new BasicNameValuePair("fromappid", "student"));
		parametersList.add(new BasicNameValuePair("corpcode", Storage
				.getLoginCorpcode() + ""));
		parametersList.add(new BasicNameValuePair("pagename", "publishtrend"));

		HttpClient httpClient = new DefaultHttpClient();
		try {
			// UTF-8 form encoding keeps non-ASCII text in the content intact.
			httpPost.setEntity(new UrlEncodedFormEntity(parametersList, HTTP.UTF_8));
			httpClient.getParams().setParameter(
					CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
			HttpResponse response = httpClient.execute(httpPost);
			
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity());
				LogUtil.d("response", "publish    " + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					int code = jsonObject.getInt("code");
					if(code == 0){
						ArrayList<MedalBean> medalist = new ArrayList<MedalBean>();
						double point = 0;
						// Both medallist and point are optional; when missing they leave an empty
						// medal list and zero points.
						if (jsonObject.has("medallist")) {
							JSONArray medalistarray = jsonObject.getJSONArray("medallist");
							if(medalistarray!=null && medalistarray.length()!=0){
								int length = medalistarray.length();
								for( int j= 0;j<length;j++ ){
									JSONObject temp = medalistarray.getJSONObject(j);
									MedalBean bean = new MedalBean();
									bean.setMedalname(temp.getString("medalname"));
									bean.setMedalkey(temp.getString("medalkey"));
									medalist.add(bean);
								}	
							}					
						}
						if (jsonObject.has("point")) {
							point += jsonObject.getDouble("point");
						}
						showToast(point, medalist);
						if (entity != null)
							entity.setIsSucessPublish(0);
						deleteFilesAfterPublishSuccess();
						LogUtil.d(TAG, "发送上传成功");
						isSuncess = true;
						
					}else{
						// publishing failed, keep the draft in the DB
						RoughDraftDb.getInstance().adduploader(fileUploader);
					}
			} catch (JSONException e) {
				e.printStackTrace();
			} 
		}
	} catch (UnsupportedEncodingException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} finally {
		// Releases the client's connections whether the request succeeded, failed or threw.
		httpClient.getConnectionManager().shutdown();
	}
	return isSuncess;
}

private String strTransfer(String content) {
	// Maps null to "", since StringBuilder.append of a null String would add the text "null".
	return TextUtils.isEmpty(content) ? "" : content;
}

/**
 * Deletes only local image files whose path starts with the publish photo directory; image files
 * elsewhere are left in place.
 */
private void deleteFilesAfterPublishSuccess() {
	for (int i = 0; i < fileUploader.getImageAndTextList().size(); i++) {
		String url = "";
		PublishEntity entity = fileUploader.getImageAndTextList().get(i);
		if(entity.getType() == 1){
			url = entity.getImage().getUrl();
		}
		if (!TextUtils.isEmpty(url)
				&& url.startsWith(DiskUtil.SaveDir.getSDCARDPublishPhoto() + ""))
		{
			File file = new File(url);
			if (file.exists())
				file.delete();
		}

	}
}

private void postToListeners(final String draftId, final Boolean isSuccess) {
	// Callbacks run on the main looper, so listeners can update views directly.
	mainHandler.post(new Runnable() {
		@Override
		public void run() {
			// Iterating over a copy lets a listener add or remove itself during a callback without
			// a ConcurrentModificationException.
			for (UploadListener listener : new ArrayList<UploadListener>(listeners)) {
				if (isSuccess == null) {
					listener.onUploadStart(draftId);
				} else {
					listener.onUploadFinish(draftId, isSuccess);
					listener.onNotifyList();
				}
			}
		}
	});
}

/**
 * Starts a thread that calls uploadTask forever, blocking inside it while idle; getInstance calls
 * this once, and each further call would start another worker on the same queue.
 */
public void uploadFileThread() {
	new Thread(new Runnable() {
		@Override
		public void run() {
			while (true) {
				uploadTask();
			}
		}
	}).start();
}

	/**
	 * With points, it shows a bonus entry plus one entry per medal in a popup, or the single bonus
	 * toast when there are no medals. Without points, one medal gets its own toast, several go
	 * into a popup, and none shows nothing.
	 */
	private void showToast(double point, ArrayList<MedalBean> medalist){
		ArrayList<ToastBean> datalist = new ArrayList<ToastBean>();
		if(point > 0){
			ToastBean bean = new ToastBean();
	    	// The cast truncates, so 5.7 points displays as "积分 + 5".
	    	bean.setText("积分 + "+(int)point);
	    	bean.setImgRes(R.drawable.bonus);
	    	datalist.add(bean);	    
	    	if(medalist!= null && medalist.size()>0)
	    	{
	    		for (int i = 0; i < medalist.size(); i++) {
	    			MedalBean medal = medalist.get(i);
	        		ToastBean temp = new ToastBean();
	        		temp.setText(medal.getMedalname());
	        		temp.setImgRes(R.drawable.obtain_medal);
	        		datalist.add(temp);
				}
	        	ToastPopup.showToast(mcontext, datalist);
	    	}else{
	    		ToastStyle.showBonus(mcontext, point);
	    	}
			
		}else{
			
			if(medalist!= null && medalist.size()>0){
	    		if( medalist.size() == 1 )
	    		{
	    			MedalBean medal = medalist.get(0);
	    			ToastStyle.showMedal(mcontext, medal.getMedalname());
	    		}else
	    		{
	    			for (int i = 0; i < medalist.size(); i++) {
		    			MedalBean medal = medalist.get(i);
		        		ToastBean temp = new ToastBean();
		        		temp.setText(medal.getMedalname());
		        		temp.setImgRes(R.drawable.obtain_medal);
		        		datalist.add(temp);
					}
		        	ToastPopup.showToast(mcontext, datalist);
	    		}
	    		
	    	}
		}
	}
}
