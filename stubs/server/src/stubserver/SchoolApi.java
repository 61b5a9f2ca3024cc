package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** School information, the school's articles and its shuttle bus. */
final class SchoolApi {

	private SchoolApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/getcompanydetailinfo", SchoolApi::detail);
		s.on(S + "/getKnowledgelibraryListSchoolNew", SchoolApi::articles);
		s.on(S + "/getshuttlebusbycompanyid", SchoolApi::bus);
		s.on(S + "/exam", SchoolApi::examBooking);
		s.on(S + "/examinfo", SchoolApi::examResults);
	}

	/** The school of the corpcode sent (plain or encoded), else of the caller. */
	static Store.School school(Req r) {
		Store.School sc = r.s.schoolOf(r.num("corpcode"));
		Store.User u = sc == null ? r.user() : null;
		return sc != null ? sc : u != null && u.student != null ? r.s.school(u.student.corpcode) : null;
	}

	static Res detail(Req r) {
		Store.School sc = school(r);
		if (sc == null) {
			return Res.ok(o());
		}
		return Res.ok(o("address", sc.address, "companyname", sc.name, "description", sc.description, "location",
				sc.location, "restaurantmenu", sc.menu, "phone", sc.phone, "corpcode", sc.code, "baidulat", sc.lat,
				"baidulng", sc.lng, "resourcelist", sc.images));
	}

	/** The school's articles, newest (highest id) first, 10 a page below {@code startid}. */
	static Res articles(Req r) throws Exception {
		Store.School sc = school(r);
		int start = r.num("startid");
		List<Store.Article> l = new ArrayList<>();
		for (Store.Article a : r.s.articles) {
			if (sc != null && a.corpcode == sc.code && (start <= 0 || a.id < start)) {
				l.add(a);
			}
		}
		l.sort((a, b) -> b.id - a.id);
		return Res.ok(AccountApi.list(l.subList(0, Math.min(10, l.size())), a -> o("headimage", a.headimage,
				"libraryid", a.id, "modifytime", a.modifytime, "summary", a.summary, "title", a.title)));
	}

	/** The student's official exams as a table. */
	static String examTable(Store.Student st) {
		if (st.exams.isEmpty()) {
			return "<p>暂无考试记录</p>";
		}
		StringBuilder b = new StringBuilder("<table><tr><th>科目</th><th>考试日期</th><th>成绩</th></tr>");
		for (String[] e : st.exams) {
			b.append("<tr><td>").append(ArticleApi.esc(e[0])).append("</td><td>").append(e[1]).append("</td><td>")
					.append(ArticleApi.esc(e[2])).append("</td></tr>");
		}
		return b.append("</table>").toString();
	}

	/**
	 * 约考 (YURKAO_H5): the student's subject and exams, and a form that books an exam date of the current
	 * subject (a later day; one pending exam per subject).
	 */
	static Res examBooking(Req r) {
		Store.User u = r.user();
		if (u == null || u.student == null) {
			return Res.html("约考", "<p>请先认证学员身份</p>");
		}
		Store.Student st = u.student;
		String note = "";
		if (r.has("date")) {
			String date = r.str("date").trim();
			boolean pending = st.exams.stream().anyMatch(e -> e[0].equals(st.studystatus) && e[2].equals("待考"));
			if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || date.compareTo(r.s.today()) <= 0) {
				note = "请选择今天以后的考试日期";
			} else if (pending) {
				note = "您已预约" + st.studystatus + "考试，请勿重复预约";
			} else {
				st.exams.add(new String[] {st.studystatus, date, "待考"});
				note = "预约成功：" + st.studystatus + " " + date;
			}
		}
		return Res.html("约考", "<h3>" + ArticleApi.esc(st.name) + "：" + ArticleApi.esc(st.studystatus) + "</h3><p>" + note
				+ "</p>" + examTable(st) + "<form><input type=\"hidden\" name=\"token\" value=\"" + ArticleApi.esc(u.token)
				+ "\"><input type=\"date\" name=\"date\"><button>预约考试</button></form>");
	}

	/** 成绩 (SCHOOL_CHENGJI_URL): the student's official exam results. */
	static Res examResults(Req r) {
		Store.User u = r.user();
		if (u == null || u.student == null) {
			return Res.html("考试成绩", "<p>请先认证学员身份</p>");
		}
		return Res.html("考试成绩", "<h3>" + ArticleApi.esc(u.student.name) + " 的考试成绩</h3>" + examTable(u.student));
	}

	static Res bus(Req r) throws Exception {
		Store.School sc = school(r);
		if (sc == null) {
			return Res.err(1, "驾校不存在");
		}
		return Res.ok(o("shuttlebuslist", AccountApi.list(sc.buses, b -> o("busname", b[0], "route", b[1], "time", b[2])),
				"noticelist", sc.buses.isEmpty() ? new ArrayList<>() : List.of(o("phone", sc.phone, "content", "班车咨询电话")),
				"resourcelist", sc.images));
	}
}
