/*
 * Opens the booking tab's rules and notices pages and the booking reminder setting, checking what
 * each one loads and saves. The rules and notices pages are WebViews. For these, the test checks
 * the exact URL built from the school code and the user token, then fetches that URL from the stub
 * server over HTTP to check the rendered text. The reminder test first checks the refusal shown
 * while the push switch is off. It then opens the reminder page, turns the reminder off, picks two
 * hours, and checks the values the store's user holds after the page is left.
 */
package com.norvino.xcbstudent.booking;

import static com.norvino.xcbstudent.booking.Learner.bookingTab;
import static com.norvino.xcbstudent.booking.Learner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.view.NumberUpdrawer;
import com.norvino.xcbstudent.mvp.view.bookcar.BookCarNotificationActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRuleActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingBookCarHintActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;

/** Booking rules, booking notices (web pages of the stub), the booking reminder setting. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Reads the whole response body as UTF-8 text, so the Chinese content can be matched with
     * contains.
     */
    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void rulesIconOpensTheSchoolsRules() throws Exception {
        Learner me = Learner.enrol().login();
        // The school's maximum is set before the tab opens, and the rules page must state it
        // together with a 60-minute minimum.
        me.school.maxInterval = 180;
        MainActivity main = bookingTab();
        View icon = main.findViewById(R.id.img_book_rule);
        assertEquals(View.VISIBLE, icon.getVisibility());
        icon.performClick();

        BookRuleActivity page = Robolectric.buildActivity(BookRuleActivity.class,
                Learner.started(main, BookRuleActivity.class)).setup().get();
        // The rules page adds its WebView to a container at run time, so the view is taken as the
        // container's first child.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.book_rule_content_container)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL carries the school code and the user's token as query parameters.
        assertEquals(SystemParams.BOOK_RULE_URL + "?corpcode=" + me.school.code + "&token=" + me.user.token, url);
        assertTrue(fetch(url).contains("每天约车时长 60 到 180 分钟"));
    }

    @Test
    public void bellOpensMyBookingNotices() throws Exception {
        Learner me = Learner.enrol().login();
        // A lesson booked for tomorrow from 15:00 to 16:00 must appear in the notices.
        Store.Lesson booked = me.lesson(1, "15:00", "16:00", Store.Lesson.BOOKED);
        MainActivity main = bookingTab();
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        main.findViewById(R.id.order_car_notication).performClick();

        BookCarNotificationActivity page = Robolectric.buildActivity(BookCarNotificationActivity.class,
                Learner.started(main, BookCarNotificationActivity.class)).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.book_notification_webview)).getLastLoadedUrl();
        assertEquals(SystemParams.BOOKCAR_NOTIFICATION_URL + "?token=" + me.user.token, url);
        // The date is expected to be followed by a weekday marker.
        assertTrue(fetch(url).contains(booked.date + " " + "周"));
        // Each notice line holds the time range, the coach's name and the lesson's state.
        assertTrue(fetch(url).contains("15:00-16:00 教练 " + me.teacher.name + "：已预约"));
    }

    @Test
    public void reminderIsTurnedOffAndSetToTwoHours() throws Exception {
        Learner me = Learner.enrol().login();
        // With the push switch off, tapping the reminder row only shows a toast and opens nothing.
        Storage.setPushSwitch(false);
        SettingMainActivity settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        settings.findViewById(R.id.setting_book_car_hint_layout).performClick();
        assertEquals("请先打开通知开关", Learner.lastToast());

        Storage.setPushSwitch(true);
        // A new settings screen is built after the switch is turned on.
        settings = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        settings.findViewById(R.id.setting_book_car_hint_layout).performClick();
        SettingBookCarHintActivity page = Robolectric.buildActivity(SettingBookCarHintActivity.class,
                Learner.started(settings, SettingBookCarHintActivity.class)).setup().get();
        // A lead time of 24 hours is shown before anything is changed.
        Backend.await(() -> text(page, R.id.time_setting).equals("提前24小时"));

        // Tapping the switch here makes the saved status 1, as the store check at the end expects.
        page.findViewById(R.id.book_car_switch).performClick();
        NumberUpdrawer drawer = page.findViewById(R.id.book_car_numberUpdrawer);
        // The hour picker stays closed until the time row is tapped.
        assertFalse(drawer.isOpenDrawer());
        page.findViewById(R.id.time_setting_layout).performClick();
        assertTrue(drawer.isOpenDrawer());
        ListView hours = page.findViewById(R.id.lv_numberarray_item);
        // The second entry in the hour list stands for two hours.
        hours.performItemClick(hours.getAdapter().getView(1, null, hours), 1, 1);
        assertEquals("提前2小时", text(page, R.id.time_setting));
        page.findViewById(R.id.img_back_btn).performClick();
        // Pressing back is what sends the settings to the server, so the store's user gets status
        // 1 and a two-hour lead time.
        Backend.await(() -> me.user.remindStatus == 1 && me.user.remindTime == 2);
    }
}
