/*
 * Drives the app's WeChat sign-in screens under Robolectric against the shared Backend server and
 * its Store, covering three routes: a WeChat identity already tied to a user signs straight in, an
 * unknown one is bound to an existing account by phone and password, and a new one registers with
 * a phone code and a password. Each test puts the identity the WeChat login should report into the
 * system property stub.umeng.auth.weixin, clicks through the screens, waits with Backend.await for
 * asynchronous replies, then checks both the Store's user and what Storage keeps on the device.
 */
package com.norvino.xcbstudent.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterFinishToStudentIdentifyActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterSettingPwdActivity;
import com.norvino.xcbstudent.mvp.view.main.WxBindingRegisterActivity;
import com.norvino.xcbstudent.mvp.view.main.WxLoginframgent;
import com.norvino.xcbstudent.mvp.view.main.WxRegisterFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Log in with WeChat (the sign-in stand-in names the WeChat user), bind or register through WeChat. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    /**
     * Runs after every test, pass or fail; the property is process-wide, so without this the
     * openid or profile of one test would answer the next test's WeChat login.
     */
    @After
    public void signOutOfWeChat() {
        System.clearProperty("stub.umeng.auth.weixin");
    }

    /**
     * Takes the next started activity, which Robolectric removes from its queue, and fails unless
     * it targets the expected class; the intent is returned so it can be passed to
     * Robolectric.buildActivity for the next screen.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The tab of WxBindingRegisterActivity's pager that is of the given class. */
    private static View tab(FragmentActivity a, Class<? extends Fragment> c) {
        // Idling the main looper first runs pending fragment transactions, so the pager's child
        // fragments exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment in R.id.fragment hosts the pager, and its tabs are child fragments, so they
        // are found in its child manager rather than the activity's.
        Fragment pager = a.getSupportFragmentManager().findFragmentById(R.id.fragment);
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f.getView();
            }
        }
        // Reached when no child fragment is of the class, for instance if the pager has not
        // created that tab yet.
        throw new AssertionError("no tab " + c);
    }

    @Test
    public void knownWeChatUserLogsInFromTheMeTab() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        // The Store is shared with the server thread, so its fields are changed under its own
        // lock; giving the user the openid "wx-" + id ties it to the identity set below.
        synchronized (s) {
            u.openid = "wx-" + u.id;
            u.name = "吴九";
        }
        // Emptying the union id makes sure the value checked at the end was written by this login.
        Storage.setWxUnionId("");
        // The login will report exactly the user's openid, so the app should sign that user in
        // without any bind screen.
        System.setProperty("stub.umeng.auth.weixin", "openid=" + u.openid);
        MainActivity m = Account.meTab();
        m.findViewById(R.id.wx_login_register).performClick();
        TextView name = m.findViewById(R.id.txt_real_name);
        // The me tab's real-name field showing the user's name signals that login has finished and
        // the profile has loaded.
        Backend.await(() -> "吴九".equals(name.getText().toString()));
        // A finished WeChat login leaves the openid as the union id, plus the user's id and token,
        // in Storage.
        assertEquals(u.openid, Storage.getWxUnionId());
        assertEquals(u.id, Storage.getLoginUserid());
        assertEquals(u.token, Storage.getUserToken());
    }

    @Test
    public void unknownWeChatUserBindsAnExistingAccount() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        Storage.setWxUnionId("");
        // No user has this openid, so the login cannot sign anyone in and has to open the
        // bind-or-register screen.
        System.setProperty("stub.umeng.auth.weixin", "openid=wx-new-" + u.id);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wx_login_btn).performClick();
        // The reply arrives off the main thread; peek waits without taking the intent, which next
        // then consumes.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent i = next(login, WxBindingRegisterActivity.class);

        WxBindingRegisterActivity a = Robolectric.buildActivity(WxBindingRegisterActivity.class, i).setup().get();
        View tab = tab(a, WxLoginframgent.class);
        Account.type(tab, R.id.et_mobile, u.phone);
        // A wrong password first: the server must refuse, the app shows its phone-or-password
        // error toast, and nothing is bound.
        Account.type(tab, R.id.et_pwd, "wrong");
        tab.findViewById(R.id.button_wx_login).performClick();
        Backend.await(() -> "手机号或密码错误".equals(Account.toast()));

        // Same phone with the right password: the bind succeeds and the app moves on to
        // MainActivity.
        Account.type(tab, R.id.et_pwd, "abc123");
        tab.findViewById(R.id.button_wx_login).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        next(a, MainActivity.class);
        // The bind must have written the new openid onto the existing Store user.
        synchronized (s) {
            assertEquals("wx-new-" + u.id, u.openid);
        }
        assertEquals(u.id, Storage.getLoginUserid());
    }

    @Test
    public void newWeChatUserRegistersWithPhoneAndPassword() throws Exception {
        Store s = Backend.server().store();
        // A phone no user has yet, so the register tab is the one to use.
        String phone = Account.newPhone(s);
        // The union id is preset as an earlier WeChat login would leave it, and the activity is
        // built directly with no login screen before it.
        Storage.setWxUnionId("wx-reg-" + phone);
        // Only profile fields (name, gender, icon URL, percent-encoded) are reported; the final
        // asserts check what registration stored from them.
        System.setProperty("stub.umeng.auth.weixin", "name=%E5%B0%8F%E7%8E%8B&gender=%E7%94%B7&iconurl=http%3A%2F%2Fimg%2Fa.png");
        WxBindingRegisterActivity a = Robolectric.buildActivity(WxBindingRegisterActivity.class).setup().get();
        View tab = tab(a, WxRegisterFragment.class);
        Account.type(tab, R.id.et_mobile, phone);
        // Requesting a code makes the server record one for this phone, and Account.code reads it
        // back so the test can type it.
        tab.findViewById(R.id.register_verifycode_btn).performClick();
        Backend.await(() -> Account.code(s, phone) != null);
        Account.type(tab, R.id.wx_input_verifycode, Account.code(s, phone));
        tab.findViewById(R.id.next_wx_register_btn).performClick();
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = next(a, RegisterSettingPwdActivity.class);

        RegisterSettingPwdActivity p = Robolectric.buildActivity(RegisterSettingPwdActivity.class, i).setup().get();
        // Password and confirmation are typed the same so the submit on this screen goes through.
        Account.type(p, R.id.et_pwd, "pw9876");
        Account.type(p, R.id.et_pwd_confirm, "pw9876");
        p.findViewById(R.id.button_wx_login).performClick();
        Backend.await(() -> shadowOf(p).peekNextStartedActivity() != null);
        next(p, RegisterFinishToStudentIdentifyActivity.class);
        // The new user must carry the preset union id as openid, the profile's nickname and sex,
        // the chosen password, and be the one now logged in on the device.
        synchronized (s) {
            Store.User u = s.userByPhone(phone);
            assertEquals("wx-reg-" + phone, u.openid);
            assertEquals("小王", u.nickname);
            assertEquals(1, u.sex);
            assertEquals("pw9876", u.password);
            assertEquals(u.id, Storage.getLoginUserid());
        }
    }
}
