/*
 * Keeps the app's per-user and per-device settings in one private SharedPreferences file, with a
 * static getter and setter for each entry. Every setter goes through set, which chooses the typed
 * editor call from the value's runtime class, removes the entry on null, and commits
 * synchronously. Getters read directly from the shared mSettings handle and return a fixed default
 * when the key is missing. The clear methods reset groups of entries by calling the same setters
 * with empty strings, zeros or fixed codes, so those keys stay present instead of being removed.
 * Login state is worked out from the stored user and student ids rather than kept as a separate
 * flag.
 */
package com.norvino.xcbstudent.common;

import android.content.SharedPreferences;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.util.EncryptUtils;

/**
 * Every member is static and uses the single mSettings handle opened in the static initializer, so
 * the class is never instantiated and all callers see the same stored values.
 */
public class Storage {

    // 运营城市省份商户
    private final static String LOCAL_SCHOOL_PROVINCE = "province";
    // 运营城市商户
    private final static String LOCAL_SCHOOL_CITY = "city";

    /**
     * 用户注册状态
     */
    public final static int INIT_STATUS = 0;
    /**
     * These pair with INIT_STATUS. getRegistUserStatus, getUnregistStatus and getRoleStatus return
     * INIT_STATUS (0) when nothing is stored, so a stored 0 reads the same as a missing entry.
     */
    public final static int SUCCESS = 1;
    public final static int FAILURE = 2;
    /**
     * BINDING_WX has the same value 1 as SUCCESS and SEX_MAN, so these codes only mean something
     * next to the key they are stored under. getWxBindingStatus falls back to UNBINDING_WX.
     */
    public final static int BINDING_WX = 1;
    public final static int UNBINDING_WX = 0;
    /**
     * These three strings are the stored key names for the registration, unregistration and role
     * status entries. Changing one leaves data already saved under the old name unreachable.
     */
    public final static String USER_REGIST_STATUS = "userRegistStatus";
    public final static String USER_UNREGIST_STATUS = "userUnRegistStatus";
    public final static String ROLE_STATUS = "RoleStatus";
    /**
     * getSex defaults to 1 (SEX_MAN) when unset. clearUserData writes 3, and getSexRegister
     * defaults to 3, a value that matches neither constant.
     */
    public final static int SEX_WOMAN = 0;
    public final static int SEX_MAN = 1;


    /**
     * Reads the literal key "version", the same string as the VERSION constant below. An empty
     * result means nothing was saved or the entry was removed by set with null.
     */
    public static String getLocalVersion() {
        return mSettings.getString("version", "");
    }

    public static void setLocalVersion(String value) {
        set("version", value);
    }

    /**
     * Reads the literal key "versionUa", the same string as the UA constant below. It returns an
     * empty string until setUa stores a value.
     */
    public static String getUa() {
        return mSettings.getString("versionUa", "");
    }

    public static void setUa(String value) {
        set("versionUa", value);
    }

    /**
     * These constants hold the same strings that the version and user-agent accessors above write
     * out literally. Editing one without the other would split reads and writes across two
     * different keys.
     */
    private static final String VERSION = "version";
    private static final String UA = "versionUa";

    /**
     * The single preferences handle used by every getter and setter. It is assigned once in the
     * static block and never reassigned.
     */
    private static SharedPreferences mSettings;
    /**
     * Name of the preferences file. All entries in this class live in it and are identified only
     * by their key string, so two constants with the same string refer to one entry.
     */
    private static final String PREF_NAME = "XCB";
    public static final String APP_VERSION = "appVersion";
    private static final String USER_TOKEN = "token";

    static {
        // Runs the first time Storage is touched. Mode 0 is Context.MODE_PRIVATE, which keeps the
        // file private to this app. If AppContext.getContext() returns null at that point, class
        // initialization fails and every later use of Storage throws.
        mSettings = AppContext.getContext().getSharedPreferences(PREF_NAME, 0);
    }

    /**
     * Caches a text value under key (read back with getVal).
     */
    public static void saveCacheString(String key, String value) {
        set(key, value);
    }

    /**
     * Only works for string entries. SharedPreferences.getString throws ClassCastException when
     * the key holds another type, for example getVal("KEY_SEX") after setSex(1) has stored an int.
     */
    public static String getVal(String key) {
        return mSettings.getString(key, "");
    }

