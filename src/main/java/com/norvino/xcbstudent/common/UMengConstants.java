/*
 * Wraps the Umeng analytics agent, MobclickAgent, in static helpers and holds the string constants
 * that callers pass to it. An event is reported with addUMengCount, which takes an id and one
 * string value. The id constants have lowercase "v440_" values, and the Chinese labels listed
 * under each id are the values for it, e.g. V440_MODELTEST_ID with V440_MODELTEST_BACK.
 * onProfileSignIn attaches an account to later reports and onProfileSignOff detaches it. The class
 * keeps no state of its own beyond these constants, and each method passes its arguments straight
 * to MobclickAgent.
 */
package com.norvino.xcbstudent.common;

import android.text.TextUtils;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @Type UMengConstants
 * @Desc Umeng统计时用的事件id和eventparam
 */
public class UMengConstants {
	// 日志tag
	public static final String LOG_TAG = "UMeng";

    /**
     * The constructor is private and empty, so no code outside the class can create an instance,
     * and nothing inside the class creates one either. Every method and field is static, so
     * callers write UMengConstants.addUMengCount(...) and use the constants directly. A new
     * constant or helper added here must also be static, or it could never be reached.
     */
    private UMengConstants(){}

	/**
     * 添加友盟事件统计
     * @param eventID
     * @param eventParam
     */
    public static void  addUMengCount(String eventID, String eventParam) {
        // Passes the id and value unchanged to MobclickAgent.onEvent, with the context from
        // AppContext.getContext(), so a caller needs no Context of its own. This method makes no
        // null or empty check. Example: addUMengCount(V440_MODELTEST_ID, V440_MODELTEST_BACK)
        // sends the id "v440_modelTest" with the value "模拟考试_返回". The value is sent as it is
        // written in the constant, so editing a label's text changes what is recorded for every
        // later event.
        MobclickAgent.onEvent(AppContext.getContext(), eventID, eventParam);

        // The debug line is written after onEvent returns, so it appears only when that call did
        // not throw. The tag is the literal "UMeng", which has the same text as LOG_TAG but does
        // not reference it, so changing LOG_TAG alone leaves this tag as it is. String
        // concatenation turns a null id or value into the text "null" in the message, so a log
        // line such as "eventID:null" points to a caller that passed null.
        LogUtil.d("UMeng", "eventID:" + eventID + " eventParam:" + eventParam);
    }

	/**
	 * 统计userData
     * @param provider 账号来源 null or ""
     * @param userId 用户唯一标识
	 */
    public static void onProfileSignIn(String provider, String userId) {
        // TextUtils.isEmpty is true for null and for a zero-length string, so either one selects
        // the single-argument sign-in. Any other provider, even one that holds only a space, takes
        // the two-argument branch. Callers with no account source can therefore pass null or ""
        // and get the same result.
        if (TextUtils.isEmpty(provider)) {
            // This branch reports the user id with no source attached. userId is forwarded exactly
            // as given, including null, because this method checks only the provider.
            MobclickAgent.onProfileSignIn(userId);
        }else{
            // This branch reports the account together with its source. Example:
            // onProfileSignIn("phone", "42") comes here and passes both strings unchanged.
            // onProfileSignIn("", "42") and onProfileSignIn(null, "42") would both have taken the
            // branch above and sent only "42".
            MobclickAgent.onProfileSignIn(provider, userId);
        }
    }

	/**
	 * 退出登录移除UID
	 */
	public static void onProfileSignOff() {
		// Detaches the account set by onProfileSignIn. It takes no arguments, so one call covers
		// either sign-in branch, whichever provider was used. Only the agent is told here; the
		// class itself keeps no account state to clear.
		MobclickAgent.onProfileSignOff();
	}

