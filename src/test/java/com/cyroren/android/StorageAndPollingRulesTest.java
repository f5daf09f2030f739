/*
 * Tests the layers below the screens. These are RecordDao's per-user history store, HttpPostTask's
 * handling of file and JSON replies from a local HttpServer, the two bitmap samplers, and
 * PollingManagerUtil's choice between AlarmManager alarms and a wake-lock service. record builds
 * test rows, Fetch reaches HttpPostTask's doPost, downloadPath and result, and alarm finds the
 * alarm scheduled for a service class. The polling test sets Build.MANUFACTURER back in a finally
 * block, because the static field would otherwise stay changed for later tests.
 */
package com.cyroren.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.cyroren.android.alarming.PollingManagerUtil;
import com.cyroren.android.alarming.PollingService;
import com.cyroren.android.alarming.ServicePollingService;
import com.cyroren.android.alarming.ServiceWakeLockService;
import com.cyroren.android.http.HttpPostTask;
import com.cyroren.android.image.ImageLoader;
import com.cyroren.android.image.SampledBitmapDecoder;
import com.cyroren.android.storage.Record;
import com.cyroren.android.storage.RecordDao;
import com.cyroren.android.util.UserPrefs;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

/** The rules the screens rest on: the history store, file replies, picture sampling and repeated polling. */
public class StorageAndPollingRulesTest extends AppTestBase {
	final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void historyIsPerUserFindsByIdCategoryFavouriteAndRenumbersAfterDeleteAll() {
		// A dao made while id_user is 41 keeps reading user 41's records after the id changes to
		// 42. A dao made as user 42 sees none of them.
		UserPrefs.setIdUser(app, "41");
		RecordDao mine = new RecordDao(app, "db_history_");
		mine.insertRecord(record("7", "ca_history", "F"));
		mine.insertRecord(record("8", "ca_sample", "T"));
		UserPrefs.setIdUser(app, "42");
		RecordDao other = new RecordDao(app, "db_history_");
		assertEquals(0, other.count());
		assertNull(other.findByIdRecord("7"));

		Record r = mine.findByIdRecord("7");
		// Row ids are numbered 1, 2, … in insertion order and are separate from the record's own
		// id string.
		assertEquals(Integer.valueOf(1), r.getIdRow());
		assertEquals("url_7", r.getUrlRequest());
		assertEquals("8", mine.findByIdRow(2).getIdRecord());
		assertNull(mine.findByIdRow(3));
		// Favourite is the string T or F. Only record 8, in row 2, was inserted as T.
		assertEquals(Arrays.asList(2), mine.findFavoriteIds());
		assertEquals(Arrays.asList(1), mine.findIdsByCategory("ca_history"));
		assertEquals(Arrays.asList(1, 2), mine.findAllIds());

		// Setting row 1 to favourite T and status D makes both rows favourites.
		r.setFavorite("T");
		r.setStatus("D");
		mine.update(r);
		assertEquals(Arrays.asList(1, 2), mine.findFavoriteIds());
		assertEquals("D", mine.findByIdRow(1).getStatus());

		// Deleting all records also restarts the row numbering, so the next insert gets row 1
		// rather than 3.
		mine.deleteAllRecords();
		assertEquals(0, mine.count());
		mine.insertRecord(record("9", "ca_history", "F"));
		assertEquals(Integer.valueOf(1), mine.findByIdRecord("9").getIdRow());
	}

