/*
 * Previews one selected image from Bimp.tempSelectBitmap and can delete it. The intent's "ID"
 * extra is the index into that list, and the counter shows it one-based, so ID 2 with four images
 * reads 3/4. Deleting removes that entry, decrements Bimp.max and closes the screen.
 */
package com.norvino.xcbstudent.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.util.Bimp;

/**
 * 预览发布动态时选中的一张图片（intent 的 "ID" 为在 Bimp.tempSelectBitmap 中的位置），可以删除
 */
public class GalleryActivity extends BaseActivity {

    private int mIndex;

    @Override
    protected void initContentLayout() {
        super.initContentLayout();
        setContentView(R.layout.activity_gallery);
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the extra is absent; the index must lie inside Bimp.tempSelectBitmap.
        mIndex = getIntent().getIntExtra("ID", 0);
        ((ImageView) findViewById(R.id.gallery_image))
                .setImageBitmap(Bimp.tempSelectBitmap.get(mIndex).getBitmap());
        ((TextView) findViewById(R.id.gallery_count))
                .setText((mIndex + 1) + "/" + Bimp.tempSelectBitmap.size());
        findViewById(R.id.gallery_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.gallery_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mIndex is an int, so this removes by position, not by object.
                Bimp.tempSelectBitmap.remove(mIndex);
                Bimp.max--;
                finish();
            }
        });
    }
}
