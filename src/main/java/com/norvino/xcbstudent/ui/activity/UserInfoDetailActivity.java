/*
 * Shows a user-info detail screen by placing a UserInfoDetailFragment into the layout's fragment
 * container, with a back image that closes the activity.
 */
package com.norvino.xcbstudent.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.fragment.UserInfoDetailFragment;

public class UserInfoDetailActivity extends FragmentActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);

        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores the existing one and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            UserInfoDetailFragment fragment = new UserInfoDetailFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.layout_fragment,fragment);
            transaction.commit();
        }

        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity, returning to whichever screen launched it.
                finish();
            }
        });

    }



}
