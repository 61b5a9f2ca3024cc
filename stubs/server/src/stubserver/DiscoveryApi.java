package stubserver;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/**
 * Discovery: items are maps in {@link Store#discovery} with "type" trydrive, activity or dealer (and
 * "project" for test-drive projects) and the keys the app reads; exchanges of points for activity tickets.
 */
final class DiscoveryApi {

	private DiscoveryApi() {
	}

	/** The DISC_ITEM keys, all text. */
	static final String[] ITEM = {"type", "favorite_id", "favorite_time", "id", "banner_img_url", "name", "money",
			"propaganda", "bannerurl", "car_brand", "credits", "date_up", "abstract", "days", "is_recommend", "share_url",
			"car_type"};
	/** The keys of a detail, all text. */
	static final String[] DETAIL = {"type", "car_brand", "share_url", "banner_img_url", "money", "abstract", "date_up",
			"date_down", "sex", "is_full", "id", "city", "dealer", "product_car_type", "favorite_id", "is_recommend", "brand",
			"credits", "appoint_phone", "favorite_time", "car_type", "name", "user_name", "is_attend", "days", "car_class",
			"car_price_range", "propaganda", "content", "img_url", "project_id"};

	static void register(StubServer s) {
		s.on(S + "/discoveryindex", DiscoveryApi::index);
		s.on(S + "/discoveryalllist", DiscoveryApi::all);
		s.on(S + "/getdetails", DiscoveryApi::details);
		s.on(S + "/activityticketexchange", DiscoveryApi::exchange);
		s.on(S + "/getactivityticketlist", r -> activities(r, false));
		s.on(S + "/getbanners", r -> activities(r, true));
		s.on(S + "/trydriveList", DiscoveryApi::projects);
		s.on(S + "/recorddealerclue", r -> clue(r, "dealer"));
		s.on(S + "/appointtrydrive", r -> clue(r, "trydrive"));
		s.on(S + "/savesharetrydriveclue", DiscoveryApi::visitorClue);
		s.on(S + "/getdealerlistbycarbrandandcity", DiscoveryApi::dealers);
	}

	static String str(Map<String, Object> m, String k) {
		Object v = m.get(k);
		return v == null ? "" : String.valueOf(v);
	}

