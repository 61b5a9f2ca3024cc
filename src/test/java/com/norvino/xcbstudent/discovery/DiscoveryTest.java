/*
 * Tests the discovery screens against the stub server's Store, which all tests share. Each test
 * logs a user in with Ui.login, then removes the Store rows its action would create (tickets or
 * dealer clues) so the action starts fresh. It opens a screen as the app does, clicks, and waits
 * with Backend.await for the UI to show the reply, then checks the UI text, toasts and the Store.
 * fromPush routes a push intent through MainActivity and builds the detail screen it launches,
 * start builds a screen from a given intent, item picks seeded discovery entries, and page finds a
 * discover page inside the discover tab.
 */
package com.norvino.xcbstudent.discovery;

import com.bigkoo.convenientbanner.ConvenientBanner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.discovercomm.DiscoveryCommView;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.ui.activity.discovery.DiscoverDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MyBonusActivity;
import com.norvino.xcbstudent.ui.activity.discovery.BuyCarDetailActivity;
import com.norvino.xcbstudent.ui.activity.discovery.LocalCarMarketDetailActivity;
import com.norvino.xcbstudent.ui.activity.discovery.TryDriveDetailActivity;
import com.norvino.xcbstudent.ui.bean.discover.RecommendItemBean;
import com.norvino.xcbstudent.ui.bean.discover.RecommendListItemBean;
import com.norvino.xcbstudent.ui.fragment.TabDiscoverFragment;
import com.norvino.xcbstudent.ui.fragment.discover.BuyCarDisCoverFragment;
import com.norvino.xcbstudent.ui.fragment.discover.RecommendDisCoverFragment;
import com.norvino.xcbstudent.ui.fragment.discover.TryCarDiscoverFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Store;

