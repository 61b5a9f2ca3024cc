package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** Messages (port 90 paths) and feedback. */
final class MessageApi {

	private MessageApi() {
	}

	static void register(StubServer s) {
		s.on("/getmessagelist", MessageApi::list);
		s.on("/isnoreadmsgbyuser", r -> AccountApi.userOr(r.user(), u -> Res.ok(o("isread", r.s.unread(u) > 0 ? 1 : 0))));
		s.on("/setreadflag", MessageApi::read);
		s.on("/getunreadcount", MessageApi::counts);
		s.on(S + "/appFeedBacks", MessageApi::feedback);
		s.on(S + "/feedBackList", MessageApi::threads);
		s.on(S + "/savefeedbook", MessageApi::board);
		s.on("/faq", MessageApi::faq);
	}

	/** HELP_URL: the help page; how points and medals are earned comes from the store. */
	static Res faq(Req r) {
		Map<String, String> names = Map.of("read", "阅读驾考小报", "exam", "完成模拟考试", "evaluate", "评价教练", "share",
				"分享", "publish", "发布学车动态", "profile", "完善个人信息", "favourite", "收藏小报", "dealer", "参加本地车市活动",
				"trydrive", "预约试驾");
		StringBuilder b = new StringBuilder("<h3>常见问题</h3><p><b>如何获得积分？</b></p><ul>");
		for (Map.Entry<String, Integer> e : r.s.actionPoints.entrySet()) {
			b.append("<li>").append(names.getOrDefault(e.getKey(), e.getKey())).append("：+").append(e.getValue())
					.append("</li>");
		}
		b.append("</ul><p><b>如何获得勋章？</b></p><ul>");
		for (Store.Medal m : r.s.medals) {
			b.append("<li>").append(ArticleApi.esc(m.name)).append("：").append(ArticleApi.esc(m.desc)).append("</li>");
		}
		b.append("</ul><p><b>问题没有解决？</b></p><p>点击下方“意见反馈”告诉我们，回复会出现在反馈记录中。</p>");
		return Res.html("帮助", b.toString());
	}

	/** Newest first, 10 sent before {@code sendtime}, of one sender type when it is given. */
	static Res list(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			List<Store.Message> l = r.s.messagesOf(u);
			l.sort((a, b) -> b.time.compareTo(a.time));
			List<Object> out = new ArrayList<>();
			for (Store.Message m : l) {
				if ((!r.has("sendertype") || m.sendertype.equals(r.str("sendertype")))
						&& (!r.has("sendtime") || m.time.compareTo(r.str("sendtime")) < 0) && out.size() < 10) {
					out.add(o("id", String.valueOf(m.id), "title", m.title, "content", m.content, "sendtime", m.time,
							"sendertype", m.sendertype, "messagetype", m.type, "isread", m.readBy.contains(u.id) ? 1 : 0));
				}
			}
			return Res.ok(out);
		});
	}

	static Res read(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			int n = 0;
			for (String id : r.str("messageid").split("[,|;\\s]+")) {
				for (Store.Message m : r.s.messagesOf(u)) {
					if (String.valueOf(m.id).equals(id) && m.readBy.add(u.id)) {
						n++;
					}
				}
			}
			return Res.done("已读" + n + "条");
		});
	}

	static Res counts(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			Map<String, Object> data = o();
			String[][] kinds = {{"stu", "student"}, {"tea", "teacher"}, {"sch", "school"}, {"sys", "system"}};
			for (String[] k : kinds) {
				int n = 0;
				Store.Message last = null;
				for (Store.Message m : r.s.messagesOf(u)) {
					if (m.sendertype.equals(k[1])) {
						n += m.readBy.contains(u.id) ? 0 : 1;
						last = last == null || m.time.compareTo(last.time) > 0 ? m : last;
					}
				}
				data.put(k[0] + "count", String.valueOf(n));
				if (last != null) {
					data.put(k[0] + "msg", o("id", String.valueOf(last.id), "title", last.title, "content", last.content,
							"sendtime", last.time, "sendertype", last.sendertype));
				}
			}
			return Res.ok(data);
		});
	}

	/** A new question, or with {@code id} a follow-up on one. */
	static Res feedback(Req r) {
		if (r.str("content").trim().isEmpty()) {
			return Res.err(1, "内容不能为空");
		}
		if (r.has("id")) {
			Store.Feedback f = r.s.feedbacks.stream().filter(x -> x.id == r.num("id")).findFirst().orElse(null);
			if (f == null) {
				return Res.err(2, "反馈不存在");
			}
			// the app tells the user's own follow-ups by this label; the service's replies carry another
			f.details.add(new String[] {r.str("content"), r.s.nowText(), "我的回复"});
			return Res.done("提交成功");
		}
		Store.Feedback f = new Store.Feedback();
		f.id = r.s.id();
		Store.User u = r.user();
		f.userid = u == null ? 0 : u.id;
		f.clientid = r.str("clientid");
		f.contact = r.str("contact");
		f.question = r.str("content");
		f.time = r.s.nowText();
		r.s.feedbacks.add(f);
		return Res.done("感谢您的反馈");
	}

	static Res threads(Req r) throws Exception {
		List<Store.Feedback> l = new ArrayList<>();
		for (Store.Feedback f : r.s.feedbacks) {
			if (r.has("clientid") && r.str("clientid").equals(f.clientid)) {
				l.add(0, f);
			}
		}
		return Res.ok(AccountApi.list(l, f -> o("id", f.id, "question", f.question, "q_time", f.time, "q_type", f.type,
				"details", AccountApi.list(f.details, d -> o("a_content", d[0], "a_time", d[1], "a_type", d[2])))));
	}

	/** The legacy message board: a note to the school. */
	static Res board(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			if (r.str("content").trim().isEmpty()) {
				return Res.err(1, "内容不能为空");
			}
			Store.Feedback f = new Store.Feedback();
			f.id = r.s.id();
			f.userid = u.id;
			f.clientid = "";
			f.type = "驾校留言";
			f.question = r.str("content");
			f.time = r.s.nowText();
			r.s.feedbacks.add(f);
			return Res.done("留言成功").reward(r.s.act(u, "board", "驾校留言"));
		});
	}
}
