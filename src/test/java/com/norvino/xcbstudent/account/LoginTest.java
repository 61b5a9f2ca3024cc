/*
 * Drives the login screen under Robolectric against the Backend stub server. It checks what a
 * login leaves in Storage, which result the screen returns, the toasts shown on refusals, and that
 * no request address carries the password. The private login helper opens LoginActivity with the
 * booking-tab origin, types both fields and taps the button, then returns without waiting. Each
 * test therefore waits on Backend.await for the outcome it checks. Records the server holds are
 * taken from the Store that Backend.server() exposes and are read under that store's monitor.
 */
package com.norvino.xcbstudent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.volley_framwork.VolleyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

/** Log in with phone and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Returns right after the click, while the reply may still be pending, so callers wait on
     * isFinishing or a toast themselves.
     */
    private LoginActivity login(String user, String pwd) throws Exception {
        Backend.server();
        // The FROM_PAGE extra "bookcarui" marks the booking tab as the caller;
        // bookingTabLoginGivesItsResult checks the result code under that origin.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class,
                new Intent().putExtra(LoginActivity.FROM_PAGE, "bookcarui")).setup().get();
        Account.type(a, R.id.login_mobile_number, user);
        Account.type(a, R.id.login_pwd, pwd);
        a.findViewById(R.id.button_login).performClick();
        return a;
    }

    @Test
    public void loginFromTheMeTabStoresTheUserAndRegistersPush() throws Exception {
        Store s = Backend.server().store();
        Store.User u = s.userByPhone("13800000001");
        MainActivity m = Account.meTab();
        m.findViewById(R.id.login_and_register).performClick();
        // Robolectric records the started intent instead of launching it, so the test checks its
        // "meui" origin and then builds LoginActivity from that intent by hand.
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals("meui", i.getStringExtra(LoginActivity.FROM_PAGE));
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, i).setup().get();
        Account.type(a, R.id.login_mobile_number, "13800000001");
        Account.type(a, R.id.login_pwd, "123456");
        a.findViewById(R.id.button_login).performClick();
        // Storage is checked only after the screen finishes, once the login has been handled.
        Backend.await(a::isFinishing);
        assertEquals(u.id, Storage.getLoginUserid());
        assertEquals(u.token, Storage.getUserToken());
        assertEquals("张三", Storage.getLoginRealname());
        assertEquals(u.student.corpcode, Storage.getLoginCorpcode());
        assertEquals(1, Storage.getRole());
        // Push registration may be recorded after the screen closes, so this waits until the store
        // lists a push entry for this user id.
        Backend.await(() -> {
            synchronized (s) {
                return s.pushes.stream().anyMatch(p -> p.userid == u.id);
            }
        });
    }

    @Test
    public void bookingTabLoginGivesItsResult() throws Exception {
        LoginActivity a = login("13800000001", "123456");
        Backend.await(a::isFinishing);
        assertEquals(102, shadowOf(a).getResultCode());
    }

    @Test
    public void refusalsShowTheServersMessage() throws Exception {
        // Clearing stored data first means the later zero user id shows that the refused login
        // stored nothing, rather than nothing having been left over.
        Storage.clearUserData();
        LoginActivity a = login("13800000001", "wrong");
        Backend.await(() -> "密码错误".equals(Account.toast()));
        assertFalse(a.isFinishing());
        assertEquals(0, Storage.getLoginUserid());

        // An unknown phone gets its own server message; the activity returned is dropped because
        // only the toast matters.
        login("13911112222", "123456");
        Backend.await(() -> "用户不存在".equals(Account.toast()));

        // An empty phone is refused on the device, so the toast is read at once without waiting.
        login("", "123456");
        assertEquals("请输入手机号或邮箱", Account.toast());
    }

    @Test
    public void thePasswordStaysOutOfTheAddress() throws Exception {
        List<String> urls = new ArrayList<>();
        Backend.server();
        // Collects the URL of every request the app's Volley queue finishes, so the address of the
        // login call itself can be inspected.
        VolleyUtil.getQueue(RuntimeEnvironment.getApplication()).addRequestFinishedListener(r -> urls.add(r.getUrl()));
        LoginActivity a = login("13800000001", "123456");
        Backend.await(a::isFinishing);
        // The first check proves the login request was captured at all; without it the second
        // check, that no address has a password= parameter, would pass vacuously.
        assertTrue(urls.stream().anyMatch(u -> u.contains("/login")));
        assertFalse(urls.stream().anyMatch(u -> u.contains("password=")));
    }
}
