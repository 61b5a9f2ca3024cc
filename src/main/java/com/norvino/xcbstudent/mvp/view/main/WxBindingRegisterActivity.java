/*
 * Hosts the WeChat bind-or-register flow. It inflates a layout with a fragment container and puts
 * a WxBindingRegisterFragment created with position 0 into R.id.fragment, replacing whatever the
 * container held.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragmentActivity;

public class WxBindingRegisterActivity extends BaseFragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_bing_register);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment, WxBindingRegisterFragment.instantiation(0));
        fragmentTransaction.commit();
    }
}