    /**
     * Shared writer behind every setter. A null val removes the key, so later reads fall back to
     * each getter's default. Otherwise the value's runtime class picks the put method. Example:
     * set(k, 5) autoboxes to Integer and stores an int, while set(k, 5.0) is a Double, matches no
     * branch and stores nothing.
     */
    public static void set(String key, Object val) {
        SharedPreferences.Editor editor = mSettings.edit();
        if (val == null) {
            editor.remove(key);
        } else {
            // Calling getClass on a boxed argument gives the wrapper class, so dispatch depends on
            // the exact boxed type, and any type not listed falls through to the final else.
            Class<?> c = val.getClass();
            if (c == boolean.class || c == Boolean.class) {
                editor.putBoolean(key, (Boolean) val);
            } else if (c == float.class || c == Float.class) {
                editor.putFloat(key, (Float) val);
            } else if (c == int.class || c == Integer.class) {
                editor.putInt(key, (Integer) val);
            } else if (c == long.class || c == Long.class) {
                editor.putLong(key, (Long) val);
            } else if (c == String.class) {
                editor.putString(key, (String) val);
            } else {
                // 不支持的类型不保存
                return;
            }
        }
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        // The early return for unsupported types skips this line, so the editor is discarded and
        // the earlier stored value is left unchanged.
        editor.commit();
    }

	/*-------------------------------------------------------------------------------------------*/

    private static final String KEY_EMAILISAUTH = "KEY_EMAILISAUTH";

    /**
     * Int entry defaulting to 0. setEmailisauth stores an int, which matches this getInt read.
     * clearUserData resets it to 0.
     */
    public static int getEmailisauth() {
        return mSettings.getInt(KEY_EMAILISAUTH, 0);
    }

    public static void setEmailisauth(int emailisauth) {
        Storage.set(KEY_EMAILISAUTH, emailisauth);
    }

    private static final String KEY_PUBLISH_TIME = "KEY_PUBLISH_TIME";

    public static String getPublishTime() {
        return mSettings.getString(KEY_PUBLISH_TIME, "");
    }

    public static void setPublishTime(String publishTime) {
        Storage.set(KEY_PUBLISH_TIME, publishTime);
    }

    private static final String KEY_EMAIL = "KEY_EMAIL";

    public static String getEmail() {
        return mSettings.getString(KEY_EMAIL, "");
    }

    public static void setEmail(String email) {
        Storage.set(KEY_EMAIL, email);
    }

    private static final String KEY_CLASS_NAME = "KEY_CLASS_NAME";

    public static String getClassName() {
        return mSettings.getString(KEY_CLASS_NAME, "");
    }

    public static void setClassName(String className) {
        Storage.set(KEY_CLASS_NAME, className);
    }

    private static final String KEY_CLASS_ID = "KEY_CLASS_ID";

    /**
     * Class id and class name are reset together to 0 and "" by both clearUserData and
     * clearRegisterData.
     */
    public static int getClassid() {
        return mSettings.getInt(KEY_CLASS_ID, 0);
    }

    public static void setClassId(int classId) {
        Storage.set(KEY_CLASS_ID, classId);
    }

    private static final String KEY_NET_NAME = "KEY_NET_NAME";

    public static String getNetName() {
        return mSettings.getString(KEY_NET_NAME, "");
    }

    public static void setNetName(String netName) {
        Storage.set(KEY_NET_NAME, netName);
    }

    private static final String KEY_NET_ID = "KEY_NET_ID";

    /**
     * Net id and net name are reset only by clearRegisterData, not by clearUserData, so they keep
     * their values after the user data is cleared.
     */
    public static int getNetId() {
        return mSettings.getInt(KEY_NET_ID, 0);
    }

    public static void setNetId(int netId) {
        Storage.set(KEY_NET_ID, netId);
    }

    private static final String KEY_IS_LOCAL = "KEY_IS_LOCAL";

    /**
     * Int flag defaulting to 0. Both clear methods write 0 back to it.
     */
    public static int getIsLocal() {
        return mSettings.getInt(KEY_IS_LOCAL, 0);
    }

    public static void setIsLocal(int isLocal) {
        Storage.set(KEY_IS_LOCAL, isLocal);
    }

    private static final String ALIPAYACCOUNT = "ALIPAYACCOUNT";

    /**
     * No clear method in this class resets this value, so it stays after clearUserData.
     */
    public static String getAlipayaccount() {
        return mSettings.getString(ALIPAYACCOUNT, "");
    }

    public static void setAlipayaccount(String alipayaccount) {
        Storage.set(ALIPAYACCOUNT, alipayaccount);
    }

    private static final String KEY_JOB = "KEY_JOB";

    public static String getJob() {
        return mSettings.getString(KEY_JOB, "");
    }

