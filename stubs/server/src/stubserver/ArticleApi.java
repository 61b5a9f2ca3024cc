package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** Articles (library), favourites, the happy stream (trends), share log, and the article and trend pages. */
final class ArticleApi {

	private ArticleApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/getKnowledgelibraryListStudentNew", ArticleApi::tabList);
		s.on(S + "/getlibrarybyid", ArticleApi::byId);
		s.on(S + "/getknowledgelibrarylist", ArticleApi::legacyList);
		s.on(S + "/libraryreadamount", ArticleApi::read);
		s.on(S + "/librarypraiseamount", ArticleApi::praise);
		s.on(S + "/libraryaddfavorities", ArticleApi::addFavourite);
		s.on(S + "/librarydeletefavorities", ArticleApi::deleteFavourite);
		s.on(S + "/getlibraryfavoritieslist", ArticleApi::favourites);
		s.on(S + "/loadtrendresource", ArticleApi::upload);
		s.on(S + "/publishtrend", ArticleApi::publish);
		s.on(S + "/getindividuallistbyuseridandtype", ArticleApi::trends);
		s.on(S + "/getlasttrendbyuserid", ArticleApi::aboutMe);
		s.on(S + "/deletetrend", ArticleApi::deleteTrend);
		s.on(S + "/savesharelog", ArticleApi::shareLog);
		s.on("/librarydetail", ArticleApi::articlePage);
		s.on("/individualtrends", ArticleApi::trendPage);
	}

	/** The caller's favourite id of the article; -1 when none (the app's DrivingTabloidBean default). */
	static int favId(Store s, Store.User u, Store.Article a) {
		Store.Favourite f = u == null ? null : s.favourite(u.id, a.id);
		return f == null ? -1 : f.id;
	}

	/** General articles (no school) matching {@code f}, newest first, 10 below {@code startid}. */
	static List<Store.Article> page(Store s, int startid, java.util.function.Predicate<Store.Article> f) {
		List<Store.Article> l = new ArrayList<>();
		for (Store.Article a : s.articles) {
			if (a.corpcode == 0 && (startid <= 0 || a.id < startid) && f.test(a)) {
				l.add(a);
			}
		}
		l.sort((a, b) -> b.id - a.id);
		return l.subList(0, Math.min(10, l.size()));
	}

	static Res tabList(Req r) throws Exception {
		Store.User u = r.user();
		int type = r.num("type");
		return Res.ok(AccountApi.list(page(r.s, r.num("startid"), a -> a.type == type), a -> o("title", a.title,
				"content_type", a.contentType, "libraryfavoritiesid", favId(r.s, u, a), "headimage", a.headimage,
				"libraryid", a.id, "modifytime", a.modifytime)));
	}

	static Map<String, Object> meta(Store s, Store.User u, Store.Article a) {
		return o("istop", a.istop, "libraryfavoritiesid", favId(s, u, a), "headimage", a.headimage, "libraryid", a.id,
				"modifytime", a.modifytime, "readamount", a.readamount, "summary", a.summary, "title", a.title,
				"praiseamount", a.praiseamount);
	}

	static Res byId(Req r) {
		Store.Article a = r.s.article(r.num("libraryid"));
		if (a == null) {
			return Res.err(1, "文章不存在");
		}
		// a visitor sends the push client id as userid: then there is no user
		Store.User u = r.user();
		List<Object> rec = new ArrayList<>();
		for (Store.Article x : page(r.s, 0, x -> x.type == a.type && x.id != a.id && x.corpcode == a.corpcode)) {
			if (rec.size() < 3) {
				rec.add(meta(r.s, u, x));
			}
		}
		Map<String, Object> data = meta(r.s, u, a);
		data.put("recommends", rec);
		return Res.ok(data);
	}

	static Map<String, Object> listItem(Store s, Store.User u, Store.Article a) {
		return o("headimage", a.headimage, "libraryid", a.id, "modifytime", a.modifytime, "summary", a.summary,
				"title", a.title, "libraryfavoritiesid", favId(s, u, a), "readamount", a.readamount,
				"praiseamount", a.praiseamount);
	}

	static Res legacyList(Req r) throws Exception {
		Store.User u = r.user();
		int type = r.has("librarytype") ? r.num("librarytype") : 1;
		return Res.ok(AccountApi.list(page(r.s, r.num("startid"), a -> a.librarytype == type), a -> listItem(r.s, u, a)));
	}

	static Res read(Req r) {
		Store.Article a = r.s.article(r.num("libraryid"));
		if (a == null) {
			return Res.err(1, "文章不存在");
		}
		a.readamount++;
		Store.User u = r.user();
		Res res = Res.done("ok");
		// the read reward once per article
		return u != null && r.s.read.add(u.id + "|" + a.id) ? res.reward(r.s.act(u, "read", "阅读驾考小报")) : res;
	}

	static Res praise(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.Article a = r.s.article(r.num("libraryid"));
			if (a == null) {
				return Res.err(1, "文章不存在");
			}
			if (!r.s.praised.add(u.id + "|" + a.id)) {
				return Res.err(2, "您已经赞过了");
			}
			a.praiseamount++;
			return Res.done("点赞成功").reward(r.s.act(u, "praise", "点赞"));
		});
	}

	static Res addFavourite(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.Article a = r.s.article(r.num("libraryid"));
			if (a == null) {
				return Res.err(1, "文章不存在");
			}
			Store.Favourite f = r.s.favourite(u.id, a.id);
			Res res = Res.ok("收藏成功", null);
			if (f == null) {
				f = new Store.Favourite();
				f.id = r.s.id();
				f.userid = u.id;
				f.libraryid = a.id;
				f.time = r.s.nowText();
				r.s.favourites.add(f);
				res.reward(r.s.act(u, "favourite", "收藏文章"));
			}
			return res.with("data", o("favoritiyid", f.id));
		});
	}

	static Res deleteFavourite(Req r) {
		int id = r.num("libraryfavoritiesid");
		Store.User u = r.user();
		boolean gone = r.s.favourites.removeIf(f -> f.id == id && (u == null || f.userid == u.id));
		return gone ? Res.done("已取消收藏") : Res.err(1, "收藏不存在");
	}

	static Res favourites(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Object> out = new ArrayList<>();
			for (int i = r.s.favourites.size() - 1; i >= 0; i--) {
				Store.Favourite f = r.s.favourites.get(i);
				Store.Article a = r.s.article(f.libraryid);
				if (f.userid == u.id && a != null) {
					Map<String, Object> item = listItem(r.s, u, a);
					item.put("favoritetime", f.time);
					out.add(item);
				}
			}
			return Res.ok(out);
		});
	}

	// ---------------------------------------------------------------- trends

	static Res upload(Req r) {
		Store.FileData f = r.files.get("trendimage");
		return f == null ? Res.err(1, "没有图片") : Res.ok("上传成功", o("trendimageurl", f.url));
	}

	static Res publish(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			if (r.str("content").isEmpty() && r.str("resourceurls").isEmpty()) {
				return Res.err(1, "内容不能为空");
			}
			Store.Trend t = new Store.Trend();
			t.id = r.s.id();
			t.userid = u.id;
			t.content = r.str("content");
			t.type = r.num("trendtype");
			t.source = r.num("trendsource");
			t.time = r.s.nowText();
			for (String img : r.str("resourceurls").split("\\|")) {
				String[] p = img.split(",");
				if (!p[0].isEmpty()) {
					t.images.add(new String[] {p[0], p.length > 1 ? p[1] : "", p.length > 2 ? p[2] : ""});
				}
			}
			r.s.trends.add(t);
			return Res.done("发布成功").reward(r.s.act(u, "publish", "发布动态"));
		});
	}

	static List<Object> images(Store.Trend t) {
		List<Object> l = new ArrayList<>();
		if (t != null) {
			for (String[] i : t.images) {
				l.add(o("resourceurl", i[0], "resourcewidth", i[1], "resourceheight", i[2]));
			}
		}
		return l;
	}

	static List<Store.Trend> trendsOf(Store s, Store.User u) {
		List<Store.Trend> l = new ArrayList<>();
		for (Store.Trend t : s.trends) {
			if (t.userid == u.id) {
				l.add(t);
			}
		}
		l.sort((a, b) -> b.id - a.id);
		return l;
	}

	/**
	 * The timelines, newest first (by id, the paging cursor): trendtype 0 the user's coach evaluations, 2 the exam records (their
	 * ids count the user's scores from 1, oldest first).
	 */
	static List<Store.Trend> timeline(Store s, Store.User u, int type) {
		List<Store.Trend> l = new ArrayList<>();
		if (type == 0) {
			for (Store.Evaluation e : s.evaluations) {
				if (e.userid == u.id) {
					Store.Teacher te = s.teacher(e.teacherid);
					Store.Trend t = new Store.Trend();
					t.id = e.id;
					t.content = "评价" + (te == null ? "教练" : te.name) + "：" + e.content;
					t.time = e.time;
					l.add(t);
				}
			}
		} else {
			for (Store.Score sc : s.scores) {
				if (sc.userid == u.id) {
					Store.Trend t = new Store.Trend();
					t.id = l.size() + 1;
					t.type = 2;
					t.content = ("km4".equals(sc.examtype) ? "科目四" : "科目一") + "模拟考试 " + sc.score + "分，用时"
							+ sc.spendtime;
					t.time = sc.time;
					l.add(t);
				}
			}
		}
		l.sort((a, b) -> b.id - a.id);
		return l;
	}

	static Res trends(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			int start = r.num("startid");
			boolean line = r.has("trendtype") && r.num("trendtype") != 1;
			List<Object> out = new ArrayList<>();
			for (Store.Trend t : line ? timeline(r.s, u, r.num("trendtype")) : trendsOf(r.s, u)) {
				if ((start <= 0 || t.id < start) && (line || !r.has("trendtype") || t.type == r.num("trendtype")) && out.size() < 10) {
					out.add(o("content", t.content, "id", String.valueOf(t.id), "publishtime", t.time,
							"source", String.valueOf(t.source), "trendtype", String.valueOf(t.type),
							"resourcebigurls", images(t), "resourcesmallurls", images(t)));
				}
			}
			return Res.ok(out);
		});
	}

	/** The ten positional summaries of the "about me" page. */
	static Res aboutMe(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.Score sc = null;
			int scores = 0;
			for (Store.Score x : r.s.scores) {
				if (x.userid == u.id) {
					scores++;
					sc = sc == null || x.time.compareTo(sc.time) > 0 ? x : sc;
				}
			}
			Store.Evaluation ev = null;
			int evals = 0;
			for (Store.Evaluation e : r.s.evaluations) {
				if (e.userid == u.id) {
					evals++;
					ev = ev == null || e.time.compareTo(ev.time) > 0 ? e : ev;
				}
			}
			List<Store.Trend> ts = trendsOf(r.s, u);
			Store.Trend last = ts.isEmpty() ? null : ts.get(0);
			Store.PointTitle title = r.s.titleOf(u);
			boolean packets = u.student != null
					&& r.s.redPackets.stream().anyMatch(p -> p.corpcode == u.student.corpcode && p.surplus > 0);
			List<Object> data = new ArrayList<>();
			data.add(o("simulate", o("content", sc == null ? "" : "最近一次模拟考试 " + sc.score + " 分", "count", scores,
					"lasttime", sc == null ? "" : sc.time)));
			data.add(o("evaluate", o("count", evals, "content", ev == null ? "" : ev.content, "lasttime",
					ev == null ? "" : ev.time)));
			data.add(o("individual", o("lasttime", last == null ? "" : last.time, "count", ts.size(), "content",
					last == null ? "" : last.content, "resourcebigurls", images(last), "resourcesmallurls", images(last))));
			data.add(o("servertime", r.s.nowText()));
			data.add(o("isexistredpacket", packets ? 1 : 0));
			data.add(o("userpoint", (double) u.points));
			data.add(o("titleicon", title == null ? "" : title.icon));
			data.add(o("titlename", title == null ? "" : title.name));
			data.add(o("titleprice", title == null ? "" : title.price));
			data.add(o("titledesc", title == null ? "" : title.desc));
			return Res.ok(data);
		});
	}

	static Res deleteTrend(Req r) {
		int id = r.num("individualtrendid");
		return r.s.trends.removeIf(t -> t.id == id) ? Res.done("删除成功") : Res.err(1, "动态不存在");
	}

	static Res shareLog(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			r.s.shareLogs.add(o("userid", u.id, "sharetype", r.str("sharetype"), "sharekeyid", r.dec("sharekeyid"),
					"time", r.s.nowText()));
			return Res.done("分享成功").reward(r.s.act(u, "share", "分享"));
		});
	}

	// ---------------------------------------------------------------- pages

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	static Res articlePage(Req r) {
		Store.Article a = r.s.article(r.num("libraryid"));
		return a == null ? Res.html("驾考小报", "<p>文章不存在</p>")
				: Res.html(esc(a.title), "<h2>" + esc(a.title) + "</h2><p>" + a.modifytime + "</p>" + a.content);
	}

	static Res trendPage(Req r) {
		Store.User u = r.s.userById(r.num("userid"));
		StringBuilder b = new StringBuilder();
		if (u != null) {
			b.append("<h3>").append(esc(u.nickname)).append(" 的学车动态</h3>");
			for (Store.Trend t : trendsOf(r.s, u)) {
				if (r.has("publishtime") && t.time.compareTo(r.str("publishtime")) > 0) {
					continue; // the page as it was when shared
				}
				b.append("<div><p>").append(t.time).append("</p><p>").append(esc(t.content)).append("</p>");
				for (String[] i : t.images) {
					b.append("<img src=\"").append(i[0]).append("\" width=\"160\">");
				}
				b.append("</div>");
			}
		}
		return Res.html("学车动态", u == null ? "<p>用户不存在</p>" : b.toString());
	}
}
