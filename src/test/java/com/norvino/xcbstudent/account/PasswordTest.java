/*
 * Walks the forgotten-password flow by SMS code and by e-mail from the login screen, and the
 * password change from account security, against the stub server's Store. Each click that should
 * open a screen is followed by RegisterTest.next. That helper waits for the started intent and
 * checks its class, and the test then builds the activity from it by hand. Server-side results are
 * read from Store records under the store's lock, as password does.
 */
package com.norvino.xcbstudent.account;

import static com.norvino.xcbstudent.account.RegisterTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.setting.SettingAccountSecurityActivity;
import com.norvino.xcbstudent.ui.activity.ModifyPwdActivity;
import com.norvino.xcbstudent.ui.activity.SetNewPwdActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.ForgetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** Reset the password by SMS or by e-mail, and change it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Starts the stub server, taps the forgotten-password link on a fresh login screen and returns
     * the ForgetPasswordActivity that click started; next fails if another class was started.
     */
    private ForgetPasswordActivity forgotten() throws Exception {
        Backend.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetpassword).performClick();
        return Robolectric.buildActivity(ForgetPasswordActivity.class, next(login, ForgetPasswordActivity.class))
                .setup().get();
    }

    /**
     * Reads the password under the same store monitor the other store reads take.
     */
    private static String password(Store s, Store.User u) {
        synchronized (s) {
            return u.password;
        }
    }

    @Test
    public void resetBySms() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "old111");
        ForgetPasswordActivity f = forgotten();
        Account.type(f, R.id.edit_phone, u.phone);
        // Account.sendCode is given the send button and returns the code for this phone; the code
        // is kept while a wrong one is tried first.
        String code = Account.sendCode(s, u.phone, f.findViewById(R.id.timebutton));
        // The wrong code must be refused with a toast before the correct code is entered in the
        // same field.
        Account.type(f, R.id.edit_code, "999999x");
        f.findViewById(R.id.btn_next).performClick();
        Backend.await(() -> "验证码错误".equals(Account.toast()));

        Account.type(f, R.id.edit_code, code);
        f.findViewById(R.id.btn_next).performClick();
        SetNewPwdActivity p = Robolectric.buildActivity(SetNewPwdActivity.class, next(f, SetNewPwdActivity.class))
                .setup().get();
        // A three-letter password is refused on the device, so the toast is read at once without
        // waiting.
        Account.type(p, R.id.edit_newpwd, "abc");
        p.findViewById(R.id.btn_savepwd).performClick();
        assertEquals("密码格式不对，请重新输入", Account.toast());
        Account.type(p, R.id.edit_newpwd, "new222");
        p.findViewById(R.id.btn_savepwd).performClick();
        // Saving must lead back to the login screen, and only after that is the stored password
        // compared.
        next(p, LoginActivity.class);
        assertEquals("new222", password(s, u));
    }

    @Test
    public void resetByEmail() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "old111");
        synchronized (s) {
            // Gives the user an address built from its id so it is unique to this account, written
            // under the lock because the store is shared.
            u.email = "user" + u.id + "@example.com";
        }
        ForgetPasswordActivity f = forgotten();
        f.findViewById(R.id.txt_email).performClick();
        // Idles the main looper so the switch to the e-mail form has run before the address is
        // typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An address no account uses must be refused; the alert is then dismissed with its
        // positive button and the looper idled before the real address is tried.
        Account.type(f, R.id.edit_email, "nobody@example.com");
        f.findViewById(R.id.btn_save).performClick();
        Backend.await(() -> "该邮箱未绑定账号".equals(Account.toast()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Account.type(f, R.id.edit_email, u.email);
        f.findViewById(R.id.btn_save).performClick();
        // Two waits in order: the store must hold a code for this address, then the success alert
        // must be showing before its message is read.
        Backend.await(() -> Account.code(s, u.email) != null);
        Backend.await(() -> ShadowDialog.getLatestDialog().isShowing());
        assertEquals("发送成功", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(f, LoginActivity.class);
    }

    @Test
    public void changePassword() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "old111");
        // Account.login signs this user in on the device, so the security screen acts for this
        // account.
        Account.login(u);
        SettingAccountSecurityActivity sec = Robolectric.buildActivity(SettingAccountSecurityActivity.class).setup().get();
        sec.findViewById(R.id.setting_modify_pwd_layout).performClick();
        ModifyPwdActivity m = Robolectric.buildActivity(ModifyPwdActivity.class, next(sec, ModifyPwdActivity.class))
                .setup().get();
        // A wrong old password must be refused, and the stored password must still be the one the
        // user was created with.
        Account.type(m, R.id.edit_old_pwd, "wrong1");
        Account.type(m, R.id.edit_new_pwd, "new333");
        m.findViewById(R.id.btn_save).performClick();
        Backend.await(() -> "原密码错误".equals(Account.toast()));
        assertEquals("old111", password(s, u));

        // The new-password field keeps its earlier text, so only the old password is retyped.
        Account.type(m, R.id.edit_old_pwd, "old111");
        m.findViewById(R.id.btn_save).performClick();
        Backend.await(m::isFinishing);
        assertEquals("new333", password(s, u));
        // Some toast must follow a successful change; its text is not checked.
        assertNotNull(Account.toast());
    }
}