    public static void setJob(String job) {
        Storage.set(KEY_JOB, job);
    }

    private static final String KEY_NICKNAME = "KEY_NICKNAME";

    public static String getNickname() {
        return mSettings.getString(KEY_NICKNAME, "");
    }

    public static void setNickname(String nickname) {
        Storage.set(KEY_NICKNAME, nickname);
    }

    private static final String KEY_SIGNATURE = "KEY_SIGNATURE";

    public static String getSignature() {
        return mSettings.getString(KEY_SIGNATURE, "");
    }

    public static void setSignature(String signature) {
        Storage.set(KEY_SIGNATURE, signature);
    }

    private static final String KEY_LISENCETYPE = "KEY_LISENCETYPE";

    /**
     * The stored string is reset to "" by clearUserData but not by clearRegisterData.
     */
    public static void setKeyLisencetype(final String saLisencetype) {
        Storage.set(KEY_LISENCETYPE, saLisencetype);
    }

    public static String getKeyLisencetype() {
        return mSettings.getString(KEY_LISENCETYPE, "");
    }

    private static final String KEY_STUDYSTATUS = "KEY_STUDYSTATUS";

    public static void setKeyStudystatus(final String saStudystatus) {
        Storage.set(KEY_STUDYSTATUS, saStudystatus);
    }

    public static String getKeyStudystatus() {
        return mSettings.getString(KEY_STUDYSTATUS, "");
    }

    private static final String KEY_STUDYSTATUS_ID = "KEY_STUDYSTATUS_ID";

    /**
     * Int companion to the string study status under KEY_STUDYSTATUS. Both clear methods reset the
     * pair to 0 and "".
     */
    public static int getKeyStudystatusId() {
        return mSettings.getInt(KEY_STUDYSTATUS_ID, 0);
    }

    public static void setKeyStudystatusId(int netId) {
        Storage.set(KEY_STUDYSTATUS_ID, netId);
    }

    private static final String KEY_HEADER_URL = "KEY_HEADER_URL";

    public static String getHeaderImageUrl() {
        return mSettings.getString(KEY_HEADER_URL, "");
    }

    public static void setHeaderImageUrl(String headerImageUrl) {
        Storage.set(KEY_HEADER_URL, headerImageUrl);
    }

    private static final String KEY_HEADER_LOCAL_URL = "KEY_HEADER_LOCAL_URL";

    /**
     * Kept under a separate key from the remote header URL. clearUserData empties both.
     */
    public static String getLocalHeaderImageUrl() {
        return mSettings.getString(KEY_HEADER_LOCAL_URL, "");
    }

    public static void setLocalHeaderImageUrl(String headerImageUrl) {
        Storage.set(KEY_HEADER_LOCAL_URL, headerImageUrl);
    }

    private static final String KEY_PHONE = "KEY_PHONE";

    public static String getPhone() {
        return mSettings.getString(KEY_PHONE, "");
    }

    public static void setPhone(String phone) {
        Storage.set(KEY_PHONE, phone);
    }

    private static final String KEY_LOGIN_IDCARD = "KEY_LOGIN_IDCARD";

    /**
     * Reset to "" by both clearUserData and clearRegisterData.
     */
    public static String getLoginIdcard() {
        return mSettings.getString(KEY_LOGIN_IDCARD, "");
    }

    public static void setLoginIdcard(String loginIdcard) {
        Storage.set(KEY_LOGIN_IDCARD, loginIdcard);
    }

    private static final String KEY_LOGIN_STUDENTID = "KEY_LOGIN_STUDENTID";

    /**
     * isStudentLogin counts any value above 0 as a logged-in student, so the default 0 means there
     * is no student session.
     */
    public static int getLoginStudentId() {
        return mSettings.getInt(KEY_LOGIN_STUDENTID, 0);
    }

    public static void setLoginStudentId(int loginStudentId) {
        Storage.set(KEY_LOGIN_STUDENTID, loginStudentId);
    }

    private static final String KEY_LOGIN_USERID = "KEY_LOGIN_USERID";

    /**
     * isLoginedUser, isVisitor, isNoStudentUser and getLoginUseridEncrypt all branch on this
     * value, so it is the main login marker.
     */
    public static int getLoginUserid() {
        return mSettings.getInt(KEY_LOGIN_USERID, 0);
    }

    public static void setLoginUserid(int loginUserid) {
        Storage.set(KEY_LOGIN_USERID, loginUserid);
    }

    private static final String KEY_LOGIN_STUDENTID_ENCRYPT = "KEY_LOGIN_STUDENTID_ENCRYPT";

