package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** Account and user: login, SMS codes, registration, WeChat, student identification, profile. */
final class AccountApi {

	private AccountApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/login", AccountApi::login);
		s.on(S + "/getvalidatecode", AccountApi::sendCode);
		s.on(S + "/validatephonecode", AccountApi::checkCode);
		s.on(S + "/confirmPhoneNumber", AccountApi::confirmPhone);
		s.on(S + "/actionRegisterUser", AccountApi::registerUser);
		s.on(S + "/thirdLogin", AccountApi::wxLogin);
		s.on(S + "/thirdBindByUser", AccountApi::wxBindByUser);
		s.on(S + "/thirdBindByToken", AccountApi::wxBindByToken);
		s.on(S + "/studentCertified", AccountApi::studentCertified);
		s.on(S + "/registeruser", AccountApi::legacyRegister);
		s.on(S + "/savauserinfo", AccountApi::saveUserInfo);
		s.on(S + "/modifystudentphone", AccountApi::modifyPhone);
		s.on(S + "/modifypassword", AccountApi::modifyPassword);
		s.on(S + "/resetPassswordbyphone", AccountApi::resetByPhone);
		s.on(S + "/resetPassswordbyemail", AccountApi::resetByEmail);
		s.on(S + "/getuserinfobyphone", r -> userOr(r.s.userByPhone(r.dec("phone")), u -> Res.ok(profile(r.s, u))));
		s.on(S + "/getstudentbynameandidcard", AccountApi::studentsByIdcard);
		s.on(S + "/updateHeadImage", AccountApi::headImage);
		s.on(S + "/getalljobdic", r -> Res.ok(list(r.s.jobs, j -> o("name", j))));
		s.on(S + "/getallcompanylist", AccountApi::schools);
		s.on(S + "/getnetlistbycode", AccountApi::nets);
		s.on(S + "/getclasslistbycode", AccountApi::classes);
		s.on(S + "/drivingBind", AccountApi::bindSchool);
		s.on(S + "/drivingBindList", AccountApi::bindList);
		s.on(S + "/anotherthirdpartybind", AccountApi::bindWxByPhone);
		s.on(S + "/getMeShowData", AccountApi::meShow);
		s.on(S + "/getinfo", AccountApi::meInfo);
		s.on(S + "/getremindhours", r -> userOr(r.user(), u -> remind(u)));
		s.on(S + "/setAppointmentRemind", AccountApi::setRemind);
	}

	interface F<T, R> {
		R apply(T t) throws Exception;
	}

	/** Runs {@code f} for a known user, else answers code 1. */
	static Res userOr(Store.User u, F<Store.User, Res> f) throws Exception {
		return u == null ? Res.err(1, "用户不存在") : f.apply(u);
	}

	static <T> List<Object> list(List<T> items, F<T, Object> f) throws Exception {
		List<Object> l = new ArrayList<>();
		for (T t : items) {
			l.add(f.apply(t));
		}
		return l;
	}

	// ---------------------------------------------------------------- shapes

	/** USER_FULL plus the keys of /getuserinfobyphone: ints are real ints. */
	static Map<String, Object> profile(Store s, Store.User u) {
		Store.Student st = u.student;
		Store.School sc = st == null ? null : s.school(st.corpcode);
		Store.Clazz c = st == null ? null : s.clazz(st.classid);
		return o("email", u.email, "emailisauth", u.emailisauth, "classid", st == null ? 0 : st.classid,
				"lisencetype", st == null ? "" : st.lisencetype, "studentid", st == null ? 0 : st.id,
				"signature", u.signature, "name", u.name, "studystatus", st == null ? "" : st.studystatus,
				"companyname", sc == null ? "" : sc.name, "areacode", u.areacode, "companycode", sc == null ? 0 : sc.code,
				"idcard", u.idcard, "userid", u.id, "sex", u.sex, "classname", c == null ? "" : c.name, "phone", u.phone,
				"job", u.job, "birthday", u.birthday, "role", s.role(u), "nickname", u.nickname,
				"headimageurl", u.headimageurl, "customjob", u.customjob, "teacherid", st == null ? 0 : st.teacherid,
				"teasturelatestatus", st != null && st.teacherid > 0 ? 1 : 0, "school_city", sc == null ? "" : sc.city,
				"wechatnickname", u.wechatnickname, "short_name", sc == null ? "" : sc.shortName,
				"bindweixin", u.openid.isEmpty() ? 0 : 1, "token", u.token);
	}

	/** USER_WX. */
	static Map<String, Object> wx(Store s, Store.User u) {
		Store.Student st = u.student;
		Store.School sc = st == null ? null : s.school(st.corpcode);
		Store.Clazz c = st == null ? null : s.clazz(st.classid);
		return o("classid", st == null ? 0 : st.classid, "school_city", sc == null ? "" : sc.city,
				"class_name", c == null ? "" : c.name, "company_code", sc == null ? 0 : sc.code,
				"company_name", sc == null ? "" : sc.name, "head_image_url", u.headimageurl, "idcard", u.idcard,
				"school_province", sc == null ? "" : sc.province, "lisence_type", st == null ? "" : st.lisencetype,
				"name", u.name, "phone", u.phone, "sex", u.sex, "studentid", st == null ? 0 : st.id, "token", u.token,
				"userid", u.id, "role", s.role(u));
	}

	/** A fresh token: the user is logged in. */
	static Store.User login(Store s, Store.User u) {
		u.token = s.token();
		return u;
	}

	static Store.User newUser(Store s, String phone, String password) {
		Store.User u = new Store.User();
		u.id = s.id();
		u.phone = phone;
		u.password = password;
		u.nickname = phone.length() > 4 ? "学员" + phone.substring(phone.length() - 4) : phone;
		s.users.add(u);
		return u;
	}

	/** A code sent to the phone and not yet used. */
	static boolean codeOk(Store s, String phone, String code) {
		return !code.isEmpty() && code.equals(s.codes.get(phone));
	}

	// ---------------------------------------------------------------- login and codes

	static Res login(Req r) {
		String name = r.dec("username");
		Store.User u = r.s.userByPhone(name);
		if (u == null && name.matches("\\d{1,9}")) {
			u = r.s.userById(Integer.parseInt(name));
		}
		if (u == null) {
			return Res.err(1, "用户不存在");
		}
		if (!u.password.equals(r.dec("password"))) {
			return Res.err(2, "密码错误");
		}
		return Res.ok("登录成功", profile(r.s, login(r.s, u)));
	}

	static Res sendCode(Req r) {
		String phone = r.dec("phone");
		if (!phone.matches("1\\d{10}")) {
			return Res.err(1, "手机号码格式不正确");
		}
		String code = String.format("%06d", r.s.random.nextInt(1000000));
		// no SMS gateway: the code stays in the store, where a test reads it
		r.s.codes.put(phone, code);
		return Res.done("验证码已发送");
	}

	static Res checkCode(Req r) {
		return codeOk(r.s, r.dec("phone"), r.str("codeval")) ? Res.done("验证成功") : Res.err(1, "验证码错误");
	}

	static Res confirmPhone(Req r) {
		String phone = r.dec("phone");
		if (!codeOk(r.s, phone, r.str("identifyCode"))) {
			return Res.err(1, "验证码错误");
		}
		Store.User u = r.s.userByPhone(phone);
		if (u == null) {
			// a record the school registered with this phone and no account yet: the account is made for it
			for (Store.Student st : r.s.students) {
				if (st.phone.equals(phone) && st.userid == 0) {
					u = newUser(r.s, phone, "");
					apply(r.s, u, st.corpcode, st.name, st.idcard, st.sex, st.netid, st.classid, "", 0);
					break;
				}
			}
		}
		return Res.ok(o("student_info", u == null || u.student == null ? o() : wx(r.s, login(r.s, u))));
	}

	static Res registerUser(Req r) {
		String phone = r.dec("phone");
		if (phone.isEmpty() || r.str("password").isEmpty()) {
			return Res.err(1, "手机号和密码不能为空");
		}
		if (!r.s.codes.containsKey(phone)) {
			return Res.err(3, "请先验证手机号");
		}
		Store.User u = r.s.userByPhone(phone);
		if (u != null && !u.password.isEmpty()) {
			return Res.err(2, "该手机号已注册");
		}
		if (u == null) {
			u = newUser(r.s, phone, r.str("password"));
		}
		u.password = r.str("password");
		r.s.codes.remove(phone);
		if ("1".equals(r.str("type"))) {
			u.openid = r.str("openid");
			u.wechatnickname = r.str("nickName");
			u.nickname = r.has("nickName") ? r.str("nickName") : u.nickname;
			u.sex = "1".equals(r.str("sex")) ? 1 : 0;
			u.headimageurl = r.str("headImageUrl");
		}
		return Res.ok("注册成功", wx(r.s, login(r.s, u)));
	}

	// ---------------------------------------------------------------- WeChat

	static Res wxLogin(Req r) {
		Store.User u = r.s.userByOpenid(r.str("openid"));
		return u == null ? Res.err(1, "微信未绑定账号") : Res.ok("登录成功", wx(r.s, login(r.s, u)));
	}

	static Res wxBindByUser(Req r) {
		Store.User u = r.s.userByPhone(r.dec("phone"));
		if (u == null || !u.password.equals(r.dec("password"))) {
			return Res.err(1, "手机号或密码错误");
		}
		u.openid = r.str("openid");
		return Res.ok("绑定成功", wx(r.s, login(r.s, u)));
	}

	static Res wxBindByToken(Req r) throws Exception {
		return userOr(r.user(), u -> {
			u.openid = r.str("openid");
			return Res.done("绑定成功");
		});
	}

	static Res bindWxByPhone(Req r) throws Exception {
		return userOr(r.s.userByPhone(r.dec("phone")), u -> {
			if (r.str("openId").isEmpty()) {
				return Res.err(2, "请先微信授权");
			}
			Store.User other = r.s.userByOpenid(r.str("openId"));
			if (other != null && other != u) {
				return Res.err(3, "该微信已绑定其他账号");
			}
			u.openid = r.str("openId");
			u.wechatnickname = r.str("nickname");
			return Res.done("微信绑定成功");
		});
	}

	// ---------------------------------------------------------------- student identification

	static String progress(String id, String old) {
		switch (id) {
		case "1": return "科目一";
		case "2": return "科目二";
		case "3": return "科目三";
		case "4": return "科目四";
		case "5": return "已拿证";
		default: return id.isEmpty() || id.matches("\\d+") ? old : id;
		}
	}

	/**
	 * Makes the user a student of the school: the school's own record of that ID card when there is one
	 * (then the student is confirmed), else a new record that awaits the school's confirmation.
	 */
	static Store.Student apply(Store s, Store.User u, int corpcode, String name, String idcard, int sex, int net,
			int classid, String progress, int islocal) {
		Store.Student st = null;
		for (Store.Student x : s.students) {
			if (x.corpcode == corpcode && !idcard.isEmpty() && x.idcard.equalsIgnoreCase(idcard)
					&& (x.userid == 0 || x.userid == u.id)) {
				st = x;
				st.confirmed = true;
			}
		}
		if (st == null) {
			st = new Store.Student();
			st.id = s.id();
			st.corpcode = corpcode;
			st.idcard = idcard;
			st.name = name;
			st.sex = sex;
			st.phone = u.phone;
			s.students.add(st);
		}
		if (u.student != null && u.student != st) {
			u.student.userid = 0;
		}
		Store.Net n = s.net(net);
		st.netid = n != null && n.corpcode == corpcode ? net : st.netid;
		st.classid = classid > 0 ? classid : st.classid;
		st.studystatus = progress(progress, st.studystatus);
		st.islocal = islocal > 0 ? islocal : st.islocal;
		st.userid = u.id;
		u.student = st;
		u.name = name.isEmpty() ? u.name : name;
		u.idcard = idcard.isEmpty() ? u.idcard : idcard;
		u.sex = sex;
		return st;
	}

	static Res studentCertified(Req r) throws Exception {
		return userOr(r.user(), u -> {
			if (r.s.school(r.num("corpcode")) == null) {
				return Res.err(1, "驾校不存在");
			}
			if (r.dec("name").isEmpty() || r.dec("idcard").isEmpty()) {
				return Res.err(2, "姓名和身份证号不能为空");
			}
			apply(r.s, u, r.num("corpcode"), r.dec("name"), r.dec("idcard"), r.num("sex"), r.num("sourcenet"),
					r.num("classid"), r.str("study_status"), r.num("islocal"));
			return Res.ok("提交成功", wx(r.s, u));
		});
	}

	static Res legacyRegister(Req r) {
		String type = r.str("registertype");
		String phone = r.dec("phone");
		Store.User u = r.s.userByPhone(phone);
		if ("2".equals(type)) {
			if (u == null) {
				return Res.err(1, "用户不存在");
			}
		} else {
			if (phone.isEmpty()) {
				return Res.err(1, "手机号不能为空");
			}
			if (u != null) {
				return Res.err(2, "该手机号已注册");
			}
			// the phone's code was checked by /validatephonecode; it is used up here
			if (r.s.codes.remove(phone) == null) {
				return Res.err(4, "请先验证手机号");
			}
			u = newUser(r.s, phone, r.dec("password"));
			u.nickname = r.has("nickname") ? r.str("nickname") : u.nickname;
			u.name = r.str("name");
			u.sex = r.has("sex") ? r.num("sex") : u.sex;
			u.areacode = r.str("areacode");
		}
		if (!"0".equals(type) && r.has("corpcode")) {
			if (r.s.school(r.num("corpcode")) == null) {
				return Res.err(3, "驾校不存在");
			}
			apply(r.s, u, r.num("corpcode"), r.str("name"), r.dec("idcard"), r.has("sex") ? r.num("sex") : u.sex,
					r.num("sourcenet"), r.num("classid"), r.str("studystatus"), r.num("islocal"));
		}
		login(r.s, u);
		return Res.ok("注册成功", o("userid", u.id, "studentid", u.student == null ? 0 : u.student.id, "token", u.token));
	}

	static Res studentsByIdcard(Req r) throws Exception {
		List<Store.Student> found = new ArrayList<>();
		for (Store.Student st : r.s.students) {
			if (st.idcard.equalsIgnoreCase(r.dec("idcard")) && st.name.equals(r.dec("name"))) {
				found.add(st);
			}
		}
		return Res.ok(list(found, st -> {
			Store.School sc = r.s.school(st.corpcode);
			Store.Clazz c = r.s.clazz(st.classid);
			return o("idcard", st.idcard, "birthday", st.birthday, "classid", st.classid, "classname",
					c == null ? "" : c.name, "companycode", st.corpcode, "sex", st.sex, "phone", st.phone, "lisencetype",
					st.lisencetype, "id", st.userid, "studystatus", st.studystatus, "companyname",
					sc == null ? "" : sc.name, "name", st.name);
		}));
	}

	// ---------------------------------------------------------------- schools for identification

	static Res schools(Req r) throws Exception {
		return Res.ok(list(r.s.schools, sc -> o("city", sc.city, "address", sc.address, "code", sc.code, "name", sc.name,
				"province", sc.province, "county", sc.county)));
	}

	static Res nets(Req r) throws Exception {
		Store.School sc = r.s.schoolOf(r.num("corpcode"));
		List<Store.Net> l = new ArrayList<>();
		for (Store.Net n : r.s.nets) {
			if (sc != null && n.corpcode == sc.code) {
				l.add(n);
			}
		}
		return Res.ok(list(l, n -> o("id", n.id, "companyname", n.name)));
	}

	/** The classes of a net (the app sends the net id as corpcode) with those of its whole school, or of a school. */
	static Res classes(Req r) throws Exception {
		Store.Net n = r.s.net(r.num("corpcode"));
		List<Store.Clazz> l = new ArrayList<>();
		for (Store.Clazz c : r.s.classes) {
			if (n != null ? c.netid == n.id || c.netid == 0 && c.corpcode == n.corpcode : c.corpcode == r.num("corpcode")) {
				l.add(c);
			}
		}
		return Res.ok(list(l, c -> o("id", c.id, "classname", c.name)));
	}

	static Res bindSchool(Req r) throws Exception {
		return userOr(r.user(), u -> {
			String phone = r.dec("phone");
			if (!codeOk(r.s, phone, r.str("identify_code"))) {
				return Res.err(1, "验证码错误");
			}
			for (Store.Student st : r.s.students) {
				if (st.corpcode == r.num("corpcode") && st.phone.equals(phone) && (st.userid == 0 || st.userid == u.id)) {
					apply(r.s, u, st.corpcode, st.name, st.idcard, st.sex, st.netid, st.classid, "", 0);
					st.confirmed = true;
					return Res.ok("绑定成功", wx(r.s, u));
				}
			}
			return Res.err(2, "该驾校没有此手机号的学员");
		});
	}

	static Res bindList(Req r) throws Exception {
		return userOr(r.user(), u -> {
			List<Store.Student> l = new ArrayList<>();
			for (Store.Student st : r.s.students) {
				if (st.phone.equals(u.phone) || !u.idcard.isEmpty() && st.idcard.equalsIgnoreCase(u.idcard)
						|| st.userid == u.id) {
					l.add(st);
				}
			}
			return Res.ok(list(l, st -> {
				Store.School sc = r.s.school(st.corpcode);
				return o("corpcode", st.corpcode, "bind_state", st.userid == u.id ? 1 : 0, "company_address",
						sc == null ? "" : sc.address, "company_name", sc == null ? "" : sc.name, "student_idcard",
						st.idcard, "student_name", st.name);
			}));
		});
	}

	// ---------------------------------------------------------------- profile and passwords

	static Res saveUserInfo(Req r) throws Exception {
		return userOr(r.user(), u -> {
			for (String k : new String[] {"headimageurl", "name", "idcard", "areacode", "signature", "email", "sex",
					"nickname", "job", "customjob"}) {
				if (!r.p.containsKey(k) || r.str(k).isEmpty() && !k.contains("job")) {
					continue;
				}
				String v = k.equals("idcard") ? r.dec(k) : r.str(k);
				switch (k) {
				case "headimageurl": u.headimageurl = v; break;
				case "name": u.name = v; break;
				case "idcard": u.idcard = v; break;
				case "areacode": u.areacode = v; break;
				case "signature": u.signature = v; break;
				case "email": u.emailisauth = v.equalsIgnoreCase(u.email) ? u.emailisauth : 0; u.email = v; break;
				case "sex": u.sex = "1".equals(v) ? 1 : 0; break;
				case "nickname": u.nickname = v; break;
				case "job": u.job = v; break;
				default: u.customjob = v; break;
				}
			}
			Res res = Res.done("保存成功");
			// the profile reward, once, when the profile is complete
			boolean complete = !u.name.isEmpty() && !u.idcard.isEmpty() && !u.nickname.isEmpty() && !u.email.isEmpty()
					&& !u.signature.isEmpty() && !(u.job + u.customjob).isEmpty() && !u.areacode.isEmpty();
			if (complete && !r.s.actionCounts.containsKey(u.id + "|profile")) {
				res.reward(r.s.act(u, "profile", "完善个人资料"));
			}
			return res;
		});
	}

	static Res modifyPhone(Req r) throws Exception {
		return userOr(r.user(), u -> {
			String phone = r.dec("phonenew");
			if (!codeOk(r.s, phone, r.str("validatecode"))) {
				return Res.err(1, "验证码错误");
			}
			Store.User other = r.s.userByPhone(phone);
			if (other != null && other != u) {
				return Res.err(2, "该手机号已被使用");
			}
			u.phone = phone;
			r.s.codes.remove(phone);
			return Res.done("手机号修改成功");
		});
	}

	static Res modifyPassword(Req r) throws Exception {
		return userOr(r.user(), u -> {
			if (!u.password.equals(r.dec("oldpassword"))) {
				return Res.err(1, "原密码错误");
			}
			u.password = r.dec("password");
			return Res.done("密码修改成功");
		});
	}

	static Res resetByPhone(Req r) throws Exception {
		return userOr(r.s.userByPhone(r.dec("phone")), u -> {
			if (r.dec("newpassword").isEmpty()) {
				return Res.err(2, "密码不能为空");
			}
			// the phone's code was checked by /validatephonecode; it is used up here
			if (r.s.codes.remove(u.phone) == null) {
				return Res.err(3, "请先验证手机号");
			}
			u.password = r.dec("newpassword");
			return Res.done("密码重置成功");
		});
	}

	static Res resetByEmail(Req r) {
		String email = r.str("email");
		boolean known = !email.isEmpty() && r.s.users.stream().anyMatch(u -> u.email.equalsIgnoreCase(email));
		if (!known) {
			return Res.err(1, "该邮箱未绑定账号");
		}
		// no mail gateway: the reset code the mail would carry stays in the store
		r.s.codes.put(email.toLowerCase(java.util.Locale.ROOT), String.format("%06d", r.s.random.nextInt(1000000)));
		return Res.done("重置密码邮件已发送");
	}

	static Res headImage(Req r) throws Exception {
		return userOr(r.user(), u -> {
			Store.FileData f = r.files.get("headimage");
			if (f == null) {
				return Res.err(1, "没有图片");
			}
			u.headimageurl = f.url;
			return Res.ok("上传成功", o("headimageurl", f.url));
		});
	}

	// ---------------------------------------------------------------- "me"

	static Res meShow(Req r) throws Exception {
		Store.User u = r.user();
		if (u == null) {
			return Res.err(162, "登录已失效，请重新登录");
		}
		Store.Student st = u.student;
		Store.Clazz c = st == null ? null : r.s.clazz(st.classid);
		Store.PointTitle t = r.s.titleOf(u);
		boolean packets = st != null && r.s.redPackets.stream().anyMatch(p -> p.corpcode == st.corpcode && p.surplus > 0);
		int unread = r.s.unread(u);
		return Res.ok(o("headimageurl", u.headimageurl, "name", u.name.isEmpty() ? u.nickname : u.name, "role",
				r.s.role(u), "classname", c == null ? "" : c.name, "studystatus", st == null ? "" : st.studystatus,
				"remainHours", st == null ? "0" : String.valueOf(st.remainMinutes), "carLevel",
				t == null ? "" : t.icon, "pendEvaluateCount", r.s.toEvaluate(u.id).size(), "profit", (int) u.account,
				"points", u.points, "isHaveNews", unread > 0 ? 1 : 0, "isHaveRedPacket", packets ? 1 : 0, "newsCount",
				unread));
	}

	static Res meInfo(Req r) throws Exception {
		return userOr(r.user(), u -> {
			Store.PointTitle t = r.s.titleOf(u);
			long packets = r.s.redPackets.stream()
					.filter(p -> u.student != null && p.corpcode == u.student.corpcode && p.surplus > 0).count();
			long tickets = r.s.tickets.stream().filter(x -> x.userid == u.id && x.to.compareTo(r.s.today()) >= 0).count();
			return Res.ok(o("point", (long) u.points, "balance", u.account, "titleicon", t == null ? "" : t.icon,
					"redpacketsnum", (int) packets, "ticketnum", (int) tickets));
		});
	}

	static Res remind(Store.User u) {
		return Res.ok(o("status", u.remindStatus, "remindtime", u.remindTime));
	}

	static Res setRemind(Req r) throws Exception {
		return userOr(r.user(), u -> {
			u.remindStatus = "1".equals(r.str("status")) ? 1 : 0;
			if (r.num("remindtime") > 0) {
				u.remindTime = r.num("remindtime");
			}
			return remind(u).with("msg", "设置成功");
		});
	}
}
