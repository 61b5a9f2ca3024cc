/*
 * Drives the my-school screen of the student app under Robolectric against the stub server, and
 * checks each tile against the seeded school in the server's Store. Before each test a fresh
 * student is created and logged in, and MySchoolInfoActivity is reached by tapping the Me tab's
 * school row. Setup then waits until the introduction shows the school's description. Each test
 * taps one tile, opens the started screen through Students.next, and compares what it shows, or
 * what it writes back into the Store, with the seeded data. Two tests open the older
 * MyJXCompanyActivity directly instead.
 */
package com.norvino.xcbstudent.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.SystemParams;
import com.norvino.xcbstudent.mvp.view.memain.JxBriefActivity;
import com.norvino.xcbstudent.mvp.view.memain.MySchoolInfoActivity;
import com.norvino.xcbstudent.mvp.view.memain.YueKaoActivity;
import com.norvino.xcbstudent.ui.activity.BusInfoActivity;
import com.norvino.xcbstudent.ui.activity.DrivingMsgBoardActivity;
import com.norvino.xcbstudent.ui.activity.JXPlaceDetailActivity;
import com.norvino.xcbstudent.ui.activity.RestaurantMenuActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.MyJXCompanyActivity;
import com.norvino.xcbstudent.ui.activity.meinfo.SchoolChengjiActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;

import stubserver.Store;

