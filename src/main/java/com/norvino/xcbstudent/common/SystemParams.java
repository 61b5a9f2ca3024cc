/*
 * Holds the app's shared constants: page-origin tags, date patterns, broadcast actions, role and
 * error codes, and the server endpoint strings that networking code reads. The endpoint strings,
 * apart from XY_URL, are assembled once during class initialization from
 * AppContext.getInstance().baseUrl. BASE_URL adds /api_student for the student API. The share,
 * help and message endpoints hang off the bare base, and the message and resource ones add a :90
 * or :100 port. Because these reads run in static initializers, AppContext must already hold its
 * base URL, and VolleyUtil must already supply a request queue for the shared ImageLoader, before
 * anything first touches a non-constant field here; later changes to baseUrl are never seen.
 */
package com.norvino.xcbstudent.common;

import com.android.volley.toolbox.ImageLoader;
import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.util.LruImageCache;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

/**
 * Every member is static. Reading a compile-time constant such as APPID or DATE_TYPE_1 does not
 * initialize the class, but reading BASE_URL or any URL built from it does. That runs the
 * AppContext read and the ImageLoader construction in declaration order, top to bottom.
 */
public class SystemParams {
	
	/**
	 * A literal string, so callers that read it get the value inlined and never trigger the static
	 * initializer or its AppContext dependency.
	 */
	public static final String APPID = "student";
	/**
	 * Kept as the String "0" rather than an int, so it must be compared with equals. It is
	 * unrelated to the int codes ROLE_NOT_STUDENT and STATUS_CODE_SUCCEED, which are also zero.
	 */
	public static final String OS_ANDROID = "0";

	// 页面来源标识
	public static final String BOOKCAR_UI_FROM = "bookcarui";
	/**
	 * Each origin tag is a distinct lowercase string, so a receiver comparing with equals can tell
	 * all six origins apart. A tag typed by hand with different case would match none of them.
	 */
	public static final String DISCOVER_UI_FROM = "discoverui";
	public static final String ME_UI_FROM = "meui";
	public static final String MSG_UI_FROM = "msgui";
	public static final String SETTING_UI_FROM = "settingui";
	/**
	 * Unlike the other origin tags, this one contains underscores. Compare against this constant
	 * rather than a retyped literal so the spelling cannot drift.
	 */
	public static final String SIMULATE_TEST_FROM = "simulate_test_ui";

	// 日期格式
	public static final String DATE_TYPE_1 = "MM-dd HH:mm";
	/**
	 * Uses SimpleDateFormat-style letters: MM is month, mm is minute, and HH is the 0–23 hour.
	 * Changing letter case changes the field, not just the padding, so a two in the afternoon
	 * prints as 14.
	 */
	public static final String DATE_TYPE_2 = "yyyy-MM-dd HH:mm:ss";
	/**
	 * Date only. If parsed with SimpleDateFormat, text that also carries a time, such as a
	 * DATE_TYPE_2 value, still parses because trailing text is ignored, and the time part is
	 * dropped.
	 */
	public static final String DATE_TYPE_3 = "yyyy-MM-dd";
	/**
	 * Same layout as DATE_TYPE_2 but at minute precision, so formatting a time discards its
	 * seconds.
	 */
	public static final String DATE_TYPE_4 = "yyyy-MM-dd HH:mm";
	/**
	 * Has no year field. Parsing a value with it yields a date in the formatter's default year,
	 * not the current one, so results should not be compared across years.
	 */
	public static final String DATE_TYPE_5 = "MM/dd";
	/**
	 * The escaped characters after yyyy and after MM are not ASCII letters, so a
	 * SimpleDateFormat-style formatter copies them into the output as literal text. The result
	 * carries only year and month.
	 */
	public static final String DATE_TYPE_6 = "yyyy\u5e74MM\u6708";
	/**
	 * Time of day only, on the 24-hour clock, with no date part. Two values from different days
	 * can format identically.
	 */
	public static final String DATE_TYPE_7 = "HH:mm";

	// 广播 action
	public static final String PLYLOAD_MSG = "com.norvino.xcbstudent.msg.plyload.action";
	/**
	 * Broadcast actions are matched as exact strings, so the sender and every receiver filter must
	 * use this same constant, just as with PLYLOAD_MSG above.
	 */
	public static final String UNREAD_MSG_COUNT = "com.norvino.xcbstudent.msg.count.action";