	@Test
	public void fileReplyIsSavedOnlyInsideItsFolder() throws Exception {
		// Listens on a free local port. The query text after "name=" (substring 5) becomes the
		// filename header. "json" gets a JSON body with statusCode 503, and any other name gets
		// octet-stream bytes.
		HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		s.createContext("/", ex -> {
			String name = ex.getRequestURI().getQuery().substring(5);
			boolean json = name.equals("json");
			ex.getResponseHeaders().set("Content-Type", json ? "application/json" : "application/octet-stream");
			ex.getResponseHeaders().set("filename", name);
			byte[] body = (json ? "{\"result\":{\"statusCode\":\"503\"}}" : "文件").getBytes("UTF-8");
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		s.start();
		try {
			File dir = Files.createTempDirectory("dl").toFile();
			String url = "http://127.0.0.1:" + s.getAddress().getPort() + "/f?name=";
			// Two escaping names: one climbs to the parent folder, and one goes into a sibling
			// folder whose name begins with the download folder's name.
			for (String bad : new String[] { "../x", "../" + dir.getName() + "2/x" }) {
				Fetch f = new Fetch();
				// A refused name returns false and leaves downloadPath null. The checks that
				// follow show that nothing was written outside dir.
				assertFalse(bad, f.fetch(url + bad, dir));
				assertNull(f.path());
			}
			assertFalse(new File(dir.getParentFile(), "x").exists());
			assertFalse(new File(dir.getPath() + "2").exists());

			Fetch good = new Fetch();
			// A plain name is saved under dir with the reply's exact bytes, and result carries
			// statusCode 200 although the server sent no JSON.
			assertTrue(good.fetch(url + "a.txt", dir));
			assertEquals(dir.getPath() + "/a.txt", good.path());
			assertArrayEquals("文件".getBytes("UTF-8"), Files.readAllBytes(new File(dir, "a.txt").toPath()));
			assertEquals("200", good.code());

			Fetch reply = new Fetch();
			// A JSON reply is parsed into result instead of being saved, so downloadPath stays
			// null and the server's 503 can be read back.
			assertTrue(reply.fetch(url + "json", dir));
			assertEquals("503", reply.code());
			assertNull(reply.path());
		} finally {
			s.stop(0);
		}
	}

	@Test
	public void sampleSizeIsSmallestPowerOfTwoFittingBothSides() throws Exception {
		ImageLoader loader = new ImageLoader();
		// Each row is width, height, the size from SampledBitmapDecoder (bound 500), then the size
		// from ImageLoader (bound 256). For 4000×2000, a factor of 8 gives 500×250 and a factor of
		// 16 gives 250×125. 300×1000 gives 150×500 and 75×250. 256×100 already fits both bounds
		// and stays whole.
		int[][] cases = { // width, height, then the sizes within 500 and within 256
				{ 4000, 2000, 500, 250, 250, 125 }, { 500, 300, 500, 300, 250, 150 },
				{ 300, 1000, 150, 500, 75, 250 }, { 256, 100, 256, 100, 256, 100 } };
		for (int[] c : cases) {
			File f = File.createTempFile("pic", ".png");
			// A one-bit PNG keeps the file small; only its size matters.
			ImageIO.write(new BufferedImage(c[0], c[1], BufferedImage.TYPE_BYTE_BINARY), "png", f);
			Bitmap big = SampledBitmapDecoder.decodeSampled(f.getPath());
			Bitmap thumb = loader.decodeSampled(f.getPath());
			assertArrayEquals(c, new int[] { c[0], c[1], big.getWidth(), big.getHeight(), thumb.getWidth(),
					thumb.getHeight() });
		}
	}

	@Test
	public void repeatPollingUsesAlarmsElseOnXiaomiTheWakeLockServiceAndStopsTheSameWay() {
		// An unknown polling type schedules nothing, so only the two known types add alarms.
		PollingManagerUtil.startRepeatPolling(app, "no_such_polling");
		PollingManagerUtil.startRepeatPolling(app, PollingManagerUtil.SERVICE_REPEAT_POLLING);
		PollingManagerUtil.startRepeatPolling(app, PollingManagerUtil.CLIENT_REPEAT_POLLING);
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		assertEquals(2, shadowOf(alarms).getScheduledAlarms().size());
		// Service polling repeats every 60000 ms. Client polling repeats every 150000 ms as an
		// ELAPSED_REALTIME_WAKEUP alarm.
		assertEquals(60000, alarm(alarms, ServicePollingService.class).interval);
		assertEquals(150000, alarm(alarms, PollingService.class).interval);
		assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm(alarms, PollingService.class).type);

		// Stopping service polling cancels its alarm and stops ServicePollingService. The client
		// alarm stays, and no service is started.
		PollingManagerUtil.stopRepeatPolling(app, PollingManagerUtil.SERVICE_REPEAT_POLLING);
		assertNull(alarm(alarms, ServicePollingService.class));
		assertEquals(ServicePollingService.class.getName(),
				shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
		assertNull(shadowOf(app).getNextStartedService());

		ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "Xiaomi");
		try {
			// With this manufacturer value, service polling starts ServiceWakeLockService instead
			// of scheduling an alarm, and stopping it stops that service.
			PollingManagerUtil.startRepeatPolling(app, PollingManagerUtil.SERVICE_REPEAT_POLLING);
			assertEquals(ServiceWakeLockService.class.getName(),
					shadowOf(app).getNextStartedService().getComponent().getClassName());
			assertNull(alarm(alarms, ServicePollingService.class));
			PollingManagerUtil.stopRepeatPolling(app, PollingManagerUtil.SERVICE_REPEAT_POLLING);
			assertEquals(ServiceWakeLockService.class.getName(),
					shadowOf(app).getNextStoppedService().getComponent().getClassName());
		} finally {
			ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", "robolectric");
		}
	}

	/**
	 * Returns the scheduled alarm whose PendingIntent targets cls, or null if there is none. A
	 * match must carry polling_type repeat_polling.
	 */
	static ScheduledAlarm alarm(AlarmManager alarms, Class<?> cls) {
		for (ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms()) {
			Intent i = shadowOf(a.operation).getSavedIntent();
			if (cls.getName().equals(i.getComponent().getClassName())) {
				assertEquals("repeat_polling", i.getStringExtra("polling_type"));
				return a;
			}
		}
		return null;
	}

	/**
	 * Builds a zh→en TXT record with status R, request url "url_" plus the id, and an empty result
	 * url.
	 */
	static Record record(String id, String category, String favorite) {
		Record r = new Record();
		r.setIdRecord(id);
		r.setLangRequest("zh");
		r.setLangResult("en");
		r.setFormatRequest("TXT");
		r.setFormatResult("TXT");
		r.setUrlRequest("url_" + id);
		r.setUrlResult("");
		r.setStatus("R");
		r.setFavorite(favorite);
		r.setCategory(category);
		return r;
	}

	static class Fetch extends HttpPostTask {
		boolean fetch(String url, File dir) {
			// Calls doPost with no context, no parameters and dir as the download folder, and
			// returns doPost's own boolean.
			return doPost(null, url, new ArrayList<NameValuePair>(), dir.getPath());
		}

		String path() {
			return downloadPath;
		}

		String code() throws Exception {
			return result.getJSONObject("result").getString("statusCode");
		}
	}
}
