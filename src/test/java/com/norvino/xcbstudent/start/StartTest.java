/*
 * Follows the app's start-up under Robolectric against the stub server: LaunchActivity's agreement
 * dialog, the HomeActivity splash with its ad countdown, the introduction pager and MainActivity's
 * tabs. It also covers work MainActivity starts by itself: the update check, the server clock
 * offset and replaying an unsent score. Setup makes the server report the app's own version and
 * clears stored user data. Each test then chooses a first or later start by the local version it
 * stores: empty for a first start, or the app's version for a returning user. Timed steps run by
 * moving the paused main looper's clock, while server replies are awaited with Backend.await.
 */
package com.norvino.xcbstudent.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.AppContext;
import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.HomeActivity;
import com.norvino.xcbstudent.IntroductionActivity;
import com.norvino.xcbstudent.LaunchActivity;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.DataBase.AreaDB;
import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.common.ImportAreaDBService;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.TabLayout;
import com.norvino.xcbstudent.mvp.view.article.TabArticleListFragment;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.memain.TabMeFragment;
import com.norvino.xcbstudent.mvp.view.simulate.SimulateExamMainFragment;
import com.norvino.xcbstudent.school.Students;
import com.norvino.xcbstudent.ui.activity.XyDetailActivity;
import com.norvino.xcbstudent.util.DateTimeUtil;
import com.squareup.picasso.Picasso;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.ZoneId;

import stubserver.Store;

