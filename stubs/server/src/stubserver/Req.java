package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request: its normalised path and its parameters, merged from the query, an urlencoded form, a
 * multipart body (files go to the store) and a JSON body; the last value of a name wins.
 */
public final class Req {

	final Store s;
	/** lower case, no trailing "/" */
	final String path;
	final Map<String, String> p = new LinkedHashMap<>();
	/** multipart file parts: field name to the stored file */
	final Map<String, Store.FileData> files = new LinkedHashMap<>();

	Req(Store s, HttpExchange ex) throws IOException {
		this.s = s;
		this.path = norm(ex.getRequestURI().getRawPath());
		form(ex.getRequestURI().getRawQuery());
		byte[] body = ex.getRequestBody().readAllBytes();
		String ct = ex.getRequestHeaders().getFirst("Content-Type");
		ct = ct == null ? "" : ct.toLowerCase(Locale.ROOT);
		String text = new String(body, StandardCharsets.UTF_8).trim();
		if (ct.startsWith("multipart/")) {
			multipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
		} else if (ct.contains("json") || text.startsWith("{")) {
			json(text);
		} else if (!text.isEmpty()) {
			form(text);
		}
	}

	static String norm(String path) {
		String x = path == null ? "/" : path.toLowerCase(Locale.ROOT).replaceAll("/+", "/");
		while (x.length() > 1 && x.endsWith("/")) {
			x = x.substring(0, x.length() - 1);
		}
		return x;
	}

	private void form(String q) {
		if (q == null || q.isEmpty()) {
			return;
		}
		for (String pair : q.split("&")) {
			int i = pair.indexOf('=');
			String k = i < 0 ? pair : pair.substring(0, i);
			String v = i < 0 ? "" : pair.substring(i + 1);
			if (!k.isEmpty()) {
				p.put(url(k), url(v));
			}
		}
	}

	private static String url(String x) {
		try {
			return URLDecoder.decode(x, "UTF-8");
		} catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
			return x;
		}
	}

	private void json(String text) {
		try {
			JsonObject o = new JsonParser().parse(text).getAsJsonObject();
			for (Map.Entry<String, JsonElement> e : o.entrySet()) {
				JsonElement v = e.getValue();
				p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
			}
		} catch (RuntimeException e) {
			form(text);
		}
	}

	private void multipart(byte[] body, String contentType) {
		Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
		if (!bm.find()) {
			return;
		}
		// ISO-8859-1 maps bytes to chars one to one, so indexes in the text are indexes in the body
		String all = new String(body, StandardCharsets.ISO_8859_1);
		String delim = "--" + bm.group(1);
		int at = all.indexOf(delim);
		while (at >= 0) {
			int start = at + delim.length();
			if (all.startsWith("--", start)) {
				break;
			}
			int next = all.indexOf("\r\n" + delim, start);
			if (next < 0) {
				break;
			}
			int headEnd = all.indexOf("\r\n\r\n", start);
			if (headEnd > 0 && headEnd < next) {
				part(all.substring(start, headEnd), body, headEnd + 4, next);
			}
			at = next + 2;
		}
	}

	private void part(String head, byte[] body, int from, int to) {
		Matcher name = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(head);
		if (!name.find()) {
			return;
		}
		Matcher file = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
		Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
		byte[] data = java.util.Arrays.copyOfRange(body, from, to);
		if (file.find()) {
			String fname = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
			String ct = type.find() ? type.group(1).trim() : "application/octet-stream";
			if (ct.equals("application/octet-stream") && java.net.URLConnection.guessContentTypeFromName(fname) != null) {
				ct = java.net.URLConnection.guessContentTypeFromName(fname);
			}
			files.put(name.group(1), s.putFile(data, ct, fname));
		} else {
			p.put(name.group(1), new String(data, StandardCharsets.UTF_8));
		}
	}

	/** The raw value, "" when absent. */
	public String str(String k) {
		String v = p.get(k);
		return v == null ? "" : v;
	}

	/** The value through the tolerant decoder. */
	public String dec(String k) {
		return Codec.tolerant(str(k).trim());
	}

	/** The decoded value as an int, 0 when it is none. */
	public int num(String k) {
		return intOf(dec(k));
	}

	static int intOf(String v) {
		try {
			return Integer.parseInt(v.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public boolean has(String k) {
		return !str(k).isEmpty();
	}

	/** The caller: by token when there is one, else by userid, the student record's studentid or phone (decoded). */
	public Store.User user() {
		if (has("token")) {
			return s.userByToken(str("token"));
		}
		Store.User u = s.userById(num("userid"));
		Store.Student st = u == null ? s.student(num("studentid")) : null;
		u = st != null ? s.userById(st.userid) : u;
		return u == null && has("phone") ? s.userByPhone(dec("phone")) : u;
	}
}
