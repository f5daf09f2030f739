/*
 * Follows text orders from the translate tab through TranslateSendActivity and its confirm dialog
 * to the history store. Each order also schedules a polling alarm, and the balance label refreshes
 * as tabs switch. The first test swaps in a TranslationServer of its own with price 15. It points
 * the app at that server through the cyroren.server property and restores both in finally.
 * confirmOrder presses the latest dialog's positive button and then drains the looper so the
 * follow-up work runs.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cyroren.android.alarming.PollingService;
import com.cyroren.android.storage.Record;
import com.cyroren.android.storage.RecordDao;
import com.cyroren.android.util.CryptoUtil;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.util.UserPrefs;

import java.net.URL;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.TranslationServer;

/** A text order from the translate tab to the server and the history; the balance shown. */
public class TextOrderTest extends AppTestBase {

	private static void confirmOrder() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static TranslateFragment translateTab() {
		Robolectric.buildActivity(MainActivity.class).setup();
		// fragments is static on MainActivity, so it holds the tabs of the activity built most
		// recently.
		return (TranslateFragment) MainActivity.fragments[0];
	}

	private static void type(TranslateFragment tf, String text) {
		tf.inputText.getText().append(text);
	}

	@Test
	public void textOrderReachesServerWithItsFileShowsInHistoryThenBalanceTooLow() throws Exception {
		TranslationServer shared = server;
		TranslationServer.Settings s = new TranslationServer.Settings();
		s.dataDir = Files.createTempDirectory("stubserver").toFile();
		// The balance test shows a trial account starting with 20 coins. At price 15 the first
		// order passes, leaving 5, and the second is refused.
		s.price = 15;
		server = TranslationServer.start(s);
		System.setProperty("cyroren.server", server.baseUrl());
		try {
			loginTrial();
			TranslateFragment tf = translateTab();
			MainActivity main = (MainActivity) tf.getActivity();
			View send = tf.getView().findViewById(R.id.buttonT_buttonPanel_inputPanel_trans);
			View clear = tf.getView().findViewById(R.id.TextView_clear_trans);
			click(send);
			// Sending empty input only shows a toast and starts nothing.
			waitForToast("请先输入文字或语音才能下单哦");
			assertNull(shadowOf(main).getNextStartedActivity());

			StringBuilder full = new StringBuilder();
			for (int i = 0; i < 100; i++) {
				full.append('字');
			}
			type(tf, full.toString());
			type(tf, "多");
			// The input stops at 100 characters: the 101st is dropped, the counter reads 100 and
			// the cursor stays at the end.
			assertEquals(full.toString(), tf.inputText.getText().toString());
			assertEquals("字符统计：100", tf.counterText.getText().toString());
			assertEquals(100, tf.inputText.getSelectionStart());
			// The send button is visible while there is text and gone after clearing.
			assertEquals(View.VISIBLE, send.getVisibility());
			click(clear);
			assertEquals("", tf.inputText.getText().toString());
			assertEquals(View.GONE, send.getVisibility());
			type(tf, "你好");
			// A bare performClick, unlike click(clear), leaves the text in place.
			clear.performClick();
			assertEquals("你好", tf.inputText.getText().toString());

			click(send);
			// Peeking keeps the start intent so the order's result can be handed back to main
			// against it.
			Intent sent = shadowOf(main).peekNextStartedActivity();
			TranslateSendActivity order = next(main, TranslateSendActivity.class);
			confirmOrder();
			waitForToast("订单发送成功");
			assertTrue(order.isFinishing());
			// Handing the result back clears the input.
			shadowOf(main).receiveResult(sent, shadowOf(order).getResultCode(), shadowOf(order).getResultIntent());
			assertEquals("", tf.inputText.getText().toString());

			RecordDao history = new RecordDao(main, "db_history_");
			// The first order is record 1, and its request is stored as a TXT file holding the
			// typed text.
			Record r = history.findByIdRecord("1");
			assertEquals("TXT", r.getFormatRequest());
			assertEquals("你好", FileUtil.readFile(r.getUrlRequest()));
			// After the order the history tab is shown with one group, and the translate tab is
			// hidden.
			assertTrue(!MainActivity.fragments[1].isHidden() && MainActivity.fragments[0].isHidden());
			assertEquals(1, ((HistoryFragment) MainActivity.fragments[1]).adapter.getGroupCount());
			// Ordering also schedules client polling through PollingService every 150000 ms.
			ShadowAlarmManager.ScheduledAlarm polling = shadowOf(
					(AlarmManager) main.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
			assertEquals(150000, polling.getIntervalMs());
			assertEquals(PollingService.class.getName(),
					shadowOf(polling.operation).getSavedIntent().getComponent().getClassName());

			type(tf, "再来");
			click(send);
			TranslateSendActivity second = next(main, TranslateSendActivity.class);
			confirmOrder();
			// When refused for balance, the send screen still finishes and no second history
			// record is written.
			waitForToast("您的金币余额不足");
			assertTrue(second.isFinishing());
			assertEquals(1, history.count());
		} finally {
			server.stop();
			server = shared;
			System.setProperty("cyroren.server", server.baseUrl());
		}
	}

	@Test
	public void balanceShowsWhenTranslateTabShows() throws Exception {
		loginTrial();
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network the tab shows a toast and the label keeps only its prefix.
		shadowOf(cm).setActiveNetworkInfo(null);
		TranslateFragment tf = translateTab();
		MainActivity main = (MainActivity) tf.getActivity();
		final TextView balance = tf.getView().findViewById(R.id.TextView_current_trans);
		View[] tabs = { main.findViewById(R.id.tab_indicator0), main.findViewById(R.id.tab_indicator3) };
		waitForToast("您的网络还没连接好哦");
		String before = balance.getText().toString();

		shadowOf(cm).setActiveNetworkInfo(network);
		// Switching away and back refreshes the balance once the network has returned.
		click(tabs[1]);
		click(tabs[0]);
		waitFor(() -> "余额：20金币".equals(balance.getText().toString()));
		assertEquals("余额：", before);

		String email = unique("reg") + "@test.example";
		// Turns the trial user into an activated real account on the server by its id_user. The
		// link runs from "http" up to the end of that line of the mail.
		post("regRealUser.json", "id_user", UserPrefs.getIdUser(main), "login_id", "", "email", email, "mobile", "",
				"device_id", "d1", "encryped_password", CryptoUtil.encryptWithDateKey(
						new JSONObject().put("email", email).put("password", "secret12").toString()));
		String mail = server.mails(email).get(0);
		new URL(mail.substring(mail.indexOf("http"), mail.indexOf('\n', mail.indexOf("http")))).openStream().close();
		click(tabs[1]);
		click(tabs[0]);
		waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
		// The next tab switch opens LoginActivity with the fragment extra set to 1.
		assertEquals(1, next(main, LoginActivity.class).getIntent().getIntExtra("fragment", 0));
	}
}
