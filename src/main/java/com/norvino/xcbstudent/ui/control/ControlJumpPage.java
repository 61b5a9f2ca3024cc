/*
 * Static helpers that open the app's screens: each builds an explicit Intent for one target
 * activity, attaches the extras that screen reads under fixed string keys, and starts it. Helpers
 * taking only a Context call startActivity. Those taking an Activity or Fragment may call
 * startActivityForResult, with a request code from the constants below or from the caller, so the
 * result returns to that Activity's or Fragment's onActivityResult. isLogined is the one helper
 * that checks stored state: it reads the login user id from Storage and sends the user to the
 * login screen when it is zero. A few helpers log a UMeng count before launching, and none keeps
 * state between calls.
 */
package com.norvino.xcbstudent.ui.control;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.MainTabActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UMengConstants;
import com.norvino.xcbstudent.mvp.model.main.bean.WxUserBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteInfoBean;
import com.norvino.xcbstudent.mvp.model.recordcar.bean.WaitEvaluteLessionInfo;
import com.norvino.xcbstudent.mvp.view.article.ArticleDetailActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.BookCarNotificationActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRuleActivity;
import com.norvino.xcbstudent.ui.activity.CollectDrivingTabloidActivity;
import com.norvino.xcbstudent.mvp.view.evaluate.EvaluationActivity;
import com.norvino.xcbstudent.mvp.view.feedback.HelpFeedBackHistoryActivity;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterFinishToStudentIdentifyActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterInExistStudentActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterSettingPwdActivity;
import com.norvino.xcbstudent.mvp.view.main.WxBindingRegisterActivity;
import com.norvino.xcbstudent.mvp.view.memain.JxBriefActivity;
import com.norvino.xcbstudent.mvp.view.memain.MySchoolInfoActivity;
import com.norvino.xcbstudent.mvp.view.memain.SchoolArticleListActivity;
import com.norvino.xcbstudent.mvp.view.memain.YueKaoActivity;
import com.norvino.xcbstudent.mvp.view.recordcar.GenerateQRcodeActivity;
import com.norvino.xcbstudent.mvp.view.recordcar.WaitEvaluteActivity;
import com.norvino.xcbstudent.mvp.view.setting.SettingAccountSecurityActivity;
import com.norvino.xcbstudent.mvp.view.simulate.ExamDetailActivity;
import com.norvino.xcbstudent.mvp.view.simulate.MyErrorActivity;
import com.norvino.xcbstudent.mvp.view.simulate.MyErrorTestActivity;
import com.norvino.xcbstudent.mvp.view.simulate.RecommendTestActivity;
import com.norvino.xcbstudent.mvp.view.simulate.ScoreActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StudentIdentifyInfoActivity;
import com.norvino.xcbstudent.ui.activity.DrivingMsgBoardActivity;
import com.norvino.xcbstudent.ui.activity.ModifyPwdActivity;
import com.norvino.xcbstudent.ui.activity.RedPacketMainActivity;
import com.norvino.xcbstudent.ui.activity.RestaurantMenuActivity;
import com.norvino.xcbstudent.ui.activity.TeacherHistoryCommentActivity;
import com.norvino.xcbstudent.ui.activity.TrendsActivity;
import com.norvino.xcbstudent.ui.activity.TrendsDetailActivity;
import com.norvino.xcbstudent.ui.activity.WatchWrongTestActivity;
import com.norvino.xcbstudent.ui.activity.advertisement.AdWebViewActivity;
import com.norvino.xcbstudent.ui.activity.advertisement.AdWebViewWithShareActivity;
import com.norvino.xcbstudent.ui.activity.discovery.BuyCarDetailActivity;
import com.norvino.xcbstudent.ui.activity.discovery.DiscoverDetailActivity;
import com.norvino.xcbstudent.ui.activity.discovery.LocalCarMarketDetailActivity;
import com.norvino.xcbstudent.ui.activity.discovery.TryDriveDetailActivity;
import com.norvino.xcbstudent.ui.activity.AboutActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BindEmailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BindModifyPhone;
import com.norvino.xcbstudent.ui.activity.meinfo.BuyCarTimeActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BuyTimeConfirmActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BuyTimeOnlinePayActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.ForgetPasswordActivity;
import com.norvino.xcbstudent.ui.activity.JXPlaceDetailActivity;
import com.norvino.xcbstudent.ui.activity.MedalActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MessageActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.OrderListActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.PaySuccessActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SchoolChengjiActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingBookCarHintActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingMainActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SignatureActivity;
import com.norvino.xcbstudent.ui.activity.UserInfoDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.UserPageActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.feedback.HelpFeedBackActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.feedback.HelpFeedMainActivity;
import com.norvino.xcbstudent.ui.bean.DiscoverBean;
import com.norvino.xcbstudent.ui.bean.ad.AdVersionItemBean;

