/*
 * Exposes a public list of TopBonusBean entries directly, with no accessors; it is null until
 * assigned.
 */
package com.norvino.xcbstudent.ui.bean;

import java.util.List;

/**
 * 积分排行榜
 */
public class RankListBean {
    public List<TopBonusBean> list;
}