	// overview
	public static final String V440_OVERVIEW = "v440_overView";
	/**
	 * This is the mock-exam entry label. Like the other five labels that follow it, it belongs
	 * under the V440_OVERVIEW id, so a tap on that entry would be reported as
	 * addUMengCount(V440_OVERVIEW, V440_OVERVIEW_MODELTEST). Its text matches the prefix of the
	 * labels in the V440_MODELTEST_ID group. Those labels are still sent under a different id, so
	 * the counts are kept apart.
	 */
	public static final String V440_OVERVIEW_MODELTEST = "模拟考试";
	/**
	 * This is the practice-news entry label under V440_OVERVIEW. The same Chinese text begins
	 * every label in the group under V440_LIANJUTABLOID_ID, whose id value is
	 * "v440_lianJuTabloid". Sharing the wording does not merge the two groups, because the id
	 * decides where each event is counted.
	 */
	public static final String V440_OVERVIEW_LIANJUTABLOID = "练车小报";
	/**
	 * This is the quick-booking entry label under V440_OVERVIEW. Its text is also the first
	 * segment of each label in the V440_BOOKCAR_ID group, which covers the booking screen, coach
	 * changes and booking records. That group also has a separate id, V440_BOOKCAR_BOOKRECORD_ID,
	 * for its records screen.
	 */
	public static final String V440_OVERVIEW_BOOKCAR = "快速约车";
	/**
	 * This is the my-driving-school entry label under V440_OVERVIEW. The labels under
	 * V440_MYDRIVING_ID start with the same text and cover the school's phone, shuttle bus,
	 * message board, canteen menu, map and details pages. Each of those pages has a matching "_返回"
	 * label for leaving it.
	 */
	public static final String V440_OVERVIEW_MYDRIVING = "我的驾校";
	/**
	 * This is the personal-homepage entry label under V440_OVERVIEW. The homepage group below is
	 * the largest in the class. It splits into several ids, V440_PERSONALHOMEPAGE_ID and the
	 * red-envelope, menu, property and trends ids, so when reporting a label there, choose the id
	 * constant from the same branch of the menu path.
	 */
	public static final String V440_OVERVIEW_PERSONALHOMEPAGE = "个人主页";
	/**
	 * This is the user-center entry label under V440_OVERVIEW. In the user-center group below, the
	 * top-level id constant is named V440_USERCENTER, with no _ID suffix, and its value is
	 * "v440_userCenter". Its sub-screens use ids such as V440_USERCENTER_ME_ID,
	 * V440_USERCENTER_NEWS_ID, V440_USERCENTER_COLLECTION_ID and V440_USERCENTER_SETTING_ID.
	 */
	public static final String V440_OVERVIEW_USERCENTER = "个人中心";

	// 模拟考试页
	public static final String V440_MODELTEST_ID = "v440_modelTest";
	// 模拟考试_推荐
	public static final String V440_MODELTEST_RECOMMEND = "模拟考试_推荐";
	// 模拟考试_推荐_返回
	public static final String V440_MODELTEST_RECOMMEND_BACK = "模拟考试_推荐_返回";
	// 模拟考试_科目四考试
	public static final String V440_MODELTEST_SUBJECTFOURTEST = "模拟考试_科目四考试";
	// 模拟考试_科目一考试
	public static final String V440_MODELTEST_SUBJECTONETEST = "模拟考试_科目一考试";
	// 模拟考试_返回
	public static final String V440_MODELTEST_BACK = "模拟考试_返回";

	// 模拟考试_全真模拟考试页
	// 模拟考试_全真模拟考试_返回
	public static final String V440_MODELTEST_ALLTRUETEST_BACK = "模拟考试_全真模拟考试_返回";
	// 模拟考试_全真模拟考试_交卷
	public static final String V440_MODELTEST_ALLTRUETEST_ASSIGNMENT = "模拟考试_全真模拟考试_交卷";
	// 成绩单页
	// 模拟考试_成绩单_返回
	public static final String V440_MODELTEST_ALLTRUETEST_ASSIGNMENT_BACK = "模拟考试_全真模拟考试_交卷_返回";

	// drivingShool
	// drivingShool
	public static final String V440_MYDRIVING_ID = "v440_myDriving";
	// 我的驾校_电话
	public static final String V440_MYDRIVING_PHONE = "我的驾校_电话";
	// 我的驾校_班车信息
	public static final String V440_MYDRIVING_BUSINFORMATION = "我的驾校_班车信息";
	// 我的驾校_班车信息_返回
	public static final String V440_MYDRIVING_BUSINFORMATION_BACK = "我的驾校_班车信息_返回";
	// 我的驾校_班车信息_联系电话
	public static final String V440_MYDRIVING_BUSINFORMATION_PHONE = "我的驾校_班车信息_联系电话";
	// 我的驾校_驾校留言板
	public static final String V440_MYDRIVING_SCHOOLMESSAGEBOARD = "我的驾校_驾校留言板";
	// 我的驾校_驾校留言板_发送
	public static final String V440_MYDRIVING_SCHOOLMESSAGEBOARD_SEND = "我的驾校_驾校留言板_发送";
	// 我的驾校_驾校留言板_返回
	public static final String V440_MYDRIVING_SCHOOLMESSAGEBOARD_BACK = "我的驾校_驾校留言板_返回";
	// 我的驾校_返回
	public static final String V440_MYDRIVING_BACK = "我的驾校_返回";
	// 我的驾校_食堂菜单
	public static final String V440_MYDRIVING_CANTEENMENU = "我的驾校_食堂菜单";
	// 我的驾校_食堂菜单_返回
	public static final String V440_MYDRIVING_CANTEENMENU_BACK = "我的驾校_食堂菜单_返回";
	// 我的驾校_驾校坐标
	public static final String V440_MYDRIVING_DRIVINGMAP = "我的驾校_驾校坐标";
	// 我的驾校_驾校坐标_返回
	public static final String V440_MYDRIVING_DRIVINGMAP_BACK = "我的驾校_驾校坐标_返回";
	// 我的驾校_驾校详情
	public static final String V440_MYDRIVING_DRIVINGDETAILS = "我的驾校_驾校详情";
	// 我的驾校_驾校详情_返回
	public static final String V440_MYDRIVING_DRIVINGDETAILS_BACK = "我的驾校_驾校详情_返回";