    /**
     * Returns the string exactly as setLoginStudentIdEncrypt stored it. This class does no
     * encryption of its own here.
     */
    public static String getLoginStudentIdEncrypt() {
        return mSettings.getString(KEY_LOGIN_STUDENTID_ENCRYPT, "");
    }

    public static void setLoginStudentIdEncrypt(String loginStudentId) {
        Storage.set(KEY_LOGIN_STUDENTID_ENCRYPT, loginStudentId);
    }

    private static final String KEY_LOGIN_USERID_ENCRYPT = "KEY_LOGIN_USERID_ENCRYPT";

    public static String getLoginUseridEncrypt() {
        // Returns "0" whenever the plain user id is 0 and ignores any stored string. For example,
        // after clearUserData sets the id to 0 the result is "0", not "". With id 42 it returns
        // whatever setLoginUseridEncrypt last stored, or "" if nothing was stored.
        if (getLoginUserid() == 0) {
            return "0";
        } else {
            return mSettings.getString(KEY_LOGIN_USERID_ENCRYPT, "");
        }
    }

    public static void setLoginUseridEncrypt(String loginUserid) {
        Storage.set(KEY_LOGIN_USERID_ENCRYPT, loginUserid);
    }

    private static final String KEY_LOGIN_REALNAME = "KEY_LOGIN_REALNAME";

    public static String getLoginRealname() {
        return mSettings.getString(KEY_LOGIN_REALNAME, "");
    }

    public static void setLoginRealname(String loginRealname) {
        Storage.set(KEY_LOGIN_REALNAME, loginRealname);
    }

    private static final String KEY_LOGIN_CORPCODE = "KEY_LOGIN_CORPCODE";

    /**
     * Default 0. This value also feeds the fallback in getLoginCorpcodeEncrypt.
     */
    public static int getLoginCorpcode() {
        return mSettings.getInt(KEY_LOGIN_CORPCODE, 0);
    }

    public static void setLoginCorpcode(int loginCorpcode) {
        Storage.set(KEY_LOGIN_CORPCODE, loginCorpcode);
    }

    private static final String KEY_CUSTOMJOB = "KEY_CUSTOMJOB";

    private static final String KEY_SEX = "KEY_SEX";

    /**
     * The default 1 equals SEX_MAN. It only applies while the key has never been written, because
     * clearUserData stores 3.
     */
    public static int getSex() {
        return mSettings.getInt(KEY_SEX, 1);
    }

    public static void setSex(int isOpen) {
        Storage.set(KEY_SEX, isOpen);
    }

    private static final String KEY_SEX_REGISTER = "KEY_SEX_REGISTER";

    /**
     * Defaults to 3, the same value clearUserData writes for getSex.
     */
    public static int getSexRegister() {
        return mSettings.getInt(KEY_SEX_REGISTER, 3);
    }

    public static void setSexRegister(int isOpen) {
        Storage.set(KEY_SEX_REGISTER, isOpen);
    }

    private static final String TIMEDIFFERENCE = "TIMEDIFFERENCE";

    /**
     * The setter's long parameter autoboxes to Long, so set calls putLong. If an int were stored
     * under this key instead, getLong would throw ClassCastException.
     */
    public static long getTimeDifference() {
        return mSettings.getLong(TIMEDIFFERENCE, 0L);
    }

    public static void setTimeDifference(long timeDifference) {
        Storage.set(TIMEDIFFERENCE, timeDifference);
    }

    /* 当前用户角色 */
    private static final String KEY_ROLE_ID = "key_role";

    private static final String KEY_IS_ROLE = "KEY_IS_ROLE";

    public static boolean getIsRoled() {
        return mSettings.getBoolean(KEY_IS_ROLE, false);
    }

    public static int getRole() {

        // Falls back to SystemParams.ROLE_NOT_STUDENT, the same value clearUserData writes, so a
        // fresh install and a cleared user read the same role.
        return mSettings.getInt(KEY_ROLE_ID, SystemParams.ROLE_NOT_STUDENT);
    }

    public static void setRole(int role) {
        Storage.set(KEY_ROLE_ID, role);
    }

    /**
     * 当天是否已经登陆
     */
    private static final String KEY_IS_SIGN_IN_TODAY = "KEY_IS_SIGN_IN_TODAY";

    /**
     * Defaults to false. clearUserData resets it together with the last sign-in time.
     */
    public static boolean getIsSignInToday() {
        return mSettings.getBoolean(KEY_IS_SIGN_IN_TODAY, false);
    }

