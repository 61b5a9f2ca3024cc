package stubserver;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * The one in-memory store that every endpoint reads and changes. Ids of all kinds come from
 * one sequence, so an id names one record whatever its kind (a net id and a school code never collide).
 * Tests seed and inspect it through the public fields; endpoints run one at a time, locked on it.
 */
public final class Store {

	public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** scheme://host[:port] of the main port; stored URLs (files, pages) start with it */
	public String base;
	public final Random random = new Random();
	private int seq = 100;

	public final List<User> users = new ArrayList<>();
	public final List<Student> students = new ArrayList<>();
	public final Map<String, String> codes = new HashMap<>();
	public final List<School> schools = new ArrayList<>();
	public final List<Net> nets = new ArrayList<>();
	public final List<Clazz> classes = new ArrayList<>();
	public final List<Teacher> teachers = new ArrayList<>();
	/** "teacherid|yyyy-MM-dd|HH:mm" of slots the teacher closed */
	public final Set<String> closedSlots = new HashSet<>();
	/** "teacherid|yyyy-MM-dd" of days the teacher is on leave */
	public final Set<String> leaves = new HashSet<>();
	public final List<Lesson> lessons = new ArrayList<>();
	public final List<Evaluation> evaluations = new ArrayList<>();
	/** "userid|teacherid" of favourite coaches (older screens) */
	public final Set<String> favouriteTeachers = new HashSet<>();
	public final List<Question> questions = new ArrayList<>();
	public final List<Score> scores = new ArrayList<>();
	public final List<Article> articles = new ArrayList<>();
	public final List<Favourite> favourites = new ArrayList<>();
	/** "userid|libraryid" of praises and of rewarded reads */
	public final Set<String> praised = new HashSet<>();
	public final Set<String> read = new HashSet<>();
	public final List<Trend> trends = new ArrayList<>();
	public final List<PointLog> pointLogs = new ArrayList<>();
	/** "userid|yyyy-MM-dd" of daily sign-ins */
	public final Set<String> signins = new HashSet<>();
	/** points an action earns (action name to points) */
	public final Map<String, Integer> actionPoints = new LinkedHashMap<>();
	/** "userid|action" to how many times */
	public final Map<String, Integer> actionCounts = new HashMap<>();
	public final List<Medal> medals = new ArrayList<>();
	/** "userid|medalkey" to obtain time */
	public final Map<String, String> obtained = new LinkedHashMap<>();
	public final List<PointTitle> pointTitles = new ArrayList<>();
	public final List<String> jobs = new ArrayList<>();
	public final List<String> banks = new ArrayList<>();
	public final List<BankCard> bankCards = new ArrayList<>();
	public final List<Commission> commissions = new ArrayList<>();
	public final List<RedPacket> redPackets = new ArrayList<>();
	public final List<RedShare> redShares = new ArrayList<>();
	public final List<RedReceive> redReceives = new ArrayList<>();
	public final List<Activity> activities = new ArrayList<>();
	public final List<Ticket> tickets = new ArrayList<>();
	public final List<Order> orders = new ArrayList<>();
	public final List<Message> messages = new ArrayList<>();
	public final List<Feedback> feedbacks = new ArrayList<>();
	public final List<Map<String, Object>> discovery = new ArrayList<>();
	public final List<Map<String, Object>> dealerClues = new ArrayList<>();
	public final List<AdPage> adPages = new ArrayList<>();
	public final List<Map<String, Object>> adLogs = new ArrayList<>();
	public final List<Map<String, Object>> shareLogs = new ArrayList<>();
	public final List<Push> pushes = new ArrayList<>();
	public final Map<String, FileData> files = new HashMap<>();
	public final Version version = new Version();

	public Store(String base) {
		this.base = base;
	}

	public int id() {
		return ++seq;
	}

	public LocalDateTime now() {
		return LocalDateTime.now().withNano(0);
	}

	public String nowText() {
		return now().format(TIME);
	}

	public String today() {
		return LocalDate.now().toString();
	}

	public String token() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	// ---------------------------------------------------------------- users, students, schools

	public static final class User {
		public int id;
		public String phone = "", password = "", token = "", name = "", nickname = "", idcard = "", email = "",
				signature = "", job = "", customjob = "", birthday = "", areacode = "", headimageurl = "",
				openid = "", wechatnickname = "", alipayAccount = "", alipayName = "";
		public int sex = 1, emailisauth;
		/** the student record, null until the user identifies as a student */
		public Student student;
		public int points;
		/** withdrawable and unsettled money */
		public double account, unaccount;
		/** booking reminder: 0 on, 1 off and hours before */
		public int remindStatus, remindTime = 24;
	}

