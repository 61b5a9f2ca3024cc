/*
 * Drives the booking tab end to end against the stub backend, with each test enrolling its own
 * learner and logging in before MainActivity is built. The tests tap on-screen controls and wait
 * on Backend.await until the page reflects the server. Results are checked in two places: on
 * screen, through slot check boxes, error texts, toasts and dialogs, and in the shared store.
 * Store reads are taken under the store's monitor, the same lock Learner holds while it adds
 * records. The tests cover a successful two-slot booking, the refusal pages for a visitor and for
 * students the server turns away, a lesson finished while booking is under way, and the
 * client-side checks on the booking window and the minimum duration.
 */
package com.norvino.xcbstudent.booking;

import static com.norvino.xcbstudent.booking.Learner.bookingTab;
import static com.norvino.xcbstudent.booking.Learner.slot;
import static com.norvino.xcbstudent.booking.Learner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.view.bookcar.SelectTeacherActivity;
import com.norvino.xcbstudent.mvp.view.main.LoginActivity;
import com.norvino.xcbstudent.mvp.view.recordcar.RecordEvaluteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.Store;

/** Book a lesson on the booking tab, and the refusals the tab shows. */
@RunWith(RobolectricTestRunner.class)
public class BookLessonTest {

    @Test
    public void choosesTomorrowsSlotAndBooksIt() throws Exception {
        // enrol creates a separate school, net and coach, so the slots booked here cannot clash
        // with those of other tests sharing the store.
        Learner me = Learner.enrol().login();
        MainActivity main = bookingTab();
        // The coach's name shows only once the tab's data has loaded, so it is the signal that the
        // page is ready.
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));

        // The date strip is a scroll view holding one row of date entries, and the clicks go to
        // that inner row.
        ViewGroup dates = (ViewGroup) ((ViewGroup) main.findViewById(R.id.order_date_scrollview)).getChildAt(0);
        // The second entry is tapped, and the store check below filters on tomorrow's date, so
        // index 1 is taken to be tomorrow.
        dates.getChildAt(1).performClick();
        String tomorrow = LocalDate.now().plusDays(1).toString();
        // This waits until the grid shows and 10:00 is free and clickable, meaning the slots for
        // the chosen date have arrived.
        Backend.await(() -> main.findViewById(R.id.gridview_order_time).getVisibility() == View.VISIBLE
                && !slot(main, "10:00").isChecked() && slot(main, "10:00").isClickable());
        // Two adjacent slots are picked, 10:00-11:00 and 11:00-12:00, so two lessons are expected.
        slot(main, "10:00").performClick();
        slot(main, "11:00").performClick();
        main.findViewById(R.id.btn_order).performClick();
        // The positive button of the confirmation dialog sends the booking.
        Learner.press(DialogInterface.BUTTON_POSITIVE);

        // Slots that are already booked come back checked, so 10:00 turning checked shows the grid
        // was reloaded after the booking.
        Backend.await(() -> slot(main, "10:00").isChecked());
        synchronized (me.store) {
            // Exactly two lessons must be BOOKED for tomorrow, one for each chosen slot.
            assertEquals(2, me.store.lessonsOf(me.user.id).stream()
                    .filter(l -> l.date.equals(tomorrow) && l.state == Store.Lesson.BOOKED).count());
        }
        assertTrue(slot(main, "11:00").isChecked());
        // 12:00 was never chosen, so it must stay unchecked.
        assertTrue(!slot(main, "12:00").isChecked());
        assertEquals("预约成功", Learner.lastToast());
    }

    @Test
    public void visitorIsSentToLogIn() throws Exception {
        // This starts the stub server without enrolling anyone. Clearing the user data then leaves
        // the app with no logged-in user.
        Backend.server();
        Storage.clearUserData();
        MainActivity main = bookingTab();
        Intent next = Learner.started(main, LoginActivity.class);
        // The login screen is told which page sent the user there.
        assertEquals("bookcarui", next.getStringExtra("from"));
    }

    @Test
    public void refusalsShowTheirPages() throws Exception {
        Learner me = Learner.enrol();
        // The student record is removed and unlinked from the user, so the login carries no
        // student identity.
        me.store.students.remove(me.student);
        me.user.student = null;
        me.login();
        MainActivity main = bookingTab();
        Backend.await(() -> !text(main, R.id.book_car_error_txt).isEmpty());
        assertEquals(main.getString(R.string.book_car_identification_student), text(main, R.id.book_car_error_txt));
        // The refusal shows on the page and also as a toast.
        assertEquals("请先认证学员身份", Learner.lastToast());

        // Each pair holds a case code and the error text the page should show. The code only
        // selects the store change made in the loop and serves as the assertion message.
        String[][] cases = {
                {"161", main.getString(R.string.book_car_applyed_wait_verify)},
                {"5", main.getString(R.string.book_car_grade_one_limited_hint)},
                {"4", main.getString(R.string.book_car_change_coach_wait_verify)},
                {"3", main.getString(R.string.book_car_coach_rechoice)},
        };
        for (String[] c : cases) {
            // A fresh learner is enrolled for each case, so one case's store change does not leak
            // into the next.
            Learner l = Learner.enrol();
            // "161" uses an unconfirmed student.
            if (c[0].equals("161")) l.student.confirmed = false;
            // "5" changes the study status to a different stage.
            if (c[0].equals("5")) l.student.studystatus = "科目一";
            // "4" sets a pending coach change.
            if (c[0].equals("4")) l.student.pendingTeacherid = l.teacher.id;
            // "3" removes the student's coach from the store while the student still points at it.
            if (c[0].equals("3")) l.store.teachers.remove(l.teacher);
            l.login();
            MainActivity m = bookingTab();
            Backend.await(() -> !text(m, R.id.book_car_error_txt).isEmpty());
            assertEquals(c[0], c[1], text(m, R.id.book_car_error_txt));
            // The error container must be visible, not just filled with text.
            assertEquals(View.VISIBLE, m.findViewById(R.id.book_car_error).getVisibility());
        }

        // 6: no coach yet: the page opens coach selection at once
        Learner none = Learner.enrol();
        // A teacher id of 0 means the student has no coach.
        none.student.teacherid = 0;
        none.login();
        MainActivity m = bookingTab();
        Backend.await(() -> !text(m, R.id.book_car_error_txt).isEmpty());
        Intent next = Learner.started(m, SelectTeacherActivity.class);
        // Coach selection opened from this refusal gets page key 1, while the change-coach button
        // in CoachTest sends 3.
        assertEquals(1, next.getIntExtra("fromPageKey", 0));

        // 162: the token is no longer valid: the re-login dialog
        Learner gone = Learner.enrol().login();
        // The store user's token is replaced after login, so the token saved in Storage no longer
        // matches any user.
        gone.user.token = "";
        bookingTab();
        // (the main screen's pop-up ad is a dialog too: wait for the alert itself)
        Backend.await(() -> "登录已失效，请重新登录".equals(Learner.dialogMessage()));
    }

    @Test
    public void aLessonFinishedMeanwhileMustBeRatedFirst() throws Exception {
        Learner me = Learner.enrol().login();
        // A lesson today, from 07:00 to 08:00, is in progress with the coach.
        Store.Lesson today = me.lesson(0, "07:00", "08:00", Store.Lesson.PRACTISING);
        MainActivity main = bookingTab();
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.order_date_scrollview)).getChildAt(0)).getChildAt(1).performClick();
        // 09:00 being clickable means tomorrow's slots have loaded.
        Backend.await(() -> main.findViewById(R.id.gridview_order_time).getVisibility() == View.VISIBLE
                && slot(main, "09:00").isClickable());
        // the coach ends today's lesson while the student is choosing
        synchronized (me.store) {
            // Finishing the lesson in the store turns it into a completed lesson that has not been
            // rated. The booking confirmed below must then be refused.
            me.store.finish(today);
        }
        slot(main, "09:00").performClick();
        main.findViewById(R.id.btn_order).performClick();
        Learner.press(DialogInterface.BUTTON_POSITIVE);

        Backend.await(() -> Learner.dialogMessage().equals("您还有已完成的课时没有评价，请先评价"));
        // Confirming the prompt leads to the rating screen.
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Learner.started(main, RecordEvaluteActivity.class);
        synchronized (me.store) {
            // No BOOKED lesson may exist, which shows the refusal happened before anything was
            // booked.
            assertTrue(me.store.lessonsOf(me.user.id).stream().noneMatch(l -> l.state == Store.Lesson.BOOKED));
        }
    }

    @Test
    public void bookingWindowAndMinimumAreCheckedBeforeSending() throws Exception {
        // Each pair holds the school's bookable hours and its minimum lesson minutes. With "8-9"
        // and 60, a 17:00 slot is outside the window. With "0-24" and 120, a single one-hour slot
        // falls short of 120 minutes.
        String[][] cases = {{"8-9", "60"}, {"0-24", "120"}};
        for (String[] c : cases) {
            Learner me = Learner.enrol();
            me.school.bookHours = c[0];
            me.school.minInterval = Integer.parseInt(c[1]);
            me.login();
            MainActivity main = bookingTab();
            Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
            // No date is tapped, so the slot is taken from the date the tab shows first.
            slot(main, "17:00").performClick();
            main.findViewById(R.id.btn_order).performClick();
            // 120 expects the minimum-duration message filled with 120. With the 8-9 window, the
            // permission message is expected unless the clock is in hour 8, and in that case
            // expected is null and nothing is asserted.
            String expected = c[1].equals("120") ? main.getString(R.string.book_car_min_duration, 120)
                    : java.time.LocalTime.now().getHour() == 8 ? null : main.getString(R.string.book_car_permission_duration);
            if (expected != null) {
                assertEquals(expected, Learner.lastToast());
                // An empty lesson list for the learner shows that the checks stopped the request
                // before it reached the server.
                assertTrue(me.store.lessonsOf(me.user.id).isEmpty());
            }
        }
    }
}
