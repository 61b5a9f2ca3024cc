package com.norvino.xcbstudent.mvp.presenter.studentidentify;

import android.content.Context;

import com.norvino.xcbstudent.mvp.model.studentidentify.bean.JXInfo;
import com.norvino.xcbstudent.ui.bean.JXNetBean;
import com.norvino.xcbstudent.ui.bean.JxInfoSection;

import java.util.ArrayList;

/**驾校Presenter接口
 * 
 */
public interface IJxNameActivityPresenter
{
    /**
     * 
     * @功能描述 获取驾校名称列表
     *
     */
    void getJxNameList(Context context);
    
    /**
     * 
     * @功能描述 获取分校
     *
     */
    void getJxNetListByCorpCode(Context context,int corpCode);
    
    /**
     * 
     * @功能描述 开启定位
     *
     */
    void startLocation();
    
    /**
     * 
     * @功能描述 停止定位
     *
     */
    void stopLocation();
    
    /**
     * 
     * @功能描述 注册监听器
     *
     */
    void registerLocationListener();
    
    /**
     * 
     * @功能描述 设置定位城市
     *
     */
    void setLocationCity(String mLocationCity);
    
    /**
     * 
     * @功能描述 处理数据，区分当前地址的驾校和其他地址的驾校
     * 
     */
    void handleDataCity(Context context,String city);
    
    /**
     * 
     * @功能描述 根据搜索关键字进行列表刷新
     *
     */
    void refreshListBySearch(String keyword);
    
    /**
     * 
     * @功能描述 搜索点击的当前选中的item
     *
     */
    void searchListForItem(Context context,int position);
    
    /**
     * 
     * @功能描述 清空搜索结果
     *
     */
    void clearSearchResult();
    
    /**
     * 
     * @功能描述 获取Jx的网点列表
     *
     */
    ArrayList<JXNetBean> getJxNetList();
    
    /**
     * 
     * @功能描述 获取搜索Jx列表
     *
     */
    ArrayList<JXInfo> getJxSearchJx();
    
    /**
     * 
     * @功能描述 获取驾校分组列表
     *
     */
    ArrayList<JxInfoSection> getJxSectionList();
}
