package com.norvino.xcbstudent.booking;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.util.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubserver.Store;

/**
 * Test support: a confirmed student of a school of its own (one net, one coach with slots 08-18, bookable
 * all day), so tests sharing the store do not take each other's slots; the login state the login screen's
 * success path leaves in Storage; and small view look-ups.
 */
public final class Learner {
    public final Store store;
    public final Store.School school = new Store.School();
    public final Store.Net net;
    public final Store.Teacher teacher;
    public final Store.User user = new Store.User();
    public final Store.Student student = new Store.Student();

    private Learner(Store s) {
        store = s;
        school.code = s.id();
        school.name = "测试驾校" + school.code;
        school.bookHours = "0-24";
        s.schools.add(school);
        net = net("学院路训练场", 39.99, 116.35);
        teacher = teacher(net, "王教练" + school.code, "1390000" + school.code);
        user.id = s.id();
        user.phone = "1380" + user.id;
        user.name = "学员" + user.id;
        user.token = s.token();
        s.users.add(user);
        student.id = s.id();
        student.userid = user.id;
        student.corpcode = school.code;
        student.netid = net.id;
        student.teacherid = teacher.id;
        student.studystatus = "科目二";
        student.confirmed = true;
        s.students.add(student);
        user.student = student;
    }

    public static Learner enrol() throws Exception {
        Store s = Backend.server().store();
        synchronized (s) {
            return new Learner(s);
        }
    }

    public Store.Net net(String name, double lat, double lng) {
        Store.Net n = new Store.Net();
        n.id = store.id();
        n.corpcode = school.code;
        n.name = name;
        n.lat = lat;
        n.lng = lng;
        store.nets.add(n);
        return n;
    }

    public Store.Teacher teacher(Store.Net n, String name, String phone) {
        Store.Teacher t = new Store.Teacher();
        t.id = store.id();
        t.corpcode = school.code;
        t.netid = n.id;
        t.name = name;
        t.phone = phone;
        for (int h = 8; h < 18; h++) {
            t.slots.add(new String[] {String.format("%02d:00", h), String.format("%02d:00", h + 1)});
        }
        store.teachers.add(t);
        return t;
    }

    /** A lesson of this student with the coach, {@code days} from today. */
    public Store.Lesson lesson(int days, String fm, String to, int state) {
        Store.Lesson l = new Store.Lesson();
        synchronized (store) {
            l.id = store.id();
            l.userid = user.id;
            l.teacherid = teacher.id;
            l.date = LocalDate.now().plusDays(days).toString();
            l.fm = fm;
            l.to = to;
            l.state = state;
            l.studyitem = student.studystatus;
            store.lessons.add(l);
        }
        return l;
    }

    /** Logs in as LoginActivityPresenter.saveLocalUserInfo and the login request do. */
    public Learner login() {
        Storage.setUserToken(user.token);
        Storage.setKeyLoginCompanyname(school.name);
        Storage.setLoginCorpcode(school.code);
        Storage.setLoginRealname(user.name);
        Storage.setLoginStudentId(student.id);
        Storage.setLoginStudentIdEncrypt(EncryptUtils.encrpty(student.id + ""));
        Storage.setPhone(user.phone);
        Storage.setLoginUserid(user.id);
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty(user.id + ""));
        Storage.setRole(1);
        Storage.setKeyStudystatus(student.studystatus);
        return this;
    }

    /** MainActivity with its booking tab tapped. */
    public static MainActivity bookingTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_main_layout)).getChildAt(1).performClick();
        return main;
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first text in a view tree (the app's toasts carry their text in a custom view). */
    public static String textIn(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = textIn(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }

    public static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : textIn(t.getView());
    }

    /** The message of the latest android.app.AlertDialog, or "". */
    public static String dialogMessage() {
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || Shadows.shadowOf(d).getMessage() == null ? "" : Shadows.shadowOf(d).getMessage().toString();
    }

    /** Presses a button of the latest android.app.AlertDialog and lets the click be handled. */
    public static void press(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The latest intent the activity started for that screen (others are skipped). */
    public static Intent started(Activity a, Class<?> screen) {
        Intent found = null;
        for (Intent i; (i = Shadows.shadowOf(a).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                found = i;
            }
        }
        if (found == null) {
            throw new AssertionError(screen.getSimpleName() + " not started");
        }
        return found;
    }

    /** The booking grid's slot checkbox whose label starts with fm. */
    public static CheckBox slot(Activity main, String fm) {
        GridView grid = main.findViewById(R.id.gridview_order_time);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            CheckBox box = grid.getAdapter().getView(i, null, grid).findViewById(R.id.checkbox);
            if (box.getText().toString().startsWith(fm)) {
                return box;
            }
        }
        throw new AssertionError("no slot " + fm);
    }

    /** The tab fragment of that class inside the records screen's pager. */
    public static <T extends Fragment> T tab(FragmentActivity records, Class<T> type) {
        Fragment host = records.getSupportFragmentManager().findFragmentById(R.id.container);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Row pos of a RecyclerView as its adapter binds it. */
    public static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(pos));
        a.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** The view with that id in the nth row of a list that has one. */
    public static View inRow(AbsListView list, int id, int nth) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list).findViewById(id);
            if (v != null && nth-- == 0) {
                return v;
            }
        }
        throw new AssertionError("no such row");
    }
}
