/*
 * Supplies the four discover tabs to a ViewPager through FragmentPagerAdapter. Each position maps
 * to one fragment class, which is built with instantiation(position) and then given both the
 * indicator listener and the red-hint listener passed to the constructor. Tab titles come from an
 * array set through setTitleList, and when no array has been set the base class supplies them.
 */
package com.norvino.xcbstudent.ui.adapter.discover;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norvino.xcbstudent.ui.control.DiscoveryRedHintListener;
import com.norvino.xcbstudent.ui.control.IndicatorListener;
import com.norvino.xcbstudent.ui.fragment.discover.BuyCarDisCoverFragment;
import com.norvino.xcbstudent.ui.fragment.discover.LocalMarketingDiscoverFragment;
import com.norvino.xcbstudent.ui.fragment.discover.RecommendDisCoverFragment;
import com.norvino.xcbstudent.ui.fragment.discover.TryCarDiscoverFragment;

public class DiscoverAdapter extends FragmentPagerAdapter {
    
    /**
     * These four constants fix the order of the tabs and must stay in line with getCount and with
     * the title array.
     */
    private final int RECOMMEND_CAR = 0;
    
    private final int TRY_DRIVING_CAR = 1;
    
    private final int BUY_CAR_GIVEN_MONEY = 2;
    
    private final int LOCAL_CARMARKETING = 3;
    
    /**
     * This is handed to every page fragment that getItem creates.
     */
    private IndicatorListener mListener;
    
    /**
     * This red-hint listener is handed to every page fragment, so each page can report back to the
     * same owner.
     */
    private DiscoveryRedHintListener mDiscoveryListener;

    private String[] titleListArray;
    
    public DiscoverAdapter(FragmentManager fm, DiscoveryRedHintListener discoveryListener, IndicatorListener listener) {
        super(fm);
        this.mListener = listener;
        this.mDiscoveryListener = discoveryListener;
    }

    /**
     * getPageTitle indexes this array directly by position, so it needs an entry for each of the
     * four positions.
     */
    public void setTitleList(String[] mTitleList){
        this.titleListArray = mTitleList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // that position, so the listeners are attached only to newly created pages.
        Fragment fragment = null;
        switch(position){
            case RECOMMEND_CAR:
                fragment = RecommendDisCoverFragment.instantiation(position);
                ((RecommendDisCoverFragment)fragment).setIndicatorListener(mListener);
                ((RecommendDisCoverFragment)fragment).setDiscoveryRedHintLisenter(mDiscoveryListener);
                break;
                
            case TRY_DRIVING_CAR:
                fragment = TryCarDiscoverFragment.instantiation(position);
                ((TryCarDiscoverFragment)fragment).setIndicatorListener(mListener);
                ((TryCarDiscoverFragment)fragment).setDiscoveryRedHintLisenter(mDiscoveryListener);
                break;
                
            case BUY_CAR_GIVEN_MONEY:
                fragment = BuyCarDisCoverFragment.instantiation(position);
                ((BuyCarDisCoverFragment)fragment).setIndicatorListener(mListener);
                ((BuyCarDisCoverFragment)fragment).setDiscoveryRedHintLisenter(mDiscoveryListener);
                break;
                
            case LOCAL_CARMARKETING:
                fragment = LocalMarketingDiscoverFragment.instantiation(position);
                ((LocalMarketingDiscoverFragment)fragment).setIndicatorListener(mListener);
                ((LocalMarketingDiscoverFragment)fragment).setDiscoveryRedHintLisenter(mDiscoveryListener);
                break;
                
            // Any position outside 0 to 3 gets a recommend page, but with getCount fixed at 4 the
            // pager never requests one.
            default:
                fragment = RecommendDisCoverFragment.instantiation(position);
                ((RecommendDisCoverFragment)fragment).setIndicatorListener(mListener);
                ((RecommendDisCoverFragment)fragment).setDiscoveryRedHintLisenter(mDiscoveryListener);
                break;
                
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if(titleListArray!=null){
            return titleListArray[position];
        }
        // When no titles were set, the base implementation returns null, so the tabs get no text.
        return super.getPageTitle(position);
        
    }

    @Override
    public int getCount() {
        // This value must equal the number of switch cases in getItem.
        return 4;
    }

}
