/*
 * Opens the full-screen text screen with text in its extra and drives its grid: item 0 shares, 1
 * reads aloud, 2 copies and 3 opens help. The package manager is seeded with an outside activity
 * for each intent the screen needs. The speech engine's check and readiness are answered by hand
 * through the shadows, so each test decides whether speech is supported and in which language.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.speech.tts.TextToSpeech;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The full-screen text is shared to an app, read aloud, copied; its help page comes from the server. */
public class FullScreenTest extends AppTestBase {

	@Test
	public void fullScreenTextSharesCopiesAndShowsHelp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ComponentName chat = handles(Intent.ACTION_SEND, "text/plain");
		ResultFullScreenActivity screen = open("안녕하세요");
		// Nothing is registered for the speech-data check in this test, and the screen shows its
		// no-TTS toast at once.
		assertEquals("系统不支持播放TTS语音，请查看帮助", ShadowToast.getTextOfLatestToast());

		item(screen, 0);
		ListView targets = (ListView) shadowOf(app).getLatestPopupWindow().getContentView()
				.findViewById(R.id.share_list);
		// Exactly one target: the activity registered by handles above.
		assertEquals(1, targets.getAdapter().getCount());
		targets.performItemClick(null, 0, 0);
		Intent share = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(chat, share.getComponent());
		assertEquals("안녕하세요", share.getStringExtra(Intent.EXTRA_TEXT));

		item(screen, 2);
		assertEquals("안녕하세요", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("已复制到剪切板", ShadowToast.getTextOfLatestToast());

		item(screen, 3);
		SimpleWebviewActivity help = next(screen, SimpleWebviewActivity.class);
		// The help URL starts with the test server's base URL, as set through the cyroren.server
		// property.
		assertEquals(server.baseUrl() + "/help/helpTTS.jsp", shadowOf(help.webView).getLastLoadedUrl());
	}

	@Test
	public void fullScreenTextIsReadInItsLanguageWhenTheEngineHasIt() throws Exception {
		handles(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, null);
		// Only Korean is available, so the Chinese text below gets the language toast and is not
		// spoken.
		ShadowTextToSpeech.addLanguageAvailability(Locale.KOREAN);
		TextToSpeech tts = engine(open("你好"));
		assertEquals("系统默认TTS不支持当前文字语言，请下载语音包", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(tts).getLastSpokenText());

		ResultFullScreenActivity screen = open("감사합니다");
		tts = engine(screen);
		assertEquals(Locale.KOREAN, shadowOf(tts).getCurrentLanguage());
		// Once the engine is ready, the Korean text is spoken without any tap.
		assertEquals("감사합니다", shadowOf(tts).getLastSpokenText());
		// Clearing first shows that item 1 speaks again, rather than the start-up speech being
		// seen.
		shadowOf(tts).clearLastSpokenText();
		item(screen, 1);
		assertEquals("감사합니다", shadowOf(tts).getLastSpokenText());
	}

	/** An activity of another app that takes this action (and type). */
	private static ComponentName handles(String action, String type) throws Exception {
		ComponentName c = new ComponentName("org.example.other", "org.example.other.Handler");
		IntentFilter filter = new IntentFilter(action);
		// CATEGORY_DEFAULT is added because implicit activity intents only match filters that
		// declare it.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// With null the filter has no data type, which is how the speech check is registered
		// above.
		if (type != null) {
			filter.addDataType(type);
		}
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(c);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(c, filter);
		return c;
	}

	private static ResultFullScreenActivity open(String text) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ResultFullScreenActivity.class).putExtra("txt", text);
		return Robolectric.buildActivity(ResultFullScreenActivity.class, i).setup().get();
	}

	/** The engine check passes, the engine starts and says it is ready. */
	private static TextToSpeech engine(ResultFullScreenActivity screen) {
		// Replies to the exact check intent the screen started; the engine is then the most recent
		// TextToSpeech instance.
		Intent check = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		return tts;
	}

	private static void item(ResultFullScreenActivity screen, int position) {
		GridView grid = (GridView) screen.findViewById(R.id.gridview_button_screen);
		grid.performItemClick(grid.getChildAt(position), position, position);
	}
}