	// lianJuTabloid
	// 练车小报
	public static final String V440_LIANJUTABLOID_ID = "v440_lianJuTabloid";
	// 练车小报_练车小报详情
	public static final String V440_LIANJUTABLOID_LIANJUTABLOIDDETAIL = "练车小报_练车小报详情";
	// 练车小报_练车小报详情 id
	public static final String V440_LIANJUTABLOID_LIANJUTABLOIDDETAIL_ID = "v440_lianJuTabloid_lianJuTabloidDetail";
	// 练车小报_练车小报详情_收藏
	public static final String V440_LIANJUTABLOID_LIANJUTABLOIDDETAIL_COLLECTION = "练车小报_练车小报详情_收藏";
	// 练车小报_练车小报详情_点赞
	public static final String V440_LIANJUTABLOID_LIANJUTABLOIDDETAIL_PRAISE = "练车小报_练车小报详情_点赞";
	// 练车小报_练车小报详情_分享
	public static final String V440_LIANJUTABLOID_LIANJUTABLOIDDETAIL_SHARE = "练车小报_练车小报详情_分享";
	// 练车小报_练车小报详情_返回
	public static final String V440_LIANJUTABLOID_LIANJUTABLOIDDETAIL_BACK = "练车小报_练车小报详情_返回";
	// 练车小报_练车小报详情_取消收藏
	public static final String V440_LIANJUTABLOID_LIANJUTABLOIDDETAIL_CANCELCOLLECTION = "练车小报_练车小报详情_取消收藏";
	// 练车小报 下拉刷新
	public static final String V440_LIANJUTABLOID_REFRESH = "练车小报_下拉刷新";
	// 练车小报 上拉加载
	public static final String V440_LIANJUTABLOID_LOAD = "练车小报_上拉加载";
	// 练车小报_返回
	public static final String V440_LIANJUTABLOID_BACK = "练车小报_返回";

	// bookCar
	// 快速约车
	public static final String V440_BOOKCAR_ID = "v440_bookCar";
	// 快速约车 历史评价
	public static final String V440_BOOKCAR_HISTORYEVALUATION = "快速约车_历史评价";
	// 快速约车 历史评价 返回
	public static final String V440_BOOKCAR_HISTORYEVALUATION_BACK = "快速约车_历史评价_返回";
	// 快速约车 返回
	public static final String V440_BOOKCAR_BACK = "快速约车_返回";
	// 快速约车_约车日期
	public static final String V440_BOOKCAR_BOOKDATE = "快速约车_约车日期";
	// 快速约车_更换教练
	public static final String V440_BOOKCAR_CHANGECOACH = "快速约车_更换教练";
	// 快速约车_更换教练 查看历史评价
	public static final String V440_BOOKCAR_CHANGECOACH_HISTORYEVALUATION = "快速约车_更换教练_查看历史评价";
	// 快速约车_更换教练 查看历史评价 返回
	public static final String V440_BOOKCAR_CHANGECOACH_HISTORYEVALUATION_BACK = "快速约车_更换教练_查看历史评价_返回";
	// 快速约车_更换教练 选择教练
	public static final String V440_BOOKCAR_CHANGECOACH_SELECTCOACH = "快速约车_更换教练_选择教练";
	// 快速约车_更换教练_返回
	public static final String V440_BOOKCAR_CHANGECOACH_BACK = "快速约车_更换教练_返回";
	// 快速约车_约车记录
	public static final String V440_BOOKCAR_BOOKRECORD = "快速约车_约车记录";
	// 快速约车_约车记录_返回
	public static final String V440_BOOKCAR_BOOKRECORD_BACK = "快速约车_约车记录_返回";
	// 快速约车_约车记录_评价
	public static final String V440_BOOKCAR_BOOKRECORDEVALUATE = "快速约车_约车记录_评价";
	// 快速约车_约车记录_评价_返回
	public static final String V440_BOOKCAR_BOOKRECORD_EVALUATE_BACK = "快速约车_约车记录_评价_返回";
	// 快速约车_约车记录_评价_完成
	public static final String V440_BOOKCAR_BOOKRECORD_EVALUATE_DONE = "快速约车_约车记录_评价_完成";
	// 快速约车_约车记录
	public static final String V440_BOOKCAR_BOOKRECORD_ID = "v440_bookCar_bookRecord";

