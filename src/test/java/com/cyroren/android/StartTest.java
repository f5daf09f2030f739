/*
 * Checks where StartActivity sends the user after its delay: to TestRegisterActivity when no login
 * is stored, and to MainActivity once UserPrefs records a login. Each run advances the main looper
 * by three seconds before checking, so the delayed step has run.
 */
package com.cyroren.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyroren.android.util.UserPrefs;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The launcher opens the trial screen the first time, the main screen once logged in. */
public class StartTest extends AppTestBase {

	@Test
	public void firstStartOpensTrialScreenThenMainOnceLoggedIn() throws Exception {
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(start.isFinishing());
		next(start, TestRegisterActivity.class);

		UserPrefs.setLogin(RuntimeEnvironment.getApplication(), true);
		StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		next(again, MainActivity.class);
	}
}
