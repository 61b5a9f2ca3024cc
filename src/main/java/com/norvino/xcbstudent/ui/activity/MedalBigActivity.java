/*
 * Displays one MedalBean passed in the "medalbean" extra: its name, its description, an icon
 * chosen by whether it was obtained, and its obtain time. Tapping the close button or anywhere on
 * the root layout finishes the activity.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseActivity;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.ui.bean.MedalBean;

public class MedalBigActivity extends BaseActivity {

    private RelativeLayout rootLayout;
    private RemoteImageView medalImage;
    private TextView medalNameView;
    private TextView descView;
    private ImageView closeButton;
    private TextView obtainTimeView;

    /**
     * Empty until showMedal picks the enabled or disabled icon.
     */
    private String iconUrl = "";

    /**
     * display medal detail
     */
    private void showMedal(){
        rootLayout = (RelativeLayout) findViewById(R.id.medal_big_root_layout);
        medalImage = (RemoteImageView) findViewById(R.id.medal_big_image);
        medalNameView = (TextView) findViewById(R.id.medal_big_name);
        descView = (TextView) findViewById(R.id.medal_big_desc);
        closeButton = (ImageView) findViewById(R.id.medal_big_close);
        obtainTimeView = (TextView)findViewById(R.id.medal_big_time);

        // The caller must set this extra, as MedalActivity does; bean is used without a null
        // check.
        MedalBean bean =(MedalBean)getIntent().getSerializableExtra("medalbean");
        descView.setText(bean.getDescfunc());
        medalNameView.setText(bean.getMedalname());
        // An isobtain of 1 shows the normal icon and the obtain time. Any other value shows the
        // disabled icon and a blank time.
        if (bean.getIsobtain()==1) {
            iconUrl = bean.getIconurl();
            obtainTimeView.setText(bean.getObtaintime());
        }else {
            iconUrl = bean.getDisableiconurl();
            obtainTimeView.setText("");
        }
        // The default drawable is set before the URL so the view has an image to show for the
        // medal.
        medalImage.setDefaultImage(getResources().getDrawable(R.drawable.medal_big_default));
        medalImage.setImageUrl(iconUrl);
        rootLayout.setVisibility(View.VISIBLE);
        // Tapping anywhere on the root layout closes the screen, the same as the close button.
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_medal_big);
        showMedal();
    }

}
