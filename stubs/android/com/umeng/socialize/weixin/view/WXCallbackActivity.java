/*
 * Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity of the UMeng social SDK (not
 * served by any registry), the base of the app's wxapi.WXEntryActivity. WeChat starts that
 * activity to return a share/sign-in result; the stand-in SDK completes shares and sign-ins
 * itself, so there is no result to hand on and the activity closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
