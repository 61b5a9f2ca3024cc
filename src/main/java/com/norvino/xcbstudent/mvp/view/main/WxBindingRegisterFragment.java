/*
 * Supplies the pages of a tabbed WeChat sign-in screen to BaseNavPagerFragment. Index 0 binds
 * WeChat to an existing account through WxLoginframgent, index 1 registers a new account through
 * WxRegisterFragment, and getTitles gives their tab labels in the same order.
 */
package com.norvino.xcbstudent.mvp.view.main;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.mvp.base.BaseNavPagerFragment;

public class WxBindingRegisterFragment extends BaseNavPagerFragment{

    public static final String FRAGMENT_POSITION = "fragment_position";
    public static final int FRAGMENT_LOGIN = 0;
    public static final int FRAGMENT_REGISTER = 1;
    /**
     * Stores the index under the plain key "position"; WxBindingRegisterActivity passes 0.
     */
    public static BaseNavPagerFragment instantiation(int position){
        BaseNavPagerFragment pagerFragment = new WxBindingRegisterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        pagerFragment.setArguments(bundle);
        return pagerFragment;
    }
    public WxBindingRegisterFragment() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle("微信登录|绑定");
        setToolBarNavigation();
    }

    /**
     * Ties the root view to menu visibility: false hides it with GONE and true shows it. Before
     * the view exists, only the menu flag is updated.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns null for any index other than 0 or 1.
     */
    @Override
    protected Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case FRAGMENT_LOGIN:
                fragment = WxLoginframgent.newInstance(position);
                break;
            case FRAGMENT_REGISTER:
                fragment = WxRegisterFragment.newInstance(position);
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    protected String[] getTitles() {
        return new String[]{
                "绑定微信",
                "注册账号"
        };
    }
}
