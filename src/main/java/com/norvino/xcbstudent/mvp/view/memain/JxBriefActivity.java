/*
 * Screen showing one block of text passed in the intent extra "jxbrief", scrollable inside its
 * TextView. Its back button records an analytics event, then finishes.
 */
package com.norvino.xcbstudent.mvp.view.memain;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.UMengConstants;

public class JxBriefActivity extends BaseActivity {

    private ImageView imgBack;
    private TextView txtBrief;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jxbrief);
        imgBack = (ImageView) findViewById(R.id.img_back);
        txtBrief = (TextView) findViewById(R.id.txt_jx_brief);

        // ScrollingMovementMethod lets the TextView scroll long text by itself, without an
        // enclosing ScrollView.
        txtBrief.setMovementMethod(ScrollingMovementMethod.getInstance());
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMengConstants.addUMengCount("v440_myDriving",
                        "\u6211\u7684\u9a7e\u6821_\u9a7e\u6821\u8be6\u60c5_\u8fd4\u56de");
                // The event is counted before finishing, so each back press through this button is
                // recorded.
                finish();
            }
        });

        String brief = getIntent().getStringExtra("jxbrief");
        // A missing extra yields null, which TextView shows as empty text.
        txtBrief.setText(brief);
    }
}
