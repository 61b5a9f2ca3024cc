package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** The program's start: server time, version, push registration and ads. */
final class ConfigApi {

	private ConfigApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/getservertime", r -> Res.ok(o("now", r.s.nowText())));
		s.on(S + "/getverson", r -> Res.ok(o("content", r.s.version.content, "version", r.s.version.version,
				"isforce", r.s.version.isforce, "downloadurl", r.s.version.downloadurl)));
		s.on(S + "/registPushToken", ConfigApi::pushRegister);
		s.on(S + "/unregistPushToken", ConfigApi::pushUnregister);
		s.on("/api/getrourcelistbypage", ConfigApi::ads);
		s.on("/api/adtrack", r -> log(r, "event", "adid", "sourceid"));
		s.on("/api/adeventlog", r -> log(r, "page", "appid", "studentid", "adid", "adresourceid", "corpcode", "opentype"));
		s.on(S + "/adactivelog", r -> log(r, "userid", "fromappid", "pagename"));
		s.on(S + "/getadactiveshareurl", r -> Res.ok(o("shareurl", r.s.base + "/adactiveshare?phone=" + r.dec("phone"))));
		s.on(S + "/getappspread", ConfigApi::appSpread);
		s.on(S + "/getactivead", ConfigApi::floatAd);
		s.on("/adpage", ConfigApi::adPage);
		s.on("/adactiveshare", r -> Res.html("活动分享", "<p>" + ArticleApi.esc(r.str("phone")) + " 邀请您参加活动</p>"));
	}

	static Res pushRegister(Req r) {
		Store.User u = r.s.userById(r.num("userid"));
		r.s.pushes.removeIf(p -> p.deviceid.equals(r.str("deviceid")));
		Store.Push p = new Store.Push();
		p.userid = u == null ? 0 : u.id;
		p.deviceid = r.str("deviceid");
		p.clientid = r.str("clientid");
		r.s.pushes.add(p);
		return Res.done("注册成功");
	}

	static Res pushUnregister(Req r) {
		boolean gone = r.s.pushes.removeIf(p -> p.deviceid.equals(r.str("deviceid"))
				|| !r.str("devicetoken").isEmpty() && p.clientid.equals(r.str("devicetoken")));
		return gone ? Res.done("注销成功") : Res.err(1, "没有此设备的注册");
	}

	/** The tracker kinds of an ad item (AdVersionItemBean's imptrackers, clicktrackers ...). */
	static final String[] TRACKERS = {"imp", "click", "deeplink", "downloadbegin", "downloadend", "install", "installed"};

	/** The union of what AdsVersionRequest (Gson) and the legacy AdsLogsRequest read. */
	@SuppressWarnings("unchecked")
	static Res ads(Req r) {
		Store.AdPage pg = r.s.adPages.stream().filter(x -> x.page.equals(r.str("page"))).findFirst().orElse(null);
		List<Object> items = new ArrayList<>();
		List<Object> resources = new ArrayList<>();
		if (pg != null) {
			pg.items.sort((a, b) -> a.pos - b.pos);
			for (Store.AdItem it : pg.items) {
				items.add(o("adid", String.valueOf(pg.adid), "sourceid", String.valueOf(it.id), "sourceurl", it.sourceurl,
						"detailurl", it.detailurl, "deeplinkurl", it.deeplinkurl, "title", it.title, "type", it.type,
						"adtype", String.valueOf(pg.adtype), "switchpostion", it.pos, "adname", pg.name,
						"download_package", it.downloadPackage));
				for (String ev : TRACKERS) {
					// the app replaces __CLICK_ID__ and __TS__ before it calls them
					((Map<String, Object>) items.get(items.size() - 1)).put(ev + "trackers", List.of(r.s.base
							+ "/api/adtrack?event=" + ev + "&adid=__CLICK_ID__&sourceid=" + it.id + "&ts=__TS__"));
				}
				resources.add(o("detailurl", it.detailurl, "sourceid", it.id, "sourceurl", it.sourceurl, "title", it.title));
			}
		}
		return Res.ok(o("showtime", pg == null ? "3" : pg.showtime, "switchtime", pg == null ? 3 : pg.switchtime,
				"adtype", pg == null ? 0 : pg.adtype, "adlist", items, "adid", pg == null ? 0 : pg.adid,
				"adname", pg == null ? "" : pg.name, "resourcelist", resources));
	}

	/** The landing page of an ad item. */
	static Res adPage(Req r) {
		int id = Req.intOf(r.str("id"));
		Store.AdItem it = r.s.adPages.stream().flatMap(p -> p.items.stream()).filter(x -> x.id == id).findFirst()
				.orElse(null);
		return it == null ? Res.html("广告", "<p>广告不存在</p>")
				: Res.html(ArticleApi.esc(it.title), "<h2>" + ArticleApi.esc(it.title) + "</h2><img src=\"" + it.sourceurl
						+ "\" width=\"320\">");
	}

	/** Appends the named parameters, with the time, to the ad log. */
	static Res log(Req r, String... keys) {
		Map<String, Object> e = o("time", r.s.nowText(), "path", r.path);
		for (String k : keys) {
			e.put(k, r.dec(k));
		}
		r.s.adLogs.add(e);
		return Res.done("ok");
	}

	/** The floating activity banner of the older screens (GEE_ACTIVE_AD): the running activities. */
	static Res floatAd(Req r) throws Exception {
		List<Store.Activity> l = new ArrayList<>();
		for (Store.Activity a : r.s.activities) {
			if (a.to.compareTo(r.s.today()) >= 0) {
				l.add(a);
			}
		}
		return Res.ok(AccountApi.list(l, a -> o("title", a.name, "resourceurl", a.img, "id", a.id, "detailhtmlurl", a.h5)));
	}

	static Res appSpread(Req r) throws Exception {
		List<Store.Activity> l = new ArrayList<>();
		for (Store.Activity a : r.s.activities) {
			if (!a.banner.isEmpty() && a.to.compareTo(r.s.today()) >= 0) {
				l.add(a);
			}
		}
		return Res.ok(AccountApi.list(l, a -> o("activity_id", String.valueOf(a.id), "imgurl", a.banner, "name", a.name,
				"h5_url", a.h5, "activity_type", "2")));
	}
}
