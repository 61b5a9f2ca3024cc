/*
 * Drives the student app's study-time purchase flow under Robolectric against the stub server,
 * reading and changing its Store directly to check what the app sent. Before each test, login
 * fetches the Store, its first school and the logged-in user. buyTwoUnits walks pricing,
 * confirmation and commit to the pay screen, and lastOrder finds the order that walk created. The
 * tests cover Alipay's unpaid and paid answers, the order list's pay, cancel and buy-again
 * actions, and the block on unconfirmed students.
 */
package com.norvino.xcbstudent.order;

import static com.norvino.xcbstudent.school.Students.next;
import static com.norvino.xcbstudent.school.Students.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.school.Students;
import com.norvino.xcbstudent.ui.activity.meinfo.BuyCarTimeActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BuyTimeConfirmActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BuyTimeOnlinePayActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.OrderListActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.PaySuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;


import stubserver.Store;

/** Buying study time with Alipay and my orders, against stubs/server and the served Alipay SDK. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Shared by every test and reassigned by login before each one, so no test sees another's
     * user.
     */
    private Store store;
    private Store.School school;
    private Store.User user;

    @Before
    public void login() throws Exception {
        store = Backend.server().store();
        school = store.schools.get(0);
        user = Students.loggedIn();
    }

    /**
     * Filters the store's orders to this user, and reduce((a, b) -> b) keeps the last match, the
     * most recently added order. Returns null when the user has none, which is why callers check
     * for null before reading a field.
     */
    private Store.Order lastOrder() {
        return store.orders.stream().filter(o -> o.userid == user.id).reduce((a, b) -> b).orElse(null);
    }

    /** Prices, two units of subject 2, confirm, commit: the pay screen of the new, unpaid order. */
    private BuyTimeOnlinePayActivity buyTwoUnits() throws Exception {
        BuyCarTimeActivity buy = Students.fromMe(R.id.owner_buy_time_layout, BuyCarTimeActivity.class);
        ViewPager pager = buy.findViewById(R.id.viewPager);
        // The pager's adapter is set only once prices have loaded; reading its fragments before
        // that would find no page.
        Backend.await(() -> pager.getAdapter() != null);
        View page = buy.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals(school.name, ((TextView) page.findViewById(R.id.school_nm)).getText().toString());
        // no units yet: buying does nothing
        page.findViewById(R.id.buy_action).performClick();
        assertNull(shadowOf(buy).getNextStartedActivity());
        ViewGroup count = page.findViewById(R.id.number_addsub);
        // The count control's third child raises the count; two clicks give two units.
        count.getChildAt(2).performClick();
        count.getChildAt(2).performClick();
        // Two units total 240.00, so one unit of this school's subject costs 120.00.
        assertEquals("240.00", ((TextView) page.findViewById(R.id.money_total)).getText().toString());
        page.findViewById(R.id.buy_action).performClick();

        BuyTimeConfirmActivity confirm = next(buy, BuyTimeConfirmActivity.class);
        // The confirm screen's data has loaded once it shows the name of the student's class as
        // held in the store.
        Backend.await(() -> store.clazz(user.student.classid).name.equals(text(confirm, R.id.confirm_grade_name)));
        confirm.findViewById(R.id.confrim_buy_action).performClick();
        BuyTimeOnlinePayActivity pay = next(confirm, BuyTimeOnlinePayActivity.class);
        // Waits both for the commit to reach the store and for the pay screen to show that new
        // order's subject.
        Backend.await(() -> lastOrder() != null && lastOrder().subject.equals(text(pay, R.id.online_pay_order_name)));
        return pay;
    }

    @Test
    public void buyTimeUnpaidUntilAlipayAnswersPaid() throws Exception {
        BuyTimeOnlinePayActivity pay = buyTwoUnits();
        Store.Order order = lastOrder();
        assertEquals(school.name + "-科目二课时", order.subject);
        assertEquals("240.00", order.price);
        // Worked example: each unit adds km2Minutes, so two units add 2 × km2Minutes.
        assertEquals(2 * school.km2Minutes, order.minutes);

        // the served Alipay SDK cannot pay here: its answer is unpaid, shown as its memo
        pay.findViewById(R.id.online_buy_action).performClick();
        // The toast shows the SDK answer has been handled; no screen opens and the order stays at
        // status 1.
        Backend.await(() -> Students.toast() != null);
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(1, order.status);

        // this test's own paid answer ("9000") opens the success page, then the orders
        Handler handler = ReflectionHelpers.getField(pay, "mHandler");
        handler.obtainMessage(1, Collections.singletonMap("resultStatus", "9000")).sendToTarget();
        // Runs the queued message on the main looper so that its effects exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.isFinishing());
        PaySuccessActivity done = next(pay, PaySuccessActivity.class);
        done.findViewById(R.id.button_close).performClick();
        next(done, OrderListActivity.class);
        // only Alipay's notice to the backend marks it paid, not the app's answer
        assertEquals(1, order.status);
    }

    @Test
    public void ordersPayCancelBuyAgain() throws Exception {
        // The first order is left unpaid and the second is paid through the store, so the list
        // holds one finished and one waiting order.
        buyTwoUnits();
        Store.Order unpaid = lastOrder();
        buyTwoUnits();
        store.pay(lastOrder());
        // Read after payment, this is the remaining time the me tab must show.
        int minutes = user.student.remainMinutes;
        MainActivity main = Students.open(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tab_main_layout)).getChildAt(3).performClick();
        Backend.await(() -> ("剩余学时：" + minutes + "分钟").equals(text(main, R.id.txt_study_time)));

        OrderListActivity orders = Students.fromMe(R.id.order_list_layout, OrderListActivity.class);
        ListView list = orders.findViewById(R.id.lv_order_list);
        // the list has a footer: the orders are the first rows, newest first
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2 + 1
                && list.getAdapter().getView(1, null, list).findViewById(R.id.pay_button_in_time).getVisibility() == View.VISIBLE);
        View done = list.getAdapter().getView(0, null, list);
        View waiting = list.getAdapter().getView(1, null, list);
        assertEquals("订单已完成", ((TextView) done.findViewById(R.id.order_list_item_status)).getText().toString());
        assertEquals("等待支付", ((TextView) waiting.findViewById(R.id.order_list_item_status)).getText().toString());

        waiting.findViewById(R.id.pay_button_in_time).performClick();
        BuyTimeOnlinePayActivity pay = next(orders, BuyTimeOnlinePayActivity.class);
        // The pay screen opened from the list shows the waiting order's price.
        Backend.await(() -> text(pay, R.id.online_pay_money).contains(unpaid.price));

        waiting.findViewById(R.id.cancel_pay_button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling moves the unpaid order from status 1 to status 2 on the server.
        Backend.await(() -> unpaid.status == 2);

        // Buy again on the finished row reopens confirmation with its minutes and the price of the
        // paid order, which lastOrder returns.
        done.findViewById(R.id.repay_button).performClick();
        BuyTimeConfirmActivity again = next(orders, BuyTimeConfirmActivity.class);
        Backend.await(() -> text(again, R.id.confirm_study_time).contains(String.valueOf(minutes)));
        assertTrue(text(again, R.id.confirm_study_grade_type_content).contains(lastOrder().price));
    }

    @Test
    public void onlyConfirmedStudentsBuyOrSeeOrders() throws Exception {
        // The flag is cleared in the store, then the user logs in again so the app reads it.
        user.student.confirmed = false;
        Students.login(user);
        String hint = RuntimeEnvironment.getApplication().getString(R.string.not_student_hint);
        // Null expects no screen; the not-a-student hint appears as a toast instead.
        Students.fromMe(R.id.owner_buy_time_layout, null);
        assertEquals(hint, Students.toast());
        // Clears the first toast so the second check cannot pass on it.
        ShadowToast.reset();
        Students.fromMe(R.id.order_list_layout, null);
        assertEquals(hint, Students.toast());
    }
}