public class ControlJumpPage {

	/**
	 * Request codes handed to startActivityForResult. The caller's onActivityResult compares the
	 * returned code numerically against these values to tell which screen finished.
	 */
	public static final int EMAIL_FLAG = 100;
	public static final int PHONE_FLAG = 200;
	public static final int IDCARD_FLAG = 300;
	public static final int COLLECT_FLAG = 400;
	public static final int GENERATE_QRCODE_FLAG = 500;
	public static final int SETTING_MAIN_JUMP = 210;
	public static final int USER_CENTER_JUMP = 300;

	public static final int SELF_PHONE_REGISTER = 0;
	public static final int WX_REGISTER = 1;

	/**
	 * Sends the ad page both the individual fields, read from the bean here, and the whole bean
	 * under "bean", so AdVersionItemBean must match a putExtra overload such as Serializable or
	 * Parcelable. A null bean throws NullPointerException at the first getter, before any screen
	 * opens.
	 */
	public static void jumpAdsPage(Context context, AdVersionItemBean bean) {
		Intent intent = new Intent(context, AdWebViewActivity.class);
		intent.putExtra("url", bean.getDetailurl());
		intent.putExtra("deepurl", bean.getDeeplinkurl());
		intent.putExtra("adid", bean.getAdid());
		intent.putExtra("adresourceid", bean.getSourceid());
		intent.putExtra("adtype", bean.getAdtype());
		intent.putExtra("bean", bean);
		intent.putExtra("title", bean.getTitle());
		context.startActivity(intent);
	}

