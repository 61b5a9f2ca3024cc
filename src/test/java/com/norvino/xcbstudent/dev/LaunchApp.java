/*
 * Starts under Robolectric the activity the manifest declares for MAIN with the LAUNCHER category,
 * then grants whatever permissions that activity requests on its first start. It prints the view
 * tree of the activity's window, and of any dialog showing, through the recursive dump, which uses
 * safeName for view ids. It then draws both into one PNG. The runner's qualifiers fix a 360dp by
 * 640dp screen at xhdpi, which is 720 pixels wide, and the screenshot takes its size from the
 * laid-out decor view.
 */
package com.norvino.xcbstudent.dev;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Not a test of the suite (its name matches no surefire include pattern): starts the app's LAUNCHER activity
 * as the manifest declares it, prints the view tree and writes a PNG screenshot.
 * Run: mvn -q test -Dtest=LaunchApp   or   see RunApp for a plain `java` launch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities, so a launcher entry of another
        // installed package is never picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        // Fails with a readable message rather than an IndexOutOfBoundsException from get(0).
        if (found.isEmpty()) throw new AssertionError("no LAUNCHER activity in the manifest");
        // When several activities declare LAUNCHER, the first one resolved is launched.
        String name = found.get(0).activityInfo.name;
        System.out.println("Launching " + name);
        // The class is only known by its manifest name, so it is loaded by reflection and the cast
        // is unchecked.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // Copies the action and category and adds the explicit component, so the activity receives
        // the intent a launcher would send.
        Intent intent = new Intent(main).setClassName(ctx, name);
        // setup() drives the activity to resumed, and visible() attaches its window so views are
        // laid out with real sizes; the controller is closed when the block ends.
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup().visible()) {
            // Runs work posted during startup, so that a permission request made there is recorded
            // before it is read.
            ShadowLooper.idleMainLooper();
            // the host's part, as a person would: allow the permissions the app asks for
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(c.get()).getLastRequestedPermission();
            // Null when the activity asked for nothing, and then no result callback is delivered.
            if (asked != null) {
                System.out.println("Allowing " + String.join(", ", asked.requestedPermissions));
                // The grant comes before the callback so that permission checks made inside the
                // callback already see it.
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                // The new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED,
                // so every requested permission is reported as granted.
                c.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
            }
            ShadowLooper.idleMainLooper();
            // Advances the main clock by 200 ms so that tasks posted with a short delay also run
            // before the views are read.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            View root = c.get().getWindow().getDecorView();
            dump(root, "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog may have been dismissed already, so it is only dumped and drawn
            // while it is showing.
            View shown = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (shown != null) {
                System.out.println("Dialog:");
                dump(shown, "");
            }
            // The screenshot.dir system property overrides the default directory, and the file is
            // named after the activity, so a rerun overwrites it.
            File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), cls.getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            // createBitmap rejects a zero width or height, which is why the window had to be made
            // visible and laid out first.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            root.draw(canvas);
            if (shown != null) {
                // the dialog's window, centred over the activity as the window manager places it
                canvas.translate((root.getWidth() - shown.getWidth()) / 2f, (root.getHeight() - shown.getHeight()) / 2f);
                shown.draw(canvas);
            }
            try (FileOutputStream fos = new FileOutputStream(out)) {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("Screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + out.getAbsolutePath());
        }
    }

    /**
     * Prints the tree in pre-order, one line per view, indented two spaces per level; any TextView
     * subclass also shows its text in quotes.
     */
    private static void dump(View v, String indent) {
        String extra = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = v.getId() != View.NO_ID ? " #" + safeName(v) : "";
        System.out.println(indent + v.getClass().getName() + id + " " + v.getWidth() + "x" + v.getHeight() + extra);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    private static String safeName(View v) {
        // Ids that do not come from resources make getResourceEntryName throw, and the raw id is
        // then printed in hex.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return Integer.toHexString(v.getId()); }
    }
}
