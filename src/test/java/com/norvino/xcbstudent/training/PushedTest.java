/*
 * Sends Getui pushes through CheckInTest.push while MainActivity is in front, and follows the
 * screens they start. Type 35 carries a lesson's details in a comma-separated datakey and opens
 * QuickEvaluationActivity, whose rating is expected in the store. Type 36 carries the lesson id
 * and time and opens PracticeRemindActivity. Its two buttons lead to the waiting-lessons tab and
 * to the settings.
 */
package com.norvino.xcbstudent.training;

import static com.norvino.xcbstudent.training.CheckInTest.push;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.booking.Learner;
import com.norvino.xcbstudent.mvp.view.bookcar.BookRecordListActivity;
import com.norvino.xcbstudent.mvp.view.evaluate.QuickEvaluationActivity;
import com.norvino.xcbstudent.mvp.view.recordcar.PracticeRemindActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Quick rating from a push, the practice reminder from a push (the app in front). */
@RunWith(RobolectricTestRunner.class)
public class PushedTest {

    @Test
    public void ratesTheLessonFromThePush() throws Exception {
        Learner me = Learner.enrol().login();
        Store.Lesson done = me.lesson(0, "08:00", "09:00", Store.Lesson.FINISHED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nine comma-separated fields: lesson id, teacher name, an empty field, 2, date, start,
        // end, student id and school code. A teacher name containing a comma would shift every
        // later field.
        push(35, done.id + "," + me.teacher.name + ",," + 2 + "," + done.date + ",08:00,09:00," + me.student.id + ","
                + me.school.code);
        Intent open = Learner.started(main, QuickEvaluationActivity.class);

        QuickEvaluationActivity quick = Robolectric.buildActivity(QuickEvaluationActivity.class, open).setup().get();
        assertEquals(me.teacher.name, Learner.text(quick, R.id.txt_tea_name));
        // Start and end are expected joined by a dash: 08:00 and 09:00 give 08:00-09:00.
        assertEquals("08:00-09:00", Learner.text(quick, R.id.txt_order_time));
        ((RatingBar) quick.findViewById(R.id.ratingbar1)).setRating(4);
        ((RatingBar) quick.findViewById(R.id.ratingbar2)).setRating(5);
        ((RatingBar) quick.findViewById(R.id.ratingbar3)).setRating(3);
        ((EditText) quick.findViewById(R.id.edit_eva)).setText("100");
        quick.findViewById(R.id.btn_submit).performClick();
        Backend.await(quick::isFinishing);
        Store.Evaluation e = me.store.evaluationOf(done.id);
        assertEquals("100", e.content);
        // Bar 1 lands in level0 and bar 3 in level2, and a comment of just "100" is stored as
        // sent.
        assertEquals(4, e.level0);
        assertEquals(3, e.level2);
    }

    @Test
    public void remindsToPractiseAndOpensTheWaitingLessonsOrTheSettings() throws Exception {
        Learner me = Learner.enrol().login();
        Store.Lesson today = me.lesson(0, "18:00", "19:00", Store.Lesson.BOOKED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The datakey is the lesson id followed by the time range. The id must come back as a
        // String extra named lessionid.
        push(36, today.id + ",18:00-19:00");
        Intent open = Learner.started(main, PracticeRemindActivity.class);
        assertEquals(String.valueOf(today.id), open.getStringExtra("lessionid"));

        PracticeRemindActivity remind = Robolectric.buildActivity(PracticeRemindActivity.class, open).setup().get();
        remind.findViewById(R.id.show_waiting_for_pratice).performClick();
        // The waiting button opens the records screen at index 1, the waiting-lessons tab that
        // CheckInTest.records(me, 1) selects. Because getIntExtra defaults to 0, a missing extra
        // fails the assertion.
        assertEquals(1, Learner.started(remind, BookRecordListActivity.class).getIntExtra("index", 0));
        remind.findViewById(R.id.show_setting).performClick();
        Learner.started(remind, SettingMainActivity.class);
    }
}
