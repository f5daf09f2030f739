/*
 * Covers the translator's side. A client order is placed directly on the server and a translator
 * session is written into UserPrefs. ServicePollingService then fetches the order and opens
 * ServiceTranslateActivity. The submitted text, recording or rejection is read back as the
 * client's result file. One extra TranslationServer with two translator accounts is kept in the
 * static field two. It is swapped in with the cyroren.server property before each test and swapped
 * out after. restoreServer also resets Build.MANUFACTURER, which one test changes.
 */
package com.cyroren.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.cyroren.android.alarming.ServicePollingService;
import com.cyroren.android.alarming.ServiceWakeLockService;
import com.cyroren.android.storage.Record;
import com.cyroren.android.util.CryptoUtil;
import com.cyroren.android.util.UserPrefs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.TranslationServer;

/** The translator's workplace against a server stand-in of its own with two translators. */
public class TranslatorTest extends AppTestBase {
	/**
	 * Both translator accounts use PW. useOwnServer gives them to the server's settings.
	 */
	static final String T1 = "t1@test.example", T2 = "t2@test.example", PW = "secret12";
	static TranslationServer two;
	TranslationServer shared;
	Application app;

	@Before
	public void useOwnServer() throws Exception {
		// Created only for the first test and reused after that, because the field is static.
		if (two == null) {
			TranslationServer.Settings s = new TranslationServer.Settings();
			s.translators.put(T1, PW);
			s.translators.put(T2, PW);
			s.dataDir = Files.createTempDirectory("stubserver2").toFile();
			two = TranslationServer.start(s);
		}
		// Kept per instance so restoreServer can put the shared server back.
		shared = server;
		server = two;
		System.setProperty("cyroren.server", two.baseUrl());
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void restoreServer() {
		server = shared;
		System.setProperty("cyroren.server", shared.baseUrl());
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "robolectric");
	}

	@Test
	public void refreshTakesOrderBackIsHeldEmptyTextRefusedThenAnswerReachesOwner() throws Exception {
		// The client logs in as a trial user and places an order. translatorMain then replaces
		// that session in UserPrefs before MainActivity is built.
		String client = loginTrial();
		String id = order(client, "TXT", "你好");
		MainActivity main = translatorMain(T1);
		click(main.findViewById(R.id.button_refresh_strans_frag));
		// Refresh starts ServicePollingService, and take runs that intent so the order opens.
		ActivityController<ServiceTranslateActivity> c = take(started(ServicePollingService.class), id);
		ServiceTranslateActivity a = c.get();
		assertEquals("你好", ((EditText) a.findViewById(R.id.editTextRequest_inputPanel_strans)).getText().toString());

		// While the order is open, back is refused with a toast and the screen stays. Refresh on
		// the main screen shows the same toast, and resetting ShadowToast first makes sure that
		// toast is new.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(a.isFinishing());
		assertEquals("您的翻译还未完成哦", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		click(main.findViewById(R.id.button_refresh_strans_frag));
		assertEquals("您的翻译还未完成哦", ShadowToast.getTextOfLatestToast());

		// Submitting empty text is refused after the confirm dialog.
		click(a.findViewById(R.id.buttonT_buttonPanel_inputPanel_strans));
		confirm();
		waitForToast("输入为空");
		a.resultInput.setText("hello");
		click(a.findViewById(R.id.buttonT_buttonPanel_inputPanel_strans));
		confirm();
		waitForToast("翻译结果已提交");
		assertTrue(a.isFinishing());
		// The client's result file holds exactly the submitted text, and destroying the screen
		// clears the translating flag.
		assertEquals("hello", new String(result(client, id), StandardCharsets.UTF_8));
		c.destroy();
		assertFalse(UserPrefs.isTranslating(app));
	}

	@Test
	public void xiaomiAutoRefreshTakesVoiceOrderClearedThenRecordedFileIsSent() throws Exception {
		// With this manufacturer value, auto refresh starts ServiceWakeLockService. The test
		// creates that service by hand, and it then starts ServicePollingService.
		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
		String client = loginTrial();
		// format_result AUD makes the screen take a recording, so the record button is shown.
		String id = order(client, "AUD", "请说");
		MainActivity main = translatorMain(T1);
		click(main.findViewById(R.id.CheckBox_auto_refresh_strans_frag));
		assertTrue(UserPrefs.isAutoGet(app));
		Robolectric.buildService(ServiceWakeLockService.class, started(ServiceWakeLockService.class)).create();
		shadowOf(Looper.getMainLooper()).idle();
		ServiceTranslateActivity a = take(started(ServicePollingService.class), id).get();
		assertEquals(View.VISIBLE, a.recordButton.getVisibility());

		// The recorder receives the screen's audioPath. Trashing after confirm empties audioPath
		// and restores the record prompt.
		click(a.recordButton);
		assertEquals(a.audioPath, next(a, AudioRecorderActivity.class).filePath);
		click(a.findViewById(R.id.button_trash_inputPanel_strans));
		confirm();
		assertEquals("", a.audioPath);
		assertEquals(ServiceTranslateActivity.recordPrompt, a.recordButton.getText().toString());
		// With no recording file, submitting is refused with a toast.
		click(a.findViewById(R.id.buttonT_buttonPanel_inputPanel_strans));
		confirm();
		waitForToast("语音文件不存在");

		click(a.recordButton);
		AudioRecorderActivity rec = next(a, AudioRecorderActivity.class);
		// Writes a short byte array to the recorder's file path; the client must get back exactly
		// those bytes.
		byte[] voice = { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' ' };
		Files.write(new java.io.File(rec.filePath).toPath(), voice);
		click(a.findViewById(R.id.buttonT_buttonPanel_inputPanel_strans));
		confirm();
		waitForToast("翻译结果已提交");
		assertArrayEquals(voice, result(client, id));
	}

	@Test
	public void abandonedOrderGoesToOtherTranslatorWhoRejectsWithReason() throws Exception {
		String client = loginTrial();
		String id = order(client, "TXT", "看不清的字");
		translator(T1);
		// A poll intent built directly, so no screen is needed to start it.
		Intent poll = new Intent(app, ServicePollingService.class).setAction("com.cyroren.service.ServicePollingService");
		ActivityController<ServiceTranslateActivity> c = take(poll, id);
		click(c.get().findViewById(R.id.button_abandon_inputPanel_strans));
		// Abandoning finishes the screen with a toast.
		waitForToast("您已放弃此次翻译");
		assertTrue(c.get().isFinishing());
		c.destroy();

		// A second poll as T1 opens nothing and the service stops itself, so the abandoned order
		// is not offered to T1 again.
		Service none = Robolectric.buildService(ServicePollingService.class, poll).create().startCommand(0, 1).get();
		waitFor(() -> shadowOf(none).isStoppedBySelf());
		assertNull(shadowOf(app).getNextStartedActivity());

		translator(T2);
		// T2's poll receives the same order.
		ServiceTranslateActivity a = take(poll, id).get();
		click(a.findViewById(R.id.button_reject_inputPanel_strans));
		confirm();
		// Reject needs a reason in the text box, and an empty box is refused after the confirm
		// dialog.
		waitForToast("请在文本框输入拒绝理由");
		a.resultInput.setText("图片太模糊");
		click(a.findViewById(R.id.button_reject_inputPanel_strans));
		confirm();
		waitForToast("翻译结果已提交");
		String text = new String(result(client, id), StandardCharsets.UTF_8);
		// The client's result starts with a fixed greeting to the user and ends with the reason.
		assertTrue(text, text.startsWith("尊敬的用户") && text.endsWith("图片太模糊"));
	}

	MainActivity translatorMain(String email) throws Exception {
		translator(email);
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Logs in on the server, then stores the returned uuid and id_user with login on, trial off
	 * and Suser on, so the screens act for that translator.
	 */
	void translator(String email) throws Exception {
		String secret = new JSONObject().put("email", email).put("password", PW).toString();
		JSONObject r = post("login.json", "email", email, "device_id", "d2", "encryped_password",
				CryptoUtil.encryptWithDateKey(secret));
		UserPrefs.setUuid(app, r.getString("uuid"));
		UserPrefs.setIdUser(app, r.getString("id_user"));
		UserPrefs.setLogin(app, true);
		UserPrefs.setTestLogin(app, false);
		UserPrefs.setSuser(app, true);
	}

	/** The next started service of that class, skipping others the screens started. */
	Intent started(Class<?> cls) {
		// Takes started-service intents from the queue until one matches. The skipped intents are
		// gone afterwards, and running out fails the test.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			if (cls.getName().equals(i.getComponent().getClassName())) {
				return i;
			}
		}
		throw new AssertionError("not started: " + cls);
	}

