/*
 * Shows the about screen, with the stored local version name followed by " 版" and a back icon that
 * closes the screen through a small static listener.
 */
package com.norvino.xcbstudent.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.Storage;

public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        TextView tvVersion = (TextView) findViewById(R.id.tv_version);
        String versionName = Storage.getLocalVersion(); // 获取版本号
        // If Storage has no version, string concatenation shows "null 版".
        tvVersion.setText(versionName + " 版");

        ImageView imageView = (ImageView) findViewById(R.id.iv_back);
        imageView.setOnClickListener(new AboutBackClickListener(this));
    }

    /**
     * 返回：关闭关于页面
     */
    private static class AboutBackClickListener implements View.OnClickListener {
        /**
         * Holds the activity that this listener closes; the listener is static, so it keeps only
         * this reference.
         */
        private final Activity mActivity;

        AboutBackClickListener(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void onClick(View v) {
            mActivity.finish();
        }
    }
}
