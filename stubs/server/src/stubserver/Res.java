package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One reply: the envelope {"code","msg","data"} plus top-level extras (point, medallist ...), or, for
 * the few pages and files, a body of another content type.
 */
public final class Res extends LinkedHashMap<String, Object> {

	String contentType;
	byte[] body;

	public static Res ok(Object data) {
		return ok("成功", data);
	}

	public static Res ok(String msg, Object data) {
		Res r = new Res();
		r.put("code", 0);
		r.put("msg", msg);
		if (data != null) {
			r.put("data", data);
		}
		return r;
	}

	/** A RESULT: code 0 and a message, no data. */
	public static Res done(String msg) {
		return err(0, msg);
	}

	public static Res err(int code, String msg) {
		Res r = new Res();
		r.put("code", code);
		r.put("msg", msg);
		return r;
	}

	static Res raw(String contentType, byte[] body) {
		Res r = new Res();
		r.contentType = contentType;
		r.body = body;
		return r;
	}

	static Res html(String title, String bodyHtml) {
		String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
				+ bodyHtml + "</body></html>";
		return raw("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
	}

	public Res with(String key, Object value) {
		put(key, value);
		return this;
	}

	public int code() {
		return (Integer) get("code");
	}

	/** Adds the reward side-channel of an action: the points and the medals it earned. */
	Res reward(Store.Reward rw) {
		if (rw.points != 0) {
			put("point", (double) rw.points);
		}
		if (!rw.medals.isEmpty()) {
			List<Object> l = new ArrayList<>();
			for (Store.Medal m : rw.medals) {
				l.add(o("medalname", m.name, "medalkey", m.key));
			}
			put("medallist", l);
		}
		return this;
	}

	/** A JSON object from key, value, key, value ... */
	public static Map<String, Object> o(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}
}
