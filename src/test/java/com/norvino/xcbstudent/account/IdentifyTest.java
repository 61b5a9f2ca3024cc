/*
 * Runs the student identification form end to end against the stub server. The form opens the
 * school/branch, class and progress pickers for a result. The pick helper builds each picker from
 * the intent the form started, lets a lambda make the choice, waits until the picker finishes and
 * feeds its result back to the form. clickRow waits for the picker lists, which fill in from
 * server replies. The tests then check the form's text, validation messages, Storage and the stub
 * store, reading the store under its lock.
 */
package com.norvino.xcbstudent.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.view.studentidentify.JxClassActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.JxNameActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StuProgressActivity;
import com.norvino.xcbstudent.mvp.view.studentidentify.StudentIdentifyInfoActivity;
import com.norvino.xcbstudent.util.EncryptUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Store;

/** Verify as a school's student (school and branch, class, progress, then STUDENT_CERTIFIED). */
@RunWith(RobolectricTestRunner.class)
public class IdentifyTest {

    /**
     * Tests set the stub.location system property; clearing it after each test keeps it from
     * leaking into later tests in the same JVM.
     */
    @After
    public void noLocation() {
        System.clearProperty("stub.location");
    }

    /** Opens the picker the form started, lets {@code pick} choose in it, and hands its result back to the form. */
    private static void pick(StudentIdentifyInfoActivity form, int viewId, PickIn pick) throws Exception {
        // Clicking the field makes the form start its picker for a result, and the next line
        // captures that start.
        form.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // The picker's class is taken from the captured intent's component, and the intent is
        // passed to buildActivity so the picker gets the same extras the form sent.
        Activity picker = Robolectric.buildActivity(
                Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent)
                .setup().get();
        pick.in(picker);
        // The picker is expected to finish itself once a choice is made; await keeps idling the
        // main looper until it does.
        Backend.await(picker::isFinishing);
        // This delivers the picker's result code and data to the form as if the picker had
        // returned normally.
        shadowOf(form).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Like a Consumer<Activity> but allowed to throw, so lambdas can call clickRow and assertions
     * directly.
     */
    interface PickIn {
        void in(Activity picker) throws Exception;
    }

    private static void clickRow(Activity a, int listId, int row) throws Exception {
        ListView lv = a.findViewById(listId);
        // The list is filled after a server reply, so clicking has to wait until the adapter
        // exists and has more than row items.
        Backend.await(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > row);
        shadowOf(lv).performItemClick(row);
    }

    @Test
    public void studentIdentifiesWithSchoolClassAndProgress() throws Exception {
        // The store is shared by every test in the JVM, so the test makes its own fresh user
        // rather than relying on existing data.
        Store s = Backend.server().store();
        Store.User u = Account.user(s, "abc123");
        Account.login(u);
        System.setProperty("stub.location", "39.99,116.35,北京,北京,海淀区,学院路");
        StudentIdentifyInfoActivity form = Robolectric.buildActivity(StudentIdentifyInfoActivity.class).setup().get();

        pick(form, R.id.identify_studycar_school, p -> {
            assertTrue(p instanceof JxNameActivity);
            clickRow(p, R.id.lv_jx_name, 1);      // row 0 is the letter of the first group
            // Row 0 of the branch list is chosen; the assertion below expects it to be the first
            // store branch whose corpcode matches the school.
            clickRow(p, R.id.lv_net_name, 0);
        });
        Store.School sc;
        Store.Net net;
        // The store is also changed by the server threads, so it is read under its lock.
        synchronized (s) {
            // Row 1 in the school list is expected to be the first school in the store.
            sc = s.schools.get(0);
            net = s.nets.stream().filter(n -> n.corpcode == sc.code).findFirst().get();
        }
        // The school field shows the school name and the branch name separated by one space.
        assertEquals(sc.name + " " + net.name, ((TextView) form.findViewById(R.id.identify_studycar_school)).getText().toString());

        pick(form, R.id.identify_studycar_class, p -> clickRow(p, R.id.lv_jx_class, 0));
        pick(form, R.id.identify_studycar_study_status, p -> clickRow(p, R.id.lv_stu_progress, 1));
        // Row 1 of the progress list is expected to be 科目二.
        assertEquals("科目二", ((TextView) form.findViewById(R.id.identify_studycar_study_status)).getText().toString());

        Account.type(form, R.id.et_name, "赵六");
        ((RadioButton) form.findViewById(R.id.baseinfo_sex_woman)).setChecked(true);
        // Only the first 15 characters are typed, which tests that the form accepts the shorter ID
        // format.
        Account.type(form, R.id.et_idcard, "11010119950505002X".substring(0, 15));
        ((RadioButton) form.findViewById(R.id.local_provider)).setChecked(true);
        form.findViewById(R.id.identify_student_btn).performClick();
        Backend.await(form::isFinishing);

        // Account.login set role 0 because the user had no student yet; after identification the
        // app has stored 2.
        assertEquals(2, Storage.getRole());
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        synchronized (s) {
            Store.Student st = u.student;
            assertEquals(sc.code, st.corpcode);
            assertEquals(net.id, st.netid);
            assertEquals("科目二", st.studystatus);
            assertEquals("赵六", u.name);
            // The server records 0 for the woman choice that was checked above.
            assertEquals(0, u.sex);
            assertEquals(2, s.role(u));
            // The encrypted student id stored by the app must match the id of the student the
            // server created.
            assertEquals(EncryptUtils.encrpty(st.id + ""), Storage.getLoginStudentIdEncrypt());
        }
        assertEquals(sc.code, Storage.getLoginCorpcode());
    }

    @Test
    public void formChecksItsFieldsFirst() throws Exception {
        Backend.server();
        StudentIdentifyInfoActivity form = Robolectric.buildActivity(StudentIdentifyInfoActivity.class).setup().get();
        // Opening the class picker before a school is chosen is refused with a toast instead of
        // opening a picker.
        form.findViewById(R.id.identify_studycar_class).performClick();
        assertEquals("请先选择驾校", Account.toast());
        Account.type(form, R.id.et_name, "赵六");
        // Submitting with a name but no sex reports the sex first, so the fields are checked in a
        // fixed order.
        form.findViewById(R.id.identify_student_btn).performClick();
        assertEquals("请选择性别", Account.toast());
        ((RadioButton) form.findViewById(R.id.baseinfo_sex_man)).setChecked(true);
        Account.type(form, R.id.et_idcard, "110101199505050021");
        form.findViewById(R.id.identify_student_btn).performClick();
        // This ID number is reported as an error on the TextInputLayout rather than in a toast.
        assertEquals("身份证无效", ((com.google.android.material.textfield.TextInputLayout)
                form.findViewById(R.id.til_idcard)).getError().toString());
    }

    /** Another branch picked after the class: the old branch's class is dropped, to be picked again for the new one. */
    @Test
    public void newBranchDropsTheOldBranchsClass() throws Exception {
        Store s = Backend.server().store();
        Account.login(Account.user(s, "abc123"));
        System.setProperty("stub.location", "39.99,116.35,北京,北京,海淀区,学院路");
        StudentIdentifyInfoActivity form = Robolectric.buildActivity(StudentIdentifyInfoActivity.class).setup().get();
        pick(form, R.id.identify_studycar_school, p -> {
            clickRow(p, R.id.lv_jx_name, 1);
            clickRow(p, R.id.lv_net_name, 0);
        });
        pick(form, R.id.identify_studycar_class, p -> clickRow(p, R.id.lv_jx_class, 0));
        TextView clazz = form.findViewById(R.id.identify_studycar_class);
        assertTrue(clazz.getText().length() > 0);

        pick(form, R.id.identify_studycar_school, p -> {
            clickRow(p, R.id.lv_jx_name, 1);
            // The same school is chosen again but with row 1 of the branch list, which is a
            // different branch from the one picked first.
            clickRow(p, R.id.lv_net_name, 1);
        });
        // The class field has been emptied, so the next submit needs a class from the new branch.
        assertEquals("", clazz.getText().toString());
    }
}
