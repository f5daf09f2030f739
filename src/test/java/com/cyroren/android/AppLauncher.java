package com.cyroren.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command's host (README): starts the app as Android would, under Robolectric, from
 * the manifest's launcher, with the server stand-in on 127.0.0.1, and prints each screen it
 * reaches with the texts it shows. Not a test: surefire runs it only when asked by name.
 */
public class AppLauncher extends AppTestBase {

	@Test
	public void launch() throws Exception {
		System.out.println("server stand-in: " + server.baseUrl());
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		for (int screens = 0; intent != null && screens < 5; screens++) {
			Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent()
					.getClassName()).asSubclass(Activity.class), intent).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			TextView title = (TextView) a.findViewById(R.id.title_text);
			System.out.println("== screen: " + a.getClass().getSimpleName() + ", title: "
					+ (title != null ? title.getText() : a.getTitle()));
			print(a.getWindow().getDecorView());
			intent = shadowOf(a).getNextStartedActivity();
		}
	}

	private static void print(View v) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("   " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				print(((ViewGroup) v).getChildAt(i));
			}
		}
	}
}
