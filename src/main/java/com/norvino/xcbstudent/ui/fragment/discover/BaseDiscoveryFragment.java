/*
 * Base for discovery tab fragments. It keeps the attaching activity, reads the tab position from
 * the "position" argument, and holds an indicator listener and a red-hint listener that the host
 * sets. Subclasses call isShowTabRedHint to pass the stored discovery hint flag to the red-hint
 * listener.
 */
package com.norvino.xcbstudent.ui.fragment.discover;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norvino.xcbstudent.base.BaseFragment;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.control.DiscoveryRedHintListener;
import com.norvino.xcbstudent.ui.control.IndicatorListener;

/**
 * 发现首页基类
 */
public class BaseDiscoveryFragment extends BaseFragment {
    protected FragmentActivity mActivity;
    protected IndicatorListener mListener;
    protected int mPosition;
    protected DiscoveryRedHintListener mRedHintListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be a FragmentActivity.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle that holds a "position" int, as
        // BuyCarDisCoverFragment.instantiation supplies.
        mPosition = (int) getArguments().get("position");
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    /**
     * Does nothing when no red-hint listener is set. Otherwise it reports
     * Storage.isHaveDiscoveryHint() as the status.
     */
    protected void isShowTabRedHint() {
        if (mRedHintListener != null) {
            if (Storage.isHaveDiscoveryHint()) {
                mRedHintListener.onchangeStatus(true);
            } else {
                mRedHintListener.onchangeStatus(false);
            }
        }
    }


    public void setIndicatorListener(IndicatorListener listener) {
        mListener = listener;
    }

    public void setDiscoveryRedHintLisenter(DiscoveryRedHintListener lisenter) {
        mRedHintListener = lisenter;
    }
}
