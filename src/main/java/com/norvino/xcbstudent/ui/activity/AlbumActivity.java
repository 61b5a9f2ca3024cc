/*
 * Picks up to MAX_COUNT images from the device's media store for a new post. loadImages reads
 * every image path, newest first, reusing the ImageItem objects already in Bimp.tempSelectBitmap
 * and marking them selected. The grid shows each thumbnail, with a tick on selected ones. Tapping
 * toggles selection within the limit; 完成 replaces Bimp.tempSelectBitmap with the selection, while
 * cancel leaves it untouched. The button shows the running count, e.g. 完成(3/9).
 */
package com.norvino.xcbstudent.ui.activity;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.util.Bimp;
import com.norvino.xcbstudent.util.ImageItem;
import com.norvino.xcbstudent.util.ToastUtils;

import java.util.ArrayList;

/**
 * 相册：列出手机里的图片（MediaStore），勾选后点“完成”放入 Bimp.tempSelectBitmap，发布动态时使用
 */
public class AlbumActivity extends BaseActivity {

    /** 一条动态最多的图片数 */
    public static final int MAX_COUNT = 9;

    /**
     * Every image found, in grid order; adapter positions and click positions index this list.
     */
    private ArrayList<ImageItem> mAllImages = new ArrayList<ImageItem>();
    /** 本次勾选的图片，先带上已经选中的 */
    private ArrayList<ImageItem> mSelected = new ArrayList<ImageItem>();
    private TextView mOkBtn;
    private AlbumAdapter mAdapter;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_album);
    }

    @Override
    protected void initView() {
        // Runs before the adapter and the empty-state view are set up, so both see the full list.
        loadImages();
        mOkBtn = (TextView) findViewById(R.id.album_ok);
        mOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared list is cleared and refilled rather than appended to, so deselected
                // images drop out of it.
                Bimp.tempSelectBitmap.clear();
                Bimp.tempSelectBitmap.addAll(mSelected);
                finish();
            }
        });
        findViewById(R.id.album_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        GridView gridView = (GridView) findViewById(R.id.album_gridview);
        mAdapter = new AlbumAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImageItem item = mAllImages.get(position);
                // Toggle rule: an already selected image is removed even when the limit is
                // reached. A new one is refused once 9 are selected, and the early return skips
                // the refresh because nothing changed.
                if (mSelected.contains(item)) {
                    mSelected.remove(item);
                } else if (mSelected.size() >= MAX_COUNT) {
                    ToastUtils.showMessage(AlbumActivity.this, "最多选择" + MAX_COUNT + "张图片");
                    return;
                } else {
                    mSelected.add(item);
                }
                mAdapter.notifyDataSetChanged();
                updateOkText();
            }
        });
        TextView nodata = (TextView) findViewById(R.id.album_nodata);
        nodata.setVisibility(mAllImages.isEmpty() ? View.VISIBLE : View.GONE);
        updateOkText();
    }

    /**
     * 从媒体库读出全部图片，新的在前；已选中的图片沿用原来的对象
     */
    private void loadImages() {
        // Only the DATA column (the file path) is requested, which is why the loop reads column 0;
        // DATE_ADDED desc puts the newest images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " desc");
        // With no cursor the list stays empty and the no-data text appears.
        if (cursor == null) {
            return;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                ImageItem item = null;
                // Reusing the same ImageItem instance lets mSelected.contains and remove in the
                // click handler match it.
                for (ImageItem selected : Bimp.tempSelectBitmap) {
                    if (selected.getImagePath().equals(path)) {
                        item = selected;
                    }
                }
                if (item == null) {
                    item = new ImageItem();
                    item.imagePath = path;
                } else {
                    mSelected.add(item);
                }
                mAllImages.add(item);
            }
        } finally {
            // Closed in finally so the cursor is released even if reading a row throws.
            cursor.close();
        }
    }

    private void updateOkText() {
        mOkBtn.setText("完成(" + mSelected.size() + "/" + MAX_COUNT + ")");
    }

    private class AlbumAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mAllImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mAllImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so both the image and the tick are reset on every call to keep a
            // recycled row from showing stale state.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_album_grid, parent, false);
            }
            ImageItem item = mAllImages.get(position);
            ((ImageView) convertView.findViewById(R.id.album_item_image)).setImageBitmap(item.getSmallBitmap());
            convertView.findViewById(R.id.album_item_choosed)
                    .setVisibility(mSelected.contains(item) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