    public static void setIsSignInToday(boolean isSign) {
        Storage.set(KEY_IS_SIGN_IN_TODAY, isSign);
    }

    private static final String KEY_TIME_SIGN_IN = "KEY_TIME_SIGN_IN";

    public static String getTimeSignInLast() {
        return mSettings.getString(KEY_TIME_SIGN_IN, "");
    }

    public static void setTimeSignInLast(String time) {
        Storage.set(KEY_TIME_SIGN_IN, time);
    }

    private static final String KEY_LOGIN_COMPANYNAME = "KEY_LOGIN_COMPANYNAME";

    public static String getKeyLoginCompanyName() {
        return mSettings.getString(KEY_LOGIN_COMPANYNAME, "");
    }

    public static void setKeyLoginCompanyname(final String loginCompanyname) {
        Storage.set(KEY_LOGIN_COMPANYNAME, loginCompanyname);
    }

    /**
     * Plain alias that returns the same KEY_LOGIN_COMPANYNAME value as getKeyLoginCompanyName.
     */
    public static String getKeyLoginCompanynameName() {
        return getKeyLoginCompanyName();
    }

    private static final String KEY_UPLOAD_FLAG = "key_upload_flag";

    public static int getUploadFlag() {
        return mSettings.getInt(KEY_UPLOAD_FLAG, 0);
    }

    private static final String KEY_LOGIN_CORPCODE_ENCRYPT = "KEY_LOGIN_CORPCODE_ENCRYPT";

    /** The stored encrypted school code, else the plain one encrypted (nothing writes the key now). */
    public static String getLoginCorpcodeEncrypt() {
        // Java evaluates the default argument before getString runs, so EncryptUtils.encrpty is
        // called on every read even when a stored value exists. With nothing stored and corp code
        // 0, the result is encrpty("0").
        return mSettings.getString(KEY_LOGIN_CORPCODE_ENCRYPT, EncryptUtils.encrpty("" + getLoginCorpcode()));
    }
    private static final String KEY_CLIENT_ID = "KEY_CLIENT_ID";

    /**
     * Stored as a plain string. Neither clear method resets it.
     */
    public static String getKeyClientId() {
        return mSettings.getString(KEY_CLIENT_ID, "");
    }

    public static void setKeyClientId(final String clientId) {
        Storage.set(KEY_CLIENT_ID, clientId);
    }

    private static final String KEY_TEACHER_ID = "KEY_TEACHER_ID";

    /**
     * Defaults to 0. Neither clear method resets it.
     */
    public static int getTeacherid() {
        return mSettings.getInt(KEY_TEACHER_ID, 0);
    }

    public static void setTeacherid(int teacherid) {
        Storage.set(KEY_TEACHER_ID, teacherid);
    }

    private static final String KEY_TEASTURE_LATE_STATUS = "KEY_TEASTURE_LATE_STATUS";

    public static void setTeastureLateStatus(int status) {
        Storage.set(KEY_TEASTURE_LATE_STATUS, status);
    }

    private static final String KEY_HAS_CHANGE_TEACHER = "KEY_HAS_CHANGE_TEACHER";

    public static void setKeyHasChangeTeacher(boolean changed) {
        Storage.set(KEY_HAS_CHANGE_TEACHER, changed);
    }

    private static final String KEY_USERINFO_CHANGE = "KEY_USERINFO_CHANGE";

    public static void setUserInfoChange(boolean changed) {
        Storage.set(KEY_USERINFO_CHANGE, changed);
    }

    private static final String KEY_USERINFO_IDCARD = "KEY_USERINFO_IDCARD";

    public static void setUserInfoIdCard(String idCard) {
        Storage.set(KEY_USERINFO_IDCARD, idCard);
    }

    private static final String KEY_FIRST_USE_TEST = "KEY_FIRST_USE_TEST";

    private static final String KEY_FIRST_OPEN_RED_PACKET = "KEY_FIRST_OPEN_RED_PACKET";

    private static final String post_code = "post_code";

    public static String getPostCode() {
        // The key string is the lowercase "post_code". Both clearUserData and clearRegisterData
        // empty it.
        return mSettings.getString(post_code, "");
    }

    public static void setPostCode(String postCode) {
        Storage.set(post_code, postCode);
    }

    private static final String address_area_user = "address_area_user";

    /**
     * Reset to "" by clearUserData only.
     */
    public static String getAddressArea() {
        return mSettings.getString(address_area_user, "");
    }

    public static void setAddressArea(String postCode) {
        Storage.set(address_area_user, postCode);
    }

