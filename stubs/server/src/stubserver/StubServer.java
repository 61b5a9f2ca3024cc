package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small working replacement of the app's backend: one handler on 127.0.0.1 at the main port
 * (80 by default) and at 90 and 100, one store behind it. Every JSON reply is HTTP 200
 * {"code","msg","data"}; uploads are served back under /files/.
 */
public final class StubServer {

	/** One endpoint. */
	public interface Api {
		Res handle(Req r) throws Exception;
	}

	public static final String S = "/api_student";

	private final int[] ports;
	private final Store store;
	private final Map<String, Api> routes = new HashMap<>();
	private final List<HttpServer> servers = new ArrayList<>();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

	/** Listens on the given ports, the first being the main one; none given means 80, 90 and 100. */
	public StubServer(int... ports) {
		this.ports = ports.length == 0 ? new int[] {80, 90, 100} : ports;
		this.store = new Store("http://127.0.0.1" + (this.ports[0] == 80 ? "" : ":" + this.ports[0]));
		Seed.seed(store);
		ConfigApi.register(this);
		AccountApi.register(this);
		ExamApi.register(this);
		BookApi.register(this);
		RecordApi.register(this);
		SchoolApi.register(this);
		ArticleApi.register(this);
		PointApi.register(this);
		MoneyApi.register(this);
		OrderApi.register(this);
		DiscoveryApi.register(this);
		MessageApi.register(this);
	}

	public Store store() {
		return store;
	}

	void on(String path, Api api) {
		routes.put(Req.norm(path), api);
	}

	public StubServer start() throws IOException {
		for (int port : ports) {
			HttpServer srv = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
			srv.createContext("/", this::serve);
			srv.start();
			servers.add(srv);
		}
		return this;
	}

	public void stop() {
		for (HttpServer srv : servers) {
			srv.stop(0);
		}
		servers.clear();
	}

	private void serve(HttpExchange ex) throws IOException {
		Res res;
		try {
			synchronized (store) {
				Req r = new Req(store, ex);
				Api api = routes.get(r.path);
				if (r.path.startsWith("/files/")) {
					Store.FileData f = store.files.get(r.path.substring(7));
					res = f == null ? Res.err(1, "no such file") : Res.raw(f.type, f.bytes);
				} else if (api == null) {
					res = Res.err(1, "unknown path: " + r.path);
				} else {
					res = api.handle(r);
				}
			}
		} catch (Exception e) {
			res = Res.err(1, "server error: " + e);
		}
		byte[] body = res.body != null ? res.body : gson.toJson(res).getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", res.body != null ? res.contentType : "application/json; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** Runs the server as its own process: {@code java stubserver.StubServer [port ...]}. */
	public static void main(String[] args) throws IOException {
		int[] ports = new int[args.length];
		for (int i = 0; i < args.length; i++) {
			ports[i] = Integer.parseInt(args[i]);
		}
		StubServer s = new StubServer(ports).start();
		System.out.println("stub server on 127.0.0.1 ports " + java.util.Arrays.toString(s.ports));
	}
}
