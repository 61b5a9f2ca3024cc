package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** Book car: the booking screen, slots, booking and cancelling, the lesson lists, teachers. */
final class BookApi {

	private BookApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/bookUIInfo", BookApi::bookUi);
		s.on(S + "/bookIntervalList", BookApi::intervals);
		s.on(S + "/studentbookandcancellession", BookApi::bookOrCancel);
		s.on(S + "/getHasBookList", r -> byToken(r, u -> Res.ok(days(r.s, booked(r.s, u), false))));
		s.on(S + "/cancelLessions", BookApi::cancelOne);
		s.on(S + "/waitPracticeCar", r -> byToken(r, u -> Res.ok(days(r.s, state(r.s, u, Store.Lesson.BOOKED, true), true))));
		s.on(S + "/practiceCar", r -> byToken(r, u -> Res.ok(days(r.s, state(r.s, u, Store.Lesson.PRACTISING, false), true))));
		s.on(S + "/getQRCodeRandomNumber", BookApi::qr);
		s.on(S + "/getHasFinishedList", BookApi::finished);
		s.on(S + "/getcanselectteacherlist", BookApi::teachers);
		s.on(S + "/getallnetbycorpcode", BookApi::nets);
		s.on(S + "/changeteacher", BookApi::changeTeacher);
		s.on(S + "/reserverlist", BookApi::calendar);
		s.on(S + "/getteacherappointment", BookApi::teacherCalendar);
		s.on(S + "/bookCarProcess", BookApi::rulesPage);
		s.on(S + "/bookInformation", BookApi::noticesPage);
		s.on(S + "/favoritycanceladd", BookApi::favouriteTeacher);
	}

	static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

	static String week(String date) {
		return WEEK[LocalDate.parse(date).getDayOfWeek().getValue() - 1];
	}

	static Res byToken(Req r, AccountApi.F<Store.User, Res> f) throws Exception {
		Store.User u = r.user();
		return u == null ? Res.err(162, "登录已失效，请重新登录") : f.apply(u);
	}

	/** Why the user cannot book now, or null. */
	static Res gate(Store s, Store.User u) {
		Store.Student st = u.student;
		if (st == null) {
			return Res.err(199, "请先认证学员身份");
		}
		if (!st.confirmed) {
			return Res.err(161, "认证信息已提交，请等待驾校审核");
		}
		if (st.pendingTeacherid != 0) {
			return Res.err(4, "更换教练申请已提交，请等待驾校审核");
		}
		if (st.teacherid == 0) {
			return Res.err(6, "您还没有教练，请先选择教练");
		}
		if (s.teacher(st.teacherid) == null) {
			return Res.err(3, "您的教练已不在本驾校，请重新选择教练");
		}
		if ("科目一".equals(st.studystatus)) {
			return Res.err(5, "科目一尚未通过，暂不能约车");
		}
		return null;
	}

	static List<String> bookDates(Store s, Store.School sc) {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < (sc == null ? 7 : sc.bookDays); i++) {
			l.add(LocalDate.now().plusDays(i).toString());
		}
		return l;
	}

	static Store.Lesson mine(Store s, Store.User u, Store.Teacher t, String date, String fm) {
		for (Store.Lesson l : s.lessons) {
			if (!l.cancelled && l.userid == u.id && (t == null || l.teacherid == t.id) && l.date.equals(date)
					&& l.fm.equals(fm)) {
				return l;
			}
		}
		return null;
	}

	static int taken(Store s, Store.Teacher t, String date, String fm) {
		return (int) s.lessons.stream()
				.filter(l -> !l.cancelled && l.teacherid == t.id && l.date.equals(date) && l.fm.equals(fm)).count();
	}

	static boolean over(Store s, String date, String fm) {
		return !LocalDateTime.parse(date + "T" + fm).isAfter(s.now());
	}

	static Map<String, Object> day(Store s, Store.User u, Store.Teacher t, String date) {
		List<Object> l = new ArrayList<>();
		for (String[] slot : t.slots) {
			l.add(o("is_book", mine(s, u, t, date, slot[0]) != null ? 1 : 0,
					"is_close", s.closedSlots.contains(t.id + "|" + date + "|" + slot[0]) ? 1 : 0,
					"is_over", over(s, date, slot[0]) ? 1 : 0, "is_full", taken(s, t, date, slot[0]) >= t.capacity ? 1 : 0,
					"fm_time", slot[0], "to_time", slot[1]));
		}
		return o("is_leave", s.leaves.contains(t.id + "|" + date) ? 1 : 0, "current_date", date, "interval_list", l);
	}

	static Res bookUi(Req r) throws Exception {
		return byToken(r, u -> {
			Res no = gate(r.s, u);
			if (no != null) {
				return no;
			}
			Store.Student st = u.student;
			Store.Teacher t = r.s.teacher(st.teacherid);
			Store.School sc = r.s.school(st.corpcode);
			List<String> dates = bookDates(r.s, sc);
			String date = r.has("current_date") && !"null".equals(r.str("current_date")) ? r.str("current_date") : dates.get(0);
			return Res.ok(o("teacher_info", o("head_image", t.headimage, "star_level", t.level, "teacher_name", t.name,
					"teach_age", t.teachAge, "license_plate", t.plate, "teacher_id", t.id, "phone", t.phone,
					"examcourse", t.examcourse),
					"can_book_date", dates,
					"judge_condition", o("can_book_hours", sc == null ? "6-22" : sc.bookHours, "class_id", st.classid,
							"has_evaluate", r.s.toEvaluate(u.id).isEmpty() ? 0 : 1,
							"max_interval", sc == null ? 240 : sc.maxInterval, "min_interval", sc == null ? 60 : sc.minInterval),
					"interval", day(r.s, u, t, date)));
		});
	}

	static Res intervals(Req r) throws Exception {
		return byToken(r, u -> {
			Res no = gate(r.s, u);
			return no != null ? no : Res.ok(day(r.s, u, r.s.teacher(u.student.teacherid), r.str("current_date")));
		});
	}

	/** "HH:mm,HH:mm|HH:mm,HH:mm" as {fm, to} pairs. */
	static List<String[]> pairs(String text) {
		List<String[]> l = new ArrayList<>();
		for (String p : text.split("\\|")) {
			String[] ft = p.split(",");
			if (ft.length == 2) {
				l.add(new String[] {ft[0].trim(), ft[1].trim()});
			}
		}
		return l;
	}

	static Res bookOrCancel(Req r) {
		Store.User u = r.user();
		if (u == null) {
			return Res.err(165, "登录已失效，请重新登录");
		}
		Res no = gate(r.s, u);
		if (no != null) {
			return no;
		}
		Store.Teacher t = r.s.teacher(r.num("teacherid") > 0 ? r.num("teacherid") : u.student.teacherid);
		String date = r.str("bookdate");
		if (t == null) {
			return Res.err(3, "教练不存在");
		}
		if (!r.str("cancellession").isEmpty()) {
			List<Store.Lesson> found = new ArrayList<>();
			for (String[] p : pairs(r.str("cancellession"))) {
				Store.Lesson l = mine(r.s, u, t, date, p[0]);
				if (l == null || l.state != Store.Lesson.BOOKED || over(r.s, date, p[0])) {
					return Res.err(208, p[0] + "-" + p[1] + " 不能取消");
				}
				found.add(l);
			}
			found.forEach(l -> l.cancelled = true);
			return Res.ok("取消成功", flags(r.s, u, t, date));
		}
		Store.School sc = r.s.school(u.student.corpcode);
		String[] hours = (sc == null ? "6-22" : sc.bookHours).split("-");
		LocalDateTime now = r.s.now();
		int from = Integer.parseInt(hours[0].trim()), to = Integer.parseInt(hours[1].trim());
		if (now.getHour() < from || now.getHour() > to || now.getHour() == to && now.getMinute() > 0) {
			return Res.err(209, "每天 " + hours[0] + " 点到 " + hours[1] + " 点才能约车");
		}
		if (!r.s.toEvaluate(u.id).isEmpty()) {
			return Res.err(205, "您还有已完成的课时没有评价，请先评价");
		}
		if (!bookDates(r.s, sc).contains(date) || r.s.leaves.contains(t.id + "|" + date)) {
			return Res.err(206, date + " 不能预约");
		}
		List<String[]> want = pairs(r.str("booklession"));
		int minutes = 0;
		for (String[] slot : t.slots) {
			if (mine(r.s, u, t, date, slot[0]) != null) {
				minutes += Store.minutes(slot[0], slot[1]);
			}
		}
		for (String[] p : want) {
			String[] slot = t.slots.stream().filter(x -> x[0].equals(p[0]) && x[1].equals(p[1])).findFirst().orElse(null);
			if (slot == null || over(r.s, date, p[0]) || r.s.closedSlots.contains(t.id + "|" + date + "|" + p[0])
					|| taken(r.s, t, date, p[0]) >= t.capacity || mine(r.s, u, t, date, p[0]) != null) {
				return Res.err(206, p[0] + "-" + p[1] + " 不能预约");
			}
			minutes += Store.minutes(p[0], p[1]);
		}
		if (want.isEmpty()) {
			return Res.err(206, "请选择要预约的时段");
		}
		if (sc != null && (minutes < sc.minInterval || minutes > sc.maxInterval)) {
			return Res.err(207, "每天预约时长须在" + sc.minInterval + "到" + sc.maxInterval + "分钟之间");
		}
		for (String[] p : want) {
			Store.Lesson l = new Store.Lesson();
			l.id = r.s.id();
			l.userid = u.id;
			l.teacherid = t.id;
			l.date = date;
			l.fm = p[0];
			l.to = p[1];
			l.studyitem = u.student.studystatus;
			r.s.lessons.add(l);
		}
		Map<String, Object> data = flags(r.s, u, t, date);
		Res res = Res.ok("预约成功", data);
		Store.Reward rw = r.s.act(u, "book", "约车");
		if (!rw.medals.isEmpty()) {
			data.put("medallist", new Res().reward(rw).get("medallist"));
		}
		return res;
	}

	static Map<String, Object> flags(Store s, Store.User u, Store.Teacher t, String date) {
		boolean day = s.lessonsOf(u.id).stream().anyMatch(l -> l.date.equals(date));
		boolean teacher = s.lessonsOf(u.id).stream().anyMatch(l -> l.date.equals(date) && l.teacherid == t.id);
		return o("isbookbyday", day ? 1 : 0, "isbookbyteacherid", teacher ? 1 : 0);
	}

	static Res cancelOne(Req r) throws Exception {
		return byToken(r, u -> {
			Store.Lesson l = r.s.lesson(r.num("time_detail_id"));
			if (l == null || l.userid != u.id || l.cancelled || l.state != Store.Lesson.BOOKED || over(r.s, l.date, l.fm)) {
				return Res.err(208, "该课时不能取消");
			}
			l.cancelled = true;
			return Res.done("取消成功");
		});
	}

	/** Booked lessons still ahead, by date. */
	static List<Store.Lesson> booked(Store s, Store.User u) {
		List<Store.Lesson> l = new ArrayList<>();
		for (Store.Lesson x : s.lessonsOf(u.id)) {
			if (x.state == Store.Lesson.BOOKED && x.date.compareTo(s.today()) >= 0) {
				l.add(x);
			}
		}
		return l;
	}

	static List<Store.Lesson> state(Store s, Store.User u, int state, boolean todayOnly) {
		List<Store.Lesson> l = new ArrayList<>();
		for (Store.Lesson x : s.lessonsOf(u.id)) {
			if (x.state == state && (!todayOnly || x.date.equals(s.today()))) {
				l.add(x);
			}
		}
		return l;
	}

	/** Lessons grouped by date, oldest first, in the shape of the booked / waiting / practising lists. */
	static List<Object> days(Store s, List<Store.Lesson> lessons, boolean withState) {
		lessons.sort((a, b) -> (a.date + a.fm).compareTo(b.date + b.fm));
		Map<String, List<Object>> byDate = new LinkedHashMap<>();
		for (Store.Lesson l : lessons) {
			Map<String, Object> item = o("fmtime", l.fm, "totime", l.to);
			if (withState) {
				item.put("timedetail_id", l.id);
				item.put("lession_state", l.state == Store.Lesson.BOOKED ? 0 : 1);
			} else {
				item.put("timedetail_id", String.valueOf(l.id));
				item.put("is_cancel", over(s, l.date, l.fm) ? 0 : 1);
			}
			byDate.computeIfAbsent(l.date, k -> new ArrayList<>()).add(item);
		}
		List<Object> out = new ArrayList<>();
		byDate.forEach((date, items) -> out.add(o("lession_date", date, "week", week(date), "timedetail_list", items)));
		return out;
	}

	static Res qr(Req r) throws Exception {
		return byToken(r, u -> {
			Store.Lesson l = r.s.lesson(r.num("lessiontime_id"));
			if (l == null || l.userid != u.id || l.cancelled || l.state != Store.Lesson.BOOKED) {
				return Res.err(1, "该课时不能签到");
			}
			l.qr = String.format("%08d", r.s.random.nextInt(100000000));
			return Res.ok(o("randomNumber", l.qr));
		});
	}

	/** Finished (and missed) lessons grouped by date and teacher, newest first, 10 days a page before the cursor. */
	static Res finished(Req r) throws Exception {
		return byToken(r, u -> {
			String cursor = r.str("lession_date");
			List<Store.Lesson> done = new ArrayList<>();
			for (Store.Lesson l : r.s.lessonsOf(u.id)) {
				if ((l.state == Store.Lesson.FINISHED || l.state == Store.Lesson.ABSENT)
						&& (cursor.isEmpty() || l.date.compareTo(cursor) < 0)) {
					done.add(l);
				}
			}
			done.sort((a, b) -> (b.date + b.fm).compareTo(a.date + a.fm));
			Map<String, List<Store.Lesson>> groups = new LinkedHashMap<>();
			for (Store.Lesson l : done) {
				if (groups.size() < 10 || groups.containsKey(l.date + "|" + l.teacherid)) {
					groups.computeIfAbsent(l.date + "|" + l.teacherid, k -> new ArrayList<>()).add(l);
				}
			}
			List<Object> out = new ArrayList<>();
			for (List<Store.Lesson> g : groups.values()) {
				Store.Teacher t = r.s.teacher(g.get(0).teacherid);
				List<Object> items = new ArrayList<>();
				boolean pending = false;
				for (Store.Lesson l : g) {
					Store.Evaluation e = r.s.evaluationOf(l.id);
					int status = l.state == Store.Lesson.ABSENT ? 1 : e != null ? 3 : 0;
					pending |= status == 0;
					items.add(o("status", status, "fmtime", l.fm, "totime", l.to, "timedetail_id", String.valueOf(l.id),
							"has_evaluate_score", e == null ? "" : (Object) (e.level0 + e.level1 + e.level2),
							"has_modified", 0, "teacher_comment", l.teacherComment));
				}
				String date = g.get(0).date;
				out.add(o("head_image_url", t == null ? "" : t.headimage, "is_evaluate", pending ? 1 : 0, "lession_date",
						date, "teacher_id", g.get(0).teacherid, "teacher_name", t == null ? "" : t.name, "week", week(date),
						"timedetail_list", items));
			}
			return Res.ok(o("pendEvaluateCount", r.s.toEvaluate(u.id).size(), "haveDone", out));
		});
	}

	// ---------------------------------------------------------------- teachers and nets

	static int students(Store s, Store.Teacher t) {
		return (int) s.students.stream().filter(x -> x.teacherid == t.id).count();
	}

	/** Share of a teacher's evaluations that are good (sum of the three ratings 12 or more). */
	static String goodRate(Store s, Store.Teacher t) {
		long all = s.evaluations.stream().filter(e -> e.teacherid == t.id).count();
		long good = s.evaluations.stream().filter(e -> e.teacherid == t.id && e.level0 + e.level1 + e.level2 >= 12).count();
		return all == 0 ? "100%" : (100 * good / all) + "%";
	}

	/** The teachers of a school (by its code) or of a net (by its id). */
	static Res teachers(Req r) throws Exception {
		int id = r.num("corpcode");
		Store.Student st = r.s.student(r.num("studentid"));
		List<Store.Teacher> l = new ArrayList<>();
		for (Store.Teacher t : r.s.teachers) {
			if (t.corpcode == id || t.netid == id) {
				l.add(t);
			}
		}
		return Res.ok(AccountApi.list(l, t -> o("exampassrate", t.passrate, "teacherage", String.valueOf(t.age),
				"maxstucount", t.maxStudents, "teachername", t.name,
				"isselectteacher", st != null && st.teacherid == t.id ? 1 : 0, "teacherid", t.id,
				"teacherlevel", t.level, "headimageurl", t.headimage, "studycount", students(r.s, t),
				"evaluaterate", goodRate(r.s, t), "examcourse", t.examcourse, "teacheryear", t.teachAge)));
	}

	static Res nets(Req r) throws Exception {
		Store.School sc = r.s.schoolOf(r.num("corpcode"));
		List<Store.Net> l = new ArrayList<>();
		for (Store.Net n : r.s.nets) {
			if (sc != null && n.corpcode == sc.code) {
				l.add(n);
			}
		}
		return Res.ok(AccountApi.list(l, n -> o("baidulat", n.lat, "baidulng", n.lng, "id", String.valueOf(n.id),
				"companyname", n.name)));
	}

	/** Assigns the new teacher at once, or, where the school approves changes, records the request. */
	static Res changeTeacher(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.Teacher t = r.s.teacher(r.num("teacherid"));
			if (u.student == null) {
				return Res.err(199, "请先认证学员身份");
			}
			if (t == null || t.corpcode != u.student.corpcode) {
				return Res.err(2, "教练不存在");
			}
			if (t.id != u.student.teacherid && (!t.selectable || students(r.s, t) >= t.maxStudents)) {
				return Res.err(3, "该教练学员已满");
			}
			Store.School sc = r.s.school(t.corpcode);
			if (sc != null && sc.changeNeedsApproval && u.student.teacherid != 0) {
				u.student.pendingTeacherid = t.id;
				return Res.done("更换教练申请已提交，请等待驾校审核");
			}
			u.student.teacherid = t.id;
			u.student.netid = t.netid;
			return Res.done("更换教练成功");
		});
	}

	// ---------------------------------------------------------------- legacy calendars

	static Map<String, Object> legacySlot(Store s, Store.User u, Store.Teacher t, String date, String[] slot) {
		int taken = taken(s, t, date, slot[0]);
		return o("isover", over(s, date, slot[0]) ? 1 : 0, "isbook", u != null && mine(s, u, t, date, slot[0]) != null ? 1 : 0,
				"isfull", taken >= t.capacity ? 1 : 0, "fmtime", slot[0], "tomtime", slot[1], "totime", slot[1],
				"isleave", s.leaves.contains(t.id + "|" + date) ? 1 : 0, "islevae", s.leaves.contains(t.id + "|" + date) ? 1 : 0,
				"hascount", taken, "totalcount", t.capacity,
				"isclose", s.closedSlots.contains(t.id + "|" + date + "|" + slot[0]) ? 1 : 0);
	}

	/** Day flags from its slots: booked by me / all full. */
	static Map<String, Object> legacyDay(String date, List<Map<String, Object>> slots) {
		boolean book = slots.stream().anyMatch(x -> (Integer) x.get("isbook") == 1);
		boolean full = !slots.isEmpty() && slots.stream().allMatch(x -> (Integer) x.get("isfull") == 1);
		return o("date", date, "isbook", book ? 1 : 0, "isfull", full ? 1 : 0);
	}

	static Res calendar(Req r) {
		Store.User u = r.user();
		Res no = u == null ? Res.err(1, "用户不存在") : gate(r.s, u);
		if (no != null) {
			return no.code() == 5 ? no : no.with("data", new ArrayList<>());
		}
		Store.Student st = u.student;
		Store.School sc = r.s.school(st.corpcode);
		List<Object> days = new ArrayList<>();
		for (String date : bookDates(r.s, sc)) {
			List<Object> tl = new ArrayList<>();
			List<Map<String, Object>> all = new ArrayList<>();
			for (Store.Teacher t : r.s.teachers) {
				if (t.corpcode != st.corpcode || st.netid != 0 && t.netid != st.netid) {
					continue;
				}
				List<Map<String, Object>> slots = new ArrayList<>();
				for (String[] slot : t.slots) {
					slots.add(legacySlot(r.s, u, t, date, slot));
				}
				all.addAll(slots);
				Map<String, Object> td = legacyDay(date, slots);
				td.remove("date");
				td.putAll(o("isfavoritues", r.s.favouriteTeachers.contains(u.id + "|" + t.id) ? 1 : 0, "isleave", r.s.leaves.contains(t.id + "|" + date) ? 1 : 0, "level", t.level,
						"teacherid", t.id, "teachername", t.name, "sex", t.sex, "headimageurl", t.headimage, "phone", t.phone,
						"age", t.age, "platenumber", t.plate, "teachersturelation", t.id == st.teacherid ? 1 : 0,
						"examcourse", t.examcourse, "teacheryear", t.teachAge, "intervallist", slots));
				tl.add(td);
			}
			Map<String, Object> d = legacyDay(date, all);
			d.put("teacherlist", tl);
			days.add(d);
		}
		Res res = Res.ok(days).with("studystatus", st.studystatus);
		int min = sc == null ? 60 : sc.minInterval, max = sc == null ? 240 : sc.maxInterval;
		res.putAll(o("kemu3maxinterval", max, "kemu3mininterval", min, "mininterval", min, "maxinterval", max,
				"ismonday", 1, "istuesday", 1, "iswednesday", 1, "isthursday", 1, "isfriday", 1, "issaturday", 1,
				"issunday", 1, "canbookhors", sc == null ? "6-22" : sc.bookHours));
		return res;
	}

	static Res teacherCalendar(Req r) {
		Store.Teacher t = r.s.teacher(r.num("teacherid"));
		if (t == null) {
			return Res.err(1, "教练不存在");
		}
		Store.User u = r.user();
		List<Object> days = new ArrayList<>();
		for (String date : bookDates(r.s, r.s.school(t.corpcode))) {
			List<Map<String, Object>> slots = new ArrayList<>();
			for (String[] slot : t.slots) {
				slots.add(legacySlot(r.s, u, t, date, slot));
			}
			Map<String, Object> d = legacyDay(date, slots);
			d.put("intervallist", slots);
			days.add(d);
		}
		return Res.ok(days);
	}

	/** The older screens' favourite coach: isadd 1 adds, 0 removes. */
	static Res favouriteTeacher(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.Teacher t = r.s.teacher(r.num("teacherid"));
			if (t == null) {
				return Res.err(1, "教练不存在");
			}
			if ("1".equals(r.str("isadd"))) {
				r.s.favouriteTeachers.add(u.id + "|" + t.id);
				return Res.done("收藏成功");
			}
			r.s.favouriteTeachers.remove(u.id + "|" + t.id);
			return Res.done("已取消收藏");
		});
	}

	static Res rulesPage(Req r) {
		Store.User u = r.user();
		Store.School sc = r.s.school(r.num("corpcode"));
		if (sc == null && u != null && u.student != null) {
			sc = r.s.school(u.student.corpcode);
		}
		if (sc == null) {
			return Res.html("约车流程", "<p>没有驾校信息</p>");
		}
		return Res.html("约车流程", "<h3>" + sc.name + " 约车流程</h3><ol><li>每天 " + sc.bookHours + " 点可以约车，可约未来 "
				+ sc.bookDays + " 天。</li><li>每天约车时长 " + sc.minInterval + " 到 " + sc.maxInterval
				+ " 分钟。</li><li>练车前出示签到二维码给教练扫码。</li><li>练车结束后请评价教练，未评价不能再约车。</li></ol>");
	}

	/** The booking notices of the user (by token): the lessons booked ahead, and those waiting for the QR check-in today. */
	static Res noticesPage(Req r) {
		Store.User u = r.user();
		if (u == null) {
			return Res.html("约车通知", "<p>请先登录</p>");
		}
		StringBuilder b = new StringBuilder("<h3>约车通知</h3>");
		List<Store.Lesson> l = booked(r.s, u);
		l.sort((a, c) -> (a.date + a.fm).compareTo(c.date + c.fm));
		if (l.isEmpty()) {
			b.append("<p>暂无约车通知</p>");
		}
		for (Store.Lesson x : l) {
			Store.Teacher t = r.s.teacher(x.teacherid);
			b.append("<p>").append(x.date).append(' ').append(week(x.date)).append(' ').append(x.fm).append('-')
					.append(x.to).append(" 教练 ").append(t == null ? "" : t.name)
					.append(x.date.equals(r.s.today()) ? "：今天练车，请到场后出示签到二维码" : "：已预约").append("</p>");
		}
		return Res.html("约车通知", b.toString());
	}
}