	// 学员角色
	public static final int ROLE_NOT_STUDENT = 0;
	/**
	 * The role codes are the consecutive ints 0, 1 and 2 and are compared with ==. A value outside
	 * that range matches none of the three names, so code branching on role needs its own default
	 * case.
	 */
	public static final int ROLE_STUDENT = 1;
	public static final int ROLE_STUDENT_CONFIRM = 2;
	
	/**
	 * The four codes run consecutively from 9001 to 9004, so each failure kind stays distinct from
	 * the others and from STATUS_CODE_SUCCEED (0). These fields are not final, unlike the rest of
	 * the class.
	 */
	public static int VOLLEY_ERROR_CODE = 9001;
	public static int RESPONSE_FORMAT_ERROR = 9002;
	public static int RESPONSE_IS_NULL = 9003;
	public static int RESPONSE_ERROR = 9004;
	//协议接口
	public static final String XY_URL = "http://www.baidu.com";
	
	/**
	 * Read from AppContext while the class initializes. If that field is still null at that
	 * moment, Java string concatenation turns it into the text null, so every URL below starts
	 * with null/… and never changes afterward.
	 */
	public static final String BASE_HEADER_URL = AppContext.getInstance().baseUrl;
	/**
	 * A compile-time constant used only to build BASE_URL. BASE_HEADER_URL must stay declared
	 * above BASE_URL, because a forward reference by simple name is a compile error.
	 */
	private static final String STUDENT_BASE_URL = "/api_student";

	/**
	 * Joins the header base with /api_student, so a base ending in a host name H gives
	 * H/api_student. Adding "/login" then gives H/api_student/login.
	 */
	public static final String BASE_URL =  BASE_HEADER_URL +STUDENT_BASE_URL;
	
	/**
	 * Holds the same value as BASE_HEADER_URL. The message and resource endpoints below append a
	 * port directly, such as :90/getmessagelist, so the base must end at the host with no path or
	 * port of its own. Otherwise those URLs come out malformed.
	 */
	public static final String ADS_URL = BASE_HEADER_URL;
	
	/**
	 * Its value is its own name, not a URL, and it is not joined with any base. It works as a key
	 * string, unlike the URL constants around it.
	 */
	public static final String REMOTE_BASE_URL = "REMOTE_BASE_URL";
	
	// 获取验证码接口
	public static final String MOBILE_VERIFYCODE_URL = BASE_URL + "/getvalidatecode";
	// 验证验证码（注册时）
	public static final String MOBILE_CONFIRM_VERIFYCODE_URL = BASE_URL + "/validatephonecode";
	// 根据手机号+姓名+身份证查学员信息 
	public static final String STUDENT_INFO_BY_IDCARD_URL = BASE_URL + "/getstudentbynameandidcard";
	// push 上传极光注册号
	public static final String PUSH_REGISTER = BASE_URL + "/registPushToken";
	// push 上传极光注销
	public static final String PUSH_UNREGISTER = BASE_URL + "/unregistPushToken";
	// 修改手机号
	public static final String MODIFY_PHONE = BASE_URL + "/modifystudentphone";
	// 意见反馈接口
	public static final String FEEDBACK_URL = BASE_URL + "/savefeedbook";
	// 约车接口
	public static final String BOOK_CANCEL_LESSION = BASE_URL + "/studentbookandcancellession";

	// 分享源 欢乐时刻
	public static final String SHARE_SOURCE_HAPPY_STREAM = BASE_HEADER_URL + "/individualtrends";
	// 分享源 资讯
	public static final String SHARE_SOURCE_DRIVING_TABLOID = BASE_HEADER_URL + "/librarydetail";
	// 分享源 试驾分享（去体验）
	public static final String SHARE_SOURCE_DISCOVERY_TRYDRIVE = BASE_HEADER_URL + "/sharetrydrive";
	// 分享源 购车分享（优惠购）
	public static final String SHARE_SOURCE_DISCOVERY_BUYCAR = BASE_HEADER_URL + "/sharebuycaractivity";
	
	
	//----内部消息 相关 接口----
		// 获取消息列表
		public static final String OWNER_MSG_LIST = ADS_URL + ":90/getmessagelist";
		// 是否还有未读消息
		public static final String IS_NO_READMSG_URL= ADS_URL + ":90/isnoreadmsgbyuser";
		// 点击消息设置已读
		public static final String SET_READ_FLAG= ADS_URL + ":90/setreadflag";
		// 获取用户未读消息数量
		public static final String GET_UNREAD_COUNT= ADS_URL + ":90/getunreadcount";
		
