package stubserver;

import java.awt.Color;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static stubserver.Res.o;
import static stubserver.StubServer.S;

/** Simulated exam: papers, questions, scores. */
final class ExamApi {

	private ExamApi() {
	}

	static void register(StubServer s) {
		s.on(S + "/questionrandom", ExamApi::paper);
		s.on(S + "/questiondetail", ExamApi::details);
		s.on(S + "/savesimulatescore", ExamApi::saveScore);
		s.on(S + "/getsimulateexamlistbyuserid", ExamApi::history);
	}

	/** The question bank beside this file (run from the project root). */
	static final String BANK = "stubs/server/src/stubserver/questions.tsv";

	/**
	 * Loads the bank into the store: one question a line, tab-separated (kemu, type, answer, image colour or "",
	 * text, options split by "|", explanation). An image question gets a picture of its own, served under /files/.
	 */
	static void bank(Store s) {
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(BANK), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException("question bank " + BANK, e);
		}
		for (String line : lines) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\t", -1);
			String media = f[3].isEmpty() ? "" : Seed.img(s, Color.decode(f[3]), 300, 200);
			Seed.question(s, f[0], Integer.parseInt(f[1]), f[4], media, f[2], f[5].split("\\|"));
			s.questions.get(s.questions.size() - 1).explain = "<p>" + f[6] + "</p>";
		}
	}

	/** kemu1 (subject 1) or kemu3 (subject 4) from the forms the callers send. */
	static String kemu(String examtype) {
		return examtype.contains("3") || examtype.contains("4") ? "kemu3" : "kemu1";
	}

	static Res paper(Req r) {
		String kemu = kemu(r.dec("examtype"));
		List<Store.Question> l = new ArrayList<>();
		for (Store.Question q : r.s.questions) {
			if (q.kemu.equals(kemu)) {
				l.add(q);
			}
		}
		Collections.shuffle(l, r.s.random);
		int n = Math.min(l.size(), kemu.equals("kemu1") ? 100 : 50);
		List<Object> data = new ArrayList<>();
		for (int i = 0; i < n; i++) {
			data.add(o("index", i + 1, "questionid", l.get(i).id));
		}
		return Res.ok(data);
	}

	static Res details(Req r) {
		List<Object> data = new ArrayList<>();
		for (String id : r.str("questionids").split(",")) {
			for (Store.Question q : r.s.questions) {
				if (q.id.equals(id.trim())) {
					String[] op = q.options;
					data.add(o("questionid", q.id, "questionname", q.name, "questiontype", q.type, "mediaurl", q.mediaurl,
							"optionA", op[0], "optionB", op[1], "optionC", op[2], "optionD", op[3], "optionE", op[4],
							"optionF", op[5], "answer", q.answer, "explain", q.explain, "difficulty", q.difficulty,
							"mediatype", q.mediatype));
				}
			}
		}
		return Res.ok(data);
	}

	static Res saveScore(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			String type = r.dec("examtype");
			if (!type.equals("km1") && !type.equals("km4")) {
				return Res.err(1, "考试类型错误");
			}
			Store.Score sc = new Store.Score();
			sc.userid = u.id;
			sc.examtype = type;
			sc.score = r.num("score");
			sc.spendtime = r.dec("spendtime");
			sc.time = r.s.nowText();
			r.s.scores.add(sc);
			return Res.done("成绩已保存").reward(r.s.act(u, "exam", "模拟考试"));
		});
	}

	/** Newest first, 10 a page; the cursor is a date and the page holds the attempts of days before it. */
	static Res history(Req r) throws Exception {
		return AccountApi.userOr(r.user(), u -> {
			String type = r.dec("examtype").equals("km4") ? "km4" : "km1";
			Store.School sc = u.student == null ? null : r.s.school(u.student.corpcode);
			int needscore = sc == null ? 90 : sc.needscore;
			String cursor = r.str("examtime").trim();
			int total = 0, passed = 0;
			List<Object> page = new ArrayList<>();
			List<Store.Score> all = new ArrayList<>(r.s.scores);
			all.sort((a, b) -> b.time.compareTo(a.time));
			for (Store.Score x : all) {
				if (x.userid != u.id || !x.examtype.equals(type)) {
					continue;
				}
				total++;
				passed += x.score >= needscore ? 1 : 0;
				if (page.size() < 10 && (cursor.isEmpty() || x.time.substring(0, 10).compareTo(cursor.substring(0, Math.min(10, cursor.length()))) < 0)) {
					page.add(o("spendtime", x.spendtime, "score", x.score, "examtime", x.time));
				}
			}
			return Res.ok(o("haspasscount", passed, "needcount", sc == null ? 5 : sc.needcount, "needscore", needscore,
					"total", total, "simulatexamlist", page));
		});
	}
}
