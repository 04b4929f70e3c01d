// The replacement for the app's backend (its central and site servers, which can't be had here):
// one in-memory server on the JDK's HttpServer at 127.0.0.1:80, seeded from seed.txt beside this
// file. Routes are in Routes.java; this file holds transport, store, JSON, AES and images.
package com.lw.xiaocheng.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
	static final String SEED = "stubs/server/com/lw/xiaocheng/server/seed.txt";
	static final Map<String, List<Map<String, String>>> TABLES = new HashMap<>();
	static final Map<String, Integer> SEQ = new HashMap<>();
	static final Map<String, byte[]> FILES = new HashMap<>();
	static boolean listening;

	public static void main(String[] args) throws Exception {
		start();
		if (listening)
			Thread.currentThread().join();
	}

	/** Starts the server once per JVM; leaves it be when 127.0.0.1:80 is already served. */
	public static synchronized void start() {
		if (System.getProperty("xiaocheng.server") != null)
			return;
		System.setProperty("xiaocheng.server", "started");
		System.setProperty("java.awt.headless", "true");
		// Threads made from a daemon thread are daemons, so the server never keeps a test JVM alive.
		Thread t = new Thread(BackendServer::listen);
		t.setDaemon(true);
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The SMS code last sent to a phone (the server has no SMS gateway; it logs the code). */
	public static String smsCode(String phone) {
		return System.getProperty("xiaocheng.sms." + phone);
	}

	static void listen() {
		try {
			HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
			load();
			s.createContext("/", BackendServer::serve);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r);
				t.setDaemon(true);
				return t;
			}));
			s.start();
			listening = true;
			log("listening on 127.0.0.1:80");
		} catch (BindException e) {
			log("127.0.0.1:80 is already served; leaving it be");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	static void log(String s) {
		System.out.println("[server] " + s);
	}

	// ---- store: tables of string records, ids per table ----

	static List<Map<String, String>> t(String table) {
		return TABLES.computeIfAbsent(table, k -> new ArrayList<>());
	}

	static Map<String, String> add(String table, Map<String, String> r) {
		if (r.containsKey("id"))
			SEQ.merge(table, (int) num(r.get("id")), Math::max);
		else
			r.put("id", "" + SEQ.merge(table, 1, Integer::sum));
		t(table).add(r);
		return r;
	}

	static Map<String, String> row(String... kv) {
		Map<String, String> r = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2)
			r.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
		return r;
	}

	static Stream<Map<String, String>> q(String table, String... kv) {
		return new ArrayList<>(t(table)).stream().filter(r -> {
			for (int i = 0; i < kv.length; i += 2)
				if (!kv[i + 1].equals(r.getOrDefault(kv[i], "")))
					return false;
			return true;
		});
	}

	static Map<String, String> one(String table, String... kv) {
		return q(table, kv).findFirst().orElse(null);
	}

	static long num(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	static void load() throws IOException {
		long now = java.time.Instant.now().getEpochSecond();
		for (String line : Files.readAllLines(Paths.get(SEED), UTF_8)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] f = line.split("\t");
			Map<String, String> r = new HashMap<>();
			for (int i = 1; i < f.length; i++) {
				String k = f[i].substring(0, f[i].indexOf('=')), v = f[i].substring(f[i].indexOf('=') + 1);
				r.put(k, v.matches("now[+-]\\d+") ? "" + (now + num(v.substring(3).replace("+", ""))) : v);
			}
			add(f[0], r);
		}
		// The APK named by the version record: an empty archive stands for the build.
		for (Map<String, String> v : t("version"))
			FILES.put("app/" + v.get("apkpath"), new byte[] { 'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 });
	}

	// ---- transport ----

	static final class Req {
		final Map<String, String> p = new HashMap<>();
		String route;
		byte[] file;
		String fileName = "";

		String p(String k) {
			return p.getOrDefault(k, "");
		}

		String cid() {
			return p.containsKey("customerid") ? p("customerid") : p("customer_id");
		}

		String site() {
			return decode(p("site_id"));
		}
	}

	static void serve(HttpExchange x) throws IOException {
		try {
			Req q = new Req();
			form(q.p, x.getRequestURI().getRawQuery());
			String s = q.p.remove("s"), path = x.getRequestURI().getPath();
			if (s == null)
				s = path.contains("index.php") ? path.substring(path.indexOf("index.php") + 9) : path;
			q.route = s.replaceFirst("^/+", "").replaceFirst("^Api/", "");
			byte[] body = x.getRequestBody().readAllBytes();
			String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
			if (ct.startsWith("multipart/form-data"))
				multipart(q, body, ct);
			else
				form(q.p, new String(body, UTF_8));
			if (q.route.startsWith("Image/getThumb")) {
				reply(x, 200, "image/jpeg", thumb(q.route));
				return;
			}
			if (q.route.startsWith("app/")) {
				byte[] f;
				synchronized (TABLES) {
					f = FILES.get(q.route);
				}
				reply(x, f == null ? 404 : 200, "application/vnd.android.package-archive", f == null ? new byte[0] : f);
				return;
			}
			Routes.Res r;
			synchronized (TABLES) {
				r = Routes.call(q);
			}
			log(q.route + " -> " + r.code + " " + r.msg);
			reply(x, r.code.equals("404") ? 404 : 200, "application/json; charset=UTF-8", r.json().getBytes(UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			reply(x, 500, "text/plain; charset=UTF-8", String.valueOf(e).getBytes(UTF_8));
		}
	}

	static void reply(HttpExchange x, int code, String type, byte[] b) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(b);
		}
	}

	static void form(Map<String, String> p, String s) {
		if (s == null || s.isEmpty())
			return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0)
				p.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
		}
	}

	static void multipart(Req q, byte[] body, String ct) {
		String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+).*", "$1");
		for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
			int h = part.indexOf("\r\n\r\n");
			if (h < 0)
				continue;
			String head = part.substring(0, h), data = part.substring(h + 4);
			if (data.endsWith("\r\n"))
				data = data.substring(0, data.length() - 2);
			Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(head);
			Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
			if (file.find()) {
				q.file = data.getBytes(ISO_8859_1);
				q.fileName = file.group(1);
			} else if (name.find()) {
				q.p.put(name.group(1), new String(data.getBytes(ISO_8859_1), UTF_8));
			}
		}
	}

	/** site_id and image tokens: hex(AES(Base64(text))) as util/AesEncryptor makes them; digits pass as they are. */
	static String decode(String v) {
		if (v.matches("\\d*"))
			return v;
		try {
			Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, new SecretKeySpec("XiaoChengAesKey1".getBytes(ISO_8859_1), "AES"));
			byte[] b64 = c.doFinal(HexFormat.of().parseHex(v.toLowerCase()));
			return new String(Base64.getMimeDecoder().decode(new String(b64, UTF_8)), UTF_8);
		} catch (Exception e) {
			return v;
		}
	}

	/** Image/getThumb//filename/<tok>[/width/W/height/H]: the stored picture, scaled to fit W x H. */
	static byte[] thumb(String route) throws IOException {
		String[] a = route.split("/");
		Map<String, String> kv = new HashMap<>();
		for (int i = 0; i + 1 < a.length; i++)
			kv.put(a[i], a[i + 1]);
		byte[] f;
		synchronized (TABLES) {
			f = FILES.get(decode(kv.getOrDefault("filename", "")));
		}
		BufferedImage src = f == null ? null : ImageIO.read(new ByteArrayInputStream(f));
		int w = (int) num(kv.getOrDefault("width", "")), h = (int) num(kv.getOrDefault("height", ""));
		int ow = src == null ? (w > 0 ? w : 120) : src.getWidth(), oh = src == null ? (h > 0 ? h : 120) : src.getHeight();
		if (src != null && w > 0 && h > 0) {
			double k = Math.min((double) w / ow, (double) h / oh);
			ow = Math.max(1, (int) Math.round(ow * k));
			oh = Math.max(1, (int) Math.round(oh * k));
		}
		BufferedImage out = new BufferedImage(ow, oh, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = out.createGraphics();
		g.setColor(Color.LIGHT_GRAY);
		g.fillRect(0, 0, ow, oh);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		if (src != null)
			g.drawImage(src, 0, 0, ow, oh, null);
		g.dispose();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		ImageIO.write(out, "jpg", b);
		return b.toByteArray();
	}

	static void json(StringBuilder b, Object o) {
		if (o instanceof Map<?, ?> m) {
			b.append('{');
			String sep = "";
			for (Map.Entry<?, ?> e : m.entrySet()) {
				b.append(sep);
				json(b, e.getKey());
				b.append(':');
				json(b, e.getValue());
				sep = ",";
			}
			b.append('}');
		} else if (o instanceof Collection<?> l) {
			b.append('[');
			String sep = "";
			for (Object e : l) {
				b.append(sep);
				json(b, e);
				sep = ",";
			}
			b.append(']');
		} else {
			b.append('"');
			for (char c : String.valueOf(o).toCharArray()) {
				if (c == '"' || c == '\\')
					b.append('\\').append(c);
				else if (c < 0x20)
					b.append(String.format("\\u%04x", (int) c));
				else
					b.append(c);
			}
			b.append('"');
		}
	}
}
