/*
 * Loads the list of driving schools and narrows it to those of one city. It then groups that
 * city's schools into first-letter sections for the view, filters them by a search keyword, and
 * loads the branch outlets of the school picked from the results. Location callbacks set a flag
 * that decides which city is used when the school list arrives; until a location succeeds, Beijing
 * is used. handleDataCity has to run before refreshListBySearch, because the search reads the city
 * list it fills, and searchListForItem needs a prior search whose results hold the clicked
 * position. The getters return the live fields, which are cleared and refilled in place.
 */
package com.norvino.xcbstudent.mvp.presenter.studentidentify;

import android.content.Context;
import android.text.TextUtils;

import com.norvino.xcbstudent.common.map.AHLocation;
import com.norvino.xcbstudent.common.map.AHMapLocationFactory;
import com.norvino.xcbstudent.common.map.ILocationOKListener;
import com.norvino.xcbstudent.mvp.model.studentidentify.StudentIdentifyReqManager;
import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;
import com.norvino.xcbstudent.ui.bean.JXNetBean;
import com.norvino.xcbstudent.mvp.view.studentidentify.IJxNameActivityView;
import com.norvino.xcbstudent.ui.bean.JxInfoSection;
import com.norvino.xcbstudent.util.ChineseToPinyinHelper;
import com.norvino.xcbstudent.volley_framwork.UIDataListener;

import java.util.ArrayList;

public class JxNameActivityPresenter implements IJxNameActivityPresenter
{
    private IJxNameActivityView mViewDelegate;
    /**
     * Full school list from the last successful load; each city filter starts from it.
     */
    private ArrayList<JXInfo> mListJx;
    private ArrayList<JXNetBean> mListNet;
    /**
     * Results of the last keyword search, indexed by the position the view reports for a click.
     */
    private ArrayList<JXInfo> mListSearchJx;
    /**
     * The schools of the current city, kept in the order of mListJx; the search runs over this
     * list only.
     */
    private ArrayList<JXInfo> mListCurrentJx;
    private ArrayList<JxInfoSection> mListJxSection;
    /**
     * Set true by a successful location and false by a failed one; read when the school list
     * arrives.
     */
    private boolean isLocationed = false;
    private String mLocationCity;
    
    public JxNameActivityPresenter(IJxNameActivityView viewDelegate)
    {
        mViewDelegate = viewDelegate;
        mListJx = new ArrayList<JXInfo>();
        mListJxSection = new ArrayList<JxInfoSection>();
        mListNet = new ArrayList<JXNetBean>();
        mListCurrentJx = new ArrayList<JXInfo>();
        mListSearchJx = new ArrayList<JXInfo>();
    }

    @Override
    public void getJxNameList(final Context context)
    {
        StudentIdentifyReqManager.getInstance().getJxNameList(context, new UIDataListener<ArrayList<JXInfo>>()
            {

                @Override
                public void onDataChanged(ArrayList<JXInfo> list)
                {
                    mViewDelegate.dailogCancel();
                    // Cleared before adding, so a reload replaces the entries rather than
                    // appending, while the list object handed out by the getters stays the same.
                    mListJx.clear();
                    mListJx.addAll(list);

                    if (isLocationed)
                    {
                        // Uses whatever city was last passed to setLocationCity.
                        handleDataCity(context, mLocationCity);
                    } else
                    {
                        handleDataCity(context, "北京");
                    }
                }

                @Override
                public void onErrorHappened(int errCode, String errMsg)
                {
                    mViewDelegate.dailogCancel();
                    mViewDelegate.showErrorMsg(errMsg);
                }
            });
    }
    
    @Override
    public void getJxNetListByCorpCode(Context context,int corpCode)
    {
        StudentIdentifyReqManager.getInstance().getNetListByCorpcode(context, String.valueOf(corpCode), new UIDataListener<ArrayList<JXNetBean>>()
        {

            @Override
            public void onDataChanged(ArrayList<JXNetBean> data)
            {
                mListNet.clear();
                mListNet.addAll(data);
                mViewDelegate.jxNetHandleView();
            }
            
            @Override
            public void onErrorHappened(int errCode, String errMsg)
            {
                mViewDelegate.showErrorMsg(errMsg);
            }
        });
    }

    @Override
    public void startLocation()
    {
        AHMapLocationFactory.getLocationInstance().locationRequest();
    }

    @Override
    public void stopLocation()
    {
        AHMapLocationFactory.getLocationInstance().locForOnStop();
    }

    @Override
    public void registerLocationListener()
    {
        AHMapLocationFactory.getLocationInstance().initLocationListener(new ILocationOKListener()
        {

            @Override
            public void onError(AHLocation location)
            {
                // A failure resets the flag, so the next school list load falls back to the
                // default city; locating is stopped after either result.
                isLocationed = false;
                mViewDelegate.locationFailure(location);
                stopLocation();
            }

            @Override
            public void onComplete(AHLocation location)
            {
                isLocationed = true;
                setLocationCity(mLocationCity);
                mViewDelegate.locationSuccess(location);
                stopLocation();
            }
        });
    }

