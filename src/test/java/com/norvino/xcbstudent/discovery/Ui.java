package com.norvino.xcbstudent.discovery;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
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

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Test support of the discovery, personal page and settings tests. */
public final class Ui {

    private Ui() {
    }

    /** Logs {@code phone}'s user in with the Storage setters LoginActivity's success path calls. */
    public static Store.User login(String phone, String realName) throws Exception {
        Store.User u = Backend.server().store().userByPhone(phone);
        Storage.setLoginUserid(u.id);
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty("" + u.id));
        Storage.setLoginCorpcode(u.student.corpcode);
        Storage.setLoginRealname(realName);
        Storage.setNickname(u.nickname);
        Storage.setPhone(u.phone);
        Storage.setSex(u.sex);
        Storage.setUserToken(u.token);
        Storage.setLocalProvince("北京");
        Storage.setLocalCity("北京");
        return u;
    }

    /** The Me tab of a newly started MainActivity, picked by its tab button. */
    public static View meTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tab_main_layout)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** The list's rows, without its header and footer views. */
    public static int rows(ListView list) {
        return list.getAdapter() == null ? 0
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, also of the app's toasts that show their own view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String s = ShadowToast.getTextOfLatestToast();
        return s != null ? s : text(t.getView());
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
}
