/*
 * Tests the personal home page and posting under Robolectric against the stub server's Store.
 * Media serves one photo path as the device's media store. Helpers each do one job: next checks
 * and builds the next started screen, userPage waits for the page's list, listIn finds a list in a
 * view tree, menu picks a drop-down item, trend inserts a post straight into the store, and textOf
 * reads a cell. The tests cover the header and medals, photo upload, posts and deletes made
 * offline that wait for the connection, deletion, the evaluation and exam timelines, sharing, the
 * reward toast and the length limit.
 */
package com.norvino.xcbstudent.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.DataBase.RoughDraftDb;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.common.UploadJobManager;
import com.norvino.xcbstudent.discovery.Ui;
import com.norvino.xcbstudent.ui.activity.AlbumActivity;
import com.norvino.xcbstudent.ui.activity.PublishImageTextActivity;
import com.norvino.xcbstudent.ui.activity.TrendsActivity;
import com.norvino.xcbstudent.ui.activity.TrendsDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.UserPageActivity;
import com.norvino.xcbstudent.ui.bean.TrendsBean;
import com.norvino.xcbstudent.util.Bimp;
import com.umeng.socialize.ShareRecord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import javax.imageio.ImageIO;

import stubserver.Store;

/** The personal home page, publishing, my posts, the timelines and sharing. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest {

    /** The device's media store, holding one photo. */
    public static class Media extends ContentProvider {
        /**
         * Static, so the test sets it before the provider is created and every query then sees it;
         * if it is never set, the row holds null.
         */
        static String photo;

        @Override public boolean onCreate() { return true; }

        /**
         * Ignores the uri, projection, selection and sort, so every query returns the same one-row
         * cursor with only the DATA column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            c.addRow(new Object[] {photo});
            return c;
        }

        /**
         * Every uri reports a PNG, matching the file the photo test writes.
         */
        @Override public String getType(Uri uri) { return "image/png"; }

        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Set by setUp before each test and used as the owner of every post and record checked.
     */
    private Store.User u;

    @Before
    public void setUp() throws Exception {
        u = Ui.login("13800000001", "张三");
        // Drafts and the selected bitmaps are held outside any single screen, so both are cleared
        // to stop one test's leftovers from changing another's counts.
        RoughDraftDb.getInstance().deleteAllDrafts();
        Bimp.tempSelectBitmap.clear();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call checks a different start.
     * The screen is built from that intent so its extras reach it; if nothing was started, next is
     * null and getComponent throws.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static UserPageActivity userPage() throws Exception {
        UserPageActivity page = Robolectric.buildActivity(UserPageActivity.class).setup().get();
        ListView list = page.findViewById(R.id.flexible_list_view);
        // Waits for more than one row, so the page has loaded past its first row before tests read
        // it.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        return page;
    }

    /**
     * Depth-first search in child order that returns the first ListView found, or null when the
     * tree has none.
     */
    static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = listIn(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** Opens the page's drop-down menu and picks its {@code item}. */
    static void menu(UserPageActivity page, int item) {
        page.findViewById(R.id.img_more_layout).performClick();
        // The latest popup window is the one the click above just opened; its content is a list
        // whose item at the given position is clicked.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView()).performItemClick(null, item, item);
    }

    /**
     * Adds the post to the store directly, bypassing the app, with a fresh id and the store's
     * current time text. The returned object lets tests compare its id or check its removal by
     * identity.
     */
    static Store.Trend trend(Store.User u, String content) throws Exception {
        Store s = Backend.server().store();
        Store.Trend t = new Store.Trend();
        t.id = s.id();
        t.userid = u.id;
        t.type = 1;
        t.content = content;
        t.time = s.nowText();
        s.trends.add(t);
        return t;
    }

    static String textOf(ListView list, int row, int id) {
        // Builds a new row view from the adapter rather than reading one on screen, so the text
        // reflects the current data.
        View v = list.getAdapter().getView(row, null, list);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void homePageShowsTitleMedalsAndSummaries() throws Exception {
        Store store = Backend.server().store();
        // Obtained medals are keyed as the user id, a bar, then the medal key; this adds one so
        // the medal row is not empty.
        store.obtained.put(u.id + "|xzkl", store.nowText());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.meTab(main).findViewById(R.id.img_header).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), next.getComponent().getClassName());

        UserPageActivity page = userPage();
        assertEquals("张三", Ui.text(page, R.id.txt_name));
        assertEquals(store.titleOf(u).name, Ui.text(page, R.id.txt_medal_name));
        // The scroll view's first child holds one view per medal.
        ViewGroup medals = (ViewGroup) ((ViewGroup) page.findViewById(R.id.my_medal_scrollview)).getChildAt(0);
        Backend.await(() -> medals.getChildCount() > 0);
        assertEquals(store.obtained.keySet().stream().filter(k -> k.startsWith(u.id + "|")).count(), medals.getChildCount());
        ListView list = page.findViewById(R.id.flexible_list_view);
        long evaluations = store.evaluations.stream().filter(e -> e.userid == u.id).count();
        long scores = store.scores.stream().filter(x -> x.userid == u.id).count();
        // Rows 1 and 2 of the page list show this user's evaluation count and score count.
        assertEquals(evaluations + "", textOf(list, 1, R.id.txt_comments));
        assertEquals(scores + "", textOf(list, 2, R.id.txt_comments));
    }

    @Test
    public void photoPostIsPickedUploadedAndPublished() throws Exception {
        // The image is 64 by 48 pixels; its height of 48 is checked once the post is stored.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().setColor(Color.ORANGE);
        img.getGraphics().fillRect(0, 0, 64, 48);
        ImageIO.write(img, "png", photo);
        Media.photo = photo.getPath();
        // Registers Media under the authority media, so the album's queries return the photo just
        // written.
        Robolectric.buildContentProvider(Media.class).create("media");

        UserPageActivity page = userPage();
        // The first menu item opens the publish screen.
        menu(page, 0);
        PublishImageTextActivity publish = next(page, PublishImageTextActivity.class);
        ((EditText) publish.findViewById(R.id.publish_image_txt_content)).setText("第一次上路");
        ((GridView) publish.findViewById(R.id.publis_image_noScrollgridview)).performItemClick(null, 0, 0);
        // The first option of the photo drawer opens the album.
        listIn(publish.findViewById(R.id.photo_option_drawer)).performItemClick(null, 0, 0);
        AlbumActivity album = next(publish, AlbumActivity.class);
        ((GridView) album.findViewById(R.id.album_gridview)).performItemClick(null, 0, 0);
        album.findViewById(R.id.album_ok).performClick();
        assertEquals(1, Bimp.tempSelectBitmap.size());
        publish.findViewById(R.id.publish_image_txt_save).performClick();

        Store store = Backend.server().store();
        // The draft count of zero shows the draft was removed once the post reached the server.
        Backend.await(() -> store.trends.stream().anyMatch(t -> t.userid == u.id && t.content.equals("第一次上路"))
                && RoughDraftDb.getInstance().getCount() == 0);
        Store.Trend t = store.trends.stream().filter(x -> x.content.equals("第一次上路")).findFirst().get();
        assertEquals(1, t.images.size());
        // Each image entry is an array: the last path segment of element 0 must be a key of the
        // stored files, and element 2 matches the image's 48-pixel height.
        assertTrue(store.files.containsKey(t.images.get(0)[0].substring(t.images.get(0)[0].lastIndexOf('/') + 1)));
        assertEquals("48", t.images.get(0)[2]);
    }

    @Test
    public void offlinePostAndDeleteWaitForTheConnection() throws Exception {
        Store.Trend old = trend(u, "要删掉的动态");
        TrendsActivity mine = Robolectric.buildActivity(TrendsActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.trends_detail_list);
        Backend.await(() -> Ui.rows(list) > 0);
        assertEquals(old.id + "", ((TrendsBean) list.getAdapter().getItem(0)).getId());

        // The finally block restarts the server even when an assert fails, so the later steps and
        // tests have a backend.
        Backend.stop();
        try {
            // a post and a delete made offline
            PublishImageTextActivity publish = Robolectric.buildActivity(PublishImageTextActivity.class).setup().get();
            ((EditText) publish.findViewById(R.id.publish_image_txt_content)).setText("离线发的动态");
            publish.findViewById(R.id.publish_image_txt_save).performClick();
            // The offline post becomes one draft and one upload job; after the job fails and is
            // dropped, the draft remains.
            Backend.await(() -> RoughDraftDb.getInstance().getCount() == 1 && UploadJobManager.getInstance().getJobsCount() == 1);
            Backend.await(() -> UploadJobManager.getInstance().getJobsCount() == 0);
            assertEquals(1, RoughDraftDb.getInstance().getCount());

            View row = list.getAdapter().getView(0, null, list);
            row.findViewById(R.id.txt_delete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // An offline delete is recorded under the localdelete preference, as the id of the
            // post.
            Backend.await(() -> Ui.toast() != null);
            assertTrue(mine.getSharedPreferences("localdelete", 0)
                    .getStringSet("localdelete", new HashSet<String>()).contains(old.id + ""));
        } finally {
            Backend.server();
        }
        // the restarted server still holds the post deleted offline
        Store store = Backend.server().store();
        // Putting the same object back lets the later !contains(old) check prove that the queued
        // delete reached this server.
        store.trends.add(old);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The connectivity broadcast makes the app retry its work: the draft is uploaded, the old
        // post is deleted and the localdelete set empties.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Backend.await(() -> store.trends.stream().anyMatch(t -> t.userid == u.id && t.content.equals("离线发的动态"))
                && RoughDraftDb.getInstance().getCount() == 0 && !store.trends.contains(old)
                && main.getSharedPreferences("localdelete", 0).getStringSet("localdelete", new HashSet<String>()).isEmpty());
    }

    @Test
    public void myPostIsDeleted() throws Exception {
        Store.Trend t = trend(u, "第二条动态");
        UserPageActivity page = userPage();
        ListView pageList = page.findViewById(R.id.flexible_list_view);
        // Row 3 of the page list opens my posts.
        pageList.performItemClick(null, 3, 3);
        TrendsActivity mine = next(page, TrendsActivity.class);
        ListView list = mine.findViewById(R.id.trends_detail_list);
        Backend.await(() -> Ui.rows(list) > 0);
        // The post added last is row 0 of my posts.
        assertEquals(t.id + "", ((TrendsBean) list.getAdapter().getItem(0)).getId());

        list.getAdapter().getView(0, null, list).findViewById(R.id.txt_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Store store = Backend.server().store();
        Backend.await(() -> !store.trends.contains(t));
        Backend.await(() -> mine.getSharedPreferences("localdelete", 0)
                .getStringSet("localdelete", new HashSet<String>()).isEmpty());
    }

    @Test
    public void evaluationAndExamTimelines() throws Exception {
        Store store = Backend.server().store();
        UserPageActivity page = userPage();
        ListView pageList = page.findViewById(R.id.flexible_list_view);

        // Row 1 opens the evaluations timeline, and row 2 below opens the exam timeline; both lead
        // to the same screen type.
        pageList.performItemClick(null, 1, 1);
        TrendsDetailActivity evaluations = next(page, TrendsDetailActivity.class);
        ListView list = evaluations.findViewById(R.id.trends_detail_list);
        Backend.await(() -> Ui.rows(list) > 0);
        Store.Evaluation e = store.evaluations.stream().filter(x -> x.userid == u.id).reduce((a, b) -> b).get();
        // Row 0 shows the user's last evaluation in the store as the text 评价, the teacher's name,
        // a full-width colon, then the content.
        assertEquals("评价" + store.teacher(e.teacherid).name + "：" + e.content, textOf(list, 0, R.id.txt_content));

        pageList.performItemClick(null, 2, 2);
        TrendsDetailActivity exams = next(page, TrendsDetailActivity.class);
        ListView exam = exams.findViewById(R.id.trends_detail_list);
        Backend.await(() -> Ui.rows(exam) > 0);
        Store.Score last = store.scores.stream().filter(x -> x.userid == u.id).reduce((a, b) -> b).get();
        assertEquals("科目一模拟考试 " + last.score + "分，用时" + last.spendtime, textOf(exam, 0, R.id.txt_content));
    }

    @Test
    public void homePageIsSharedAndServed() throws Exception {
        Store store = Backend.server().store();
        trend(u, "分享出去的动态");
        UserPageActivity page = userPage();
        // The second menu item opens the share panel.
        menu(page, 1);
        page.findViewById(R.id.share_wechat).performClick();
        Backend.await(() -> store.shareLogs.stream().anyMatch(l -> l.get("userid").equals(u.id)));
        String url = ShareRecord.getLast().targetUrl;
        // The shared link points to the happy-stream page with the user id and a publish time.
        assertTrue(url, url.startsWith(SystemParams.SHARE_SOURCE_HAPPY_STREAM + "?userid=" + u.id + "&publishtime="));
        assertEquals("1", store.shareLogs.get(store.shareLogs.size() - 1).get("sharetype"));
        // Fetching the link from the running server returns a page holding the post's text.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("分享出去的动态"));
        }
    }

    @Test
    public void postShowsThePointsAndTheMedalItEarns() throws Exception {
        Store store = Backend.server().store();
        // Removing the medal lets this post earn it again.
        store.obtained.remove(u.id + "|xzkl");
        PublishImageTextActivity publish = Robolectric.buildActivity(PublishImageTextActivity.class).setup().get();
        ((EditText) publish.findViewById(R.id.publish_image_txt_content)).setText("拿到勋章的动态");
        publish.findViewById(R.id.publish_image_txt_save).performClick();
        Backend.await(() -> store.trends.stream().anyMatch(t -> t.userid == u.id && t.content.equals("拿到勋章的动态")));
        String medal = store.medals.stream().filter(m -> m.key.equals("xzkl")).findFirst().get().name;
        // the toast lists every reward, one row each
        Backend.await(() -> com.norvino.xcbstudent.school.Students.toast() != null
                && com.norvino.xcbstudent.school.Students.toast().contains(medal));
        assertTrue(com.norvino.xcbstudent.school.Students.toast().contains("积分 + 5"));
    }

    @Test
    public void postTextIsCutAt150Characters() throws Exception {
        PublishImageTextActivity publish = Robolectric.buildActivity(PublishImageTextActivity.class).setup().get();
        EditText content = publish.findViewById(R.id.publish_image_txt_content);
        // 170 characters are cut to 150, and the counter shows the full limit.
        content.setText("路".repeat(170));
        assertEquals(150, content.getText().length());
        assertEquals("150/150", Ui.text(publish, R.id.txt_count));
    }

    @Test
    public void twoPostsDeletedInARowLeaveNoIdRecorded() throws Exception {
        Store store = Backend.server().store();
        Store.Trend first = trend(u, "第三条动态");
        Store.Trend second = trend(u, "第四条动态");
        TrendsActivity mine = Robolectric.buildActivity(TrendsActivity.class).setup().get();
        ListView list = mine.findViewById(R.id.trends_detail_list);
        Backend.await(() -> Ui.rows(list) > 1);
        // both deleted before either reply arrives
        for (int i = 0; i < 2; i++) {
            list.getAdapter().getView(0, null, list).findViewById(R.id.txt_delete).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        }
        Backend.await(() -> !store.trends.contains(first) && !store.trends.contains(second));
        // After both replies, no id remains in localdelete.
        Backend.await(() -> mine.getSharedPreferences("localdelete", 0)
                .getStringSet("localdelete", new HashSet<String>()).isEmpty());
    }
}
