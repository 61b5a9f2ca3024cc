/*
 * Loads a user's driving-school list and keeps it so the bound-school flags can later be rewritten
 * locally. jxBindingList stores the server list in mData and hands that same list object to the
 * view; updateDataSet then edits those entries in place, so it needs a successful load first.
 */
package com.norvino.xcbstudent.mvp.presenter.setting;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.setting.SettingRequestManager;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoBean;
import com.norvino.xcbstudent.mvp.model.setting.bean.JxInfoListBean;
import com.norvino.xcbstudent.mvp.view.setting.IJxBindingListActivityView;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class JxBindingListActivityPresenter implements IJxBindingListActivityPresenter
{
    private IJxBindingListActivityView mViewDelegate;

    /**
     * Set only when the list request succeeds; null until then.
     */
    private ArrayList<JxInfoBean> mData;

    public JxBindingListActivityPresenter(IJxBindingListActivityView viewDelegae) {
        mViewDelegate = viewDelegae;
    }

    /**
     * 获取驾校列表数据
     * @param userId 用户编号
     */
    @Override
    public void jxBindingList(Context context, String userId)
    {
        SettingRequestManager.getInstance().bindingJxList(context, userId,
                new UIDataListener<JxInfoListBean>() {
                    @Override
                    public void onDataChanged(JxInfoListBean result)
                    {
                        mData = result.getList();
                        mViewDelegate.fillDataForUi(mData);
                    }

                    @Override
                    public void onErrorHappened(int errorCode, String errorMessage)
                    {
                        mViewDelegate.showErrorMsg(errorMessage);
                    }
                });
    }

    /**
     * 更新绑定驾校状态数据源
     * @param corpCode 驾校编号
     */
    @Override
    public void updateDataSet(int corpCode)
    {
        // Entries whose corpCode equals the argument get bindStatus 1 and all others 0. For
        // example, codes 3, 7, 9 with corpCode 7 give 0, 1, 0, and a code not in the list leaves
        // every entry at 0.
        int size = mData.size();
        for (int index = 0; index < size; index++) {
            JxInfoBean temp = mData.get(index);
            if (temp.getCorpCode() == corpCode) {
                temp.setBindStatus(1);
            } else {
                temp.setBindStatus(0);
            }
        }
    }
}
