/*
 * AppCompat version of the base screen. It registers with ActivityStackMgr on create and removes
 * itself on destroy, cancels Volley requests tagged with its toString when stopped, and plays
 * slide transitions when it opens and when it finishes.
 */
package com.norvino.xcbstudent.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.ActivityStackMgr;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

public class BaseAppCompatActivity extends AppCompatActivity {

    private String objToString = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        objToString = this.toString();
        ActivityStackMgr.getActivityStackMgr().pushActivity(this);
        onCreateAnim();
    }
    @Override
    protected void onStop() {
        super.onStop();
        if (objToString != null) {
            VolleyUtil.cancelAllRequest(objToString);
        }
    }
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish, because overridePendingTransition must follow finish to
        // replace the closing animation.
        finishAnim();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStackMgr.getActivityStackMgr().popNofinishActivity(this);
    }

    protected void onCreateAnim() {
        overridePendingTransition(R.anim.slide_in, R.anim.stack_push);
    }

    protected void finishAnim() {
        overridePendingTransition(R.anim.stack_pop, R.anim.slide_out);
    }
}