/** My school and the screens it opens, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class SchoolTest {
    /**
     * The stub server's live Store, so tests can seed rows before screens load and read back what
     * requests changed.
     */
    private Store store;
    /**
     * The first seeded school, which every student made by Students.create belongs to.
     */
    private Store.School school;
    private Store.User user;
    /**
     * The my-school screen that every tile test starts from.
     */
    private MySchoolInfoActivity main;

    @Before
    public void openMySchool() throws Exception {
        store = Backend.server().store();
        school = store.schools.get(0);
        user = Students.loggedIn();
        main = Students.fromMe(R.id.owner_jx_name_layout, MySchoolInfoActivity.class);
        TextView intro = main.findViewById(R.id.school_introduction);
        // Blocks until the school data from the server is on screen, so no tile is tapped before
        // it is in place.
        Backend.await(() -> school.description.equals(intro.getText().toString()));
    }

    /** Taps a tile and opens the screen it started, as Android would. */
    private <T extends Activity> T tap(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        // Students.next fails unless the started intent names screen, so a tile that opens a
        // different screen fails here.
        return Students.next(from, screen);
    }

    @Test
    public void schoolInfoAndIntroduction() {
        JxBriefActivity brief = tap(main, R.id.school_introduction_container, JxBriefActivity.class);
        assertEquals(school.description, ((TextView) brief.findViewById(R.id.txt_jx_brief)).getText().toString());
    }

    @Test
    public void callTheSchool() {
        main.findViewById(R.id.school_call_container).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The confirmation puts a fixed label before the number, while the older screen's dialog
        // in the last test shows the bare number.
        assertEquals("呼叫：" + school.phone, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks that the button click queued on the main looper before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + school.phone, call.getDataString());
    }

    @Test
    public void schoolOnTheMap() {
        JXPlaceDetailActivity map = tap(main, R.id.school_location_container, JXPlaceDetailActivity.class);
        BaiduMap baiduMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // Overlay 0 is taken as the school marker; lat and lng are strings in the Store, hence the
        // parse and a tight tolerance on the doubles.
        Marker marker = (Marker) baiduMap.getOverlays().get(0);
        assertEquals(Double.parseDouble(school.lat), marker.getPosition().latitude, 1e-9);
        assertEquals(Double.parseDouble(school.lng), marker.getPosition().longitude, 1e-9);
        // The info window's view is a TextView carrying the school name.
        assertEquals(school.name, ((TextView) baiduMap.getInfoWindow().getView()).getText().toString());
    }

    @Test
    public void canteenMenu() {
        RestaurantMenuActivity menu = tap(main, R.id.school_food_container, RestaurantMenuActivity.class);
        assertEquals(school.menu, ((TextView) menu.findViewById(R.id.txt_messmenu)).getText().toString());
    }

    @Test
    public void messageToTheSchoolFromComplaintAndBusTiles() throws Exception {
        // The bus tile and the complaint tile both lead to the message board; this first call only
        // checks that, and its screen is dropped.
        tap(main, R.id.school_car_container, DrivingMsgBoardActivity.class);
        DrivingMsgBoardActivity board = tap(main, R.id.school_tousu_container, DrivingMsgBoardActivity.class);
        EditText content = board.findViewById(R.id.feedback_content);
        View send = board.findViewById(R.id.feedback_send);

        // Whitespace-only text counts as empty: nothing is sent and a toast is shown instead.
        content.setText("  \n ");
        send.performClick();
        assertEquals("请输入内容", Students.toast());

        int points = user.points;
        content.setText("训练场的\"灯\"坏了\n请修");
        send.performClick();
        // The board finishes after a successful send, and the Store is read only after that.
        Backend.await(board::isFinishing);
        Store.Feedback note = store.feedbacks.get(store.feedbacks.size() - 1);
        assertEquals(user.id, note.userid);
        // The stored question shows what the send path did to the text: each ASCII double quote
        // became “ and the line break was removed.
        assertEquals("训练场的“灯“坏了请修", note.question);
        // Posting on the board credits the user with the points the Store lists for the board
        // action.
        assertEquals(points + store.actionPoints.get("board"), user.points);
    }

    @Test
    public void examAppointment() throws Exception {
        YueKaoActivity yuekao = tap(main, R.id.school_yuekao_container, YueKaoActivity.class);
        RelativeLayout container = yuekao.findViewById(R.id.yuekao_content_container);
        String url = shadowOf((WebView) container.getChildAt(0)).getLastLoadedUrl();
        // The page address carries the user's token as its only query parameter, and the fetch
        // reads the stub server's HTML for it directly.
        assertEquals(SystemParams.YURKAO_H5 + "?token=" + user.token, url);
        assertTrue(Students.fetch(url).contains("科目二"));

        // Uses a date 20 days ahead; a second identical request must be refused, and the student
        // must end with one booking whose field 1 is that date.
        String date = LocalDate.now().plusDays(20).toString();
        assertTrue(Students.fetch(url + "&date=" + date).contains("预约成功"));
        assertTrue(Students.fetch(url + "&date=" + date).contains("请勿重复预约"));
        assertEquals(1, user.student.exams.size());
        assertEquals(date, user.student.exams.get(0)[1]);
    }

    @Test
    public void examResults() throws Exception {
        // Exam rows are {subject, date, result}; one is seeded before the screen opens so the
        // results page renders its date and result as adjacent table cells.
        user.student.exams.add(new String[] {"科目一", "2024-05-06", "95分 合格"});
        SchoolChengjiActivity chengji = tap(main, R.id.school_chengji_container, SchoolChengjiActivity.class);
        String url = shadowOf((WebView) chengji.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(SystemParams.SCHOOL_CHENGJI_URL + "?token=" + user.token, url);
        assertTrue(Students.fetch(url).contains("<td>2024-05-06</td><td>95分 合格</td>"));
    }

    @Test
    public void shuttleBus() throws Exception {
        // only the older my-school screen links the bus page
        MyJXCompanyActivity old = Students.open(MyJXCompanyActivity.class, null);
        BusInfoActivity bus = tap(old, R.id.layout_bus, BusInfoActivity.class);
        TextView tel = bus.findViewById(R.id.txt_tel_content);
        // Waits for the phone field to fill from the server before reading the list; there must be
        // one row per seeded bus, and row 0 shows field 1 of the first bus as its route.
        Backend.await(() -> school.phone.equals(tel.getText().toString()));
        ListView lines = bus.findViewById(R.id.lv_businfo);
        assertEquals(school.buses.size(), lines.getAdapter().getCount());
        View row = lines.getAdapter().getView(0, null, lines);
        assertEquals(school.buses.get(0)[1], ((TextView) row.findViewById(R.id.txt_bus_route)).getText().toString());
    }

    @Test
    public void callTheSchoolByItsNumberOnTheOlderScreen() throws Exception {
        MyJXCompanyActivity old = Students.open(MyJXCompanyActivity.class, null);
        TextView tel = old.findViewById(R.id.txt_jx_tel);
        // The number is filled in from the server, so it is awaited before the tap.
        Backend.await(() -> school.phone.equals(tel.getText().toString()));
        tel.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // On this screen the dialog message is the bare number, with no label in front.
        assertEquals(school.phone, shadowOf(dialog).getMessage().toString());
    }
}
