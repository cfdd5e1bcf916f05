// Stand-in for the app's backend HTTP API (not served): the HTTP plumbing. Listens on 127.0.0.1 on every port
// a live URL of the app uses (8181, 8385, 8106, 8105, and 8383/8384 of two unused constants); the app's host
// names resolve to 127.0.0.1 through a hosts file, so requests are told apart by path (and Host for
// /getSession.jsp). Parameters come from the query string, url-encoded bodies and multipart bodies (UTF-8).
// Runs alone (main) or in-process from tests (start, reset, stop, lastSmsCode, approveCertification).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

	public static final int[] PORTS = {8181, 8385, 8106, 8105, 8383, 8384};
	private static final List<HttpServer> servers = new ArrayList<>();
	private static ExecutorService pool;

	private BackendServer() {
	}

	public static void main(String[] args) throws InterruptedException {
		start();
		System.out.println("backend stand-in listening on 127.0.0.1 ports " + Arrays.toString(PORTS));
		Thread.currentThread().join();
	}

	/**
	 * Starts listening; a no-op while running, or while another copy of this class (another class loader, such as a
	 * second Robolectric sandbox, or the start command) already serves the ports — the accessors below then reach
	 * that copy through its /__backend/ hooks.
	 */
	public static synchronized void start() {
		if (!servers.isEmpty()) {
			return;
		}
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		});
		try {
			for (int port : PORTS) {
				HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 50);
				s.createContext("/", BackendServer::handle);
				s.setExecutor(pool);
				s.start();
				servers.add(s);
			}
		} catch (IOException e) {
			stop();
			if (!(e instanceof BindException) || !"88".equals(control("ping", ""))) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public static synchronized void stop() {
		for (HttpServer s : servers) {
			s.stop(0);
		}
		servers.clear();
		if (pool != null) {
			pool.shutdownNow();
			pool = null;
		}
	}

	private static synchronized boolean serving() {
		return !servers.isEmpty();
	}

	/** Empties the store (users, posts, files, codes…); the seeded tags and tribes come back. */
	public static void reset() {
		if (!serving()) {
			control("reset", "");
			return;
		}
		synchronized (Store.class) {
			Store.reset();
		}
	}

	/** The code the app last asked /sendMsg/index.jsp to send to this phone, or null. */
	public static String lastSmsCode(String phone) {
		if (!serving()) {
			String s = control("sms", phone);
			return s == null || s.isEmpty() ? null : s;
		}
		synchronized (Store.class) {
			return Store.sms.get(phone);
		}
	}

	/** Plays the reviewer of a pending real-name certification: the state becomes "01" (certified). */
	public static boolean approveCertification(String userid) {
		if (!serving()) {
			return "88".equals(control("certify", userid));
		}
		synchronized (Store.class) {
			return Api.certify(userid);
		}
	}

	private static String control(String op, String arg) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8181/__backend/" + op + "?id="
					+ URLEncoder.encode(arg, "UTF-8")).openConnection();
			c.setConnectTimeout(2000);
			c.setReadTimeout(5000);
			try (InputStream in = c.getInputStream()) {
				return new String(readAll(in), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			return null;
		}
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			Req r = new Req(ex);
			Res res;
			synchronized (Store.class) {
				res = Api.handle(r);
			}
			ex.getResponseHeaders().set("Content-Type", res.type);
			if (res.location != null) {
				ex.getResponseHeaders().set("Location", res.location);
			}
			if (r.has("userid") && res.type.startsWith("text/html")) {
				ex.getResponseHeaders().set("Set-Cookie", "userid=" + URLEncoder.encode(r.p("userid"), "UTF-8") + "; Path=/");
			}
			ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
			ex.getResponseBody().write(res.body);
		} catch (RuntimeException e) {
			e.printStackTrace();
			ex.sendResponseHeaders(500, -1);
		} finally {
			ex.close();
		}
	}

	static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0; ) {
			out.write(buf, 0, n);
		}
		return out.toByteArray();
	}

	/** One request: path, Host, parameters (query + body) and uploaded file parts. */
	static final class Req {

		final String path, host;
		final Map<String, String> params = new HashMap<>(), cookies = new HashMap<>();
		final List<Part> files = new ArrayList<>();

		static final class Part {
			final String filename;
			final byte[] data;

			Part(String filename, byte[] data) {
				this.filename = filename;
				this.data = data;
			}
		}

		Req(HttpExchange ex) throws IOException {
			path = ex.getRequestURI().getPath();
			String h = ex.getRequestHeaders().getFirst("Host");
			host = h == null || h.isEmpty() ? "api.travelapp.example:" + ex.getLocalAddress().getPort() : h.toLowerCase();
			String c = ex.getRequestHeaders().getFirst("Cookie");
			if (c != null) {
				form(c.replace("; ", "&"), cookies);
			}
			form(ex.getRequestURI().getRawQuery(), params);
			byte[] body = BackendServer.readAll(ex.getRequestBody());
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			Matcher m = Pattern.compile("(?i)boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
			if (type != null && type.toLowerCase().startsWith("multipart/") && m.find()) {
				multipart(body, m.group(1));
			} else if (body.length > 0) {
				form(new String(body, StandardCharsets.UTF_8), params);
			}
		}

		/** A parameter, trimmed; "" when absent. */
		String p(String k) {
			String v = params.get(k);
			return v == null ? "" : v.trim();
		}

		boolean has(String k) {
			return !p(k).isEmpty();
		}

		/** Host name without the port. */
		String hostName() {
			int i = host.indexOf(':');
			return i < 0 ? host : host.substring(0, i);
		}

		private static void form(String s, Map<String, String> into) {
			if (s == null) {
				return;
			}
			for (String pair : s.split("&")) {
				int i = pair.indexOf('=');
				if (!pair.isEmpty()) {
					into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
				}
			}
		}

		private static String decode(String s) {
			try {
				return URLDecoder.decode(s, "UTF-8");
			} catch (IllegalArgumentException | UnsupportedEncodingException e) {
				return s;
			}
		}

		private void multipart(byte[] body, String boundary) {
			byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
			byte[] crlf2 = {'\r', '\n', '\r', '\n'};
			int pos = indexOf(body, delim, 0);
			while (pos >= 0) {
				int start = pos + delim.length + 2;
				int next = indexOf(body, delim, start);
				if (next < 0) {
					break;
				}
				int end = Math.max(start, next - 2);
				int he = indexOf(body, crlf2, start);
				if (he >= 0 && he < end) {
					String head = new String(body, start, he - start, StandardCharsets.UTF_8);
					byte[] data = Arrays.copyOfRange(body, he + 4, Math.max(he + 4, end));
					String name = attr(head, "name"), filename = attr(head, "filename");
					boolean text = !head.toLowerCase().contains("content-type:") || head.toLowerCase().contains("text/plain");
					if (filename != null || !text) {
						files.add(new Part(filename == null ? name : filename, data));
					} else if (name != null) {
						params.put(name, new String(data, StandardCharsets.UTF_8));
					}
				}
				pos = next;
			}
		}

		private static String attr(String head, String key) {
			Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=\"([^\"]*)\"").matcher(head);
			return m.find() ? m.group(1) : null;
		}

		private static int indexOf(byte[] a, byte[] b, int from) {
			outer:
			for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
				for (int j = 0; j < b.length; j++) {
					if (a[i + j] != b[j]) {
						continue outer;
					}
				}
				return i;
			}
			return -1;
		}
	}

	/** One answer: status, content type, body bytes, optional redirect. */
	static final class Res {

		final int status;
		final String type;
		final byte[] body;
		String location;

		Res(int status, String type, byte[] body) {
			this.status = status;
			this.type = type;
			this.body = body;
		}

		static Res text(String s) {
			return new Res(200, "text/plain; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
		}

		static Res json(Object o) {
			return new Res(200, "application/json; charset=UTF-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
		}

		static Res html(String s) {
			return new Res(200, "text/html; charset=UTF-8", s.getBytes(StandardCharsets.UTF_8));
		}

		static Res notFound() {
			Res r = text("not found");
			return new Res(404, r.type, r.body);
		}

		static Res redirect(String url) {
			Res r = new Res(302, "text/html; charset=UTF-8", new byte[0]);
			r.location = url;
			return r;
		}
	}
}