	// 快速约车_约车或取消约车
	public static final String V440_BOOKCAR_CONFIRM_ORDERCAR = "快速约车_约车或取消约车";
	// 快速约车_上拉加载
	public static final String V440_BOOKCAR_LOAD = "快速约车_上拉加载";
	// 快速约车_下拉刷新
	public static final String V440_BOOKCAR_REFRESH = "快速约车_下拉刷新";

	// 个人主页
	public static final String V440_PERSONALHOMEPAGE_ID = "v440_personalHomepage";
	// 个人主页_红包
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE = "个人主页_红包";
	// 个人主页_红包_隐藏下拉菜单
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_HIDEPLUSMENU = "个人主页_红包_隐藏下拉菜单";
	// 个人主页_红包_下拉刷新
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_REFRESH = "个人主页_红包_下拉刷新";
	// 个人主页_红包_上拉加载
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_LOAD = "个人主页_红包_上拉加载";
	// 个人主页_红包_下拉菜单
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU = "个人主页_红包_下拉菜单";
	// 个人主页_红包_下拉菜单_可用红包
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_REDPACKET = "个人主页_红包_下拉菜单_可用红包";
	// 个人主页_红包_下拉菜单_我领取的红包
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYGETREDENVELOPE = "个人主页_红包_下拉菜单_我领取的";
	// 个人主页_红包_下拉菜单_我领取的_返回
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYGETREDENVELOPE_BACK = "个人主页_红包_下拉菜单_我领取的_返回";
	// 个人主页_红包_下拉菜单_我领取的_分享
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYGETREDENVELOPE_SHARE = "个人主页_红包_下拉菜单_我领取的_分享";
	// 个人主页_红包_下拉菜单_我分享的红包
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE = "个人主页_红包_下拉菜单_我分享的";
	// 个人主页_红包_下拉菜单_我分享的_返回
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE_BACK = "个人主页_红包_下拉菜单_我分享的_返回";
	// 个人主页_红包_下拉菜单_我分享的_报名
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE_ENROLL = "个人主页_红包_下拉菜单_我分享的_报名";
	// 个人主页_红包_下拉菜单_我分享的_科一
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE_KM1 = "个人主页_红包_下拉菜单_我分享的_科一";
	// 个人主页_红包_下拉菜单_我分享的_领取
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE_RECEIVE = "个人主页_红包_下拉菜单_我分享的_领取";
	// 个人主页_红包_下拉菜单_我分享的_详情_更多
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE_DETAIL_MORE = "个人主页_红包_下拉菜单_我分享的_详情_更多";
	// 个人主页_红包_下拉菜单_我分享的_到账
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE_ACCOUNT = "个人主页_红包_下拉菜单_我分享的_到账";
	// 个人主页_红包_下拉菜单_个人财产
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY = "个人主页_红包_下拉菜单_个人财产";
	// 个人主页_红包_下拉菜单_个人财产_银行卡
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_BANKCARD = "个人主页_红包_下拉菜单_个人财产_银行卡";
	// 个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_BANKCARD_ADDBANKCARD = "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡";
	// 个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_BANKCARD_ADDBANKCARD_CARDTYPE = "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型";
	// 个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_选择银行卡类型
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_BANKCARD_ADDBANKCARD_CARDTYPE_SELECTTYPE = "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_选择银行卡类型";
	// 个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_验证手机号
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_BANKCARD_ADDBANKCARD_CARDTYPE_AUTHPHONE = "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_验证手机号";
	// 个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_验证手机号_完成
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_BANKCARD_ADDBANKCARD_CARDTYPE_AUTHPHONE_DONE = "个人主页_红包_下拉菜单_个人财产_银行卡_添加银行卡_银行卡类型_验证手机号_完成";
	// 个人主页_红包_下拉菜单_个人财产_银行卡_返回
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_BANKCARD_BACK = "个人主页_红包_下拉菜单_个人财产_银行卡_返回";
	// 个人主页_红包_下拉菜单_个人财产_提现
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_DRAWAPPLY = "个人主页_红包_下拉菜单_个人财产_提现";
	// 个人主页_红包_下拉菜单_个人财产_提现_验证手机号
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_DRAWAPPLY_AUTHPHONE = "个人主页_红包_下拉菜单_个人财产_提现_验证手机号";
	// 个人主页_红包_下拉菜单_个人财产_提现_验证手机号_获取验证码
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_DRAWAPPLY_AUTHPHONE_GETAUTHCODE = "个人主页_红包_下拉菜单_个人财产_提现_验证手机号_获取验证码";
	// 个人主页_红包_下拉菜单_个人财产_提现_验证手机号_查看详情
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_DRAWAPPLY_AUTHPHONE_GETAUTHCODE_DRAWDETAIL = "个人主页_红包_下拉菜单_个人财产_提现_验证手机号_查看详情";
	// 个人主页_红包_下拉菜单_个人财产_提现_验证手机号_查看详情_完成
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_DRAWAPPLY_AUTHPHONE_GETAUTHCODE_DRAWDETAIL_DONE = "个人主页_红包_下拉菜单_个人财产_提现_验证手机号_查看详情_完成";
	// 个人主页_红包_下拉菜单_个人财产_提现_选择银行卡
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_DRAWAPPLY_SELECTBANKCARD = "个人主页_红包_下拉菜单_个人财产_提现_选择银行卡";
	// 个人主页_红包_下拉菜单_个人财产
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_PERSONALPROPERTY_ID = "v440_personalHomepage_redEnvelope_plusMenu_personalProperty";
	// 个人主页_红包_下拉菜单_我领取的
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYGETREDENVELOPE_ID = "v440_personalHomepage_redEnvelope_plusMenu_myGetRedEnvelope";
	// 个人主页_红包_下拉菜单_我分享的
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_MYSHAREREDENVELOPE_ID = "v440_personalHomepage_redEnvelope_plusMenu_myShareRedEnvelope";
	// 个人主页_红包_下拉菜单_id
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_PLUSMENU_ID = "v440_personalHomepage_redEnvelope_plusMenu";
	// 个人主页_红包_id
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_ID = "v440_personalHomepage_redEnvelope";
	// 个人主页_红包_返回
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_BACK = "个人主页_红包_返回";
	// 个人主页_下拉菜单
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU = "个人主页_下拉菜单";
	// 个人主页_下拉菜单
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_ID = " ";
	// 个人主页_下拉菜单_发图片
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SENDPICTURES = "个人主页_下拉菜单_发图片";
	// 个人主页_下拉菜单_发图片_完成
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SENDPICTURES_DONE = "个人主页_下拉菜单_发图片_完成";
	// 个人主页_下拉菜单_发图片_添加图片
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SENDPICTURES_ADDPICTURES = "个人主页_下拉菜单_发图片_添加图片";
	// 个人主页_下拉菜单_发图片_删除图片
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SENDPICTURES_DELETEPICTURES = "个人主页_下拉菜单_发图片_删除图片";
	// 个人主页_下拉菜单_发图片_取消（返回）
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SENDPICTURES_CANCEL = "个人主页_下拉菜单_发图片_取消";
	// 个人主页_下拉菜单_分享
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SHARE = "个人主页_下拉菜单_分享";
	// 个人主页_下拉菜单_分享_微信好友
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SHARE_WXFRIENDS = "个人主页_下拉菜单_分享_微信好友";
	// 个人主页_下拉菜单_分享_微信朋友圈
	public static final String V440_PERSONALHOMEPAGE_PLUSMENU_SHARE_WXCIRCLE = "个人主页_下拉菜单_分享_微信朋友圈";
	// 个人主页_隐藏下拉菜单
	public static final String V440_PERSONALHOMEPAGE_HIDDENPLUSMENU = "个人主页_隐藏下拉菜单";
	// 个人主页_头像
	public static final String V440_PERSONALHOMEPAGE_HEADER = "个人主页_头像";
	// 个人主页_模拟考试
	public static final String V440_PERSONALHOMEPAGE_MODELTEST = "个人主页_模拟考试";
	// 个人主页_教练评价
	public static final String V440_PERSONALHOMEPAGE_COACHEVALUATION = "个人主页_教练评价";
	// 个人主页_教练评价 id
	public static final String V440_PERSONALHOMEPAGE_TRENDSDETAIL_ID = "v440_personalHomePage_TrendsDetail";
	// 个人主页_教练评价_返回
	public static final String V440_PERSONALHOMEPAGE_TRENDSDETAIL_BACK = "个人主页_教练评价_返回";
	// 个人主页_教练评价_下拉刷新
	public static final String V440_PERSONALHOMEPAGE_TRENDSDETAIL_REFRESH = "个人主页_教练评价_下拉刷新";
	// 个人主页_教练评价_上拉加载
	public static final String V440_PERSONALHOMEPAGE_TRENDSDETAIL_LOAD = "个人主页_教练评价_上拉加载";
	// 个人主页_教练评价_删除
	public static final String V440_PERSONALHOMEPAGE_TRENDSDETAIL_DELETE = "个人主页_教练评价_删除";
	// 个人主页_红包_红包详情
	public static final String V440_PERSONALHOMEPAGE_REDENVELOPE_REDENVELOPEDETAIL = "个人主页_红包_红包详情";

