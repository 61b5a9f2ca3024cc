/*
 * Tests the coach controls on the booking tab: phoning the coach, changing to a coach of the
 * nearest training ground, and the coach's evaluation page. Each test enrols a learner and waits
 * until the tab shows the coach's name. It then taps a control and follows the intent MainActivity
 * started, building the target activity from it. Phone calls are checked through the started
 * intents before and after the call permission is granted. The coach change is checked through the
 * list on the selection page, the activity result and the student's teacher id in the store.
 */
package com.norvino.xcbstudent.booking;

import static com.norvino.xcbstudent.booking.Learner.bookingTab;
import static com.norvino.xcbstudent.booking.Learner.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.mvp.view.bookcar.SelectTeacherActivity;
import com.norvino.xcbstudent.ui.activity.TeacherHistoryCommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.Store;

/** Call the coach, change coach by the nearest training ground, the coach's evaluations. */
@RunWith(RobolectricTestRunner.class)
public class CoachTest {

    @Test
    public void callsTheCoach() throws Exception {
        Learner me = Learner.enrol().login();
        MainActivity main = bookingTab();
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        main.findViewById(R.id.layout_call_phone).performClick();
        // The call needs confirmation in a dialog before any intent is started.
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        // without the call permission the dialer opens with the number
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).getNextStartedActivity().getAction());
        // Once CALL_PHONE is granted, the same tap must place the call directly instead of opening
        // the dialer.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.layout_call_phone).performClick();
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes to the coach's phone number from the store.
        assertEquals("tel:" + me.teacher.phone, call.getDataString());
    }

    @Test
    public void changesToACoachOfTheNearestGround() throws Exception {
        Learner me = Learner.enrol().login();
        // The "far" ground is about 0.41 degrees from the location set below, and the "near" one
        // is 0.01 degrees away in both latitude and longitude.
        Store.Teacher far = me.teacher(me.net("城南训练场", 39.80, 116.40), "李教练", "13911110000");
        Store.Teacher near = me.teacher(me.net("昌平训练场", 40.22, 116.23), "赵教练", "13922220000");
        // The location is set before the page opens and cleared once the coach list has loaded.
        System.setProperty("stub.location", "40.21,116.22");
        MainActivity main = bookingTab();
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        main.findViewById(R.id.layout_change_teacher).performClick();
        Intent open = Learner.started(main, SelectTeacherActivity.class);
        // The change-coach button opens selection with page key 3.
        assertEquals(3, open.getIntExtra("fromPageKey", 0));

        SelectTeacherActivity select = Robolectric.buildActivity(SelectTeacherActivity.class, open).setup().get();
        ListView list = select.findViewById(R.id.select_teacher_listview);
        Backend.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        System.clearProperty("stub.location");
        // The header names the nearest ground, not the learner's own ground at 39.99, 116.35.
        assertEquals("昌平训练场", ((TextView) select.findViewById(R.id.txt_jx_name)).getText().toString());
        // Row 0 must belong to the coach of the nearest ground.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.txt_teacher_name);
        assertEquals(near.name, name.getText().toString());
        TextView choose = list.getAdapter().getView(0, null, list).findViewById(R.id.txt_teacher_select);
        assertEquals("选择", choose.getText().toString());
        assertTrue(choose.isClickable());

        list.getAdapter().getView(0, null, list).findViewById(R.id.txt_teacher_select).performClick();
        // Choosing a coach asks for confirmation first.
        Learner.press(DialogInterface.BUTTON_POSITIVE);
        Backend.await(select::isFinishing);
        // The selection page closes with result code 101.
        assertEquals(101, shadowOf(select).getResultCode());
        // The change is saved on the student in the store.
        assertEquals(near.id, me.student.teacherid);
        assertTrue(far.id != me.student.teacherid);
    }

    @Test
    public void showsTheCoachsEvaluations() throws Exception {
        Learner me = Learner.enrol().login();
        // Each row holds the three level scores of one evaluation. Below, the first two rows,
        // which score 4 or more on every level, are expected to count as good, and the third,
        // which scores at most 2, as bad.
        int[][] levels = {{5, 5, 4}, {4, 4, 4}, {2, 1, 2}};
        synchronized (me.store) {
            for (int[] l : levels) {
                Store.Evaluation e = new Store.Evaluation();
                // Each evaluation gets a fresh store id, which also makes its content text unique.
                e.id = me.store.id();
                e.teacherid = me.teacher.id;
                e.level0 = l[0];
                e.level1 = l[1];
                e.level2 = l[2];
                e.content = "评价" + e.id;
                me.store.evaluations.add(e);
            }
        }
        MainActivity main = bookingTab();
        Backend.await(() -> text(main, R.id.order_teacher_name).equals(me.teacher.name));
        main.findViewById(R.id.coach_comment_record).performClick();
        Intent open = Learner.started(main, TeacherHistoryCommentActivity.class);

        TeacherHistoryCommentActivity page = Robolectric.buildActivity(TeacherHistoryCommentActivity.class, open).setup().get();
        TextView total = page.findViewById(R.id.txt_comment_total);
        // The total is the last value to arrive, so the good, bad and name fields are read only
        // after it shows all three evaluations.
        Backend.await(() -> total.getText().toString().equals("全部(3)"));
        assertEquals("好评(2)", ((TextView) page.findViewById(R.id.txt_comment_good)).getText().toString());
        assertEquals("差评(1)", ((TextView) page.findViewById(R.id.txt_comment_bad)).getText().toString());
        assertEquals("姓名:" + me.teacher.name, ((TextView) page.findViewById(R.id.txt_teacher_name)).getText().toString());
    }
}
