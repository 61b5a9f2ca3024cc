package stubserver;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** §2.5 school information, the school's articles and its shuttle bus. */
final class SchoolApi {

	private SchoolApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/getcompanydetailinfo", SchoolApi::detail);
		s.on(S + "/getKnowledgelibraryListSchoolNew", SchoolApi::articles);
		s.on(S + "/getshuttlebusbycompanyid", SchoolApi::bus);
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