	// 个人主页_返回
	public static final String V440_PERSONALHOMEPAGE_BACK = "个人主页_返回";
	// 个人主页_欢乐印象
	public static final String V440_PERSONALHOMEPAGE_HAPPYIMPRESSION = "个人主页_欢乐印象";

	// 其它
	// app启动
	public static final String V440_OTHERS_STARTUP_ID = "v440_others_startup";
	/**
	 * This is the skip-the-launch-screen label, sent under V440_OTHERS_STARTUP_ID; it is the only
	 * label in the startup group. The ids in this last section are not uniform: the startup and
	 * ads ids use "v440_others_" in their values, while the login id uses "v440_other_". Always
	 * pass these constants as they are rather than building id strings from the pattern, or events
	 * would arrive under an id that no other code sends.
	 */
	public static final String V440_OTHERS_STARTUP_CLICKSKIP = "APP启动_点击跳过";

	// 其它
	// 广告
	public static final String V440_OTHER_ADS_ID = "v440_others_ads";
	// 广告展示
	public static final String V440_OTHER_ADS_DEFAULTSHOW = "广告_默认展示";
	// 广告点击
	public static final String V440_OTHER_ADS_CLICK = "广告_点击";
	// 广告详情页加载完成
	public static final String V440_OTHER_ADS_CLICK_DETAILFINISH = "广告_点击_详情页加载完成";
	// 广告关闭
	public static final String V440_OTHER_ADS_CLOSEADS = "广告_关闭广告";

