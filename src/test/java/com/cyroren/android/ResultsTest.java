/*
 * Follows an order from placing it to seeing its translation: polling, the notification, the
 * result download and the result screen, against the stub server. placeOrder, translator and
 * answer are static so other tests can place orders and have them answered; answer plays the
 * translator's side by posting straight to the server's JSON endpoints. The order matters: a trial
 * login first, then an order, then the translator's answer, and only then does a poll find a
 * finished order.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.cyroren.android.alarming.PollingService;
import com.cyroren.android.storage.RecordDao;
import com.cyroren.android.util.CryptoUtil;

import java.util.List;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A finished order is found by polling, notified, downloaded and shown. */
public class ResultsTest extends AppTestBase {

	@Test
	public void finishedOrderReachesTheUser() throws Exception {
		loginTrial();
		String first = placeOrder("TXT", "早上好");
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.ALARM_SERVICE));
		// Placing an order schedules an alarm; it is gone once the result has been downloaded.
		assertNotNull(alarms.getNextScheduledAlarm());
		// Before the translator answers, a poll of type "single_polling_toast" only shows the
		// still-translating toast and posts no notification.
		poll("single_polling_toast");
		waitForToast("您的订单还在翻译中，请稍后再刷新");
		assertNull(notification());

		String translator = translator();
		answer(translator, first, "좋은 아침");
		TranslateResultActivity result = openNotified(first);
		assertEquals("좋은 아침", result.resultView.resultText.getText().toString());
		assertEquals("早上好", result.resultView.orinText.getText().toString());
		RecordDao history = new RecordDao(result, "db_history_");
		// The downloaded order's history row gets status "C", and the notification is cleared
		// after the result screen opens.
		assertEquals("C", history.findByIdRecord(first).getStatus());
		assertNull(notification());
		assertNull(alarms.getNextScheduledAlarm());
		// A second download from the result screen's title button is refused with a toast.
		click(result.findViewById(R.id.title_result).findViewById(R.id.right_btn));
		waitForToast("翻译记录已下载完了，不要再点哦~");
	}

	@Test
	public void resultOfAnUnknownOrderIsRefused() throws Exception {
		loginTrial();
		// An id_record unknown to the server gives the missing-record toast and the damaged-file
		// toast.
		Robolectric.buildActivity(TranslateResultActivity.class, new Intent().putExtra("id_record", "999999")).setup();
		waitForToast("记录不存在");
		assertTrue(ShadowToast.showedToast("您的文件可能被破坏了~"));
	}

	@Test
	public void resultOfAnOrderClearedFromTheHistoryStillDownloads() throws Exception {
		loginTrial();
		String id = placeOrder("TXT", "你好");
		answer(translator(), id, "안녕하세요");
		// With the history table emptied, the result screen still downloads the result by id, and
		// the damaged-file toast is shown as well.
		new RecordDao(RuntimeEnvironment.getApplication(), "db_history_").deleteAllRecords();
		Robolectric.buildActivity(TranslateResultActivity.class, new Intent().putExtra("id_record", id)).setup();
		waitForToast("翻译记录已下载");
		assertTrue(ShadowToast.showedToast("您的文件可能被破坏了~"));
	}

	private static Notification notification() {
		// Notification id 0 is the one the polling service posts for a finished order.
		return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
	}

	private static void poll(String type) {
		Robolectric.buildService(PollingService.class, new Intent().putExtra("polling_type", type))
				.create().startCommand(0, 1);
	}

	/** Polls once as the client does; the notification's intent opens the result screen, which downloads it. */
	private static TranslateResultActivity openNotified(String id) throws Exception {
		poll("single_polling");
		waitFor(() -> notification() != null);
		// The notification's PendingIntent holds the intent that opens the result screen; it must
		// carry the order's id_record.
		Intent open = shadowOf(notification().contentIntent).getSavedIntent();
		assertEquals(id, open.getStringExtra("id_record"));
		TranslateResultActivity result = Robolectric.buildActivity(TranslateResultActivity.class, open)
				.setup().get();
		waitForToast("翻译记录已下载");
		return result;
	}

	/** An order sent through TranslateSendActivity's confirm dialog; its id_record from the history. */
	static String placeOrder(String format, String text) throws Exception {
		// The text goes in a file whose path is passed as url_request, the same way a picture or
		// recording file is passed; a user must be logged in first.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), TranslateSendActivity.class)
				.putExtra("format_request", format).putExtra("url_request", textFile(text).getPath());
		TranslateSendActivity send = Robolectric.buildActivity(TranslateSendActivity.class, i).setup().get();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE)
				.performClick();
		// Waits for the send screen to finish once the server has accepted the order.
		waitFor(send::isFinishing);
		RecordDao history = new RecordDao(send, "db_history_");
		List<Integer> rows = history.findIdsByCategory("ca_history");
		// The last row in the "ca_history" category is the order just placed.
		return history.findByIdRow(rows.get(rows.size() - 1)).getIdRecord();
	}

	static String translator() throws Exception {
		// The password JSON is encrypted with the date key and sent with a fixed device id; the
		// reply's uuid identifies the translator in later calls.
		String password = new JSONObject().put("email", TRANSLATOR).put("password", TRANSLATOR_PASSWORD)
				.toString();
		return post("login.json", "email", TRANSLATOR, "device_id", "d2", "encryped_password",
				CryptoUtil.encryptWithDateKey(password)).getString("uuid");
	}

	/** The translator takes waiting orders until it holds this one (others are given back) and answers it. */
	static void answer(String translator, String id, String text) throws Exception {
		String taken;
		// Each waiting order taken that is not this one is abandoned, which returns it to the
		// queue so this one is reached next.
		while (!(taken = post("getWaitingRequest.json", "uuid", translator).getJSONObject("record")
				.getString("id_record")).equals(id)) {
			post("abandonRequest.json", "uuid", translator, "id_record", taken);
		}
		// The result goes up as a multipart form with the translated text as a file and isRejected
		// "F"; the server must reply statusCode "200".
		MultipartEntity form = new MultipartEntity();
		form.addPart("file", new FileBody(textFile(text)));
		form.addPart("uuid", new StringBody(translator));
		form.addPart("id_record", new StringBody(id));
		form.addPart("isRejected", new StringBody("F"));
		HttpPost post = new HttpPost(server.baseUrl() + "/AppServer2/sendResult.json");
		post.setEntity(form);
		JSONObject reply = new JSONObject(EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity()));
		assertEquals("200", reply.getJSONObject("result").getString("statusCode"));
	}
}
