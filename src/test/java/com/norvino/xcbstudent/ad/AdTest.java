/*
 * Tests the app's advertising against the stub server: pop-up ads on the main screen, an article's
 * banner ad and the web page it opens, a banner ad with a deep link, an activity web page that
 * sets its own share, and the older activity list. Tests change the shared Store under its lock
 * and read the server's logs through logs, counting matching entries before and after an action so
 * that entries left by earlier tests do not matter. find walks a view tree for the first view of a
 * type, which is how ad images inside dialogs and custom ad views are reached. tapArticleBanner
 * and articleAd are shared by the banner and deep-link tests.
 */
package com.norvino.xcbstudent.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.article.ArticleTest;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.common.view.image.RemoteImageView;
import com.norvino.xcbstudent.mvp.view.article.ArticleDetailActivity;
import com.norvino.xcbstudent.school.Students;
import com.norvino.xcbstudent.ui.activity.ActiveActivity;
import com.norvino.xcbstudent.ui.activity.AdActiveActivity;
import com.norvino.xcbstudent.ui.activity.advertisement.AdWebViewActivity;
import com.norvino.xcbstudent.ui.activity.advertisement.AdWebViewWithShareActivity;
import com.norvino.xcbstudent.ui.control.ControlJumpPage;
import com.umeng.socialize.ShareRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubserver.Store;

/** Ads and their web pages, against stubs/server (its ad log and tracker log). */
@RunWith(RobolectricTestRunner.class)
public class AdTest {

    /** How many of the server's ad log entries have this path and these key, value pairs. */
    static long logs(Store s, String path, Object... kv) {
        // Counts under the Store's lock because the server thread appends to adLogs.
        synchronized (s) {
            return s.adLogs.stream().filter(e -> {
                boolean ok = path.equals(e.get("path"));
                // kv holds alternating keys and values, and both sides go through String.valueOf,
                // so a number matches its logged text and a missing key compares as "null"; e.g.
                // logs(s, path, "event", "imp", "sourceid", 7) needs event=imp and sourceid=7.
                for (int i = 0; i < kv.length; i += 2) ok &= String.valueOf(kv[i + 1]).equals(String.valueOf(e.get((String) kv[i])));
                return ok;
            }).count();
        }
    }

