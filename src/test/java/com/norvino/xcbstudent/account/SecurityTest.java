/*
 * Tests the account-security screen's three bindings against the stub server. They cover a new
 * phone confirmed by SMS code, WeChat through a stored union id, and a school's student record
 * sharing the user's phone. security logs the user in and opens the screen. started takes the
 * activity that was started for a result, checks its class and stores the request in a one-element
 * array, so the test can later feed the child's result back with receiveResult. Store fields are
 * read and written under its lock.
 */
package com.norvino.xcbstudent.account;

import static com.norvino.xcbstudent.account.RegisterTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.view.setting.JxBindingActivity;
import com.norvino.xcbstudent.mvp.view.setting.JxBindingListActivity;
import com.norvino.xcbstudent.mvp.view.setting.SettingAccountSecurityActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BindModifyPhone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

/** Account and security: change the bound phone, bind WeChat, bind a school's student record. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static SettingAccountSecurityActivity security(Store.User u) {
        Account.login(u);
        return Robolectric.buildActivity(SettingAccountSecurityActivity.class).setup().get();
    }

    /** Starts what {@code a} started for a result. */
    private static <T extends Activity> T started(Activity a, Class<T> c, ShadowActivity.IntentForResult[] out) {
        // getNextStartedActivityForResult consumes the request, so each call moves on by one
        // start, and out[0] is overwritten each time.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(c.getName(), r.intent.getComponent().getClassName());
        out[0] = r;
        return Robolectric.buildActivity(c, r.intent).setup().get();
    }

    @Test
    public void changeTheBoundPhone() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        SettingAccountSecurityActivity sec = security(u);
        sec.findViewById(R.id.setting_mobile_bind_layout).performClick();
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        BindModifyPhone b = started(sec, BindModifyPhone.class, req);
        String phone = Account.newPhone(s);
        Account.type(b, R.id.bind_phone_edit, phone);
        String code = Account.sendCode(s, phone, b.findViewById(R.id.bind_phone_button_send_msg));
        // A one-digit code must be refused with a toast before the real code is entered.
        Account.type(b, R.id.bind_phone_validate_code, "1");
        b.findViewById(R.id.btn_done).performClick();
        Backend.await(() -> "验证码错误".equals(Account.toast()));

        Account.type(b, R.id.bind_phone_validate_code, code);
        b.findViewById(R.id.btn_done).performClick();
        // Once the screen has finished, the store's user must carry the new phone.
        Backend.await(b::isFinishing);
        synchronized (s) {
            assertEquals(phone, u.phone);
        }
        // Robolectric does not deliver results by itself, so the child's code and intent are
        // handed to the security screen, which must then show the new number.
        shadowOf(sec).receiveResult(req[0].intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        assertEquals(phone, ((TextView) sec.findViewById(R.id.mobile_number)).getText().toString());
    }

    @Test
    public void bindWeChat() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        SettingAccountSecurityActivity sec = security(u);
        // Clears the WeChat state so the first tap has no union id and must ask for WeChat
        // authorisation instead of binding.
        Storage.setWxBindingStatus(0);
        Storage.setWxUnionId("");
        sec.findViewById(R.id.setting_weixin_bind_layout).performClick();
        Backend.await(() -> "请先微信授权".equals(Account.toast()));

        // A union id unique to this user; a successful bind must store it as the user's openid.
        Storage.setWxUnionId("wx-sec-" + u.id);
        sec.findViewById(R.id.setting_weixin_bind_layout).performClick();
        Backend.await(() -> "微信绑定成功".equals(Account.toast()));
        synchronized (s) {
            assertEquals("wx-sec-" + u.id, u.openid);
        }
    }

    @Test
    public void bindTheSchoolsRecordOfMyPhone() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        // Adds a student record carrying the user's phone and the first school's code, with a
        // fresh id from the store, so the binding list has a row for it.
        Store.Student record = new Store.Student();
        synchronized (s) {
            record.id = s.id();
            record.corpcode = s.schools.get(0).code;
            record.name = "孙七";
            record.idcard = "110101199606060066";
            record.phone = u.phone;
            s.students.add(record);
        }
        SettingAccountSecurityActivity sec = security(u);
        sec.findViewById(R.id.setting_jx_bind_layout).performClick();
        ShadowActivity.IntentForResult[] req = new ShadowActivity.IntentForResult[1];
        JxBindingListActivity list = started(sec, JxBindingListActivity.class, req);
        RecyclerView rv = list.findViewById(R.id.id_recyclerview);
        // The list loads asynchronously; once it has items it is measured and laid out at 480 by
        // 800 so that the view holder for position 0 exists.
        Backend.await(() -> rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("孙七", ((TextView) row.findViewById(R.id.jx_student_name)).getText().toString());
        // Row 0 must show the new record's name and the not-bound label before it is tapped.
        assertEquals("未绑定", ((TextView) row.findViewById(R.id.jx_binding_icon)).getText().toString());
        row.performClick();

        // Reuses req, since the binding screen is started for a result by the list.
        JxBindingActivity bind = started(list, JxBindingActivity.class, req);
        // The code goes to the user's own phone, the one the record shares.
        String code = Account.sendCode(s, u.phone, bind.findViewById(R.id.register_verifycode_btn));
        Account.type(bind, R.id.wx_input_verifycode, code);
        bind.findViewById(R.id.jx_binding_btn).performClick();
        Backend.await(bind::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        synchronized (s) {
            // The user must now point at this exact record and the record back at the user;
            // Storage must take the record's school code and name.
            assertEquals(record, u.student);
            assertEquals(u.id, record.userid);
        }
        assertEquals(record.corpcode, Storage.getLoginCorpcode());
        assertEquals("孙七", Storage.getLoginRealname());
    }
}
