package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/**
 * Money: balance and withdrawal, alipay, bank cards, red packets, tickets and invoices. The RSA-encrypted
 * values of /applycash and /bindingalipay go through the tolerant decoder, which reads them with the
 * project's own key ({@link Rsa}).
 */
final class MoneyApi {

	private MoneyApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/getbalance", MoneyApi::balance);
		s.on(S + "/getdetaillistbalance", MoneyApi::details);
		s.on(S + "/getonebalancedetail", MoneyApi::detail);
		s.on(S + "/applycash", MoneyApi::withdraw);
		s.on(S + "/passwordcheck", r -> AccountApi.userOr(r.user(),
				u -> u.password.equals(r.dec("password")) ? Res.done("验证通过") : Res.err(1, "密码错误")));
		s.on(S + "/unwrapalipay", r -> AccountApi.userOr(r.user(), u -> {
			u.alipayAccount = "";
			u.alipayName = "";
			return Res.done("已解除绑定");
		}));
		s.on(S + "/bindingalipay", MoneyApi::bindAlipay);
		s.on(S + "/getuserbankbyuserid", MoneyApi::cards);
		s.on(S + "/addbankinfo", MoneyApi::addCard);
		s.on(S + "/deleteuserbankid", r -> r.s.bankCards.removeIf(c -> c.id == r.num("userbankid"))
				? Res.done("删除成功") : Res.err(1, "银行卡不存在"));
		s.on(S + "/getcanaccountmoney", r -> AccountApi.userOr(user(r), u -> Res.ok(money(u.account))));
		s.on(S + "/getredpackageamount", MoneyApi::packetIncome);
		s.on(S + "/getallbanklist", r -> Res.ok(new ArrayList<>(r.s.banks)));
		s.on(S + "/getcanredpacketslist", MoneyApi::packets);
		s.on(S + "/shareredpacketsfromstudent", MoneyApi::sharePacket);
		s.on(S + "/getuserreceiverlist", MoneyApi::receivers);
		s.on(S + "/gethasreceivelist", MoneyApi::received);
		s.on(S + "/gethasshareredpackprocesslist", MoneyApi::shareProgress);
		s.on("/redpacketshare", MoneyApi::claimPage);
		s.on(S + "/getticketlist", r -> tickets(r, true));
		s.on(S + "/getoverdateticketlist", r -> tickets(r, false));
		s.on(S + "/uploadreceipt", MoneyApi::uploadReceipt);
		s.on(S + "/deletereceipt", MoneyApi::deleteReceipt);
		s.on(S + "/getactivitylist", MoneyApi::activities);
		s.on(S + "/getyzhurl", r -> AccountApi.userOr(r.user(),
				u -> Res.ok(o("yzhurl", r.s.base + "/yzh?userid=" + u.id + "&phone=" + u.phone))));
		s.on("/yzh", r -> Res.html("学车汇", "<p>学车汇：" + ArticleApi.esc(r.str("phone")) + "</p>"));
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	/** By userid, else by the phone sent as useridorphone (plain or encoded). */
	static Store.User user(Req r) {
		Store.User u = r.user();
		return u != null ? u : r.s.userByPhone(r.dec("useridorphone"));
	}

	// ---------------------------------------------------------------- balance