		// 内部消息点击 记录日志
		public static final String ADLOG = ADS_URL+ ":100/api/adeventlog";
		// 获取资源列表接口
		public static final String GETRESOURCELISTBYPAGE = ADS_URL+ ":100/api/getrourcelistbypage";
		
		/**
		 * Built from BASE_URL, so with header base H the request goes to
		 * H/api_student/modifypassword. A change to STUDENT_BASE_URL moves this and every other
		 * BASE_URL endpoint together.
		 */
		public static final String MODIFY_PWD_URL= BASE_URL + "/modifypassword";//修改密码的接口
		
		//修改头像
		public static final String UPDATE_IMAGE_URL = BASE_URL + "/updateHeadImage";
		
		/**
		 * Like the other endpoints in this group, it has no trailing slash, so any query string
		 * must follow the path directly after a ?. The later blocks, such as BOOK_UI_INFO_URL, end
		 * in / and are appended exactly as written.
		 */
		public static final String GET_TEACHER_APPOINTEMNT = BASE_URL + "/getteacherappointment";
		
		/**
		 * Reads the same BASE_URL as every /api_student endpoint here, so all of them point at
		 * whatever host AppContext held when the class first initialized.
		 */
		public static final String ORDER_CAR =BASE_URL + "/reserverlist";

		/**
		 * This is a different path from BOOK_RECORD_BOOK_DATA_URL further down, which uses
		 * /getHasBookList/ with a trailing slash. The two strings are not interchangeable.
		 */
		public static final String RECORD_ORDER_CAR = BASE_URL + "/gethasbooklistbystudentid";
		//学员向教练评价
		public static final String STUDENT_TO_EVALUATION = BASE_URL+"/evaludationStutoTeacher";
		//已评价信息接口
		public static final String STUDENT_EVALUATED_INFO = BASE_URL+"/getstuandteachercomment";
		//学员可查看的教练评价
		public static final String TEACHER_BASE_EVALUATED_LIST = BASE_URL+"/getteacherallcommon";

		//模拟考试题库
		public static final String SIMULATIONTEST_QUESTION = BASE_URL+"/questionrandom";
		//模拟考试题库详情
		public static final String SIMULATIONTEST_QUESTION_DETAIL = BASE_URL+"/questiondetail";

		// 学员端登录
		public static final String LOGIN = BASE_URL + "/login";

		//注册
		public static final String REGISTERUSER =BASE_URL + "/registeruser";
		//修改用户信息
		public static final String MODIFYUSERINFO = BASE_URL + "/savauserinfo";

		//注册：获取驾校名称
		public static final String JXNAME = BASE_URL + "/getallcompanylist";
		//注册：获取职业名称
		public static final String PROFESSION = BASE_URL + "/getalljobdic";

		//忘记密码：通过邮箱找回密码
		public static final String FINGPWDBYEMAIL = BASE_URL + "/resetPassswordbyemail";
		//忘记密码：通过手机找回密码
		public static final String FINDPWDBYPHONE = BASE_URL + "/resetPassswordbyphone";


