/*
 * Tests the two media ways of ordering a translation: a voice order recorded in
 * AudioRecorderActivity and a picture order picked from the albums and marked up in
 * ImageEditActivity. Pictures is a content provider standing in for the device's MediaStore; the
 * picture test fills its static cursor and registers it under the "media" authority before any
 * album screen queries it. Robolectric shadows replace the recorder, the player, the canvas and
 * bitmap decoding, so the tests write the recording file themselves and read the drawn lines back
 * from the shadow canvas. Both tests end at TranslateSendActivity with the order's format set to
 * "AUD" or "PIC".
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.cyroren.android.storage.RecordDao;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

/** A voice order from the recorder and a picture order from the albums and the editor. */
public class MediaOrderTest extends AppTestBase {

	/** The device's picture library as MediaStore answers it. */
	public static class Pictures extends ContentProvider {
		/**
		 * Shared by every provider instance; it must be set before the provider is registered and
		 * queried.
		 */
		static MatrixCursor images;

		public boolean onCreate() {
			return true;
		}

		/**
		 * Only the external images Uri gets rows; any other Uri gets null, so no other media table
		 * is listed.
		 */
		public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
			return uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) ? images : null;
		}

		/**
		 * Any call, whatever the method name, answers with a Bundle whose EXTRA_STREAM is the
		 * external images Uri with "8" appended.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle scanned = new Bundle();
			scanned.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "8"));
			return scanned;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String where, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String where, String[] args) {
			return 0;
		}
	}

	/**
	 * The dialog's click handler posts work to the main looper, so it is idled before the caller
	 * checks the outcome.
	 */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void voiceOrderRecordsPlaysAndSendsAsAudio() throws Exception {
		loginTrial();
		AudioRecorderActivity rec = Robolectric.buildActivity(AudioRecorderActivity.class).setup().get();
		View button = rec.findViewById(R.id.record_recorder);
		click(button);
		// 2.5 s of the main looper's clock pass while recording, and the duration label must then
		// read 3 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals("录音长度：3秒", rec.durationText.getText().toString());
		ShadowMediaRecorder recorder = shadowOf(rec.mediaRecorder);
		assertEquals(MediaRecorder.AudioSource.MIC, recorder.getAudioSource());
		assertEquals(rec.filePath, recorder.getOutputPath());
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
		// Back while recording only shows a toast; the activity must not finish while the recorder
		// is open.
		rec.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitForToast("正在录音，请先停止录音");
		assertFalse(rec.isFinishing());

		// The second click stops and releases the recorder and shows the send button; the third
		// click plays the recording.
		click(button);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
		assertEquals(View.VISIBLE, rec.sendButton.getVisibility());
		// the recorder's shadow writes no file: put down what a recording would leave
		Files.write(new File(rec.filePath).toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
		// Gives the player shadow a 3000 ms duration for this path, without which the shadow
		// cannot prepare the file.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(rec.filePath), new ShadowMediaPlayer.MediaInfo(3000, 0));
		click(button);
		Intent play = shadowOf(rec).getNextStartedActivity();
		assertEquals(AudioPlayerActivity.class.getName(), play.getComponent().getClassName());
		ActivityController<AudioPlayerActivity> shown = Robolectric.buildActivity(AudioPlayerActivity.class, play).setup();
		AudioPlayerActivity player = shown.get();
		MediaPlayer playing = player.mediaPlayer;
		// Two 100 ms ticks check that playback keeps going and that the play icon resource stays
		// set while the progress updater runs.
		for (int tick = 0; tick < 2; tick++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			assertTrue(playing.isPlaying());
			assertEquals(R.drawable.ic_player_play_big, shadowOf(player.playIcon.getDrawable()).getCreatedFromResId());
		}
		// Destroying the player activity must release the MediaPlayer to END and remove the
		// progress callback from the handler.
		shown.destroy();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
		assertFalse(player.handler.hasCallbacks(player.progressUpdater));
		// A path that does not exist cannot be played, and pressing play then finishes the
		// activity.
		AudioPlayerActivity unplayable = Robolectric.buildActivity(AudioPlayerActivity.class,
				new Intent().putExtra("filePath", rec.filePath + ".missing")).setup().get();
		click(unplayable.playButton);
		assertTrue(unplayable.isFinishing());

		click(rec.sendButton);
		// peek keeps the intent in the queue so next() can still take it; the same intent is
		// needed later to deliver the send screen's result.
		Intent sent = shadowOf(rec).peekNextStartedActivity();
		TranslateSendActivity send = next(rec, TranslateSendActivity.class);
		assertEquals("AUD", send.formatRequest);
		assertEquals(rec.filePath, send.filePath);
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		waitForToast("订单发送成功");
		// The new history row's format is "AUD", the format the send screen received.
		RecordDao history = new RecordDao(rec, "db_history_");
		assertEquals("AUD", history.findByIdRow(history.findAllIds().get(0)).getFormatRequest());
		// Feeding the send activity's result code and intent back to the recorder makes it finish.
		shadowOf(rec).receiveResult(sent, shadowOf(send).getResultCode(), shadowOf(send).getResultIntent());
		assertTrue(rec.isFinishing());
	}

	@Test
	public void pictureOrderFromAlbumDrawnAndSentAsPicture() throws Exception {
		loginTrial();
		// A real 60 by 40 white JPEG, so the album and editor can decode it once invalid image
		// data is refused.
		File photo = File.createTempFile("photo", ".jpg");
		Bitmap white = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		white.eraseColor(Color.WHITE);
		try (OutputStream out = new FileOutputStream(photo)) {
			white.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		// One row with _id 7 in bucket "b1" named 相机; the album grid groups rows by bucket, giving
		// one album.
		Pictures.images = new MatrixCursor(new String[] { "_id", "bucket_id", "bucket_display_name", "_data",
				"_display_name" });
		Pictures.images.addRow(new Object[] { 7, "b1", "相机", photo.getPath(), photo.getName() });
		Robolectric.setupContentProvider(Pictures.class, "media");
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// With invalid data refused, a file that cannot be decoded yields no bitmap, which drives
		// the read-error case below.
		ShadowBitmapFactory.setAllowInvalidImageData(false);

		ActivityController<AlbumGridActivity> shownAlbums = Robolectric.buildActivity(AlbumGridActivity.class).setup();
		AlbumGridActivity albums = shownAlbums.get();
		assertEquals(1, albums.adapter.getCount());
		assertEquals("相机", albums.imageList.get(0).title);
		View camera = albums.findViewById(R.id.right_btn);
		click(camera);
		Intent capture = shadowOf(albums).peekNextStartedActivity();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		// A cancelled capture starts nothing further.
		shadowOf(albums).receiveResult(shadowOf(albums).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(shadowOf(albums).getNextStartedActivity());
		click(camera);
		capture = shadowOf(albums).getNextStartedActivity();
		// the system may destroy the albums while the camera is in front
		albums = shownAlbums.recreate().get();
		// The OK result has no data, so the editor gets a demo_<number>.jpg path under demoTemp;
		// no file was written there, so it shows the read-error toast and finishes.
		shadowOf(albums).receiveResult(capture, Activity.RESULT_OK, null);
		ImageEditActivity unreadable = next(albums, ImageEditActivity.class);
		assertTrue(unreadable.getIntent().getStringExtra("imagePath").matches(".*/demoTemp/demo_\\d+\\.jpg"));
		waitForToast("图片读取错误");
		assertTrue(unreadable.isFinishing());

		GridView albumGrid = albums.findViewById(R.id.gridview_album_grid);
		// A null view is enough because the grid's click listener only reads the position.
		albumGrid.performItemClick(null, 0, 0);
		ImageGridActivity grid = next(albums, ImageGridActivity.class);
		GridView imageGrid = grid.findViewById(R.id.gridview_image_grid);
		assertEquals(1, imageGrid.getAdapter().getCount());
		imageGrid.performItemClick(null, 0, 0);
		ImageEditActivity edit = next(grid, ImageEditActivity.class);
		View image = edit.findViewById(R.id.imageView_image_edit);
		// Down at (2,5), move to (12,5), up at (20,6): each move and up draws a line from the
		// previous point, giving two lines, the second from 12,5 to 20,6.
		image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 5, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 12, 5, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 20, 6, 0));
		// canvas is a private field of ImageEditActivity, read by reflection to get its shadow.
		Field canvas = ImageEditActivity.class.getDeclaredField("canvas");
		canvas.setAccessible(true);
		ShadowCanvas drawn = shadowOf((Canvas) canvas.get(edit));
		assertEquals(2, drawn.getLinePaintHistoryCount());
		ShadowCanvas.LinePaintHistoryEvent line = drawn.getDrawnLine(1);
		assertEquals("12.0,5.0-20.0,6.0", line.startX + "," + line.startY + "-" + line.stopX + "," + line.stopY);

		click(edit.findViewById(R.id.btn_help_image_edit));
		assertTrue(next(edit, SimpleWebviewActivity.class).getIntent().getStringExtra("url").endsWith("/helpPic.jsp"));
		click(edit.findViewById(R.id.btn_cancel_image_edit));
		// The negative button of the cancel dialog keeps the editor open.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(edit.isFinishing());

		// OK writes the edited image to edit.imagePath and opens the send screen with format "PIC"
		// and that non-empty file.
		click(edit.findViewById(R.id.btn_ok_image_edit));
		TranslateSendActivity send = next(edit, TranslateSendActivity.class);
		assertEquals("PIC", send.formatRequest);
		assertEquals(edit.imagePath, send.filePath);
		assertTrue(new File(send.filePath).length() > 0);
		assertFalse(send.isFinishing());

		click(edit.findViewById(R.id.btn_cancel_image_edit));
		// The positive button of the cancel dialog finishes the editor.
		press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		assertTrue(edit.isFinishing());
	}
}