    /**
     * Depth-first in child order, checking the view itself first; returns null when nothing in the
     * tree has the type.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** An article's banner ad (page "article"), tapped; returns the screen it starts. */
    static Intent tapArticleBanner(Store s) throws Exception {
        // Opens the first Store article directly, with no calling activity, and finishes its page
        // load so the banner ad can appear.
        ArticleDetailActivity a = ArticleTest.open(null, s.articles.get(0).id);
        ArticleTest.loadPage(a.findViewById(R.id.webView));
        AdsCommView ads = a.findViewById(R.id.ads_carouse_layout);
        // Waits until the ad view is visible and actually holds an image to tap.
        Backend.await(() -> ads.getVisible() && find(ads, RemoteImageView.class) != null);
        find(ads, RemoteImageView.class).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AdWebViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static Store.AdItem articleAd(Store s) {
        // The first item of the first ad page named "article"; get() throws if the Store has no
        // such page.
        return s.adPages.stream().filter(p -> p.page.equals("article")).findFirst().get().items.get(0);
    }

    @Test
    public void popUpAdsOfTheBackendAtTheMainScreen() throws Exception {
        Store s = Backend.server().store();
        // Cleared user data means no one is logged in.
        Storage.clearUserData();
        // no ads: no pop-up, and the gift's click gets the message icon back
        Map<Store.Activity, String> banners = new HashMap<>();
        // Each activity's banner is blanked so the server has no pop-up ads, and remembered in the
        // map to be put back.
        synchronized (s) {
            for (Store.Activity a : s.activities) {
                banners.put(a, a.banner);
                a.banner = "";
            }
        }
        MainActivity none = Robolectric.buildActivity(MainActivity.class).setup().get();
        View message = none.findViewById(R.id.img_message);
        none.findViewById(R.id.img_gift).performClick();
        // Right after the tap the message icon is disabled; it is enabled again once the ad
        // request ends with nothing to show.
        assertFalse(message.isEnabled());
        Backend.await(message::isEnabled);
        // Either no dialog at all, or one with no pager in it, counts as no pop-up.
        assertTrue(ShadowDialog.getLatestDialog() == null || find(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), ViewPager.class) == null);
        // Puts the banners back so the second MainActivity gets the ads.
        banners.forEach((a, b) -> a.banner = b);

        // The ads expected in the pop-up: activities with a banner whose end date text, compared
        // as a string with s.today(), is today or later.
        List<Store.Activity> ads = s.activities.stream().filter(a -> !a.banner.isEmpty() && a.to.compareTo(s.today()) >= 0)
                .collect(Collectors.toList());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-slot array so the lambda can hand the pager it found back out.
        ViewPager[] pager = new ViewPager[1];
        // Waits for a dialog whose window holds a pager that already shows an image.
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && (pager[0] = find(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), ViewPager.class)) != null && find(pager[0], ImageView.class) != null);
        assertEquals(ads.size(), pager[0].getAdapter().getCount());
        find(pager[0], ImageView.class).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(AdWebViewWithShareActivity.class.getName(), page.getComponent().getClassName());
        // Tapping the first image opens the first qualifying activity's h5 address in the
        // share-enabled web page and closes the pop-up.
        assertEquals(ads.get(0).h5, page.getStringExtra("url"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void bannerAdOpensItsPageWithLogAndTrackers() throws Exception {
        Store s = Backend.server().store();
        Storage.clearUserData();
        Store.AdItem item = articleAd(s);
        // Counts taken before the tap, so only new log entries are checked.
        long imps = logs(s, "/api/adtrack", "event", "imp", "sourceid", item.id);
        long clicks = logs(s, "/api/adtrack", "event", "click", "sourceid", item.id);
        long opened = logs(s, "/api/adeventlog", "adresourceid", item.id);
        Intent next = tapArticleBanner(s);
        assertEquals(item.detailurl, next.getStringExtra("url"));
        // The tap must log both an impression and a click for this ad item.
        Backend.await(() -> logs(s, "/api/adtrack", "event", "imp", "sourceid", item.id) > imps
                && logs(s, "/api/adtrack", "event", "click", "sourceid", item.id) > clicks);

        AdWebViewActivity w = Robolectric.buildActivity(AdWebViewActivity.class, next).setup().get();
        com.tencent.smtt.sdk.WebView web = w.findViewById(R.id.adWebView);
        // The web view loads the detail URL with the user id appended, which is 0 when no one is
        // logged in.
        assertEquals(item.detailurl + "&userid=0", ((android.webkit.WebView) web.getView()).getUrl());
        assertTrue(ArticleTest.loadPage(web).contains(item.title));
        // Finishing the page load logs an opening of the ad resource with opentype 1.
        Backend.await(() -> logs(s, "/api/adeventlog", "adresourceid", item.id, "opentype", 1) > opened);
    }

    @Test
    public void deepLinkAdOpensTheOtherApp() throws Exception {
        Store s = Backend.server().store();
        Storage.clearUserData();
        Store.AdItem item = articleAd(s);
        synchronized (s) {
            // Gives the ad a deep link for this test only; the finally block blanks it again so
            // other tests see a plain banner ad.
            item.deeplinkurl = "xcbpartner://offer/" + item.id;
        }
        try {
            long calls = logs(s, "/api/adtrack", "event", "deeplink", "sourceid", item.id);
            Intent next = tapArticleBanner(s);
            AdWebViewActivity w = Robolectric.buildActivity(AdWebViewActivity.class, next).setup().get();
            // With a deep link set, the ad page starts a VIEW intent carrying that link, and a
            // deeplink event is logged.
            Intent other = shadowOf(w).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, other.getAction());
            assertEquals(item.deeplinkurl, other.getDataString());
            Backend.await(() -> logs(s, "/api/adtrack", "event", "deeplink", "sourceid", item.id) > calls);
        } finally {
            synchronized (s) {
                item.deeplinkurl = "";
            }
        }
    }

    /** The activity page as the pop-up ad's tap opens it (ControlJumpPage.firstPage), and the page's share. */
    @Test
    public void activityPageSharesWhatThePageSets() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        // The activity's address with &isuser=1; the page adds the user id after it.
        String h5 = s.activities.get(0).h5 + "&isuser=1";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the page the way the pop-up's tap does; the started intent is then replayed into
        // the share activity.
        ControlJumpPage.firstPage(main, "3", "活动", h5);
        Intent next = shadowOf(main).getNextStartedActivity();
        AdWebViewWithShareActivity a = Robolectric.buildActivity(AdWebViewWithShareActivity.class, next).setup().get();
        android.webkit.WebView web = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) a.findViewById(R.id.adWebView)).getView();
        assertEquals(h5 + "&userid=" + u.id, web.getUrl());
        // the page calls android.share(title, desc, url, image)
        Object js = shadowOf(web).getJavascriptInterface("android");
        Method share = js.getClass().getMethod("share", String.class, String.class, String.class, String.class);
        // setAccessible lets the call through even if the bridge's class is not public.
        share.setAccessible(true);
        share.invoke(js, "加油卡活动", "积分换加油卡", s.base + "/adactiveshare?phone=" + u.phone, "");
        // The title given to share becomes the screen's title once the main thread has handled it.
        Backend.await(() -> "加油卡活动".equals(((TextView) a.findViewById(R.id.txt_ads_title)).getText().toString()));
        a.findViewById(R.id.img_share).performClick();
        a.findViewById(R.id.share_wechat).performClick();
        Backend.await(() -> "分享成功".equals(ArticleTest.toast()));
        // The WeChat share uses the URL the page passed, not the page's own address.
        assertEquals(s.base + "/adactiveshare?phone=" + u.phone, ShareRecord.getLast().targetUrl);
    }

    /** The legacy activity hall: the list, an activity's 学车汇 page, its log and its share address. */
    @Test
    public void activityHallOpensTheYzhPage() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        ActiveActivity hall = Robolectric.buildActivity(ActiveActivity.class).setup().get();
        ListView list = hall.findViewById(R.id.list_active);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The list holds the activities with corpcode 0 plus those whose corpcode is the user's
        // own school's.
        assertEquals(s.activities.stream().filter(x -> x.corpcode == 0 || x.corpcode == u.student.corpcode).count(),
                list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        Backend.await(() -> shadowOf(hall).peekNextStartedActivity() != null);
        Intent next = shadowOf(hall).getNextStartedActivity();
        // Taken before the page opens, so the open log it makes is counted as new.
        long opened = logs(s, "/api_student/adactivelog", "userid", u.id, "pagename", "yzh");
        AdActiveActivity page = Robolectric.buildActivity(AdActiveActivity.class, next).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webview);
        // The address begins with the base /yzh path and the user id; further query parameters may
        // follow.
        assertTrue(web.getUrl().startsWith(s.base + "/yzh?userid=" + u.id));
        // Fetching that address from the server must return a page with the user's phone in it.
        assertTrue(Students.fetch(web.getUrl()).contains(u.phone));
        // Robolectric's WebView never finishes a load, so the client is told directly, which sends
        // the open log.
        shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
        Backend.await(() -> logs(s, "/api_student/adactivelog", "userid", u.id, "pagename", "yzh") > opened);
    }
}
