/*
 * Tests the finished-lessons tab, index 3 of the records screen, and the evaluation form it opens.
 * swipeUp scrolls the list to its end and plays a synthetic upward drag on the refresh layout to
 * ask for the next page. rows leaves out the list's footer. rate finds the row whose comment
 * button carries a given label, clicks it and builds the form from the started Intent. The
 * expected counts fit two list rows per finished lesson: one lesson gives 2 rows, ten days give 20
 * and twelve give 24.
 */
package com.norvino.xcbstudent.training;

import static com.norvino.xcbstudent.booking.Learner.inRow;
import static com.norvino.xcbstudent.booking.Learner.tab;
import static com.norvino.xcbstudent.booking.Learner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.booking.Learner;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListActivity;
import com.norvino.xcbstudent.mvp.view.bookcar.PracticeFinishFragment;
import com.norvino.xcbstudent.mvp.view.evaluate.EvaluationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Store;

/** Finished lessons, a page of ten days at a time; rating a finished lesson and seeing the rating. */
@RunWith(RobolectricTestRunner.class)
public class FinishedTest {

    static int rows(ListView list) {
        // ListView.getCount includes footer views, so they are subtracted: 21 items with one
        // footer give 20 rows.
        return list.getCount() - list.getFooterViewsCount();
    }

    /** Swipes up on the list's refresh layout once the list is scrolled to its end. */
    static void swipeUp(View refresh, ListView list) {
        // Scrolling one list height per item reaches the end as long as no row is taller than the
        // list, so the drag that follows starts at the bottom.
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(list.getHeight());
        }
        // The gesture goes down at y 400, moves to y 100 at 50 ms and lifts at 100 ms: a 300 px
        // upward drag, well past any touch slop.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    static EvaluationActivity rate(Activity records, ListView list, String button) {
        View b = null;
        // Walks the rows by index until a txt_comment label equals button. The loop has no bound
        // of its own, so the label must exist in some row.
        for (int n = 0; b == null || !((TextView) b).getText().toString().equals(button); n++) {
            b = inRow(list, R.id.txt_comment, n);
        }
        b.performClick();
        // The form is built from the Intent the click started, so it gets the same extras a real
        // launch would pass.
        Intent open = Learner.started(records, EvaluationActivity.class);
        return Robolectric.buildActivity(EvaluationActivity.class, open).setup().get();
    }

    @Test
    public void loadsTheNextTenDaysOnSwipingUpAtTheEnd() throws Exception {
        Learner me = Learner.enrol().login();
        // Creates finished lessons on days -1 to -12, and every one but day -1 gets a full 5-star
        // evaluation. Exactly one lesson awaits a rating, which the 待评价1条 counter checks.
        for (int d = 1; d <= 12; d++) {
            Store.Lesson l = me.lesson(-d, "08:00", "09:00", Store.Lesson.FINISHED);
            if (d > 1) {
                Store.Evaluation e = new Store.Evaluation();
                e.lessonid = l.id;
                e.level0 = e.level1 = e.level2 = 5;
                me.store.evaluations.add(e);
            }
        }
        BookRecordListActivity records = CheckInTest.records(me, 3);
        View page = tab(records, PracticeFinishFragment.class).getView();
        ListView list = page.findViewById(R.id.recordlistview);
        // The first page covers ten days: at two rows per day that is 20 rows. The two older days
        // later add 4 more, for 24.
        Backend.await(() -> rows(list) == 20);
        assertEquals("待评价1条", ((TextView) page.findViewById(R.id.no_comment_count)).getText().toString());

        swipeUp(page.findViewById(R.id.practice_finish_list_container), list);
        Backend.await(() -> rows(list) == 24);
        swipeUp(page.findViewById(R.id.practice_finish_list_container), list);
        // With a footer, the ListView's adapter wraps the lesson adapter, so the last position is
        // the footer itself. It is expected to read 没有更多数据了 after the second swipe, with the count
        // staying at 24.
        Backend.await(() -> "没有更多数据了".equals(Learner.textIn(list.getAdapter().getView(list.getCount() - 1, null, list))));
        assertEquals(24, rows(list));
    }

    @Test
    public void ratesALessonAndSeesTheRatingAgain() throws Exception {
        Learner me = Learner.enrol().login();
        Store.Lesson done = me.lesson(-1, "08:00", "09:00", Store.Lesson.FINISHED);
        BookRecordListActivity records = CheckInTest.records(me, 3);
        ListView list = tab(records, PracticeFinishFragment.class).getView().findViewById(R.id.recordlistview);
        Backend.await(() -> rows(list) == 2);

        EvaluationActivity form = rate(records, list, "评 价");
        // Submitting before any stars are given must be refused with a toast rather than sent.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("请给出星级评价", Learner.lastToast());
        ((RatingBar) form.findViewById(R.id.ratingbar1)).setRating(5);
        ((RatingBar) form.findViewById(R.id.ratingbar2)).setRating(4);
        ((RatingBar) form.findViewById(R.id.ratingbar3)).setRating(3);
        ((EditText) form.findViewById(R.id.edit_eva)).setText("倒车讲得清楚");
        form.findViewById(R.id.btn_submit).performClick();
        Backend.await(form::isFinishing);
        Store.Evaluation e = me.store.evaluationOf(done.id);
        assertEquals("倒车讲得清楚", e.content);
        // Only the sum is checked, so which bar fills which level is not pinned here; PushedTest
        // checks level0 and level2 against bars 1 and 3.
        assertEquals(5 + 4 + 3, e.level0 + e.level1 + e.level2);
        // RESULT_CANCELED is also an activity's default result, so the form closes without
        // reporting RESULT_OK. The list is therefore refreshed by hand below.
        assertEquals(Activity.RESULT_CANCELED, org.robolectric.Shadows.shadowOf(form).getResultCode());

        // the finished list now offers to change it, and the form shows what was sent
        tab(records, PracticeFinishFragment.class).onRefresh();
        // After the refresh, the first rating button reads 修改 instead of 评 价. Reopening it must
        // load the sent comment and the 4 stars of the second bar.
        Backend.await(() -> "修改".equals(((TextView) inRow(list, R.id.txt_comment, 0)).getText().toString()));
        EvaluationActivity again = rate(records, list, "修改");
        Backend.await(() -> text(again, R.id.edit_eva).equals("倒车讲得清楚"));
        assertEquals(4f, ((RatingBar) again.findViewById(R.id.ratingbar2)).getRating(), 0f);
        // The rated lesson must also have left the store's list of lessons to evaluate.
        assertFalse(me.store.toEvaluate(me.user.id).contains(done));
    }
}