/** The discovery screens, opened the way the code opens them (a push routed by MainActivity, the host). */
@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

    /**
     * Returns the first seeded discovery map whose "type" equals the argument. This is the map the
     * server itself holds, so edits made to it show in later responses. Throws an AssertionError
     * naming the type when there is none.
     */
    static Map<String, Object> item(String type) throws Exception {
        for (Map<String, Object> m : Backend.server().store().discovery) {
            if (type.equals(m.get("type"))) {
                return m;
            }
        }
        throw new AssertionError(type);
    }

    /** A push of {@code pageType} opened in MainActivity: the detail screen it starts, running. */
    static <T extends Activity> T fromPush(Class<T> screen, int pageType, Object id) {
        // The pageType and datakey extras, with the id sent as a string, are what MainActivity
        // reads to choose the detail screen it starts during setup.
        Intent push = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        push.putExtra("pageType", pageType);
        push.putExtra("datakey", String.valueOf(id));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The routed class is checked before the screen is built, so a wrong route fails by class
        // name rather than inside the detail screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Built and run to resumed; the tests that call it pass the item id as the "id" string
        // extra.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void buyCarCouponIsClaimedWithPoints() throws Exception {
        Store store = Backend.server().store();
        Store.User u = Ui.login("13800000001", "张三");
        Store.Activity act = store.activities.get(0);
        // Removing every ticket of this activity makes it claimable again, whatever earlier tests
        // did.
        store.tickets.removeIf(t -> t.activityid == act.id);
        // Credits plus 30: if the activity costs 100 the user holds 130, and exactly 30 must
        // remain after the exchange.
        u.points = act.credits + 30;

        // A push with pageType 23 is routed to BuyCarDetailActivity.
        BuyCarDetailActivity a = fromPush(BuyCarDetailActivity.class, 23, act.id);
        // The label showing the cost means the detail has loaded and the coupon is not yet
        // claimed.
        Backend.await(() -> Ui.text(a, R.id.discovery_button_change).equals(act.credits + "积分兑换"));
        a.findViewById(R.id.discovery_button_change).performClick();
        Backend.await(() -> Ui.text(a, R.id.discovery_button_change).equals("已兑换"));

        // The server took exactly the activity's credits and stored a ticket for this user.
        assertEquals(30, u.points);
        assertTrue(store.tickets.stream().anyMatch(t -> t.userid == u.id && t.activityid == act.id));
        assertEquals("兑换成功", Ui.toast());
    }

    @Test
    public void claimingNeedsPointsLoginAndARealName() throws Exception {
        Store store = Backend.server().store();
        Store.User u = Ui.login("13800000002", "李四");
        Store.Activity act = store.activities.get(0);
        store.tickets.removeIf(t -> t.activityid == act.id);
        // One point short of the cost, so the exchange must be refused.
        u.points = act.credits - 1;
        Intent intent = new Intent().putExtra("id", String.valueOf(act.id));

        // not enough points: the server refuses, the button stays
        BuyCarDetailActivity a = start(BuyCarDetailActivity.class, intent);
        // endsWith, because the label starts with the credit amount.
        Backend.await(() -> Ui.text(a, R.id.discovery_button_change).endsWith("积分兑换"));
        a.findViewById(R.id.discovery_button_change).performClick();
        Backend.await(() -> "积分不足".equals(Ui.toast()));
        // The refusal left the balance unchanged and the button still usable.
        assertEquals(act.credits - 1, u.points);
        assertTrue(a.findViewById(R.id.discovery_button_change).isEnabled());

        // no real name stored: a dialog asks for it
        Storage.setLoginRealname("");
        a.findViewById(R.id.discovery_button_change).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请在个人信息中完善姓名，再领取返现券", message.getText().toString());

        // a visitor is sent to log in
        Storage.setLoginUserid(0);
        a.findViewById(R.id.discovery_button_change).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // None of the three refused clicks produced a ticket.
        assertFalse(store.tickets.stream().anyMatch(t -> t.userid == u.id && t.activityid == act.id));
    }

    @Test
    public void bonusBannerActivityIsExchangedForPoints() throws Exception {
        Store store = Backend.server().store();
        Store.User u = Ui.login("13800000001", "张三");
        // The first activity with a banner, which the test expects at carousel position 0; the
        // loaded-URL check below depends on that.
        Store.Activity act = store.activities.stream().filter(x -> !x.banner.isEmpty()).findFirst().get();
        store.tickets.removeIf(t -> t.activityid == act.id);
        // Exactly the cost, so the exchange spends the whole balance.
        u.points = act.credits;

        MyBonusActivity bonus = Robolectric.buildActivity(MyBonusActivity.class).setup().get();
        View banner = bonus.findViewById(R.id.ads_carouse_layout).findViewById(R.id.ads_carouse);
        // The carousel turns and is visible only after the banner data has arrived.
        Backend.await(() -> ((ConvenientBanner<?>) banner).isTurning() && banner.getVisibility() == View.VISIBLE);
        ((DiscoveryCommView) bonus.findViewById(R.id.ads_carouse_layout)).onItemClick(0);
        // The carousel click started an intent, and that intent is handed on to build the detail
        // screen.
        DiscoverDetailActivity detail = Robolectric.buildActivity(DiscoverDetailActivity.class,
                shadowOf(bonus).getNextStartedActivity()).setup().get();
        assertEquals(act.h5, shadowOf((WebView) detail.findViewById(R.id.discover_detail_webview)).getLastLoadedUrl());
        // Read after the screen opens, so the check compares against the balance at the time of
        // the click.
        int points = u.points;
        detail.findViewById(R.id.discover_detail_exchange).performClick();
        Backend.await(() -> Ui.text(detail, R.id.discover_detail_exchange).equals("已兑换"));
        assertEquals(points - act.credits, u.points);
        assertTrue(store.tickets.stream().anyMatch(t -> t.userid == u.id && t.activityid == act.id));
    }

    @Test
    public void testDriveIsBookedWithADealer() throws Exception {
        Store store = Backend.server().store();
        Store.User u = Ui.login("13800000001", "张三");
        Map<String, Object> td = item("trydrive");
        // Clues carrying this item's id are removed, so the booking check can only match a clue
        // made by this test.
        store.dealerClues.removeIf(c -> c.get("id").equals(td.get("id")));
        int points = u.points;

        // A push with pageType 20 is routed to TryDriveDetailActivity.
        TryDriveDetailActivity a = fromPush(TryDriveDetailActivity.class, 20, td.get("id"));
        Backend.await(() -> Ui.text(a, R.id.discovery_detail_title).equals(td.get("car_type")));
        ListView dealers = a.findViewById(R.id.lv_numberarray_item);
        // The dealer list has to be filled before a dealer can be chosen.
        Backend.await(() -> dealers.getAdapter() != null && dealers.getAdapter().getCount() > 0);

        // no dealer chosen yet
        a.findViewById(R.id.discovery_button_change).performClick();
        // Booking with no dealer chosen stops at a toast.
        assertEquals("请选择经销商", Ui.toast());

        a.findViewById(R.id.discovery_trydrive_dealer).performClick();
        String dealer = (String) dealers.getAdapter().getItem(0);
        // Picks the first dealer; the dealer field must then show the same string the adapter
        // holds.
        dealers.performItemClick(dealers.getChildAt(0), 0, 0);
        assertEquals(dealer, Ui.text(a, R.id.discovery_trydrive_dealer));
        a.findViewById(R.id.discovery_button_change).performClick();
        Backend.await(() -> Ui.text(a, R.id.discovery_button_change).equals("已预约"));

        assertTrue(store.dealerClues.stream().anyMatch(c -> c.get("id").equals(td.get("id"))
                && c.get("userid").equals(u.id) && dealer.equals(c.get("dealer"))));
        // A booking adds the store's "trydrive" reward to the user's points.
        assertEquals(points + store.actionPoints.get("trydrive"), u.points);
    }

    @Test
    public void localMarketActivityIsJoinedOnce() throws Exception {
        Store store = Backend.server().store();
        Store.User u = Ui.login("13800000001", "张三");
        Map<String, Object> dealer = item("dealer");
        store.dealerClues.removeIf(c -> c.get("id").equals(dealer.get("id")));
        // The map is changed under the store's lock, which the test uses for every edit to seeded
        // data.
        synchronized (store) {
            dealer.put("car_type", "紧凑型SUV");
            dealer.put("date_up", "2027-01-31");
        }

        // A push with pageType 18 is routed to LocalCarMarketDetailActivity; the title shows the
        // car_type set just above.
        LocalCarMarketDetailActivity a = fromPush(LocalCarMarketDetailActivity.class, 18, dealer.get("id"));
        Backend.await(() -> Ui.text(a, R.id.discovery_button_change).equals("参加活动"));
        assertEquals("紧凑型SUV", Ui.text(a, R.id.discovery_detail_title));
        a.findViewById(R.id.discovery_button_change).performClick();
        Backend.await(() -> Ui.text(a, R.id.discovery_button_change).equals("已参加"));
        // The clue records this user's id and phone.
        assertTrue(store.dealerClues.stream().anyMatch(c -> c.get("id").equals(dealer.get("id"))
                && c.get("userid").equals(u.id) && u.phone.equals(c.get("phone"))));

        // opened again, the page shows it is already joined
        LocalCarMarketDetailActivity again = start(LocalCarMarketDetailActivity.class,
                new Intent().putExtra("id", (String) dealer.get("id")));
        // A second opening loads the joined state, which shows as a disabled button.
        Backend.await(() -> !again.findViewById(R.id.discovery_button_change).isEnabled());
        assertEquals("已参加", Ui.text(again, R.id.discovery_button_change));
    }

    @Test
    public void discoveryHomeListsRecommendationsAndPromotions() throws Exception {
        Ui.login("13800000001", "张三");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabDiscoverFragment tab = TabDiscoverFragment.instantiation(4);
        // The discover tab is added to the activity's content view with commitNow, so its view and
        // child pages exist as soon as the call returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecommendDisCoverFragment recommend = page(main, RecommendDisCoverFragment.class);
        ListView list = recommend.getView().findViewById(R.id.lv_discover);
        Backend.await(() -> Ui.rows(list) > 0);
        Map<String, Object> td = item("trydrive");
        // at stays -1 when no row matches, and a later match replaces an earlier one.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof RecommendListItemBean && ((RecommendListItemBean) row).getUIItemType() == 1
                    && td.get("id").equals(((RecommendListItemBean) row).getBean().getId())) {
                at = i;
            }
        }
        // Requires a match and rejects position 0.
        assertTrue(at > 0);
        // A null view is enough, because the click is handled by position.
        list.performItemClick(null, at, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(TryDriveDetailActivity.class.getName(), next.getComponent().getClassName());
        // The project id travels as the "id" string extra.
        assertEquals(td.get("id"), next.getStringExtra("id"));

        // the test-drive projects, one page: loading more ends the list
        ((ViewPager) tab.getView().findViewById(R.id.car_viewpager)).setCurrentItem(1);
        TryCarDiscoverFragment tryCar = page(main, TryCarDiscoverFragment.class);
        ListView projects = tryCar.getView().findViewById(R.id.trydrive_lv_discover);
        Backend.await(() -> Ui.rows(projects) > 0);
        int rows = Ui.rows(projects);
        // onLoad asks for the next page; the footer text marks the end, and the row count must not
        // change.
        tryCar.onLoad();
        // mFooterText is a private field of the list view, read by reflection.
        TextView footer = ReflectionHelpers.getField(projects, "mFooterText");
        Backend.await(() -> "没有更多数据了".equals(footer.getText().toString()));
        assertEquals(rows, Ui.rows(projects));

        ((ViewPager) tab.getView().findViewById(R.id.car_viewpager)).setCurrentItem(2);
        // Idles so the third page is attached before it is looked up.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        BuyCarDisCoverFragment buy = page(main, BuyCarDisCoverFragment.class);
        ListView buyList = buy.getView().findViewById(R.id.lv_discover);
        Backend.await(() -> Ui.rows(buyList) > 0);
        // The first row of the buy-car page is the seeded "activity" item.
        assertEquals(item("activity").get("name"), ((RecommendItemBean) buyList.getAdapter().getItem(0)).getName());
    }

    /**
     * Idles, then searches the child fragments of each top-level fragment and returns the first of
     * the class that has a view. Throws an AssertionError naming the class when there is none.
     */
    static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            // the discover pages are children of the discover tab
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (cls.isInstance(f) && f.getView() != null) {
                    return cls.cast(f);
                }
            }
        }
        throw new AssertionError(cls.getSimpleName());
    }
}
