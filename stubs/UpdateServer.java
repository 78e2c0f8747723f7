// Stand-in for the app's update server (checkUpdate) and ad-type server (tr.php),
// for local runs and tests. Not part of the app build.
// Usage: java stubs/UpdateServer.java PORT FILE VERSION ADTYPE   (PORT 0 = any free port)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;

public class UpdateServer {
	public static void main(String[] args) throws Exception {
		if (args.length != 4) {
			System.err.println("usage: java stubs/UpdateServer.java PORT FILE VERSION ADTYPE");
			System.exit(2);
		}
		Path file = Path.of(args[1]);
		String version = args[2];
		String adType = args[3];
		String name = file.getFileName().toString();
		byte[] data = Files.readAllBytes(file);
		StringBuilder md5 = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data))
			md5.append(String.format("%02x", b));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		int port = server.getAddress().getPort();
		String url = "http://127.0.0.1:" + port + "/download/" + name;
		server.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			if (!"GET".equals(ex.getRequestMethod())) {
				send(ex, 404, "text/plain", new byte[0]);
			} else if (path.equals("/api/app/checkUpdate")) {
				boolean update = compare(version, query(ex.getRequestURI().getRawQuery(), "appv")) > 0;
				String json = "{\"update\":" + update + ",\"size\":" + data.length + ",\"md5\":\"" + md5
						+ "\",\"version\":" + str(version) + ",\"url1\":" + str(url) + ",\"desc\":" + str("新版本 " + version) + "}";
				send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
			} else if (path.equals("/download/" + name)) {
				// the file as it is now, which may have changed since the check gave its MD5
				send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(file));
			} else if (path.equals("/tr.php")) {
				send(ex, 200, "text/plain", adType.getBytes(StandardCharsets.UTF_8));
			} else {
				send(ex, 404, "text/plain", new byte[0]);
			}
		});
		server.start();
		System.out.println("listening on " + port);
		System.out.flush();
	}

	static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	static String query(String raw, String key) {
		if (raw == null)
			return "";
		for (String pair : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0 && pair.substring(0, i).equals(key))
				return URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
		}
		return "";
	}

	static int compare(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int c = Long.compare(part(x, i), part(y, i));
			if (c != 0)
				return c;
		}
		return 0;
	}

	static long part(String[] parts, int i) {
		try {
			return i < parts.length ? Long.parseLong(parts[i].trim()) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String str(String s) {
		return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
