/*
 * Drives the history tab of MainActivity end to end against the stub server. It checks refresh
 * before login and with no orders, then places three orders and reopens the tab. Each order is
 * expanded in turn to open its full-screen text, audio player or image viewer, and a favorite is
 * set along the way. The final refresh should start a polling service, and the expand helper opens
 * one group and returns the ResultView shown under it.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cyroren.android.alarming.PollingService;
import com.cyroren.android.util.FileUtil;
import com.cyroren.android.view.ResultView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The history tab lists the orders; an open order shows its ResultView; refresh polls. */
public class HistoryTest extends AppTestBase {

	@Test
	public void historyListsOrdersOpensThemAndRefreshes() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("tab", 1)).setup();
		MainActivity main = controller.get();
		View refresh = main.findViewById(R.id.title_history).findViewById(R.id.right_btn);
		click(refresh);
		// Refresh before loginTrial only shows a toast; the second refresh, after login with no
		// orders placed, shows a different one.
		waitForToast("您登录后才能操作");
		loginTrial();
		click(refresh);
		waitForToast("好像没有未完成的订单哦");

		ResultsTest.placeOrder("PIC", "not really a picture");
		ResultsTest.placeOrder("AUD", "not really a recording");
		ResultsTest.placeOrder("TXT", "请问洗手间在哪里？");
		// Pausing and resuming makes the history fragment read the three new orders; without it
		// the list keeps its empty state.
		controller.pause().resume();
		ExpandableListView list = ((HistoryFragment) MainActivity.fragments[1]).listView;
		// Group 0 is the TXT order placed last, so the newest order is listed first; its row title
		// ends with the source text and the in-translation mark.
		ResultView text = expand(list, 0);
		assertTrue(((TextView) list.getChildAt(0)).getText().toString().endsWith("请问洗手间在哪里？（翻译中）"));
		assertEquals("正在翻译，请稍候~", text.resultText.getText().toString());
		click(text.orinText);
		assertEquals("请问洗手间在哪里？", next(main, ResultFullScreenActivity.class).contentEdit.getText().toString());
		click(text.favoriteCheckBox);
		assertEquals(1, Robolectric.buildActivity(MyFavoriteActivity.class).setup().get().historyAdapter
				.getGroupCount());

		// Group 1 holds the AUD order; the player's filePath must point at a file holding exactly
		// the bytes that were sent.
		click(expand(list, 1).findViewById(R.id.imageButton_resultview_play_orin));
		Intent play = shadowOf(main).getNextStartedActivity();
		assertEquals(AudioPlayerActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("not really a recording", FileUtil.readFile(play.getStringExtra("filePath")));
		click(expand(list, 2).orinImage);
		Intent show = shadowOf(main).getNextStartedActivity();
		assertEquals(ImageFullScreenActivity.class.getName(), show.getComponent().getClassName());
		assertEquals("not really a picture", FileUtil.readFile(show.getStringExtra("imagePath")));

		// Placing orders may already have started services, so they are cleared to make the next
		// started service the one the refresh caused.
		shadowOf(app).clearStartedServices();
		click(refresh);
		Intent polling = shadowOf(app).getNextStartedService();
		assertEquals(PollingService.class.getName(), polling.getComponent().getClassName());
		assertEquals("single_polling_toast", polling.getStringExtra("polling_type"));
	}

	/** Taps the order's row; the others close, its ResultView shows. */
	private static ResultView expand(ExpandableListView list, int group) {
		// Turns the group index into its flat list position; subtracting the first visible
		// position then gives the child view's index, because getChildAt counts only views on
		// screen.
		int at = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group));
		list.performItemClick(list.getChildAt(at - list.getFirstVisiblePosition()), at, group);
		// The click's expansion is posted to the main looper, so it must run before
		// isGroupExpanded can be true.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.isGroupExpanded(group));
		// Returns the first ResultView found among the visible children, which is the child of the
		// only expanded group.
		for (int i = 0;; i++) {
			if (list.getChildAt(i) instanceof ResultView) {
				return (ResultView) list.getChildAt(i);
			}
		}
	}
}
