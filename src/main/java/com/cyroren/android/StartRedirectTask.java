/*
 * Chooses where the launch screen goes: on a first run without a login it opens test registration,
 * and otherwise the main screen. Either way the start activity finishes, so Back doesn't return to
 * it.
 */
package com.cyroren.android;

import android.content.Intent;

import com.cyroren.android.util.UserPrefs;

class StartRedirectTask implements Runnable {
	final StartActivity startActivityRef;

	StartRedirectTask(StartActivity activity) {
		this.startActivityRef = activity;
	}

	@Override
	public void run() {

		if (UserPrefs.isFirst(startActivityRef)
				&& !UserPrefs.isLogin(startActivityRef)) {

			Intent i = new Intent(startActivityRef, TestRegisterActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivityRef.startActivity(i);
			startActivityRef.finish();
		} else {
			Intent i = new Intent(startActivityRef, MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivityRef.startActivity(i);
			startActivityRef.finish();
		}
	}
}
