/*
 * Binds a fixed list of three rows from one TrendsListBean: row 0 shows its evaluate summary, row
 * 1 its simulate summary, and row 2 the latest trends post. Row 2's count also adds the local
 * drafts that have a successfully published entry. All rows share one layout and ViewHolder type,
 * so a recycled view from any row can serve any position, which is why each branch resets what
 * another row may have changed. Row 2 sets flag from the post's draft id, and that flag picks how
 * the first picture loads: straight from its URL, or through the shared BitmapCache, whose
 * callback applies the bitmap.
 */
package com.norvino.xcbstudent.ui.adapter.tabme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.PicBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.SystemMsgBean;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.ui.bean.userinfo.TrendsListBean;
import com.norvino.xcbstudent.util.BitmapCache;

import java.util.ArrayList;

public class TrendsItemAdapter extends BaseAdapter {

	private String TAG = "TrendsItemAdapter";
	private Context mContext;
	private LayoutInflater mInflater;
	private TrendsListBean mDatas;
	private SystemMsgBean simBean;
	private SystemMsgBean evaBean;
	/**
	 * Shared cache, used only for pictures of posts that carry a draft id; its results come back
	 * through callback.
	 */
	BitmapCache cache;
	private TrendsBean mTrendsBean;
	/**
	 * Rewritten on every bind of row 2: true when the post's draft id is empty, which picks direct
	 * URL loading over the cache.
	 */
	private boolean flag;