	/** Polls with that intent; the order opens on the translator's screen, which downloads its file. */
	ActivityController<ServiceTranslateActivity> take(Intent poll, String id) throws Exception {
		// startCommand is what runs the poll. The record extra of the opened activity must carry
		// the order id, and the screen's downloaded flag must be set before the controller is
		// returned.
		Robolectric.buildService(ServicePollingService.class, poll).create().startCommand(0, 1);
		waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
		Intent opened = shadowOf(app).getNextStartedActivity();
		assertEquals(id, ((Record) opened.getSerializableExtra("record")).getIdRecord());
		ActivityController<ServiceTranslateActivity> c = Robolectric.buildActivity(ServiceTranslateActivity.class,
				opened).setup();
		waitFor(() -> c.get().downloaded);
		return c;
	}

	/**
	 * Presses the latest dialog's positive button, then idles the looper so the confirmed action
	 * runs.
	 */
	static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Uploads the text as the request file with zh→en and format_request TXT. The server's
	 * result.message is the new record id.
	 */
	static String order(String uuid, String formatResult, String text) throws Exception {
		MultipartEntity e = new MultipartEntity();
		e.addPart("file", new FileBody(textFile(text)));
		String[] kv = { "uuid", uuid, "lang_request", "zh", "lang_result", "en", "format_request", "TXT",
				"format_result", formatResult };
		for (int i = 0; i < kv.length; i += 2) {
			e.addPart(kv[i], new StringBody(kv[i + 1]));
		}
		HttpPost p = new HttpPost(server.baseUrl() + "/AppServer/sendRequest.json");
		p.setEntity(e);
		String body = EntityUtils.toString(new DefaultHttpClient().execute(p).getEntity());
		return new JSONObject(body).getJSONObject("result").getString("message");
	}

	/**
	 * Posts uuid and id_record as a form body. The reply must be an octet-stream file, which is
	 * read whole.
	 */
	static byte[] result(String uuid, String id) throws Exception {
		java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl()
				+ "/AppServer/getResultFile.json").openConnection();
		c.setDoOutput(true);
		c.getOutputStream().write(("uuid=" + uuid + "&id_record=" + id).getBytes("UTF-8"));
		assertEquals("application/octet-stream", c.getContentType());
		return readAll(c.getInputStream());
	}
}