    @Override
    public void setLocationCity(String mLocationCity)
    {
        this.mLocationCity = mLocationCity;
    }

    @Override
    public void handleDataCity(Context context, String city)
    {
        int count = mListJx.size();
        JxInfoSection jxSection;
        ArrayList<JXInfo> listSection;
        String flag = "";

        mListJxSection.clear();
        mListCurrentJx.clear();

        // With no schools loaded it returns without calling the view's handleData, even though
        // both lists were just cleared.
        if (count <= 0)
        {
            return;
        }

        /**
         * 先找到第一个属于city地区的Jx，取其标志（首写字母）
         */
        for (int i = 0; i < count; i++)
        {
            JXInfo info = mListJx.get(i);
            // The city match is a substring test, so a school whose city field merely contains the
            // given name also counts.
            if (info.getCity().contains(city))
            {
                flag = info.getFirstLetter();
                break;
            }
        }

        /**
         * 按照首写字母对该地区的Jx进行分组,同时也将该地区的所有Jx存入当前驾校列表中
         */
        if (!TextUtils.isEmpty(flag))
        {
            // Sections are runs of consecutive same-letter entries, so the full list is expected
            // to be sorted by first letter; a letter that appears again after another letter
            // starts a second section. Example: if the in-city letters are A, A, B, the first two
            // entries go into the A list. The B entry then closes section A with two schools and
            // opens section B, and because it is the last entry, B is closed too, giving two
            // sections.
            jxSection = new JxInfoSection();
            listSection = new ArrayList<JXInfo>();

            for (int j = 0; j < count; j++)
            {
                JXInfo info = mListJx.get(j);
                if (info.getCity().contains(city))
                {
                    mListCurrentJx.add(info);
                    if (info.getFirstLetter().equals(flag))
                    {
                        listSection.add(info);
                    } else
                    {
                        // A letter change closes the open section and starts a new one holding
                        // this entry.
                        jxSection.setFirstletter(flag);
                        jxSection.setJxInfoList(listSection);
                        mListJxSection.add(jxSection);
                        flag = info.getFirstLetter();
                        jxSection = new JxInfoSection();
                        listSection = new ArrayList<JXInfo>();
                        listSection.add(info);
                    }
                    // The last section is closed only at the last index of the full list, whether
                    // or not that entry belongs to the city, which is why both branches check for
                    // it.
                    if ((j + 1) == count)
                    {
                        jxSection.setFirstletter(flag);
                        jxSection.setJxInfoList(listSection);
                        mListJxSection.add(jxSection);
                    }
                } else if ((j + 1) == count)
                {
                    jxSection.setFirstletter(flag);
                    jxSection.setJxInfoList(listSection);
                    mListJxSection.add(jxSection);
                }
            }
        }

        // If no school matched the city, flag stayed empty and the view receives an empty section
        // list.
        mViewDelegate.handleData(context, mListJxSection);
    }

    @Override
    public void refreshListBySearch(String keyword)
    {
        int count = mListCurrentJx.size();
        JXInfo info;

        // An empty keyword fails the letters-only pattern and falls to the name test, where every
        // name contains the empty string, so every city school matches; a null keyword would
        // throw.
        mListSearchJx.clear();
        // 纯字母关键字按拼音匹配，否则按名称匹配
        if (keyword.matches("^[a-zA-Z]+$"))
        {
            for (int i = 0; i < count; i++)
            {
                info = mListCurrentJx.get(i);
                // Each name is converted to pinyin on every search, and the contains check is
                // case-sensitive.
                String pinyinName = ChineseToPinyinHelper.getPinYin(info.getName());
                if (pinyinName.contains(keyword))
                {
                    mListSearchJx.add(info);
                }
            }
        } else
        {
            for (int j = 0; j < count; j++)
            {
                info = mListCurrentJx.get(j);
                if (info.getName().contains(keyword))
                {
                    mListSearchJx.add(info);
                }
            }
        }
    }

    @Override
    public void searchListForItem(Context context, int position)
    {
        // The position indexes the current search results, so a search must have run first; those
        // results are cleared once the code is read, before the branch request starts.
        int corp_code = mListSearchJx.get(position).getCode();
        mListSearchJx.clear();
        getJxNetListByCorpCode(context, corp_code);
    }

    @Override
    public void clearSearchResult()
    {
        mListSearchJx.clear();
    }

    @Override
    public ArrayList<JXNetBean> getJxNetList()
    {
        // Returns the live list, not a copy, so callers see later refills.
        return mListNet;
    }

    @Override
    public ArrayList<JXInfo> getJxSearchJx()
    {
        return mListSearchJx;
    }

    @Override
    public ArrayList<JxInfoSection> getJxSectionList()
    {
        return mListJxSection;
    }

}
