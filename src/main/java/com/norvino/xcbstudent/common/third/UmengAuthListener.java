package com.norvino.xcbstudent.common.third;

import com.umeng.socialize.UMAuthListener;

/**
 * 第三方授权（微信登录、获取用户资料）的回调，即友盟的授权回调：
 * onStart、onComplete（带用户资料）、onError、onCancel
 */
public interface UmengAuthListener extends UMAuthListener {
}