  //获取可用红包列表
	public static final String RED_PACKET_LIST_URL = BASE_URL + "/getcanredpacketslist";
	//上传单图片
	public static final String UPLOAD_RESOURCE_URL= BASE_URL + "/loadtrendresource";
	//发布欢乐时刻（带资源）
	public static final String PUBLISH_PERSON_INFO_URL= BASE_URL + "/publishtrend";
	//收藏文章
	public static final String LIBRARY_ADD_FAVORITE= BASE_URL + "/libraryaddfavorities";
	//删除收藏文章
	public static final String LIBRARY_DELETE_FAVORITE = BASE_URL + "/librarydeletefavorities";
	//设置文章阅读量
	public static final String SET_LIBRARY_READ_AMOUNT = BASE_URL + "/libraryreadamount";
	//获取文章收藏列表
	public static final String GET_LIBRARY_FAVORITIES_LIST = BASE_URL + "/getlibraryfavoritieslist";
	//点赞
	public static final String  SET_LIBRARY_PRAISEAMOUNT = BASE_URL + "/librarypraiseamount";
	//获取当前用户银行卡信息
	public static final String GETUSERBANKCATD = BASE_URL + "/getuserbankbyuserid";
	//删除银行卡
	public static final String DELETEUSERBANKCATD = BASE_URL + "/deleteuserbankid";
	//添加银行卡信息
	public static final String ADDUSERBANKCATD = BASE_URL+"/addbankinfo";
	//获取银行信息列表
	public static final String GETBANKINFOLIST = BASE_URL +"/getallbanklist";
	//获取用户已领取的红包
	public static final String GETMYGETREDPACKET = BASE_URL+"/gethasreceivelist";
	//获取用户分享的红包进度
	public static final String MYSHAREREDPACKETPROCESS= BASE_URL +"/gethasshareredpackprocesslist";
	//删除欢乐时刻信息
	public static final String DELETETRENDSINFO= BASE_URL +"/deletetrend";
	//存储模拟考试成绩
	public static final String SAVESIMULATESCORE= BASE_URL + "/savesimulatescore";
	//获取用户最新的欢乐时刻
	public static final String GETLASTTRENDBYUSERID = BASE_URL+"/getlasttrendbyuserid";
	//根据用户ID获取分享源数据
	public static final  String GETINDIVIDUALLIST = BASE_URL + "/getindividuallistbyuseridandtype";
	//获取分享的内容
	public static final String GETSHAREURL = BASE_URL + "/shareredpacketsfromstudent";
	//获取公司详细信息
	public static final String GETCOMPANYDETAILINFO = BASE_URL + "/getcompanydetailinfo";
	//获取模拟考试的历史记录
	public static final String GETSIMULATEEXAMLISTBYUSERID = BASE_URL + "/getsimulateexamlistbyuserid";
	//根据公司获取班车信息
	public static final String GETSHUTTLEBUSBYCOMPANYID = BASE_URL + "/getshuttlebusbycompanyid";
	//获取知识库数据
	public static final String GETKNOWLEDGELIBRARYLIST = BASE_URL + "/getknowledgelibrarylist";
    //根据文章的ID获取内容
	public static final String ARTICLE_BY_ID = BASE_URL +"/getlibrarybyid";

		//根据红包Id获取当前可以换班的教练列表
	public static final String GETCANSELECTTEACHERLIST = BASE_URL + "/getcanselectteacherlist";
	//更换教练
	public static final String CHANGETEACHER = BASE_URL + "/changeteacher";
	//根据课程id（主键）获取课程信息
	public static final String GETSTUDENTLESSIONBYID = BASE_URL + "/getstudentlessionbyid";

	//获取学车汇对应的预登录URL
	public static final String GET_YZH_URL = BASE_URL + "/getyzhurl";

	// 获取活动大厅列表
	public static final String GET_ACTIVE_LIST = BASE_URL + "/getactivitylist";

	// 获取服务当前时间
	public static final String GET_SERVICE_TIME = BASE_URL + "/getservertime";

