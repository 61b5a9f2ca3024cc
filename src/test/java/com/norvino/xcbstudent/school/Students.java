package com.norvino.xcbstudent.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.view.memain.TabMeFragment;
import com.norvino.xcbstudent.util.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import stubserver.Store;

/**
 * Test support for the school, money and order tests: a fresh student of the seeded school, logged in, and
 * a few screen helpers.
 */
public final class Students {
    private Students() {
    }

    /** A new user with a confirmed student record of the seeded school (its own money, points, orders). */
    public static Store.User create() throws Exception {
        Store s = Backend.server().store();
        synchronized (s) {
            Store.School sc = s.schools.get(0);
            Store.User u = new Store.User();
            u.id = s.id();
            u.phone = "139" + String.format("%08d", u.id);
            u.password = "secret1";
            u.name = "测试学员" + u.id;
            u.token = s.token();
            Store.Student st = new Store.Student();
            st.id = s.id();
            st.userid = u.id;
            st.corpcode = sc.code;
            st.classid = s.classes.get(0).id;
            st.name = u.name;
            st.phone = u.phone;
            st.studystatus = "科目二";
            st.confirmed = true;
            u.student = st;
            s.students.add(st);
            s.users.add(u);
            return u;
        }
    }

    /** What the login screen's success path leaves in Storage (LoginActivityPresenter.saveLocalUserInfo). */
    public static Store.User login(Store.User u) throws Exception {
        Store s = Backend.server().store();
        Storage.setLoginUserid(u.id);
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty(u.id + ""));
        Storage.setLoginStudentId(u.student.id);
        Storage.setLoginStudentIdEncrypt(EncryptUtils.encrpty(u.student.id + ""));
        Storage.setLoginCorpcode(u.student.corpcode);
        Storage.setKeyLoginCompanyname(s.school(u.student.corpcode).name);
        Storage.setLoginRealname(u.name);
        Storage.setPhone(u.phone);
        Storage.setRole(s.role(u));
        Storage.setUserToken(u.token);
        return u;
    }

    public static Store.User loggedIn() throws Exception {
        return login(create());
    }

    /** The text of the latest toast (the app's toasts carry their own views). */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : text(t.getView());
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** What a web view fetches for the URL (Robolectric's WebView loads nothing). */
    public static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A");
            return sc.hasNext() ? sc.next() : "";
        }
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen {@code from} started last, opened as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(screen, next);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first ListView in {@code v} (drawers build theirs in code). */
    public static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = listIn(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /** Rows of a list once loaded (0 before an adapter is set). */
    public static int rows(ListView l) {
        return l.getAdapter() == null ? 0 : l.getAdapter().getCount();
    }

    /** From the program's main screen: the Me tab's row {@code id} tapped, and the screen it opens (if any). */
    public static <T extends Activity> T fromMe(int id, Class<T> screen) {
        // the permissions MainActivity asks for, granted as a user would
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        MainActivity main = open(MainActivity.class, null);
        ((ViewGroup) main.findViewById(R.id.tab_main_layout)).getChildAt(3).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMeFragment) {
                f.getView().findViewById(id).performClick();
                return screen == null ? null : next(main, screen);
            }
        }
        throw new AssertionError("no Me tab");
    }
}
