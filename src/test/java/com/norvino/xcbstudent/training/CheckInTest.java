/*
 * Drives the check-in flow under Robolectric against the stubserver store. records() opens the
 * booking tab, taps through to the records screen and selects one of its tabs: index 1 holds the
 * waiting lessons and index 2 the lessons in progress. push() hands a push message to the app's
 * push service as Getui would. decode() reads back the text of the QR image the app draws. The
 * first test follows one booked lesson from its scan button to the QR screen, marks the scan in
 * the store, then pushes type 34 and expects the screen to switch to its success view.
 */
package com.norvino.xcbstudent.training;

import static com.norvino.xcbstudent.booking.Learner.row;
import static com.norvino.xcbstudent.booking.Learner.tab;
import static com.norvino.xcbstudent.booking.Learner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.igexin.sdk.message.GTTransmitMessage;
import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.booking.Learner;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.PracticeDrivingFragment;
import com.norvino.xcbstudent.mvp.view.bookcar.WaitingForCarFragment;
import com.norvino.xcbstudent.mvp.view.recordcar.GenerateQRcodeActivity;
import com.norvino.xcbstudent.server.GexinIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** Check in with the QR code the coach scans, and the lesson then in progress. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    /** The records screen opened from the booking tab, showing tab index. */
    static BookRecordListActivity records(Learner me, int index) throws Exception {
        MainActivity main = Learner.bookingTab();
        // The tap on the record entry waits until the tab shows this learner's own teacher name,
        // so it lands on a tab that has loaded.
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        main.findViewById(R.id.layout_record_book).performClick();
        // Robolectric does not launch started activities, so the records screen is built and set
        // up here from the Intent that Learner.started returns for this class.
        BookRecordListActivity records = Robolectric.buildActivity(BookRecordListActivity.class,
                Learner.started(main, BookRecordListActivity.class)).setup().get();
        // The tab bar is found by walking the decor view rather than by id. If no TabLayout is
        // present, findTabs gives null and getTabAt throws.
        TabLayout tabs = findTabs(records.getWindow().getDecorView());
        tabs.getTabAt(index).select();
        return records;
    }

    /**
     * Depth-first search that returns the first TabLayout in pre-order: a view is checked before
     * its children, and children in index order. A leaf that is not a TabLayout ends the loop at
     * once, because the instanceof test is part of the loop condition.
     */
    static TabLayout findTabs(View v) {
        if (v instanceof TabLayout) {
            return (TabLayout) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TabLayout t = findTabs(((android.view.ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** A push as Getui hands it to the app's push service. */
    static void push(int type, String datakey) {
        // datakey goes into the JSON unescaped, so it must not contain a double quote or a
        // backslash. The tests use type 34 after a scan, 35 for a quick rating and 36 for a
        // practice reminder.
        String json = "{\"content\":\"c\",\"title\":\"t\",\"type\":" + type + ",\"datakey\":\"" + datakey + "\"}";
        // A fresh service is built and created for every push, so no service object is shared
        // between pushes.
        GexinIntentService service = Robolectric.buildService(GexinIntentService.class).create().get();
        service.onReceiveMessageData(RuntimeEnvironment.getApplication(),
                new GTTransmitMessage("app", "task", "msg", json.getBytes(), "com.norvino.xcbstudent", "cid"));
        // Runs what is queued on the main looper, so UI work posted while the message was handled
        // is done before push returns.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /**
     * Copies the bitmap's ARGB pixels row by row, with the stride equal to the width, into ZXing's
     * luminance source and decodes one QR code. QRCodeReader throws NotFoundException when it
     * finds no code, which fails the test.
     */
    static String decode(Bitmap b) throws Exception {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    @Test
    public void showsTheServersNumberAsQrCodeUntilTheCoachScansIt() throws Exception {
        Learner me = Learner.enrol().login();
        Store.Lesson today = me.lesson(0, "20:00", "21:00", Store.Lesson.BOOKED);
        BookRecordListActivity records = records(me, 1);
        RecyclerView list = tab(records, WaitingForCarFragment.class).getView().findViewById(R.id.recyclerView);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.button_scan).performClick();
        Intent open = Learner.started(records, GenerateQRcodeActivity.class);
        // The lesson id travels as a String extra, so id 7 must arrive as "7"; an int extra would
        // make getStringExtra give null.
        assertEquals(String.valueOf(today.id), open.getStringExtra("timeDetailId"));

        GenerateQRcodeActivity qr = Robolectric.buildActivity(GenerateQRcodeActivity.class, open).setup().get();
        // The image is only set once the code has been generated, so the number and the bitmap are
        // read after a drawable appears.
        Backend.await(() -> ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable() != null);
        assertEquals(today.qr, text(qr, R.id.qrcode_number));
        Bitmap image = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        // Checks the image itself and not only the label: the decoded QR text must equal the
        // lesson's qr value that qrcode_number shows.
        assertEquals(today.qr, decode(image));

        // the coach scans it; the push that follows turns the screen to "scan success"
        assertTrue(me.store.scan(today.qr));
        // The datakey joins the teacher's name and the lesson text with a comma; the coach_name
        // check below expects the name part to be shown.
        push(34, me.teacher.name + ",科目二 20:00-21:00");
        Backend.await(() -> qr.findViewById(R.id.scan_success_qr_code).getVisibility() == View.VISIBLE);
        assertEquals(me.teacher.name, text(qr, R.id.coach_name));
        assertEquals(Store.Lesson.PRACTISING, today.state);
    }

    @Test
    public void listsTheLessonsInProgress() throws Exception {
        Learner me = Learner.enrol().login();
        me.lesson(0, "08:00", "09:00", Store.Lesson.PRACTISING);
        me.lesson(0, "09:00", "10:00", Store.Lesson.BOOKED);
        BookRecordListActivity records = records(me, 2);
        RecyclerView list = tab(records, PracticeDrivingFragment.class).getView().findViewById(R.id.recyclerView);
        // Of the two lessons, only the PRACTISING one should reach tab 2. The list must therefore
        // hold exactly one row, starting at 08:00 rather than at the booked 09:00 lesson.
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("08:00", ((android.widget.TextView) row(list, 0).findViewById(R.id.book_record_item_startTime))
                .getText().toString());
    }
}
