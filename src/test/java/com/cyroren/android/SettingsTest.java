/*
 * Checks the settings tab of MainActivity: each row opens its own screen, and the account rows are
 * hidden until login. It also runs the update check, sends advice, and cleans the files, which
 * must empty the history tab. settingsTab stores the built activity in the static main field,
 * which open and listed then use, so it must be called before them in each test.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings tab's rows open their screens; clean, terms, advice and the update check. */
public class SettingsTest extends AppTestBase {

	private static MainActivity main;

	private static View row(int id) {
		// fragments[3] is the settings fragment, and each row is looked up in its view.
		return MainActivity.fragments[3].getView().findViewById(id);
	}

	/**
	 * Clicks the row and checks that the next started activity is cls, returning it.
	 */
	private static <T extends Activity> T open(int row, Class<T> cls) {
		click(row(row));
		return next(main, cls);
	}

	private static MainActivity settingsTab() {
		Application app = RuntimeEnvironment.getApplication();
		// The "tab" extra of 3 opens the settings tab.
		return main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
				.putExtra("tab", 3)).setup().get();
	}

	/** The orders the history tab lists when the user turns to it. */
	private static int listed() {
		// Switching to tab 1 makes the history fragment reload its list, so the count reflects
		// what cleaning left.
		click(main.findViewById(R.id.tab_indicator1));
		shadowOf(Looper.getMainLooper()).idle();
		return ((HistoryFragment) MainActivity.fragments[1]).adapter.getGroupCount();
	}

	@Test
	public void rowsOpenTheirScreensAndAccountRowsNeedLogin() throws Exception {
		settingsTab();
		// Without login the profile and account rows are GONE; after loginTrial the tab is rebuilt
		// so they can be shown.
		assertEquals(View.GONE, row(R.id.profile_setting).getVisibility());
		assertEquals(View.GONE, row(R.id.account_setting).getVisibility());
		loginTrial();
		settingsTab();
		open(R.id.button_register_setting, RegisterActivity.class);
		open(R.id.button_login_setting, LoginActivity.class);
		open(R.id.profile_setting, MyAccountActivity.class);
		open(R.id.account_setting, ChargePhaseOneActivity.class);
		open(R.id.about_setting, AboutActivity.class);
		SimpleWebviewActivity terms = open(R.id.term_setting, SimpleWebviewActivity.class);
		// The terms screen loads term.jsp from the server's base Url.
		assertEquals(server.baseUrl() + "/AppServer2/term.jsp", shadowOf(terms.webView).getLastLoadedUrl());

		click(row(R.id.update_setting));
		waitForToast("已经是最新版本了");

		AdviceActivity advice = open(R.id.advice_setting, AdviceActivity.class);
		View submit = advice.findViewById(R.id.button_advice);
		// An empty submission shows the empty-content toast and keeps the screen open; after text
		// is entered the ok toast shows and the screen finishes.
		click(submit);
		waitForToast(advice.getString(R.string.activity_advice_toast_content_empty));
		advice.contentEdit.setText("希望增加日语");
		click(submit);
		waitForToast(advice.getString(R.string.activity_advice_toast_ok));
		assertTrue(advice.isFinishing());
	}

	@Test
	public void cleaningEmptiesTheHistoryList() throws Exception {
		loginTrial();
		ResultsTest.placeOrder("TXT", "一杯咖啡");
		settingsTab();
		FileActivity files = open(R.id.clean_setting, FileActivity.class);
		assertEquals(1, listed());
		click(files.findViewById(R.id.button_clean_file));
		// The negative button leaves the history as it was; the positive button clears it, leaving
		// zero groups and the list's empty view visible.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertEquals(1, listed());
		click(files.findViewById(R.id.button_clean_file));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(0, listed());
		assertEquals(View.VISIBLE, ((HistoryFragment) MainActivity.fragments[1]).listView.getEmptyView().getVisibility());
	}
}
