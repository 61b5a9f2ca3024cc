package com.norvino.xcbstudent.common;

/**
 * 个推功能的借口
 *
 */
public interface IGexinService {

    /**
     * 个人登记设备
     */
    void registDevice();

    /**
     * 用于设备与用户的绑定
     */
    void regitstDeviceByUser();

    /**
     * 退出登录之后的调用接口，解除设备和用户之间的绑定
     */
    void logout();

    /**
     * 初始化个推的Service
     */
    void initService();

    /**
     * 停止个推的Service
     */
    void stopService();
}