	// 其它
	// 登录注册
	public static final String V440_OTHER_LOGIN_ID = "v440_other_login";
	// 已有账户(登录注册界面一）
	public static final String V440_OTHER_LOGIN_REGISTEREDACCOUNTONE = "登录_注册账号界面一";
	// 已有账户 界面一id
	public static final String V440_OTHER_LOGIN_REGISTEREDACCOUNTONE_ID = "v440_other_login_registeredAccountOne";
	// 已有账户 界面一 获取验证码
	public static final String V440_OTHER_LOGIN_REGISTEREDACCOUNTONE_GETVERIFICATIONCODE = "登录_注册账号界面一_获取验证码";
	// 已有账户 界面一 注册账号界面二
	public static final String V440_OTHER_LOGIN_REGISTEREDACCOUNTONE_REGISTEREDACCOUNTTWO = "登录_注册账号界面一_注册账号界面二";
	// 已有账户 界面一 返回
	public static final String V440_OTHER_LOGIN_REGISTEREDACCOUNTONE_BACK = "登录_注册账号界面一_返回";
	// 已有账户 界面一 注册账号界面二_返回
	public static final String V440_OTHER_LOGIN_REGISTEREDACCOUNTONE_REGISTEREDACCOUNTTWO_BACK = "登录_注册账号界面一_注册账号界面二_返回";
	// 已有账户 界面一 注册账号界面二_完成
	public static final String V440_OTHER_LOGIN_REGISTEREDACCOUNTONE_REGISTEREDACCOUNTTWO_DONE = "登录_注册账号界面一_注册账号界面二_完成";
	// 忘记密码

	public static final String V440_OTHER_LOGIN_FORGETPASSWORD = "登录_忘记密码";
	// 忘记密码 返回
	public static final String V440_OTHER_LOGIN_FORGETPASSWORD_BACK = "登录_忘记密码_返回";
	// 忘记密码 获取验证码
	public static final String V440_OTHER_LOGIN_FORGETPASSWORD_GETVERIFICATIONCODE = "登录_忘记密码_获取验证码";
	// 忘记密码 找回密码
	public static final String V440_OTHER_LOGIN_FORGETPASSWORD_RETRIEVEPASSWORD = "登录_忘记密码_找回密码";
	// 忘记密码 找回密码 返回
	public static final String V440_OTHER_LOGIN_FORGETPASSWORD_RETRIEVEPASSWORD_BACK = "登录_忘记密码_找回密码_返回";
	// 忘记密码 找回密码 提交
	public static final String V440_OTHER_LOGIN_FORGETPASSWORD_RETRIEVEPASSWORD_SUBMIT = "登录_忘记密码_找回密码_提交";
	// 登录完成
	public static final String V440_OTHER_LOGIN_DONE = "登录_完成";