	static Map<String, Object> pick(Map<String, Object> m, String... keys) {
		Map<String, Object> out = new LinkedHashMap<>();
		for (String k : keys) {
			out.put(k, str(m, k));
		}
		if (out.containsKey("type")) {
			out.put("type", code(str(m, "type")));
		}
		if (out.containsKey("days") && str(m, "days").isEmpty() && !str(m, "date_up").isEmpty()) {
			out.put("days", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(m, "date_up"))))));
		}
		return out;
	}

	/** The kind as the app's lists and banners tell it: "0" buy-car activity, "1" local dealer, "2" test drive. */
	static String code(String type) {
		return "activity".equals(type) ? "0" : "dealer".equals(type) ? "1" : "trydrive".equals(type) ? "2" : type;
	}

	static List<Map<String, Object>> ofType(Store s, String type) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> m : s.discovery) {
			if (type.equals(m.get("type"))) {
				l.add(m);
			}
		}
		return l;
	}

	static Map<String, Object> find(Store s, String id) {
		for (Map<String, Object> m : s.discovery) {
			if (str(m, "id").equals(id) && !"project".equals(m.get("type"))) {
				return m;
			}
		}
		return null;
	}

	static Res index(Req r) throws Exception {
		List<Object> res = new ArrayList<>();
		for (Map<String, Object> m : r.s.discovery) {
			if ("Y".equals(str(m, "is_recommend")) && !"project".equals(m.get("type"))) {
				Map<String, Object> x = pick(m, "type", "favorite_id", "favorite_time", "id", "name", "propaganda");
				x.put("img", str(m, "banner_img_url"));
				x.put("position", res.size() + 1);
				res.add(x);
			}
		}
		return Res.ok(o("resourcelist", res,
				"trydrive", AccountApi.list(ofType(r.s, "trydrive"), m -> pick(m, "type", "id", "banner_img_url", "name",
						"propaganda", "days", "is_recommend", "car_type")),
				"dealer", AccountApi.list(ofType(r.s, "dealer"), m -> pick(m, ITEM)),
				"activity", AccountApi.list(ofType(r.s, "activity"), m -> pick(m, ITEM))));
	}

	static Res all(Req r) throws Exception {
		List<Map<String, Object>> l = ofType(r.s, r.str("type"));
		int from = Math.max(0, (Math.max(1, r.num("page_number")) - 1) * 10);
		return Res.ok(AccountApi.list(l.subList(Math.min(from, l.size()), Math.min(from + 10, l.size())), m -> pick(m, ITEM)));
	}

	static Res details(Req r) throws Exception {
		Map<String, Object> m = find(r.s, r.dec("id"));
		List<Object> out = new ArrayList<>();
		if (m != null) {
			Store.User u = r.user();
			Map<String, Object> d = pick(m, DETAIL);
			// an activity is attended once its ticket is exchanged, a dealer offer or test drive once signed up
			boolean attended = u != null && ("activity".equals(m.get("type"))
					? r.s.tickets.stream().anyMatch(t -> t.userid == u.id && String.valueOf(t.activityid).equals(str(m, "id")))
					: r.s.dealerClues.stream().anyMatch(c -> c.get("userid").equals(u.id) && c.get("id").equals(str(m, "id"))));
			d.put("is_attend", attended ? "1" : "0");
			d.put("resourcelist", m.getOrDefault("resourcelist", new ArrayList<>()));
			out.add(d);
		}
		return Res.ok(out);
	}

	/** Points for an activity ticket: 0 done, 2 already, 3 not enough points, 4 over or ended. */
	static Res exchange(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.Activity a = r.s.activities.stream().filter(x -> x.id == r.num("activityid")).findFirst().orElse(null);
			if (a == null) {
				return Res.err(1, "活动不存在");
			}
			if (r.s.tickets.stream().anyMatch(t -> t.userid == u.id && t.activityid == a.id)) {
				return Res.err(2, "您已经兑换过了");
			}
			if (a.to.compareTo(r.s.today()) < 0) {
				return Res.err(4, "活动已结束");
			}
			if (u.points < a.credits) {
				return Res.err(3, "积分不足");
			}
			r.s.addPoints(u, -a.credits, "兑换" + a.name);
			Store.Ticket t = new Store.Ticket();
			t.id = r.s.id();
			t.userid = u.id;
			t.activityid = a.id;
			t.name = a.name;
			t.value = a.value;
			t.from = r.s.today();
			t.to = a.to;
			r.s.tickets.add(t);
			return Res.done("兑换成功");
		});
	}

	static Res activities(Req r, boolean banners) throws Exception {
		Store.User u = r.user();
		List<Object> out = new ArrayList<>();
		for (Store.Activity a : r.s.activities) {
			if (a.to.compareTo(r.s.today()) < 0 || banners && a.banner.isEmpty()) {
				continue;
			}
			boolean had = u != null && r.s.tickets.stream().anyMatch(t -> t.userid == u.id && t.activityid == a.id);
			Map<String, Object> x = o("activityid", a.id, "name", a.name, "credits", a.credits, "value", a.value,
					banners ? "bannerurl" : "imgurl", banners ? a.banner : a.img, "h5_url", a.h5, "valid_date_down", a.from,
					"valid_date_up", a.to, "isexchange", had ? 1 : 0);
			if (!banners) {
				x.put("is_profit", a.value > 0 ? 1 : 0);
			}
			out.add(x);
		}
		return Res.ok(out);
	}

	static Res projects(Req r) throws Exception {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> p : ofType(r.s, "project")) {
			String pid = str(p, "project_id");
			if (r.num("project_id") > 0 && Req.intOf(pid) <= r.num("project_id")) {
				continue;
			}
			List<Object> cars = new ArrayList<>();
			for (Map<String, Object> m : ofType(r.s, "trydrive")) {
				if (pid.equals(str(m, "project_id"))) {
					cars.add(o("id", Req.intOf(str(m, "id")), "banner_img_url", str(m, "banner_img_url"), "car_type",
							str(m, "car_type"), "is_recommend", str(m, "is_recommend"), "name", str(m, "name"),
							"propaganda", str(m, "propaganda")));
				}
			}
			long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(p, "date")));
			out.add(o("project_id", Req.intOf(pid), "remain_days", (int) Math.max(0, left), "date", str(p, "date"),
					"project_num", cars.size(), "logo", str(p, "logo"), "project_digest", str(p, "project_digest"),
					"project_data", cars));
		}
		return Res.ok(out);
	}

	/** A user signs up for a dealer offer or a test drive: code 1 when already signed up (still a success). */
	static Res clue(Req r, String kind) {
		Map<String, Object> m = find(r.s, r.dec("id"));
		if (m == null) {
			return Res.err(5, "活动不存在");
		}
		Store.User u = r.user();
		int uid = u == null ? 0 : u.id;
		boolean again = r.s.dealerClues.stream().anyMatch(c -> c.get("id").equals(str(m, "id"))
				&& (uid != 0 && c.get("userid").equals(uid) || r.has("phone") && c.get("phone").equals(r.str("phone"))));
		if (again) {
			return Res.err(1, "您已经报名了").with("data", o("point", "0"));
		}
		r.s.dealerClues.add(o("kind", kind, "id", str(m, "id"), "userid", uid, "phone", r.str("phone"), "user_name",
				r.str("user_name"), "sex", r.str("sex"), "dealer", r.str("dealer"), "project_id", r.str("project_id"),
				"time", r.s.nowText()));
		Store.Reward rw = r.s.act(u, kind, "trydrive".equals(kind) ? "预约试驾" : "报名购车优惠");
		return Res.ok("报名成功", o("point", String.valueOf(rw.points))).reward(rw);
	}

	/** A friend (no account) asks for a test drive from a shared page: 2 when already asked. */
	static Res visitorClue(Req r) {
		Map<String, Object> m = find(r.s, r.dec("id"));
		if (m == null || !r.str("phone").matches("1\\d{10}")) {
			return Res.err(3, m == null ? "活动不存在" : "手机号不正确");
		}
		if (r.s.dealerClues.stream().anyMatch(c -> c.get("id").equals(str(m, "id")) && c.get("phone").equals(r.str("phone")))) {
			return Res.err(2, "您已经预约了");
		}
		r.s.dealerClues.add(o("kind", "trydrive", "id", str(m, "id"), "userid", 0, "phone", r.str("phone"), "user_name",
				r.str("name"), "sex", r.str("sex"), "dealer", r.str("dealername"), "time", r.s.nowText()));
		return Res.done("预约成功");
	}

	static Res dealers(Req r) {
		List<Object> out = new ArrayList<>();
		for (Map<String, Object> m : ofType(r.s, "dealer")) {
			if ((!r.has("car_brand") || r.str("car_brand").equals(str(m, "car_brand")))
					&& (!r.has("city") || r.str("city").equals(str(m, "city")))) {
				out.add(str(m, "dealer").isEmpty() ? str(m, "name") : str(m, "dealer"));
			}
		}
		return Res.ok(out);
	}
}
