/*
 * Checks the push SDK's DownloadService against a local HttpServer that answers paths starting
 * with "/file" with fixed bytes and any other path with 404, counting each path's requests in
 * hits. Each test inserts rows through the ContentResolver with a status, a failure count, a
 * method value and a last-modified time, starts the service once, and polls the rows' status
 * column until the expected outcome shows. The second test checks when a failed row is retried,
 * from its failure count and its lastmod.
 */
package com.cyroren.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.igexin.download.DownloadService;
import com.igexin.download.Downloads;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The push SDK's downloads and DownloadService's retry rules: the rows of the download table fetched from 127.0.0.1. */
public class PushDownloadTest extends AppTestBase {
	static final byte[] BYTES = "推送的文件内容".getBytes();
	final Map<String, Integer> hits = new ConcurrentHashMap<String, Integer>();
	HttpServer files;
	ContentResolver resolver;

	@Before
	public void serveFiles() throws Exception {
		// Port 0 lets the system pick a free port; row() reads it back from files.getAddress() to
		// build each row's Uri.
		files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		files.createContext("/", ex -> {
			String path = ex.getRequestURI().getPath();
			hits.merge(path, 1, Integer::sum);
			boolean found = path.startsWith("/file");
			// A length of -1 sends no body with the 404, so the empty write that follows adds
			// nothing.
			ex.sendResponseHeaders(found ? 200 : 404, found ? BYTES.length : -1);
			ex.getResponseBody().write(found ? BYTES : new byte[0]);
			ex.close();
		});
		files.start();
		resolver = RuntimeEnvironment.getApplication().getContentResolver();
	}

	@After
	public void stopFiles() {
		files.stop(0);
	}

	@Test
	public void startedServiceDownloadsRowsIntoTheirFilesAndRecordsHttpErrors() throws Exception {
		Uri good = row("/file1", 190, 0, 0, System.currentTimeMillis());
		Uri missing = row("/nothing", 190, 0, 0, System.currentTimeMillis());
		Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
		waitFor(() -> status(good) == 200 && status(missing) == 404);
		assertArrayEquals(BYTES, Files.readAllBytes(new File(column(good, "_data")).toPath()));
		assertEquals(String.valueOf(BYTES.length), column(good, "current_bytes"));
		// The 404 row was requested exactly once, so an HTTP error is recorded rather than
		// retried.
		assertEquals(1, (int) hits.get("/nothing"));
	}

	@Test
	public void failedRowWaitsItsOwnDelayElseThirtySecondsPerFailure() throws Exception {
		long now = System.currentTimeMillis();
		// This row failed once and changed only 6 s ago, under the 30 s that one failure would
		// otherwise need, yet it is expected to be fetched, which depends on its method value.
		Uri ownDelayPassed = row("/fileA", 193, 1, (1 << 28) | 5000, now - 6000);
		// Per the test's name, two failures need 60 s; 45 s have passed, so the row keeps status
		// 193 and /fileB is never requested, while the one-failure row (30 s needed) is fetched.
		Uri twoFailures = row("/fileB", 193, 2, 0, now - 45000);
		Uri oneFailure = row("/fileC", 193, 1, 0, now - 45000);
		Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
		waitFor(() -> status(ownDelayPassed) == 200 && status(oneFailure) == 200);
		assertEquals(193, status(twoFailures));
		assertEquals(null, hits.get("/fileB"));

		// Moving lastmod back to 61 s ago passes the 60 s wait, and the row is then fetched to
		// 200.
		ContentValues older = new ContentValues();
		older.put("lastmod", now - 61000);
		resolver.update(twoFailures, older, null, null);
		waitFor(() -> status(twoFailures) == 200);
	}

	/**
	 * Each row gets its own empty temp file as _data, which the service writes the download into.
	 */
	Uri row(String path, int status, int failed, int method, long lastmod) throws Exception {
		ContentValues v = new ContentValues();
		v.put("uri", "http://127.0.0.1:" + files.getAddress().getPort() + path);
		v.put("_data", File.createTempFile("push", ".bin").getPath());
		v.put("status", status);
		v.put("numfailed", failed);
		v.put("method", method);
		v.put("lastmod", lastmod);
		return resolver.insert(Downloads.a, v);
	}

	int status(Uri row) {
		return Integer.parseInt(column(row, "status"));
	}

	/**
	 * Queries one column of the row by its id; the row must exist, as moveToFirst's result is not
	 * checked.
	 */
	String column(Uri row, String name) {
		try (Cursor c = resolver.query(ContentUris.withAppendedId(Downloads.a, ContentUris.parseId(row)),
				new String[] { name }, null, null, null)) {
			c.moveToFirst();
			return c.getString(0);
		}
	}
}
