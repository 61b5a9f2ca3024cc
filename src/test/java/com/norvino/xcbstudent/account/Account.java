package com.norvino.xcbstudent.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.util.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Helpers of the account tests: the text of the app's own toasts, typing into a screen's fields. */
final class Account {
    private Account() {
    }

    /** The text of the latest toast, also of the app's custom-view toasts (AHDownToast). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView());
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = text(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    /** The main screen on its "me" tab (MainActivity tab 3, TabMeFragment), as the app opens it. */
    static MainActivity meTab() throws Exception {
        Backend.server();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        m.selectPageTab(3);
        shadowOf(Looper.getMainLooper()).idle();
        return m;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** Clicks the screen's "send code" button and waits for the SMS code the stub server keeps (no gateway sends it). */
    static String sendCode(Store s, String phone, View button) throws InterruptedException {
        synchronized (s) {
            s.codes.remove(phone);
        }
        button.performClick();
        Backend.await(() -> code(s, phone) != null);
        return code(s, phone);
    }

    /** The SMS code the stub server keeps for the phone. */
    static String code(Store s, String phone) {
        synchronized (s) {
            return s.codes.get(phone);
        }
    }

    /** The app's state after this user logged in (the Storage setters of LoginActivityPresenter's success path). */
    static void login(Store.User u) {
        Storage.setLoginUserid(u.id);
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty(u.id + ""));
        Storage.setUserToken(u.token);
        Storage.setPhone(u.phone);
        Storage.setLoginRealname(u.name);
        Storage.setNickname(u.nickname);
        Storage.setEmail(u.email);
        Storage.setLoginIdcard(u.idcard);
        Storage.setRole(u.student == null ? 0 : 1);
        if (u.student != null) {
            Storage.setLoginCorpcode(u.student.corpcode);
            Storage.setLoginStudentId(u.student.id);
            Storage.setLoginStudentIdEncrypt(EncryptUtils.encrpty(u.student.id + ""));
        }
    }

    /** An account made on the server the way an earlier registration would have left it. */
    static Store.User user(Store s, String password) {
        synchronized (s) {
            Store.User u = new Store.User();
            u.id = s.id();
            u.phone = newPhone(s);
            u.password = password;
            u.token = s.token();
            s.users.add(u);
            return u;
        }
    }

    /** A phone number no test has used yet in this JVM. */
    static String newPhone(Store s) {
        synchronized (s) {
            for (int i = 0; ; i++) {
                String p = String.format("137%08d", s.users.size() * 10 + i);
                if (s.userByPhone(p) == null && !s.codes.containsKey(p)) {
                    return p;
                }
            }
        }
    }
}
