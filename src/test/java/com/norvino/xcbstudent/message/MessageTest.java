/*
 * Drives the student app's push and message screens under Robolectric against an in-process stub
 * server whose Store the tests seed and assert on directly. setUp runs before each test: it resets
 * the client id, user data and local version in Storage, and grants most runtime permissions, so
 * each test starts logged out. Tests then log a student in with Students.loggedIn, add Store
 * messages, build activities or the GexinIntentService, and poll with Backend.await until
 * asynchronous requests settle. A test that builds the push service keeps its controller in a
 * field so stopPush can destroy it afterwards.
 */
package com.norvino.xcbstudent.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.AppConstants;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.UserManager;
import com.norvino.xcbstudent.school.Students;
import com.norvino.xcbstudent.server.GexinIntentService;
import com.norvino.xcbstudent.server.GexinPushHelper;
import com.norvino.xcbstudent.ui.activity.meinfo.MessageActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MessageDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingMainActivity;
import com.norvino.xcbstudent.ui.dataRequest.CommRequestManager;
import com.norvino.xcbstudent.ui.bean.OwnerMessageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;

import stubserver.Store;

/** Push, push registration and reading messages, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    /**
     * The Robolectric application, used to grant permissions, read started services and reach the
     * notification manager.
     */
    private Application app;
    /**
     * The stub server's shared data: tests add messages to it and check push registrations and
     * read marks in it.
     */
    private Store store;
    /**
     * Set only by tests that build GexinIntentService; it stays null otherwise, and stopPush then
     * does nothing.
     */
    private ServiceController<GexinIntentService> push;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = Backend.server().store();
        // The local version is set to the running version name and the client id is blanked, so
        // the registration state left by an earlier test does not carry over.
        Storage.setLocalVersion(AppContext.getInstance().getVersionName());
        Storage.setKeyClientId("");
        Storage.clearUserData();
        // CALL_PHONE is left out on purpose: the first test relies on MainActivity still having to
        // ask for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void stopPush() {
        if (push != null) {
            push.destroy();
        }
    }

    /**
     * Adds a message for user u to the store and returns it so a test can later check its readBy
     * set. The id comes from store.id() and the title is always "t". The append is made while
     * holding the store's lock, as is the rest of the helper.
     */
    private Store.Message message(Store.User u, String sender, String content, String time) {
        synchronized (store) {
            Store.Message m = new Store.Message();
            m.id = store.id();
            m.userid = u.id;
            m.title = "t";
            m.content = content;
            m.sendertype = sender;
            m.time = time;
            store.messages.add(m);
            return m;
        }
    }

    /** The message rows the detail page shows (its list has a paging footer). */
    private static int rows(MessageDetailActivity detail) {
        // Subtracts the footer from the adapter count: two messages plus one footer give a count
        // of 3 and a result of 2.
        ListView list = detail.findViewById(R.id.owner_message_list);
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /**
     * Reads the adapter item at index i as an OwnerMessageBean; i must be below rows(detail), or
     * it lands on the footer.
     */
    private static OwnerMessageBean row(MessageDetailActivity detail, int i) {
        return (OwnerMessageBean) ((ListView) detail.findViewById(R.id.owner_message_list)).getAdapter().getItem(i);
    }

    @Test
    public void pushRegistersTheClientIdOnceCallPhoneIsGrantedAndLogoutUnregisters() throws Exception {
        Store.User u = Students.loggedIn();
        // An empty stored app version and a registration status of 0 mark the device as not yet
        // registered, so the app must register it.
        Storage.writeAppVersion("");
        Storage.writeRegistUserStatus(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without CALL_PHONE, the first thing MainActivity asks for is that permission.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is reported back to the activity the same way the system would after the user
        // accepts.
        main.onRequestPermissionsResult(901, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(Storage.getPhonePermission());
        Intent started;
        // Started services are drained in order until the GexinIntentService intent turns up; any
        // service started before it is skipped.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!GexinIntentService.class.getName().equals(started.getComponent().getClassName()));
        // The service is built from the very intent MainActivity started, then given one start
        // command.
        push = Robolectric.buildService(GexinIntentService.class, started).create().startCommand(0, 1);

        String cid = PushManager.getInstance().getClientid(app);
        // The client id handed out by the push SDK is the one saved in Storage.
        assertEquals(cid, Storage.getKeyClientId());
        // Status 1 means the registration request succeeded. The stub server then holds a push row
        // with this client id for the user, and the stored app version matches the running one.
        Backend.await(() -> Storage.getRegistUserStatus() == 1);
        Store.Push p = store.pushes.stream().filter(x -> cid.equals(x.clientid)).findFirst().get();
        assertEquals(u.id, p.userid);
        assertEquals(AppContext.getInstance().getVersionName(), Storage.getAppVersion());

        // Logging out unregisters the device.
        UserManager.getInstance().logout();
        // Logout is asynchronous, so the test waits until no push row carries this client id, then
        // checks the stored login id is back to 0.
        Backend.await(() -> store.pushes.stream().noneMatch(x -> cid.equals(x.clientid)));
        assertEquals(0, Storage.getLoginUserid());
    }

    @Test
    public void notificationSwitchUnregistersAndRegistersWhenTheSettingsAreLeft() throws Exception {
        Store.User u = Students.loggedIn();
        // The client id is derived from the user id so it is unique to this user's row. The switch
        // starts off and the status at 0; a direct registerPushRequest then turns both on.
        Storage.setKeyClientId("cid-switch-" + u.id);
        Storage.setPushSwitch(false);
        Storage.writeRegistUserStatus(0);
        CommRequestManager.getInstance().registerPushRequest(app);
        Backend.await(() -> Storage.getRegistUserStatus() == 1 && Storage.getPushSwitch());
        // Off, then the back arrow: the device is unregistered for good and the stored switch is off.
        ActivityController<SettingMainActivity> c = Robolectric.buildActivity(SettingMainActivity.class).setup();
        // Tapping the switch turns it off; nothing reaches the server until the page is left
        // through the back arrow.
        c.get().findViewById(R.id.notification_switch).performClick();
        c.get().findViewById(R.id.img_back_btn).performClick();
        c.pause().stop().destroy();
        // After the page is destroyed, the stored switch is off and the server has no push row
        // left for the user.
        Backend.await(() -> !Storage.getPushSwitch());
        assertTrue(store.pushes.stream().noneMatch(x -> x.userid == u.id));

        // On again, then the system back: registered again under the same client id.
        c = Robolectric.buildActivity(SettingMainActivity.class).setup();
        // This time the page is left with the system back instead of the arrow; both exits must
        // register again.
        c.get().findViewById(R.id.notification_switch).performClick();
        c.get().onBackPressed();
        c.pause().stop().destroy();
        Backend.await(Storage::getPushSwitch);
        Store.Push back = store.pushes.stream().filter(x -> x.userid == u.id).findFirst().get();
        // Registering again reuses the client id already in Storage rather than a new one.
        assertEquals(Storage.getKeyClientId(), back.clientid);
    }

    @Test
    public void pushNotificationOpensTheSystemMessagesThroughMainActivity() throws Exception {
        Store.User u = Students.loggedIn();
        // One system message is seeded so the detail page opened from the notification has exactly
        // one row to show.
        message(u, "system", "您的学员认证未通过，请重新提交", "2024-03-01 08:00:00");
        push = Robolectric.buildService(GexinIntentService.class).create();
        // The intent service is registered and the push service initialised on the app, as the
        // payload delivery below needs.
        GexinPushHelper.getInstance().registerPushIntentService(app);
        GexinPushHelper.getInstance().initPushService(app);
        AppConstants.appStatus = 1;

        // Type 6 selects the system-message page. The payload includes the datakey key;
        // pushAndMessageErrorPaths shows that a payload without it is dropped.
        String payload = "{\"content\":\"认证结果\",\"title\":\"认证\",\"type\":6,\"datakey\":\"\"}";
        assertTrue(PushManager.deliverPayload(app, payload.getBytes(StandardCharsets.UTF_8)));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 600, the same id the error-path test checks stays
        // empty.
        Notification n = shadowOf(nm).getNotification(600);
        assertEquals("认证结果", shadowOf(n).getContentText().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        // Tapping the notification leads to MainActivity with pageType 6, copied from the
        // payload's type.
        assertEquals(6, tap.getIntExtra("pageType", 0));

        // MainActivity reads pageType 6 from the tap intent and at once starts
        // MessageDetailActivity with title "system".
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("system", open.getStringExtra("title"));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        // The detail page loads asynchronously; once it has one row, that row holds the seeded
        // content.
        Backend.await(() -> rows(detail) == 1);
        assertEquals("您的学员认证未通过，请重新提交", row(detail, 0).getContent());
        assertEquals("欢乐学车的消息", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void readMessagesMarksThemReadAndClearsTheBadge() throws Exception {
        Store.User u = Students.loggedIn();
        message(u, "system", "约车成功", "2024-03-01 08:00:00");
        Store.Message last = message(u, "system", "课时已到账", "2024-03-02 08:00:00");
        // store.unread counts every unread message for the user, including any not seeded here, so
        // school is what should remain after the two system messages are read. If unread is 5,
        // school is 3.
        int unread = store.unread(u);
        int school = unread - 2;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.tab_main_layout)).getChildAt(3).performClick();
        TextView badge = main.findViewById(R.id.txt_msg_count);
        // The badge shows the full unread count once the count request returns.
        Backend.await(() -> badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("" + unread));

        main.findViewById(R.id.owner_message_layout).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        ActivityController<MessageActivity> list = Robolectric.buildActivity(MessageActivity.class, toList).setup();
        TextView systemCount = list.get().findViewById(R.id.txt_system_count);
        // The list page shows two unread system messages, and their preview is the one with the
        // later time.
        Backend.await(() -> systemCount.getText().toString().equals("2"));
        assertEquals(last.content, ((TextView) list.get().findViewById(R.id.txt_system_content)).getText().toString());

        list.get().findViewById(R.id.layout_system_msg).performClick();
        ActivityController<MessageDetailActivity> detail =
                Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
        // The detail page lists oldest first, so the later message sits at index 1.
        Backend.await(() -> rows(detail.get()) == 2);
        assertEquals(last.content, row(detail.get(), 1).getContent());
        detail.pause().stop().destroy();
        // Leaving the detail page marks its messages read on the server; the test waits for the
        // user id to appear in readBy.
        Backend.await(() -> last.readBy.contains(u.id));
        assertEquals(school, store.unread(u));

        // Pausing and resuming makes the list page reload its counts, which hides the system count
        // at zero.
        list.pause().resume();
        Backend.await(() -> systemCount.getVisibility() == View.GONE);
        // Returning from the list to MainActivity with RESULT_CANCELED refreshes the badge. With
        // nothing left it is hidden; otherwise it shows school.
        shadowOf(main).receiveResult(toList, android.app.Activity.RESULT_CANCELED, null);
        Backend.await(() -> school == 0 ? badge.getVisibility() == View.GONE : badge.getText().toString().equals("" + school));
    }

    @Test
    public void pushAndMessageErrorPaths() throws Exception {
        push = Robolectric.buildService(GexinIntentService.class).create();
        GexinPushHelper.getInstance().registerPushIntentService(app);
        GexinPushHelper.getInstance().initPushService(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A payload without datakey is dropped: no notification.
        PushManager.deliverPayload(app, "{\"content\":\"c\",\"title\":\"t\",\"type\":6}".getBytes(StandardCharsets.UTF_8));
        assertNull(shadowOf(nm).getNotification(600));

        // A system-message push tapped while logged out opens nothing.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        Intent tap = new Intent(app, MainActivity.class).putExtra("pageType", 6);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());

        // The message list of an unknown user shows the server's refusal and the error layout.
        Storage.setLoginUserid(999999);
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("title", "school")).setup().get();
        Backend.await(() -> "用户不存在".equals(Students.toast()));
        assertEquals(0, rows(detail));
        // On that refusal the list stays empty and the error layout is shown instead.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.error_status).getVisibility());
    }

    @Test
    public void aNewClientIdReplacesTheStoredOne() throws Exception {
        Students.loggedIn();
        // A client id from an earlier install and an older stored version make the app register
        // again on start.
        Storage.setKeyClientId("cid-of-an-earlier-install");
        // The earlier install registered under an older version, so this update registers again.
        Storage.writeAppVersion("0.9");
        Storage.writeRegistUserStatus(0);
        push = Robolectric.buildService(GexinIntentService.class).create();
        GexinPushHelper.getInstance().registerPushIntentService(app);
        GexinPushHelper.getInstance().initPushService(app);
        // Initialising the push service replaces the stored client id with the one the SDK hands
        // out now.
        assertEquals(PushManager.getInstance().getClientid(app), Storage.getKeyClientId());
        Backend.await(() -> Storage.getRegistUserStatus() == 1);
        // Once registration succeeds, the stored app version is updated to the running version
        // name.
        assertEquals(AppContext.getInstance().getVersionName(), Storage.getAppVersion());
    }

    /** Pulling to refresh a message list that was empty fetches the messages sent since. */
    @Test
    public void pullToRefreshAnEmptyMessageList() throws Exception {
        Store.User u = Students.loggedIn();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("title", "system")).setup().get();
        View none = detail.findViewById(R.id.img_nomessage);
        // The empty-list image confirms the first load found no messages before one is added.
        Backend.await(() -> none.getVisibility() == View.VISIBLE);
        message(u, "system", "课时已到账", "2024-03-02 08:00:00");
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh = detail.findViewById(R.id.owner_message_refresh);
        // The swipe indicator is set by hand and onRefresh called directly, as a pull gesture
        // would.
        refresh.setRefreshing(true);
        detail.onRefresh();
        // The refresh ends when the indicator is cleared; by then the new message is the list's
        // only row.
        Backend.await(() -> !refresh.isRefreshing());
        assertEquals(1, rows(detail));
        assertEquals("课时已到账", row(detail, 0).getContent());
    }
}