	/** A school's student record; the user it is bound to, if any. */
	public static final class Student {
		public int id, corpcode, netid, classid, teacherid, sex = 1, userid, islocal = 1;
		public String name = "", idcard = "", phone = "", birthday = "", studystatus = "科目一", lisencetype = "C1";
		/** role 1 once the school confirmed the student, else 2 */
		public boolean confirmed;
		/** the coach asked for while the school has not yet approved the change (0 = none) */
		public int pendingTeacherid;
		/** minutes studied and required per subject, and bought minutes not yet used */
		public int km2study, km2total = 960, km3study, km3total = 600, remainMinutes;
		/** official exams as {subject, date, result}; result "待考" until the school enters the score */
		public List<String[]> exams = new ArrayList<>();
	}

	public static final class School {
		public int code;
		public String name = "", shortName = "", province = "", city = "", county = "", address = "", location = "",
				phone = "", description = "", menu = "", lat = "", lng = "";
		public List<String> images = new ArrayList<>();
		/** shuttle bus lines as {name, route, times} */
		public List<String[]> buses = new ArrayList<>();
		public String km2Price = "120.00", km3Price = "130.00";
		public int km2Minutes = 60, km3Minutes = 60;
		/** daily booking window "H-H", booking days ahead, minutes a day a student may book */
		public String bookHours = "6-22";
		public int bookDays = 7, minInterval = 60, maxInterval = 240;
		/** a change of coach waits for the school's approval (approveTeacherChange) */
		public boolean changeNeedsApproval;
		/** exam pass rule shown with the score history */
		public int needcount = 5, needscore = 90;
	}

	public static final class Net {
		public int id, corpcode;
		public String name = "";
		public double lat, lng;
	}

	public static final class Clazz {
		public int id, corpcode, netid;
		public String name = "";
	}

	public static final class Teacher {
		public int id, corpcode, netid, sex = 1, age = 40, teachAge = 10, maxStudents = 20, capacity = 2;
		public String name = "", headimage = "", plate = "", phone = "", examcourse = "科目二", passrate = "95%",
				idcard = "";
		public double level = 4.5;
		public boolean selectable = true;
		/** daily slots as {fm, to} */
		public List<String[]> slots = new ArrayList<>();
	}

	public static final class Lesson {
		public static final int BOOKED = 0, PRACTISING = 1, FINISHED = 2, ABSENT = 3;
		public int id, userid, teacherid, state;
		public String date, fm, to, qr = "", teacherComment = "", studyitem = "";
		public boolean cancelled;
	}

	public static final class Evaluation {
		public int id, lessonid, userid, teacherid, level0, level1, level2;
		public String content = "", time = "";
	}

	public static final class Question {
		public String id, kemu, name = "", mediaurl = "", answer = "", explain = "", difficulty = "1";
		public int type, mediatype;
		public String[] options = {"", "", "", "", "", ""};
	}

	public static final class Score {
		public int userid, score;
		public String examtype, spendtime, time;
	}

	public static final class Article {
		public int id, corpcode, type, librarytype = 1, contentType, readamount, praiseamount, istop;
		public String title = "", summary = "", headimage = "", content = "", modifytime = "";
	}

	public static final class Favourite {
		public int id, userid, libraryid;
		public String time;
	}

	public static final class Trend {
		public int id, userid, type, source;
		public String content = "", time;
		/** {url, width, height} */
		public List<String[]> images = new ArrayList<>();
	}

	public static final class PointLog {
		public int id, userid, value, balance;
		public String text, time;
	}

	public static final class Medal {
		public String key, name, icon, disabledIcon, desc, action;
		/** times the action must be done; 0 = male and female, 1 men, 2 women */
		public int count, sex;
	}

	public static final class PointTitle {
		public int from;
		public String name, icon, price, desc;
	}

	public static final class BankCard {
		public int id, userid;
		public String bankname, cardno, phone, cardtype, username;
	}

	/** A money record: type 1 commission, 2 car cash-back, 3 withdrawal; status 1 pending, 2 settled, 3 withdrawn, 4 expired. */
	public static final class Commission {
		public int id, userid, type, status;
		public String amount, time, phone = "";
	}

