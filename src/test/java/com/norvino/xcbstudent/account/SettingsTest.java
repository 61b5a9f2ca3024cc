/*
 * Tests the meinfo settings screens. It covers binding an e-mail and changing the ID card through
 * child activities started for a result, logging out, and a stale login caught on the booking tab.
 * It also checks when the e-mail done button is enabled. row carries one child round trip: it taps
 * a row, builds the child from the captured intent, types into a field looked up by resource name,
 * saves, waits for the child to finish and feeds its result back. registered reads the store's
 * push list under its lock and is awaited before and after logout.
 */
package com.norvino.xcbstudent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.ui.activity.meinfo.BindEmailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BindIdCardActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingMainActivity;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Bind an e-mail and change the ID card (meinfo.SettingActivity), log out and the forced re-login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** Opens what the settings row starts for a result, lets {@code in} act on it, and hands back its result. */
    private static void row(SettingActivity set, int row, Class<? extends Activity> c, int save, String field, String text)
            throws Exception {
        set.findViewById(row).performClick();
        ShadowActivity.IntentForResult r = shadowOf(set).getNextStartedActivityForResult();
        assertEquals(c.getName(), r.intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(c, r.intent).setup().get();
        // The field is passed by name and resolved with getIdentifier because the two children use
        // different input ids; an unknown name resolves to id 0.
        Account.type(a, a.getResources().getIdentifier(field, "id", a.getPackageName()), text);
        a.findViewById(save).performClick();
        Backend.await(a::isFinishing);
        // Robolectric does not deliver the result itself, so the child's code and data go back to
        // the settings screen by hand.
        shadowOf(set).receiveResult(r.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
    }

    @Test
    public void bindEmailAndChangeIdCard() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        Account.login(u);
        SettingActivity set = Robolectric.buildActivity(SettingActivity.class).setup().get();

        row(set, R.id.setting_bind_email_layout, BindEmailActivity.class, R.id.btn_done, "bind_email_edit", "me@example.com");
        // A freshly bound e-mail shows as awaiting verification, and the store keeps emailisauth
        // at 0.
        assertEquals("待验证", ((TextView) set.findViewById(R.id.modify_email_content)).getText().toString());
        assertEquals("me@example.com", Storage.getEmail());

        row(set, R.id.setting_bind_idcard_layout, BindIdCardActivity.class, R.id.txt_common_save_btn,
                "setting_modify_idcard_edit", "110101199707070077");
        assertEquals("110101199707070077", ((TextView) set.findViewById(R.id.modify_idcard_content)).getText().toString());
        synchronized (s) {
            assertEquals("me@example.com", u.email);
            assertEquals(0, u.emailisauth);
            assertEquals("110101199707070077", u.idcard);
        }

        // Setting role 1 in Storage alone is enough for the ID-card row to refuse with the
        // verified-user toast.
        Storage.setRole(1);
        set.findViewById(R.id.setting_bind_idcard_layout).performClick();
        assertEquals("已认证用户，无法修改", Account.toast());
    }

    private static boolean registered(Store s, Store.User u) {
        synchronized (s) {
            return s.pushes.stream().anyMatch(p -> p.userid == u.id);
        }
    }

    @Test
    public void logOut() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        Account.login(u);
        // Registers push directly so the logout below has a registration in the store to remove.
        CommRequestManager.getInstance().registerPushRequest(org.robolectric.RuntimeEnvironment.getApplication());
        Backend.await(() -> registered(s, u));

        SettingMainActivity set = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        set.findViewById(R.id.btn_user_account_logout).performClick();
        // Logout is checked at once: the screen finishes with result code 202 and the stored user
        // is cleared; only the removal of the push entry is awaited.
        assertTrue(set.isFinishing());
        assertEquals(202, shadowOf(set).getResultCode());
        assertEquals(0, Storage.getLoginUserid());
        assertFalse(Storage.isLoginedUser());
        Backend.await(() -> !registered(s, u));
    }

    @Test
    public void bookingTabSendsBackToLoginWhenTheLoginIsStale() throws Exception {
        Store s = Backend.server().store();
        Store.User u = s.userByPhone("13800000002");
        Account.login(u);
        synchronized (s) {
            u.token = s.token();            // logged in again on another phone
        }
        MainActivity m = Account.meTab();
        // Selecting tab 1 sends a request with the outdated token; the wait requires an
        // AlertDialog that is showing, since the latest dialog might be another kind.
        m.selectPageTab(1);
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("登录已失效，请重新登录", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the alert and idling the looper must clear the login and show the Me tab's
        // logged-out layout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, Storage.getLoginUserid());
        assertEquals(View.VISIBLE, m.findViewById(R.id.user_info_unlogin_layout).getVisibility());
    }

    @Test
    public void bindEmailIsDoneOnlyWithAnAddress() throws Exception {
        Store s = Backend.server().store();
        Account.login(Account.user(s, "abc123"));
        BindEmailActivity a = Robolectric.buildActivity(BindEmailActivity.class).setup().get();
        View done = a.findViewById(R.id.btn_done);
        // The done button starts disabled and is enabled once both the code and the address are
        // filled.
        assertFalse(done.isEnabled());
        Account.type(a, R.id.bind_phone_validate_code, "1234");
        Account.type(a, R.id.bind_email_edit, "me@example.com");
        assertTrue(done.isEnabled());
        // The code field stays filled, so disabling done after this shows that clearing the
        // address alone is enough.
        Account.type(a, R.id.bind_email_edit, "");
        assertFalse(done.isEnabled());
    }
}
