package com.norvino.xcbstudent.common.third;

import com.umeng.socialize.UMShareListener;

/**
 * 分享结果的回调，即友盟的分享回调：onStart、onResult（成功）、onError、onCancel
 */
public interface UMengListener extends UMShareListener {
}
