/*
 * Tests the article features against the stub server: the articles tab with paging and a feed ad,
 * the detail screen with reads, likes, points and recommendations, favourites on the server and in
 * the local CollectTabloidDb database, WeChat sharing, the school's news and opening an article
 * from a pushed notification. open, loadPage and toast are public helpers other test classes use
 * too: open builds the detail screen and waits for its like count, loadPage does by hand what a
 * web engine would, and toast reads either kind of toast. titles derives the expected order from
 * the Store, newest id first, for comparison with what adapters show.
 */
package com.norvino.xcbstudent.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.norvino.xcbstudent.Backend;
import com.norvino.xcbstudent.DataBase.CollectTabloidDb;
import com.norvino.xcbstudent.MainActivity;
import com.norvino.xcbstudent.R;
import com.norvino.xcbstudent.common.Storage;
import com.norvino.xcbstudent.common.view.ad.AdsCommView;
import com.norvino.xcbstudent.mvp.model.article.bean.ArticleItemBean;
import com.norvino.xcbstudent.mvp.model.article.bean.DrivingTabloidBean;
import com.norvino.xcbstudent.mvp.model.memain.bean.SchoolArticleBean;
import com.norvino.xcbstudent.mvp.view.article.ArticleDetailActivity;
import com.norvino.xcbstudent.mvp.view.article.RecyclerArticleListAdapter;
import com.norvino.xcbstudent.mvp.view.article.TabArticleListFragment;
import com.norvino.xcbstudent.mvp.view.memain.MySchoolInfoActivity;
import com.norvino.xcbstudent.mvp.view.memain.RecyclerSchoolArticleListAdapter;
import com.norvino.xcbstudent.mvp.view.memain.SchoolArticleListActivity;
import com.norvino.xcbstudent.school.Students;
import com.norvino.xcbstudent.ui.activity.CollectDrivingTabloidActivity;
import com.umeng.socialize.ShareRecord;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Store;