	// 个人中心
	public static final String V440_USERCENTER = "v440_userCenter";
	// 个人中心_返回
	public static final String V440_USERCENTER_BACK = "个人中心_返回";
	// 个人中心_我
	public static final String V440_USERCENTER_ME = "个人中心_我";
	// 个人中心_我_头像
	public static final String V440_USERCENTER_ME_PIC = "个人中心_我_头像";
	// 个人中心 id
	public static final String V440_USERCENTER_ME_ID = "v440_userCenter_me";
	// 个人中心_我_昵称
	public static final String V440_USERCENTER_ME_NICKNAME = "个人中心_我_昵称";
	// 个人中心_我_昵称_返回
	public static final String V440_USERCENTER_ME_NICKNAME_BACK = "个人中心_我_昵称_返回";
	// 个人中心_我_昵称_保存
	public static final String V440_USERCENTER_ME_NICKNAME_SAVE = "个人中心_我_昵称_保存";

	// 个人中心_我_姓名
	public static final String V440_USERCENTER_ME_NAME = "个人中心_我_姓名";
	// 个人中心_我_姓名_返回
	public static final String V440_USERCENTER_ME_NAME_BACK = "个人中心_我_姓名_返回";
	// 个人中心_我_姓名_保存
	public static final String V440_USERCENTER_ME_NAME_SAVE = "个人中心_我_姓名_保存";
	// 个人中心_我_性别
	public static final String V440_USERCENTER_ME_SEX = "个人中心_我_性别";
	// 个人中心_我_性别_返回
	public static final String V440_USERCENTER_ME_SEX_BACK = "个人中心_我_性别_返回";
	// 个人中心_我_性别_保存
	public static final String V440_USERCENTER_ME_SEX_SAVE = "个人中心_我_性别_保存";
	// 个人中心_我_职业
	public static final String V440_USERCENTER_ME_OCCUPATION = "个人中心_我_职业";
	// 个人中心_我_职业_返回
	public static final String V440_USERCENTER_ME_OCCUPATION_BACK = "个人中心_我_职业_返回";
	// 个人中心_我_职业_保存
	public static final String V440_USERCENTER_ME_OCCUPATION_SAVE = "个人中心_我_职业_保存";
	// 个人中心_我_个性签名
	public static final String V440_USERCENTER_ME_SIGNATURE = "个人中心_我_个性签名";
	// 个人中心_我_个性签名_返回
	public static final String V440_USERCENTER_ME_SIGNATURE_BACK = "个人中心_我_个性签名_返回";
	// 个人中心_我_个性签名_保存
	public static final String V440_USERCENTER_ME_SIGNATURE_SAVE = "个人中心_我_个性签名_保存";
	// 个人中心_地区
	public static final String V440_USERCENTER_AREA = "个人中心_地区";
	// 个人中心_地区_返回
	public static final String V440_USERCENTER_AREA_BACK = "个人中心_地区_返回";
	// 个人中心_地区_保存
	public static final String V440_USERCENTER_AREA_SAVE = "个人中心_地区_保存";
	// 个人中心_驾校
	public static final String V440_USERCENTER_DRIVINGSCHOOL = "个人中心_驾校";
	// 个人中心_驾校_返回
	public static final String V440_USERCENTER_DRIVINGSCHOOL_BACK = "个人中心_驾校_返回";
	// 个人中心_驾校_保存
	public static final String V440_USERCENTER_DRIVINGSCHOOL_SAVE = "个人中心_驾校_保存";
	// 个人中心_我的消息
	public static final String V440_USERCENTER_NEWS = "个人中心_我的消息";
	// 个人中心_我的消息id
	public static final String V440_USERCENTER_NEWS_ID = "v440_userCenter_news";
	// 个人中心_我的消息_驾校tab
	public static final String V440_USERCENTER_NEWS_SCHOOL = "个人中心_消息_驾校";
	// 个人中心_我的消息_欢乐学车tab
	public static final String V440_USERCENTER_NEWS_JOYCAR = "个人中心_消息_欢乐学车";
	// 个人中心_我的消息_返回
	public static final String V440_USERCENTER_NEWS_BACK = "个人中心_消息_返回";
	// 个人中心_我的消息_驾校tab_详情_返回
	public static final String V440_USERCENTER_NEWS_DETAIL_BACK = "个人中心_消息_详情_返回";
	// 个人中心_我的消息_驾校tab_详情_上拉加载
	public static final String V440_USERCENTER_NEWS_DETAIL_LOAD = "个人中心_收藏_驾校_上拉加载";
	// 个人中心_我的消息_驾校tab_详情_下拉刷新
	public static final String V440_USERCENTER_NEWS_DETAIL_REFRESH = "个人中心_消息_详情_下拉刷新";

