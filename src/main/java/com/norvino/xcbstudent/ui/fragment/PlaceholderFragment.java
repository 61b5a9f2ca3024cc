/*
 * One page of the introduction pager. The position argument picks the background image, and only
 * the last page shows a start image that opens the main screen.
 */
package com.norvino.xcbstudent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;

public class PlaceholderFragment extends BaseFragment implements View.OnClickListener{

    public static final String EXTRA_POSITION = "EXTRA_POSITION";
    private View mRootView;

    private static final int[] BG_SRCS = new int[] {
            R.drawable.introduce_01_bg,
            R.drawable.introduce_02_bg,
            R.drawable.introduce_03_bg
    };

    private static final int[] INTRO_SRCS = new int[]{
            R.drawable.introduce_start_btn
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.introduction_item_layout, null);
        ImageView bg = (ImageView) mRootView.findViewById(R.id.bg_ImageView);
        ImageView fg = (ImageView) mRootView.findViewById(R.id.fg_ImageView);
        // position must be 0 to BG_SRCS.length - 1, here 0–2, or the array lookup fails; the last
        // page alone gets the foreground image and click handler.
        final int position = getArguments().getInt(EXTRA_POSITION);
        final int lastPageIndex = BG_SRCS.length - 1;
        if (lastPageIndex == position) {
            fg.setImageResource(INTRO_SRCS[0]);
        }
        bg.setImageResource(BG_SRCS[position]);
        if (lastPageIndex == position) {
            fg.setOnClickListener(this);
        }
        return mRootView;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.fg_ImageView:
                launch();
                break;
        }
    }

    /**
     * Opens the main screen and finishes this activity, then saves the app's current version name
     * as the local version.
     */
    private void launch(){
        go2NextPage();
        Storage.setLocalVersion(
                AppContext.getInstance().getVersionName());
    }

    private void go2NextPage(){
        ControlJumpPage.startMain(getActivity());
        getActivity().finish();
    }

}
