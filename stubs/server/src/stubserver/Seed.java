package stubserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.Res.o;

/**
 * The data the app finds at start: one school with two nets, classes and two coaches, a student user
 * (phone 13800000001, password 123456) with lessons, scores and messages, articles, questions, medals,
 * ads, activities and discovery items. Images are plain colour blocks made here and served under /files/.
 */
final class Seed {

	private Seed() {
	}

	static String img(Store s, Color c, int w, int h) {
		BufferedImage bi = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = bi.createGraphics();
		g.setColor(c);
		g.fillRect(0, 0, w, h);
		g.setColor(c.darker());
		g.fillRect(w / 4, h / 4, w / 2, h / 2);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(bi, "png", out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return s.putFile(out.toByteArray(), "image/png", "seed.png").url;
	}

	static String day(int plus) {
		return LocalDate.now().plusDays(plus).toString();
	}

	static void seed(Store s) {
		s.version.version = "1.0.0";
		s.version.content = "当前已是最新版本";
		s.jobs.addAll(List.of("学生", "公司职员", "公务员", "教师", "医生", "工人", "个体经营", "自由职业", "其他"));
		s.banks.addAll(List.of("中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "交通银行", "招商银行"));
		s.actionPoints.putAll(Map.of("read", 1, "exam", 2, "evaluate", 5, "share", 3, "publish", 5, "profile", 20,
				"favourite", 1, "dealer", 10, "trydrive", 10, "board", 2));
		medal(s, "adxh", "爱读小报", "阅读5篇驾考小报", "read", 5);
		medal(s, "ddbb", "模考达人", "完成3次模拟考试", "exam", 3);
		medal(s, "hltpy", "好评天使", "评价教练1次", "evaluate", 1);
		medal(s, "xfqc", "分享达人", "分享3次", "share", 3);
		medal(s, "xzkl", "学车快乐", "发布1条学车动态", "publish", 1);
		title(s, 0, "驾考新手", "0", "积分达到0即可获得");
		title(s, 100, "驾考达人", "100", "积分达到100即可获得");
		title(s, 500, "驾考高手", "500", "积分达到500即可获得");

		// the school, its nets, classes and coaches
		Store.School sc = new Store.School();
		sc.code = s.id();
		sc.name = "示例驾校";
		sc.shortName = "示例";
		sc.province = "北京";
		sc.city = "北京";
		sc.county = "海淀区";
		sc.address = "北京市海淀区学院路1号";
		sc.location = "学院路1号";
		sc.phone = "010-80000000";
		sc.description = "示例驾校成立于2005年，拥有教练车120台，训练场地两处。";
		sc.menu = "早餐：包子、豆浆；午餐：两荤一素";
		sc.lat = "39.99";
		sc.lng = "116.35";
		sc.images.add(img(s, new Color(0x3F51B5), 640, 360));
		sc.images.add(img(s, new Color(0x009688), 640, 360));
		sc.buses.add(new String[] {"1号线", "学院路—西直门—训练场", "07:30, 12:30"});
		s.schools.add(sc);
		Store.Net n1 = net(s, sc, "学院路训练场", 39.99, 116.35);
		Store.Net n2 = net(s, sc, "昌平训练场", 40.22, 116.23);
		Store.Clazz c1 = clazz(s, sc, n1, "C1普通班");
		clazz(s, sc, n1, "C1VIP班");
		Store.Clazz c3 = clazz(s, sc, n2, "C2普通班");
		Store.Teacher t1 = teacher(s, sc, n1, "王教练", "京A12345", "13900000001", "科目二");
		teacher(s, sc, n2, "赵教练", "京B23456", "13900000002", "科目三");

		// the student user, and a second student for the ranking
		Store.User u = user(s, "13800000001", "123456", "张三", "小张", 1, 50);
		Store.Student st = student(s, u, sc, n1, c1, t1, "110101199001011234", "科目二");
		st.km2study = 360;
		st.remainMinutes = 240;
		st.exams.add(new String[] {"科目一", day(-40), "92分 合格"});
		u.email = "zhangsan@example.com";
		u.areacode = "110000";
		Store.User u2 = user(s, "13800000002", "123456", "李四", "小李", 0, 120);
		student(s, u2, sc, n1, c1, t1, "110101199202021234", "科目二");
		// a record the school registered, not yet bound to an account (for /drivingBind/)
		Store.Student free = new Store.Student();
		free.id = s.id();
		free.corpcode = sc.code;
		free.netid = n2.id;
		free.classid = c3.id;
		free.name = "王五";
		free.idcard = "110101199303031234";
		free.phone = "13800000003";
		free.confirmed = true;
		s.students.add(free);

		// lessons: one evaluated, one to evaluate, one booked ahead
		Store.Lesson l1 = lesson(s, u, t1, day(-3), "08:00", "09:00", Store.Lesson.FINISHED);
		l1.teacherComment = "倒车入库掌握得不错";
		Store.Evaluation e = new Store.Evaluation();
		e.id = s.id();
		e.lessonid = l1.id;
		e.userid = u.id;
		e.teacherid = t1.id;
		e.level0 = 5;
		e.level1 = 5;
		e.level2 = 4;
		e.content = "教练很耐心";
		e.time = day(-3) + " 10:00:00";
		s.evaluations.add(e);
		lesson(s, u, t1, day(-1), "09:00", "10:00", Store.Lesson.FINISHED);
		lesson(s, u, t1, day(2), "10:00", "11:00", Store.Lesson.BOOKED);

		// scores
		score(s, u, "km1", 92, "25:10", day(-10) + " 20:00:00");
		score(s, u, "km1", 85, "30:02", day(-5) + " 21:00:00");

		// articles: general ones for each tab and the legacy list, and the school's own
		String[] tabs = {"科一", "科二", "科三", "科四", "政策", "趣闻"};
		for (int t = 0; t < tabs.length; t++) {
			for (int i = 1; i <= 3; i++) {
				article(s, 0, t + 1, tabs[t] + "小报第" + i + "期", tabs[t] + "要点，第" + i + "期。", i == 1 ? 1 : 0,
						img(s, new Color(0x607D8B + t * 0x101010 + i * 0x10), 320, 200));
			}
		}
		article(s, sc.code, 0, "本周训练场开放时间调整", "学院路训练场周六延长至20点。", 0, sc.images.get(0));
		article(s, sc.code, 0, "科目二考试通过率再创新高", "上月本校科目二通过率达到96%。", 0, sc.images.get(1));

		// questions: the bank of subject 1 and subject 4
		ExamApi.bank(s);

		// messages
		message(s, u.id, 0, "约车成功", "您已成功预约" + day(2) + " 10:00-11:00 的课时。", "system", 0, day(-1) + " 09:00:00");
		message(s, 0, sc.code, "放假通知", "国庆期间训练场休息三天。", "school", 0, day(-2) + " 10:00:00");
		message(s, u.id, 0, "卡券到账", "您获得一张加油卡券。", "system", 12, day(-4) + " 11:00:00");

		// activities (point exchanges), a ticket, a red packet, money
		Store.Activity a = activity(s, sc, "加油卡50元", 100, 50, img(s, new Color(0xE91E63), 640, 240));
		Store.Activity wash = activity(s, sc, "洗车券", 30, 20, "");
		Store.Ticket tk = new Store.Ticket();
		tk.id = s.id();
		tk.userid = u.id;
		tk.activityid = wash.id;
		tk.name = wash.name;
		tk.value = wash.value;
		tk.from = day(-4);
		tk.to = day(60);
		s.tickets.add(tk);
		Store.RedPacket p = new Store.RedPacket();
		p.id = s.id();
		p.corpcode = sc.code;
		p.name = "推荐好友学车红包";
		p.count = 20;
		p.surplus = 18;
		p.originator = 200;
		p.receiver = 100;
		p.teacher = 50;
		p.start = day(-30);
		p.end = day(60);
		p.remark = "好友报名后双方各得红包";
		p.nickname = sc.shortName;
		p.classname = c1.name;
		s.redPackets.add(p);
		u.account = 30;
		u.unaccount = 100;
		Store.Commission cm = new Store.Commission();
		cm.id = s.id();
		cm.userid = u.id;
		cm.type = 1;
		cm.status = 2;
		cm.amount = "30.00";
		cm.time = day(-7) + " 12:00:00";
		cm.phone = "13800000009";
		s.commissions.add(cm);

		// ads
		Store.AdPage start = new Store.AdPage();
		start.page = "startpage";
		start.adid = s.id();
		start.name = "启动页";
		Store.AdItem it = new Store.AdItem();
		it.id = s.id();
		it.sourceurl = img(s, new Color(0x2196F3), 360, 640);
		it.title = "安全驾驶，从学车开始";
		it.type = 1;
		it.pos = 1;
		start.items.add(it);
		s.adPages.add(start);
		for (String page : new String[] {"lookcar", "exam", "article", "discovery", "newsflow", "car", "examscore",
				"recommendexam"}) {
			Store.AdPage pg = new Store.AdPage();
			pg.page = page;
			pg.adid = s.id();
			pg.name = page;
			Store.AdItem x = new Store.AdItem();
			x.id = s.id();
			x.sourceurl = a.banner;
			x.detailurl = s.base + "/adpage?id=" + x.id;
			x.title = a.name;
			x.pos = 1;
			pg.items.add(x);
			s.adPages.add(pg);
		}

		// discovery: a buy-car activity (its id is the point activity's), a dealer, a test-drive project
		String car = img(s, new Color(0x795548), 640, 360);
		Map<String, Object> act = disc(s, "activity", a.id, "购车节优惠", car);
		act.putAll(o("credits", String.valueOf(a.credits), "money", "5000", "date_up", day(30), "date_down", day(-1)));
		Map<String, Object> dealer = disc(s, "dealer", s.id(), "海淀4S店团购", car);
		dealer.putAll(o("car_brand", "大众", "city", "北京", "dealer", "海淀4S店", "appoint_phone", "010-81111111"));
		Map<String, Object> pj = o("type", "project", "project_id", String.valueOf(s.id()), "date", day(20), "logo", car,
				"project_digest", "新车免费试驾");
		s.discovery.add(pj);
		Map<String, Object> td = disc(s, "trydrive", s.id(), "朗逸试驾", car);
		td.putAll(o("project_id", pj.get("project_id"), "car_brand", "大众", "car_type", "朗逸", "days", "20"));
	}

	static void medal(Store s, String key, String name, String desc, String action, int count) {
		Store.Medal m = new Store.Medal();
		m.key = key;
		m.name = name;
		m.desc = desc;
		m.action = action;
		m.count = count;
		m.icon = img(s, new Color(0xFFC107), 96, 96);
		m.disabledIcon = img(s, Color.LIGHT_GRAY, 96, 96);
		s.medals.add(m);
	}

	static void title(Store s, int from, String name, String price, String desc) {
		Store.PointTitle t = new Store.PointTitle();
		t.from = from;
		t.name = name;
		t.price = price;
		t.desc = desc;
		t.icon = img(s, new Color(0x8BC34A), 64, 64);
		s.pointTitles.add(t);
	}

	static Store.Net net(Store s, Store.School sc, String name, double lat, double lng) {
		Store.Net n = new Store.Net();
		n.id = s.id();
		n.corpcode = sc.code;
		n.name = name;
		n.lat = lat;
		n.lng = lng;
		s.nets.add(n);
		return n;
	}

	static Store.Clazz clazz(Store s, Store.School sc, Store.Net n, String name) {
		Store.Clazz c = new Store.Clazz();
		c.id = s.id();
		c.corpcode = sc.code;
		c.netid = n.id;
		c.name = name;
		s.classes.add(c);
		return c;
	}

	static Store.Teacher teacher(Store s, Store.School sc, Store.Net n, String name, String plate, String phone,
			String course) {
		Store.Teacher t = new Store.Teacher();
		t.id = s.id();
		t.corpcode = sc.code;
		t.netid = n.id;
		t.name = name;
		t.plate = plate;
		t.phone = phone;
		t.examcourse = course;
		t.idcard = "11010119800101" + (1000 + t.id % 9000);
		t.headimage = img(s, new Color(0x4CAF50), 120, 120);
		for (int h = 8; h < 18; h++) {
			if (h != 12) {
				t.slots.add(new String[] {String.format("%02d:00", h), String.format("%02d:00", h + 1)});
			}
		}
		s.teachers.add(t);
		return t;
	}

	static Store.User user(Store s, String phone, String password, String name, String nick, int sex, int points) {
		Store.User u = AccountApi.newUser(s, phone, password);
		u.name = name;
		u.nickname = nick;
		u.sex = sex;
		u.token = s.token();
		u.headimageurl = img(s, new Color(0x03A9F4), 120, 120);
		if (points > 0) {
			s.addPoints(u, points, "注册奖励");
		}
		return u;
	}

	static Store.Student student(Store s, Store.User u, Store.School sc, Store.Net n, Store.Clazz c, Store.Teacher t,
			String idcard, String progress) {
		Store.Student st = new Store.Student();
		st.id = s.id();
		st.userid = u.id;
		st.corpcode = sc.code;
		st.netid = n.id;
		st.classid = c.id;
		st.teacherid = t.id;
		st.name = u.name;
		st.sex = u.sex;
		st.phone = u.phone;
		st.idcard = idcard;
		st.studystatus = progress;
		st.confirmed = true;
		s.students.add(st);
		u.student = st;
		u.idcard = idcard;
		return st;
	}

	static Store.Lesson lesson(Store s, Store.User u, Store.Teacher t, String date, String fm, String to, int state) {
		Store.Lesson l = new Store.Lesson();
		l.id = s.id();
		l.userid = u.id;
		l.teacherid = t.id;
		l.date = date;
		l.fm = fm;
		l.to = to;
		l.state = state;
		l.studyitem = u.student.studystatus;
		s.lessons.add(l);
		return l;
	}

	static void score(Store s, Store.User u, String type, int score, String spend, String time) {
		Store.Score x = new Store.Score();
		x.userid = u.id;
		x.examtype = type;
		x.score = score;
		x.spendtime = spend;
		x.time = time;
		s.scores.add(x);
	}

	static void article(Store s, int corp, int type, String title, String summary, int top, String image) {
		Store.Article a = new Store.Article();
		a.id = s.id();
		a.corpcode = corp;
		a.type = type;
		a.title = title;
		a.summary = summary;
		a.istop = top;
		a.headimage = image;
		a.modifytime = s.nowText();
		a.content = "<p>" + summary + "</p><p>学车路上，安全第一。</p>";
		s.articles.add(a);
	}

	static void question(Store s, String kemu, int type, String name, String media, String answer, String... options) {
		Store.Question q = new Store.Question();
		q.id = String.valueOf(s.id());
		q.kemu = kemu;
		q.type = type;
		q.name = name;
		q.mediaurl = media;
		q.mediatype = media.isEmpty() ? 0 : 1;
		q.answer = answer;
		q.explain = "<p>依据《道路交通安全法》的规定。</p>";
		System.arraycopy(options, 0, q.options, 0, options.length);
		s.questions.add(q);
	}

	static void message(Store s, int userid, int corp, String title, String content, String sender, int type, String time) {
		Store.Message m = new Store.Message();
		m.id = s.id();
		m.userid = userid;
		m.corpcode = corp;
		m.title = title;
		m.content = content;
		m.sendertype = sender;
		m.type = type;
		m.time = time;
		s.messages.add(m);
	}

	static Store.Activity activity(Store s, Store.School sc, String name, int credits, double value, String banner) {
		Store.Activity a = new Store.Activity();
		a.id = s.id();
		a.corpcode = sc.code;
		a.name = name;
		a.credits = credits;
		a.value = value;
		a.img = banner.isEmpty() ? img(s, new Color(0x9C27B0), 320, 200) : banner;
		a.banner = banner;
		a.h5 = s.base + "/librarydetail?libraryid=" + (s.articles.isEmpty() ? 0 : s.articles.get(0).id);
		a.from = day(-10);
		a.to = day(50);
		a.remark = "积分兑换" + name;
		s.activities.add(a);
		return a;
	}

	static Map<String, Object> disc(Store s, String type, int id, String name, String image) {
		Map<String, Object> m = o("type", type, "id", String.valueOf(id), "name", name, "banner_img_url", image,
				"bannerurl", image, "img_url", image, "propaganda", name + "，名额有限", "abstract", name, "content",
				"<p>" + name + "</p>", "is_recommend", "Y", "share_url", s.base + "/librarydetail", "favorite_id", "0",
				"favorite_time", "", "resourcelist", new ArrayList<>(List.of(o("imgid", "1", "imgurl", image))));
		s.discovery.add(m);
		return m;
	}
}