	// 个人中心_收藏
	public static final String V440_USERCENTER_COLLECTION = "个人中心_收藏";
	// 个人中心_收藏_返回
	public static final String V440_USERCENTER_COLLECTION_BACK = "个人中心_收藏_返回";
	// 个人中心_收藏_查看文章
	public static final String V440_USERCENTER_COLLECTION_SCAN = "个人中心_收藏_查看文章";
	// 个人中心_收藏id
	public static final String V440_USERCENTER_COLLECTION_ID = "v440_userCenter_collection";
	// 个人中心_收藏_上拉加载
	public static final String V440_USERCENTER_COLLECTION_LOAD = "个人中心_收藏_上拉加载";
	// 个人中心_收藏_下拉刷新
	public static final String V440_USERCENTER_COLLECTION_REFRESH = "个人中心_收藏_下拉刷新";

	// 个人中心_理财
	public static final String V440_USERCENTER_ARRANGEMONEY = "个人中心_理财";
	// 个人中心_设置
	public static final String V440_USERCENTER_SETTING = "个人中心_设置";
	// 个人中心_设置id
	public static final String V440_USERCENTER_SETTING_ID = "v440_userCenter_setting";
	// 个人中心_设置_返回
	public static final String V440_USERCENTER_SETTING_BACK = "个人中心_设置_返回";
	// 个人中心_设置_修改密码
	public static final String V440_USERCENTER_SETTING_CHANGEPASSWORD = "个人中心_设置_修改密码";
	// 个人中心_设置_修改密码_完成
	public static final String V440_USERCENTER_SETTING_CHANGEPASSWORD_DONE = "个人中心_设置_修改密码_完成";
	// 个人中心_设置_修改密码_返回
	public static final String V440_USERCENTER_SETTING_CHANGEPASSWORD_BACK = "个人中心_设置_修改密码_返回";
	// 个人中心_设置_绑定手机
	public static final String V440_USERCENTER_SETTING_BOUNDPHONE = "个人中心_设置_绑定手机";
	// 个人中心_设置_绑定手机_完成
	public static final String V440_USERCENTER_SETTING_BOUNDPHONE_DONE = "个人中心_设置_绑定手机_完成";
	// 个人中心_设置_绑定手机_获取验证码
	public static final String V440_USERCENTER_SETTING_BOUNDPHONE_GETVERIFICATIONCODE = "个人中心_设置_绑定手机_获取验证码";
	// 个人中心_设置_绑定邮箱
	public static final String V440_USERCENTER_SETTING_BOUNDMAIL = "个人中心_设置_绑定邮箱";
	// 个人中心_设置_绑定邮箱_完成
	public static final String V440_USERCENTER_SETTING_BOUNDMAIL_DONE = "个人中心_设置_绑定邮箱_完成";
	// 个人中心_设置_绑定邮箱_获取验证码
	public static final String V440_USERCENTER_SETTING_BOUNDMAIL_GETVERIFICATIONCODE = "个人中心_设置_绑定邮箱_获取验证码";
	// 个人中心_设置_绑定邮箱_返回
	public static final String V440_USERCENTER_SETTING_BOUNDMAIL_BACK = "个人中心_设置_绑定邮箱_返回";
	// 个人中心_设置_绑定身份证
	public static final String V440_USERCENTER_SETTING_BOUNDIDCARD = "个人中心_设置_绑定身份证";
	// 个人中心_设置_绑定身份证_完成
	public static final String V440_USERCENTER_SETTING_BOUNDIDCCARD_DONE = "个人中心_设置_绑定身份证_完成";
	// 个人中心_设置_绑定身份证_返回
	public static final String V440_USERCENTER_SETTING_BOUNDIDCARD_BACK = "个人中心_设置_绑定身份证_返回";
	// 个人中心_设置_关于欢乐学车
	public static final String V440_USERCENTER_SETTING_ABOUTJOYCAR = "个人中心_设置_关于欢乐学车";
	// 个人中心_设置_关于欢乐学车_返回
	public static final String V440_USERCENTER_SETTING_ABOUTJOYCAR_BACK = "个人中心_设置_关于欢乐学车_返回";

	// 个人中心_设置_退出登录
	public static final String V440_USERCENTER_SETTING_LOGOUT = "个人中心_设置_退出登录";

}