    private static final String key_unread_msg_count = "unread_msg_count";

    /**
     * Defaults to 0 when no count has been stored. The clear methods leave it alone.
     */
    public static int getUnReadMsgCount() {
        return mSettings.getInt(key_unread_msg_count, 0);
    }

    public static void setUnReadMsgCount(int unReadMsgCount) {
        Storage.set(key_unread_msg_count, unReadMsgCount);
    }

    /**
     * Defaults to false until setKeyFirstUseTest stores a value.
     */
    public static boolean getKeyFirstUseTest() {
        return mSettings.getBoolean(KEY_FIRST_USE_TEST, false);
    }

    public static void setKeyFirstUseTest(boolean firstTest) {
        Storage.set(KEY_FIRST_USE_TEST, firstTest);
    }

    public static void setKeyFirstOpenRedPacket(boolean firstOpen) {
        Storage.set(KEY_FIRST_OPEN_RED_PACKET, firstOpen);
    }

    public static boolean getKeyFristOpenRedPacket() {
        return mSettings.getBoolean(KEY_FIRST_OPEN_RED_PACKET, false);
    }

    /**
     * 记录当前app的版本
     */
    public static void writeAppVersion(String version) {
        // Stored under "appVersion", a different key from the "version" used by setLocalVersion,
        // so the two version values are kept independently.
        Storage.set(APP_VERSION, version);
    }

    public static String getAppVersion() {
        return mSettings.getString(APP_VERSION, "");
    }

    public static void writeRegistUserStatus(int status) {
        Storage.set(USER_REGIST_STATUS, status);
    }

    public static int getRegistUserStatus() {
        // Returns INIT_STATUS when no status has been written.
        return mSettings.getInt(USER_REGIST_STATUS, INIT_STATUS);
    }

    public static void writeUnregistStatus(int status) {
        Storage.set(USER_UNREGIST_STATUS, status);
    }

    public static int getUnregistStatus() {
        return mSettings.getInt(USER_UNREGIST_STATUS, INIT_STATUS);
    }

    public static void setRoleStatus(int status) {
        Storage.set(ROLE_STATUS, status);
    }

    public static int getRoleStatus() {
        return mSettings.getInt(ROLE_STATUS, INIT_STATUS);
    }

    /**
     * 推送开关
     */
    private static final String KEY_PUSH_IS_OPEN = "isopenpush";

    public static boolean getPushSwitch() {
        // Unlike every other boolean flag in this class, this one defaults to true, so push counts
        // as on until it is switched off.
        return mSettings.getBoolean(KEY_PUSH_IS_OPEN, true);
    }

    public static void setPushSwitch(boolean isOpen) {
        Storage.set(KEY_PUSH_IS_OPEN, isOpen);
    }

    /**
     * 错误信息通告开关
     */
    private static final String KEY_ERROR_IS_OPEN = "isopenerror";

    public static boolean getErrorPushSwitch() {
        // Defaults to false, so error notices stay off until enabled.
        return mSettings.getBoolean(KEY_ERROR_IS_OPEN, false);
    }

    public static void setErrorPushSwitch(boolean isOpen) {
        Storage.set(KEY_ERROR_IS_OPEN, isOpen);
    }

    /**
     * 保存手机屏幕的宽度
     */
    private static final String SCREEN_WIDTH = "screen_width";

    /**
     * Returns 0 until a width has been saved.
     */
    public static int getScreenWidth() {
        return mSettings.getInt(SCREEN_WIDTH, 0);
    }

    public static void setScreenWidth(int screenWidth) {
        Storage.set(SCREEN_WIDTH, screenWidth);
    }

    /**
     * 保存手机屏幕的高度
     */
    private static final String SCREEN_HEIGHT = "screen_height";

    /**
     * Returns 0 until a height has been saved.
     */
    public static int getScreenHeight() {
        return mSettings.getInt(SCREEN_HEIGHT, 0);
    }

    public static void setScreenHeight(int screenWidth) {
        Storage.set(SCREEN_HEIGHT, screenWidth);
    }

