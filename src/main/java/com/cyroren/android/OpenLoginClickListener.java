/*
 * Opens the login screen from settings, passing the integer extra named fragment with value 3. It
 * requests a result tagged LoginActivity.REQUEST_LOGIN, delivered to the host activity. Rapid taps
 * are ignored.
 */
package com.cyroren.android;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cyroren.android.util.ClickThrottle;

class OpenLoginClickListener implements OnClickListener {

	final SettingFragment fragment;

	OpenLoginClickListener(SettingFragment outerFragment) {
		fragment = outerFragment;
	}

	@Override
	public void onClick(View v) {
		if (ClickThrottle.isRapidClick())
			return;

		Intent intent = new Intent(fragment.activity,
				LoginActivity.class);
		intent.putExtra("fragment", 3);
		fragment.activity.startActivityForResult(intent, LoginActivity.REQUEST_LOGIN);
	}

}
