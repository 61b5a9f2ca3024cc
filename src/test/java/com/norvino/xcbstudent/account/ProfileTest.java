/*
 * Tests the profile screen's editors: name, signature and job each open in their own activity and
 * save to the stub server, and the avatar goes from an album pick to an upload. edit taps a row
 * and builds the editor it started, and save taps the shared save button and waits for the editor
 * to close. After the edits, editTheProfile checks both the Store record, under its lock, and the
 * values mirrored in Storage. Two further tests cover a job saved after a refused save, and the
 * rows that stay locked for a verified student.
 */
package com.norvino.xcbstudent.account;

import static com.norvino.xcbstudent.account.RegisterTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.ui.activity.ProfessionActivity;
import com.norvino.xcbstudent.ui.activity.UserInfoDetailActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.NameActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SignatureActivity;
import com.norvino.xcbstudent.util.EncryptUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Store;

/** Edit the profile (avatar upload, name, job, signature) from the profile screen. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Opens the editor the profile row starts. */
    private static Activity edit(UserInfoDetailActivity p, int row, Class<? extends Activity> editor) throws Exception {
        p.findViewById(row).performClick();
        // next waits for the started intent and fails if it names a class other than editor, so a
        // wrong row shows up here.
        return Robolectric.buildActivity(editor, next(p, editor)).setup().get();
    }

    private static void save(Activity e) throws Exception {
        // The name and signature editors share this save button id; the wait ends when the editor
        // closes after saving.
        e.findViewById(R.id.txt_common_save_btn).performClick();
        Backend.await(e::isFinishing);
    }

    @Test
    public void editTheProfile() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        Account.login(u);
        UserInfoDetailActivity p = Robolectric.buildActivity(UserInfoDetailActivity.class).setup().get();

        Activity name = edit(p, R.id.owner_name_layout, NameActivity.class);
        Account.type(name, R.id.edit_name, "周八");
        save(name);

        Activity sign = edit(p, R.id.owner_signature_layout, SignatureActivity.class);
        Account.type(sign, R.id.edit_signature, "天天练车");
        save(sign);

        Activity job = edit(p, R.id.owner_profession_layout, ProfessionActivity.class);
        ViewGroup tiles = job.findViewById(R.id.fixGridLayout);
        // The job tiles load asynchronously; tile 0 must carry the student label, and tile 3 is
        // the one chosen, whose job the final checks expect.
        Backend.await(() -> tiles.getChildCount() > 0);
        assertEquals("学生", ((TextView) tiles.getChildAt(0)).getText().toString());
        tiles.getChildAt(3).performClick();
        // Tapping a tile saves at once, since this editor has no save button.
        Backend.await(job::isFinishing);

        // the avatar: a picture chosen in the album goes up as a multipart upload
        File pic = File.createTempFile("album", ".png");
        // Writes a 64 by 64 PNG to a temp file so the album result points at a real, decodable
        // picture.
        Bitmap bm = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(pic)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        p.findViewById(R.id.owner_header_layout).performClick();
        // findList digs the ListView out of the photo-option drawer; item 0 is the album choice,
        // which must start a GET_CONTENT request for a result.
        shadowOf(findList(p.findViewById(R.id.photo_option_drawer))).performItemClick(0);  // "从相册选择"
        ShadowActivity.IntentForResult album = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        // Handing back the temp file's URI as the album result starts the upload; the test then
        // waits until the server's record has a non-empty image URL.
        shadowOf(p).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pic)));
        Backend.await(() -> {
            synchronized (s) {
                return !u.headimageurl.isEmpty();
            }
        });

        synchronized (s) {
            assertEquals("周八", u.name);
            assertEquals("天天练车", u.signature);
            assertEquals("教师", u.job);
            // The uploaded image URL must point under /files/ on the server.
            assertTrue(u.headimageurl.contains("/files/"));
        }
        assertEquals("周八", Storage.getLoginRealname());
        assertEquals("教师", Storage.getJob());
        // The local copy of the image URL is awaited rather than asserted, because it may be
        // written after the server's record.
        Backend.await(() -> Storage.getHeaderImageUrl().equals(u.headimageurl));
    }

    /** A job saved after a refused save is stored as the one sent then. */
    @Test
    public void theJobStoredIsTheOneSaved() throws Exception {
        Store.User u = Account.user(Backend.server().store(), "abc123");
        Account.login(u);
        UserInfoDetailActivity p = Robolectric.buildActivity(UserInfoDetailActivity.class).setup().get();
        Activity job = edit(p, R.id.owner_profession_layout, ProfessionActivity.class);
        ViewGroup tiles = job.findViewById(R.id.fixGridLayout);
        // Waits for at least four tiles because tile 3 is tapped later.
        Backend.await(() -> tiles.getChildCount() > 3);
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty("999999")); // an account the server does not know
        // With the unknown user id in Storage, tile 0's job is sent and refused, and the editor
        // stays open for a second try.
        tiles.getChildAt(0).performClick();
        Backend.await(() -> "用户不存在".equals(Account.toast()));
        // Logging in again restores the real id; the job that ends up in Storage must then be tile
        // 3's, not tile 0's from the refused save.
        Account.login(u);
        tiles.getChildAt(3).performClick();
        Backend.await(job::isFinishing);
        assertEquals("教师", Storage.getJob());
    }

    @Test
    public void verifiedStudentsKeepTheirName() throws Exception {
        Store s = Backend.server().store();
        // This phone's user is treated as verified: the name row must show the locked toast, and
        // the sex row must start no activity.
        Account.login(s.userByPhone("13800000001"));
        UserInfoDetailActivity p = Robolectric.buildActivity(UserInfoDetailActivity.class).setup().get();
        p.findViewById(R.id.owner_name_layout).performClick();
        assertEquals("已认证用户，无法修改", Account.toast());
        p.findViewById(R.id.owner_sex_layout).performClick();
        assertEquals(null, shadowOf(p).getNextStartedActivity());
    }

    /**
     * Depth-first search for the first ListView in v's subtree, v included; returns null when
     * there is none.
     */
    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }
}