	public static final class RedPacket {
		public int id, corpcode, count, surplus, originator, receiver, teacher;
		public String name, start, end, remark = "", nickname = "", limousine = "0", classname = "";
	}

	public static final class RedShare {
		public int id, packetid, userid;
		public String time;
	}

	public static final class RedReceive {
		public int id, shareid, packetid;
		public String phone, nickname = "", headimage = "", money, time, stage = "receive";
	}

	/** An activity whose ticket can be exchanged for points. */
	public static final class Activity {
		public int id, corpcode, credits;
		public double value;
		public String name, img = "", banner = "", h5 = "", from, to, remark = "";
	}

	public static final class Ticket {
		public int id, userid, activityid, state;
		public double value;
		public String name, from, to, receipt = "";
	}

	public static final class Order {
		public int id, userid, count, minutes, kemu, status = 1;
		public String orderNo, subject, desc, price, time;
	}

	public static final class Message {
		public int id, userid, corpcode, type;
		public String title, content, time, sendertype;
		/** ids of the users who read it */
		public Set<Integer> readBy = new HashSet<>();
	}

	public static final class Feedback {
		public int id, userid;
		public String clientid, contact = "", question, time, type = "用户";
		/** {content, time, who} */
		public List<String[]> details = new ArrayList<>();
	}

	public static final class AdPage {
		public String page, showtime = "3";
		public int adid, switchtime = 3, adtype = 1;
		public String name = "";
		public List<AdItem> items = new ArrayList<>();
	}

	public static final class AdItem {
		public int id, type, pos;
		public String sourceurl, detailurl = "", deeplinkurl = "", title = "", downloadPackage = "";
	}

	public static final class Push {
		public int userid;
		public String deviceid, clientid;
	}

	public static final class FileData {
		public String name, type, url;
		public byte[] bytes;
	}

	public static final class Version {
		public String version = "1.0.0", content = "", downloadurl = "";
		public int isforce;
	}

	/** What an action earned: points and newly obtained medals (the reward side-channel). */
	public static final class Reward {
		public int points;
		public final List<Medal> medals = new ArrayList<>();
	}

	// ---------------------------------------------------------------- look-ups

	public User userById(int id) {
		if (id <= 0) {
			return null;
		}
		for (User u : users) {
			if (u.id == id) {
				return u;
			}
		}
		return null;
	}

	public User userByToken(String token) {
		return users.stream().filter(u -> !u.token.isEmpty() && u.token.equals(token)).findFirst().orElse(null);
	}

	public User userByPhone(String phone) {
		return phone.isEmpty() ? null : users.stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
	}

	public User userByOpenid(String openid) {
		return openid.isEmpty() ? null : users.stream().filter(u -> u.openid.equals(openid)).findFirst().orElse(null);
	}

	public Student student(int id) {
		return students.stream().filter(x -> x.id == id).findFirst().orElse(null);
	}

	public School school(int code) {
		return schools.stream().filter(x -> x.code == code).findFirst().orElse(null);
	}

	/** The school of a code or of a net id. */
	public School schoolOf(int codeOrNet) {
		Net n = net(codeOrNet);
		return school(n != null ? n.corpcode : codeOrNet);
	}

	public Net net(int id) {
		return nets.stream().filter(x -> x.id == id).findFirst().orElse(null);
	}

	public Clazz clazz(int id) {
		return classes.stream().filter(x -> x.id == id).findFirst().orElse(null);
	}

	public Teacher teacher(int id) {
		return teachers.stream().filter(x -> x.id == id).findFirst().orElse(null);
	}

	public Lesson lesson(int id) {
		return lessons.stream().filter(x -> x.id == id).findFirst().orElse(null);
	}

	public Evaluation evaluationOf(int lessonid) {
		return evaluations.stream().filter(x -> x.lessonid == lessonid).findFirst().orElse(null);
	}

	public Article article(int id) {
		return articles.stream().filter(x -> x.id == id).findFirst().orElse(null);
	}

	public synchronized Favourite favourite(int userid, int libraryid) {
		return favourites.stream().filter(f -> f.userid == userid && f.libraryid == libraryid).findFirst().orElse(null);
	}

	public List<Lesson> lessonsOf(int userid) {
		return lessons.stream().filter(l -> l.userid == userid && !l.cancelled).collect(Collectors.toList());
	}

