package com.cyroren.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyroren.android.util.ClickThrottle;
import com.cyroren.android.util.UserPrefs;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.TranslationServer;

/**
 * Shared by the tests: one server stand-in on 127.0.0.1 for the whole run, the program's
 * address setting pointed at it, and the few moves a user makes (click, wait, follow a screen).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	static final String TRANSLATOR = "translator@test.example";
	static final String TRANSLATOR_PASSWORD = "secret12";
	static TranslationServer server;
	private static int counter;

	@Before
	public void startServer() throws Exception {
		if (server == null) {
			TranslationServer.Settings s = new TranslationServer.Settings();
			s.translators.put(TRANSLATOR, TRANSLATOR_PASSWORD);
			s.dataDir = Files.createTempDirectory("stubserver").toFile();
			s.answerSeconds = 60;
			server = TranslationServer.start(s);
		}
		System.setProperty("cyroren.server", server.baseUrl());
		// Robolectric's clock starts again in every test; the throttle's last click must too.
		ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClickTime", -1000000L);
	}

	static String unique(String prefix) {
		return prefix + System.nanoTime() % 1000000 + (++counter);
	}

	/** Runs the main looper until the condition holds, letting background tasks finish. */
	static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("condition not met in time", condition.call());
	}

	/** Lets the click throttle's interval pass, then clicks. */
	static void click(View v) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(v.performClick());
	}

	static void waitForToast(final String text) throws Exception {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** The screen the activity opened next, created as Android would. */
	static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen opened", i != null);
		assertTrue("opened " + i.getComponent(), cls.getName().equals(i.getComponent().getClassName()));
		return Robolectric.buildActivity(cls, i).setup().get();
	}

	/** Posts a form to the server stand-in, as a second device would. */
	static JSONObject post(String name, String... keyValues) throws Exception {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < keyValues.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
					.append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
		}
		HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/AppServer/" + name)
				.openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		try (InputStream in = c.getInputStream()) {
			return new JSONObject(new String(readAll(in), "UTF-8"));
		}
	}

	static byte[] readAll(InputStream in) throws Exception {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	/** A trial account made on the server and stored as TestRegisterActivity stores it. */
	static String loginTrial() throws Exception {
		JSONObject r = post("regTestUser.json", "login_id", unique("trial"), "device_id", "d1");
		android.content.Context ctx = RuntimeEnvironment.getApplication();
		UserPrefs.setUuid(ctx, r.getString("uuid"));
		UserPrefs.setIdUser(ctx, r.getString("id_user"));
		UserPrefs.setLogin(ctx, true);
		UserPrefs.setTestLogin(ctx, true);
		UserPrefs.setUsr(ctx, r.getString("id_user"));
		return r.getString("uuid");
	}

	static File textFile(String text) throws Exception {
		File f = File.createTempFile("order", ".txt");
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}
}
