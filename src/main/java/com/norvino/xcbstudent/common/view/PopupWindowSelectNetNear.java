/*
 * Wraps a PopupWindow that holds a ListView of NetDetailBean entries shown through
 * PwSelectNetNearAdapter. Callers set the list and the net id, then call initViews, which builds
 * the list, the adapter and the popup. The show, dismiss, listener and isShowing methods all act
 * on that popup, so initViews must have run before any of them.
 */
package com.norvino.xcbstudent.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.ui.adapter.PwSelectNetNearAdapter;
import com.norvino.xcbstudent.ui.bean.NetDetailBean;
import com.norvino.xcbstudent.util.ScreenUtils;

import java.util.ArrayList;

public class PopupWindowSelectNetNear {

    private ListView mListView;
    private PopupWindow mPopupWindow;
    private Context mContext;
    private ArrayList<NetDetailBean> mList;
    private PwSelectNetNearAdapter adapter;
    /**
     * Passed to the adapter only inside initViews, so setting it afterwards does not reach an
     * adapter that already exists.
     */
    private String netid;

    public String getNetId() {
        return netid;
    }

    public void setNetId(String netid) {
        this.netid = netid;
    }

    public PwSelectNetNearAdapter getPopupWindowAdapter() {
        return adapter;
    }

    public ArrayList<NetDetailBean> getList() {
        return mList;
    }

    public void setList(ArrayList<NetDetailBean> mList) {
        this.mList = mList;
    }

    public PopupWindowSelectNetNear(Context mContext) {

        this.mContext = mContext;

    }

    public void initViews() {

        mListView = (ListView) LayoutInflater.from(mContext).inflate(R.layout.pw_select_net, null);

        // setList must have supplied a non-null list, since its size is read below as well.
        adapter = new PwSelectNetNearAdapter(mContext, getList());
        adapter.setNetId(netid);
        mListView.setAdapter(adapter);
        mListView.setDivider(new ColorDrawable(mContext.getResources().getColor(R.color.bgcolor04)));
        // The divider is 1 pixel high and uses the bgcolor04 colour.
        mListView.setDividerHeight(1);
        // More than 8 entries caps the height at 240dp so the list scrolls; 8 or fewer fill the
        // height available.
        if (getList().size() > 8) {
            mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenUtils.dpToPxInt(mContext, 240.0f));
        } else {
            mPopupWindow = new PopupWindow(mListView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // A background drawable is what lets a touch outside the popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);

        mListView.setFocusable(true);
        mListView.setFocusableInTouchMode(true);
        mListView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the down event of the back key dismisses, so one key press dismisses once.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                }

                // Returning false leaves the key unconsumed, so other handlers still receive it.
                return false;
            }
        });

    }

    public ListView getListView() {

        return mListView;
    }

    public ListAdapter getAdapter() {
        // Returns the same adapter that getPopupWindowAdapter holds, typed as a plain ListAdapter.
        return mListView.getAdapter();
    }

    public void showAsDropDown(View parent) {
        mPopupWindow.showAsDropDown(parent);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        mPopupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }
}
