/*
 * Checks the booked-lessons list on the records screen, reached through the booking tab's record
 * button, and cancelling lessons from it. The tests seed lessons straight into the store, then
 * open the list through bookedList, which builds the records screen from the intent MainActivity
 * started. Rows are bound with Learner.row and their cancel buttons clicked. The outcome is
 * checked through the adapter's item count, each lesson's cancelled flag and the latest toast.
 */
package com.norvino.xcbstudent.booking;

import static com.norvino.xcbstudent.booking.Learner.bookingTab;
import static com.norvino.xcbstudent.booking.Learner.text;
import static com.norvino.xcbstudent.booking.Learner.row;
import static com.norvino.xcbstudent.booking.Learner.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListForBookFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** The booked lessons (records tab 0), and cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class BookedListTest {

    @Test
    public void cancelsABookedLesson() throws Exception {
        Learner me = Learner.enrol().login();
        // This lesson is today from 00:00 to 00:01, so its time has always passed by the time the
        // test runs.
        Store.Lesson passed = me.lesson(0, "00:00", "00:01", Store.Lesson.BOOKED);
        Store.Lesson first = me.lesson(1, "10:00", "11:00", Store.Lesson.BOOKED);
        Store.Lesson second = me.lesson(1, "11:00", "12:00", Store.Lesson.BOOKED);
        RecyclerView list = bookedList(me);
        Backend.await(() -> list.getAdapter().getItemCount() == 3);
        // With all three lessons listed, row 1 holds the 10:00 lesson, so today's passed lesson
        // sorts first at row 0.
        assertEquals("10:00", ((TextView) row(list, 1).findViewById(R.id.book_record_item_startTime)).getText().toString());

        row(list, 1).findViewById(R.id.button_cancel).performClick();
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        // The list reloads after a cancel: three rows drop to two.
        Backend.await(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(first.cancelled);
        // Only the lesson whose row was clicked may be cancelled, while the 11:00 lesson right
        // after it stays booked.
        assertFalse(second.cancelled);
        assertEquals("取消成功", Learner.lastToast());

        // a lesson whose time has passed cannot be cancelled any more
        row(list, 0).findViewById(R.id.button_cancel).performClick();
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Backend.await(() -> "该课时不能取消".equals(Learner.lastToast()));
        // The server refuses the cancel and leaves the passed lesson untouched.
        assertFalse(passed.cancelled);
    }

    @Test
    public void cancellingTheLastBookedLessonEmptiesTheList() throws Exception {
        Learner me = Learner.enrol().login();
        Store.Lesson only = me.lesson(1, "10:00", "11:00", Store.Lesson.BOOKED);
        RecyclerView list = bookedList(me);
        Backend.await(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.button_cancel).performClick();
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Backend.await(() -> "取消成功".equals(Learner.lastToast()));
        assertTrue(only.cancelled);
        // The wait comes after the toast check, because the list becomes empty only once it has
        // reloaded.
        Backend.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Opens the booked lessons from the booking tab's record button. */
    private static RecyclerView bookedList(Learner me) throws Exception {
        MainActivity main = bookingTab();
        // The record button is tapped only after the tab has loaded.
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        main.findViewById(R.id.layout_record_book).performClick();

        // The records screen is built by hand from the intent that MainActivity started, because
        // Robolectric does not launch started activities itself.
        BookRecordListActivity records = Robolectric.buildActivity(BookRecordListActivity.class,
                Learner.started(main, BookRecordListActivity.class)).setup().get();
        // The booked list lives in a tab fragment of the screen's pager, not in the activity's own
        // layout.
        RecyclerView list = tab(records, BookRecordListForBookFragment.class).getView().findViewById(R.id.recyclerView);
        return list;
    }
}