	public TrendsItemAdapter(Context context, TrendsListBean data) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mDatas = data;
		// The three sub-beans are fetched once here, so replacing them on mDatas later does not
		// change what the rows show.
		simBean = mDatas.getSimulate();
		evaBean = mDatas.getEvaluate();
		mTrendsBean = mDatas.getTrendsBean();
		cache = new BitmapCache();
	}

	@Override
	public int getCount() {
		// Fixed at three because getView builds each row from its position alone; no list size
		// drives the count.
		return 3;
	}

	@Override
	public Object getItem(int position) {
		// Rows are filled by position in getView, so nothing reads an item object; callers get
		// null here and id 0 below.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// All three branches inflate the same layout and tag it with the same holder type, so a
		// view recycled from any row can be rebound by any branch.
		switch (position) {
		case 0:
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.trends_item_layout, parent, false);
				holder.mImageView = (ImageView) convertView.findViewById(R.id.img_teacher_comment);
				holder.mCommentHint = (TextView) convertView.findViewById(R.id.teacher_comment_hint);
				holder.mCount = (TextView) convertView.findViewById(R.id.txt_comments);
				holder.mContent = (TextView) convertView.findViewById(R.id.txt_content_comments);
				holder.mTimeContent = (TextView) convertView.findViewById(R.id.txt_time_comments);
				holder.mPicContainer = (LinearLayout) convertView.findViewById(R.id.layout_pic);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mImageView.setImageResource(R.drawable.trends_comment_teacher);
			// Rows 0 and 1 clear pictures and force the content visible because the view may last
			// have been row 2, which adds an image and may hide the content.
			holder.mPicContainer.removeAllViews();
			holder.mContent.setVisibility(View.VISIBLE);
			holder.mCommentHint.setText("\u6559\u7ec3\u8bc4\u4ef7");
			holder.mCount.setText(evaBean.getCount() + "");
			// Turns each literal backslash followed by n in the evaluation text into a real line
			// break; row 1 passes its text through unchanged.
			holder.mContent.setText(evaBean.getContent().replace("\\n", "\n"));
			holder.mTimeContent.setText(evaBean.getLasttime());
			break;
		case 1:
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.trends_item_layout, parent, false);
				holder.mImageView = (ImageView) convertView.findViewById(R.id.img_teacher_comment);
				holder.mCommentHint = (TextView) convertView.findViewById(R.id.teacher_comment_hint);
				holder.mCount = (TextView) convertView.findViewById(R.id.txt_comments);
				holder.mContent = (TextView) convertView.findViewById(R.id.txt_content_comments);
				holder.mTimeContent = (TextView) convertView.findViewById(R.id.txt_time_comments);
				holder.mPicContainer = (LinearLayout) convertView.findViewById(R.id.layout_pic);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mImageView.setImageResource(R.drawable.trends_exam_icon);
			holder.mPicContainer.removeAllViews();
			holder.mContent.setVisibility(View.VISIBLE);
			holder.mCommentHint.setText("\u6a21\u62df\u8003\u8bd5");
			holder.mCount.setText(simBean.getCount() + "");
			holder.mContent.setText(simBean.getContent());
			holder.mTimeContent.setText(simBean.getLasttime());
			break;
		case 2:
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.trends_item_layout, parent, false);
				holder.mImageView = (ImageView) convertView.findViewById(R.id.img_teacher_comment);
				holder.mCommentHint = (TextView) convertView.findViewById(R.id.teacher_comment_hint);
				holder.mCount = (TextView) convertView.findViewById(R.id.txt_comments);
				holder.mContent = (TextView) convertView.findViewById(R.id.txt_content_comments);
				holder.mTimeContent = (TextView) convertView.findViewById(R.id.txt_time_comments);
				holder.mPicContainer = (LinearLayout) convertView.findViewById(R.id.layout_pic);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mImageView.setImageResource(R.drawable.trends_impression_icon);
			holder.mCommentHint.setText("\u52a8\u6001");
			ArrayList<TrendsBean> trendsBeans = getLocalData();
			// Adds the local drafts to the post count; for example a post count of 5 with two
			// qualifying local drafts shows 7.
			int count = trendsBeans!=null?mTrendsBean.getCount()+trendsBeans.size():mTrendsBean.getCount();
			holder.mCount.setText(""+count);
			holder.mTimeContent.setText(mTrendsBean.getPublishtime());
			// Row 2 leaves content visibility to this call, which changes it only when the post
			// has a text entry.
			setTrendsContentAndPic(holder);
			break;
		}

		return convertView;
	}

	/**
	 * Reads every stored draft from RoughDraftDb and keeps a draft as soon as one of its entries
	 * has isSucessPublish equal to 1; the break stops a draft with several published entries from
	 * being added twice. With no stored drafts the returned list is empty, not null.
	 */
	private ArrayList<TrendsBean> getLocalData(){
		ArrayList<TrendsBean> trendsBeanLocal = new ArrayList<>();

		ArrayList<TrendsBean> beanLoc = RoughDraftDb.getInstance().getTreadsBeanFromDb();
		for (int i = 0; i < beanLoc.size(); i++) {
			TrendsBean trendsBean = beanLoc.get(i);
			ArrayList<PublishEntity> plist = trendsBean.getPublishEntities();
			for (int j = 0; j < plist.size(); j++) {
				if (plist.get(j).getIsSucessPublish() == 1) {
					trendsBeanLocal.add(trendsBean);
					break;
				}
			}
		}

		return trendsBeanLocal;
	}

	/**
	 * Walks the post's entries in order: type 0 entries set the text, so the last one wins and an
	 * empty one hides the field, while type 1 entries collect pictures. Only the first collected
	 * picture is shown, sized to the screen width.
	 */
	private void setTrendsContentAndPic(ViewHolder holder) {
		ArrayList<PublishEntity> plist = mTrendsBean.getPublishEntities();
		ArrayList<PicBean> picBeans = new ArrayList<PicBean>();
		for (int i = 0; i < plist.size(); i++) {
			PublishEntity publishEntity = plist.get(i);
			if (publishEntity.getType() == 0) {
				if (publishEntity.getContent().equals("")) {
					holder.mContent.setVisibility(View.GONE);
				} else {
					holder.mContent.setText(publishEntity.getContent());
					holder.mContent.setVisibility(View.VISIBLE);
				}
			} else if (publishEntity.getType() == 1) {
				picBeans.add(publishEntity.getImage());
			}
		}
		if (mTrendsBean.getDraftId().equals("")) {
			flag = true;
		} else {
			flag = false;
		}
		
		// Cleared before adding so a recycled row never keeps the previous post's picture.
		holder.mPicContainer.removeAllViews();
		if (picBeans.size() > 0) {
			// The adapter's context must be an Activity here; any other Context fails this cast.
			WindowManager wm = ((Activity)mContext).getWindowManager();
			DisplayMetrics dm = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(dm);
			
			int screeWidth = dm.widthPixels; 
			String url = picBeans.get(0).getUrl();
            int width = picBeans.get(0).getPicwidth();
            int height = picBeans.get(0).getPicheight();
            int h;
            // scale the first picture to screen width, 4:3 when its width is unknown
            double scale = (double)height/(double)width;
            if (width > 0) {
            	// With a 1080-pixel screen and an 800 by 600 picture, scale is 0.75 and the height
            	// becomes 810.
            	h = (int)(screeWidth * scale);
			} else {
				int defW = screeWidth;
				// Divides before multiplying, so a 1081-pixel screen gives 1081/4 = 270, times 3 =
				// 810.
				h = defW/4*3;
			}
            RemoteImageView imageView = new RemoteImageView(mContext);
			// Full width with the computed height; FIT_XY below stretches the bitmap to exactly
			// these bounds.
			imageView.setLayoutParams(new RelativeLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, h));
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setDefaultImage(mContext.getResources().getDrawable(R.drawable.default_send_pic));
			// Posts without a draft id load by URL through the view itself; the rest go through
			// the cache and reach the view in callback.
			if (flag) {
				imageView.setImageUrl(url);
			} else {
				cache.displayBmp(imageView, "", url, callback);
			}
			
			holder.mPicContainer.addView(imageView);
		}
	}

	/**
	 * Runs when the cache delivers a bitmap. It drops null results and applies the bitmap only if
	 * the URL passed back as the first extra argument equals the view's current tag, so a result
	 * that arrives after the view has moved to another URL is not shown.
	 */
	BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {

		@Override
		public void imageLoad(ImageView imageView, Bitmap bm, Object... params) {
			if (imageView == null || bm == null) {
				Log.e(TAG, "callback, bmp null");
				return;
			}
			String url = (String) params[0];
			if (url != null && url.equals(imageView.getTag())) {
				imageView.setImageBitmap(bm);
			} else {
				Log.e(TAG, "callback, bmp not match");
			}
		}
	};

	/**
	 * Keeps the six child views of trends_item_layout on the row view's tag so that rebinding
	 * skips findViewById.
	 */
	private class ViewHolder {
		ImageView mImageView;
		TextView mCommentHint;
		TextView mCount;
		TextView mContent;
		TextView mTimeContent;
		LinearLayout mPicContainer;
	}
}