	// 根据驾校Code 查询学员所筛选的驾校网点
	public static final String GET_JXNET_NAME = BASE_URL + "/getnetlistbycode";
	// 根据驾校Code 查询学员所筛选的驾校班型
	public static final String GET_JXCLASS_BY_CODE = BASE_URL + "/getclasslistbycode";
	// 奖励金 详细
	public static final String GET_BONUS_BY_USERID = BASE_URL + "/getpointbyuserid";
	// 学员积分 排名
	public static final String GET_RANK_PONIT = BASE_URL + "/rankpoint";
	// 积分log
	public static final String GET_POINT_LOG = BASE_URL + "/pointlog";
	// 上传分享log
	public static final String SAVE_SHARE_LOG = BASE_URL + "/savesharelog";
	// 签到 签到获取随机积分
	public static final String SIGN_USER_POINT = BASE_URL + "/signuserpoint";
	// 获取积分等级
	public static final String GET_POINT_TITLE_RULE = BASE_URL + "/getpointtitlerulelist";
	// 获取已解锁勋章列表_me页面用
	public static final String GET_USER_MEDAL_BY_USERID = BASE_URL + "/getusermedalbyuserid";
	// 获取已全部勋章列表_me页面用
	public static final String GET_ALL_MEDAL_BY_USERID = BASE_URL + "/getallmedalbyuserid";
	// 活动广告页打开活动log
	public static final String AD_ACTIVE_LOG = BASE_URL + "/adactivelog";
	// 获取活动广告页分享的url,和content
	public static final String GET_SHARE_ACTIVE_URL = BASE_URL + "/getadactiveshareurl";
	// 根据驾校分类查询出该驾校的所有校区
	public static final String GET_ALL_NET_BY_CORPCODE = BASE_URL + "/getallnetbycorpcode";
	// 根据活动apponitmentkey获取活动参加细节
	public static final String GET_ACTIVITY_TICKET_LIST = BASE_URL + "/getactivityticketlist";
	// 点击活动Log
	public static final String CLICK_ACITIVTY_LOG = BASE_URL + "/clickActivitylog";
	// 查询活动大厅里是否有新的活动
	public static final String CHECK_NEW_ACTIVITY = BASE_URL + "/checknewactivity";

	// 根据userid获取电子卡券（我的卡券）
	public static final String GET_TICKET_LIST = BASE_URL + "/getticketlist";
	// 根据userid获取过期卡券（我的卡券）
	public static final String GET_OVER_DATE_TICKET_LIST = BASE_URL + "/getoverdateticketlist";
	// 上传票据
	public static final String UPLOAD_RECEIPT = BASE_URL + "/uploadreceipt";
	// 删除票据
	public static final String DELETE_RECEIPT = BASE_URL + "/deletereceipt";

	//首页Banner URL
	public static final String GET_BANNERS = BASE_URL + "/getbanners";
	//获取个人余额
	public static final String GET_BALANCE = BASE_URL + "/getbalance";
	//获取个人历史余额流水记录，用分页
	public static final String GET_DETAIL_LIST_BALANCE = BASE_URL + "/getdetaillistbalance";

	//获取个人历史余额流水记录的详情，用分页
	public static final String GET_ONE_BALANCE_DETAIL = BASE_URL + "/getonebalancedetail";
	//提现申请
	public static final String GET_APPLY_CASH = BASE_URL + "/applycash";
	//检查余额中支付密码是否存在
	public static final String CHECK_PWD = BASE_URL + "/passwordcheck";
	//取消绑定支付宝
	public static final String UN_WRAP_ALIPAY = BASE_URL + "/unwrapalipay";
	//获取用户绑定的账号
	public static final String GET_USER_RECEIVER_LIST = BASE_URL + "/getuserreceiverlist";
	//绑定支付宝
	public static final String BIND_ALIPAY = BASE_URL + "/bindingalipay";

	//提醒去约车状态
	public static final String REMIND_BOOK_CAR_STATUS =  BASE_URL + "/getremindhours";

	//个人中心可见数据接口
	public static final String ME_USER_INFO = BASE_URL + "/getinfo";

