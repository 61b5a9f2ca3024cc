package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/**
 * Orders of practice time. Payment goes through Alipay, which reports to the backend, not to the app:
 * {@link Store#pay} stands for that report.
 */
final class OrderApi {

	private OrderApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/buyperiod", OrderApi::prices);
		s.on(S + "/confirmorder", OrderApi::confirm);
		s.on(S + "/commitorder", OrderApi::commit);
		s.on(S + "/orderlist", OrderApi::list);
		s.on(S + "/topay", OrderApi::toPay);
		s.on(S + "/repeatpay", OrderApi::repeat);
		s.on(S + "/cancelorder", OrderApi::cancel);
	}

	static Res student(Req r, AccountApi.F<Store.User, Res> f) throws Exception {
		Store.User u = r.user();
		if (u == null || u.student == null) {
			return Res.err(199, "请先认证学员身份");
		}
		return f.apply(u);
	}

	static Store.Order order(Req r) {
		return r.s.orders.stream().filter(o -> o.id == r.num("id")).findFirst().orElse(null);
	}

	/** What the app hands to Alipay's PayTask: the order-info text (unsigned here). */
	static String signData(Store.Order o) {
		// Alipay's app-pay request also requires sign_type, sign, timestamp and version, which
		// this text leaves out, and app_id here is a fixed word, not the id of a registered
		// application.
		return "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&biz_content={\"out_trade_no\":\"" + o.orderNo
				+ "\",\"total_amount\":\"" + o.price + "\",\"subject\":\"" + o.subject + "\"}";
	}

	static Map<String, Object> payInfo(Store.Order o) {
		return Res.o("order_id", o.orderNo, "price", o.price, "desc", o.desc, "sign_data", signData(o), "subject", o.subject);
	}

	static Res prices(Req r) throws Exception {
		return student(r, u -> {
			Store.School sc = r.s.school(u.student.corpcode);
			return Res.ok(o("km2_price", sc.km2Price, "km2_munites", String.valueOf(sc.km2Minutes), "km3_price", sc.km3Price,
					"km3_munites", String.valueOf(sc.km3Minutes), "company_name", sc.name));
		});
	}

	static Map<String, Object> studentInfo(Store s, Store.User u) {
		Store.Clazz c = s.clazz(u.student.classid);
		return o("class_name", c == null ? "" : c.name, "study_status", u.student.studystatus, "remaining_munites",
				String.valueOf(u.student.remainMinutes));
	}

	static Res confirm(Req r) throws Exception {
		return student(r, u -> Res.ok(studentInfo(r.s, u)));
	}

	static Res commit(Req r) throws Exception {
		return student(r, u -> {
			Store.School sc = r.s.school(u.student.corpcode);
			int kemu = r.num("kemu"), count = r.num("count");
			if (kemu != 2 && kemu != 3 || count <= 0) {
				return Res.err(1, "订单信息不正确");
			}
			Store.Order o = new Store.Order();
			o.id = r.s.id();
			o.orderNo = r.s.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.id;
			o.userid = u.id;
			o.kemu = kemu;
			o.count = count;
			o.minutes = count * (kemu == 2 ? sc.km2Minutes : sc.km3Minutes);
			o.price = r.dec("price");
			o.subject = r.str("subject");
			o.desc = r.str("desc");
			o.time = r.s.nowText();
			r.s.orders.add(o);
			return Res.ok(payInfo(o));
		});
	}

	static Res list(Req r) throws Exception {
		return student(r, u -> {
			List<Object> out = new ArrayList<>();
			for (int i = r.s.orders.size() - 1; i >= 0; i--) {
				Store.Order o = r.s.orders.get(i);
				if (o.userid == u.id) {
					out.add(o("order_id", o.orderNo, "subject", o.subject, "id", String.valueOf(o.id), "status", o.status,
							"count", o.count, "minutes", String.valueOf(o.minutes), "price", o.price, "time", o.time));
				}
			}
			return Res.ok(out);
		});
	}

	static Res toPay(Req r) {
		Store.Order o = order(r);
		return o == null || o.status != 1 ? Res.err(1, "订单不能支付") : Res.ok(payInfo(o));
	}

	static Res repeat(Req r) throws Exception {
		return student(r, u -> {
			Store.Order o = order(r);
			if (o == null || o.userid != u.id) {
				return Res.err(1, "订单不存在");
			}
			Map<String, Object> data = studentInfo(r.s, u);
			data.putAll(o("count", o.count, "kemu", String.valueOf(o.kemu), "company_name",
					r.s.school(u.student.corpcode).name, "desc", o.desc, "price", o.price));
			return Res.ok(data);
		});
	}

	static Res cancel(Req r) {
		Store.Order o = order(r);
		if (o == null || o.status != 1) {
			return Res.err(1, "订单不能取消");
		}
		o.status = 2;
		return Res.done("订单已取消");
	}
}
