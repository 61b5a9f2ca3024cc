/*
 * Covers registration: phone and SMS code on RegisterActivity, then the password screen for a new
 * phone, or the existing-student screen for a phone the store already has a student record for.
 * The static next helper, shared by the other account tests, waits until an activity has started
 * another, takes that intent and checks its target class. The caller then builds the new activity
 * from that intent. confirmPhone and setPassword each fill a screen and click its button without
 * waiting, leaving the outcome to next or to a toast check. Store records are read under the
 * store's lock.
 */
package com.norvino.xcbstudent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterFinishToStudentIdentifyActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterInExistStudentActivity;
import com.norvino.xcbstudent.mvp.view.main.RegisterSettingPwdActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StudentIdentifyInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Register with phone, SMS code and password; an existing student record is recognised. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Polls with peek so the intent is not consumed while waiting; getNextStartedActivity then
     * removes it, so a later call sees the following start.
     */
    static Intent next(Activity a, Class<?> expected) throws InterruptedException {
        Backend.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        // Compares class names so a wrong screen fails here with both names shown.
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The register screen opened from the login screen, with the phone typed and its SMS code entered. */
    private RegisterActivity confirmPhone(Store s, String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, next(login, RegisterActivity.class))
                .setup().get();
        // Account.sendCode is given the send button and returns the code issued for phone, which
        // is typed straight into the code field.
        Account.type(a, R.id.et_mobile, phone);
        Account.type(a, R.id.register_input_verifycode, Account.sendCode(s, phone, a.findViewById(R.id.register_verifycode_btn)));
        a.findViewById(R.id.next_register_btn).performClick();
        return a;
    }

    /**
     * Builds a fresh password screen from the same intent each time, so one intent can serve a
     * refused try and then a good one.
     */
    private RegisterSettingPwdActivity setPassword(Intent i, String pwd, String again) {
        RegisterSettingPwdActivity p = Robolectric.buildActivity(RegisterSettingPwdActivity.class, i).setup().get();
        Account.type(p, R.id.et_pwd, pwd);
        Account.type(p, R.id.et_pwd_confirm, again);
        p.findViewById(R.id.button_wx_login).performClick();
        return p;
    }

    @Test
    public void newPhoneRegistersAndIsOfferedStudentIdentification() throws Exception {
        Store s = Backend.server().store();
        String phone = Account.newPhone(s);
        RegisterActivity a = confirmPhone(s, phone);
        Intent i = next(a, RegisterSettingPwdActivity.class);
        // Mismatched passwords are refused on the device, and the screen must still show the phone
        // carried in the intent.
        assertEquals(phone, ((TextView) setPassword(i, "a1", "a2").findViewById(R.id.txt_phone)).getText().toString());
        assertEquals("密码不相同", Account.toast());

        // A matching pair registers the account and leads to the identification offer; the store's
        // user and Storage must then agree on id and token.
        RegisterSettingPwdActivity p = setPassword(i, "pw2468", "pw2468");
        RegisterFinishToStudentIdentifyActivity f = Robolectric.buildActivity(RegisterFinishToStudentIdentifyActivity.class,
                next(p, RegisterFinishToStudentIdentifyActivity.class)).setup().get();
        synchronized (s) {
            Store.User u = s.userByPhone(phone);
            assertEquals("pw2468", u.password);
            assertEquals(u.id, Storage.getLoginUserid());
            assertEquals(u.token, Storage.getUserToken());
        }
        f.findViewById(R.id.identify_btn).performClick();
        // Accepting the offer must open the student identification form.
        next(f, StudentIdentifyInfoActivity.class);
    }

    @Test
    public void schoolsRecordOfThePhoneIsRecognised() throws Exception {
        Store s = Backend.server().store();
        // The store holds a student record for this phone, so confirming it leads to the
        // existing-student screen instead of the password screen.
        RegisterActivity a = confirmPhone(s, "13800000003");
        RegisterInExistStudentActivity e = Robolectric.buildActivity(RegisterInExistStudentActivity.class,
                next(a, RegisterInExistStudentActivity.class)).setup().get();
        assertEquals("王五", ((TextView) e.findViewById(R.id.register_name)).getText().toString());
        assertEquals("示例驾校", ((TextView) e.findViewById(R.id.regitster_school_name)).getText().toString());
        // The ID card number is shown masked, ending in four asterisks.
        assertTrue(((TextView) e.findViewById(R.id.register_idcard)).getText().toString().endsWith("****"));
        synchronized (s) {
            Store.User u = s.userByPhone("13800000003");
            assertEquals("王五", u.student.name);
            // Recognition already logs the user in: before any confirmation, Storage holds the
            // store's user id and the record's school code.
            assertEquals(u.id, Storage.getLoginUserid());
            assertEquals(u.student.corpcode, Storage.getLoginCorpcode());
        }
        e.findViewById(R.id.confirm_student_login_btn).performClick();
        // Confirming goes to the main screen.
        next(e, MainActivity.class);
    }

    @Test
    public void refusals() throws Exception {
        Store s = Backend.server().store();
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A five-digit phone is refused on the device as a TextInputLayout error, not as a toast.
        Account.type(a, R.id.et_mobile, "12345");
        a.findViewById(R.id.next_register_btn).performClick();
        assertEquals("手机号格式错误", ((TextInputLayout) a.findViewById(R.id.til_mobile)).getError().toString());

        String phone = Account.newPhone(s);
        Account.type(a, R.id.et_mobile, phone);
        Account.sendCode(s, phone, a.findViewById(R.id.register_verifycode_btn));
        // A wrong code must be refused with a toast even though this phone did get a code.
        Account.type(a, R.id.register_input_verifycode, "000000x");
        a.findViewById(R.id.next_register_btn).performClick();
        Backend.await(() -> "验证码错误".equals(Account.toast()));

        // an account that has a password already cannot be registered again
        Store.User u = Account.user(s, "abc123");
        // Phone and code pass, so the password screen opens; the refusal comes only when the
        // password is submitted.
        Intent i = next(confirmPhone(s, u.phone), RegisterSettingPwdActivity.class);
        setPassword(i, "pw1", "pw1");
        Backend.await(() -> "该手机号已注册".equals(Account.toast()));
    }
}
