/*
 * Exercises the money screens under Robolectric against the stub server: red packets, balance and
 * Alipay binding, withdrawal, the income log, points and medals, coupons with invoice upload, bank
 * cards, and the received and shared red packet fragments. login runs before each test and logs a
 * student in; tests set fields of that Store.User directly and read them back after each action.
 * Navigation goes through the Students helpers: click a view, then next yields the activity the
 * previous one started. Backend.await polls until asynchronous server calls have changed the UI or
 * the store.
 */
package com.norvino.xcbstudent.money;

import static com.norvino.xcbstudent.school.Students.click;
import static com.norvino.xcbstudent.school.Students.listIn;
import static com.norvino.xcbstudent.school.Students.next;
import static com.norvino.xcbstudent.school.Students.open;
import static com.norvino.xcbstudent.school.Students.rows;
import static com.norvino.xcbstudent.school.Students.text;
import static com.norvino.xcbstudent.school.Students.toast;
import static com.norvino.xcbstudent.school.Students.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.view.memain.MySchoolInfoActivity;
import com.norvino.xcbstudent.school.Students;
import com.norvino.xcbstudent.ui.activity.AuthPhoneActivity;
import com.norvino.xcbstudent.ui.activity.BankCardActivity;
import com.norvino.xcbstudent.ui.activity.BankCardDetailActivity;
import com.norvino.xcbstudent.ui.activity.BonusIntroduceActivity;
import com.norvino.xcbstudent.ui.activity.CardsActivity;
import com.norvino.xcbstudent.ui.activity.HonorActivity;
import com.norvino.xcbstudent.ui.activity.MedalActivity;
import com.norvino.xcbstudent.ui.activity.MedalBigActivity;
import com.norvino.xcbstudent.ui.activity.PersonPerpertyActivity;
import com.norvino.xcbstudent.ui.activity.RedPacketDetailActivity;
import com.norvino.xcbstudent.ui.activity.RedPacketMainActivity;
import com.norvino.xcbstudent.ui.activity.SelectCardTypeActivity;
import com.norvino.xcbstudent.ui.activity.UploadTheInvoiceActivity;
import com.norvino.xcbstudent.ui.activity.WithdrawActivity;
import com.norvino.xcbstudent.ui.activity.WithdrawDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.AccountDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.AccountDetailInfoActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.AddBankCardActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.BindAlipayActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MyBonusActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MyBonusDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MyJxBonusTopActivity;
import com.norvino.xcbstudent.ui.bean.MedalBean;
import com.norvino.xcbstudent.ui.fragment.MyGetFragment;
import com.norvino.xcbstudent.ui.fragment.MyShareFragment;
import com.umeng.socialize.ShareRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.LocalDate;

import javax.imageio.ImageIO;

import stubserver.Store;