    /**
     * 清除用户数据
     */
    public static void clearUserData() {
        // Each setter call below is its own synchronous commit. Values are overwritten rather than
        // removed, so keys with non-empty defaults take the written value. The user id is reset
        // first, so isVisitor returns true once that first commit lands. The token, client id,
        // teacher id and WeChat binding status are not touched here.
        setLoginUserid(0);
        setLoginUseridEncrypt("");
        setPhone("");
        setKeyLoginCompanyname("");
        // Writes 3, which is neither SEX_WOMAN nor SEX_MAN, so afterwards getSex returns 3 instead
        // of its unset default of 1.
        setSex(3);
        setLoginCorpcode(0);
        setLoginRealname("");
        setLoginStudentId(0);
        setLoginStudentIdEncrypt("");
        setLoginIdcard("");
        setClassId(0);
        setClassName("");
        setJob("");
        setNickname("");
        setHeaderImageUrl("");
        setAddressArea("");
        setEmail("");
        setPostCode("");
        setSignature("");
        setLocalHeaderImageUrl("");
        setEmailisauth(0);
        // Writes the same value getRole uses as its default.
        setRole(SystemParams.ROLE_NOT_STUDENT);
        setKeyStudystatus("");
        setKeyLisencetype("");
        setKeyStudystatus("");
        setKeyStudystatusId(0);
        setIsLocal(0);
        setIsSignInToday(false);
        setTimeSignInLast("");
        setPublishTime("");
        // Empties the stored union id, while getWxBindingStatus keeps its last value.
        setWxUnionId("");
    }

    /**
     * 清除注册完善信息
     */
    public static void clearImproveData() {
        // Resets only the three profile text fields, leaving login ids and registration data
        // unchanged.
        setJob("");
        setNickname("");
        setSignature("");
    }

    /**
     * 清除注册数据
     */
    public static void clearRegisterData() {
        // Leaves the login ids and role unchanged, so the user stays logged in. Unlike
        // clearUserData, it also clears the net id, net name, city and province.
        setLoginRealname("");
        setLoginIdcard("");
        setPostCode("");
        setKeyLoginCompanyname("");
        setLoginCorpcode(0);
        setNetId(0);
        setNetName("");
        setClassId(0);
        setClassName("");
        setIsLocal(0);
        setKeyStudystatus("");
        setKeyStudystatusId(0);
        // setLocalCity writes the key "city", the same string as LOCAL_SCHOOL_CITY, and
        // setLocalProvince writes "province", the same as LOCAL_SCHOOL_PROVINCE.
        setLocalCity("");
        setLocalProvince("");
    }

    public static boolean isStudentLogin() {
        // True for any stored student id above 0. Both clear paths write 0, which makes this
        // false.
        return Storage.getLoginStudentId() > 0;
    }

    public static boolean isNoStudentUser() {
        // True only for a logged-in user whose role differs from SystemParams.ROLE_STUDENT. A
        // visitor with user id 0 never counts, whatever role is stored.
        return Storage.getRole() != SystemParams.ROLE_STUDENT && Storage.getLoginUserid() > 0;
    }

    public static boolean isLoginedUser() {
        // Uses > 0, so only positive ids count as logged in.
        return Storage.getLoginUserid() > 0;
    }

    public static boolean isVisitor() {
        // Tests equality with 0, so a negative stored id, say -1, makes both this method and
        // isLoginedUser return false.
        return Storage.getLoginUserid() == 0;
    }

    private static final String discovery_red_hint = "discovery_red_hint";

    /**
     * Has its own flag, which isHaveDiscoveryHint does not read.
     */
    public static boolean getDiscoveryHint() {
        return mSettings.getBoolean(discovery_red_hint, false);
    }

    public static void setDiscoveryHint(boolean hintFlag) {
        Storage.set(discovery_red_hint, hintFlag);
    }

    private static final String article_red_hint = "article_red_hint";

    public static boolean getArticleHint() {
        return mSettings.getBoolean(article_red_hint, false);
    }

    public static void setArticleHint(boolean hintFlag) {
        Storage.set(article_red_hint, hintFlag);
    }

    private static final String localmarket_red_hint = "localmarket_red_hint";

    public static boolean getLocalMarketHint() {
        return mSettings.getBoolean(localmarket_red_hint, false);
    }

    public static void setLocalMarketHint(boolean hintFlag) {
        Storage.set(localmarket_red_hint, hintFlag);
    }

    private static final String buycar_red_hint = "buycar_red_hint";

    public static boolean getBuyCarHint() {
        return mSettings.getBoolean(buycar_red_hint, false);
    }

    public static void setBuyCarHint(boolean hintFlag) {
        Storage.set(buycar_red_hint, hintFlag);
    }

    private static final String trydrive_red_hint = "trydrive_red_hint";

    public static boolean getTryCarHint() {
        return mSettings.getBoolean(trydrive_red_hint, false);
    }

    public static void setTryDriveHint(boolean hintFlag) {
        Storage.set(trydrive_red_hint, hintFlag);
    }

    private static final String message_red_hint = "message_red_hint";