	/** Code 0 when an alipay account is bound, 1 when not; both carry the balance. */
	static Res balance(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.School sc = u.student == null ? null : r.s.school(u.student.corpcode);
			Res res = u.alipayAccount.isEmpty() ? Res.err(1, "未绑定支付宝") : Res.ok(null);
			return res.with("data", o("account", money(u.account), "unaccount", money(u.unaccount), "alipayaccount",
					u.alipayAccount, "schoolname", sc == null ? "" : sc.name));
		});
	}

	/** The money the user earned from red packets (income records). */
	static Res packetIncome(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			double sum = 0;
			for (Store.Commission c : r.s.commissions) {
				sum += c.userid == u.id && c.type == 1 ? Double.parseDouble(c.amount) : 0;
			}
			return Res.ok(money(sum));
		});
	}

	static Res details(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Object> out = new ArrayList<>();
			for (int i = r.s.commissions.size() - 1; i >= 0; i--) {
				Store.Commission c = r.s.commissions.get(i);
				if (c.userid == u.id) {
					out.add(o("commid", c.id, "comm_type", c.type, "comm_status", c.status, "commission", c.amount,
							"create_time", c.time));
				}
			}
			return Res.ok(out);
		});
	}

	static Res detail(Req r) {
		Store.Commission c = r.s.commissions.stream().filter(x -> x.id == r.num("commid")).findFirst().orElse(null);
		if (c == null) {
			return Res.err(1, "记录不存在");
		}
		Store.User u = r.s.userById(c.userid);
		return Res.ok(o("status", c.status, "phone", c.phone, "commission", c.amount, "time", c.time, "total",
				u == null ? "" : money(u.account), "type", c.type));
	}

	static Res withdraw(Req r) {
		Store.User u = r.user();
		if (u == null) {
			return Res.err(1, "无法识别用户");
		}
		double amount;
		try {
			amount = Double.parseDouble(r.dec("cash_money"));
		} catch (NumberFormatException e) {
			return Res.err(2, "金额错误");
		}
		if (u.alipayAccount.isEmpty() && r.s.bankCards.stream().noneMatch(c -> c.userid == u.id)) {
			return Res.err(3, "请先绑定支付宝或银行卡");
		}
		if (amount <= 0 || amount > u.account + 1e-9) {
			return Res.err(4, "可提现余额不足");
		}
		u.account -= amount;
		Store.Commission c = new Store.Commission();
		c.id = r.s.id();
		c.userid = u.id;
		c.type = 3;
		c.status = 3;
		c.amount = money(amount);
		c.time = r.s.nowText();
		c.phone = u.phone;
		r.s.commissions.add(c);
		return Res.done("提现申请已提交");
	}

	static Res bindAlipay(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			if (r.dec("account").isEmpty()) {
				return Res.err(1, "支付宝账号不能为空");
			}
			u.alipayAccount = r.dec("account");
			u.alipayName = r.dec("name");
			return Res.done("绑定成功");
		});
	}

	// ---------------------------------------------------------------- bank cards

	static Res cards(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Object> out = new ArrayList<>();
			for (Store.BankCard c : r.s.bankCards) {
				if (c.userid == u.id) {
					out.add(o("id", c.id, "bankname", c.bankname, "bankcardno", c.cardno, "bankphone", c.phone,
							"cardtype", c.cardtype, "bankusername", c.username));
				}
			}
			return Res.ok(out);
		});
	}

	static Res addCard(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			if (!r.dec("bankcardno").matches("\\d{12,19}")) {
				return Res.err(1, "银行卡号不正确");
			}
			Store.BankCard c = new Store.BankCard();
			c.id = r.s.id();
			c.userid = u.id;
			c.bankname = r.str("bankname");
			c.cardno = r.dec("bankcardno");
			c.phone = r.str("bankphone");
			c.cardtype = r.str("cardtype");
			c.username = r.str("bankusername");
			r.s.bankCards.add(c);
			return Res.done("添加成功");
		});
	}

	// ---------------------------------------------------------------- red packets

	static Store.RedPacket packet(Store s, int id) {
		return s.redPackets.stream().filter(p -> p.id == id).findFirst().orElse(null);
	}

	static Res packets(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Store.RedPacket> l = new ArrayList<>();
			for (Store.RedPacket p : r.s.redPackets) {
				if (u.student != null && p.corpcode == u.student.corpcode && p.surplus > 0 && p.end.compareTo(r.s.today()) >= 0) {
					l.add(p);
				}
			}
			return Res.ok(AccountApi.list(l, p -> o("id", p.id, "name", p.name, "count", p.count, "originatoramount",
					p.originator, "receiveramount", p.receiver, "teacheramount", p.teacher, "usedstarttime", p.start,
					"usedendtime", p.end, "surpluscount", p.surplus,
					"isshare", r.s.redShares.stream().anyMatch(x -> x.packetid == p.id && x.userid == u.id) ? 1 : 0,
					"remark", p.remark, "nickname", p.nickname, "islimousine", p.limousine, "classname", p.classname)));
		});
	}

	static Res sharePacket(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Store.RedPacket p = packet(r.s, r.num("redpackagesid"));
			if (p == null || p.surplus <= 0) {
				return Res.err(1, "红包不存在或已领完");
			}
			Store.RedShare sh = new Store.RedShare();
			sh.id = r.s.id();
			sh.packetid = p.id;
			sh.userid = u.id;
			sh.time = r.s.nowText();
			r.s.redShares.add(sh);
			return Res.ok(o("shareurl", "redpacketshare?shareid=" + sh.id));
		});
	}

	static Res receivers(Req r) throws Exception {
		return AccountApi.userOr(user(r), u -> {
			List<Object> out = new ArrayList<>();
			for (Store.RedReceive x : r.s.redReceives) {
				Store.RedShare sh = share(r.s, x.shareid);
				if (x.packetid == r.num("redid") && sh != null && sh.userid == u.id) {
					out.add(o("gettime", x.time, "headimgurl", x.headimage, "id", x.id, "money", x.money, "nickname",
							x.nickname));
				}
			}
			return Res.ok(out);
		});
	}

	static Store.RedShare share(Store s, int id) {
		return s.redShares.stream().filter(x -> x.id == id).findFirst().orElse(null);
	}

	static Res received(Req r) {
		String phone = r.dec("phone");
		List<Object> out = new ArrayList<>();
		for (Store.RedReceive x : r.s.redReceives) {
			Store.RedPacket p = packet(r.s, x.packetid);
			if (x.phone.equals(phone) && p != null) {
				Store.School sc = r.s.school(p.corpcode);
				out.add(o("receiveid", x.id, "redpacketsid", p.id, "remark", p.remark, "teacheramount",
						String.valueOf(p.teacher), "usedendtime", p.end, "usedstarttime", p.start, "redpacketsname", p.name,
						"count", String.valueOf(p.count), "retstatus", p.end.compareTo(r.s.today()) < 0 ? "已过期" : "已领取",
						"originatoramount", String.valueOf(p.originator),
						"receivetime", x.time, "usedtime", "", "receiveramount", x.money, "companyname",
						sc == null ? "" : sc.name, "fromshareid", String.valueOf(x.shareid), "redpacketsnickname", p.nickname));
			}
		}
		return Res.ok(out);
	}

	static final List<String> STAGES = List.of("receive", "enroll", "km1", "account");

	/** Per shared packet, the friends who reached each stage (a later stage counts for the earlier ones). */
	static Res shareProgress(Req r) throws Exception {
		return AccountApi.userOr(user(r), u -> {
			List<Object> out = new ArrayList<>();
			for (Store.RedShare sh : r.s.redShares) {
				Store.RedPacket p = packet(r.s, sh.packetid);
				if (sh.userid != u.id || p == null) {
					continue;
				}
				Map<String, Object> item = o("redpacketid", p.id, "receiveramount", p.receiver, "originatoramount",
						p.originator, "sharedatetime", sh.time, "teacheramount", p.teacher, "companyname",
						r.s.school(p.corpcode) == null ? "" : r.s.school(p.corpcode).name, "redpacketname", p.name);
				for (String stage : STAGES) {
					List<Object> phones = new ArrayList<>();
					for (Store.RedReceive x : r.s.redReceives) {
						if (x.shareid == sh.id && STAGES.indexOf(x.stage) >= STAGES.indexOf(stage)) {
							phones.add(o("phone", x.phone, "receivetime", x.time, "headimageurl", x.headimage));
						}
					}
					item.put(stage + "phonelist", phones);
				}
				out.add(item);
			}
			return Res.ok(out);
		});
	}

	/** The shared red-packet page; with a phone it claims the packet for that friend. */
	static Res claimPage(Req r) {
		Store.RedShare sh = share(r.s, r.num("shareid"));
		Store.RedPacket p = sh == null ? null : packet(r.s, sh.packetid);
		if (p == null) {
			return Res.html("红包", "<p>红包不存在</p>");
		}
		String phone = r.dec("phone");
		String note = "";
		if (phone.matches("1\\d{10}")) {
			boolean had = r.s.redReceives.stream().anyMatch(x -> x.packetid == p.id && x.phone.equals(phone));
			if (had || p.surplus <= 0) {
				note = had ? "您已经领取过了" : "红包已领完";
			} else {
				Store.RedReceive x = new Store.RedReceive();
				x.id = r.s.id();
				x.shareid = sh.id;
				x.packetid = p.id;
				x.phone = phone;
				x.money = String.valueOf(p.receiver);
				x.time = r.s.nowText();
				r.s.redReceives.add(x);
				p.surplus--;
				note = "领取成功：" + p.receiver + "元";
			}
		}
		return Res.html(ArticleApi.esc(p.name), "<h3>" + ArticleApi.esc(p.name) + "</h3><p>" + ArticleApi.esc(p.remark)
				+ "</p><p>" + note + "</p><form><input type=\"hidden\" name=\"shareid\" value=\"" + sh.id
				+ "\"><input name=\"phone\" placeholder=\"手机号\"><button>领取</button></form>");
	}

	// ---------------------------------------------------------------- tickets and activities

	static Res tickets(Req r, boolean valid) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Object> out = new ArrayList<>();
			for (Store.Ticket t : r.s.tickets) {
				if (t.userid == u.id && (t.to.compareTo(r.s.today()) >= 0) == valid) {
					out.add(o("id", t.id, "name", t.name, "receipt_url", t.receipt, "use_state", t.state, "value", t.value,
							"valid_date_down", t.from, "valid_date_up", t.to));
				}
			}
			return Res.ok(out);
		});
	}

	static Store.Ticket ticket(Req r) {
		return r.s.tickets.stream().filter(t -> t.id == r.num("ticketid")).findFirst().orElse(null);
	}

	static Res uploadReceipt(Req r) {
		Store.Ticket t = ticket(r);
		Store.FileData f = r.files.get("receiptimage");
		if (t == null || f == null) {
			return Res.err(1, t == null ? "卡券不存在" : "没有图片");
		}
		if (t.state == 3) {
			return Res.err(2, "该卡券已返现");
		}
		t.receipt = f.url;
		t.state = 1;
		return Res.done("上传成功，等待审核");
	}

	static Res deleteReceipt(Req r) {
		Store.Ticket t = ticket(r);
		if (t == null || t.state == 3) {
			return Res.err(1, "不能删除");
		}
		t.receipt = "";
		t.state = 0;
		return Res.done("删除成功");
	}

	static Res activities(Req r) throws Exception {
		Store.School sc = SchoolApi.school(r);
		List<Store.Activity> l = new ArrayList<>();
		for (Store.Activity a : r.s.activities) {
			if (a.corpcode == 0 || sc != null && a.corpcode == sc.code) {
				l.add(a);
			}
		}
		return Res.ok(AccountApi.list(l, a -> o("activityname", a.name, "endtime", a.to, "id", a.id, "remark",
				a.remark + "/r" + a.from + " 至 " + a.to, "resourceurl", a.img, "starttime", a.from)));
	}
}
