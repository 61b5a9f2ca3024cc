/*
 * Drives the simulated exam end to end against the stub server. examTab hosts
 * SimulateExamMainFragment in a bare FragmentActivity. openExam clicks a subject page's start
 * button and opens the ExamDetailActivity that click launches, and startExam also waits for the
 * questions. answer clicks options on question pages looked up by ViewPager fragment tag, and
 * handIn submits and confirms. Login state is written straight into Storage by logIn and visitor.
 * Results are checked in the UI, in the local HistoryScoreDb and MyErrorQuestionDb tables, and in
 * the Store's score list. Every activity opened through open is torn down after each test, and
 * sticky EventBus events are cleared so they do not reach the next test.
 */
package com.norvino.xcbstudent.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.DataBase.HistoryScoreDb;
import com.norvino.xcbstudent.DataBase.MyErrorQuestionDb;
import com.norvino.xcbstudent.DataBase.QuestionDetailDbManager;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.mvp.model.simulate.model.QuestionDetailBean;
import com.norvino.xcbstudent.mvp.view.simulate.*;
import com.norvino.xcbstudent.ui.activity.WatchWrongTestActivity;
import com.norvino.xcbstudent.ui.bean.HistoryScoreBean;
import com.norvino.xcbstudent.util.DiskUtil;
import com.norvino.xcbstudent.util.EncryptUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/** The simulated exam, from tab 0 (SimulateExamMainFragment) against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Controllers of every activity started through open; tearDown pauses, stops and destroys each
     * one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        // The default EventBus keeps sticky events in the process, so without this they would
        // survive into later tests.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void idle() {
        // Runs only the tasks already due on the main looper; tests that need time to pass use
        // idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The state LoginActivityPresenter's success path leaves for the seeded student. */
    private static Store.User logIn() throws Exception {
        // The seeded student with this phone; the user and student ids, the corp code and role 1
        // are stored as a login leaves them.
        Store.User u = Backend.server().store().userByPhone("13800000001");
        Storage.setLoginUserid(u.id);
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty(u.id + ""));
        Storage.setLoginStudentId(u.student.id);
        Storage.setLoginCorpcode(u.student.corpcode);
        Storage.setRole(1);
        return u;
    }

    /**
     * Ids of 0 stand for a visitor, so the local rows checked later are under user id "0".
     */
    private static void visitor() {
        Storage.setLoginUserid(0);
        Storage.setLoginStudentId(0);
    }

    /** Tab 0 of the main screen with its two subject pages. */
    private SimulateExamMainFragment examTab() throws Exception {
        Backend.server();
        // A bare host with a null intent is enough to carry the fragment.
        FragmentActivity host = open(FragmentActivity.class, null);
        SimulateExamMainFragment tab = SimulateExamMainFragment.instantiation(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        idle();
        return tab;
    }

    /** Clicks "开始考试" on the subject page (0 or 1) and opens the exam once its questions are loaded. */
    private ExamDetailActivity startExam(int page) throws Exception {
        // A non-null adapter on the question pager means the paper has loaded.
        ExamDetailActivity exam = openExam(page);
        ViewPager questions = exam.findViewById(R.id.readerViewPager);
        Backend.await(() -> questions.getAdapter() != null);
        return exam;
    }

    /** Clicks "开始考试" on the subject page (0 or 1) and opens the exam, which then downloads its questions. */
    private ExamDetailActivity openExam(int page) throws Exception {
        SimulateExamMainFragment tab = examTab();
        ((ViewPager) tab.getView().findViewById(R.id.viewPager_simulateExam)).setCurrentItem(page);
        // Idles so the selected subject page has its view before its button is clicked.
        idle();
        (page == 0 ? tab.examFragment : tab.examFragment4).getView().findViewById(R.id.btn_exam_start).performClick();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) confirm(); // not on Wi-Fi
        // Builds the exam from the intent that the start click fired.
        return open(ExamDetailActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity());
    }

    /** "确定" of the dialog on screen. */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work behind the dialog button runs before the test goes on.
        idle();
    }

    private static Fragment page(FragmentActivity a, int i) {
        // FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>". The lookup
        // returns null for a page that has not been created, so callers idle after moving the
        // pager.
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.readerViewPager + ":" + i);
    }

    private static QuestionDetailBean bean(Fragment f) {
        // Each page carries its question under the "questionBean" argument.
        return (QuestionDetailBean) f.getArguments().getSerializable("questionBean");
    }

    /** Answers the first true/false or single-choice page from the current one, right or wrong; returns its question. */
    private static QuestionDetailBean answer(FragmentActivity a, boolean right) {
        ViewPager pager = a.findViewById(R.id.readerViewPager);
        // Starts at the current page and moves one page at a time, skipping question type 2, which
        // the multi-choice test answers through its own submit button.
        for (int pos = pager.getCurrentItem(); ; pager.setCurrentItem(++pos)) {
            idle();
            Fragment f = page(a, pos);
            QuestionDetailBean q = bean(f);
            if (q.getQuestiontype() != 2) {
                // The answer is a 1-based option number. For answer "3", ok is 2 and a wrong
                // answer clicks 0; for answer "1", ok is 0 and a wrong answer clicks 1.
                int ok = Integer.parseInt(q.getAnswer()) - 1, click = right ? ok : (ok == 0 ? 1 : 0);
                ListView lv = f.getView().findViewById(R.id.lv_question);
                lv.performItemClick(lv.getChildAt(click), click, click);
                // Only after a wrong answer does the test move the pager itself, so the next call
                // starts from the page that is then current.
                if (!right) pager.setCurrentItem(pos + 1);
                return q;
            }
        }
    }

    private static void handIn(ExamDetailActivity exam) {
        // The hand-in button asks for confirmation, which confirm accepts.
        exam.findViewById(R.id.commit_test).performClick();
        confirm();
    }

    private static HistoryScoreBean lastRow(String userid, String type) {
        ArrayList<HistoryScoreBean> l = HistoryScoreDb.getInstance().select(userid, type);
        // Takes the last row returned as the newest; an empty result throws
        // IndexOutOfBoundsException.
        return l.get(l.size() - 1);
    }

    @Test
    public void studentTakesExam_scoreLocalAndOnServer_wrongAnswersBooked() throws Exception {
        Store.User u = logIn();
        List<Store.Score> server = Backend.server().store().scores;
        int before = server.size();
        ExamDetailActivity exam = startExam(0);
        // The subject-0 paper holds 100 questions.
        assertEquals(100, ((ViewPager) exam.findViewById(R.id.readerViewPager)).getAdapter().getCount());
        answer(exam, true);
        String w1 = answer(exam, false).getQuestionid();
        answer(exam, true);
        answer(exam, true);
        String w2 = answer(exam, false).getQuestionid();
        // Three right and two wrong answers. The saved score of 3 below means one point a question
        // for km1.
        assertEquals("3", text(exam, R.id.txt_ok_num));
        assertEquals("2", text(exam, R.id.txt_error_num));
        handIn(exam);
        // The exam finishes only after handing in completes, so the test waits for it.
        Backend.await(exam::isFinishing);

        assertEquals(ScoreActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
        // Exactly one new server row, at the old size's index.
        assertEquals(before + 1, server.size());
        Store.Score saved = server.get(before);
        assertEquals(u.id, saved.userid);
        assertEquals("km1", saved.examtype);
        assertEquals(3, saved.score);
        assertEquals(3, lastRow("" + u.id, "km1").getScore());
        // issave 1 marks a row that was uploaded, and 2 one that was not.
        assertEquals(1, lastRow("" + u.id, "km1").getIssave()); // uploaded
        ArrayList<String> book = MyErrorQuestionDb.getInstance().selectIdErrorByKemu("km1");
        // Both wrongly answered questions are in the km1 error book.
        assertTrue(book.contains(w1) && book.contains(w2));
    }

    @Test
    public void resultReviewAndRetake_visitorScoreStaysLocal() throws Exception {
        visitor();
        int server = Backend.server().store().scores.size();
        ExamDetailActivity exam = startExam(1);
        // The subject-1 paper holds 50 questions and is scored as km4.
        assertEquals(50, ((ViewPager) exam.findViewById(R.id.readerViewPager)).getAdapter().getCount());
        answer(exam, true);
        QuestionDetailBean wrong = answer(exam, false);
        handIn(exam);
        // Checked at once, without waiting, because a visitor's hand-in sends nothing to the
        // server.
        assertTrue(exam.isFinishing());
        assertEquals(server, Backend.server().store().scores.size()); // a visitor's score is not sent
        assertEquals(2, lastRow("0", "km4").getScore()); // subject four: 2 points a question
        assertEquals(2, lastRow("0", "km4").getIssave()); // not uploaded

        ScoreActivity score = open(ScoreActivity.class, shadowOf(exam).getNextStartedActivity());
        // One right answer at 2 points gives a score of 2, shown with its tip text and the
        // subject's name.
        assertEquals("2", text(score, R.id.txt_real_score));
        assertEquals("马路杀手", text(score, R.id.txt_score_tip));
        assertEquals("科目四", text(score, R.id.txt_score_examtype));

        score.findViewById(R.id.layout_watch_wrong).performClick();
        WatchWrongTestActivity review = open(WatchWrongTestActivity.class, shadowOf(score).getNextStartedActivity());
        // The review shows only the single wrong question.
        assertEquals(1, ((ViewPager) review.findViewById(R.id.readerViewPager)).getAdapter().getCount());
        assertEquals("1/1", text(review, R.id.progress_index_count));
        assertEquals(wrong.getQuestionid(), bean(page(review, 0)).getQuestionid());

        score.findViewById(R.id.layout_refresh_test).performClick();
        Intent again = shadowOf(score).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), again.getComponent().getClassName());
        // The retake intent carries subject 1; the default of -1 would show the extra is missing.
        assertEquals(1, again.getIntExtra(ExamDetailActivity.RARAM_SUBJECT_TYPE, -1));
    }

    @Test
    public void practiseWrongQuestionBook_rightAnswerRemovesIt() throws Exception {
        visitor();
        String wrong = answer(startExam(0), false).getQuestionid(); // booked at once, as an exam does
        assertTrue(MyErrorQuestionDb.getInstance().selectIdErrorByKemu("km1").contains(wrong));
        // The book's size is read from the database, so the screens can be compared with it.
        long count = MyErrorQuestionDb.getInstance().selectErrorCountByKemu("km1");
        SimulateExamMainFragment tab = examTab();
        tab.examFragment.getView().findViewById(R.id.layout_my_error).performClick();
        MyErrorTestActivity book = open(MyErrorTestActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity());
        // The error-book screen shows that same count.
        assertEquals("" + count, text(book, R.id.txt_error_num));

        ((CompoundButton) book.findViewById(R.id.btn_switch)).setChecked(true); // "answered right: remove"
        book.findViewById(R.id.layout_error_test).performClick();
        MyErrorActivity practice = open(MyErrorActivity.class, shadowOf(book).getNextStartedActivity());
        ViewPager pages = practice.findViewById(R.id.readerViewPager);
        Backend.await(() -> pages.getAdapter() != null);
        // Practice offers every booked question.
        assertEquals(count, pages.getAdapter().getCount());
        String removed = answer(practice, true).getQuestionid();
        // With the switch on, a right answer removes the question from the book at once.
        assertFalse(MyErrorQuestionDb.getInstance().selectIdErrorByKemu("km1").contains(removed));
        practice.onBackPressed();
        idle();
        // Back on the book screen, after idling, the count has dropped by one.
        assertEquals("" + (count - 1), text(book, R.id.txt_error_num));
    }

    @Test
    public void scoreHistory_serverListForStudent_localRowsForVisitor() throws Exception {
        Store.User u = logIn();
        int km1 = 0;
        // Counts this user's km1 scores on the server, the total the history screen must show.
        for (Store.Score x : Backend.server().store().scores) km1 += x.userid == u.id && x.examtype.equals("km1") ? 1 : 0;
        SimulateExamMainFragment tab = examTab();
        tab.examFragment.getView().findViewById(R.id.layout_history_score).performClick();
        RecommendTestActivity history = open(RecommendTestActivity.class, shadowOf(tab.getActivity()).getNextStartedActivity());
        String total = "考试次数：" + km1 + "次";
        Backend.await(() -> text(history, R.id.txt_test_count).equals(total));
        ListView list = history.findViewById(R.id.listView_history);
        // The list is wrapped in a HeaderViewListAdapter, and the wrapped adapter holds at most 10
        // rows: with 14 scores, 10 are shown.
        assertEquals(Math.min(km1, 10), ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());

        visitor();
        // Adds a visitor km4 row; its last argument 2 is the value the next query selects on as
        // "2".
        HistoryScoreDb.getInstance().add("2024年01月01日", "10:00:00", 88, "用时:20分0秒", "0", "km4", "1200", 2);
        int local = HistoryScoreDb.getInstance().selectByTimeWithType("0", "km4", "2").size();
        // Exam type 1 shows km4 history. The count is checked without waiting, since a visitor's
        // history comes from the local table.
        RecommendTestActivity guest = open(RecommendTestActivity.class, new Intent().putExtra(RecommendTestActivity.PARAM_EXAM_TYPE, 1));
        assertEquals("考试次数：" + local + "次", text(guest, R.id.txt_test_count));
    }

    /** Time up hands the paper in; a score the server refuses is shown and its local row stays unsent. */
    @Test
    public void rules_timeUpHandsIn_refusedUploadStaysLocal() throws Exception {
        visitor();
        ExamDetailActivity exam = startExam(1);
        // Thirty minutes of main-looper time pass, so the exam timer runs out and its dialog
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        confirm(); // the time-up dialog has only "确定"
        assertEquals(ScoreActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());

        Storage.setLoginUserid(999999); // an account the server does not know
        // The encrypted id must match the plain one, as logIn stores both.
        Storage.setLoginUseridEncrypt(EncryptUtils.encrpty("999999"));
        ExamDetailActivity refused = startExam(0);
        answer(refused, true);
        handIn(refused);
        // The server's refusal comes back as a toast.
        Backend.await(() -> "用户不存在".equals(toastText()));
        // After the refusal the exam stays open, and its local row stays marked 2, not uploaded.
        assertFalse(refused.isFinishing());
        assertEquals(2, lastRow("999999", "km1").getIssave());
    }

    /** The text of the latest toast, also of the app's own toast views. */
    private static String toastText() {
        // Follows the last child down each level to the deepest view. If that view is a TextView
        // its text is returned, otherwise the plain toast text.
        Toast t = ShadowToast.getLatestToast();
        View v = t == null ? null : t.getView();
        while (v instanceof ViewGroup && ((ViewGroup) v).getChildCount() > 0) v = ((ViewGroup) v).getChildAt(((ViewGroup) v).getChildCount() - 1);
        return v instanceof TextView ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Time up scores the answers given, shows that score and keeps it in the local history. */
    @Test
    public void timeUpScoresTheAnswersGiven() throws Exception {
        visitor();
        // The row count before the exam, so exactly one new row can be checked.
        int rows = HistoryScoreDb.getInstance().select("0", "km4").size();
        ExamDetailActivity exam = startExam(1);
        answer(exam, true);
        // The timer runs out after one right answer, so the score is 2, as one question at 2
        // points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        confirm(); // the time-up dialog has only "确定"
        ScoreActivity score = open(ScoreActivity.class, shadowOf(exam).getNextStartedActivity());
        assertEquals("2", text(score, R.id.txt_real_score));
        assertEquals(rows + 1, HistoryScoreDb.getInstance().select("0", "km4").size());
        assertEquals(2, lastRow("0", "km4").getScore());
    }

    /** A multi-choice answer handed in twice counts once: the second "提交" changes neither counts nor answer. */
    @Test
    public void multiChoiceSubmittedTwiceCountsOnce() throws Exception {
        visitor();
        ExamDetailActivity exam = startExam(0);
        ViewPager pager = exam.findViewById(R.id.readerViewPager);
        // Walks from the first page until the first multi-choice question; other types are skipped
        // without being answered.
        for (int pos = 0; ; pager.setCurrentItem(++pos)) {
            idle();
            Fragment f = page(exam, pos);
            QuestionDetailBean q = bean(f);
            if (q.getQuestiontype() != 2) continue;
            ListView lv = f.getView().findViewById(R.id.lv_question);
            for (int i = 0; i < lv.getChildCount(); i++) {
                // Clicks each option whose 1-based number appears in the answer string: answer
                // "134" clicks options 0, 2 and 3.
                if (q.getAnswer().contains((i + 1) + "")) lv.performItemClick(lv.getChildAt(i), i, i);
            }
            View submit = f.getView().findViewById(R.id.txt_submit);
            submit.performClick();
            // The answer recorded by the first submit, which the second must not change.
            String given = q.getYouranswer();
            submit.performClick();
            idle();
            // One question counted right, none wrong, and a score of 1 for it.
            assertEquals("1", text(exam, R.id.txt_ok_num));
            assertEquals("0", text(exam, R.id.txt_error_num));
            assertEquals(given, q.getYouranswer());
            assertEquals(1, q.getScore());
            return;
        }
    }

    /** The score screen rebuilt (e.g. turned) still offers the retake of its own subject. */
    @Test
    public void scoreScreenRecreated_retakesItsSubject() throws Exception {
        visitor();
        ExamDetailActivity exam = startExam(0);
        answer(exam, true);
        handIn(exam);
        ActivityController<ScoreActivity> c = Robolectric.buildActivity(ScoreActivity.class,
                shadowOf(exam).getNextStartedActivity()).setup();
        // Kept in opened so that tearDown destroys the recreated activity.
        opened.add(c);
        // recreate replaces the activity as a configuration change does, and c.get() then returns
        // the new instance.
        c.recreate();
        ScoreActivity score = c.get();
        score.findViewById(R.id.layout_refresh_test).performClick();
        Intent again = shadowOf(score).getNextStartedActivity();
        assertEquals(ExamDetailActivity.class.getName(), again.getComponent().getClassName());
        // The recreated screen still retakes subject 0.
        assertEquals(0, again.getIntExtra(ExamDetailActivity.RARAM_SUBJECT_TYPE, -1));
    }

    /** Media shorter than the length the server announced fails the download: the exam closes, no part is kept. */
    @Test
    public void shortMediaFailsTheDownload() throws Exception {
        // A local server on a free loopback port with a backlog of 50.
        ServerSocket media = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // Each connection's request headers are read up to the blank line. The reply announces
        // 1000 bytes, sends 10 and closes, so every download comes up short. An IOException ends
        // the thread, as happens once media.close() makes accept fail.
        new Thread(() -> {
            while (true) {
                try (Socket c = media.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    while (!in.readLine().isEmpty()) {
                    }
                    c.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 1000\r\nConnection: close\r\n\r\n0123456789"
                            .getBytes(StandardCharsets.US_ASCII));
                } catch (IOException e) {
                    return;
                }
            }
        }).start();
        Store store = Backend.server().store();
        Map<Store.Question, String> urls = new HashMap<>();
        // Points the kemu3 questions' media at the short server, keeping their old URLs, under the
        // store's lock.
        synchronized (store) {
            for (Store.Question q : store.questions) {
                if (q.kemu.equals("kemu3")) {
                    urls.put(q, q.mediaurl);
                    q.mediaurl = "http://127.0.0.1:" + media.getLocalPort() + "/short.png";
                }
            }
        }
        try {
            visitor();
            QuestionDetailDbManager.getInstance().delete(); // no question is stored from an earlier paper
            // Opened without waiting for questions, since the download should fail and close the
            // exam instead.
            ExamDetailActivity exam = openExam(1);
            Backend.await(exam::isFinishing);
            // No partial file named after the URL is left in the simulation cache.
            assertFalse(new File(DiskUtil.SaveDir.getSDCARDVcloudSimulationCache(), "short.png").exists());
        } finally {
            // The old URLs are put back and the socket closed even when an assertion fails, so
            // later tests see the seeded media again.
            synchronized (store) {
                urls.forEach((q, url) -> q.mediaurl = url);
            }
            media.close();
        }
    }
}