    public static boolean getMsgHint() {
        return mSettings.getBoolean(message_red_hint, false);
    }

    public static void setMsgHint(boolean hintFlage) {
        Storage.set(message_red_hint, hintFlage);
    }

    /**
     * The key string is "message_red_hint", the same as message_red_hint above. So
     * getReCommandHint/setRecommandHint and getMsgHint/setMsgHint share one stored flag, and
     * writing through either pair changes what both read.
     */
    private static final String recommand_red_hint = "message_red_hint";

    public static boolean getReCommandHint() {
        return mSettings.getBoolean(recommand_red_hint, false);
    }

    public static void setRecommandHint(boolean hintFlage) {
        Storage.set(recommand_red_hint, hintFlage);
    }

    /**
     * 判断是否有附近发现提醒
     */
    public static boolean isHaveDiscoveryHint() {
        // Returns true if any one of the buy-car, try-drive or local-market flags is set, for
        // example buy-car true and the others false.
        return getBuyCarHint() || getTryCarHint() || getLocalMarketHint();
    }

    private static final String sdcard_permission = "sdcard_permission";

    /**
     * Returns only the flag the app last stored, defaulting to false. It does not query the
     * system's live permission state.
     */
    public static boolean getSdcardPermission() {
        return mSettings.getBoolean(sdcard_permission, false);
    }

    public static void setSdcardPermission(boolean grantedFlag) {
        Storage.set(sdcard_permission, grantedFlag);
    }

    private static final String location_permission = "location_permission";

    public static boolean getLocationPermission() {
        return mSettings.getBoolean(location_permission, false);
    }

    public static void setLocationPermission(boolean grantedFlag) {
        Storage.set(location_permission, grantedFlag);
    }

    private static final String phone_permission = "phone_permission";

    public static boolean getPhonePermission() {
        return mSettings.getBoolean(phone_permission, false);
    }

    public static void setPhonePermission(boolean grantedFlag) {
        Storage.set(phone_permission, grantedFlag);
    }

    // 读取手机信息权限
    private static final String phone_read_status_permission = "phone_read_status_permission";

    public static boolean getPhoneReadStatusPermission() {
        // Like the other permission flags, this is a stored boolean that stays false until
        // setPhoneReadStatusPermission records it.
        return mSettings.getBoolean(phone_read_status_permission, false);
    }

    public static void setPhoneReadStatusPermission(boolean grantedFlag) {
        Storage.set(phone_read_status_permission, grantedFlag);
    }

    private static final String camera_permission = "camera_permission";

    public static boolean getCameraPermission() {
        return mSettings.getBoolean(camera_permission, false);
    }

    public static void setCameraPermission(boolean grantedFlag) {
        Storage.set(camera_permission, grantedFlag);
    }

    /**
     * Same key string "city" as LOCAL_SCHOOL_CITY at the top of the class, so both constants name
     * one entry.
     */
    private final static String LOCAL_CITY = "city";

    public static String getLocalCity() {
        return mSettings.getString(LOCAL_CITY, "");
    }

    public static void setLocalCity(String city) {
        Storage.set(LOCAL_CITY, city);
    }

    /**
     * Same key string "province" as LOCAL_SCHOOL_PROVINCE, so both constants name one entry.
     */
    private final static String LOCAL_PROVINCE = "province";

    public static String getLocalProvince() {
        return mSettings.getString(LOCAL_PROVINCE, "");
    }

    public static void setLocalProvince(String province) {
        Storage.set(LOCAL_PROVINCE, province);
    }

    // 将登陆token保存到缓存中
    public static String getUserToken() {
        // Returns "" until setUserToken stores a value. Neither clear method resets it.
        return mSettings.getString(USER_TOKEN, "");
    }

    public static void setUserToken(String userToken) {
        Storage.set(USER_TOKEN, userToken);
    }

    private static final String WX_UNION_ID = "unionid";

    public static String getWxUnionId() {
        // Reset to "" by clearUserData, the only clear method that touches it.
        return mSettings.getString(WX_UNION_ID, "");
    }

    public static void setWxUnionId(String unionId) {
        Storage.set(WX_UNION_ID, unionId);
    }

    private static final String WX_BINDING_STATUS = "wx_binding_status";

    public static int getWxBindingStatus() {
        // Falls back to UNBINDING_WX (0) when no binding status has been stored.
        return mSettings.getInt(WX_BINDING_STATUS, UNBINDING_WX);
    }

    public static void setWxBindingStatus(int status) {
        Storage.set(WX_BINDING_STATUS, status);
    }

}