	/** Finished lessons of the user that still lack an evaluation. */
	public List<Lesson> toEvaluate(int userid) {
		return lessonsOf(userid).stream().filter(l -> l.state == Lesson.FINISHED && evaluationOf(l.id) == null)
				.collect(Collectors.toList());
	}

	public int role(User u) {
		return u.student == null ? 0 : u.student.confirmed ? 1 : 2;
	}

	public int unread(User u) {
		return (int) messagesOf(u).stream().filter(m -> !m.readBy.contains(u.id)).count();
	}

	/** Messages to the user, and to everyone of the user's school (userid 0). */
	public List<Message> messagesOf(User u) {
		int corp = u.student == null ? -1 : u.student.corpcode;
		return messages.stream().filter(m -> m.userid == u.id || m.userid == 0 && (m.corpcode == 0 || m.corpcode == corp))
				.collect(Collectors.toList());
	}

	// ---------------------------------------------------------------- points and medals

	/** Changes the user's points and writes the point log. */
	public void addPoints(User u, int value, String text) {
		if (value == 0) {
			return;
		}
		u.points += value;
		PointLog l = new PointLog();
		l.id = id();
		l.userid = u.id;
		l.value = value;
		l.balance = u.points;
		l.text = text;
		l.time = nowText();
		pointLogs.add(l);
	}

	/**
	 * The user did {@code action}: counts it, gives its points and the medals whose count it reaches.
	 */
	public Reward act(User u, String action, String text) {
		Reward rw = new Reward();
		if (u == null) {
			return rw;
		}
		int n = actionCounts.merge(u.id + "|" + action, 1, Integer::sum);
		rw.points = actionPoints.getOrDefault(action, 0);
		addPoints(u, rw.points, text);
		for (Medal m : medals) {
			if (action.equals(m.action) && n >= m.count && (m.sex == 0 || m.sex == (u.sex == 1 ? 1 : 2))
					&& !obtained.containsKey(u.id + "|" + m.key)) {
				obtained.put(u.id + "|" + m.key, nowText());
				rw.medals.add(m);
			}
		}
		return rw;
	}

	public PointTitle titleOf(User u) {
		PointTitle t = pointTitles.isEmpty() ? null : pointTitles.get(0);
		for (PointTitle x : pointTitles) {
			if (u.points >= x.from) {
				t = x;
			}
		}
		return t;
	}

	// ---------------------------------------------------------------- files

	/** Keeps an uploaded or seeded file and gives it a URL on this server. */
	public FileData putFile(byte[] bytes, String type, String name) {
		FileData f = new FileData();
		String ext = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
		f.name = id() + ext.toLowerCase();
		f.type = type;
		f.bytes = bytes;
		f.url = base + "/files/" + f.name;
		files.put(f.name, f);
		return f;
	}

	// ---------------------------------------------------------------- hooks for what the teacher side or Alipay does

	/** The teacher scanned a lesson's QR number: the lesson is being practised. */
	public boolean scan(String randomNumber) {
		for (Lesson l : lessons) {
			if (!l.cancelled && l.state == Lesson.BOOKED && !l.qr.isEmpty() && l.qr.equals(randomNumber)) {
				l.state = Lesson.PRACTISING;
				return true;
			}
		}
		return false;
	}

	/** The lesson is over: it counts towards the student's study time of the subject. */
	public void finish(Lesson l) {
		l.state = Lesson.FINISHED;
		User u = userById(l.userid);
		if (u != null && u.student != null) {
			int min = minutes(l.fm, l.to);
			if ("科目三".equals(u.student.studystatus)) {
				u.student.km3study += min;
			} else {
				u.student.km2study += min;
			}
			u.student.remainMinutes = Math.max(0, u.student.remainMinutes - min);
		}
	}

	/** The school approved the student's pending change of coach. */
	public void approveTeacherChange(Student st) {
		Teacher t = teacher(st.pendingTeacherid);
		if (t != null) {
			st.teacherid = t.id;
			st.netid = t.netid;
		}
		st.pendingTeacherid = 0;
	}

	/** Alipay reported the order paid: its minutes are the student's. */
	public void pay(Order o) {
		o.status = 0;
		User u = userById(o.userid);
		if (u != null && u.student != null) {
			u.student.remainMinutes += o.minutes;
		}
	}

	public static int minutes(String fm, String to) {
		return toMin(to) - toMin(fm);
	}

	public static int toMin(String hhmm) {
		String[] p = hhmm.trim().split(":");
		return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
	}
}
