/*
 * Opens the account screen from settings for a result tagged
 * MyAccountActivity.REQUEST_CODE_ACCOUNT. Because it is started from the host activity, that
 * activity's result callback receives the outcome. Rapid taps are ignored.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class OpenAccountClickListener implements OnClickListener {

	final SettingFragment fragment;

	OpenAccountClickListener(SettingFragment outerFragment) {
		fragment = outerFragment;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		Intent intent = new Intent(fragment.activity, MyAccountActivity.class);
		fragment.activity.startActivityForResult(intent, MyAccountActivity.REQUEST_CODE_ACCOUNT);
	}

}
