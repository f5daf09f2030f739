package com.cyroren.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher: shows the start screen, then StartRedirectTask opens the next one.
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		new Handler().postDelayed(new StartRedirectTask(this), 1500);
	}
}