	/*********************
	 ********************
	 * 我的设置相关
	 ********************
	 ********************/
	//设置提醒去约车
	public static final String SETTING_REMIND_BOOK_CAR =  BASE_URL + "/setAppointmentRemind";
	//帮助、关于部分的接口
	public static final String HELP_URL = BASE_HEADER_URL + "/faq";
	/*********************
	 ********************
	 * 我的校车币、我的校车金、我的积分、班车、成绩
	 ********************
	 ********************/
	//获取科二成绩URL
	public static final String SCHOOL_CHENGJI_URL = BASE_URL + "/examinfo";
	/*********************
	 ********************
	 * 意见反馈
	 ********************
	 ********************/
	//反馈意见：旧版本使用
	public static final String FEEDBACK_ACTION_URL = BASE_URL + "/appfeedback";
	//反馈意见：新版本使用，能上传照片资源
	public static final String NEW_FEEDBACK_ACTION_URL = BASE_URL + "/appFeedBacks";
	//反馈意见：反馈历史记录列表
	public static final String FEEDBACK_HISTORY_LIST_URL = BASE_URL + "/feedBackList";
	/*********************
	 ********************
	 * 购买时长
	 ********************
	 ********************/
	//初始化时长信息
	public static final String BUY_TIME_INIT_DATA_URL = BASE_URL + "/buyperiod";
	//确认订单
	public static final String BUY_TIME_CONFIRM_DATA_URL = BASE_URL + "/confirmorder";
	//提交订单
	public static final String BUY_TIME_COMMIT_DATA_URL = BASE_URL + "/commitorder";
	//订单列表数据
	public static final String BUY_TIME_LIST_DATA_URL = BASE_URL + "/orderlist";
	//继续付款
	public static final String BUY_TIME_REPAY_URL = BASE_URL + "/repeatpay";
	//付款
	public static final String BUY_TIME_TODAY_URL = BASE_URL + "/topay";
	//取消订单
	public static final String BUY_TIME_CANCEL_URL = BASE_URL + "/cancelorder";
	/*********************
	 ********************
	 * 领券模块接口
	 ********************
	 ********************/
	//初始化信息
	public static final String DISCOVER_RECOMMENTURL = BASE_URL + "/discoveryindex";
	//查找优惠，获取可领卡券列表
	public static final String DISCOVER_LIST_URL = BASE_URL + "/discoveryalllist";
	//获取经销商详情
	public static final String DISCOVER_DETAIL_DEALER_URL = BASE_URL + "/getdetails";
	//重新获取一张新的校车币的兑换券
	public static final String DISCOVER_BUYCAR_EXCHANGE_CARD_URL = BASE_URL + "/activityticketexchange";
	//注册用户 试驾界面_登录用户抢券
	public static final String DISCOVER_TRYDRIVE_REGISTED_USER_URL = BASE_URL + "/appointtrydrive";
	//未注册用户 试驾界面_试驾分享抢券
	public static final String DISCOVER_TRYDRIVE_UNREGISTED_USER_URL = BASE_URL + "/savesharetrydriveclue";
	//获取品牌试驾的经销商数据
	public static final String DISCOVER_TRYDRIVE_DEALER_LIST_URL =  BASE_URL + "/getdealerlistbycarbrandandcity";
	//购车分享与征集
	public static final String DISCOVER_LOCAL_MARKET_URL = BASE_URL + "/recorddealerclue";
	//获取试驾列表
	public static final String TRYDRIVE_LIST_URL = BASE_URL + "/trydriveList";
	/*********************
	 * 用户基本信息
	 ********************
	 */
	//根据手机号获取被推荐人信息
	public static final String USER_INFO_BY_PHONE_URL = BASE_URL + "/getuserinfobyphone";
	/*********************
	 ********************
	 * 约车模块接口
	 ********************
	 ********************/
	//获取初始化信息
	public static final String BOOK_UI_INFO_URL = BASE_URL + "/bookUIInfo/";
	//获取预约日期列表
	public static final String BOOK_TIME_LIST_URL = BASE_URL + "/bookIntervalList/";
	//获取约车必评教练接口
	public static final String BOOK_MUST_EVALUATE_URL = BASE_URL + "/evaluatList/";
	/*********************
	 ********************
	 * 发现模块接口
	 ********************
	 ********************/
	//获取发现文章列表
	public static final String ARTICLE_LIST_MULTP_TYPE = BASE_URL +"/getKnowledgelibraryListStudentNew/";

	/*********************
	 ********************
	 * three login
	 ********************
	 ********************/
	//微信登录接口
	public static final String WX_LOGIN_URL = BASE_URL + "/thirdLogin/";
	//微信绑定用户登录
	public static final String WX_BINDING_LOGIN = BASE_URL + "/thirdBindByUser/";
	//微信绑定普通登录
	public static final String WX_REGISTER_EXIST_STUDNET_LOGIN = BASE_URL + "/thirdBindByToken/";
	/*********************
	 ********************
	 * register
	 ********************
	 ********************/
	//确定手机号
	public static final String REGISTER_PHONE_CONFIRM= BASE_URL + "/confirmPhoneNumber/";
	//普通注册接口
	public static final String REGISTER_SET_PWD= BASE_URL + "/actionRegisterUser/";
	/*********************
	 ********************
	 * 学员基本信息
	 ********************
	 ********************/
	//完善个人信息学员
	public static final String STUDENT_CERTIFIED = BASE_URL + "/studentCertified/";

