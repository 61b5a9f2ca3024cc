/*
 * Covers the rule that an unrated finished lesson blocks booking, and the two screens that list
 * lessons to rate. rateFirst clicks a list's first rating button and builds the evaluation form
 * from the Intent it started. It then gives all three bars 5 stars, with no comment text, and
 * submits. The first test is refused at booking, is sent to RecordEvaluteActivity by the dialog
 * and rates there. It then books the same 09:00 slot once the booking tab gets RESULT_OK. The
 * other two tests reach WaitEvaluteActivity, from the finished tab or directly, and expect the
 * more recent lesson to be listed first.
 */
package com.norvino.xcbstudent.training;

import static com.norvino.xcbstudent.booking.Learner.inRow;
import static com.norvino.xcbstudent.booking.Learner.tab;
import static com.norvino.xcbstudent.booking.Learner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.booking.Learner;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.PracticeFinishFragment;
import com.norvino.xcbstudent.mvp.view.evaluate.EvaluationActivity;
import com.norvino.xcbstudent.mvp.view.recordcar.RecordEvaluteActivity;
import com.norvino.xcbstudent.mvp.view.recordcar.WaitEvaluteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Lessons waiting for the student's rating, which block booking until rated. */
@RunWith(RobolectricTestRunner.class)
public class PendingTest {

    /** Rates the first lesson offered by the list's "评 价" and waits for the form to close. */
    static void rateFirst(Activity host, AbsListView list) throws Exception {
        // With two lessons listed, index 0 is the newer 10:00 lesson, as the assertions after each
        // rateFirst call show.
        inRow(list, R.id.txt_comment, 0).performClick();
        EvaluationActivity form = Robolectric.buildActivity(EvaluationActivity.class,
                Learner.started(host, EvaluationActivity.class)).setup().get();
        // All three bars need stars; the comment field is left empty, and the form is still
        // expected to close.
        for (int id : new int[] {R.id.ratingbar1, R.id.ratingbar2, R.id.ratingbar3}) {
            ((RatingBar) form.findViewById(id)).setRating(5);
        }
        form.findViewById(R.id.btn_submit).performClick();
        Backend.await(form::isFinishing);
    }

    @Test
    public void unratedLessonBlocksBookingUntilRated() throws Exception {
        Learner me = Learner.enrol().login();
        // A lesson that finished yesterday and has no evaluation is what blocks the booking below.
        Store.Lesson done = me.lesson(-1, "08:00", "09:00", Store.Lesson.FINISHED);
        done.teacherComment = "注意离合";
        MainActivity main = Learner.bookingTab();
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.order_date_scrollview)).getChildAt(0)).getChildAt(1).performClick();
        Backend.await(() -> main.findViewById(R.id.gridview_order_time).getVisibility() == View.VISIBLE);
        Learner.slot(main, "09:00").performClick();
        main.findViewById(R.id.btn_order).performClick();
        // Ordering is stopped by a dialog with the should-evaluate text, and its positive button
        // leads to RecordEvaluteActivity rather than to a booking.
        assertEquals(main.getString(R.string.book_car_should_evaluate_text), Learner.dialogMessage());
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Intent open = Learner.started(main, RecordEvaluteActivity.class);

        RecordEvaluteActivity must = Robolectric.buildActivity(RecordEvaluteActivity.class, open).setup().get();
        AbsListView list = must.findViewById(R.id.should_evaluate_listview);
        // One unrated lesson gives 2 adapter rows, the same two rows per lesson as in the finished
        // tab. The null check covers reads made before the adapter is set.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        rateFirst(must, list);
        // Rating the one lesson empties the store's list to evaluate, so nothing is left to block
        // the booking.
        assertTrue(me.store.toEvaluate(me.user.id).isEmpty());

        // back on the booking tab (it reloads on the result), the same slot can now be booked
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        Backend.await(() -> "成功".equals(Learner.lastToast()));
        Learner.slot(main, "09:00").performClick();
        main.findViewById(R.id.btn_order).performClick();
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        // This time the positive button confirms the order, and the slot is expected to turn
        // checked.
        Backend.await(() -> Learner.slot(main, "09:00").isChecked());
    }

    @Test
    public void listsTheLessonsToRateFromTheFinishedTab() throws Exception {
        Learner me = Learner.enrol().login();
        me.lesson(-2, "08:00", "09:00", Store.Lesson.FINISHED);
        me.lesson(-1, "10:00", "11:00", Store.Lesson.FINISHED);
        BookRecordListActivity records = CheckInTest.records(me, 3);
        View finished = tab(records, PracticeFinishFragment.class).getView();
        // The container is expected to show while two lessons are unrated, and its entry opens
        // WaitEvaluteActivity.
        Backend.await(() -> finished.findViewById(R.id.no_comment_container).getVisibility() == View.VISIBLE);
        finished.findViewById(R.id.comment_page_entry).performClick();

        WaitEvaluteActivity waiting = Robolectric.buildActivity(WaitEvaluteActivity.class,
                Learner.started(records, WaitEvaluteActivity.class)).setup().get();
        AbsListView list = waiting.findViewById(R.id.wait_evalute_pinned_list);
        // Two lessons give at least 4 rows. The 08:00–09:00 times sit at index 1 of the time
        // views, so the 10:00 lesson comes first.
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
        assertEquals("08:00", ((TextView) inRow(list, R.id.txt_start_time, 1)).getText().toString());
        assertEquals("09:00", ((TextView) inRow(list, R.id.txt_end_time, 1)).getText().toString());
        rateFirst(waiting, list);
        assertEquals(1, me.store.toEvaluate(me.user.id).size());
        // One lesson is left, the 08:00 one, so the rating went to the 10:00 lesson from day -1.
        assertEquals("08:00", me.store.toEvaluate(me.user.id).get(0).fm);
    }

    @Test
    public void aRatedLessonLeavesTheListToRate() throws Exception {
        Learner me = Learner.enrol().login();
        me.lesson(-2, "08:00", "09:00", Store.Lesson.FINISHED);
        me.lesson(-1, "10:00", "11:00", Store.Lesson.FINISHED);
        // Built with no Intent at all, unlike the previous test, which reaches this screen from
        // the finished tab.
        WaitEvaluteActivity waiting = Robolectric.buildActivity(WaitEvaluteActivity.class).setup().get();
        AbsListView list = waiting.findViewById(R.id.wait_evalute_pinned_list);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);
        // The row count before the rating, compared once the result comes back.
        int rows = list.getAdapter().getCount();

        inRow(list, R.id.txt_comment, 0).performClick();
        Intent open = Learner.started(waiting, EvaluationActivity.class);
        EvaluationActivity form = Robolectric.buildActivity(EvaluationActivity.class, open).setup().get();
        for (int id : new int[] {R.id.ratingbar1, R.id.ratingbar2, R.id.ratingbar3}) {
            ((RatingBar) form.findViewById(id)).setRating(5);
        }
        form.findViewById(R.id.btn_submit).performClick();
        Backend.await(form::isFinishing);
        // Unlike the booking test, this hands back the form's own result code and data, and the
        // list is expected to shrink after it.
        shadowOf(waiting).receiveResult(open, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        Backend.await(() -> list.getAdapter().getCount() < rows);
        // The remaining first lesson starts at 08:00, since the one rated was the newer 10:00
        // lesson.
        assertEquals("08:00", ((TextView) inRow(list, R.id.txt_start_time, 0)).getText().toString());
    }
}
