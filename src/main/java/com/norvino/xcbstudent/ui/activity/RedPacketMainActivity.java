/*
 * Shows a single red packet screen: on creation it fills the layout_fragment container with a
 * RedPacketMainFragment, and the back icon records an analytics event and closes the activity.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.ui.fragment.RedPacketMainFragment;

public class RedPacketMainActivity extends BaseFragmentActivity implements View.OnClickListener {
    private ImageView imgBack;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_red_packet_main);
        initView();


    }

    private void initView() {
        imgBack=(ImageView)findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
        showRedPaceket();
    }

    /**
     * Runs once from initView during onCreate. If the container already holds a fragment, as
     * happens when the framework restores fragments after recreation, it returns early so a second
     * RedPacketMainFragment is not stacked on top.
     */
    private void showRedPaceket() {
        fragmentManager=getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.layout_fragment) != null) {
            return;
        }
        fragmentTransaction = fragmentManager.beginTransaction();
        RedPacketMainFragment redPacketMainFragment=new RedPacketMainFragment();
        fragmentTransaction.add(R.id.layout_fragment,redPacketMainFragment);
        fragmentTransaction.commit();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                // Logs the back tap under this event id and label, then closes the screen; clicks
                // on any other view fall through and do nothing.
                UMengConstants.addUMengCount("v440_personalHomepage_redEnvelope","个人主页_红包_返回");
                RedPacketMainActivity.this.finish();
                break;
        }

    }
}