	/*********************
	 ********************
	 * 绑定驾校
	 ********************
	 ********************/
	//绑定驾校
	public static final String BINDING_JX_URL = BASE_URL + "/drivingBind/";
	//绑定驾校列表
	public static final String BINDING_JX_LIST_URL = BASE_URL + "/drivingBindList/";

	/********************
	 ********************
	 * 绑定微信功能
	 ********************
	 ********************/
	//设置页面绑定微信功能合集URL
	public static final String SETTING_BINDING_WX_URL = BASE_URL + "/anotherthirdpartybind/";
	/********************
	 ********************
	 * 校车币提醒修改
	 ********************
	 ********************/
	//校车币提醒修改
	public static final String BOOKCAR_NOTIFICATION_URL = BASE_URL + "/bookInformation";
	/********************
	 ********************
	 * 约车教练接口
	 ********************
	 ********************/
	//约车当前预约
	public static final String BOOK_RECORD_BOOK_DATA_URL = BASE_URL + "/getHasBookList/";
	//取消预约
	public static final String BOOK_RECORD_CANCEL_BOOK_DATA_URL = BASE_URL + "/cancelLessions/";
	//已完成预约
	public static final String FINISH_RECORD_BOOK_DATA_URL = BASE_URL + "/getHasFinishedList/";
	/********************
	 ********************
	 * 排队
	 ********************
	 ********************/
	//排队中情况
	public static final String WAITING_PRACTICE_DATA_URL = BASE_URL + "/waitPracticeCar/";
	//练车中情况
	public static final String PRACTICING_DATA_URL = BASE_URL + "/practiceCar/";
	//快速练车
	public static final String  QRCODE_RANDOM_NUMBER = BASE_URL + "/getQRCodeRandomNumber/";
	/********************
	 ********************
	 * 推广链接
	 ********************
	 ********************/
	public static final String  APP_SPREAD_URL = BASE_URL + "/getappspread/";
	/********************
	 ********************
	 * 版本更新
	 ********************
	 ********************/
	public static final String GET_VERSION = BASE_URL + "/getverson/";
	/********************
	 ********************
	 * 待评价列表
	 ********************
	 ********************/
	public static final String WAIT_EVALUATE_LIST = BASE_URL + "/waitEvaluatList/";
	//我的驾校文章列表
	public static final String MY_SCHOOL_ARTICLE_LIST = BASE_URL +"/getKnowledgelibraryListSchoolNew/";
	/********************
	 ********************
	 * 遇见考试URL
	 ********************
	 ********************/
	public static final String YURKAO_H5 = BASE_URL+ "/exam/";
	/********************
	 ********************
	 * 个人中心可见
	 ********************
	 ********************/
	//我的学员个人信息 科目
	public static final String ME_SHOW_DATA = BASE_URL + "/getMeShowData/";
	/********************
	 ********************
	 * 约车试驾规则
	 ********************
	 ********************/
	public static final String BOOK_RULE_URL = BASE_URL + "/bookCarProcess/";

	/*
	 * 旧界面用到的接口：路径按常量名补写，接口文档中没有它们。
	 */
	// 浮动活动广告
	public static final String GEE_ACTIVE_AD = BASE_URL + "/getactivead";
	// 红包金额
	public static final String RED_PACKAGE_AMOUNT = BASE_URL + "/getredpackageamount";
	// 可提现金额
	public static final String CANACCOUNTMONEY = BASE_URL + "/getcanaccountmoney";
	// 收藏/取消收藏教练
	public static final String FAVORITY_CANCEL_ADD = BASE_URL + "/favoritycanceladd";

	// 旧框架的请求成功状态码
	public static final int STATUS_CODE_SUCCEED = 0;
	// 修改学习进度的返回码，与 StuProgressActivity.RESULT_CODE 相同
	public static final int SYSTEM_REQUEST_MODIFY_STUDY_PROGRESS = 121;
	// 共用的 Volley 图片加载器
	public static final ImageLoader volleyImageLoader = new ImageLoader(VolleyUtil.getRequestQueue(), new LruImageCache());

}
