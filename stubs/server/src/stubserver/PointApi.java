package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** Points (sign-in, balance, ranking, log) and medals. */
final class PointApi {

	private PointApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/signuserpoint", PointApi::sign);
		s.on(S + "/getpointbyuserid", r -> AccountApi.userOr(r.user(), u -> Res.ok(o("point", String.valueOf(u.points)))));
		s.on(S + "/rankpoint", PointApi::rank);
		s.on(S + "/pointlog", PointApi::log);
		s.on(S + "/getusermedalbyuserid", r -> medals(r, true));
		s.on(S + "/getallmedalbyuserid", r -> medals(r, false));
		s.on(S + "/getpointtitlerulelist", PointApi::titles);
	}

	/** The honour titles, lowest first, each with the points it takes. */
	static Res titles(Req r) throws Exception {
		List<Store.PointTitle> l = new ArrayList<>(r.s.pointTitles);
		l.sort((a, b) -> a.from - b.from);
		return Res.ok(AccountApi.list(l, t -> o("id", t.from, "pointrule", "积分达到" + t.from, "titledesc", t.desc,
				"titleicon", t.icon, "titlename", t.name, "titleprice", t.price)));
	}

	/** Once a day: 1 to 10 points. */
	static Res sign(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			if (!r.s.signins.add(u.id + "|" + r.s.today())) {
				return Res.err(1, "今天已经签到过了");
			}
			int p = 1 + r.s.random.nextInt(10);
			r.s.addPoints(u, p, "每日签到");
			return Res.done("签到成功，获得" + p + "积分").with("point", (double) p);
		});
	}

	/** The students of the caller's school (or of the corpcode sent), by points, most first. */
	static Res rank(Req r) throws Exception {
		Store.School sc = SchoolApi.school(r);
		List<Store.User> l = new ArrayList<>();
		for (Store.User u : r.s.users) {
			if (sc != null && u.student != null && u.student.corpcode == sc.code) {
				l.add(u);
			}
		}
		l.sort((a, b) -> b.points - a.points);
		return Res.ok(AccountApi.list(l, u -> o("name", u.name, "point", String.valueOf(u.points), "headimageurl",
				u.headimageurl, "userid", String.valueOf(u.id), "sex", String.valueOf(u.sex), "nickname", u.nickname)));
	}

	static Res log(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Object> out = new ArrayList<>();
			for (int i = r.s.pointLogs.size() - 1; i >= 0; i--) {
				Store.PointLog l = r.s.pointLogs.get(i);
				if (l.userid == u.id) {
					out.add(o("logid", l.id, "pointvalue", l.value, "createtime", l.time, "pointtext", l.text, "point",
							l.value));
				}
			}
			return Res.ok(out);
		});
	}

	/** The medals the user obtained, or all medals with their state. */
	static Res medals(Req r, boolean obtainedOnly) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Object> out = new ArrayList<>();
			for (Store.Medal m : r.s.medals) {
				String time = r.s.obtained.get(u.id + "|" + m.key);
				if (obtainedOnly && time == null) {
					continue;
				}
				Map<String, Object> item = o("descfunc", m.desc, "medalkey", m.key, "iconurl", m.icon, "obtaintime",
						time == null ? "" : time, "medalname", m.name, "medalsex", m.sex);
				if (!obtainedOnly) {
					item.put("isobtain", time == null ? 0 : 1);
					item.put("disableiconurl", m.disabledIcon);
				}
				out.add(item);
			}
			return Res.ok(out);
		});
	}
}
