package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** Lesson records, study hours and evaluations. */
final class RecordApi {

	private RecordApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/gethasbooklistbystudentid", RecordApi::records);
		s.on(S + "/getstudentlessionbyid", RecordApi::hours);
		s.on(S + "/evaluatList", RecordApi::mustEvaluate);
		s.on(S + "/waitEvaluatList", RecordApi::waitEvaluate);
		s.on(S + "/evaludationStutoTeacher", RecordApi::evaluate);
		s.on(S + "/getstuandteachercomment", RecordApi::evaluation);
		s.on(S + "/getteacherallcommon", RecordApi::teacherReviews);
	}

	/** Lessons grouped by date and teacher, newest first, dates before the cursor when there is one. */
	static List<List<Store.Lesson>> groups(List<Store.Lesson> lessons, String cursor) {
		lessons.sort(Comparator.comparing((Store.Lesson l) -> l.date).reversed().thenComparing(l -> l.fm));
		Map<String, List<Store.Lesson>> g = new LinkedHashMap<>();
		for (Store.Lesson l : lessons) {
			if (cursor.isEmpty() || l.date.compareTo(cursor) < 0) {
				g.computeIfAbsent(l.date + "|" + l.teacherid, k -> new ArrayList<>()).add(l);
			}
		}
		return new ArrayList<>(g.values());
	}

	/** 0 may be evaluated, 2 not yet finished, 3 evaluated, 4 missed (1 is "cancelled" to the legacy screen). */
	static int status(Store s, Store.Lesson l) {
		if (l.state == Store.Lesson.FINISHED) {
			return s.evaluationOf(l.id) != null ? 3 : 0;
		}
		return l.state == Store.Lesson.ABSENT ? 4 : 2;
	}

	static Res records(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Object> out = new ArrayList<>();
			for (List<Store.Lesson> g : groups(r.s.lessonsOf(u.id), r.str("lessiondate"))) {
				Store.Lesson first = g.get(0);
				Store.Teacher t = r.s.teacher(first.teacherid);
				List<Object> items = new ArrayList<>();
				List<String> times = new ArrayList<>();
				boolean pending = false;
				for (Store.Lesson l : g) {
					Store.Evaluation e = r.s.evaluationOf(l.id);
					pending |= status(r.s, l) == 0;
					times.add(l.fm + "-" + l.to);
					items.add(o("status", status(r.s, l), "fmtime", l.fm, "totime", l.to, "hasevaluation", e == null ? 0 : 1,
							"hascomment", l.teacherComment.isEmpty() ? 0 : 1, "timedetailid", String.valueOf(l.id),
							"teachercomment", l.teacherComment, "hasmodifyevaluate", 0,
							"hasevaluatescore", e == null ? 0 : e.level0 + e.level1 + e.level2, "studyitem", l.studyitem));
				}
				Store.Evaluation fe = r.s.evaluationOf(first.id);
				out.add(o("teachername", t == null ? "" : t.name, "lessionappointmentid", appointment(g),
						"headimageurl", t == null ? "" : t.headimage, "teacherid", first.teacherid, "is_evaluate", pending ? 1 : 0,
						"teachersex", t == null ? 1 : t.sex, "lessiondate", first.date, "timedetaillist", items,
						"hascomment", first.teacherComment.isEmpty() ? 0 : 1, "status", status(r.s, first),
						"studyitem", first.studyitem, "intervaltimes", String.join(",", times),
						"hasevaluation", fe == null ? 0 : 1, "teachercomment", first.teacherComment));
			}
			return Res.ok(out);
		});
	}

	/** A day's lessons with one teacher form one appointment, named by its first lesson. */
	static int appointment(List<Store.Lesson> g) {
		return g.stream().mapToInt(l -> l.id).min().orElse(0);
	}

	/** Hours studied and required, per subject and for the current one. */
	static Res hours(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.Student st = u.student;
			if (st == null) {
				return Res.ok(o("study", 0, "total", 0, "studystatus", "", "km2study", 0, "km2total", 0, "km3study", 0,
						"km3total", 0));
			}
			boolean km3 = "科目三".equals(st.studystatus);
			return Res.ok(o("study", (km3 ? st.km3study : st.km2study) / 60, "total", (km3 ? st.km3total : st.km2total) / 60,
					"studystatus", st.studystatus, "km2study", st.km2study / 60, "km2total", st.km2total / 60,
					"km3study", st.km3study / 60, "km3total", st.km3total / 60));
		});
	}

	static Res mustEvaluate(Req r) throws Exception {
		return BookApi.byToken(r, u -> {
			List<Object> out = new ArrayList<>();
			for (List<Store.Lesson> g : groups(r.s.toEvaluate(u.id), "")) {
				Store.Lesson first = g.get(0);
				Store.Teacher t = r.s.teacher(first.teacherid);
				List<Object> items = new ArrayList<>();
				for (Store.Lesson l : g) {
					items.add(o("fmtime", l.fm, "totime", l.to, "hascomment", l.teacherComment.isEmpty() ? 0 : 1,
							"teachercomment", l.teacherComment, "timedetailid", l.id));
				}
				out.add(o("teachername", t == null ? "" : t.name, "lessionappointmentid", appointment(g), "headimageurl",
						t == null ? "" : t.headimage, "teacherid", first.teacherid,
						"desc", first.studyitem + " " + g.size() + "课时", "lessiondate", first.date,
						"weekday", BookApi.week(first.date), "timedetaillist", items));
			}
			return Res.ok(out);
		});
	}

	static Res waitEvaluate(Req r) throws Exception {
		return BookApi.byToken(r, u -> {
			List<Object> out = new ArrayList<>();
			for (List<Store.Lesson> g : groups(r.s.toEvaluate(u.id), r.str("lession_date"))) {
				Store.Lesson first = g.get(0);
				Store.Teacher t = r.s.teacher(first.teacherid);
				List<Object> items = new ArrayList<>();
				for (Store.Lesson l : g) {
					items.add(o("fmtime", l.fm, "totime", l.to, "has_comment", l.teacherComment.isEmpty() ? 0 : 1,
							"timedetail_id", String.valueOf(l.id)));
				}
				out.add(o("week", BookApi.week(first.date), "head_image_url", t == null ? "" : t.headimage,
						"lession_date", first.date, "teacher_name", t == null ? "" : t.name, "teacher_id", first.teacherid,
						"is_evaluate", 1, "timedetail_list", items));
			}
			return Res.ok(out);
		});
	}

	static int star(String v) {
		try {
			return Math.max(1, Math.min(5, Integer.parseInt(v.trim())));
		} catch (NumberFormatException e) {
			return 5;
		}
	}

	static Res evaluate(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			String lesson = r.str("timedetailid"), text = r.str("content");
			String l0 = r.str("level0"), l1 = r.str("level1"), l2 = r.str("level2");
			Store.Lesson l = r.s.lesson(Req.intOf(Codec.tolerant(lesson)));
			if (l == null || l.userid != u.id || l.cancelled) {
				return Res.err(1, "课时不存在");
			}
			if (l.state != Store.Lesson.FINISHED) {
				return Res.err(2, "课时尚未完成，不能评价");
			}
			Store.Evaluation e = r.s.evaluationOf(l.id);
			boolean first = e == null;
			if (first) {
				e = new Store.Evaluation();
				e.id = r.s.id();
				e.lessonid = l.id;
				e.userid = u.id;
				e.teacherid = l.teacherid;
				r.s.evaluations.add(e);
			}
			e.level0 = star(l0);
			e.level1 = star(l1);
			e.level2 = star(l2);
			e.content = text;
			e.time = r.s.nowText();
			Res res = Res.done("评价成功");
			return first ? res.reward(r.s.act(u, "evaluate", "评价教练")) : res;
		});
	}

	static Res evaluation(Req r) {
		Store.Evaluation e = r.s.evaluationOf(r.num("timedetailid"));
		List<Object> out = new ArrayList<>();
		if (e != null) {
			Store.Lesson l = r.s.lesson(e.lessonid);
			out.add(o("level0", e.level0, "level1", e.level1, "level2", e.level2, "content", e.content,
					"timedetailid", String.valueOf(e.lessonid), "studyitem", l == null ? "" : l.studyitem,
					"commentcontent", l == null ? "" : l.teacherComment,
					"commentid", l == null || l.teacherComment.isEmpty() ? 0 : e.id,
					"id", e.id));
		}
		return Res.ok(out);
	}

	static Res teacherReviews(Req r) {
		Store.Teacher t = r.s.teacher(r.num("teacherid"));
		if (t == null) {
			return Res.err(1, "教练不存在");
		}
		Store.Net n = r.s.net(t.netid);
		List<Object> list = new ArrayList<>();
		for (Store.Evaluation e : r.s.evaluations) {
			if (e.teacherid == t.id) {
				list.add(o("content", e.content, "level", (e.level0 + e.level1 + e.level2) / 3.0, "evaluatetime", e.time));
			}
		}
		List<Object> info = new ArrayList<>();
		info.add(o("sex", t.sex == 1 ? "male" : "female", "headimageurl", t.headimage, "phone", t.phone, "teachername",
				t.name, "level", t.level, "platenumber", t.plate, "net", n == null ? "" : n.name, "idcard", t.idcard,
				"age", t.age, "teacheryear", t.teachAge, "examcourse", t.examcourse));
		return Res.ok(o("teacherinfo", info, "evaluatelist", list));
	}
}
