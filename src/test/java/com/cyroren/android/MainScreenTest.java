/*
 * Covers MainActivity's tab switching, which first fragment it shows for guest, user and
 * translator, exiting with Back, and the version and samples checks it runs at start. Every test
 * builds a fresh activity through start(), but MainActivity.fragments and exitPending are static
 * and outlive each activity, which is why they are reset or checked after each start. The last
 * test starts its own stub server with newer settings, points the "cyroren.server" property at it,
 * and points the property back at the shared server in finally.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.cyroren.android.alarming.PollingService;
import com.cyroren.android.util.SettingUtil;
import com.cyroren.android.util.UserPrefs;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.TranslationServer;

/** The main screen's tabs, the first tab by login and mode, Back twice, and the checks at start. */
public class MainScreenTest extends AppTestBase {

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static void back(MainActivity main) {
		// Calls onKeyDown directly with a Back key-down event, the path MainActivity's exit logic
		// handles.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tabsShowTheirFragmentBundledSamplesListAndBackTwiceLeaves() throws Exception {
		// exitPending is static, so a Back press left pending by another test would make the first
		// press here finish the activity.
		MainActivity.exitPending = false;
		MainActivity main = start();
		assertTrue(MainActivity.fragments[0] instanceof LoginAlertFragment);
		int[] tabs = { R.id.tab_indicator0, R.id.tab_indicator1, R.id.tab_indicator2, R.id.tab_indicator3 };
		// Tabs are visited out of order, with 2 visited twice, so each switch is checked to hide
		// the previous fragment rather than only to show a new one.
		for (int t : new int[] { 3, 1, 2, 0, 2 }) {
			click(main.findViewById(tabs[t]));
			shadowOf(Looper.getMainLooper()).idle();
			// Of the six fragment slots exactly one, the one matching the tab, must be visible,
			// and only that tab indicator is selected.
			for (int f = 0; f < 6; f++) {
				assertEquals("tab " + t + " fragment " + f, f == t, !MainActivity.fragments[f].isHidden());
			}
			for (int i = 0; i < 4; i++) {
				assertEquals(i == t, main.findViewById(tabs[i]).isSelected());
			}
		}

		click(MainActivity.fragments[2].getView().findViewById(R.id.sample_discovery));
		SampleTranslateActivity samples = next(main, SampleTranslateActivity.class);
		// The bundled samples give four titles, with "问候" the first, and five groups in the detail
		// list.
		assertEquals(4, samples.titleAdapter.getCount());
		assertEquals("问候", SettingUtil.getSamples(main).get(0).get("title"));
		assertEquals(5, samples.detailAdapter.getGroupCount());

		back(main);
		waitForToast("再按一次退出程序");
		// After the first Back, three seconds are let pass so the pending exit expires; the second
		// Back then only shows the toast again and the third one finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		back(main);
		assertFalse(main.isFinishing());
		back(main);
		assertTrue(main.isFinishing());
	}

	@Test
	public void userAndTranslatorGetTheirFirstTabAndStartChecks() throws Exception {
		loginTrial();
		android.app.Application app = RuntimeEnvironment.getApplication();
		// Advances the stored current order so the start check can be seen putting it back to 0.
		UserPrefs.nextOrder(app);
		final MainActivity main = start();
		assertTrue(MainActivity.fragments[0] instanceof TranslateFragment);
		// A logged-in user's start launches PollingService once with type "single_polling".
		Intent polling = shadowOf(app).getNextStartedService();
		assertEquals(PollingService.class.getName(), polling.getComponent().getClassName());
		assertEquals("single_polling", polling.getStringExtra("polling_type"));
		final String idUser = UserPrefs.getIdUser(app);
		// The stub server records the version the app reports for this user; it must begin with
		// "1.0/".
		waitFor(() -> server.appVersion(idUser).startsWith("1.0/"));
		waitFor(() -> UserPrefs.getCurOrder(main) == 0);

		// With the translator flag set, the first tab becomes ServiceTranslateFragment and no
		// polling service is started.
		UserPrefs.setSuser(app, true);
		start();
		assertTrue(MainActivity.fragments[0] instanceof ServiceTranslateFragment);
		assertNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void newerVersionShowsUpdateDialogAndNewerSamplesLoad() throws Exception {
		TranslationServer.Settings s = new TranslationServer.Settings();
		s.dataDir = Files.createTempDirectory("stubserver").toFile();
		s.newestVersion = "1.1";
		// The samples file's first category, 旅行, replaces the bundled first title once samples
		// version 2 is fetched.
		s.samplesFile = textFile("version=2\n[travel] 旅行\n机场在哪里？ = 공항이 어디예요?\n");
		s.samplesVersion = 2;
		TranslationServer newer = TranslationServer.start(s);
		System.setProperty("cyroren.server", newer.baseUrl());
		try {
			MainActivity main = start();
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			// An optional update shows the negative button; the positive button opens the market
			// page and leaves the activity running.
			assertTrue(dialog.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("market://details?id=com.cyroren.android",
					shadowOf(main).getNextStartedActivity().getDataString());
			assertFalse(main.isFinishing());
			waitFor(() -> UserPrefs.getSamplesVersion(main) == 2);
			assertEquals("旅行", SettingUtil.getSamples(main).get(0).get("title"));

			// Set on the same Settings object the running stub server was started with, so the
			// next start sees a required update: no negative button, and the positive button
			// finishes the activity.
			s.versionRequired = true;
			MainActivity again = start();
			// The dialog from the first start is still the latest, so the wait is for a different
			// one.
			waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
			AlertDialog required = ShadowAlertDialog.getLatestAlertDialog();
			assertFalse(required.getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
			required.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(again.isFinishing());
		} finally {
			newer.stop();
			System.setProperty("cyroren.server", server.baseUrl());
		}
	}
}