/** The program's start, from LaunchActivity, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private Application app;
    /**
     * The stub server's Store, read for ad logs, scores and the version it reports.
     */
    private Store store;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        store = Backend.server().store();
        // Matches the server's version to the app's, so no update dialog appears unless a test
        // raises the version.
        store.version.version = AppContext.getInstance().getVersionName();
        // Clears stored user data so each test starts as a visitor.
        Storage.clearUserData();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Runs the main looper, moving its clock on, until the activity has started the next one. */
    static Intent next(Activity from) throws InterruptedException {
        // A one-element array, so the lambda can hand out the intent it found.
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            // Each poll advances the looper clock by 500 ms, which fires timed posts such as
            // splash delays, and then checks for a started activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return (next[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    static <T extends Activity> T open(Intent intent, Class<T> screen) {
        // Fails unless the intent targets screen, then builds that activity from it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Lets pending replies arrive for about a second. */
    static void settle() throws InterruptedException {
        // Waits on wall-clock time rather than looper time, so replies coming from the server have
        // a second to arrive.
        long end = System.currentTimeMillis() + 1000;
        Backend.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void firstStartAgreeIntroThenMainWithFourTabs() throws Exception {
        // An empty stored version makes this a first start.
        Storage.setLocalVersion("");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // 200 ms of looper time lets the launch screen post its agreement dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog xy = ShadowDialog.getLatestDialog();
        assertTrue(xy.isShowing());
        xy.findViewById(R.id.yesView).performClick();
        // Agreeing starts HomeActivity and finishes the launch screen.
        HomeActivity home = open(shadowOf(launch).getNextStartedActivity(), HomeActivity.class);
        assertTrue(launch.isFinishing());

        // The first start imports the area table from res/raw/area.
        Intent service = shadowOf(app).getNextStartedService();
        // The import service is only created here, since Robolectric does not run started services
        // on its own.
        assertEquals(ImportAreaDBService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(ImportAreaDBService.class, service).create();
        // The table loads in the background; once it holds 100 rows, the province, city and
        // post-code lookups read from it.
        Backend.await(() -> AreaDB.getInstance().getAreaDataCountForTest() == 100);
        assertEquals(34, AreaDB.getInstance().getProvinceData("1").size());
        assertEquals("浙江省", AreaDB.getInstance().getProvincebyCity("杭州"));
        assertEquals("广州市", AreaDB.getInstance().getDataByPostCode("440100").getName());

        // next advances the clock until the splash moves on to the introduction.
        IntroductionActivity intro = open(next(home), IntroductionActivity.class);
        ViewPager pager = intro.findViewById(R.id.introduction_ViewPager);
        assertEquals(3, pager.getAdapter().getCount());
        // Jumps to the last of the three pages without animation; idling then lets the pager
        // create that page's fragment.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment manager can hold fragments for several pages, so the one whose
        // EXTRA_POSITION is 2 is picked out.
        View start = ((FragmentActivity) intro).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments().getInt("EXTRA_POSITION") == 2).findFirst().get()
                .getView().findViewById(R.id.fg_ImageView);
        start.performClick();
        // Tapping the last page's image stores the app's version, which makes the next start a
        // returning one.
        assertEquals(AppContext.getInstance().getVersionName(), Storage.getLocalVersion());

        MainActivity main = open(shadowOf(intro).getNextStartedActivity(), MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_main_layout);
        assertEquals(4, tabs.getChildCount());
        // The expected fragment for each tab; tab 1 has none because a visitor's tap opens the
        // login screen instead, which is checked after the loop.
        Class<?>[] shown = {SimulateExamMainFragment.class, null, TabArticleListFragment.class, TabMeFragment.class};
        for (int i : new int[] {0, 2, 3}) {
            tabs.getChildAt(i).performClick();
            Class<?> tab = shown[i];
            assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(tab::isInstance));
        }
        // A visitor's booking tab asks for a login first.
        tabs.getChildAt(1).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("bookcarui", login.getStringExtra("from"));
    }

    @Test
    public void agreementPageAndDeclineClosesTheApp() {
        Storage.setLocalVersion("");
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog xy = ShadowDialog.getLatestDialog();
        // The 《服务协议》 link shows its page in XyDetailActivity.
        TextView content = xy.findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        // The page intent is read from the application's shadow rather than from the launch
        // activity's.
        Intent page = shadowOf(app).getNextStartedActivity();
        XyDetailActivity detail = open(page, XyDetailActivity.class);
        assertEquals("http://system.example/static/app/XCBStudent/protect.html",
                shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadedUrl());

        // Declining finishes the launch screen and starts nothing, so the app closes.
        xy.findViewById(R.id.noView).performClick();
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void secondStartSkipsAgreementAndIntro() throws Exception {
        Storage.setLocalVersion(AppContext.getInstance().getVersionName());
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // With the stored version equal to the app's, launch moves straight to HomeActivity, with
        // no dialog and no import service.
        HomeActivity home = open(next(launch), HomeActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(app).getNextStartedService());
        // Home then continues to MainActivity once the clock is advanced, skipping the
        // introduction.
        open(next(home), MainActivity.class);
    }

    @Test
    public void splashAdCountsDownAndIsSkippedOnEachStart() throws Exception {
        Storage.setLocalVersion(AppContext.getInstance().getVersionName());
        // The first item of the server's startpage ad; its show events are counted before and
        // after each start.
        Store.AdItem ad = store.adPages.stream().filter(p -> p.page.equals("startpage")).findFirst().get().items.get(0);
        // Two starts: the first downloads the image and the second uses Picasso's cache, so only
        // the first needs the extra wait.
        for (int start = 1; start <= 2; start++) {
            long logged = adLogs(ad);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            View skip = home.findViewById(R.id.layout_pass);
            if (start == 1) {
                // the first download: Picasso caches the image, then hands it over 200 ms later
                Backend.await(() -> Picasso.with(app).getSnapshot().size > 0);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            Backend.await(() -> skip.getVisibility() == View.VISIBLE);
            // One second into the countdown the label reads 3S.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            assertEquals("3S", ((TextView) home.findViewById(R.id.tv_pass)).getText().toString());
            skip.performClick();
            open(shadowOf(home).getNextStartedActivity(), MainActivity.class);
            // Each start logs exactly one more show event for this ad on the server.
            Backend.await(() -> adLogs(ad) == logged + 1);
        }
    }

    /** The server's log of the ad being shown. */
    private long adLogs(Store.AdItem ad) {
        // Reads under the Store's lock, the same lock Students.create takes when it changes the
        // Store.
        synchronized (store) {
            // Both ids pass through String.valueOf, so the match works whether the log holds the
            // id as a number or as text.
            return store.adLogs.stream().filter(e -> "/api/adeventlog".equals(e.get("path"))
                    && String.valueOf(ad.id).equals(String.valueOf(e.get("adresourceid")))).count();
        }
    }

    @Test
    public void updateDialogOnlyForANewerVersion() throws Exception {
        Storage.setLocalVersion(AppContext.getInstance().getVersionName());
        Robolectric.buildActivity(MainActivity.class).setup();
        // With matching versions nothing should be shown, and that can only be checked after
        // waiting a while.
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A version newer than the app's brings up the dialog; its title joins a fixed label with
        // the version, and its message is the server's content.
        store.version.version = "99.0.1";
        store.version.content = "修复若干问题";
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 99.0.1", shadowOf(dialog).getTitle().toString());
        assertEquals("修复若干问题", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void clockOffsetFromTheServerTime() throws Exception {
        // Long.MIN_VALUE marks the offset as not yet set, so the wait ends once startup stores a
        // value.
        Storage.setTimeDifference(Long.MIN_VALUE);
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.await(() -> Storage.getTimeDifference() != Long.MIN_VALUE);
        long server = store.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Device time is taken through DateTimeUtil at one-second resolution; the 2000 ms
        // tolerance covers that rounding and the request time.
        long device = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .parse(DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss")).getTime();
        assertEquals(server - device, Storage.getTimeDifference(), 2000);
    }

    @Test
    public void unsentScoreIsReplayedOnReconnect() throws Exception {
        Store.User u = Students.loggedIn();
        // A local score row for the user whose final argument is 2; the reconnect should send it
        // to the server.
        HistoryScoreDb.getInstance().add("2024-05-01", "10:00:00", 92, "20分钟", u.id + "", "km1", "1200", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The connectivity broadcast is what triggers the replay.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // After the replay the row is found under "1" and no longer under "2", and the server
        // holds exactly one score for the user.
        Backend.await(() -> HistoryScoreDb.getInstance().selectByTime(u.id + "", "2").isEmpty());
        assertEquals(1, HistoryScoreDb.getInstance().selectByTime(u.id + "", "1").size());
        Store.Score saved = store.scores.stream().filter(s -> s.userid == u.id).findFirst().get();
        assertEquals(92, saved.score);
        assertEquals("km1", saved.examtype);
        assertEquals(1, store.scores.stream().filter(s -> s.userid == u.id).count());
    }

    @Test
    public void skipOnFirstStartOpensTheIntroductionOnceAndClosesTheSplash() throws Exception {
        // First start again, so skipping leads to the introduction rather than the main screen.
        Storage.setLocalVersion("");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View skip = home.findViewById(R.id.layout_pass);
        Backend.await(() -> Picasso.with(app).getSnapshot().size > 0);
        // Same image handover as the ad test's first start: wait for Picasso's cache, then give
        // the looper 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Backend.await(() -> skip.getVisibility() == View.VISIBLE);
        skip.performClick();
        assertEquals(IntroductionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Skipping finishes the splash at once.
        assertTrue(home.isFinishing());
        // the countdown is over by now and opens nothing more
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
