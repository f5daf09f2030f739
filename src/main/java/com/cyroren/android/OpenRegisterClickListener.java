/*
 * Opens the registration screen from settings through the host activity, ignoring taps for which
 * ClickThrottle.isRapidClick() returns true.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class OpenRegisterClickListener implements OnClickListener {

	final SettingFragment fragment;

	OpenRegisterClickListener(SettingFragment outerFragment) {
		fragment = outerFragment;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		Intent intent = new Intent(fragment.activity,
				RegisterActivity.class);
		fragment.activity.startActivity(intent);
	}

}
