/*
 * Walks the branches of the settings screen under Robolectric against the stub server: the help
 * page and feedback thread, the cache size label and clearing, and the about and agreement pages.
 * Each test reaches SettingMainActivity by tapping the Me tab's settings row on a freshly built
 * MainActivity. It then follows screens with next, which checks the started intent's target before
 * building it. The feedback test shares the stub server's Store with the app, seeds a service
 * answer into it, and waits on both the Store and the list as requests complete.
 */
package com.norvino.xcbstudent.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.discovery.Ui;
import com.norvino.xcbstudent.mvp.view.feedback.HelpFeedBackHistoryActivity;
import com.norvino.xcbstudent.ui.activity.AboutActivity;
import com.norvino.xcbstudent.ui.activity.XyDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingMainActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.feedback.HelpFeedBackActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.feedback.HelpFeedMainActivity;
import com.norvino.xcbstudent.util.DiskUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;

/** Feedback and help, the cache, about and the agreement pages, from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Reads the intent the activity just started, fails unless it targets screen, and builds that
     * activity from it through Robolectric's setup lifecycle.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The settings screen, opened from the Me tab. */
    static SettingMainActivity settings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Ui.meTab gives the Me tab's view, whose settings row starts SettingMainActivity.
        Ui.meTab(main).findViewById(R.id.owner_setting_layout).performClick();
        return next(main, SettingMainActivity.class);
    }

    @Test
    public void feedbackIsSentAnsweredAndFollowedUp() throws Exception {
        Store store = Backend.server().store();
        Ui.login("13800000001", "张三");
        // A client id unique to this test lets the assertions pick this feedback out of the shared
        // Store's list.
        Storage.setKeyClientId("cid-feedback");
        SettingMainActivity settings = settings();

        settings.findViewById(R.id.setting_help_feed_layout).performClick();
        HelpFeedMainActivity help = next(settings, HelpFeedMainActivity.class);
        // The web view only records the URL, so the page's content is checked by reading HELP_URL
        // from the stub server.
        assertEquals(SystemParams.HELP_URL, shadowOf((WebView) help.findViewById(R.id.help_webview)).getLastLoadedUrl());
        try (InputStream in = new URL(SystemParams.HELP_URL).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("如何获得积分"));
        }

        help.findViewById(R.id.help_feedback_btn).performClick();
        HelpFeedBackActivity send = next(help, HelpFeedBackActivity.class);
        // Sending with no text is refused with a toast and posts nothing.
        send.findViewById(R.id.feedback_action).performClick();
        assertEquals("意见不能为空", Ui.toast());
        ((EditText) send.findViewById(R.id.feedback_content)).setText("约车页面\n打不开");
        ((EditText) send.findViewById(R.id.feedback_contact)).setText("QQ 12345");
        send.findViewById(R.id.feedback_action).performClick();
        Backend.await(() -> store.feedbacks.stream().anyMatch(f -> "cid-feedback".equals(f.clientid)));
        Store.Feedback f = store.feedbacks.stream().filter(x -> "cid-feedback".equals(x.clientid)).findFirst().get();
        // The line break in the typed text is gone from the stored question, while the contact is
        // stored as typed.
        assertEquals("约车页面打不开", f.question);
        assertEquals("QQ 12345", f.contact);

        // the service answers; the history shows the thread and the user follows up
        f.details.add(new String[] {"请更新到最新版本", store.nowText(), "客服回复"});
        // A fresh feedback screen, whose header button opens the history list.
        HelpFeedBackActivity again = Robolectric.buildActivity(HelpFeedBackActivity.class).setup().get();
        again.findViewById(R.id.txt_common_save_btn).performClick();
        HelpFeedBackHistoryActivity history = next(again, HelpFeedBackHistoryActivity.class);
        ListView list = history.findViewById(R.id.lv_feedback_history_listview);
        // With the one seeded answer in details the list has three rows, and row 2 holds the reply
        // box and send button.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 3);
        View sendRow = list.getAdapter().getView(2, null, list);
        ((EditText) sendRow.findViewById(R.id.replay_edit_text)).setText("更新后好了");
        sendRow.findViewById(R.id.replay_send_btn).performClick();
        // The follow-up is appended to the same thread as detail 1 with its text in field 0, and
        // the list then grows to four rows.
        Backend.await(() -> f.details.size() == 2);
        assertEquals("更新后好了", f.details.get(1)[0]);
        Backend.await(() -> list.getAdapter().getCount() == 4);
    }

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // Two files of 2048 bytes each, one in the image cache directory and one in the simulation
        // cache directory, so the label should total 4096 bytes.
        File img = new File(DiskUtil.SaveDir.getSDCARDVcloudImg(), "a.jpg");
        File question = new File(DiskUtil.SaveDir.getSDCARDVcloudSimulationCache(), "q.png");
        for (File file : new File[] {img, question}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[2048]);
            }
        }
        SettingMainActivity settings = settings();
        Backend.await(() -> !Ui.text(settings, R.id.clear_cache_size).isEmpty());
        // 4096 bytes divided by 1024 gives 4.00, shown with two decimals and a K suffix.
        assertEquals("4.00K", Ui.text(settings, R.id.clear_cache_size));

        // Clearing deletes both files and empties the size label rather than showing zero.
        settings.findViewById(R.id.setting_clear_cache_layout).performClick();
        Backend.await(() -> !img.exists() && !question.exists());
        Backend.await(() -> Ui.text(settings, R.id.clear_cache_size).isEmpty());
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreementsOpen() throws Exception {
        // The about screen shows the stored local version followed by a suffix.
        Storage.setLocalVersion("5.6.1");
        SettingMainActivity settings = settings();
        settings.findViewById(R.id.setting_about_layout).performClick();
        AboutActivity about = next(settings, AboutActivity.class);
        assertEquals("5.6.1 版", Ui.text(about, R.id.tv_version));
        about.findViewById(R.id.iv_back).performClick();
        // The back arrow finishes the about screen and leaves settings open for the next taps.
        assertTrue(about.isFinishing());

        settings.findViewById(R.id.setting_agreement_layout).performClick();
        XyDetailActivity agreement = next(settings, XyDetailActivity.class);
        // The agreement and privacy rows both open XyDetailActivity and differ only in the url
        // extra they pass.
        assertEquals("http://system.example/static/app/XCBStudent/protect.html",
                agreement.getIntent().getStringExtra("url"));
        settings.findViewById(R.id.setting_privacy_layout).performClick();
        XyDetailActivity privacy = next(settings, XyDetailActivity.class);
        assertEquals("http://system.example/static/app/XCBStudent/potocol.html",
                privacy.getIntent().getStringExtra("url"));
        // Opening the privacy page leaves that page running.
        assertFalse(privacy.isFinishing());
    }
}
