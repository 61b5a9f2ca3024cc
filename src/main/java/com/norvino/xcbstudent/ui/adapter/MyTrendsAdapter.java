/*
 * Renders a user's posts (TrendsBean) as rows with text, publish time, a delete button and a
 * vertical stack of images. Each post's PublishEntity list is scanned: type 0 entries give the
 * text and type 1 entries give PicBean images. Each bind creates RemoteImageView children sized
 * from the adapter's width and the picture's aspect ratio. They load either by URL or through the
 * adapter's BitmapCache, whose callback applies a bitmap only to a view still tagged with its URL.
 * Delete taps go to the Callback passed in, with the row position in the button's tag.
 */
package com.norvino.xcbstudent.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.PicBean;
import com.norvino.xcbstudent.ui.bean.PublishEntity;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.util.BitmapCache;

import java.util.ArrayList;

public class MyTrendsAdapter extends BaseAdapter implements View.OnClickListener {

    private String TAG = "MyTrendsAdapter";
    private Activity context;
    private ArrayList<TrendsBean> list;
    private BitmapCache cache;
    private boolean flag;
    private Callback mCallback;
    private int width;

    /**
     * params[0] is the URL given to displayBmp. A bitmap is applied only when the view's tag
     * equals that URL, so a late result for a view now bound elsewhere is dropped. A null view or
     * bitmap is logged and ignored.
     */
    BitmapCache.ImageCallback callback = new BitmapCache.ImageCallback() {

        @Override
        public void imageLoad(ImageView imageView, Bitmap bmp, Object... params) {
            if (imageView == null || bmp == null) {
                Log.e(TAG, "callback, bmp null");
                return;
            }

            String url = (String) params[0];
            if (url != null && url.equals(imageView.getTag())) {
                imageView.setImageBitmap(bmp);
            } else {
                Log.e(TAG, "callback, bmp not match");
            }
        }
    };

    public MyTrendsAdapter(Activity context, Callback mCallback, int width) {
        super();
        this.context = context;
        this.mCallback = mCallback;
        cache = new BitmapCache();
        this.width = width;
    }

    /**
     * The adapter itself is the listener for every delete button and forwards the tapped view
     * unchanged. The receiver can read the row position from the view's Integer tag.
     */
    @Override
    public void onClick(View v) {
        mCallback.clickTrends(v);
    }

    /**
     * Only swaps the reference. getCount and getView read the new list, but the list view does not
     * redraw until the caller calls notifyDataSetChanged.
     */
    public void setList(ArrayList<TrendsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {

        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        TrendsBean trendsBean = list.get(position);
        if (convertView == null) {
            mHolder = new ViewHolder();
            // The row is inflated without a parent, so no parent layout params are applied to it.
            convertView = context.getLayoutInflater().inflate(R.layout.item_listview_trends, null, false);
            mHolder.txtcontent = ((TextView) convertView.findViewById(R.id.txt_content));
            mHolder.txttime = ((TextView) convertView.findViewById(R.id.txt_time));
            mHolder.layout = ((LinearLayout) convertView.findViewById(R.id.layout_trendsdetail));
            mHolder.txtdelete = ((TextView) convertView.findViewById(R.id.txt_delete));
            convertView.setTag(mHolder);
        } else {
            mHolder = ((ViewHolder) convertView.getTag());
        }
        ArrayList<PublishEntity> uploadList = trendsBean.getPublishEntities();
        // A raw list that collects the PicBean objects of type 1 entries. They are cast back to
        // PicBean below.
        ArrayList strurls = new ArrayList();
        for (int i = 0; i < uploadList.size(); i++) {
            PublishEntity entity = uploadList.get(i);
            // When a post has several type 0 entries, the last one decides the text. An empty one
            // hides the text view. Otherwise literal backslash-n sequences become real line
            // breaks.
            if (entity.getType() == 0) {
                if (entity.getContent().equals("")) {
                    mHolder.txtcontent.setVisibility(View.GONE);
                } else {
                    String content = entity.getContent();
                    mHolder.txtcontent.setText(content.replace("\\n", "\n"));
                    mHolder.txtcontent.setVisibility(View.VISIBLE);
                }
            } else if (entity.getType() == 1) {
                strurls.add(entity.getImage());
            }
        }
        mHolder.txttime.setText(trendsBean.getPublishtime());

        mHolder.txtdelete.setOnClickListener(this);
        // The tag is rewritten on every bind, so a recycled button reports its current position,
        // not the one it was first built for.
        mHolder.txtdelete.setTag(position);
        // Images from a recycled row are cleared first, otherwise this post's images would be
        // added after the old ones.
        mHolder.layout.removeAllViews();
        // items without a draft id load from the network, drafts from local files
        flag = trendsBean.getDraftId().equals("");
        if (strurls.size() > 0) {
            for (int i = 0; i < strurls.size(); i++) {
                String url = ((PicBean) strurls.get(i)).getUrl();
                int picwidth = ((PicBean) strurls.get(i)).getPicwidth();
                double picheight = ((PicBean) strurls.get(i)).getPicheight();

                // The height follows the picture's aspect ratio at full width. For example, width
                // 600 and a 400×300 picture give a ratio of 0.75 and a height of 450.
                double radio = picheight / (double) picwidth;
                int height;
                if (picwidth > 0) {
                    height = (int) (width * radio);

                } else {
                    // Without a usable picture width the height falls back to three quarters of
                    // the width. Integer division happens first, so width 601 gives 150×3 = 450.
                    height = width / 4 * 3;
                }

                final RemoteImageView imageView = new RemoteImageView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, height);
                imageView.setLayoutParams(params);
                imageView.setDefaultImage(R.drawable.default_send_pic);
                if (flag) {
                    imageView.setImageUrl(url);
                } else {
                    // Draft images go through the cache with the URL as the key. The callback
                    // above checks the view's tag before applying the bitmap.
                    cache.displayBmp(imageView, "", url, callback);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mHolder.layout.addView(imageView);
            }
            // The image container is shown only when the post has at least one picture and hidden
            // otherwise.
            mHolder.layout.setVisibility(View.VISIBLE);
        } else {
            mHolder.layout.setVisibility(View.GONE);
        }

        return convertView;
    }

    class ViewHolder {
        TextView txtcontent;
        TextView txttime;
        TextView txtdelete;

        LinearLayout layout;

    }

    /**
     * Implemented by the caller to handle delete taps. It receives the tapped delete view.
     */
    public interface Callback {
        void clickTrends(View v);
    }

}
