/*
 * Stand-in for the program's server (not the real server): a small working replacement that runs on
 * 127.0.0.1 for tests and for trying the app. It keeps accounts, sessions, balances, orders, their files
 * and the mails it sends (in memory; files and mails also under dataDir). Every request is answered on
 * the last segment of its path (all the code's prefixes are this one server), see README.md.
 */
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class TranslationServer {

	/** The stand-in's settings, given at its start. */
	public static class Settings {
		public int port = 0; // 0 = a free port
		/** e-mail -> password: translator accounts, existing and activated. */
		public Map<String, String> translators = new LinkedHashMap<String, String>();
		public int trialBalance = 20;
		public int price = 2;
		public long maxFileBytes = 2L * 1024 * 1024;
		public int answerSeconds = 600;
		public String newestVersion = "";
		public String versionNote = "";
		public boolean versionRequired = false;
		public File samplesFile = null;
		public int samplesVersion = 0;
		public File dataDir = new File(System.getProperty("java.io.tmpdir"), "stubserver");
	}

	static class User {
		String id, loginId = "", email, mobile = "", password, activationCode;
		boolean activated, translator;
		int balance;
		String deviceId = "", appVersion = "";
		long lastUse;
		final Set<String> shares = new HashSet<String>();
	}

	static class Session {
		final String userId;
		final boolean trial; // made by regTestUser
		Session(String userId, boolean trial) {
			this.userId = userId;
			this.trial = trial;
		}
	}

	static class Order {
		String id, owner, langRequest, langResult, formatRequest, formatResult;
		long timeRequest, deadline;
		File request, result; // result != null: finished (answered or rejected)
		boolean rejected, fetched;
		String taker; // the translator who holds it until deadline; null while it waits
		final Set<String> takers = new HashSet<String>(); // everyone who ever took it
		final Set<String> abandoners = new HashSet<String>();
	}

	/** A reply that ends a request early with this status code. */
	static class Fail extends Exception {
		private static final long serialVersionUID = 1L;
		final String code;
		Fail(String code) {
			super(code);
			this.code = code;
		}
	}

	/** What is written back: JSON, a file (with its filename header) or an HTML page. */
	static class Reply {
		int status = 200;
		String type;
		byte[] body;
		String filename;
		Reply(String type, byte[] body) {
			this.type = type;
			this.body = body;
		}
	}

	private static final String[][] PAGES = {
		{ "term.jsp", "服务条款", "使用本应用即表示您同意：翻译订单按金币计费，译员在规定时间内完成翻译；请勿提交违法内容。" },
		{ "helpPic.jsp", "图片翻译帮助", "选择或拍摄一张图片，圈出要翻译的文字，点击确定发送给译员。" },
		{ "longText.jsp", "长文翻译", "长篇文字请分段输入，每段单独下单，译员会尽快完成。" },
		{ "helpTrans.jsp", "帮助", "输入文字、录制语音或选择图片后发送订单，翻译完成后在历史记录中查看结果。" },
		{ "helpTTS.jsp", "朗读帮助", "在全屏查看译文时点击朗读，即可听到译文的发音。" },
	};

	private final Settings s;
	private HttpServer server;
	private ExecutorService executor;
	private final SecureRandom random = new SecureRandom();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	private final Map<String, Order> orders = new LinkedHashMap<String, Order>(); // oldest first
	private final Map<String, String> charges = new HashMap<String, String>(); // id_charge -> id_user
	private final Map<String, List<String>> mails = new HashMap<String, List<String>>();
	private int userSeq = 10000, orderSeq = 0, chargeSeq = 0, mailSeq = 0;

	private TranslationServer(Settings s) {
		this.s = s;
	}

	public static TranslationServer start(Settings s) throws IOException {
		TranslationServer t = new TranslationServer(s);
		for (Map.Entry<String, String> e : s.translators.entrySet()) {
			User u = t.newUser();
			u.email = e.getKey();
			u.password = e.getValue();
			u.loginId = e.getKey().replaceAll("@.*", "");
			u.activated = u.translator = true;
		}
		t.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), s.port), 0);
		t.executor = Executors.newCachedThreadPool();
		t.server.setExecutor(t.executor);
		t.server.createContext("/", t::serve);
		t.server.start();
		return t;
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** The texts of the mails sent to that address, oldest first. */
	public synchronized List<String> mails(String to) {
		List<String> l = mails.get(to);
		return l == null ? new ArrayList<String>() : new ArrayList<String>(l);
	}

	/** The app version the user's last updateLastUse gave, "" before any. */
	public synchronized String appVersion(String idUser) {
		User u = users.get(idUser);
		return u == null ? "" : u.appVersion;
	}

	/** The sns_types the user's snsShareFinish requests gave. */
	public synchronized Set<String> shares(String idUser) {
		User u = users.get(idUser);
		return u == null ? new HashSet<String>() : new HashSet<String>(u.shares);
	}

	private void serve(HttpExchange ex) throws IOException {
		Reply r;
		try {
			String path = ex.getRequestURI().getPath();
			Form f = Form.read(ex);
			synchronized (this) {
				r = dispatch(path.substring(path.lastIndexOf('/') + 1), f);
			}
		} catch (Fail e) {
			r = json(e.code, "", "");
		} catch (Exception e) {
			e.printStackTrace();
			r = json("504", "", "");
		}
		if (r == null) {
			r = html("页面不存在", "没有这个页面。");
			r.status = 404;
		}
		ex.getResponseHeaders().set("Content-Type", r.type);
		if (r.filename != null)
			ex.getResponseHeaders().set("filename", r.filename);
		ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
		OutputStream out = ex.getResponseBody();
		out.write(r.body);
		out.close();
	}

	private Reply dispatch(String name, Form f) throws Exception {
		for (String[] page : PAGES)
			if (page[0].equals(name))
				return html(page[1], page[2]);
		switch (name) {
		case "checkAppVersion.json": {
			String cur = need(f, "cur_app_version");
			if (s.newestVersion == null || s.newestVersion.isEmpty() || compareVersions(s.newestVersion, cur) <= 0)
				return json("200", "", "N");
			String note = s.versionNote == null || s.versionNote.isEmpty() ? "新版本" + s.newestVersion : s.versionNote;
			return json("200", note, s.versionRequired ? "Y" : "N");
		}
		case "checkSamplesVersion.json": {
			int cur = number(need(f, "cur_samples_version"));
			if (s.samplesFile != null && s.samplesFile.isFile() && s.samplesVersion > cur)
				return file(s.samplesFile, s.samplesFile.getName());
			return json("503", "", "");
		}
		case "updateLastUse.json": {
			for (User u : users.values())
				if (f.get("email").equals(u.email) || f.get("email").equals(u.id)) {
					u.lastUse = System.currentTimeMillis();
					u.appVersion = f.get("app_version");
					u.deviceId = f.get("device_id");
				}
			return json("200", "", "");
		}
		case "regTestUser.json": {
			String loginId = need(f, "login_id");
			if (loginId.length() > 40)
				throw new Fail("501");
			User u = newUser();
			u.loginId = loginId;
			u.deviceId = f.get("device_id");
			u.balance = s.trialBalance;
			return json("200", "", "", "id_user", u.id, "uuid", newSession(u, true));
		}
		case "regRealUser.json": {
			String email = need(f, "email");
			JSONObject p = decrypt(need(f, "encryped_password"));
			if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !email.equals(p.optString("email"))
					|| p.optString("password").isEmpty() || f.get("login_id").length() > 40)
				throw new Fail("501");
			if (byEmail(email) != null)
				throw new Fail("506");
			String code = UUID.randomUUID().toString().replace("-", "");
			sendMail(email, "激活您的账户", "欢迎注册！请打开下面的链接激活您的账户：\n" + baseUrl()
					+ "/AppServer/activate.json?code=" + code);
			// a trial account registering keeps its id and balance
			User u = users.get(f.get("id_user"));
			if (u == null || u.email != null)
				u = newUser();
			u.email = email;
			u.password = p.optString("password");
			u.activationCode = code;
			if (!f.get("login_id").isEmpty())
				u.loginId = f.get("login_id");
			u.mobile = f.get("mobile");
			u.deviceId = f.get("device_id");
			return json("200", "", "");
		}
		case "activate.json": {
			for (User u : users.values())
				if (u.activationCode != null && u.activationCode.equals(f.get("code"))) {
					u.activated = true;
					return html("账户已激活", "您的账户 " + u.email + " 已激活，请在应用中登录。");
				}
			Reply r = html("激活失败", "激活链接无效。");
			r.status = 404;
			return r;
		}
		case "login.json": {
			String email = need(f, "email");
			JSONObject p = decrypt(need(f, "encryped_password"));
			if (!email.equals(p.optString("email")))
				throw new Fail("501");
			User u = byEmail(email);
			if (u == null)
				throw new Fail("503");
			if (!u.activated)
				throw new Fail("505");
			if (!u.password.equals(p.optString("password")))
				throw new Fail("506");
			u.deviceId = f.get("device_id");
			return json("200", u.translator ? "T" : "", "", "uuid", newSession(u, false), "id_user", u.id);
		}
		case "resetPassword.json": {
			User u = byEmail(need(f, "email"));
			if (u == null)
				throw new Fail("503");
			if (!u.activated)
				throw new Fail("505");
			StringBuilder pw = new StringBuilder();
			for (int i = 0; i < 8; i++)
				pw.append("abcdefghijkmnpqrstuvwxyz23456789".charAt(random.nextInt(32)));
			sendMail(u.email, "您的新密码", "您的密码已重置，新密码是：" + pw + "\n请登录后修改密码。");
			u.password = pw.toString();
			return json("200", "", "");
		}
		case "getUserInfo.json": {
			User u = user(f);
			JSONObject info = new JSONObject().put("login_id", u.loginId).put("email", u.email == null ? "" : u.email)
					.put("mobile", u.mobile);
			return json("200", "", "", "user", info);
		}
		case "updateUserInfo.json": {
			User u = user(f);
			String email = need(f, "email"), loginId = need(f, "login_id"), mobile = need(f, "mobile");
			if (!(email.equals(u.email) || email.equals(u.id)) || loginId.length() > 40 || mobile.length() > 40)
				throw new Fail("501");
			u.loginId = loginId;
			u.mobile = mobile;
			return json("200", "", "");
		}
		case "modifyPassword.json": {
			User u = user(f);
			String email = need(f, "email");
			JSONObject p = decrypt(need(f, "encryped_password"));
			String npassword = p.optString("npassword");
			if (!email.equals(p.optString("email")) || npassword.length() < 6 || npassword.length() > 20)
				throw new Fail("501");
			if (byEmail(email) != u)
				throw new Fail("503");
			if (!u.password.equals(p.optString("password")))
				throw new Fail("506");
			u.password = npassword;
			return json("200", "", "");
		}
		case "logout.json":
			sessions.remove(f.get("uuid"));
			return json("200", "", "");
		case "sendAdvice.json": {
			String text = "[" + format(System.currentTimeMillis()) + "] " + need(f, "advice_content") + " / "
					+ f.get("advice_contact") + "\n";
			s.dataDir.mkdirs();
			Files.write(new File(s.dataDir, "advice.txt").toPath(), text.getBytes(StandardCharsets.UTF_8),
					StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			return json("200", "", "");
		}
		case "getBean.json": {
			Session session = sessions.get(need(f, "uuid"));
			User u = user(f);
			// "A": a trial account has since been registered and activated, so it logs in with its e-mail
			return json("200", session.trial && u.activated ? "A" : "", "", "Bean", String.valueOf(u.balance));
		}
		case "getIdCharge.json": {
			User u = user(f);
			String id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++chargeSeq);
			charges.put(id, u.id);
			return json("200", id, "", "id_charge", id);
		}
		case "snsShareFinish.json": {
			User u = user(f);
			if (!Arrays.asList("WXCIR", "QQZONE", "SINA").contains(f.get("sns_type")))
				throw new Fail("501");
			u.shares.add(f.get("sns_type"));
			return json("200", "", "");
		}
		case "getUncompletedRecord.json": {
			User u = user(f);
			int n = 0;
			for (Order o : orders.values())
				if (o.owner.equals(u.id) && o.result == null)
					n++;
			return json("200", String.valueOf(n), "");
		}
		case "getCompletedRecord.json": {
			User u = user(f);
			StringBuilder ids = new StringBuilder();
			for (Order o : orders.values())
				if (o.owner.equals(u.id) && o.result != null && !o.fetched)
					ids.append(ids.length() == 0 ? "" : ",").append(o.id);
			return json("200", ids.toString(), "");
		}
		case "sendRequest.json":
			return sendRequest(f);
		case "getWaitingRequest.json": {
			User u = translator(f);
			for (Order o : orders.values()) {
				expire(o);
				if (o.result == null && o.taker == null && !o.abandoners.contains(u.id)) {
					o.taker = u.id;
					o.takers.add(u.id);
					o.deadline = System.currentTimeMillis() + s.answerSeconds * 1000L;
					JSONObject rec = new JSONObject().put("id_record", o.id).put("lang_request", o.langRequest)
							.put("lang_result", o.langResult).put("time_request", format(o.timeRequest))
							.put("time_result", format(o.deadline)).put("format_request", o.formatRequest)
							.put("format_result", o.formatResult);
					return json("200", "", "", "record", rec);
				}
			}
			return json("503", "", "");
		}
		case "getRequestFile.json": {
			User u = user(f);
			Order o = orders.get(need(f, "id_record"));
			if (o != null)
				expire(o);
			if (o == null || !u.id.equals(o.taker))
				throw new Fail("503");
			return file(o.request, o.id + "_request." + extension(o.request.getName(), o.formatRequest));
		}
		case "sendResult.json":
			return sendResult(f);
		case "abandonRequest.json": {
			User u = translator(f);
			Order o = orders.get(need(f, "id_record"));
			if (o == null)
				throw new Fail("503");
			expire(o);
			if (u.id.equals(o.taker)) {
				o.taker = null; // waits for another translator
				o.abandoners.add(u.id);
				return json("200", "", "");
			}
			throw new Fail(o.takers.contains(u.id) ? "603" : "503");
		}
		case "getResultFile.json": {
			User u = user(f);
			Order o = orders.get(need(f, "id_record"));
			if (o == null || !o.owner.equals(u.id) || o.result == null)
				throw new Fail("503");
			if (!o.result.isFile())
				throw new Fail("504");
			o.fetched = true;
			return file(o.result, o.id + "_result." + extension(o.result.getName(), o.formatResult));
		}
		}
		return null;
	}

	private Reply sendRequest(Form f) throws Exception {
		User u = user(f);
		String langRequest = need(f, "lang_request"), langResult = need(f, "lang_result");
		String formatRequest = need(f, "format_request"), formatResult = need(f, "format_result");
		if (f.file == null)
			throw new Fail("501");
		if (!Arrays.asList("TXT", "AUD", "PIC").contains(formatRequest)
				|| !Arrays.asList("TXT", "AUD").contains(formatResult) || f.file.length == 0)
			throw new Fail("506");
		if (f.file.length > s.maxFileBytes)
			throw new Fail("507");
		if (u.balance < s.price)
			throw new Fail("601");
		Order o = new Order();
		o.id = String.valueOf(orderSeq + 1);
		o.request = save(o.id, "request." + extension(f.fileName, formatRequest), f.file);
		orderSeq++;
		o.owner = u.id;
		o.langRequest = langRequest;
		o.langResult = langResult;
		o.formatRequest = formatRequest;
		o.formatResult = formatResult;
		o.timeRequest = System.currentTimeMillis();
		orders.put(o.id, o);
		u.balance -= s.price;
		return json("200", o.id, format(o.timeRequest));
	}

	private Reply sendResult(Form f) throws Exception {
		User u = translator(f);
		String id = need(f, "id_record"), rejected = need(f, "isRejected");
		Order o = orders.get(id);
		if (o == null || f.file == null || !(rejected.equals("T") || rejected.equals("F")))
			throw new Fail("501");
		expire(o);
		if (!u.id.equals(o.taker))
			throw new Fail("602"); // too late: the deadline passed, the order went back or was taken by another
		if (f.file.length == 0)
			throw new Fail("506");
		if (f.file.length > s.maxFileBytes)
			throw new Fail("507");
		o.result = save(o.id, "result." + extension(f.fileName, o.formatResult), f.file);
		o.rejected = rejected.equals("T");
		o.taker = null;
		if (o.rejected) // the owner gets the price back with the reason
			users.get(o.owner).balance += s.price;
		return json("200", "", "");
	}

	/** A taken order whose deadline has passed goes back to wait for a translator. */
	private void expire(Order o) {
		if (o.result == null && o.taker != null && System.currentTimeMillis() > o.deadline)
			o.taker = null;
	}

	private User newUser() {
		User u = new User();
		u.id = String.valueOf(++userSeq);
		users.put(u.id, u);
		return u;
	}

	private String newSession(User u, boolean trial) {
		String uuid = UUID.randomUUID().toString();
		sessions.put(uuid, new Session(u.id, trial));
		return uuid;
	}

	private User byEmail(String email) {
		for (User u : users.values())
			if (email.equals(u.email))
				return u;
		return null;
	}

	/** The user of the form's uuid: 501 when it is missing, 502 when no session has it, 503 without its user. */
	private User user(Form f) throws Fail {
		Session session = sessions.get(need(f, "uuid"));
		if (session == null)
			throw new Fail("502");
		User u = users.get(session.userId);
		if (u == null)
			throw new Fail("503");
		return u;
	}

	private User translator(Form f) throws Fail {
		User u = user(f);
		if (!u.translator)
			throw new Fail("501");
		return u;
	}

	private static String need(Form f, String field) throws Fail {
		String v = f.get(field).trim();
		if (v.isEmpty())
			throw new Fail("501");
		return v;
	}

	private static int number(String v) throws Fail {
		try {
			return Integer.parseInt(v);
		} catch (NumberFormatException e) {
			throw new Fail("501");
		}
	}

	/** Compares dotted versions part by part as numbers ("1.10" > "1.9"). */
	static int compareVersions(String a, String b) {
		String[] x = a.split("[^0-9]+"), y = b.split("[^0-9]+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
			long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != q)
				return p < q ? -1 : 1;
		}
		return 0;
	}

	/** Decrypts the app's encryped_password: today's key, then yesterday's. 501 when neither gives JSON. */
	static JSONObject decrypt(String base64) throws Fail {
		for (int daysBack = 0; daysBack < 2; daysBack++) {
			try {
				String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - daysBack * 86400000L));
				byte[] key = MessageDigest.getInstance("MD5").digest(day.getBytes(StandardCharsets.UTF_8));
				Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
				c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
				return new JSONObject(new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8));
			} catch (Exception e) {
				// wrong key or not our cipher text: try the next day's key
			}
		}
		throw new Fail("501");
	}

	private File save(String orderId, String name, byte[] data) throws IOException {
		File dir = new File(new File(s.dataDir, "files"), orderId);
		dir.mkdirs();
		File file = new File(dir, name);
		Files.write(file.toPath(), data);
		return file;
	}

	/** The extension of the uploaded file's name, else one that fits the format. */
	private static String extension(String fileName, String format) {
		int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
		String ext = dot < 0 ? "" : fileName.substring(dot + 1);
		if (!ext.matches("[A-Za-z0-9]{1,5}"))
			ext = "TXT".equals(format) ? "txt" : "AUD".equals(format) ? "amr" : "jpg";
		return ext.toLowerCase();
	}

	private void sendMail(String to, String subject, String body) throws IOException {
		String text = "To: " + to + "\nSubject: " + subject + "\nDate: " + format(System.currentTimeMillis())
				+ "\n\n" + body + "\n";
		File dir = new File(s.dataDir, "mails");
		dir.mkdirs();
		String name = System.currentTimeMillis() + "_" + (++mailSeq) + "_" + to.replaceAll("[^A-Za-z0-9@._-]", "_") + ".txt";
		Files.write(new File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
		if (!mails.containsKey(to))
			mails.put(to, new ArrayList<String>());
		mails.get(to).add(text);
	}

	private static String format(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
	}

	/** {"result": {"statusCode", "message", "message1"}, topLevel...} */
	private static Reply json(String code, String message, String message1, Object... topLevel) {
		JSONObject reply = new JSONObject();
		try {
			reply.put("result", new JSONObject().put("statusCode", code).put("message", message).put("message1", message1));
			for (int i = 0; i + 1 < topLevel.length; i += 2)
				reply.put((String) topLevel[i], topLevel[i + 1]);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		return new Reply("application/json; charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static Reply file(File file, String filename) throws IOException {
		Reply r = new Reply("application/octet-stream", Files.readAllBytes(file.toPath()));
		r.filename = filename;
		return r;
	}

	private static Reply html(String title, String text) {
		String page = "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head>\n<body><h3>"
				+ title + "</h3>\n<p>" + text + "</p></body></html>\n";
		return new Reply("text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Settings as key=value arguments and/or properties files (an argument without "="), keys: port,
	 * trialBalance, price, maxFileBytes, answerSeconds, newestVersion, versionNote, versionRequired,
	 * samplesFile, samplesVersion, dataDir, and translator.EMAIL=PASSWORD once per translator.
	 */
	public static void main(String[] args) throws Exception {
		Properties p = new Properties();
		for (String a : args) {
			int eq = a.indexOf('=');
			if (eq >= 0) {
				p.setProperty(a.substring(0, eq), a.substring(eq + 1));
			} else {
				try (Reader r = new InputStreamReader(new FileInputStream(a), StandardCharsets.UTF_8)) {
					p.load(r);
				}
			}
		}
		Settings s = new Settings();
		s.port = Integer.parseInt(p.getProperty("port", "" + s.port));
		s.trialBalance = Integer.parseInt(p.getProperty("trialBalance", "" + s.trialBalance));
		s.price = Integer.parseInt(p.getProperty("price", "" + s.price));
		s.maxFileBytes = Long.parseLong(p.getProperty("maxFileBytes", "" + s.maxFileBytes));
		s.answerSeconds = Integer.parseInt(p.getProperty("answerSeconds", "" + s.answerSeconds));
		s.newestVersion = p.getProperty("newestVersion", s.newestVersion);
		s.versionNote = p.getProperty("versionNote", s.versionNote);
		s.versionRequired = Boolean.parseBoolean(p.getProperty("versionRequired", "" + s.versionRequired));
		s.samplesFile = p.containsKey("samplesFile") ? new File(p.getProperty("samplesFile")) : null;
		s.samplesVersion = Integer.parseInt(p.getProperty("samplesVersion", "" + s.samplesVersion));
		s.dataDir = new File(p.getProperty("dataDir", s.dataDir.getPath()));
		List<String> keys = new ArrayList<String>(p.stringPropertyNames());
		Collections.sort(keys);
		for (String k : keys)
			if (k.startsWith("translator."))
				s.translators.put(k.substring("translator.".length()), p.getProperty(k));
		TranslationServer t = start(s);
		System.out.println(t.baseUrl());
		System.out.println("files and mails under " + s.dataDir.getAbsolutePath());
	}
}