	/**
	 * Opens the share-capable web page with only a URL, so on this path that page receives no
	 * title or type extra, unlike firstPage.
	 */
	public static void adWebviewWithsharePage(Context context, String url) {
		Intent intent = new Intent(context, AdWebViewWithShareActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	/**
	 * The parameter order is type, title, url, which differs from the order the extras are stored;
	 * swapping these three String arguments still compiles and silently sends wrong values.
	 */
	public static void firstPage(Context context, String type, String title, String url) {
		Intent intent = new Intent(context, AdWebViewWithShareActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * The three discovery detail helpers differ only in their target activity; each passes the
	 * record id as a String under "id".
	 */
	public static void discoveryBuyCarDetailPage(Context context, String id) {
		Intent intent = new Intent(context, BuyCarDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	public static void discoveryTryDriveDetailPage(Context context, String id) {
		Intent intent = new Intent(context, TryDriveDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	public static void discoveryLocalMarketDetailPage(Context context, String id) {
		Intent intent = new Intent(context, LocalCarMarketDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	public static void userInfoDetailActivity(Context context) {
		Intent intent = new Intent(context, UserInfoDetailActivity.class);
		context.startActivity(intent);
	}

	public static void settingActivity(Context context) {
		Intent intent = new Intent(context, SettingActivity.class);
		context.startActivity(intent);
	}

	public static void myJxCompanyActivity(Context context) {
		Intent intent = new Intent(context, MySchoolInfoActivity.class);
		context.startActivity(intent);
	}

	public static void collectionActivity(Context context) {
		Intent intent = new Intent(context, CollectDrivingTabloidActivity.class);
		context.startActivity(intent);
	}

	public static void userpageActivity(Context context) {
		Intent intent = new Intent(context, UserPageActivity.class);
		context.startActivity(intent);
	}

	public static void medalActivity(Context context) {
		Intent intent = new Intent(context, MedalActivity.class);
		context.startActivity(intent);
	}

	/**
	 * "type" is always the literal "modify", sent together with the signature text the caller
	 * supplies.
	 */
	public static void modifySignature(Context context, String signature) {
		Intent intent = new Intent(context, SignatureActivity.class);
		intent.putExtra("signature", signature);
		intent.putExtra("type", "modify");
		context.startActivity(intent);
	}

	public static void aboutActivity(Context context) {
		Intent intent = new Intent(context, AboutActivity.class);
		context.startActivity(intent);
	}

	public static void modifyPwdActivity(Context context) {
		Intent intent = new Intent(context, ModifyPwdActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Takes an Activity rather than a Context because startActivityForResult is an Activity
	 * method; the bound page's result comes back to that activity under EMAIL_FLAG.
	 */
	public static void modifyEmailActivity(Activity activity) {
		Intent intent = new Intent(activity, BindEmailActivity.class);
		activity.startActivityForResult(intent, EMAIL_FLAG);
	}

	public static void modifyPhoneNum(Activity activity) {
		Intent intent = new Intent(activity, BindModifyPhone.class);
		activity.startActivityForResult(intent, PHONE_FLAG);
	}

	public static void accountSecurity(Activity activity) {
		Intent intent = new Intent(activity, SettingAccountSecurityActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * The Activity only supplies the Context for the Intent. Starting through the Fragment sends
	 * the result to the fragment's onActivityResult under SETTING_MAIN_JUMP. This method shares
	 * its name with the activity class, which Java allows because methods and types live in
	 * separate namespaces, so SettingMainActivity.class below still names the class.
	 */
	public static void SettingMainActivity(Fragment fragment, Activity activity) {
		Intent intent = new Intent(activity, SettingMainActivity.class);
		fragment.startActivityForResult(intent, SETTING_MAIN_JUMP);
	}

	/**
	 * This helper and simulateTestActivity both open TrendsDetailActivity and differ only in
	 * trendtype, 0 here and 2 there; the caller chooses the request code for each.
	 */
	public static void teacherCommentActivity(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, TrendsDetailActivity.class);
		intent.putExtra("trendtype", 0);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void simulateTestActivity(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, TrendsDetailActivity.class);
		intent.putExtra("trendtype", 2);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void topicActivity(Activity activity, int requestCode) {
		Intent intent = new Intent(activity, TrendsActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void remindBookCar(Activity activity) {
		Intent intent = new Intent(activity, SettingBookCarHintActivity.class);
		activity.startActivity(intent);
	}

	public static void helpAndFeedBack(Activity activity) {
		Intent intent = new Intent(activity, HelpFeedMainActivity.class);
		activity.startActivity(intent);
	}

	public static void feedBackActivity(Activity activity) {
		Intent intent = new Intent(activity, HelpFeedBackActivity.class);
		activity.startActivity(intent);
	}

	public static void buyTimeActivity(Activity activity) {
		Intent intent = new Intent(activity, BuyCarTimeActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Starts a fresh purchase, giving the confirm page type, count, moneyTotal and timeunit.
	 * rePayBuyTimeActivity opens the same page with only orderId and timetotal, so that page
	 * receives one of these two sets of extras.
	 */
	public static void buyTimeConfirmActivity(Activity activity, int type, int count, String moneyTotal, String timeunit) {
		Intent intent = new Intent(activity, BuyTimeConfirmActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("count", count);
		intent.putExtra("moneyTotal", moneyTotal);
		intent.putExtra("timeunit", timeunit);
		activity.startActivity(intent);
	}

	/**
	 * Carries the same fields as the confirm step, but with timetotal as an int instead of
	 * timeunit. payOnlinePayActivity opens this same page with only orderId.
	 */
	public static void buyTimeOnlinePayActivity(Activity activity, int type, int count, String moneyTotal, int timetotal) {
		Intent intent = new Intent(activity, BuyTimeOnlinePayActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("count", count);
		intent.putExtra("moneyTotal", moneyTotal);
		intent.putExtra("timetotal", timetotal);
		activity.startActivity(intent);
	}

	public static void payOnlinePayActivity(Activity activity, String orderId) {
		Intent intent = new Intent(activity, BuyTimeOnlinePayActivity.class);
		intent.putExtra("orderId", orderId);
		activity.startActivity(intent);
	}

	/**
	 * timetotal is a String here but an int in buyTimeOnlinePayActivity. Extras are typed, so a
	 * page reading with getIntExtra gets its default value for a String entry.
	 */
	public static void rePayBuyTimeActivity(Activity activity, String orderId, String timetotal) {
		Intent intent = new Intent(activity, BuyTimeConfirmActivity.class);
		intent.putExtra("orderId", orderId);
		intent.putExtra("timetotal", timetotal);
		activity.startActivity(intent);
	}

	/**
	 * Pass Intent.FLAG_ACTIVITY_NEW_TASK when context is not an Activity, because Android requires
	 * that flag for startActivity from any other Context. addFlags ORs the bits in, so the zero
	 * check only skips a no-op.
	 */
	public static void orderlistActivity(Context context, int flags) {
		Intent intent = new Intent(context, OrderListActivity.class);
		if (flags != 0) {
			intent.addFlags(flags);
		}
		context.startActivity(intent);
	}

	/**
	 * Unlike orderlistActivity, this uses setFlags, which replaces every flag already on the
	 * Intent. Passing 0 leaves it with none, and the NEW_TASK rule for a non-Activity Context
	 * still applies.
	 */
	public static void startPaySuccessActivity(Context context, int flags) {
		Intent intent = new Intent(context, PaySuccessActivity.class);
		intent.setFlags(flags);
		context.startActivity(intent);
	}

	/**
	 * The whole DiscoverBean travels under "discoverBean", so it must match a putExtra overload
	 * such as Serializable or Parcelable.
	 */
	public static void jumpDiscoveryDetail(Context context, DiscoverBean bean) {
		Intent intent = new Intent(context, DiscoverDetailActivity.class);
		intent.putExtra("discoverBean", bean);
		context.startActivity(intent);
	}

	/**
	 * A stored login user id of 0 means nobody is signed in. In that case the method starts
	 * LoginActivity tagged with from and returns false; any nonzero id returns true with no side
	 * effect. Example: with id 0, isLogined(ctx, "x") opens login and returns false. The caller
	 * must still return on false, because opening the login screen does not halt the caller's own
	 * code.
	 */
	public static boolean isLogined(Context context, String from) {
		if (Storage.getLoginUserid() == 0) {
			Intent intent = new Intent(context, LoginActivity.class);
			intent.putExtra("from", from);
			context.startActivity(intent);
			return false;
		} else {
			return true;
		}
	}

	public static void startMain(Context context) {
		Intent intent = new Intent(context, MainActivity.class);
		context.startActivity(intent);
	}

	/**
	 * putExtras copies every entry of the bundle into the Intent. A null bundle is skipped, so
	 * MainActivity then starts with no extras.
	 */
	public static void startMainWithBundle(Context context, Bundle bundle) {
		Intent intent = new Intent(context, MainActivity.class);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}

	/**
	 * Behaves like startMainWithBundle but targets MainTabActivity.
	 */
	public static void startMainTabWithBundle(Context context, Bundle bundle) {
		Intent intent = new Intent(context, MainTabActivity.class);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}

	public static void startLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * The key is spelled "urlPram" and must match exactly what LoginActivity reads. Here from is
	 * fixed to "simulate_test_ui" rather than taken from the caller as in isLogined.
	 */
	public static void loginPage(Context context, String urlParam) {
		Intent intent = new Intent(context, LoginActivity.class);
		intent.putExtra("urlPram", urlParam);
		intent.putExtra("from", "simulate_test_ui");
		context.startActivity(intent);
	}

	public static void startMsgui(Context context) {
		Intent intent = new Intent(context, MessageActivity.class);
		context.startActivity(intent);
	}

	public static void teacherCommentRecord(Activity activity, int teacherId) {
		Intent intent = new Intent(activity, TeacherHistoryCommentActivity.class);
		// The id goes in as an int under the lowercase key "teacherid"; a String getter on that
		// key returns null.
		intent.putExtra("teacherid", teacherId);
		activity.startActivity(intent);
	}

	public static void feedbackHistory(Activity activity) {
		Intent intent = new Intent(activity, HelpFeedBackHistoryActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Logs the same UMeng event and label as articleDetailActivity, then waits for a result under
	 * COLLECT_FLAG. articleDetailActivity fires the same count but expects no result back.
	 */
	public static void articleDetailActivityForResut(Activity activity, int id) {
		UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_练车小报详情");
		Intent intent = new Intent(activity, ArticleDetailActivity.class);
		intent.putExtra("id", id);
		activity.startActivityForResult(intent, COLLECT_FLAG);
	}

	public static void articleDetailActivity(Context context, int id) {
		UMengConstants.addUMengCount("v440_lianJuTabloid", "练车小报_练车小报详情");
		Intent intent = new Intent(context, ArticleDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	public static void forgetPassword(Activity activity) {
		// This helper and registerUser both log under event id "v440_other_login" with different
		// labels. The count is recorded before startActivity, so it is taken even if the launch
		// throws.
		UMengConstants.addUMengCount("v440_other_login", "登录_忘记密码");
		Intent intent = new Intent(activity, ForgetPasswordActivity.class);
		activity.startActivity(intent);
	}

	public static void registerUser(Activity activity) {
		UMengConstants.addUMengCount("v440_other_login", "登录_注册账号界面一");
		Intent intent = new Intent(activity, RegisterActivity.class);
		activity.startActivity(intent);
	}

	public static void wxBindingRegister(Activity activity) {
		Intent intent = new Intent(activity, WxBindingRegisterActivity.class);
		activity.startActivity(intent);
	}

	// 老生注册
	public static void registerInExistStudent(Context context, WxUserBean bean) {
		Intent intent = new Intent(context, RegisterInExistStudentActivity.class);
		// The WxUserBean is passed whole under "userBean" and must match a putExtra overload such
		// as Serializable or Parcelable.
		intent.putExtra("userBean", bean);
		context.startActivity(intent);
	}

	// 设置登录密码
	public static void registerSettingPwdActivity(Context context, int frompage, String phone) {
		Intent intent = new Intent(context, RegisterSettingPwdActivity.class);
		intent.putExtra("frompage", frompage);
		intent.putExtra("phone", phone);
		context.startActivity(intent);
	}

	// 完善学员信息
	public static void identifyStudentInfo(Context context) {
		Intent intent = new Intent(context, StudentIdentifyInfoActivity.class);
		context.startActivity(intent);
	}

	// 注册成功
	public static void registerFinishActivity(Context context) {
		Intent intent = new Intent(context, RegisterFinishToStudentIdentifyActivity.class);
		context.startActivity(intent);
	}

	// 订场通知信息
	public static void bookcarNotificationActivity(Context context) {
		Intent intent = new Intent(context, BookCarNotificationActivity.class);
		context.startActivity(intent);
	}

	/**
	 * As with the SettingMainActivity helper, the Activity only builds the Intent, and the
	 * fragment receives the result under GENERATE_QRCODE_FLAG.
	 */
	public static void generateQRcodeActivity(Activity activity, Fragment fragment, String timeDetailId) {
		Intent intent = new Intent(activity, GenerateQRcodeActivity.class);
		intent.putExtra("timeDetailId", timeDetailId);
		fragment.startActivityForResult(intent, GENERATE_QRCODE_FLAG);
	}

	public static void waitingPracticPage(Context context, int index) {
		Intent intent = new Intent(context, BookRecordListActivity.class);
		intent.putExtra("index", index);
		context.startActivity(intent);
	}

	/**
	 * Opens the same settings screen as the SettingMainActivity helper but does not wait for a
	 * result.
	 */
	public static void settingPage(Context context) {
		Intent intent = new Intent(context, SettingMainActivity.class);
		context.startActivity(intent);
	}

	public static void waitCommentPage(Context context) {
		Intent intent = new Intent(context, WaitEvaluteActivity.class);
		context.startActivity(intent);
	}

	/**
	 * frompage is always 3, and both indices are passed through unchanged. The request code is the
	 * literal 100, so the caller's onActivityResult must check for 100.
	 */
	public static void evalutionPageFromWaitEvaluteListPage(Activity activity, WaitEvaluteInfoBean recordinfo, WaitEvaluteLessionInfo timedetail, int recordIndex,
			int recordItemIndex) {
		Intent intent = new Intent(activity, EvaluationActivity.class);
		intent.putExtra("recordinfo", recordinfo);
		intent.putExtra("timedetail", timedetail);
		intent.putExtra("recordIndex", recordIndex);
		intent.putExtra("recordItemIndex", recordItemIndex);
		intent.putExtra("frompage", 3);
		activity.startActivityForResult(intent, 100);
	}

	public static void schoolintroduction(Context context, String jxbrief) {
		Intent intent = new Intent(context, JxBriefActivity.class);
		intent.putExtra("jxbrief", jxbrief);
		context.startActivity(intent);
	}

	/**
	 * Coordinates are passed as the Strings given, unparsed; a null or malformed value reaches the
	 * map page as is.
	 */
	public static void schoolMapWithLan(Context context, String baidulat, String baidulng, String jxName) {
		Intent intent = new Intent(context, JXPlaceDetailActivity.class);
		intent.putExtra("baidulat", baidulat);
		intent.putExtra("baidulng", baidulng);
		intent.putExtra("jxName", jxName);
		context.startActivity(intent);
	}

	/**
	 * schoolcar and schoolFeedBack build identical Intents for DrivingMsgBoardActivity with no
	 * extras, so both open the same screen in the same state.
	 */
	public static void schoolcar(Context context) {
		Intent intent = new Intent(context, DrivingMsgBoardActivity.class);
		context.startActivity(intent);
	}

	public static void schoolFoodMenu(Context context, String menu) {
		Intent intent = new Intent(context, RestaurantMenuActivity.class);
		intent.putExtra("menu", menu);
		context.startActivity(intent);
	}

	public static void schoolFeedBack(Context context) {
		Intent intent = new Intent(context, DrivingMsgBoardActivity.class);
		context.startActivity(intent);
	}

	//进入红包页面
	public static void schoolredbag(Context context) {
		Intent intent = new Intent(context, RedPacketMainActivity.class);
		context.startActivity(intent);
	}

	//进入成绩页面
	public static void schoolchengji(Context context) {
		Intent intent = new Intent(context, SchoolChengjiActivity.class);
		context.startActivity(intent);
	}
	
	//进入学校头条
	public static void schoolArticle(Context context) {
		Intent intent = new Intent(context, SchoolArticleListActivity.class);
		context.startActivity(intent);
	}

	//进入约考页面
	public static void shcoolYuekao(Context context) {
		Intent intent =new Intent(context, YueKaoActivity.class);
		context.startActivity(intent);
	}

	//我的错题考试页面
	public static void myErrorTestActity(Context context,int subject){
		Intent intent = new Intent(context, MyErrorTestActivity.class);
		// paramSubject is an int here, while myErrorActivity stores a String under the same key
		// for another page. Each page must read the type its own sender used.
		intent.putExtra("paramSubject", subject);
		context.startActivity(intent);
	}

	// 进入推荐试题界面
	public static void recommendTestActivity(Context context,int examType){
		Intent intent = new Intent(context, RecommendTestActivity.class);
		intent.putExtra("paramExamType",examType);
		context.startActivity(intent);
	}

	/**
	 * 进入考试详情页面
	 * @param context
	 * @param subjectType  科目类型
	 */
	public static void examDetailActivity(Context context,int subjectType){
		Intent intent = new Intent(context, ExamDetailActivity.class);
		intent.putExtra("paramSubjectType",subjectType);
		context.startActivity(intent);
	}

	/**
	 * 进入我的错题页面
	 * @param context
	 * @param isDelete 删除标记
	 * @param subject  科目
	 */
	public static void myErrorActivity(Context context,int isDelete,String subject){
		Intent intent=new Intent(context, MyErrorActivity.class);
		// isDelete is sent as an int flag, and subject as a String under "paramSubject".
		intent.putExtra("isDelete",isDelete);
		intent.putExtra("paramSubject",subject);
		context.startActivity(intent);
	}

	/**
	 * 进入模拟考试成绩界面
	 * @param context
	 */
	public static void scoreActivity(Context context){
		Intent intent=new Intent(context, ScoreActivity.class);
		context.startActivity(intent);
	}


	// 查看某个考试的错题
	public static void watchTestErrorQuestion(Context context) {
		Intent intent=new Intent(context, WatchWrongTestActivity.class);
		context.startActivity(intent);
	}

	// 进入预约规则页面
	public static void bookRuleActivity(Context context) {
		Intent intent = new Intent(context, BookRuleActivity.class);
		context.startActivity(intent);
	}
}
