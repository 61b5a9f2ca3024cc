/*
 * Walks the older registration flow from the login screen to the main screen against the stub
 * server. The path goes login → register menu → visitor registration → improve information →
 * nickname editor → improve information → main. Each screen is built with what RegisterTest.next
 * returns for the previous screen and the class it should open, so the screens are chained as the
 * app would open them. The test checks the password rule, the server's new account, the logged-in
 * user id, and that the nickname is shown on screen and saved on the server.
 */
package com.norvino.xcbstudent.account;

import static com.norvino.xcbstudent.account.RegisterTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.activity.ImproveInformationActivity;
import com.norvino.xcbstudent.ui.activity.LoginActivity;
import com.norvino.xcbstudent.ui.activity.RegisterMainActivity;
import com.norvino.xcbstudent.ui.activity.RegisterVisitorActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.NickNameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** The older register and complete-my-information flow, from the login screen the old push path opens. */
@RunWith(RobolectricTestRunner.class)
public class LegacyRegisterTest {

    @Test
    public void visitorRegistersAndCompletesTheProfile() throws Exception {
        Store s = Backend.server().store();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_account_btn).performClick();
        RegisterMainActivity main = Robolectric.buildActivity(RegisterMainActivity.class,
                next(login, RegisterMainActivity.class)).setup().get();
        main.findViewById(R.id.img_visitor_register).performClick();
        RegisterVisitorActivity v = Robolectric.buildActivity(RegisterVisitorActivity.class,
                next(main, RegisterVisitorActivity.class)).setup().get();

        // A phone number no earlier test has used, so the registration creates a new account
        // rather than hitting an existing one.
        String phone = Account.newPhone(s);
        Account.type(v, R.id.register_mobile_number, phone);
        // The stub server keeps the SMS code instead of sending it, so the test reads it straight
        // from the store.
        String code = Account.sendCode(s, phone, v.findViewById(R.id.button_send_msg));
        Account.type(v, R.id.register_auth_code, code);
        // "123" is expected to fail the password rule with a toast, and no next screen should
        // start.
        Account.type(v, R.id.register_pwd, "123");
        v.findViewById(R.id.register_next_step).performClick();
        assertEquals("密码不合法，请重新输入", Account.toast());
        Account.type(v, R.id.register_pwd, "visit123");
        v.findViewById(R.id.register_next_step).performClick();

        // The controller is kept so the screen's lifecycle can be driven after the nickname editor
        // closes.
        ActivityController<ImproveInformationActivity> ic = Robolectric.buildActivity(ImproveInformationActivity.class,
                next(v, ImproveInformationActivity.class)).setup();
        ImproveInformationActivity improve = ic.get();
        Store.User u;
        synchronized (s) {
            // Read under the store's lock because the server threads write to it; the saved
            // password must be the second, valid one.
            u = s.userByPhone(phone);
            assertEquals("visit123", u.password);
        }
        // Registration has also logged the app in as the new account.
        assertEquals(u.id, Storage.getLoginUserid());

        improve.findViewById(R.id.layout_nickname).performClick();
        NickNameActivity nick = Robolectric.buildActivity(NickNameActivity.class, next(improve, NickNameActivity.class))
                .setup().get();
        Account.type(nick, R.id.edit_nickname, "新学员");
        nick.findViewById(R.id.txt_common_save_btn).performClick();
        // Running improve through stop, restart and resume imitates coming back from the nickname
        // editor; the nickname must show after that.
        ic.pause().stop().restart().start().resume();
        assertEquals("新学员", ((TextView) improve.findViewById(R.id.txt_nickname)).getText().toString());

        improve.findViewById(R.id.btn_information_done).performClick();
        // Finishing the profile has to lead to the main screen.
        next(improve, MainActivity.class);
        synchronized (s) {
            // The nickname reached the server's record and not only the screen.
            assertEquals("新学员", u.nickname);
        }
    }
}