/** Red packets, balance, Alipay, withdrawal, income, points, medals, coupons, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * The stub server's data, which tests seed (tickets, commissions, shares) and inspect after
     * each action.
     */
    private Store store;
    /**
     * The logged-in student; tests write balance, points and Alipay fields on this object and
     * assert on them afterwards.
     */
    private Store.User user;

    @Before
    public void login() throws Exception {
        store = Backend.server().store();
        user = Students.loggedIn();
    }

    /** Types the password into PersonPerpertyActivity's check dialog and confirms it. */
    private static void password(String pwd) {
        // Only the most recent dialog is used, so call this right after the click that shows the
        // password dialog. Its custom view is the EditText the password goes into.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText(pwd);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Students.idle();
    }

    /**
     * Waits until the list under that id has exactly the given number of rows, then returns it, so
     * callers can click or read rows without racing the load.
     */
    private static ListView list(Activity a, int id, int rows) throws Exception {
        ListView l = a.findViewById(id);
        Backend.await(() -> rows(l) == rows);
        return l;
    }

    /**
     * Hosts the fragment in a bare FragmentActivity. commitNow attaches it synchronously, so its
     * views can be found as soon as this returns.
     */
    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    @Test
    public void redPacketsListShareAndReceivers() throws Exception {
        MySchoolInfoActivity school = Students.fromMe(R.id.owner_jx_name_layout, MySchoolInfoActivity.class);
        click(school, R.id.school_redbag_container);
        RedPacketMainActivity main = next(school, RedPacketMainActivity.class);
        // The stub server holds at least one red packet, and the list shows exactly one row for
        // it.
        shadowOf(list(main, R.id.red_packet_list, 1)).performItemClick(0);
        RedPacketDetailActivity detail = next(main, RedPacketDetailActivity.class);
        assertEquals(store.redPackets.get(0).name, text(detail, R.id.txt_redpacket_name));
        // Sharing only works once the drawer has loaded its share link, read here through the
        // field mFriendContentUrl.
        Backend.await(() -> ReflectionHelpers.getField(detail.findViewById(R.id.option_drawer), "mFriendContentUrl") != null);

        int points = user.points;
        click(detail, R.id.share_wechat);
        // A share earns the points the store lists for the "share" action. For example, 40 points
        // plus 5 for a share make 45.
        Backend.await(() -> user.points == points + store.actionPoints.get("share"));
        String link = ShareRecord.getLast().targetUrl;
        assertTrue(link.startsWith(SystemParams.BASE_HEADER_URL + "/redpacketshare?shareid="));
        // Fetching the share link with a phone number claims the packet as that phone, and the
        // response holds the success text.
        assertTrue(Students.fetch(link + "&phone=13712345678").contains("领取成功"));
        // Reopening the detail with the same intent shows exactly one receiver: the phone that
        // just claimed.
        list(open(RedPacketDetailActivity.class, detail.getIntent()), R.id.lv_receiver_red, 1);
    }

    @Test
    public void balanceBindAlipayWithdrawUnbind() throws Exception {
        user.account = 50;
        user.unaccount = 8;
        PersonPerpertyActivity property = Students.fromMe(R.id.layout_property, PersonPerpertyActivity.class);
        // Amounts are shown with two decimals, so a balance of 50 reads "50.00".
        Backend.await(() -> "50.00".equals(text(property, R.id.txt_property_money)));
        assertEquals("8.00", text(property, R.id.txt_un_account));
        // With no Alipay account bound, the withdraw button offers binding instead.
        assertEquals("绑定支付宝", text(property, R.id.btn_withdraw));

        // The login password is checked first; a wrong one does not open the binding
        click(property, R.id.btn_withdraw);
        password("wrong");
        Backend.await(() -> "密码错误".equals(toast()));
        // A wrong password shows the server's error and starts no activity.
        assertNull(shadowOf(property).getNextStartedActivity());
        click(property, R.id.btn_withdraw);
        password(user.password);
        // peek waits for the started activity without taking it, so next can still take it.
        Backend.await(() -> shadowOf(property).peekNextStartedActivity() != null);
        BindAlipayActivity bind = next(property, BindAlipayActivity.class);
        type(bind, R.id.edit_real_name, "张三");
        type(bind, R.id.edit_alipay, "zhang@example.com");
        click(bind, R.id.btn_submit);
        Backend.await(bind::isFinishing);
        assertEquals("zhang@example.com", user.alipayAccount);
        assertEquals("张三", user.alipayName);

        // Withdraw (RSA-encrypted amount); more than the balance is refused
        PersonPerpertyActivity bound = open(PersonPerpertyActivity.class, null);
        // The reopened page must first load the bound account into Storage; only then does the
        // button lead to withdrawal.
        Backend.await(() -> user.alipayAccount.equals(Storage.getAlipayaccount()));
        click(bound, R.id.btn_withdraw);
        WithdrawActivity withdraw = next(bound, WithdrawActivity.class);
        type(withdraw, R.id.edit_money, "60");
        click(withdraw, R.id.txt_withdraw);
        // 60 is more than the balance of 50, so the server refuses it.
        Backend.await(() -> "可提现余额不足".equals(toast()));
        type(withdraw, R.id.edit_money, "20.5");
        click(withdraw, R.id.txt_withdraw);
        Backend.await(withdraw::isFinishing);
        assertEquals("￥20.50", text(next(withdraw, WithdrawDetailActivity.class), R.id.txt_money));
        // 20.5 is taken from 50, leaving 29.5 on the user.
        assertEquals(29.5, user.account, 1e-9);

        // Unbind through the drawer, after the password check
        click(bound, R.id.img_more);
        // Item 1 of the options drawer unbinds, again behind the password check.
        shadowOf(listIn(bound.findViewById(R.id.photo_option_drawer))).performItemClick(1);
        password(user.password);
        Backend.await(() -> "绑定支付宝".equals(text(bound, R.id.btn_withdraw)));
        // Unbinding leaves the account as an empty string, not null.
        assertEquals("", user.alipayAccount);
    }

    /** The row's text under that id. */
    private static String cell(ListView l, int row, int id) {
        // getView is called with no view to reuse, so it builds a fresh row even when the list has
        // not been laid out.
        return ((android.widget.TextView) l.getAdapter().getView(row, null, l).findViewById(id)).getText().toString();
    }

    @Test
    public void incomeDetails() throws Exception {
        Store.Commission c = new Store.Commission();
        c.id = store.id();
        c.userid = user.id;
        // A commission of 12.00 with type 1 and status 2, matched by a balance of 12, so 8 can be
        // withdrawn from it.
        c.type = 1;
        c.status = 2;
        c.amount = "12.00";
        c.time = store.nowText();
        c.phone = "13800000009";
        store.commissions.add(c);
        user.account = 12;
        user.alipayAccount = "zhang@example.com";
        PersonPerpertyActivity property = Students.fromMe(R.id.layout_property, PersonPerpertyActivity.class);
        Backend.await(() -> user.alipayAccount.equals(Storage.getAlipayaccount()));
        click(property, R.id.btn_withdraw);
        WithdrawActivity withdraw = next(property, WithdrawActivity.class);
        type(withdraw, R.id.edit_money, "8");
        click(withdraw, R.id.txt_withdraw);
        Backend.await(withdraw::isFinishing);

        click(property, R.id.txt_detail);
        AccountDetailActivity details = next(property, AccountDetailActivity.class);
        ListView rows = list(details, R.id.lv_account_detail, 2);
        // The newest entry is listed first: the 8.00 withdrawal at row 0, then the 12.00
        // commission at row 1.
        assertEquals("收入提现 -8.00 已提现", cell(rows, 0, R.id.txt_content) + " " + cell(rows, 0, R.id.txt_money) + " "
                + cell(rows, 0, R.id.txt_status));
        assertEquals("招生佣金 +12.00 已到账", cell(rows, 1, R.id.txt_content) + " " + cell(rows, 1, R.id.txt_money) + " "
                + cell(rows, 1, R.id.txt_status));
        // Opening the commission row shows its amount, the student phone stored on it, and the
        // income label.
        shadowOf(rows).performItemClick(1);
        AccountDetailInfoActivity info = next(details, AccountDetailInfoActivity.class);
        Backend.await(() -> "12.00".equals(text(info, R.id.txt_money)));
        assertEquals(c.phone, text(info, R.id.txt_student));
        assertEquals("入账金额", text(info, R.id.txt_money_style));
    }

    @Test
    public void signInRankingLogMedalsHonours() throws Exception {
        // The other student's 1000 points put them first in the ranking, ahead of this user's 10.
        Store.User other = Students.create();
        other.points = 1000;
        user.points = 10;
        MyBonusActivity bonus = Students.fromMe(R.id.layout_bonus, MyBonusActivity.class);
        // Opening the points page signs in for the day. The toast reports the gain, which is the
        // rise from 10: at 15 points it reports 5.
        Backend.await(() -> user.points > 10 && toast() != null && toast().startsWith("积分 + "));
        assertEquals("积分 + " + (user.points - 10), toast());
        assertTrue(Storage.getIsSignInToday());
        Backend.await(() -> other.name.equals(text(bonus, R.id.txt_name_one)));

        // a second sign-in the same day: code 1, the server's text, no points
        int points = user.points;
        MyBonusActivity again = open(MyBonusActivity.class, null);
        // A second sign-in the same day shows the server's text and leaves the points unchanged.
        Backend.await(() -> "今天已经签到过了".equals(toast()) && String.valueOf(points).equals(text(again, R.id.txt_bonus)));

        click(again, R.id.txt_more);
        MyJxBonusTopActivity top = next(again, MyJxBonusTopActivity.class);
        Backend.await(() -> String.valueOf(points).equals(text(top, R.id.txt_me_bonus)));
        click(again, R.id.layout_bonus_detail);
        ListView log = list(next(again, MyBonusDetailActivity.class), R.id.lv_bonus_detail, 1);
        // The points log has one row, the sign-in gain, shown with a plus sign.
        assertEquals("+" + (points - 10), cell(log, 0, R.id.txt_point));

        // Obtained medals are keyed "userId|medalKey" and hold the time they were won; the medal
        // page shows that time.
        store.obtained.put(user.id + "|ddbb", store.nowText());
        click(again, R.id.layout_modal);
        MedalActivity medalPage = next(again, MedalActivity.class);
        GridView medals = medalPage.findViewById(R.id.medal_grid);
        // The grid shows every medal in the store, won or not, so its count equals the store's
        // medal count.
        Backend.await(() -> medals.getAdapter() != null && medals.getAdapter().getCount() == store.medals.size());
        int ddbb = 0;
        while (!"ddbb".equals(((MedalBean) medals.getAdapter().getItem(ddbb)).getMedalkey())) ddbb++;
        shadowOf(medals).performItemClick(ddbb);
        MedalBigActivity medal = next(medalPage, MedalBigActivity.class);
        assertEquals(store.medals.stream().filter(m -> m.key.equals("ddbb")).findFirst().get().name,
                text(medal, R.id.medal_big_name));
        assertEquals(store.obtained.get(user.id + "|ddbb"), text(medal, R.id.medal_big_time));
        click(again, R.id.img_bonus_honor);
        // The honour list has one row per point title in the store.
        list(next(again, HonorActivity.class), R.id.lv_honor, store.pointTitles.size());
        click(again, R.id.layout_bonus_introduce);
        BonusIntroduceActivity rules = next(again, BonusIntroduceActivity.class);
        click(rules, R.id.btn_back);
        assertTrue(rules.isFinishing());
    }

    @Test
    public void couponsAndInvoice() throws Exception {
        Store.Ticket t = new Store.Ticket();
        t.id = store.id();
        t.userid = user.id;
        t.name = "洗车券";
        // The coupon is valid from today for 30 days, so it is current whenever the test runs.
        t.from = LocalDate.now().toString();
        t.to = LocalDate.now().plusDays(30).toString();
        store.tickets.add(t);
        CardsActivity cards = open(CardsActivity.class, null);
        shadowOf(list(cards, R.id.lv_cards, 1)).performItemClick(0);
        UploadTheInvoiceActivity upload = next(cards, UploadTheInvoiceActivity.class);

        click(upload, R.id.txt_submit);
        // The missing image is caught before any request, so the toast is checked without waiting.
        assertEquals("请先选择发票图片~", toast());
        click(upload, R.id.txt_upload_invoice);
        // Item 0 of the photo drawer picks from content, via an ACTION_GET_CONTENT intent.
        shadowOf(listIn(upload.findViewById(R.id.photo_option_drawer))).performItemClick(0);
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = File.createTempFile("invoice", ".png");
        // A real 64x48 PNG is written so the upload sends actual image data.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        // The file's Uri comes back as the picker's result, just as a chosen gallery image would.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(upload, R.id.txt_submit);
        Backend.await(() -> "审核中".equals(text(upload, R.id.txt_submit)));
        assertEquals(1, t.state);
        // After upload the ticket is under review (state 1), and its receipt points at a file on
        // the stub server.
        assertTrue(t.receipt.startsWith(store.base + "/files/"));
    }

    @Test
    public void addBankCard() throws Exception {
        BankCardActivity cards = open(BankCardActivity.class, null);
        click(cards, R.id.img_add_bankcard);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        type(add, R.id.edit_banknum, "6222020200112233445");
        type(add, R.id.edit_username, "张三");
        click(add, R.id.btn_next);
        BankCardDetailActivity detail = next(add, BankCardDetailActivity.class);
        click(detail, R.id.txt_cardstyle);
        Intent select = shadowOf(detail).getNextStartedActivity();
        SelectCardTypeActivity types = open(SelectCardTypeActivity.class, select);
        // The bank list has one row per bank in the store; item 1 is chosen and checked at the end
        // against the saved card.
        shadowOf(list(types, R.id.lv_bank_list, store.banks.size())).performItemClick(1);
        click(types, R.id.layout_deposit);
        click(types, R.id.txt_save);
        // The selection page's result code and intent are handed back to the detail page by hand,
        // as the system would when it closes.
        shadowOf(detail).receiveResult(select, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        type(detail, R.id.edit_phone, user.phone);
        click(detail, R.id.btn_next);
        AuthPhoneActivity auth = next(detail, AuthPhoneActivity.class);
        // The verification code is read from the store once the server has sent one to the user's
        // phone.
        Backend.await(() -> store.codes.containsKey(user.phone));
        type(auth, R.id.edit_authcode, store.codes.get(user.phone));
        click(auth, R.id.btn_next);
        Backend.await(() -> shadowOf(auth).peekNextStartedActivity() != null);
        // Once verified, the app returns to the card list, which now holds the new card.
        list(next(auth, BankCardActivity.class), R.id.listView_bankcard, 1);
        Store.BankCard card = store.bankCards.stream().filter(c -> c.userid == user.id).findFirst().get();
        assertEquals("6222020200112233445", card.cardno);
        assertEquals(store.banks.get(1), card.bankname);
    }

    @Test
    public void packetsReceivedAndShareProgress() throws Exception {
        Store.User sharer = Students.create();
        Store.RedShare share = new Store.RedShare();
        share.id = store.id();
        // The share is of the first red packet and belongs to a second student, the sharer.
        share.packetid = store.redPackets.get(0).id;
        share.userid = sharer.id;
        share.time = store.nowText();
        store.redShares.add(share);
        // The logged-in user's phone has claimed 100 from that share, so it appears among the
        // packets the user received.
        Store.RedReceive got = new Store.RedReceive();
        got.id = store.id();
        got.shareid = share.id;
        got.packetid = share.packetid;
        got.phone = user.phone;
        got.money = "100";
        got.time = store.nowText();
        store.redReceives.add(got);
        assertEquals("已领取", cell(list(host(new MyGetFragment()), R.id.listView_myget, 1), 0, R.id.txt_state));

        // Logging in as the sharer makes MyShareFragment list that one share.
        Students.login(sharer);
        list(host(new MyShareFragment()), R.id.listview_myshare, 1);
    }

    @Test
    public void shareProgressWithNoSharesSaysSo() throws Exception {
        FragmentActivity a = host(new MyShareFragment());
        android.widget.TextView none = a.findViewById(R.id.txt_nodata);
        // With no shares, the fragment shows its no-data text and hides the list.
        Backend.await(() -> "您的红包还没有人领取哦~".equals(none.getText().toString()));
        assertEquals(android.view.View.VISIBLE, none.getVisibility());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.listview_myshare).getVisibility());
    }
}