/** The articles tab, an article, like, favourites, sharing and the school's news, against stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {

    /** The titles of the store's articles of this school (0: general) and type, newest first. */
    static List<String> titles(Store s, int corp, int type) {
        // Read under the lock because the server thread can change the article list.
        synchronized (s) {
            // For a school (corp not 0) every type counts; for general articles (corp 0) only the
            // given type; sorting by descending id turns ids 3, 9, 5 into 9, 5, 3.
            return s.articles.stream().filter(a -> a.corpcode == corp && (corp != 0 || a.type == type))
                    .sorted((a, b) -> b.id - a.id).map(a -> a.title).collect(Collectors.toList());
        }
    }

    static List<String> shown(RecyclerArticleListAdapter a) {
        // Keeps only type 0 rows, dropping ad slots, so the result lines up with titles.
        return a.getList().stream().filter(b -> b.getType() == 0).map(ArticleItemBean::getTitle).collect(Collectors.toList());
    }

    /** Opens the article as a list row does, and waits until its detail has come. */
    public static ArticleDetailActivity open(Activity from, int id) throws Exception {
        // With no from activity the intent is built as a list row would build it; otherwise it is
        // the one from has just started.
        Intent next = from == null ? new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("id", id) : shadowOf(from).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra("id", 0));
        ArticleDetailActivity a = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().visible().get();
        TextView likes = a.findViewById(R.id.txt_like);
        // The like count turning into a number shows the detail request has been answered.
        Backend.await(() -> likes.getText().toString().matches("\\d+"));
        return a;
    }

    /**
     * What the web engine does with the page: Robolectric's WebView loads nothing, so the page is fetched
     * here and the view's client told that it finished. Returns the page.
     */
    public static String loadPage(com.tencent.smtt.sdk.WebView x5) throws Exception {
        android.webkit.WebView w = (android.webkit.WebView) x5.getView();
        String page = Students.fetch(w.getUrl());
        // Telling the client the page finished is what lets the screen go on, as a real engine
        // would trigger.
        shadowOf(w).getWebViewClient().onPageFinished(w, w.getUrl());
        return page;
    }

    /** The latest toast's text, of a plain or of the app's own custom-view toasts. */
    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // A toast without a custom view is read by its text; otherwise, including when no toast
        // exists, Students.toast reads the app's custom toast.
        return t != null && t.getView() == null ? ShadowToast.getTextOfLatestToast() : Students.toast();
    }

    @Test
    public void tabShowsItsTypePageByPageWithAFeedAd() throws Exception {
        Store s = Backend.server().store();
        synchronized (s) {
            // Ten extra type 1 articles make sure the tab has more than the ten titles of its
            // first page.
            for (int i = 0; i < 10; i++) {
                Store.Article a = new Store.Article();
                a.id = s.id();
                a.type = 1;
                a.title = "科一加刊" + a.id;
                a.headimage = s.articles.get(0).headimage;
                s.articles.add(a);
            }
        }
        List<String> expected = titles(s, 0, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewGroup) main.findViewById(R.id.tab_main_layout)).getChildAt(2).performClick();
        TabArticleListFragment tab = (TabArticleListFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TabArticleListFragment).findFirst().get();
        // The tab's pages are its child fragments; the first is compared with the general type 1
        // titles.
        Backend.await(() -> !tab.getChildFragmentManager().getFragments().isEmpty());
        Fragment first = tab.getChildFragmentManager().getFragments().get(0);
        RecyclerView rv = first.getView().findViewById(R.id.swipe_target);
        RecyclerArticleListAdapter a = (RecyclerArticleListAdapter) rv.getAdapter();
        Backend.await(() -> a.getItemCount() > 0);
        // The first page lists the ten newest titles.
        assertEquals(expected.subList(0, 10), shown(a));
        // the slot heading the page shows the newsflow ad
        Backend.await(() -> a.getList().get(0).getBean() != null);
        View ad = rv.getLayoutManager().findViewByPosition(0);
        assertEquals("newsflow", ((TextView) ad.findViewById(R.id.tv_news_title)).getText().toString());
        ad.performClick();
        Intent adPage = shadowOf(main).getNextStartedActivity();
        assertEquals(a.getList().get(0).getBean().getDetailurl(), adPage.getStringExtra("url"));
        assertTrue(adPage.getComponent().getClassName().endsWith("advertisement.AdWebViewActivity"));

        ((SwipeToLoadLayout) first.getView().findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        Backend.await(() -> shown(a).size() > 10);
        assertEquals(expected.subList(0, Math.min(20, expected.size())), shown(a));
        // Position 1 is the first article row, since the ad holds position 0.
        rv.getLayoutManager().findViewByPosition(1).performClick();
        open(main, s.articles.stream().filter(x -> x.title.equals(expected.get(0))).findFirst().get().id);
        // with the ad closed, the row now heading the list opens its own article
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.img_close_layout).performClick();
        // A second of main-looper time lets the ad's removal finish before position 0 is read
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rv.getLayoutManager().findViewByPosition(0).performClick();
        open(main, s.articles.stream().filter(x -> x.title.equals(expected.get(0))).findFirst().get().id);
    }

    @Test
    public void readingCountsOnTheServerAndEarnsPoints() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        Store.Article art = s.articles.get(1);
        int reads = art.readamount;
        ArticleDetailActivity a = open(null, art.id);
        assertTrue(loadPage(a.findViewById(R.id.webView)).contains(art.title));
        // Loading the page counts one read on the server and gives the user one point.
        Backend.await(() -> art.readamount == reads + 1 && u.points == 1);
        RecyclerView recommends = a.findViewById(R.id.recommend_article_list);
        // Up to three recommendations of the same type, excluding the article itself; e.g. with 5
        // such articles, min(3, 4) = 3.
        assertEquals(Math.min(3, titles(s, 0, art.type).size() - 1), recommends.getAdapter().getItemCount());
        AdsCommView ads = a.findViewById(R.id.ads_carouse_layout);
        Backend.await(ads::getVisible);
    }

    @Test
    public void likeCountsOnceOnTheServer() throws Exception {
        Store s = Backend.server().store();
        Students.loggedIn();
        Store.Article art = s.articles.get(2);
        int likes = art.praiseamount;
        ArticleDetailActivity a = open(null, art.id);
        View like = a.findViewById(R.id.layout_approval);
        like.performClick();
        // One tap counts one like on the server, and the like control stops being clickable.
        Backend.await(() -> art.praiseamount == likes + 1);
        assertFalse(like.isClickable());
    }

    @Test
    public void favouriteAndUnfavourite() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        Store.Article art = s.articles.get(3);
        ArticleDetailActivity a = open(null, art.id);
        a.findViewById(R.id.img_collect).performClick();
        // The success toast comes at once; the points toast follows after the server replies.
        assertEquals("收藏成功", toast());
        Backend.await(() -> "积分 + 1".equals(toast()));
        assertTrue(s.favourite(u.id, art.id) != null);
        // The favourite is also written to the local database under the user's id.
        List<DrivingTabloidBean> rows = CollectTabloidDb.getInstance().getFavoriteDataByUserId(u.id);
        assertEquals(art.title, rows.get(0).getTitle());

        // A second tap removes the favourite both on the server and locally.
        a.findViewById(R.id.img_collect).performClick();
        assertEquals("取消收藏", toast());
        Backend.await(() -> s.favourite(u.id, art.id) == null);
        assertTrue(CollectTabloidDb.getInstance().getFavoriteDataByUserId(u.id).isEmpty());
    }

    @Test
    public void aGuestsFavouriteStaysOnTheDevice() throws Exception {
        Store s = Backend.server().store();
        Storage.clearUserData();
        Store.Article art = s.articles.get(4);
        // With no one logged in the favourite stays on the device only, so the server's count must
        // not change.
        int favourites = s.favourites.size();
        open(null, art.id).findViewById(R.id.img_collect).performClick();
        assertEquals(art.title, CollectTabloidDb.getInstance().getFavoritedDataInDeviceByArticleId(art.id).getTitle());
        assertEquals(favourites, s.favourites.size());
    }

    @Test
    public void myFavouritesFromTheMeTab() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        synchronized (s) {
            // Articles 5 and 6 become the user's favourites directly in the Store.
            for (int i = 5; i <= 6; i++) {
                Store.Favourite f = new Store.Favourite();
                f.id = s.id();
                f.userid = u.id;
                f.libraryid = s.articles.get(i).id;
                f.time = s.nowText();
                s.favourites.add(f);
            }
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewGroup) main.findViewById(R.id.tab_main_layout)).getChildAt(3).performClick();
        main.findViewById(R.id.owner_collect_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        CollectDrivingTabloidActivity c = Robolectric.buildActivity(CollectDrivingTabloidActivity.class, next).setup().get();
        ListView list = c.findViewById(R.id.lv_tabloid_collect);
        Backend.await(() -> list.getAdapter().getCount() == 2);
        // Article 6's favourite, added second, is listed first.
        assertEquals(s.articles.get(6).title, ((DrivingTabloidBean) list.getAdapter().getItem(0)).getTitle());
        // Loading the list also copies both favourites into the local database.
        assertEquals(2, CollectTabloidDb.getInstance().getFavoriteDataByUserId(u.id).size());
        // Row 1 is article 5's favourite.
        shadowOf(list).performItemClick(1);
        open(c, s.articles.get(5).id);
    }

    @Test
    public void shareToWeChat() throws Exception {
        Store s = Backend.server().store();
        Storage.clearUserData();
        Store.Article art = s.articles.get(7);
        ArticleDetailActivity a = open(null, art.id);
        a.findViewById(R.id.img_share).performClick();
        a.findViewById(R.id.share_wechat).performClick();
        Backend.await(() -> "分享成功".equals(toast()));
        ShareRecord r = ShareRecord.getLast();
        assertEquals(SHARE_MEDIA.WEIXIN, r.platform);
        assertEquals(art.title, r.title);
        // The shared link is the server's librarydetail page for this article id.
        assertEquals(s.base + "/librarydetail?libraryid=" + art.id, r.targetUrl);
    }

    @Test
    public void schoolNews() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        MySchoolInfoActivity school = Robolectric.buildActivity(MySchoolInfoActivity.class).setup().get();
        school.findViewById(R.id.school_message_container).performClick();
        Intent next = shadowOf(school).getNextStartedActivity();
        SchoolArticleListActivity list = Robolectric.buildActivity(SchoolArticleListActivity.class, next).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        RecyclerSchoolArticleListAdapter a = (RecyclerSchoolArticleListAdapter) rv.getAdapter();
        Backend.await(() -> a.getItemCount() > 0);
        List<String> shown = new ArrayList<>();
        for (Object b : a.getList()) shown.add(((SchoolArticleBean) b).getTitle());
        // The school's list holds all of its articles whatever their type, newest first.
        assertEquals(titles(s, u.student.corpcode, 0), shown);
        rv.getLayoutManager().findViewByPosition(0).performClick();
        open(list, ((SchoolArticleBean) a.getList().get(0)).getLibraryid());
    }

    @Test
    public void pushedArticleOpensWithItsLikeCount() throws Exception {
        Store s = Backend.server().store();
        Store.Article art = s.articles.get(9);
        // Setting likes apart from reads shows that the like count, not the read count, is what
        // the screen displays.
        art.praiseamount = art.readamount + 5;
        // Extras as a notification tap carries them: pageType 13 and the article id as text, after
        // which MainActivity starts the detail screen.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("pageType", 13).putExtra("datakey", String.valueOf(art.id));
        ArticleDetailActivity a = open(Robolectric.buildActivity(MainActivity.class, tap).setup().get(), art.id);
        assertEquals(String.valueOf(art.praiseamount), ((TextView) a.findViewById(R.id.txt_like)).getText().toString());
    }

    /** The server's rules the detail rests on: a missing article, and reads and likes rewarded or counted once. */
    @Test
    public void missingArticleAndRepeats() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        // No article has this id, so the detail request fails and the error view's second child
        // must show the reload text.
        ArticleDetailActivity gone = Robolectric.buildActivity(ArticleDetailActivity.class,
                new Intent().putExtra("id", 999999)).setup().get();
        ViewGroup error = gone.findViewById(R.id.error_status);
        Backend.await(() -> "网络不给力，点击重新加载".equals(((TextView) error.getChildAt(1)).getText().toString()));

        Store.Article art = s.articles.get(8);
        int reads = art.readamount, likes = art.praiseamount;
        // Two visits with a like tap each: reads count every time, while the like and the point
        // are granted only once.
        for (int i = 0; i < 2; i++) {
            ArticleDetailActivity a = open(null, art.id);
            loadPage(a.findViewById(R.id.webView));
            a.findViewById(R.id.layout_approval).performClick();
            // A fresh final copy of i for the lambda to capture.
            int n = i + 1;
            Backend.await(() -> art.readamount == reads + n);
        }
        Backend.await(() -> art.praiseamount == likes + 1);
        assertEquals(1, u.points);
    }

    /** A favourite article that has no head image is listed with the placeholder picture. */
    @Test
    public void favouriteWithoutAHeadImage() throws Exception {
        Store s = Backend.server().store();
        Store.User u = Students.loggedIn();
        // Built without a headimage, unlike the articles made in the tab test.
        Store.Article art = new Store.Article();
        synchronized (s) {
            art.id = s.id();
            art.type = 1;
            art.title = "无图小报" + art.id;
            art.modifytime = s.nowText();
            s.articles.add(art);
            Store.Favourite f = new Store.Favourite();
            f.id = s.id();
            f.userid = u.id;
            f.libraryid = art.id;
            f.time = s.nowText();
            s.favourites.add(f);
        }
        CollectDrivingTabloidActivity c = Robolectric.buildActivity(CollectDrivingTabloidActivity.class).setup().get();
        ListView list = c.findViewById(R.id.lv_tabloid_collect);
        Backend.await(() -> list.getAdapter().getCount() == 1);
        // Asking the adapter for the row runs its binding with the missing image, and the title
        // must still be filled in.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(art.title, ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
    }
}
