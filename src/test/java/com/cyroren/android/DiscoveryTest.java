/*
 * Walks the discovery tab's three entries: the samples list with its categories and sentences, the
 * empty favourites screen, and the share grid. Sharing is first tried with an ended session to
 * check the logout toast. After a new login, the first three platforms are tried in turn, and the
 * server's record of shares is checked after each one.
 */
package com.cyroren.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.cyroren.android.util.UserPrefs;
import com.cyroren.android.view.ResultView;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The discovery tab's samples, favourites and sharing (each platform reported to the server). */
public class DiscoveryTest extends AppTestBase {

	@Test
	public void discoveryShowsSamplesFavouritesAndSharesToEachPlatform() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String gone = loginTrial();
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				new Intent(app, MainActivity.class).putExtra("tab", 2)).setup().get();
		View tab = MainActivity.fragments[2].getView();

		click(tab.findViewById(R.id.sample_discovery));
		SampleTranslateActivity samples = next(main, SampleTranslateActivity.class);
		// Position 1 opens the second category, whose list has four groups.
		tap((ListView) samples.findViewById(R.id.listView_title_sample), 1);
		ExpandableListView detail = samples.detailList;
		assertEquals(4, detail.getExpandableListAdapter().getGroupCount());
		tap(detail, 0);
		assertEquals("这个一定要告诉你~", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		// Child 1 of the list is a sentence row showing the Chinese and Korean text.
		ResultView sample = (ResultView) detail.getChildAt(1);
		assertEquals("这个多少钱？", sample.orinText.getText().toString());
		assertEquals("이거 얼마예요?", sample.resultText.getText().toString());

		click(tab.findViewById(R.id.favorite_discovery));
		MyFavoriteActivity favorites = next(main, MyFavoriteActivity.class);
		assertEquals(0, favorites.historyAdapter.getGroupCount());
		assertEquals(View.VISIBLE, favorites.historyList.getEmptyView().getVisibility());

		click(tab.findViewById(R.id.snsshare_discovery));
		SocialShareActivity share = next(main, SocialShareActivity.class);
		GridView platforms = (GridView) share.findViewById(R.id.gridview_button_social);
		post("logout.json", "uuid", gone);
		tap(platforms, 0);
		waitForToast("用户已退出，退出后请重新登陆");
		loginTrial();
		String idUser = UserPrefs.getIdUser(app);
		String[] types = { "SINA", "QQZONE", "WXCIR" };
		for (int i = 0; i < types.length; i++) {
			// Clearing the last toast keeps the previous "分享成功" from satisfying the next wait.
			ShadowToast.reset();
			tap(platforms, i);
			waitForToast("分享成功");
			// Shares accumulate: after i = 1 the server holds the first two platform codes.
			assertEquals(new HashSet<String>(Arrays.asList(types).subList(0, i + 1)), server.shares(idUser));
		}
	}

	/** Lets the click throttle's interval pass, then taps the item. */
	private static void tap(AdapterView<?> list, int position) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The row's view is passed with the index as both position and id; idling afterwards runs
		// the work the click posted.
		list.performItemClick(list.getChildAt(position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
